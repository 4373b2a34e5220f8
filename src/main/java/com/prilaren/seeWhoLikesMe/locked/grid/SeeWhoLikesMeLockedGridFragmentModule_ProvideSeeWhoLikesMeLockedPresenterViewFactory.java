/*
 * Supplies the presenter's View for the locked grid screen: get() takes the current fragment from
 * its provider and passes it, with the held module, to the module's
 * provideSeeWhoLikesMeLockedPresenterView, so the View handed out is whatever that module method
 * builds from the fragment.
 */
package com.prilaren.seeWhoLikesMe.locked.grid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SeeWhoLikesMeLockedGridFragmentModule_ProvideSeeWhoLikesMeLockedPresenterViewFactory implements Factory<SeeWhoLikesMeLockedGridPresenter.View> {
  private final SeeWhoLikesMeLockedGridFragmentModule module;

  private final Provider<SeeWhoLikesMeLockedGridFragment> fragmentProvider;

  public SeeWhoLikesMeLockedGridFragmentModule_ProvideSeeWhoLikesMeLockedPresenterViewFactory(
      SeeWhoLikesMeLockedGridFragmentModule module,
      Provider<SeeWhoLikesMeLockedGridFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SeeWhoLikesMeLockedGridPresenter.View get() {
    return provideSeeWhoLikesMeLockedPresenterView(module, fragmentProvider.get());
  }

  public static SeeWhoLikesMeLockedGridFragmentModule_ProvideSeeWhoLikesMeLockedPresenterViewFactory create(
      SeeWhoLikesMeLockedGridFragmentModule module,
      Provider<SeeWhoLikesMeLockedGridFragment> fragmentProvider) {
    return new SeeWhoLikesMeLockedGridFragmentModule_ProvideSeeWhoLikesMeLockedPresenterViewFactory(module, fragmentProvider);
  }

  public static SeeWhoLikesMeLockedGridPresenter.View provideSeeWhoLikesMeLockedPresenterView(
      SeeWhoLikesMeLockedGridFragmentModule module, SeeWhoLikesMeLockedGridFragment fragment) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing View fails
    // here during injection instead of later inside the presenter.
    return Preconditions.checkNotNullFromProvides(module.provideSeeWhoLikesMeLockedPresenterView(fragment));
  }
}
