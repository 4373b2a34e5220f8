package com.prilaren.chat.archive;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers ArchiveFragment with dagger.android. The subcomponent factory is bound into a map
 * keyed by ArchiveFragment.class, so injecting an ArchiveFragment finds that factory, builds a
 * subcomponent using ArchiveFragmentModule and injects the fragment.
 */
@Module(subcomponents = ArchiveFragmentModule_Builder_BindArchiveFragment.ArchiveFragmentSubcomponent.class)
public abstract class ArchiveFragmentModule_Builder_BindArchiveFragment {
  /**
   * The private constructor means this abstract class is never instantiated and is only read for
   * its annotations.
   */
  private ArchiveFragmentModule_Builder_BindArchiveFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ArchiveFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ArchiveFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = ArchiveFragmentModule.class)
  public interface ArchiveFragmentSubcomponent extends AndroidInjector<ArchiveFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ArchiveFragment> {}
  }
}
