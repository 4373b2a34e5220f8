/*
 * Registers an injector for FilteredDatesFragment. The factory of a nested subcomponent is bound
 * into a map keyed by the FilteredDatesFragment class. An Android injector can look that key up
 * and build a subcomponent that injects the fragment with bindings from
 * FilteredDatesFragmentModule.
 */
package com.prilaren.dates.datessdk.experiences.browse.filteredExperiences;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FilteredDatesFragmentModule_Builder_BindFilteredDatesFragment.FilteredDatesFragmentSubcomponent.class)
public abstract class FilteredDatesFragmentModule_Builder_BindFilteredDatesFragment {
    /**
     * The private constructor blocks instantiation; the class only carries binding declarations.
     */
    private FilteredDatesFragmentModule_Builder_BindFilteredDatesFragment() {}

    @Binds
    @IntoMap
    @ClassKey(FilteredDatesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FilteredDatesFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = FilteredDatesFragmentModule.class)
    public interface FilteredDatesFragmentSubcomponent extends AndroidInjector<FilteredDatesFragment> {
        
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FilteredDatesFragment> { }
    }
}
