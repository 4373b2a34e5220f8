/*
 * Registers how ZeroLatLngActivity gets injected. The nested subcomponent, configured by
 * ZeroLatLngActivityModule, becomes a child of any component that includes this module. Its
 * Factory is bound into a map keyed by the ZeroLatLngActivity class, and that map entry creates a
 * subcomponent for each activity instance being injected.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.ui.ZeroLatLngActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ZeroLatLngActivityModule_Builder_BindZeroLatLngActivity.ZeroLatLngActivitySubcomponent.class)
public abstract class ZeroLatLngActivityModule_Builder_BindZeroLatLngActivity {
  /**
   * A private constructor on an abstract class keeps it a holder of declarations only.
   */
  private ZeroLatLngActivityModule_Builder_BindZeroLatLngActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ZeroLatLngActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ZeroLatLngActivitySubcomponent.Factory builder);

  @Subcomponent(modules = ZeroLatLngActivityModule.class)
  public interface ZeroLatLngActivitySubcomponent extends
      AndroidInjector<ZeroLatLngActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ZeroLatLngActivity> {
    }
  }
}
