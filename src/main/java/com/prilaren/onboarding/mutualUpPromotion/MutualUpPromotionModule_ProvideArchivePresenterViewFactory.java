/*
 * Supplies the MutualUpPromotionPresenter.View binding by calling
 * MutualUpPromotionModule.provideArchivePresenterView with the current activity. get resolves the
 * activity from its provider on every call and passes it, together with the stored module, to the
 * static helper. The graph can also call that helper directly when it already holds both values.
 */
package com.prilaren.onboarding.mutualUpPromotion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MutualUpPromotionModule_ProvideArchivePresenterViewFactory implements Factory<MutualUpPromotionPresenter.View> {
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

    /**
     * checkNotNullFromProvides throws a NullPointerException if the module returns null, so
     * consumers of the View never receive null.
     */
    public static MutualUpPromotionPresenter.View provideArchivePresenterView(
            MutualUpPromotionModule instance, MutualUpPromotionActivity activity) {
        return Preconditions.checkNotNullFromProvides(instance.provideArchivePresenterView(activity));
    }
}
