/*
 * Registers PushNotificationFragment for Android injection: the fragment's subcomponent factory is
 * put into a map keyed by the fragment class, and that subcomponent installs
 * PushNotificationFragmentModule so the fragment's injector can resolve the module's bindings.
 */
package com.prilaren.newOnboardingV2.pushNotification;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PushNotificationFragmentModule_Builder_BindPushNotificationFragment.PushNotificationFragmentSubcomponent.class)
public abstract class PushNotificationFragmentModule_Builder_BindPushNotificationFragment {
  /**
   * The private constructor blocks instantiation; only the annotations are read.
   */
  private PushNotificationFragmentModule_Builder_BindPushNotificationFragment() {}

  /**
   * Keyed by PushNotificationFragment.class, so injecting that fragment looks up exactly this
   * factory.
   */
  @Binds
  @IntoMap
  @ClassKey(PushNotificationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PushNotificationFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = PushNotificationFragmentModule.class)
  public interface PushNotificationFragmentSubcomponent extends AndroidInjector<PushNotificationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PushNotificationFragment> {}
  }
}
