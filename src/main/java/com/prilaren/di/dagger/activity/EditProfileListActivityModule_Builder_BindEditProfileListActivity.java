/*
 * Creates a dagger.android subcomponent for EditProfileListActivity and files its factory in a map
 * keyed by activity class. When that activity is injected, its class selects this factory, and the
 * subcomponent built from it installs EditProfileListActivityModule.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.editVersion3.EditProfileListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = EditProfileListActivityModule_Builder_BindEditProfileListActivity.EditProfileListActivitySubcomponent.class)
public abstract class EditProfileListActivityModule_Builder_BindEditProfileListActivity {
  private EditProfileListActivityModule_Builder_BindEditProfileListActivity() {}

  /**
   * The class key must be unique in the map, so only one injector factory can be registered for
   * EditProfileListActivity.
   */
  @Binds
  @IntoMap
  @ClassKey(EditProfileListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditProfileListActivitySubcomponent.Factory builder);

  @Subcomponent(modules = EditProfileListActivityModule.class)
  public interface EditProfileListActivitySubcomponent
      extends AndroidInjector<EditProfileListActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditProfileListActivity> {}
  }
}
