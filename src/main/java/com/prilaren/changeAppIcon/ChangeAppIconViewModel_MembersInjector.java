/*
 * Hands an existing ChangeAppIconViewModel its ResourceProvider. injectMembers takes one instance
 * from the provider and assigns it to the view model's res field through injectRes, which can also
 * be called directly.
 */
package com.prilaren.changeAppIcon;

import com.prilaren.util.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeAppIconViewModel_MembersInjector implements MembersInjector<ChangeAppIconViewModel> {
  private final Provider<ResourceProvider> resProvider;

  public ChangeAppIconViewModel_MembersInjector(Provider<ResourceProvider> resProvider) {
    this.resProvider = resProvider;
  }

  public static MembersInjector<ChangeAppIconViewModel> create(
      Provider<ResourceProvider> resProvider) {
    return new ChangeAppIconViewModel_MembersInjector(resProvider);
  }

  @Override
  public void injectMembers(ChangeAppIconViewModel instance) {
    // The lookup is eager: each call to injectMembers asks the provider again and overwrites res.
    injectRes(instance, resProvider.get());
  }

  public static void injectRes(ChangeAppIconViewModel instance, ResourceProvider res) {
    instance.res = res;
  }
}
