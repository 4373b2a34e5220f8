/*
 * Provides UploadPhotoPresenter.View in the upload-photo subcomponent by handing the bound
 * UploadPhotoFragment to UploadPhotoFragmentModule.provideUploadPhotoPresenterView. It uses the
 * same module and fragment source as the InstagramApp factory for this fragment, and the non-null
 * check covers both get() and the static helper.
 */
package com.prilaren.di.dagger.fragment;

import com.prilaren.editVersion3.uploadPhoto.UploadPhotoFragment;
import com.prilaren.editVersion3.uploadPhoto.UploadPhotoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadPhotoFragmentModule_ProvideUploadPhotoPresenterViewFactory implements Factory<UploadPhotoPresenter.View> {
  private final UploadPhotoFragmentModule module;

  /**
   * Supplies the fragment the subcomponent was built around.
   */
  private final Provider<UploadPhotoFragment> fragmentProvider;

  public UploadPhotoFragmentModule_ProvideUploadPhotoPresenterViewFactory(
      UploadPhotoFragmentModule module, Provider<UploadPhotoFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public UploadPhotoPresenter.View get() {
    // The module method is invoked again on every call; the result is not stored.
    return provideUploadPhotoPresenterView(module, fragmentProvider.get());
  }

  public static UploadPhotoFragmentModule_ProvideUploadPhotoPresenterViewFactory create(
      UploadPhotoFragmentModule module, Provider<UploadPhotoFragment> fragmentProvider) {
    return new UploadPhotoFragmentModule_ProvideUploadPhotoPresenterViewFactory(module, fragmentProvider);
  }

  public static UploadPhotoPresenter.View provideUploadPhotoPresenterView(
      UploadPhotoFragmentModule instance, UploadPhotoFragment fragment) {
    // Fails with NullPointerException when the module returns null, since the binding is
    // non-nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideUploadPhotoPresenterView(fragment));
  }
}
