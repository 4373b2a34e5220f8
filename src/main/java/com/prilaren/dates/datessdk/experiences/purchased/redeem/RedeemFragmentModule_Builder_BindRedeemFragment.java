/*
 * Registers RedeemFragment for Dagger Android injection. The subcomponent factory is bound into a
 * map under the RedeemFragment class key. When that key is looked up, a RedeemFragmentSubcomponent
 * is built with RedeemFragmentModule and injects the fragment.
 */
package com.prilaren.dates.datessdk.experiences.purchased.redeem;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module to bind the RedeemFragmentSubcomponent.
 */
@Module(subcomponents = {RedeemFragmentModule_Builder_BindRedeemFragment.RedeemFragmentSubcomponent.class})
public abstract class RedeemFragmentModule_Builder_BindRedeemFragment {

    // The private constructor stops this abstract module from being instantiated, since it holds
    // only binding declarations.
    private RedeemFragmentModule_Builder_BindRedeemFragment() {
    }

    // @Binds adds no body of its own; it puts the factory into the multibound injector map.
    @Binds
    @IntoMap
    @ClassKey(RedeemFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RedeemFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = {RedeemFragmentModule.class})
    public interface RedeemFragmentSubcomponent extends AndroidInjector<RedeemFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RedeemFragment> {
        }
    }
}
