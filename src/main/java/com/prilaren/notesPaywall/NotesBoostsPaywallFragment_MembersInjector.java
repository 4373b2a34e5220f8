/*
 * Injects five fields into a NotesBoostsPaywallFragment that already exists. injectMembers takes
 * one value from each provider (handler, premium handler, user interactor, presenter, preferences)
 * and passes each to its static setter, which assigns the fragment's field directly. This class
 * does not create the fragment, so injectMembers must run on an existing instance before any code
 * relies on those fields. The static setters can also be called one at a time, which fills a
 * single field without going through the providers.
 */
package com.prilaren.notesPaywall;

import android.content.SharedPreferences;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotesBoostsPaywallFragment_MembersInjector implements MembersInjector<NotesBoostsPaywallFragment> {

    private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

    private final Provider<PremiumHandler> premiumHandlerProvider;

    private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

    private final Provider<NotesBoostsPaywallPresenter> presenterProvider;

    private final Provider<SharedPreferences> prefProvider;

    public NotesBoostsPaywallFragment_MembersInjector(Provider<MelviNiaHandler> melviNiaHandlerProvider, Provider<PremiumHandler> premiumHandlerProvider, Provider<SimpleUserInteractor> simpleUserHandlerProvider, Provider<NotesBoostsPaywallPresenter> presenterProvider, Provider<SharedPreferences> prefProvider) {
        this.melviNiaHandlerProvider = melviNiaHandlerProvider;
        this.premiumHandlerProvider = premiumHandlerProvider;
        this.simpleUserHandlerProvider = simpleUserHandlerProvider;
        this.presenterProvider = presenterProvider;
        this.prefProvider = prefProvider;
    }

    /**
     * Only stores the five providers. No dependency is requested until injectMembers runs.
     */
    public static MembersInjector<NotesBoostsPaywallFragment> create(Provider<MelviNiaHandler> melviNiaHandlerProvider, Provider<PremiumHandler> premiumHandlerProvider, Provider<SimpleUserInteractor> simpleUserHandlerProvider, Provider<NotesBoostsPaywallPresenter> presenterProvider, Provider<SharedPreferences> prefProvider) {
        return new NotesBoostsPaywallFragment_MembersInjector(melviNiaHandlerProvider, premiumHandlerProvider, simpleUserHandlerProvider, presenterProvider, prefProvider);
    }

    @Override
    public void injectMembers(NotesBoostsPaywallFragment instance) {
        // All five providers are asked on every call, even when the fragment already holds values,
        // so running injectMembers again replaces each field.
        injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
        injectPremiumHandler(instance, premiumHandlerProvider.get());
        injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectPref(instance, prefProvider.get());
    }

    public static void injectMelviNiaHandler(NotesBoostsPaywallFragment instance, MelviNiaHandler melviNiaHandler) {
        instance.melviNiaHandler = melviNiaHandler;
    }

    public static void injectPremiumHandler(NotesBoostsPaywallFragment instance, PremiumHandler premiumHandler) {
        instance.premiumHandler = premiumHandler;
    }

    public static void injectSimpleUserHandler(NotesBoostsPaywallFragment instance, SimpleUserInteractor simpleUserHandler) {
        instance.simpleUserHandler = simpleUserHandler;
    }

    public static void injectPresenter(NotesBoostsPaywallFragment instance, NotesBoostsPaywallPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * The pref field is a fifth injected field, on top of the four handler and presenter fields
     * that this fragment shares with the onboarding slider fragment.
     */
    public static void injectPref(NotesBoostsPaywallFragment instance, SharedPreferences pref) {
        instance.pref = pref;
    }
}
