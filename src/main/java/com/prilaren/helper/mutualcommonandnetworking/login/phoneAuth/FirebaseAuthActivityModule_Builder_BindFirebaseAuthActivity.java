/*
 * Registers FireBaseAuthActivity with Dagger's Android injection map. The @Binds method adds the
 * subcomponent's factory to a map keyed by the activity class. A subcomponent built from that
 * factory then uses FirebaseAuthActivityModule when it injects an activity.
 */
package com.prilaren.helper.mutualcommonandnetworking.login.phoneAuth;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        FirebaseAuthActivityModule_Builder_BindFirebaseAuthActivity.FireBaseAuthActivitySubcomponent
            .class
)
public abstract class FirebaseAuthActivityModule_Builder_BindFirebaseAuthActivity {
  /**
   * The private constructor keeps the module from being instantiated, since it holds only abstract
   * bindings and a nested subcomponent.
   */
  private FirebaseAuthActivityModule_Builder_BindFirebaseAuthActivity() {}

  @Binds
  @IntoMap
  @ClassKey(FireBaseAuthActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FireBaseAuthActivitySubcomponent.Factory builder);

  @Subcomponent(modules = FirebaseAuthActivityModule.class)
  public interface FireBaseAuthActivitySubcomponent extends AndroidInjector<FireBaseAuthActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<FireBaseAuthActivity> {}
  }
}
