/*
 * Registers DoubleThumbedSliderFragment for per-fragment injection. It declares a subcomponent
 * that installs DoubleThumbedSliderFragmentModule and binds that subcomponent's factory into a map
 * keyed by the fragment class.
 */
package com.prilaren.preferences.dataCollection.doubleThumbedSlider;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DoubleThumbedSliderFragmentModule_Builder_BindDoubleThumbedSliderFragment.DoubleThumbedSliderFragmentSubcomponent.class)
public abstract class DoubleThumbedSliderFragmentModule_Builder_BindDoubleThumbedSliderFragment {
  /**
   * Keyed by the fragment's class, so the injector for that fragment is found from its runtime
   * type.
   */
  @Binds
  @IntoMap
  @ClassKey(DoubleThumbedSliderFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DoubleThumbedSliderFragmentSubcomponent.Factory builder);

  /**
   * Each fragment injection gets this subcomponent, so the bindings from the module belong to that
   * one fragment.
   */
  @Subcomponent(modules = {
      DoubleThumbedSliderFragmentModule.class
  })
  public interface DoubleThumbedSliderFragmentSubcomponent extends AndroidInjector<DoubleThumbedSliderFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DoubleThumbedSliderFragment> {
    }
  }

  /**
   * Private and empty, so the class cannot be instantiated.
   */
  private DoubleThumbedSliderFragmentModule_Builder_BindDoubleThumbedSliderFragment() {
  }
}
