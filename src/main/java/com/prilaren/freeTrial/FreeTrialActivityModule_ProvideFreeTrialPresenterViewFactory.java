/*
 * Supplies the FreeTrialPresenter.View declared by
 * FreeTrialActivityModule.provideFreeTrialPresenterView. get resolves the FreeTrialActivity
 * through its provider and passes it, with the stored module, to the static method, which rejects
 * null. This is the same view type that FreeTrialPresenter_Factory takes as its first provider.
 */
package com.prilaren.freeTrial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FreeTrialActivityModule_ProvideFreeTrialPresenterViewFactory
    implements Factory<FreeTrialPresenter.View> {
  private final FreeTrialActivityModule module;

  private final Provider<FreeTrialActivity> activityProvider;

  public FreeTrialActivityModule_ProvideFreeTrialPresenterViewFactory(
      FreeTrialActivityModule module, Provider<FreeTrialActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FreeTrialPresenter.View get() {
    return provideFreeTrialPresenterView(module, activityProvider.get());
  }

  public static FreeTrialActivityModule_ProvideFreeTrialPresenterViewFactory create(
      FreeTrialActivityModule module, Provider<FreeTrialActivity> activityProvider) {
    return new FreeTrialActivityModule_ProvideFreeTrialPresenterViewFactory(module, activityProvider);
  }

  public static FreeTrialPresenter.View provideFreeTrialPresenterView(
      FreeTrialActivityModule module, FreeTrialActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive a null view.
    return Preconditions.checkNotNullFromProvides(module.provideFreeTrialPresenterView(activity));
  }
}
