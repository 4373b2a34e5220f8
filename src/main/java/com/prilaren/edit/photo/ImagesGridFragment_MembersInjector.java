/*
 * Sets the res field of an ImagesGridFragment to the ResourceProvider returned by a Provider kept
 * since construction. injectMembers asks that provider once per call and passes the value to
 * injectRes.
 */
package com.prilaren.edit.photo;

import com.prilaren.util.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImagesGridFragment_MembersInjector implements MembersInjector<ImagesGridFragment> {
  private final Provider<ResourceProvider> resProvider;

  public ImagesGridFragment_MembersInjector(Provider<ResourceProvider> resProvider) {
    this.resProvider = resProvider;
  }

  public static MembersInjector<ImagesGridFragment> create(
      Provider<ResourceProvider> resProvider) {
    return new ImagesGridFragment_MembersInjector(resProvider);
  }

  @Override
  public void injectMembers(ImagesGridFragment instance) {
    injectRes(instance, resProvider.get());
  }

  /**
   * Writes the field directly, so res must stay accessible from this package; a null res is stored
   * as is, with no check.
   */
  public static void injectRes(ImagesGridFragment instance, ResourceProvider res) {
    instance.res = res;
  }
}
