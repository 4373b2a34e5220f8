/*
 * Registers a Dagger-android subcomponent that injects ReviewPurchaseFragment, using
 * ReviewPurchaseFragmentModule. The binding goes into a map keyed by the fragment's class, and
 * injection requests for that class are routed to this subcomponent's factory.
 */
package com.prilaren.dates.datessdk.experiences.checkout.reviewPurchase;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ReviewPurchaseFragmentModule_Builder_BindReviewPurchaseFragment.ReviewPurchaseFragmentSubcomponent.class)
public abstract class ReviewPurchaseFragmentModule_Builder_BindReviewPurchaseFragment {
    /**
     * This class is never instantiated, because it only declares bindings.
     */
    private ReviewPurchaseFragmentModule_Builder_BindReviewPurchaseFragment() {}

    @Binds
    @IntoMap
    @ClassKey(ReviewPurchaseFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReviewPurchaseFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = ReviewPurchaseFragmentModule.class)
    public interface ReviewPurchaseFragmentSubcomponent extends AndroidInjector<ReviewPurchaseFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ReviewPurchaseFragment> {}
    }
}
