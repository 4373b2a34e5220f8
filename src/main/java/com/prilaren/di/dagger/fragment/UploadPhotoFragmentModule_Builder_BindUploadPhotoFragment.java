/*
 * Registers the upload-photo fragment with dagger.android. The module declares a subcomponent that
 * installs UploadPhotoFragmentModule and adds its factory to the injector map under
 * UploadPhotoFragment's class, so injecting such a fragment builds that subcomponent around the
 * instance.
 */
package com.prilaren.di.dagger.fragment;

import com.prilaren.editVersion3.uploadPhoto.UploadPhotoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = UploadPhotoFragmentModule_Builder_BindUploadPhotoFragment.UploadPhotoFragmentSubcomponent.class
)
public abstract class UploadPhotoFragmentModule_Builder_BindUploadPhotoFragment {
  private UploadPhotoFragmentModule_Builder_BindUploadPhotoFragment() {}

  /**
   * Lookup uses the exact runtime class as the key, so a subclass of UploadPhotoFragment would not
   * match this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(UploadPhotoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UploadPhotoFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = UploadPhotoFragmentModule.class)
  public interface UploadPhotoFragmentSubcomponent extends AndroidInjector<UploadPhotoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UploadPhotoFragment> {}
  }
}
