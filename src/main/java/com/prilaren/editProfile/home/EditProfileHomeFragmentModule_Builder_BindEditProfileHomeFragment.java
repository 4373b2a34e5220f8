/*
 * Declares the Dagger Android subcomponent for EditProfileHomeFragment and puts its factory into
 * the injector map under the fragment's class key. When the fragment is injected, the matching
 * factory creates a subcomponent carrying EditProfileHomeFragmentModule and injects the instance.
 */
package com.prilaren.editProfile.home;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(subcomponents =
        EditProfileHomeFragmentModule_Builder_BindEditProfileHomeFragment.EditProfileHomeFragmentSubcomponent.class)
public abstract class EditProfileHomeFragmentModule_Builder_BindEditProfileHomeFragment {
  /**
   * The private constructor means no instance of this module is created; Dagger uses only its
   * declarations.
   */
  private EditProfileHomeFragmentModule_Builder_BindEditProfileHomeFragment() {}

  @Binds
  @IntoMap
  @ClassKey(EditProfileHomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditProfileHomeFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = {
      EditProfileHomeFragmentModule.class,
  })
  public interface EditProfileHomeFragmentSubcomponent extends AndroidInjector<EditProfileHomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditProfileHomeFragment> {}
  }
}
