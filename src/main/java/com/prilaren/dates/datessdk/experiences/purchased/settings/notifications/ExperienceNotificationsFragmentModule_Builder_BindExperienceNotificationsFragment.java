/*
 * Registers a Dagger subcomponent that injects ExperienceNotificationsFragment using
 * ExperienceNotificationsFragmentModule. It also adds that subcomponent's factory to the map of
 * injector factories, keyed by the fragment's class, so dagger-android can look up the right
 * factory when a fragment of that class is injected.
 */
package com.prilaren.dates.datessdk.experiences.purchased.settings.notifications;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ExperienceNotificationsFragmentModule_Builder_BindExperienceNotificationsFragment.ExperienceNotificationsFragmentSubcomponent.class
)
public abstract class ExperienceNotificationsFragmentModule_Builder_BindExperienceNotificationsFragment {
  private ExperienceNotificationsFragmentModule_Builder_BindExperienceNotificationsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ExperienceNotificationsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExperienceNotificationsFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = ExperienceNotificationsFragmentModule.class)
  public interface ExperienceNotificationsFragmentSubcomponent extends AndroidInjector<ExperienceNotificationsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExperienceNotificationsFragment> {
    }
  }
}
