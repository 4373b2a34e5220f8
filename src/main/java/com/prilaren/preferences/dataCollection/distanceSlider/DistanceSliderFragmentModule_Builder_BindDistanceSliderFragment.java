/*
 * Registers DistanceSliderFragment for per-fragment injection: a subcomponent built from
 * DistanceSliderFragmentModule injects each fragment, and its factory goes into a map keyed by the
 * fragment class.
 */
package com.prilaren.preferences.dataCollection.distanceSlider;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DistanceSliderFragmentModule_Builder_BindDistanceSliderFragment.DistanceSliderFragmentSubcomponent.class)
public abstract class DistanceSliderFragmentModule_Builder_BindDistanceSliderFragment {
  /**
   * The ClassKey lets an injector be looked up from a fragment's runtime class; a second binding
   * under the same key would clash.
   */
  @Binds
  @IntoMap
  @ClassKey(DistanceSliderFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DistanceSliderFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = {
      DistanceSliderFragmentModule.class
  })
  public interface DistanceSliderFragmentSubcomponent extends AndroidInjector<DistanceSliderFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DistanceSliderFragment> {
    }
  }

  /**
   * Private and empty, so the class only carries its bindings and cannot be instantiated.
   */
  private DistanceSliderFragmentModule_Builder_BindDistanceSliderFragment() {
  }
}
