/*
 * Dagger module that registers a subcomponent for DoubleThumbedSliderFragment, whose object graph
 * is built from DoubleThumbedSliderFragmentModule. Its one binding puts the subcomponent's factory
 * into a map keyed by the fragment class, and dagger.android looks in that map to inject a
 * fragment instance.
 */
package com.prilaren.filters.dataCollection.doubleThumbedSlider;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = DoubleThumbedSliderFragmentModule_Builder_BindDoubleThumbedSliderFragment.DoubleThumbedSliderFragmentSubcomponent.class
)
public abstract class DoubleThumbedSliderFragmentModule_Builder_BindDoubleThumbedSliderFragment {
  private DoubleThumbedSliderFragmentModule_Builder_BindDoubleThumbedSliderFragment() {
  }

  /**
   * Binds the factory itself as the map value under DoubleThumbedSliderFragment.class. A second
   * binding with the same class key would be a duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(DoubleThumbedSliderFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DoubleThumbedSliderFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = DoubleThumbedSliderFragmentModule.class)
  public interface DoubleThumbedSliderFragmentSubcomponent extends AndroidInjector<DoubleThumbedSliderFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DoubleThumbedSliderFragment> {
    }
  }
}
