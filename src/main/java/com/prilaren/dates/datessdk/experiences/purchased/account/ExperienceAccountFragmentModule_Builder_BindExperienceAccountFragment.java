/*
 * Registers a Dagger-android subcomponent that injects ExperienceAccountFragment, using
 * ExperienceAccountFragmentModule. The binding goes into a class-keyed map, so an injection
 * request from that fragment class finds this subcomponent's factory, which builds the
 * subcomponent and fills the fragment.
 */
package com.prilaren.dates.datessdk.experiences.purchased.account;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ExperienceAccountFragmentModule_Builder_BindExperienceAccountFragment.ExperienceAccountFragmentSubcomponent.class)
public abstract class ExperienceAccountFragmentModule_Builder_BindExperienceAccountFragment {
    /**
     * This class only holds binding declarations and is never instantiated.
     */
    private ExperienceAccountFragmentModule_Builder_BindExperienceAccountFragment() {}

    @Binds
    @IntoMap
    @ClassKey(ExperienceAccountFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExperienceAccountFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = ExperienceAccountFragmentModule.class)
    public interface ExperienceAccountFragmentSubcomponent extends AndroidInjector<ExperienceAccountFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ExperienceAccountFragment> {}
    }
}
