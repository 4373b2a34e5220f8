/*
 * Produces the EmailPresenter.View by giving an EmailFragment from a Provider to
 * EmailFragmentModule.provideEmailPresenterView. get() delegates to the static provide method with
 * the stored module, and that method wraps the module call in a null check.
 */
package com.prilaren.di.dagger.fragment;

import com.prilaren.newOnboardingV2.email.EmailFragment;
import com.prilaren.newOnboardingV2.email.EmailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmailFragmentModule_ProvideEmailPresenterViewFactory implements Factory<EmailPresenter.View> {
  private final EmailFragmentModule module;

  /**
   * Held as a Provider rather than a fragment, so the fragment is not looked up until get() runs.
   */
  private final Provider<EmailFragment> fragmentProvider;

  public EmailFragmentModule_ProvideEmailPresenterViewFactory(
      EmailFragmentModule module,
      Provider<EmailFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public EmailPresenter.View get() {
    return provideEmailPresenterView(module, fragmentProvider.get());
  }

  public static EmailFragmentModule_ProvideEmailPresenterViewFactory create(
      EmailFragmentModule module,
      Provider<EmailFragment> fragmentProvider) {
    return new EmailFragmentModule_ProvideEmailPresenterViewFactory(module, fragmentProvider);
  }

  public static EmailPresenter.View provideEmailPresenterView(EmailFragmentModule module,
      EmailFragment fragment) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this
    // message, so the presenter never receives a null view.
    return Preconditions.checkNotNull(
        module.provideEmailPresenterView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
