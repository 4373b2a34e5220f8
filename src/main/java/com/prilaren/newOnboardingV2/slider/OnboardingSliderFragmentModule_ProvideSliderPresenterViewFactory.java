/*
 * Supplies the presenter's View by passing a fragment from fragmentProvider to the module's
 * provideSliderPresenterView and refusing a null result. The static create and
 * provideSliderPresenterView helpers let a component build the factory, or call the module method
 * directly, without holding a factory instance.
 */
package com.prilaren.newOnboardingV2.slider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingSliderFragmentModule_ProvideSliderPresenterViewFactory implements Factory<OnboardingSliderPresenter.View> {
    private final OnboardingSliderFragmentModule module;

    private final Provider<OnboardingSliderFragment> fragmentProvider;

    public OnboardingSliderFragmentModule_ProvideSliderPresenterViewFactory(OnboardingSliderFragmentModule module, Provider<OnboardingSliderFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public OnboardingSliderPresenter.View get() {
        // A fragment is requested from fragmentProvider on every get() call, so whether the View
        // wraps the same fragment each time depends on how that provider is scoped.
        return provideSliderPresenterView(module, fragmentProvider.get());
    }

    public static OnboardingSliderFragmentModule_ProvideSliderPresenterViewFactory create(OnboardingSliderFragmentModule module, Provider<OnboardingSliderFragment> fragmentProvider) {
        return new OnboardingSliderFragmentModule_ProvideSliderPresenterViewFactory(module, fragmentProvider);
    }


    public static OnboardingSliderPresenter.View provideSliderPresenterView(OnboardingSliderFragmentModule instance, OnboardingSliderFragment fragment) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // callers never receive a null View from here.
        return Preconditions.checkNotNullFromProvides(instance.provideSliderPresenterView(fragment));
    }
}
