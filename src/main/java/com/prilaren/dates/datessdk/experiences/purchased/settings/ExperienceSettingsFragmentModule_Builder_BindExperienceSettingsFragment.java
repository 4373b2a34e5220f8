/*
 * Registers ExperienceSettingsFragment for Dagger Android injection by binding its subcomponent
 * factory into the injector map under the fragment's class key. When that key is looked up, the
 * factory creates an ExperienceSettingsFragmentSubcomponent built with
 * ExperienceSettingsFragmentModule, which then injects the fragment.
 */
package com.prilaren.dates.datessdk.experiences.purchased.settings;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** Module to bind the ExperienceSettingsFragmentSubcomponent. **/
@Module(subcomponents = {ExperienceSettingsFragmentModule_Builder_BindExperienceSettingsFragment.ExperienceSettingsFragmentSubcomponent.class})
public abstract class ExperienceSettingsFragmentModule_Builder_BindExperienceSettingsFragment {

    // The private constructor keeps this abstract module from being instantiated, since it only
    // declares bindings.
    private ExperienceSettingsFragmentModule_Builder_BindExperienceSettingsFragment() {
    }

    // Maps the subcomponent factory into the multibound map under the ExperienceSettingsFragment
    // class key; the method has no body to run.
    @Binds
    @IntoMap
    @ClassKey(ExperienceSettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExperienceSettingsFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = {ExperienceSettingsFragmentModule.class})
    public interface ExperienceSettingsFragmentSubcomponent extends AndroidInjector<ExperienceSettingsFragment> {

        /** The factory of the subcomponent. **/
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ExperienceSettingsFragment> {
        }
    }
}
