/*
 * Registers GetEmailDialogFragment for dagger.android injection. A subcomponent that injects the
 * dialog fragment is declared here, and its factory is bound into the injector factory map under
 * GetEmailDialogFragment.class.
 */
package com.prilaren.di.dagger.fragment;

import com.prilaren.dialogFragments.getEmail.GetEmailDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module binds {@link GetEmailDialogFragment}
 */
@dagger.Module(
    subcomponents = GetEmailDialogFragmentModule_Builder_BindGetEmailDialogFragment.GetEmailDialogFragmentSubcomponent.class)
public abstract class GetEmailDialogFragmentModule_Builder_BindGetEmailDialogFragment {
  private GetEmailDialogFragmentModule_Builder_BindGetEmailDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(GetEmailDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetEmailDialogFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent installs GetEmailDialogFragmentModule, so that module's bindings are
   * available when a GetEmailDialogFragment is injected.
   */
  @Subcomponent(modules = GetEmailDialogFragmentModule.class)
  public interface GetEmailDialogFragmentSubcomponent extends AndroidInjector<GetEmailDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetEmailDialogFragment> {}
  }
}
