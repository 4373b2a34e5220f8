/*
 * Creates a dagger.android subcomponent for FireBaseAuthActivity and files its factory under that
 * class. The subcomponent installs FirebaseAuthActivityModule, whose bindings are available only
 * while that activity is being injected.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.login.FireBaseAuthActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FirebaseAuthActivityModule_Builder_BindFirebaseAuthActivity.FireBaseAuthActivitySubcomponent.class)
public abstract class FirebaseAuthActivityModule_Builder_BindFirebaseAuthActivity {
  private FirebaseAuthActivityModule_Builder_BindFirebaseAuthActivity() {}

  /**
   * The map key is the activity class, so at most one factory can be bound for
   * FireBaseAuthActivity.
   */
  @Binds
  @IntoMap
  @ClassKey(FireBaseAuthActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FireBaseAuthActivitySubcomponent.Factory builder);

  @Subcomponent(modules = FirebaseAuthActivityModule.class)
  public interface FireBaseAuthActivitySubcomponent
      extends AndroidInjector<FireBaseAuthActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FireBaseAuthActivity> {}
  }
}
