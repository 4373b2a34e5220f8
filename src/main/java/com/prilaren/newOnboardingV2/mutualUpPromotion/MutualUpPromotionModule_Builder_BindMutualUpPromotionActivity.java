/*
 * Registers MutualUpPromotionActivity for Android injection by putting its subcomponent factory
 * into a map keyed by the activity class; that subcomponent installs MutualUpPromotionModule, so
 * the activity's injector can resolve the bindings the module provides.
 */
package com.prilaren.newOnboardingV2.mutualUpPromotion;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MutualUpPromotionModule_Builder_BindMutualUpPromotionActivity.MutualUpPromotionActivitySubcomponent.class)
public abstract class MutualUpPromotionModule_Builder_BindMutualUpPromotionActivity {
  /**
   * The private constructor blocks instantiation; only the annotations on this class are read.
   */
  private MutualUpPromotionModule_Builder_BindMutualUpPromotionActivity() {}

  /**
   * The class key makes this factory the entry used for MutualUpPromotionActivity, and a second
   * map binding with the same key would clash.
   */
  @Binds
  @IntoMap
  @ClassKey(MutualUpPromotionActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MutualUpPromotionActivitySubcomponent.Factory builder);

  @Subcomponent(modules = MutualUpPromotionModule.class)
  public interface MutualUpPromotionActivitySubcomponent extends AndroidInjector<MutualUpPromotionActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MutualUpPromotionActivity> {}
  }
}
