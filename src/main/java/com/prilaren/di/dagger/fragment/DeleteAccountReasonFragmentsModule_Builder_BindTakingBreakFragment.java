/*
 * Registers an injector for TakingBreakFragment. The subcomponent factory is put into a
 * class-keyed map under TakingBreakFragment, and its subcomponent installs
 * DeleteAccountReasonFragmentsModule to inject that fragment.
 */
package com.prilaren.di.dagger.fragment;

import com.prilaren.deleteAccount.fragments.TakingBreakFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = DeleteAccountReasonFragmentsModule_Builder_BindTakingBreakFragment.TakingBreakFragmentSubcomponent.class
)
public abstract class DeleteAccountReasonFragmentsModule_Builder_BindTakingBreakFragment {
  /**
   * The private constructor prevents instances of this abstract module.
   */
  private DeleteAccountReasonFragmentsModule_Builder_BindTakingBreakFragment() {
  }

  /**
   * The ClassKey and the subcomponent's type argument name the same fragment, so a lookup by class
   * finds this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(TakingBreakFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TakingBreakFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = DeleteAccountReasonFragmentsModule.class
  )
  public interface TakingBreakFragmentSubcomponent extends AndroidInjector<TakingBreakFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TakingBreakFragment> {}
  }
}
