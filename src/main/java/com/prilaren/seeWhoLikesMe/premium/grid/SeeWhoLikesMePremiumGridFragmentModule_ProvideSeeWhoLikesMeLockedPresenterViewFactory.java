/*
 * Supplies the presenter's View for the premium grid screen by taking the current fragment from
 * its provider and passing it, together with the held module, to the module's
 * provideSeeWhoLikesMeLockedPresenterView. Each get() asks the fragment provider again, so the
 * View reflects whichever fragment instance that provider yields at the time.
 */
package com.prilaren.seeWhoLikesMe.premium.grid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SeeWhoLikesMePremiumGridFragmentModule_ProvideSeeWhoLikesMeLockedPresenterViewFactory implements Factory<SeeWhoLikesMePremiumGridPresenter.View> {
  private final SeeWhoLikesMePremiumGridFragmentModule module;

  private final Provider<SeeWhoLikesMePremiumGridFragment> fragmentProvider;

  public SeeWhoLikesMePremiumGridFragmentModule_ProvideSeeWhoLikesMeLockedPresenterViewFactory(
      SeeWhoLikesMePremiumGridFragmentModule module,
      Provider<SeeWhoLikesMePremiumGridFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SeeWhoLikesMePremiumGridPresenter.View get() {
    // The fragment is fetched inside get() rather than in the constructor, so the factory can be
    // created before any fragment instance is available.
    return provideSeeWhoLikesMeLockedPresenterView(module, fragmentProvider.get());
  }

  public static SeeWhoLikesMePremiumGridFragmentModule_ProvideSeeWhoLikesMeLockedPresenterViewFactory create(
      SeeWhoLikesMePremiumGridFragmentModule module,
      Provider<SeeWhoLikesMePremiumGridFragment> fragmentProvider) {
    return new SeeWhoLikesMePremiumGridFragmentModule_ProvideSeeWhoLikesMeLockedPresenterViewFactory(module, fragmentProvider);
  }

  public static SeeWhoLikesMePremiumGridPresenter.View provideSeeWhoLikesMeLockedPresenterView(
      SeeWhoLikesMePremiumGridFragmentModule module,
      SeeWhoLikesMePremiumGridFragment fragment) {
    // If the module method returns null, checkNotNullFromProvides throws right away, keeping a
    // null View out of the premium presenter.
    return Preconditions.checkNotNullFromProvides(module.provideSeeWhoLikesMeLockedPresenterView(fragment));
  }
}
