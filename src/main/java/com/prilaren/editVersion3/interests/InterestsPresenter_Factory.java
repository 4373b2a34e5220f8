/*
 * Builds InterestsPresenter instances from six providers. get() asks every provider for a value
 * and passes the results, in constructor order, to newInstance, which calls the presenter's
 * constructor. Each get() call yields a new presenter. create and the constructor only store the
 * providers, so no dependency is resolved until get() runs.
 */
package com.prilaren.editVersion3.interests;

import android.content.SharedPreferences;

import com.prilaren.editVersion3.interests.InterestsPresenter.View;
import com.prilaren.util.ResourceProvider;
import com.prilaren.user.TagRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterestsPresenter_Factory implements Factory<InterestsPresenter> {
	private final Provider<View> viewProvider;

	private final Provider<String> userIdProvider;

	/**
	 * The value is boxed here but unboxed to boolean when passed to newInstance, so a provider
	 * returning null makes get() throw NullPointerException.
	 */
	private final Provider<Boolean> is30OrOverProvider;

	private final Provider<TagRepository> tagRepoProvider;

	private final Provider<ResourceProvider> resProvider;

	private final Provider<SharedPreferences> prefProvider;

	public InterestsPresenter_Factory(Provider<View> viewProvider,
			Provider<String> userIdProvider, Provider<Boolean> is30OrOverProvider,
			Provider<TagRepository> tagRepoProvider, Provider<ResourceProvider> resProvider,
			Provider<SharedPreferences> prefProvider) {
		this.viewProvider = viewProvider;
		this.userIdProvider = userIdProvider;
		this.is30OrOverProvider = is30OrOverProvider;
		this.tagRepoProvider = tagRepoProvider;
		this.resProvider = resProvider;
		this.prefProvider = prefProvider;
	}

	@Override
	public InterestsPresenter get() {
		return newInstance(viewProvider.get(), userIdProvider.get(), is30OrOverProvider.get(), tagRepoProvider.get(), resProvider.get(), prefProvider.get());
	}

	public static InterestsPresenter_Factory create(Provider<View> viewProvider,
			Provider<String> userIdProvider, Provider<Boolean> is30OrOverProvider,
			Provider<TagRepository> tagRepoProvider, Provider<ResourceProvider> resProvider,
			Provider<SharedPreferences> prefProvider) {
		return new InterestsPresenter_Factory(viewProvider, userIdProvider, is30OrOverProvider, tagRepoProvider, resProvider, prefProvider);
	}

	/**
	 * Can be used without providers, for example to build a presenter from values already in hand.
	 * The arguments follow the presenter's constructor order.
	 */
	public static InterestsPresenter newInstance(View view, String userId, boolean is30OrOver,
			TagRepository tagRepo, ResourceProvider resourceProvider, SharedPreferences pref) {
		return new InterestsPresenter(view, userId, is30OrOver, tagRepo, resourceProvider, pref);
	}
}
