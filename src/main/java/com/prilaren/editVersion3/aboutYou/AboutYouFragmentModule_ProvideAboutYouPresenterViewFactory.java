/*
 * Provides the AboutYouPresenter.View that AboutYouPresenter_Factory consumes, obtained from
 * AboutYouFragmentModule.provideAboutYouPresenterView with the fragment from fragmentProvider.
 * get() resolves the fragment and delegates to the static helper, which throws if the module
 * returns null.
 */
package com.prilaren.editVersion3.aboutYou;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutYouFragmentModule_ProvideAboutYouPresenterViewFactory implements Factory<AboutYouPresenter.View> {
  private final AboutYouFragmentModule module;

  private final Provider<AboutYouFragment> fragmentProvider;

  public AboutYouFragmentModule_ProvideAboutYouPresenterViewFactory(AboutYouFragmentModule module,
      Provider<AboutYouFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AboutYouPresenter.View get() {
    // Each call goes back to fragmentProvider, so the view follows whichever fragment instance
    // that provider returns at the time.
    return provideAboutYouPresenterView(module, fragmentProvider.get());
  }

  public static AboutYouFragmentModule_ProvideAboutYouPresenterViewFactory create(
      AboutYouFragmentModule module, Provider<AboutYouFragment> fragmentProvider) {
    return new AboutYouFragmentModule_ProvideAboutYouPresenterViewFactory(module, fragmentProvider);
  }

  public static AboutYouPresenter.View provideAboutYouPresenterView(AboutYouFragmentModule instance,
      AboutYouFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideAboutYouPresenterView(fragment));
  }
}
