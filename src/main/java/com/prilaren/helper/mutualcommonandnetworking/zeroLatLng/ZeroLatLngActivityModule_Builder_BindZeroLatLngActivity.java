/*
 * Registers, under the ZeroLatLngActivity class key, the factory of a subcomponent that injects
 * ZeroLatLngActivity using ZeroLatLngActivityModule. Dagger's Android injection finds this map
 * entry by the activity's class when the activity asks to be injected.
 */
package com.prilaren.helper.mutualcommonandnetworking.zeroLatLng;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        ZeroLatLngActivityModule_Builder_BindZeroLatLngActivity.ZeroLatLngActivitySubcomponent
            .class
)
public abstract class ZeroLatLngActivityModule_Builder_BindZeroLatLngActivity {
  private ZeroLatLngActivityModule_Builder_BindZeroLatLngActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ZeroLatLngActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ZeroLatLngActivitySubcomponent.Factory builder);

  @Subcomponent(modules = ZeroLatLngActivityModule.class)
  public interface ZeroLatLngActivitySubcomponent extends AndroidInjector<ZeroLatLngActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ZeroLatLngActivity> {}
  }
}
