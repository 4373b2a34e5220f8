/*
 * Supplies the two injected members of a SpeedDatingDeclineRequestFragment for Dagger:
 * injectMembers pulls one value from each stored provider and hands it to the matching static
 * inject method. The SharedPreferences is written straight into the pref field, while the
 * signed-in user id goes through the fragment's setSignedInUserId method instead of a field write.
 */
package com.prilaren.speedDating.declineRequest;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class SpeedDatingDeclineRequestFragment_MembersInjector implements MembersInjector<SpeedDatingDeclineRequestFragment> {
  private final Provider<SharedPreferences> prefProvider;

  private final Provider<String> signedInUserIdProvider;

  public SpeedDatingDeclineRequestFragment_MembersInjector(
      Provider<SharedPreferences> prefProvider, Provider<String> signedInUserIdProvider) {
    this.prefProvider = prefProvider;
    this.signedInUserIdProvider = signedInUserIdProvider;
  }

  public static MembersInjector<SpeedDatingDeclineRequestFragment> create(
      Provider<SharedPreferences> prefProvider, Provider<String> signedInUserIdProvider) {
    return new SpeedDatingDeclineRequestFragment_MembersInjector(prefProvider, signedInUserIdProvider);
  }

  @Override
  public void injectMembers(SpeedDatingDeclineRequestFragment instance) {
    // Each get() asks the provider anew, so whether this fragment shares the instance with other
    // objects depends on how that binding is scoped.
    injectPref(instance, prefProvider.get());
    injectSignedInUserId(instance, signedInUserIdProvider.get());
  }

  public static void injectPref(SpeedDatingDeclineRequestFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  /**
   * The user id is a plain String, so the user__id qualifier is what selects this binding among
   * other String bindings.
   */
  @Named("user__id")
  public static void injectSignedInUserId(SpeedDatingDeclineRequestFragment instance,
      String signedInUserId) {
    instance.setSignedInUserId(signedInUserId);
  }
}
