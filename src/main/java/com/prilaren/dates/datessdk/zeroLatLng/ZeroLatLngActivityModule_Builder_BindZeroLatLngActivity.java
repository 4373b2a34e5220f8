/*
 * Declares a Dagger subcomponent that injects ZeroLatLngActivity using ZeroLatLngActivityModule.
 * It puts that subcomponent's factory into the injector-factory map under the ZeroLatLngActivity
 * class key, so dagger-android can find the factory when the activity is injected.
 */
package com.prilaren.dates.datessdk.zeroLatLng;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ZeroLatLngActivityModule_Builder_BindZeroLatLngActivity.ZeroLatLngActivitySubcomponent.class
)
public abstract class ZeroLatLngActivityModule_Builder_BindZeroLatLngActivity {
  /**
   * The private constructor keeps this holder from being instantiated, because Dagger only reads
   * its annotations.
   */
  private ZeroLatLngActivityModule_Builder_BindZeroLatLngActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ZeroLatLngActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ZeroLatLngActivitySubcomponent.Factory builder);

  @Subcomponent(modules = ZeroLatLngActivityModule.class)
  public interface ZeroLatLngActivitySubcomponent extends AndroidInjector<ZeroLatLngActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ZeroLatLngActivity> {
    }
  }
}
