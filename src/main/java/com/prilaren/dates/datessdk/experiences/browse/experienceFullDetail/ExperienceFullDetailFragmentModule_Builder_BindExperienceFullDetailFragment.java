/*
 * Adds to Dagger's Android injector map a subcomponent factory keyed by the
 * ExperienceFullDetailFragment class, so each fragment of that class is injected through its own
 * subcomponent, which is built from ExperienceFullDetailFragmentModule.
 */
package com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ExperienceFullDetailFragmentModule_Builder_BindExperienceFullDetailFragment.ExperienceFullDetailFragmentSubcomponent.class)
public abstract class ExperienceFullDetailFragmentModule_Builder_BindExperienceFullDetailFragment {
  private ExperienceFullDetailFragmentModule_Builder_BindExperienceFullDetailFragment() {}

  /**
   * Lookup by the fragment's class key returns this Factory, and that Factory then creates the
   * subcomponent that injects the fragment instance.
   */
  @Binds
  @IntoMap
  @ClassKey(ExperienceFullDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ExperienceFullDetailFragmentSubcomponent.Factory builder);

  /**
   * The modules list is what exposes the fragment-bound providers of
   * ExperienceFullDetailFragmentModule inside this subcomponent.
   */
  @Subcomponent(modules = ExperienceFullDetailFragmentModule.class)
  public interface ExperienceFullDetailFragmentSubcomponent extends AndroidInjector<ExperienceFullDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExperienceFullDetailFragment> {}
  }
}
