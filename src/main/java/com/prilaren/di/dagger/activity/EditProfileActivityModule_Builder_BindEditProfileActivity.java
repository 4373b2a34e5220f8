/*
 * Registers injection for EditProfileActivity. It declares a subcomponent that installs
 * EditProfileActivityModule, and it binds that subcomponent's factory into the dagger.android
 * injector map keyed by EditProfileActivity.class. Injecting an EditProfileActivity therefore
 * creates the subcomponent and applies its bindings.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.edit.EditProfileActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = EditProfileActivityModule_Builder_BindEditProfileActivity.EditProfileActivitySubcomponent.class
)
public abstract class EditProfileActivityModule_Builder_BindEditProfileActivity {
  private EditProfileActivityModule_Builder_BindEditProfileActivity() {}

  @Binds
  @IntoMap
  @ClassKey(EditProfileActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditProfileActivitySubcomponent.Factory builder);

  /**
   * The module's bindings exist inside this subcomponent, where the EditProfileActivity instance
   * is available to them.
   */
  @Subcomponent(modules = EditProfileActivityModule.class)
  public interface EditProfileActivitySubcomponent extends AndroidInjector<EditProfileActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditProfileActivity> {}
  }
}
