/*
 * Sets up injection for ArchiveActivity. It declares a subcomponent that installs
 * ArchiveActivityModule, and it puts that subcomponent's factory into the dagger.android injector
 * map under ArchiveActivity.class. A lookup for that class then builds the subcomponent and
 * injects the activity.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.chat.archive.ArchiveActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ArchiveActivityModule_Builder_BindArchiveActivity.ArchiveActivitySubcomponent.class
)
public abstract class ArchiveActivityModule_Builder_BindArchiveActivity {
  private ArchiveActivityModule_Builder_BindArchiveActivity() {}

  /**
   * This adds one entry to the class-keyed map of injector factories. Another entry with the same
   * ArchiveActivity key would be a duplicate-key error when the graph is built.
   */
  @Binds
  @IntoMap
  @ClassKey(ArchiveActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ArchiveActivitySubcomponent.Factory builder);

  @Subcomponent(modules = ArchiveActivityModule.class)
  public interface ArchiveActivitySubcomponent extends AndroidInjector<ArchiveActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ArchiveActivity> {}
  }
}
