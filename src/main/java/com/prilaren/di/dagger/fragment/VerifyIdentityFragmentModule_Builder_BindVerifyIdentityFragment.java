/*
 * Registers the verify-identity fragment with dagger.android. A subcomponent installing
 * VerifyIdentityFragmentModule is declared, and its factory is bound into the injector map under
 * VerifyIdentityFragment's class, so injecting that fragment creates the subcomponent with the
 * instance.
 */
package com.prilaren.di.dagger.fragment;

import com.prilaren.editVersion3.verifyIdentity.VerifyIdentityFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = VerifyIdentityFragmentModule_Builder_BindVerifyIdentityFragment.VerifyIdentityFragmentSubcomponent.class
)
public abstract class VerifyIdentityFragmentModule_Builder_BindVerifyIdentityFragment {
  /**
   * Prevents instantiation, since the class only holds abstract binding declarations.
   */
  private VerifyIdentityFragmentModule_Builder_BindVerifyIdentityFragment() {}

  /**
   * Without this entry, injecting a VerifyIdentityFragment fails because no factory is found for
   * its class.
   */
  @Binds
  @IntoMap
  @ClassKey(VerifyIdentityFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VerifyIdentityFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = VerifyIdentityFragmentModule.class)
  public interface VerifyIdentityFragmentSubcomponent extends AndroidInjector<VerifyIdentityFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VerifyIdentityFragment> {}
  }
}
