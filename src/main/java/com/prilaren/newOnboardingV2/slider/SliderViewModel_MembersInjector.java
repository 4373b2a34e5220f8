/*
 * Fills the userRepo and pref fields of a SliderViewModel that already exists. injectMembers
 * fetches a repository and then a SharedPreferences object from the stored providers, and assigns
 * each through its static setter. The setters write the fields directly, so those fields must stay
 * visible from this package, and a null value is stored without any check.
 */
package com.prilaren.newOnboardingV2.slider;

import android.content.SharedPreferences;

import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SliderViewModel_MembersInjector implements MembersInjector<SliderViewModel> {
    private final Provider<UserRepository> userRepoProvider;

    private final Provider<SharedPreferences> prefProvider;

    public SliderViewModel_MembersInjector(Provider<UserRepository> userRepoProvider, Provider<SharedPreferences> prefProvider) {
        this.userRepoProvider = userRepoProvider;
        this.prefProvider = prefProvider;
    }

    public static MembersInjector<SliderViewModel> create(Provider<UserRepository> userRepoProvider, Provider<SharedPreferences> prefProvider) {
        return new SliderViewModel_MembersInjector(userRepoProvider, prefProvider);
    }

    @Override
    public void injectMembers(SliderViewModel instance) {
        injectUserRepo(instance, userRepoProvider.get());
        injectPref(instance, prefProvider.get());
    }

    public static void injectUserRepo(SliderViewModel instance, UserRepository userRepo) {
        instance.userRepo = userRepo;
    }

    public static void injectPref(SliderViewModel instance, SharedPreferences pref) {
        instance.pref = pref;
    }
}
