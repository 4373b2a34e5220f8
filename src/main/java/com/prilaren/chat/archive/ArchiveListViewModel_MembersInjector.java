/*
 * Sets the two injected fields of an ArchiveListViewModel that already exists, taking a
 * ResourceProvider and SharedPreferences from the providers held since construction. Dagger calls
 * injectMembers after the object is built, and generated component code can also call the static
 * inject methods to assign one field directly.
 */
package com.prilaren.chat.archive;

import android.content.SharedPreferences;

import com.prilaren.util.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArchiveListViewModel_MembersInjector implements MembersInjector<ArchiveListViewModel> {
  private final Provider<ResourceProvider> resProvider;

  private final Provider<SharedPreferences> prefProvider;

  public ArchiveListViewModel_MembersInjector(Provider<ResourceProvider> resProvider,
      Provider<SharedPreferences> prefProvider) {
    this.resProvider = resProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<ArchiveListViewModel> create(
      Provider<ResourceProvider> resProvider, Provider<SharedPreferences> prefProvider) {
    return new ArchiveListViewModel_MembersInjector(resProvider, prefProvider);
  }

  @Override
  public void injectMembers(ArchiveListViewModel instance) {
    // Each provider's get() runs at injection time, not at construction, so the binding's scope
    // decides whether a shared or a fresh instance is assigned.
    injectRes(instance, resProvider.get());
    injectPref(instance, prefProvider.get());
  }

  public static void injectRes(ArchiveListViewModel instance, ResourceProvider res) {
    instance.res = res;
  }

  public static void injectPref(ArchiveListViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
