/*
 * Declares how a FreeTrialActivity gets injected: a subcomponent built from
 * FreeTrialActivityModule, whose factory goes into a map of injector factories keyed by class. The
 * private constructor blocks instantiation, since the class holds only binding declarations.
 */
package com.prilaren.freeTrial;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FreeTrialActivityModule_Builder_BindFreeTrialActivity.FreeTrialActivitySubcomponent.class)
public abstract class FreeTrialActivityModule_Builder_BindFreeTrialActivity {
  private FreeTrialActivityModule_Builder_BindFreeTrialActivity() {
  }

  /**
   * The key is FreeTrialActivity.class, so a lookup by that class finds this subcomponent's
   * factory.
   */
  @Binds
  @IntoMap
  @ClassKey(FreeTrialActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FreeTrialActivitySubcomponent.Factory builder);

  @Subcomponent(modules = { FreeTrialActivityModule.class })
  public interface FreeTrialActivitySubcomponent extends AndroidInjector<FreeTrialActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FreeTrialActivity> {
    }
  }
}
