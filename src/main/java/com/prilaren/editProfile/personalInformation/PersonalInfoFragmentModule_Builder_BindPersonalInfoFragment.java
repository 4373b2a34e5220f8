/*
 * Declares a Dagger module whose only binding puts the factory of PersonalInfoFragmentSubcomponent
 * into a map keyed by the PersonalInfoFragment class. dagger.android reads that map to find the
 * injector for the fragment. The subcomponent pulls in PersonalInfoFragmentModule, so that
 * module's bindings are available only while this fragment is being injected.
 */
package com.prilaren.editProfile.personalInformation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module that binds the subcomponent injector for {@link PersonalInfoFragment}.
 */
@dagger.Module(
    subcomponents =
        PersonalInfoFragmentModule_Builder_BindPersonalInfoFragment.PersonalInfoFragmentSubcomponent.class
)
public abstract class PersonalInfoFragmentModule_Builder_BindPersonalInfoFragment {
  /**
   * The private constructor keeps this abstract module from being instantiated.
   */
  private PersonalInfoFragmentModule_Builder_BindPersonalInfoFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PersonalInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PersonalInfoFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent for {@link PersonalInfoFragment} type, using module
   * {@link PersonalInfoFragmentModule}.
   */
  @Subcomponent(
      modules = PersonalInfoFragmentModule.class
  )
  public interface PersonalInfoFragmentSubcomponent extends AndroidInjector<PersonalInfoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PersonalInfoFragment> {
    }
  }
}
