/*
 * Fills the injectable fields of a RedeemFragment after the fragment object exists. One Provider
 * is held per dependency. injectMembers pulls a value from each provider and hands it to a static
 * setter, which writes it straight into the matching fragment field. The setters can also be
 * called alone to set a single field. Because they assign fields by name, those fields in
 * RedeemFragment must stay non-private, reachable from this package, and keep their names and
 * types.
 */
package com.prilaren.dates.datessdk.experiences.purchased.redeem;

import android.content.Context;

import com.prilaren.helper.mutualcommonandnetworking.interactors.MelviNiaInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.PremiumInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedeemFragment_MembersInjector implements MembersInjector<RedeemFragment> {
    private final Provider<MelviNiaInteractor> melviNiaHandlerProvider;

    private final Provider<PremiumInteractor> premiumHandlerProvider;

    private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

    private final Provider<RedeemPresenter> presenterProvider;

    private final Provider<Context> applicationContextProvider;

    /**
     * Keeps providers instead of values, so dependencies are resolved only when injectMembers
     * runs.
     */
    public RedeemFragment_MembersInjector(
            Provider<MelviNiaInteractor> melviNiaHandlerProvider,
            Provider<PremiumInteractor> premiumHandlerProvider,
            Provider<SimpleUserInteractor> simpleUserHandlerProvider,
            Provider<RedeemPresenter> presenterProvider,
            Provider<Context> applicationContextProvider) {
        this.melviNiaHandlerProvider = melviNiaHandlerProvider;
        this.premiumHandlerProvider = premiumHandlerProvider;
        this.simpleUserHandlerProvider = simpleUserHandlerProvider;
        this.presenterProvider = presenterProvider;
        this.applicationContextProvider = applicationContextProvider;
    }

    /**
     * Static entry point used in place of the constructor; it returns the injector typed as the
     * MembersInjector interface.
     */
    public static MembersInjector<RedeemFragment> create(
            Provider<MelviNiaInteractor> melviNiaHandlerProvider,
            Provider<PremiumInteractor> premiumHandlerProvider,
            Provider<SimpleUserInteractor> simpleUserHandlerProvider,
            Provider<RedeemPresenter> presenterProvider,
            Provider<Context> applicationContextProvider) {
        return new RedeemFragment_MembersInjector(
                melviNiaHandlerProvider,
                premiumHandlerProvider,
                simpleUserHandlerProvider,
                presenterProvider,
                applicationContextProvider);
    }

    /**
     * Every call asks each provider afresh, and how each binding is scoped decides whether that
     * gives a shared or a new object. The five fields are set in a fixed order. If a provider
     * throws, the fields before it stay set and the fields after it are left untouched.
     */
    @Override
    public void injectMembers(RedeemFragment instance) {
        injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
        injectPremiumHandler(instance, premiumHandlerProvider.get());
        injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectApplicationContext(instance, applicationContextProvider.get());
    }

    public static void injectMelviNiaHandler(
            RedeemFragment instance, MelviNiaInteractor melviNiaHandler) {
        instance.melviNiaHandler = melviNiaHandler;
    }

    public static void injectPremiumHandler(
            RedeemFragment instance, PremiumInteractor premiumHandler) {
        instance.premiumHandler = premiumHandler;
    }

    public static void injectSimpleUserHandler(
            RedeemFragment instance, SimpleUserInteractor simpleUserHandler) {
        instance.simpleUserHandler = simpleUserHandler;
    }

    /**
     * These setters do no null check; the argument passed, null included, is stored as is.
     */
    public static void injectPresenter(RedeemFragment instance, RedeemPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectApplicationContext(RedeemFragment instance, Context applicationContext) {
        instance.applicationContext = applicationContext;
    }
}
