/*
 * Lets a RedeemFragment be injected by class lookup: the factory of the subcomponent below, which
 * takes its bindings from RedeemFragmentModule, is put into a map under RedeemFragment.class.
 */
package com.prilaren.experiences.purchased.redeem;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = RedeemFragmentModule_Builder_BindRedeemFragment.RedeemFragmentSubcomponent.class)
public abstract class RedeemFragmentModule_Builder_BindRedeemFragment {
  private RedeemFragmentModule_Builder_BindRedeemFragment() {}

  @Binds
  @IntoMap
  @ClassKey(RedeemFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RedeemFragmentSubcomponent.Factory builder);

  @Subcomponent(
    modules = RedeemFragmentModule.class
  )
  public interface RedeemFragmentSubcomponent extends AndroidInjector<RedeemFragment> {
    /**
     * Adds no methods, so the subcomponent is created only through the create call it inherits
     * from AndroidInjector.Factory.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RedeemFragment> {
    }
  }
}
