/*
 * Builds an OnboardingSliderFragment in two steps. newInstance calls the no-argument constructor,
 * and then get() takes one value from each of four providers and writes it into the fragment
 * through the static setters of OnboardingSliderFragment_MembersInjector. create only stores the
 * providers and fetches nothing until get() runs. Each get() call returns a new fragment and asks
 * every provider again.
 */
package com.prilaren.newOnboardingV2.slider;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingSliderFragment_Factory implements Factory<OnboardingSliderFragment> {
    private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

    private final Provider<PremiumHandler> premiumHandlerProvider;

    private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

    private final Provider<OnboardingSliderPresenter> presenterProvider;

    public OnboardingSliderFragment_Factory(Provider<MelviNiaHandler> melviNiaHandlerProvider, Provider<PremiumHandler> premiumHandlerProvider, Provider<SimpleUserInteractor> simpleUserHandlerProvider, Provider<OnboardingSliderPresenter> presenterProvider) {
        this.melviNiaHandlerProvider = melviNiaHandlerProvider;
        this.premiumHandlerProvider = premiumHandlerProvider;
        this.simpleUserHandlerProvider = simpleUserHandlerProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public OnboardingSliderFragment get() {
        // Fields are set only after construction, so the fragment constructor must not read
        // melviNiaHandler, premiumHandler, simpleUserHandler or presenter. They are still null at
        // that point.
        OnboardingSliderFragment instance = newInstance();
        // The fields are filled in a fixed order: handler, premium handler, user interactor, then
        // presenter. If a provider throws part-way, the exception escapes get() and the partly
        // filled fragment is never returned.
        OnboardingSliderFragment_MembersInjector.injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
        OnboardingSliderFragment_MembersInjector.injectPremiumHandler(instance, premiumHandlerProvider.get());
        OnboardingSliderFragment_MembersInjector.injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
        OnboardingSliderFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Creates a factory whose get() builds the fragment and injects its fields
     */
    public static OnboardingSliderFragment_Factory create(Provider<MelviNiaHandler> melviNiaHandlerProvider, Provider<PremiumHandler> premiumHandlerProvider, Provider<SimpleUserInteractor> simpleUserHandlerProvider, Provider<OnboardingSliderPresenter> presenterProvider) {
        // No provider is called here, so create is cheap and can run before any of the
        // dependencies exist.
        return new OnboardingSliderFragment_Factory(melviNiaHandlerProvider, premiumHandlerProvider, simpleUserHandlerProvider, presenterProvider);
    }

    /**
     * Creates the fragment without injecting any fields
     */
    public static OnboardingSliderFragment newInstance() {
        // get() uses this as its first step. A caller that uses it alone must still run
        // injectMembers, or the four static inject methods, before the fragment relies on those
        // fields.
        return new OnboardingSliderFragment();
    }
}
