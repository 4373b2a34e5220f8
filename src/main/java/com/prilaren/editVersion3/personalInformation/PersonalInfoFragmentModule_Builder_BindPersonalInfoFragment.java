/*
 * Registers a subcomponent that injects PersonalInfoFragment. The binding puts the subcomponent's
 * factory into a multibound map keyed by PersonalInfoFragment.class. An injector can then look up
 * the factory by the fragment's class and create a subcomponent built with
 * PersonalInfoFragmentModule.
 */
package com.prilaren.editVersion3.personalInformation;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalInfoFragmentModule_Builder_BindPersonalInfoFragment.PersonalInfoFragmentSubcomponent.class)
abstract public class PersonalInfoFragmentModule_Builder_BindPersonalInfoFragment {

    /**
     * This class is never instantiated, because the module only declares bindings.
     */
    private PersonalInfoFragmentModule_Builder_BindPersonalInfoFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(PersonalInfoFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PersonalInfoFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = {PersonalInfoFragmentModule.class})
    public interface PersonalInfoFragmentSubcomponent
            extends AndroidInjector<PersonalInfoFragment> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<PersonalInfoFragment> {
        }
    }

}
