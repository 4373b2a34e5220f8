/*
 * Supplies the AboutYouPresenter.View by taking the AboutYouFragment from fragmentProvider and
 * passing it to AboutYouFragmentModule.provideAboutYouPresenterView. The fragment is resolved at
 * each get() call. The static helper does both the module call and the null check, so code holding
 * a module and a fragment can skip the factory.
 */
package com.prilaren.di.dagger.fragment;

import com.prilaren.editVersion3.aboutYou.AboutYouFragment;
import com.prilaren.editVersion3.aboutYou.AboutYouPresenter;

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
    return provideAboutYouPresenterView(module, fragmentProvider.get());
  }

  public static AboutYouFragmentModule_ProvideAboutYouPresenterViewFactory create(
      AboutYouFragmentModule module, Provider<AboutYouFragment> fragmentProvider) {
    return new AboutYouFragmentModule_ProvideAboutYouPresenterViewFactory(module, fragmentProvider);
  }

  public static AboutYouPresenter.View provideAboutYouPresenterView(AboutYouFragmentModule instance,
      AboutYouFragment fragment) {
    // A null view from the module throws a NullPointerException with this message instead of
    // reaching the presenter.
    return Preconditions.checkNotNull(instance.provideAboutYouPresenterView(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
