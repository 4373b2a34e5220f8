/*
 * Registers an injector for MetSomeoneFragment. The subcomponent factory is put into a class-keyed
 * map under MetSomeoneFragment, and its subcomponent installs DeleteAccountReasonFragmentsModule
 * to inject that fragment.
 */
package com.prilaren.di.dagger.fragment;

import com.prilaren.deleteAccount.fragments.MetSomeoneFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = DeleteAccountReasonFragmentsModule_Builder_BindMetSomeoneFragment.MetSomeoneFragmentSubcomponent.class
)
public abstract class DeleteAccountReasonFragmentsModule_Builder_BindMetSomeoneFragment {
  /**
   * The private constructor prevents instances of this abstract module.
   */
  private DeleteAccountReasonFragmentsModule_Builder_BindMetSomeoneFragment() {
  }

  /**
   * The ClassKey and the subcomponent's type argument name the same fragment, so a lookup by class
   * finds this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(MetSomeoneFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MetSomeoneFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = DeleteAccountReasonFragmentsModule.class
  )
  public interface MetSomeoneFragmentSubcomponent extends AndroidInjector<MetSomeoneFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MetSomeoneFragment> {}
  }
}
