/*
 * Fills the two injectable fields of a MutualApplication from providers. The constructor, or
 * create, keeps the providers. injectMembers asks each provider for a value when it runs and
 * passes that value to a static setter, which writes the instance field directly. The static
 * setters can also be called alone to set one field without going through a provider.
 */
package com.prilaren;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MutualApplication_MembersInjector implements MembersInjector<MutualApplication> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SharedPreferences> prefProvider;

  public MutualApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SharedPreferences> prefProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<MutualApplication> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SharedPreferences> prefProvider) {
    return new MutualApplication_MembersInjector(
        androidInjectorProvider, prefProvider);
  }

  @Override
  public void injectMembers(MutualApplication instance) {
    // Each call to injectMembers queries both providers again, so the fields get whatever the
    // providers yield at that moment. The android injector is set before the preferences.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPref(instance, prefProvider.get());
  }

  public static void injectAndroidInjector(MutualApplication instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectPref(MutualApplication instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
