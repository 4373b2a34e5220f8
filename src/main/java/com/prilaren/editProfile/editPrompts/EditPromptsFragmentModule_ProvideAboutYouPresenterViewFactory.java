/*
 * Supplies the EditPromptsPresenter.View that EditPromptsPresenter_Factory passes as the
 * presenter's first constructor argument. The view comes from EditPromptsFragmentModule, which
 * maps an EditPromptsFragment to it. The fragment is resolved from its provider on each get(). The
 * static method throws on a null result, so the presenter is never built with a null view from
 * here.
 */
package com.prilaren.editProfile.editPrompts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPromptsFragmentModule_ProvideAboutYouPresenterViewFactory implements Factory<EditPromptsPresenter.View> {
  private final EditPromptsFragmentModule module;

  private final Provider<EditPromptsFragment> fragmentProvider;

  public EditPromptsFragmentModule_ProvideAboutYouPresenterViewFactory(
      EditPromptsFragmentModule module, Provider<EditPromptsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public EditPromptsPresenter.View get() {
    return provideAboutYouPresenterView(module, fragmentProvider.get());
  }

  public static EditPromptsFragmentModule_ProvideAboutYouPresenterViewFactory create(
      EditPromptsFragmentModule module, Provider<EditPromptsFragment> fragmentProvider) {
    return new EditPromptsFragmentModule_ProvideAboutYouPresenterViewFactory(module, fragmentProvider);
  }

  public static EditPromptsPresenter.View provideAboutYouPresenterView(
      EditPromptsFragmentModule instance, EditPromptsFragment fragment) {
    // The null check runs on every call, including direct calls that bypass get().
    return Preconditions.checkNotNullFromProvides(instance.provideAboutYouPresenterView(fragment));
  }
}
