/*
 * Supplies the YouLikedPresenter.View by taking the fragment from its provider and passing it to
 * the module's provideYouLikedPresenterView method, rejecting a null result.
 */
package com.prilaren.seeWhoLikesMe.youLiked;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class YouLikedFragmentModule_ProvideYouLikedPresenterViewFactory implements Factory<YouLikedPresenter.View> {
  private final YouLikedFragmentModule module;

  private final Provider<YouLikedFragment> fragmentProvider;

  public YouLikedFragmentModule_ProvideYouLikedPresenterViewFactory(YouLikedFragmentModule module,
      Provider<YouLikedFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public YouLikedPresenter.View get() {
    // The fragment is fetched afresh on each get, and the module method runs each time; nothing is
    // cached here.
    return provideYouLikedPresenterView(module, fragmentProvider.get());
  }

  /**
   * Only stores the module and provider; no fragment is requested until get runs.
   */
  public static YouLikedFragmentModule_ProvideYouLikedPresenterViewFactory create(
      YouLikedFragmentModule module, Provider<YouLikedFragment> fragmentProvider) {
    return new YouLikedFragmentModule_ProvideYouLikedPresenterViewFactory(module, fragmentProvider);
  }

  public static YouLikedPresenter.View provideYouLikedPresenterView(YouLikedFragmentModule module, YouLikedFragment fragment) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // view.
    return Preconditions.checkNotNullFromProvides(module.provideYouLikedPresenterView(fragment));
  }
}
