/*
 * Registers an injector for FreshStartFragment. The subcomponent factory is put into a class-keyed
 * map under FreshStartFragment, and its subcomponent installs DeleteAccountReasonFragmentsModule
 * to inject that fragment.
 */
package com.prilaren.di.dagger.fragment;

import com.prilaren.deleteAccount.fragments.FreshStartFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = DeleteAccountReasonFragmentsModule_Builder_BindFreshStartFragment.FreshStartFragmentSubcomponent.class
)
public abstract class DeleteAccountReasonFragmentsModule_Builder_BindFreshStartFragment {
  /**
   * The private constructor prevents instances of this abstract module.
   */
  private DeleteAccountReasonFragmentsModule_Builder_BindFreshStartFragment() {
  }

  /**
   * The ClassKey and the subcomponent's type argument name the same fragment, so a lookup by class
   * finds this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(FreshStartFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FreshStartFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = DeleteAccountReasonFragmentsModule.class
  )
  public interface FreshStartFragmentSubcomponent extends AndroidInjector<FreshStartFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FreshStartFragment> {}
  }
}
