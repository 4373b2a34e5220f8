/*
 * Builds a MutualUpPromotionPresenter by taking a View from its provider and passing it to the
 * presenter's constructor. No caching happens here.
 */
package com.prilaren.onboarding.mutualUpPromotion;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MutualUpPromotionPresenter_Factory implements Factory<MutualUpPromotionPresenter> {
    private final Provider<MutualUpPromotionPresenter.View> viewProvider;

    public MutualUpPromotionPresenter_Factory(Provider<MutualUpPromotionPresenter.View> viewProvider) {
        this.viewProvider = viewProvider;
    }

    /**
     * Constructs a new presenter on every call. Any sharing has to come from scoping elsewhere in
     * the graph.
     */
    @Override
    public MutualUpPromotionPresenter get() {
        return newInstance(viewProvider.get());
    }

    public static MutualUpPromotionPresenter_Factory create(
            Provider<MutualUpPromotionPresenter.View> viewProvider) {
        return new MutualUpPromotionPresenter_Factory(viewProvider);
    }

    /**
     * Static path for callers that already hold a View and do not need a provider.
     */
    public static MutualUpPromotionPresenter newInstance(MutualUpPromotionPresenter.View view) {
        return new MutualUpPromotionPresenter(view);
    }
}
