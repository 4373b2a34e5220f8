/*
 * Sets the single injectable field of an ExperienceSettingsPresenter, its Lazy<LogoutManager>.
 * injectMembers wraps the held provider in DoubleCheck.lazy and assigns it through the static
 * setter. ExperienceSettingsPresenter_Factory also calls that setter right after construction.
 */
package com.prilaren.dates.datessdk.experiences.purchased.settings;

import com.prilaren.helper.mutualcommonandnetworking.utils.LogoutManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ExperienceSettingsPresenter_MembersInjector implements MembersInjector<ExperienceSettingsPresenter> {
    private final Provider<LogoutManager> logoutManagerLazyProvider;

    public ExperienceSettingsPresenter_MembersInjector(
            Provider<LogoutManager> logoutManagerLazyProvider) {
        this.logoutManagerLazyProvider = logoutManagerLazyProvider;
    }

    public static MembersInjector<ExperienceSettingsPresenter> create(
            Provider<LogoutManager> logoutManagerLazyProvider) {
        return new ExperienceSettingsPresenter_MembersInjector(logoutManagerLazyProvider);
    }

    @Override
    public void injectMembers(ExperienceSettingsPresenter instance) {
        // Each call builds a fresh Lazy, so injecting the same presenter twice replaces the field,
        // and a LogoutManager already fetched through the old Lazy is not reused.
        injectLogoutManagerLazy(instance, DoubleCheck.lazy(logoutManagerLazyProvider));
    }

    public static void injectLogoutManagerLazy(
            ExperienceSettingsPresenter instance, Lazy<LogoutManager> logoutManagerLazy) {
        instance.logoutManagerLazy = logoutManagerLazy;
    }
}
