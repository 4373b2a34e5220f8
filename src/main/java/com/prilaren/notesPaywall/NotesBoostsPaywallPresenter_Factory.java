/*
 * Creates NotesBoostsPaywallPresenter objects. get() asks six providers, in the order view, user
 * repository, premium repository, preferences, resource provider and user id, and passes the
 * values to newInstance, which calls the presenter constructor. The factory keeps no presenter, so
 * each get() call returns a new one built from whatever the providers return at that moment.
 */
package com.prilaren.notesPaywall;

import android.content.SharedPreferences;

import com.prilaren.util.ResourceProvider;
import com.prilaren.premium.PremiumRepository;
import com.prilaren.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotesBoostsPaywallPresenter_Factory implements Factory<NotesBoostsPaywallPresenter> {
    private final Provider<NotesBoostsPaywallPresenter.View> viewProvider;

    private final Provider<UserRepository> userRepoProvider;

    private final Provider<PremiumRepository> premiumRepoProvider;

    private final Provider<SharedPreferences> prefProvider;

    private final Provider<ResourceProvider> resProvider;

    /**
     * The user id is the last constructor argument here, while the onboarding presenter takes it
     * second. Each factory follows the parameter order of its own presenter's constructor.
     */
    private final Provider<String> userIdProvider;

    public NotesBoostsPaywallPresenter_Factory(Provider<NotesBoostsPaywallPresenter.View> viewProvider, Provider<UserRepository> userRepoProvider, Provider<PremiumRepository> premiumRepoProvider, Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider, Provider<String> userIdProvider) {
        this.viewProvider = viewProvider;
        this.userRepoProvider = userRepoProvider;
        this.premiumRepoProvider = premiumRepoProvider;
        this.prefProvider = prefProvider;
        this.resProvider = resProvider;
        this.userIdProvider = userIdProvider;
    }

    @Override
    public NotesBoostsPaywallPresenter get() {
        // Providers are called in argument order. If one throws, the later providers are not asked
        // and no presenter is created.
        return newInstance(viewProvider.get(),
                userRepoProvider.get(),
                premiumRepoProvider.get(),
                prefProvider.get(),
                resProvider.get(),
                userIdProvider.get());
    }

    public static NotesBoostsPaywallPresenter_Factory create(Provider<NotesBoostsPaywallPresenter.View> viewProvider, Provider<UserRepository> userRepoProvider, Provider<PremiumRepository> premiumRepoProvider, Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider, Provider<String> userIdProvider) {
        return new NotesBoostsPaywallPresenter_Factory(viewProvider, userRepoProvider, premiumRepoProvider, prefProvider, resProvider, userIdProvider);
    }

    /**
     * Static so that a caller holding all six values can build a presenter without providers.
     * get() goes through it, so a change to the constructor signature needs matching changes here
     * and in get().
     */
    public static NotesBoostsPaywallPresenter newInstance(NotesBoostsPaywallPresenter.View view,
                                                          UserRepository userRepo,
                                                          PremiumRepository premiumRepo,
                                                          SharedPreferences pref,
                                                          ResourceProvider res, String userId) {
        return new NotesBoostsPaywallPresenter(view, userRepo, premiumRepo, pref, res, userId);
    }
}
