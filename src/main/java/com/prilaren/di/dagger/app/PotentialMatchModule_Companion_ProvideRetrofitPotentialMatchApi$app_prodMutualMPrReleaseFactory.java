/*
 * Supplies RetrofitPotentialMatchesApi from a Retrofit instance by calling a method on
 * PotentialMatchModule.Companion, so unlike the other factories here it holds no module instance.
 * The only state is retrofitProvider. get() resolves Retrofit and passes it to the static helper,
 * which calls the companion and rejects null.
 */
package com.prilaren.di.dagger.app;

import com.prilaren.matching.RetrofitPotentialMatchesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Static factory for providing PotentialMatchModule's RetrofitPotentialMatchesApi dependency.
 */
public final class PotentialMatchModule_Companion_ProvideRetrofitPotentialMatchApi$app_prodMutualMPrReleaseFactory
        implements Factory<RetrofitPotentialMatchesApi> {
    /**
     * Resolved on every get(), so Retrofit is requested only when the API itself is.
     */
    private final Provider<Retrofit> retrofitProvider;

    public PotentialMatchModule_Companion_ProvideRetrofitPotentialMatchApi$app_prodMutualMPrReleaseFactory(
            Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public RetrofitPotentialMatchesApi get() {
        return provideRetrofitPotentialMatchApi$app_prodMutualMPrRelease(retrofitProvider.get());
    }

    public static PotentialMatchModule_Companion_ProvideRetrofitPotentialMatchApi$app_prodMutualMPrReleaseFactory create(
            Provider<Retrofit> retrofitProvider) {
        return new PotentialMatchModule_Companion_ProvideRetrofitPotentialMatchApi$app_prodMutualMPrReleaseFactory(retrofitProvider);
    }

    public static RetrofitPotentialMatchesApi provideRetrofitPotentialMatchApi$app_prodMutualMPrRelease(
            Retrofit retrofit) {
        // The $app_prodMutualMPrRelease suffix is part of the companion method's name and must
        // match it exactly for this call to compile.
        return Preconditions.checkNotNullFromProvides(PotentialMatchModule.Companion.provideRetrofitPotentialMatchApi$app_prodMutualMPrRelease(retrofit));
    }
}
