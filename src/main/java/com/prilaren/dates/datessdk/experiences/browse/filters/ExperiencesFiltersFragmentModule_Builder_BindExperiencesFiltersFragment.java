/*
 * Registers an injector for ExperiencesFiltersFragment. The nested subcomponent's factory goes
 * into a map keyed by the ExperiencesFiltersFragment class. An Android injector can then build,
 * for that fragment, a subcomponent whose bindings come from ExperiencesFiltersFragmentModule.
 */
package com.prilaren.dates.datessdk.experiences.browse.filters;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ExperiencesFiltersFragmentModule_Builder_BindExperiencesFiltersFragment.ExperiencesFiltersFragmentSubcomponent.class)
public abstract class ExperiencesFiltersFragmentModule_Builder_BindExperiencesFiltersFragment {
    /**
     * Private, so the class is never instantiated; it exists only for its binding declarations.
     */
    private ExperiencesFiltersFragmentModule_Builder_BindExperiencesFiltersFragment() {}

    @Binds
    @IntoMap
    @ClassKey(ExperiencesFiltersFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExperiencesFiltersFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = ExperiencesFiltersFragmentModule.class)
    public interface ExperiencesFiltersFragmentSubcomponent extends AndroidInjector<ExperiencesFiltersFragment> {
        
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ExperiencesFiltersFragment> { }
    }
}
