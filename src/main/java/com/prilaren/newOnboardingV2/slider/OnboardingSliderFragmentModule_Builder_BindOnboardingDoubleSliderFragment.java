package com.prilaren.newOnboardingV2.slider;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is abstract
 * Because it only declares bindings and is never instantiated
 *
 */
@dagger.Module( subcomponents = OnboardingSliderFragmentModule_Builder_BindOnboardingDoubleSliderFragment.OnboardingSliderFragmentSubcomponent.class)
public abstract class OnboardingSliderFragmentModule_Builder_BindOnboardingDoubleSliderFragment {
    /**
     * The constructor is private so this module can only be read for its bindings and can never be
     * instantiated.
     */
    private OnboardingSliderFragmentModule_Builder_BindOnboardingDoubleSliderFragment(){}

    /**
     * Subcomponent that injects an OnboardingSliderFragment
     */
    @Subcomponent(
            modules = OnboardingSliderFragmentModule.class
    )
    public interface OnboardingSliderFragmentSubcomponent extends AndroidInjector<OnboardingSliderFragment> {

        /**
         * Each create(fragment) call on this factory builds a new subcomponent bound to that
         * fragment instance, so each fragment is injected from its own graph.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OnboardingSliderFragment> {}
    }

    @Binds
    @IntoMap
    /**
     * The ClassKey here is OnboardingSliderFragment so the subcomponent factory is used to inject an OnboardingSliderFragment.
     *
     * One subcomponent has one ClassKey
     */
    @ClassKey(OnboardingSliderFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnboardingSliderFragmentSubcomponent.Factory factory);


}
