/*
 * Supplies InstagramApp in the upload-photo subcomponent by passing the bound UploadPhotoFragment
 * to UploadPhotoFragmentModule.provideInstagramApp. Because the fragment comes from the
 * subcomponent, the object is built for the fragment being injected, and both entry points share
 * one null check.
 */
package com.prilaren.di.dagger.fragment;

import com.prilaren.editVersion3.uploadPhoto.UploadPhotoFragment;
import com.prilaren.library.instagram.InstagramApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadPhotoFragmentModule_ProvideInstagramAppFactory implements Factory<InstagramApp> {
  private final UploadPhotoFragmentModule module;

  /**
   * Returns the fragment instance bound at subcomponent creation.
   */
  private final Provider<UploadPhotoFragment> fragmentProvider;

  public UploadPhotoFragmentModule_ProvideInstagramAppFactory(UploadPhotoFragmentModule module,
      Provider<UploadPhotoFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public InstagramApp get() {
    // Each get() calls the module again, because nothing is cached here.
    return provideInstagramApp(module, fragmentProvider.get());
  }

  public static UploadPhotoFragmentModule_ProvideInstagramAppFactory create(
      UploadPhotoFragmentModule module, Provider<UploadPhotoFragment> fragmentProvider) {
    return new UploadPhotoFragmentModule_ProvideInstagramAppFactory(module, fragmentProvider);
  }

  public static InstagramApp provideInstagramApp(UploadPhotoFragmentModule instance,
      UploadPhotoFragment fragment) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideInstagramApp(fragment));
  }
}
