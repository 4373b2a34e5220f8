/*
 * Registers how DebugMenuFragment is injected through dagger.android. The subcomponent's factory
 * is bound into a map keyed by DebugMenuFragment.class. The subcomponent installs
 * DebugMenuFragmentModule for the fragment's own bindings.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.debugMenu.DebugMenuFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents =
      DebugMenuFragmentModule_Builder_BindDebugMenuFragment.DebugMenuFragmentSubcomponent.class
)
public abstract class DebugMenuFragmentModule_Builder_BindDebugMenuFragment {
  /**
   * The private constructor means the abstract class serves only as a module declaration.
   */
  private DebugMenuFragmentModule_Builder_BindDebugMenuFragment() {}

  /**
   * The ClassKey lets the injector look up this factory by the fragment's runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(DebugMenuFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DebugMenuFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = DebugMenuFragmentModule.class)
  public interface DebugMenuFragmentSubcomponent
      extends AndroidInjector<DebugMenuFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DebugMenuFragment> {}
  }
}
