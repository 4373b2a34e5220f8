/*
 * Sets the userRepo and pref fields on an EditTextViewModel that was created elsewhere.
 * injectMembers fetches one value from each provider per call and stores it through the matching
 * static method.
 */
package com.prilaren.newOnboardingV2.editText;

import android.content.SharedPreferences;

import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditTextViewModel_MembersInjector implements MembersInjector<EditTextViewModel> {
  private final Provider<UserRepository> userRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  public EditTextViewModel_MembersInjector(Provider<UserRepository> userRepoProvider,
      Provider<SharedPreferences> prefProvider) {
    this.userRepoProvider = userRepoProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<EditTextViewModel> create(
      Provider<UserRepository> userRepoProvider, Provider<SharedPreferences> prefProvider) {
    return new EditTextViewModel_MembersInjector(userRepoProvider, prefProvider);
  }

  @Override
  public void injectMembers(EditTextViewModel instance) {
    // The repository is injected before the preferences. If the repository provider throws, pref
    // stays unset.
    injectUserRepo(instance, userRepoProvider.get());
    injectPref(instance, prefProvider.get());
  }

  /**
   * Overwrites any repository already on the view model. Callers may use it alone to replace just
   * this field.
   */
  public static void injectUserRepo(EditTextViewModel instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectPref(EditTextViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
