/*
 * Supplies the AboutUserPresenter.View by passing the fragment from the provider to
 * AboutUserFragmentModule.provideAboutUserPresenterView and returning what that method gives back.
 */
package com.prilaren.moreInfo.aboutUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutUserFragmentModule_ProvideAboutUserPresenterViewFactory implements Factory<AboutUserPresenter.View> {
  private final AboutUserFragmentModule module;

  private final Provider<AboutUserFragment> fragmentProvider;

  public AboutUserFragmentModule_ProvideAboutUserPresenterViewFactory(AboutUserFragmentModule module,
      Provider<AboutUserFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AboutUserPresenter.View get() {
    // The fragment is fetched from the provider again on each get().
    return provideAboutUserPresenterView(module, fragmentProvider.get());
  }

  public static AboutUserFragmentModule_ProvideAboutUserPresenterViewFactory create(
      AboutUserFragmentModule module, Provider<AboutUserFragment> fragmentProvider) {
    return new AboutUserFragmentModule_ProvideAboutUserPresenterViewFactory(module, fragmentProvider);
  }

  public static AboutUserPresenter.View provideAboutUserPresenterView(AboutUserFragmentModule instance,
      AboutUserFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null view fails here, at injection, rather than later inside the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideAboutUserPresenterView(fragment));
  }
}
