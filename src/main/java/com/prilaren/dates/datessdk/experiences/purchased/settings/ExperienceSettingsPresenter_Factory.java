/*
 * Creates ExperienceSettingsPresenter in two steps. First, get() calls the constructor through
 * newInstance with the view, shared preferences, resource provider, user id and a Boolean flag.
 * Then it sets the presenter's LogoutManager field to a Lazy wrapper. The LogoutManager comes in
 * through field injection via ExperienceSettingsPresenter_MembersInjector, so the presenter is
 * complete only after both steps. Calling newInstance alone returns a presenter whose
 * logoutManagerLazy is still unset.
 */
package com.prilaren.dates.datessdk.experiences.purchased.settings;

import android.content.SharedPreferences;

import com.prilaren.util.ResourceProvider;
import com.prilaren.helper.mutualcommonandnetworking.utils.LogoutManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperienceSettingsPresenter_Factory implements Factory<ExperienceSettingsPresenter> {
    private final Provider<ExperienceSettingsPresenter.View> viewProvider;

    private final Provider<SharedPreferences> prefProvider;

    private final Provider<ResourceProvider> resProvider;

    private final Provider<String> userIdProvider;

    /**
     * Yields a boxed Boolean that is unboxed when passed to newInstance; a null from this provider
     * would throw a NullPointerException at that point.
     */
    private final Provider<Boolean> isFirebaseAuthProvider;

    /**
     * Never called directly here; it is wrapped in DoubleCheck.lazy, so the LogoutManager is
     * resolved only on first use of the Lazy.
     */
    private final Provider<LogoutManager> logoutManagerLazyProvider;

    public ExperienceSettingsPresenter_Factory(
            Provider<ExperienceSettingsPresenter.View> viewProvider,
            Provider<SharedPreferences> prefProvider,
            Provider<ResourceProvider> resProvider,
            Provider<String> userIdProvider,
            Provider<Boolean> isFirebaseAuthProvider,
            Provider<LogoutManager> logoutManagerLazyProvider) {
        this.viewProvider = viewProvider;
        this.prefProvider = prefProvider;
        this.resProvider = resProvider;
        this.userIdProvider = userIdProvider;
        this.isFirebaseAuthProvider = isFirebaseAuthProvider;
        this.logoutManagerLazyProvider = logoutManagerLazyProvider;
    }

    @Override
    public ExperienceSettingsPresenter get() {
        // The five constructor arguments are resolved in order, and the logout manager is not
        // among them.
        ExperienceSettingsPresenter instance =
                newInstance(viewProvider.get(), prefProvider.get(), resProvider.get(), userIdProvider.get(), isFirebaseAuthProvider.get());
        // DoubleCheck.lazy creates a new Lazy for each presenter. That Lazy calls the provider at
        // most once, on its first get(), and afterwards returns the same LogoutManager for that
        // presenter.
        ExperienceSettingsPresenter_MembersInjector.injectLogoutManagerLazy(
                instance, DoubleCheck.lazy(logoutManagerLazyProvider));
        return instance;
    }

    public static ExperienceSettingsPresenter_Factory create(
            Provider<ExperienceSettingsPresenter.View> viewProvider,
            Provider<SharedPreferences> prefProvider,
            Provider<ResourceProvider> resProvider,
            Provider<String> userIdProvider,
            Provider<Boolean> isFirebaseAuthProvider,
            Provider<LogoutManager> logoutManagerLazyProvider) {
        return new ExperienceSettingsPresenter_Factory(
                viewProvider,
                prefProvider,
                resProvider,
                userIdProvider,
                isFirebaseAuthProvider,
                logoutManagerLazyProvider);
    }

    /**
     * Takes a primitive boolean, so the flag must already be unboxed. The presenter returned still
     * lacks its logout manager field.
     */
    public static ExperienceSettingsPresenter newInstance(
            ExperienceSettingsPresenter.View view, SharedPreferences pref, ResourceProvider res,
            String userId, boolean isFirebaseAuthActive) {
        return new ExperienceSettingsPresenter(view, pref, res, userId, isFirebaseAuthActive);
    }
}
