/*
 * Declares the Dagger Android subcomponent that injects PreferencesFragment using
 * PreferencesFragmentModule. Its factory is bound into the class-keyed injector factory map under
 * PreferencesFragment.class, where dispatching injection can find it.
 */
package com.prilaren.preferences;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = PreferencesFragmentModule_Builder_BindPreferencesFragment.PreferencesFragmentSubcomponent.class
)
public abstract class PreferencesFragmentModule_Builder_BindPreferencesFragment {
    private PreferencesFragmentModule_Builder_BindPreferencesFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(PreferencesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PreferencesFragmentSubcomponent.Factory builder);

    /**
     * Extending AndroidInjector<PreferencesFragment> gives the subcomponent a single inject method
     * for that fragment.
     */
    @Subcomponent(modules = PreferencesFragmentModule.class)
    public interface PreferencesFragmentSubcomponent extends AndroidInjector<PreferencesFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PreferencesFragment> {
        }
    }
}
