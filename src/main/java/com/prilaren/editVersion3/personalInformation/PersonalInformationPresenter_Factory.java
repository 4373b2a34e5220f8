/*
 * Creates PersonalInformationPresenter instances from seven providers. get() resolves every
 * provider on each call, in constructor parameter order, and passes the values to newInstance,
 * which invokes the presenter constructor. Each call therefore returns a new presenter. create and
 * the constructor only hold the providers, so nothing is resolved until get() runs, and a failing
 * provider shows up at that point.
 */
package com.prilaren.editVersion3.personalInformation;

import android.content.SharedPreferences;

import com.prilaren.dataobjects.advancedFiltering.OnboardingConfig;
import com.prilaren.editVersion3.personalInformation.PersonalInformationPresenter.View;
import com.prilaren.util.ResourceProvider;
import com.prilaren.premium.PremiumRepository;
import com.prilaren.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalInformationPresenter_Factory implements Factory<PersonalInformationPresenter> {
	private final Provider<View> viewProvider;

	private final Provider<String> userIdProvider;

	private final Provider<PremiumRepository> premiumRepoProvider;

	private final Provider<SharedPreferences> prefProvider;

	private final Provider<UserRepository> userRepoProvider;

	private final Provider<OnboardingConfig> configProvider;

	private final Provider<ResourceProvider> resProvider;

	public PersonalInformationPresenter_Factory(Provider<View> viewProvider,
			Provider<String> userIdProvider, Provider<PremiumRepository> premiumRepoProvider,
			Provider<SharedPreferences> prefProvider, Provider<UserRepository> userRepoProvider,
			Provider<OnboardingConfig> configProvider, Provider<ResourceProvider> resProvider) {
		this.viewProvider = viewProvider;
		this.userIdProvider = userIdProvider;
		this.premiumRepoProvider = premiumRepoProvider;
		this.prefProvider = prefProvider;
		this.userRepoProvider = userRepoProvider;
		this.configProvider = configProvider;
		this.resProvider = resProvider;
	}

	@Override
	public PersonalInformationPresenter get() {
		// Provider order here must match newInstance's parameter order. All seven arguments are
		// evaluated before newInstance is called, so if any provider throws, no presenter is
		// created.
		return newInstance(viewProvider.get(), userIdProvider.get(), premiumRepoProvider.get(), prefProvider.get(), userRepoProvider.get(), configProvider.get(), resProvider.get());
	}

	public static PersonalInformationPresenter_Factory create(Provider<View> viewProvider,
			Provider<String> userIdProvider, Provider<PremiumRepository> premiumRepoProvider,
			Provider<SharedPreferences> prefProvider, Provider<UserRepository> userRepoProvider,
			Provider<OnboardingConfig> configProvider, Provider<ResourceProvider> resProvider) {
		return new PersonalInformationPresenter_Factory(viewProvider, userIdProvider, premiumRepoProvider, prefProvider, userRepoProvider, configProvider, resProvider);
	}

	/**
	 * Builds a presenter directly from ready values, with no providers involved, for callers that
	 * already hold the dependencies.
	 */
	public static PersonalInformationPresenter newInstance(View view, String userId,
			PremiumRepository premiumRepo, SharedPreferences pref, UserRepository userRepo,
			OnboardingConfig config, ResourceProvider resourceProvider) {
		return new PersonalInformationPresenter(view, userId, premiumRepo, pref, userRepo, config, resourceProvider);
	}
}
