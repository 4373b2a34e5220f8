/*
 * Fills the four injectable fields of an OnboardingSliderFragment that already exists.
 * injectMembers asks each stored provider for a value and passes it to the matching static setter.
 * OnboardingSliderFragment_Factory calls the same static setters, so both paths write the fields
 * the same way. Because the setters assign the fields directly from another class, the fragment
 * must stay in this package and keep those fields non-private.
 */
package com.prilaren.newOnboardingV2.slider;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This will inject the fields that is needed
 */
public final class OnboardingSliderFragment_MembersInjector implements MembersInjector<OnboardingSliderFragment> {

    private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

    private final Provider<PremiumHandler> premiumHandlerProvider;

    private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

    private final Provider<OnboardingSliderPresenter> presenterProvider;

    public OnboardingSliderFragment_MembersInjector(Provider<MelviNiaHandler> melviNiaHandlerProvider, Provider<PremiumHandler> premiumHandlerProvider, Provider<SimpleUserInteractor> simpleUserHandlerProvider, Provider<OnboardingSliderPresenter> presenterProvider) {
        this.melviNiaHandlerProvider = melviNiaHandlerProvider;
        this.premiumHandlerProvider = premiumHandlerProvider;
        this.simpleUserHandlerProvider = simpleUserHandlerProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * The return type is the MembersInjector interface, so callers see only injectMembers and not
     * the provider fields.
     */
    public static MembersInjector<OnboardingSliderFragment> create(Provider<MelviNiaHandler> melviNiaHandlerProvider, Provider<PremiumHandler> premiumHandlerProvider, Provider<SimpleUserInteractor> simpleUserHandlerProvider, Provider<OnboardingSliderPresenter> presenterProvider) {
        return new OnboardingSliderFragment_MembersInjector(melviNiaHandlerProvider, premiumHandlerProvider, simpleUserHandlerProvider, presenterProvider);
    }

    @Override
    public void injectMembers(OnboardingSliderFragment instance) {
        // Every call asks all four providers for new values in this order. Calling it twice on the
        // same fragment overwrites each field with whatever the providers return the second time.
        injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
        injectPremiumHandler(instance, premiumHandlerProvider.get());
        injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Plain assignment with no null check. A null argument is stored as it is and only causes a
     * failure when the fragment later uses the field.
     */
    public static void injectMelviNiaHandler(OnboardingSliderFragment instance, MelviNiaHandler melviNiaHandler) {
        instance.melviNiaHandler = melviNiaHandler;
    }

    public static void injectPremiumHandler(OnboardingSliderFragment instance, PremiumHandler premiumHandler) {
        instance.premiumHandler = premiumHandler;
    }

    public static void injectSimpleUserHandler(OnboardingSliderFragment instance, SimpleUserInteractor simpleUserHandler) {
        instance.simpleUserHandler = simpleUserHandler;
    }

    public static void injectPresenter(OnboardingSliderFragment instance, OnboardingSliderPresenter presenter) {
        instance.presenter = presenter;
    }
}
