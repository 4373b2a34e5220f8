/*
 * Produces EditProfileListPresenter.View by passing the EditProfileHomeFragment from
 * fragmentProvider to the module's provideEditProfileListPresenterView and returning the checked
 * result. Its output type matches the viewProvider that EditProfileListPresenter_Factory takes.
 * get resolves the fragment on every call, and the static helper lets components call the module
 * without this object.
 */
package com.prilaren.editProfile.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This is generated code. Do not modify!
 */
public final class EditProfileHomeFragmentModule_ProvideEditProfileListPresenterViewFactory implements Factory<EditProfileListPresenter.View> {
  private final EditProfileHomeFragmentModule module;

  private final Provider<EditProfileHomeFragment> fragmentProvider;

  public EditProfileHomeFragmentModule_ProvideEditProfileListPresenterViewFactory(
      EditProfileHomeFragmentModule module, Provider<EditProfileHomeFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public EditProfileListPresenter.View get() {
    return provideEditProfileListPresenterView(module, fragmentProvider.get());
  }

  public static EditProfileHomeFragmentModule_ProvideEditProfileListPresenterViewFactory create(
      EditProfileHomeFragmentModule module, Provider<EditProfileHomeFragment> fragmentProvider) {
    return new EditProfileHomeFragmentModule_ProvideEditProfileListPresenterViewFactory(module, fragmentProvider);
  }

  public static EditProfileListPresenter.View provideEditProfileListPresenterView(
      EditProfileHomeFragmentModule instance, EditProfileHomeFragment fragment) {
    // Throws NullPointerException if the module returns null, so this path never hands a null view
    // onward.
    return Preconditions.checkNotNullFromProvides(instance.provideEditProfileListPresenterView(fragment));
  }
}
