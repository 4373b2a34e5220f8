/*
 * Registers the factory of a subcomponent that injects AllDatesWithinCategoryFragment using
 * AllDatesWithinCategoryFragmentModule, under that fragment's class key. A dagger.android
 * dispatching injector can then look the factory up by the fragment's class. The class only holds
 * these declarations and cannot be instantiated, since it is abstract and its constructor is
 * private.
 */
package com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllDatesWithinCategoryFragmentModule_Builder_BindAllDatesWithinCategoryfragment.AllDatesWithinCategoryFragmentSubcomponent.class)
public abstract class AllDatesWithinCategoryFragmentModule_Builder_BindAllDatesWithinCategoryfragment {

    private AllDatesWithinCategoryFragmentModule_Builder_BindAllDatesWithinCategoryfragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(AllDatesWithinCategoryFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AllDatesWithinCategoryFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = AllDatesWithinCategoryFragmentModule.class)
    public interface AllDatesWithinCategoryFragmentSubcomponent
            extends AndroidInjector<AllDatesWithinCategoryFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AllDatesWithinCategoryFragment> {
        }
    }
}
