/*
 * Registers an injector for NotFindingAnyoneFragment. The subcomponent factory is put into a
 * class-keyed map under NotFindingAnyoneFragment, and its subcomponent installs
 * DeleteAccountReasonFragmentsModule to inject that fragment.
 */
package com.prilaren.di.dagger.fragment;

import com.prilaren.deleteAccount.fragments.NotFindingAnyoneFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = DeleteAccountReasonFragmentsModule_Builder_BindNotFindingAnyOneFragment.NotFindingAnyoneFragmentSubcomponent.class
)
public abstract class DeleteAccountReasonFragmentsModule_Builder_BindNotFindingAnyOneFragment {
  /**
   * The private constructor prevents instances of this abstract module.
   */
  private DeleteAccountReasonFragmentsModule_Builder_BindNotFindingAnyOneFragment() {
  }

  /**
   * The ClassKey and the subcomponent's type argument both name NotFindingAnyoneFragment, so a
   * lookup by that class finds this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(NotFindingAnyoneFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotFindingAnyoneFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = DeleteAccountReasonFragmentsModule.class
  )
  public interface NotFindingAnyoneFragmentSubcomponent extends AndroidInjector<NotFindingAnyoneFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotFindingAnyoneFragment> {}
  }
}
