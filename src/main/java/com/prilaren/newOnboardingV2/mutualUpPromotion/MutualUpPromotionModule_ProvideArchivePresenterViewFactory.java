/*
 * Supplies the promotion screen's presenter View by asking the module to derive it from the
 * activity. get() takes the current activity from activityProvider, passes it with the stored
 * module to the static helper, and that helper rejects a null result from the module method.
 */
package com.prilaren.newOnboardingV2.mutualUpPromotion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MutualUpPromotionModule_ProvideArchivePresenterViewFactory implements Factory<MutualUpPromotionPresenter.View> {
  /**
   * Kept so the module's provide method can be called again on each get().
   */
  private final MutualUpPromotionModule module;

  private final Provider<MutualUpPromotionActivity> activityProvider;

  public MutualUpPromotionModule_ProvideArchivePresenterViewFactory(MutualUpPromotionModule module,
      Provider<MutualUpPromotionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MutualUpPromotionPresenter.View get() {
    return provideArchivePresenterView(module, activityProvider.get());
  }

  public static MutualUpPromotionModule_ProvideArchivePresenterViewFactory create(
      MutualUpPromotionModule module, Provider<MutualUpPromotionActivity> activityProvider) {
    return new MutualUpPromotionModule_ProvideArchivePresenterViewFactory(module, activityProvider);
  }

  public static MutualUpPromotionPresenter.View provideArchivePresenterView(
      MutualUpPromotionModule instance, MutualUpPromotionActivity activity) {
    // checkNotNullFromProvides throws NullPointerException when the provide method returns null,
    // so a missing view fails here instead of later inside the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideArchivePresenterView(activity));
  }
}
