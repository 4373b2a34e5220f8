/*
 * Dagger module that puts LoginFragmentSubcomponent's factory into the injector map under the
 * LoginFragment class key, so injecting a LoginFragment builds this subcomponent with
 * LoginFragmentModule.
 */
package com.prilaren.helper.mutualcommonandnetworking.login;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = LoginFragmentModule_Builder_BindLoginFragment.LoginFragmentSubcomponent.class)
public abstract class LoginFragmentModule_Builder_BindLoginFragment {
  /**
   * Abstract module that is never instantiated; it only declares bindings.
   */
  private LoginFragmentModule_Builder_BindLoginFragment() {}

  @Binds
  @IntoMap
  @ClassKey(LoginFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = LoginFragmentModule.class)
  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginFragment> {}
  }
}
