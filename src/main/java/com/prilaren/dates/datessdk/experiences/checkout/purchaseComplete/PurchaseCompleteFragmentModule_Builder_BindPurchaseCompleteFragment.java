/*
 * Registers a Dagger-android subcomponent that injects PurchaseCompleteFragment, using
 * PurchaseCompleteFragmentModule. The binding goes into a map keyed by the fragment's class. When
 * the fragment asks to be injected, that key finds the subcomponent factory, which builds the
 * subcomponent and fills the fragment's fields.
 */
package com.prilaren.dates.datessdk.experiences.checkout.purchaseComplete;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PurchaseCompleteFragmentModule_Builder_BindPurchaseCompleteFragment.PurchaseCompleteFragmentSubcomponent.class)
public abstract class PurchaseCompleteFragmentModule_Builder_BindPurchaseCompleteFragment {
    /**
     * The private constructor plus the abstract modifier keep this class from being instantiated,
     * since it only carries binding declarations.
     */
    private PurchaseCompleteFragmentModule_Builder_BindPurchaseCompleteFragment() {}

    @Binds
    @IntoMap
    @ClassKey(PurchaseCompleteFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PurchaseCompleteFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = PurchaseCompleteFragmentModule.class)
    public interface PurchaseCompleteFragmentSubcomponent extends AndroidInjector<PurchaseCompleteFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PurchaseCompleteFragment> {}
    }
}
