/*
 * Gives a ViewProfileViewModel its ResourceProvider. The provider is stored when the injector is
 * made, and injectMembers reads it once per call and assigns the res field through the static
 * injectRes, which can also be called alone.
 */
package com.prilaren.viewProfile;

import com.prilaren.util.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewProfileViewModel_MembersInjector implements MembersInjector<ViewProfileViewModel> {
  private final Provider<ResourceProvider> resProvider;

  public ViewProfileViewModel_MembersInjector(Provider<ResourceProvider> resProvider) {
    this.resProvider = resProvider;
  }

  public static MembersInjector<ViewProfileViewModel> create(
      Provider<ResourceProvider> resProvider) {
    return new ViewProfileViewModel_MembersInjector(resProvider);
  }

  @Override
  public void injectMembers(ViewProfileViewModel instance) {
    injectRes(instance, resProvider.get());
  }

  public static void injectRes(ViewProfileViewModel instance, ResourceProvider res) {
    instance.res = res;
  }
}
