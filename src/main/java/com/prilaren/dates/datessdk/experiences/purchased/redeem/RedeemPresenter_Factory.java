/*
 * Builds RedeemPresenter instances from four providers: the view, the experiences repository, a
 * user id String and a resource provider. get() resolves all four and passes them to newInstance,
 * which calls the RedeemPresenter constructor with the arguments in that order. create() is the
 * static way to build this factory.
 */
package com.prilaren.dates.datessdk.experiences.purchased.redeem;

import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedeemPresenter_Factory implements Factory<RedeemPresenter> {
    private final Provider<RedeemPresenter.View> viewProvider;

    private final Provider<ExperiencesRepository> repoProvider;

    private final Provider<String> userIdProvider;

    private final Provider<ResourceProvider> resProvider;

    public RedeemPresenter_Factory(
            Provider<RedeemPresenter.View> viewProvider,
            Provider<ExperiencesRepository> repoProvider,
            Provider<String> userIdProvider,
            Provider<ResourceProvider> resProvider) {
        this.viewProvider = viewProvider;
        this.repoProvider = repoProvider;
        this.userIdProvider = userIdProvider;
        this.resProvider = resProvider;
    }

    @Override
    public RedeemPresenter get() {
        // This factory keeps no instance, so every get() calls all four providers and constructs a
        // new RedeemPresenter.
        return newInstance(viewProvider.get(), repoProvider.get(), userIdProvider.get(), resProvider.get());
    }

    public static RedeemPresenter_Factory create(
            Provider<RedeemPresenter.View> viewProvider,
            Provider<ExperiencesRepository> repoProvider,
            Provider<String> userIdProvider,
            Provider<ResourceProvider> resProvider) {
        return new RedeemPresenter_Factory(viewProvider, repoProvider, userIdProvider, resProvider);
    }

    /**
     * Builds a presenter directly from ready values without going through any provider; the
     * argument order matches the constructor: view, repo, userId, res.
     */
    public static RedeemPresenter newInstance(
            RedeemPresenter.View view,
            ExperiencesRepository repo,
            String userId,
            ResourceProvider res) {
        return new RedeemPresenter(view, repo, userId, res);
    }
}
