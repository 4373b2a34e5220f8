/*
 * Registers the reconnect-Instagram dialog fragment with dagger.android. A subcomponent installing
 * ReconnectInstagramDialogFragmentModule is declared here, and its factory is put into the
 * injector map under ReconnectInstagramDialogFragment's class, so injecting that dialog creates
 * the subcomponent around the dialog instance.
 */
package com.prilaren.di.dagger.fragment;

import com.prilaren.library.instagram.ReconnectInstagramDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ReconnectInstagramDialogFragmentModule_Builder_BindReconnectInstagramDialogFragment.ReconnectInstagramDialogFragmentSubcomponent.class
)
public abstract class ReconnectInstagramDialogFragmentModule_Builder_BindReconnectInstagramDialogFragment {
  /**
   * The private constructor blocks instantiation, since the module only carries abstract binding
   * declarations.
   */
  private ReconnectInstagramDialogFragmentModule_Builder_BindReconnectInstagramDialogFragment() {}

  /**
   * The factory parameter is the subcomponent's own factory, exposed in the map under the wildcard
   * injector factory type.
   */
  @Binds
  @IntoMap
  @ClassKey(ReconnectInstagramDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReconnectInstagramDialogFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = ReconnectInstagramDialogFragmentModule.class)
  public interface ReconnectInstagramDialogFragmentSubcomponent extends AndroidInjector<ReconnectInstagramDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReconnectInstagramDialogFragment> {}
  }
}
