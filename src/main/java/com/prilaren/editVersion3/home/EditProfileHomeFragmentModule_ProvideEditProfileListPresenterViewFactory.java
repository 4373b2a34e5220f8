/*
 * Supplies EditProfileListPresenter.View by taking the current EditProfileHomeFragment from its
 * provider and passing it to the module's provideEditProfileListPresenterView. get and outside
 * callers both go through the static provide method, so either way the same null check applies.
 */
package com.prilaren.editVersion3.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditProfileHomeFragmentModule_ProvideEditProfileListPresenterViewFactory implements Factory<EditProfileListPresenter.View> {
  private final EditProfileHomeFragmentModule module;

  private final Provider<EditProfileHomeFragment> fragmentProvider;

  public EditProfileHomeFragmentModule_ProvideEditProfileListPresenterViewFactory(
      EditProfileHomeFragmentModule module,
      Provider<EditProfileHomeFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public EditProfileListPresenter.View get() {
    // The fragment is looked up on every call. No view is kept between calls, so each get asks the
    // module again.
    return provideEditProfileListPresenterView(module, fragmentProvider.get());
  }

  public static EditProfileHomeFragmentModule_ProvideEditProfileListPresenterViewFactory create(
      EditProfileHomeFragmentModule module,
      Provider<EditProfileHomeFragment> fragmentProvider) {
    return new EditProfileHomeFragmentModule_ProvideEditProfileListPresenterViewFactory(module, fragmentProvider);
  }

  public static EditProfileListPresenter.View provideEditProfileListPresenterView(
      EditProfileHomeFragmentModule module, EditProfileHomeFragment fragment) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // view is never handed out from this binding.
    return Preconditions.checkNotNullFromProvides(module.provideEditProfileListPresenterView(fragment));
  }
}
