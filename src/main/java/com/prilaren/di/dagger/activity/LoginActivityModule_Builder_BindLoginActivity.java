/*
 * Registers a Dagger subcomponent for LoginActivity and adds its factory to the AndroidInjector
 * map through a @Binds method. The class is abstract and has a private constructor, so Dagger only
 * reads its annotations.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.login.LoginActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Makes LoginActivity injectable through AndroidInjector. The factory is stored under
 * LoginActivity.class, and the subcomponent is built from LoginActivityModule.
 */
@dagger.Module(
  subcomponents = LoginActivityModule_Builder_BindLoginActivity.LoginActivitySubcomponent.class
)
public abstract class LoginActivityModule_Builder_BindLoginActivity {
  private LoginActivityModule_Builder_BindLoginActivity() {}

  /**
   * The Factory parameter is the map value that Dagger stores.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginActivitySubcomponent.Factory builder);

  /**
   * Each LoginActivity injection gets a subcomponent that carries LoginActivityModule's bindings.
   */
  @Subcomponent(modules = LoginActivityModule.class)
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginActivity> {}
  }
}
