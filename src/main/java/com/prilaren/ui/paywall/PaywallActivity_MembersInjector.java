/*
 * Populates six fields of a PaywallActivity (melviNiaHandler, presenter, premiumRepo, pref,
 * userRepo and signedInUserId) from Dagger providers. injectMembers reads each provider once and
 * assigns the values through static setters, which callers can also use one at a time with values
 * they already hold.
 */
package com.prilaren.ui.paywall;

import android.content.SharedPreferences;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.premium.PremiumRepository;
import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class PaywallActivity_MembersInjector implements MembersInjector<PaywallActivity> {
	private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

	private final Provider<PaywallPresenter> presenterProvider;

	private final Provider<PremiumRepository> premiumRepoProvider;

	private final Provider<SharedPreferences> prefProvider;

	private final Provider<UserRepository> userRepoProvider;

	private final Provider<String> signedInUserIdProvider;

	/**
	 * Only stores the providers; no dependency is created until injectMembers calls get() on each.
	 */
	public PaywallActivity_MembersInjector(Provider<MelviNiaHandler> melviNiaHandlerProvider, Provider<PaywallPresenter> presenterProvider, Provider<PremiumRepository> premiumRepoProvider, Provider<SharedPreferences> prefProvider, Provider<UserRepository> userRepoProvider, Provider<String> signedInUserIdProvider) {
		this.melviNiaHandlerProvider = melviNiaHandlerProvider;
		this.presenterProvider = presenterProvider;
		this.premiumRepoProvider = premiumRepoProvider;
		this.prefProvider = prefProvider;
		this.userRepoProvider = userRepoProvider;
		this.signedInUserIdProvider = signedInUserIdProvider;
	}

	public static MembersInjector<PaywallActivity> create(Provider<MelviNiaHandler> melviNiaHandlerProvider, Provider<PaywallPresenter> presenterProvider, Provider<PremiumRepository> premiumRepoProvider, Provider<SharedPreferences> prefProvider, Provider<UserRepository> userRepoProvider, Provider<String> signedInUserIdProvider) {
		return new PaywallActivity_MembersInjector(melviNiaHandlerProvider, presenterProvider, premiumRepoProvider, prefProvider, userRepoProvider, signedInUserIdProvider);
	}

	@Override
	public void injectMembers(PaywallActivity instance) {
		// Assignments run in this fixed order; if a provider's get() throws, the fields set before
		// it stay assigned and the ones after it stay unset.
		injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
		// A fresh get() per injection means the presenter's lifetime follows its binding's scope:
		// an unscoped binding builds a new presenter every time the activity is injected.
		injectPresenter(instance, presenterProvider.get());
		injectPremiumRepo(instance, premiumRepoProvider.get());
		injectPref(instance, prefProvider.get());
		injectUserRepo(instance, userRepoProvider.get());
		injectSignedInUserId(instance, signedInUserIdProvider.get());
	}

	public static void injectMelviNiaHandler(PaywallActivity instance,
			MelviNiaHandler melviNiaHandler) {
		instance.melviNiaHandler = melviNiaHandler;
	}

	public static void injectPresenter(PaywallActivity instance, PaywallPresenter presenter) {
		instance.presenter = presenter;
	}

	public static void injectPremiumRepo(PaywallActivity instance, PremiumRepository premiumRepo) {
		instance.premiumRepo = premiumRepo;
	}

	public static void injectPref(PaywallActivity instance, SharedPreferences pref) {
		instance.pref = pref;
	}

	public static void injectUserRepo(PaywallActivity instance, UserRepository userRepo) {
		instance.userRepo = userRepo;
	}

	/**
	 * This is the only setter here with the user__id qualifier, so only this field is fed from
	 * that named String binding.
	 */
	@Named("user__id")
	public static void injectSignedInUserId(PaywallActivity instance, String signedInUserId) {
		instance.signedInUserId = signedInUserId;
	}
}
