/*
 * Fills the SharedPreferences, ResourceProvider and UserRepository fields of a
 * ComposeCommentViewModel that already exists. injectMembers reads the three providers in that
 * order at injection time and passes each value to its own static setter. Component code can also
 * call those setters one at a time.
 */
package com.prilaren.commentModal.sendCommnet;

import android.content.SharedPreferences;

import com.prilaren.user.UserRepository;
import com.prilaren.util.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComposeCommentViewModel_MembersInjector implements MembersInjector<ComposeCommentViewModel> {
  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<UserRepository> userRepoProvider;

  public ComposeCommentViewModel_MembersInjector(Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider, Provider<UserRepository> userRepoProvider) {
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<ComposeCommentViewModel> create(
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider,
      Provider<UserRepository> userRepoProvider) {
    return new ComposeCommentViewModel_MembersInjector(prefProvider, resProvider, userRepoProvider);
  }

  @Override
  public void injectMembers(ComposeCommentViewModel instance) {
    // Fields are set one after another, so until injectMembers returns, later fields such as
    // userRepo may still be unset.
    injectPref(instance, prefProvider.get());
    injectRes(instance, resProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
  }

  public static void injectPref(ComposeCommentViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectRes(ComposeCommentViewModel instance, ResourceProvider res) {
    instance.res = res;
  }

  /**
   * Writes the package-visible field directly, and nothing here checks the value for null.
   */
  public static void injectUserRepo(ComposeCommentViewModel instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }
}
