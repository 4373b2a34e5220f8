/*
 * Creates OnboardingSliderPresenter objects from five providers. get() fetches the view, user id,
 * shared preferences, user repository and resource provider, and passes them to the presenter
 * constructor through newInstance. The factory caches no presenter, so each get() call produces a
 * new one built from whatever the providers return at that moment.
 */
package com.prilaren.newOnboardingV2.slider;

import android.content.SharedPreferences;

import com.prilaren.util.ResourceProvider;
import com.prilaren.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingSliderPresenter_Factory implements Factory<OnboardingSliderPresenter> {
    private final Provider<OnboardingSliderPresenter.View> viewProvider;
    private final Provider<String> userIdProvider;

    private final Provider<SharedPreferences> prefProvider;

    private final Provider<UserRepository> userRepoProvider;

    private final Provider<ResourceProvider> resProvider;

    public OnboardingSliderPresenter_Factory(Provider<OnboardingSliderPresenter.View> viewProvider, Provider<String> userIdProvider, Provider<SharedPreferences> prefProvider, Provider<UserRepository> userRepoProvider, Provider<ResourceProvider> resProvider) {
        this.viewProvider = viewProvider;
        this.userIdProvider = userIdProvider;
        this.prefProvider = prefProvider;
        this.userRepoProvider = userRepoProvider;
        this.resProvider = resProvider;
    }

    @Override
    public OnboardingSliderPresenter get() {
        // The argument order must match the constructor: view, userId, pref, userRepo,
        // resourceProvider. The providers are called in that same order, so one that throws stops
        // the later ones from being asked.
        return newInstance(viewProvider.get(),
                userIdProvider.get(),
                prefProvider.get(),
                userRepoProvider.get(),
                resProvider.get());
    }

    public static OnboardingSliderPresenter_Factory create(Provider<OnboardingSliderPresenter.View> viewProvider, Provider<String> userIdProvider, Provider<SharedPreferences> prefProvider, Provider<UserRepository> userRepoProvider, Provider<ResourceProvider> resProvider) {
        return new OnboardingSliderPresenter_Factory(viewProvider, userIdProvider, prefProvider, userRepoProvider, resProvider);
    }

    /**
     * Lets a caller that already holds the five values build a presenter without any providers.
     * get() goes through it too, so both routes share one constructor call.
     */
    public static OnboardingSliderPresenter newInstance(OnboardingSliderPresenter.View view,
                                                        String userId,
                                                        SharedPreferences pref,
                                                        UserRepository userRepo,
                                                        ResourceProvider resourceProvider) {
        return new OnboardingSliderPresenter(view, userId, pref, userRepo, resourceProvider);
    }
}
