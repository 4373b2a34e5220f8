/*
 * Connects PersonalInformationActivity to dagger.android injection. The nested subcomponent is
 * configured by PersonalInformationActivityModule and becomes a child of any component that
 * includes this module. Its Factory is bound into a map keyed by the PersonalInformationActivity
 * class, and that entry is read to create a subcomponent for each activity instance being
 * injected.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.editVersion3.personalInformation.PersonalInformationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PersonalInformationActivityModule_Builder_BindPersonalInformationActivity.PersonalInformationActivitySubcomponent.class)
public abstract class PersonalInformationActivityModule_Builder_BindPersonalInformationActivity {
  /**
   * The class is abstract and its constructor is private, so it exists only for its declarations.
   */
  private PersonalInformationActivityModule_Builder_BindPersonalInformationActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PersonalInformationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PersonalInformationActivitySubcomponent.Factory builder);

  @Subcomponent(modules = PersonalInformationActivityModule.class)
  public interface PersonalInformationActivitySubcomponent extends
      AndroidInjector<PersonalInformationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PersonalInformationActivity> {
    }
  }
}
