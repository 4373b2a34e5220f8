/*
 * Registers injection for DeleteAccountFinalScreenActivity. It declares a subcomponent that
 * installs DeleteAccountFinalScreenModule, and it adds the subcomponent's factory to the
 * dagger.android injector map under DeleteAccountFinalScreenActivity.class. A lookup for that
 * activity class therefore creates this subcomponent and injects the activity with the module's
 * bindings.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.deleteAccount.finalScreen.DeleteAccountFinalScreenActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = DeleteAccountFinalScreenModule_Builder_BindDeleteAccountFinalScreenActivity.DeleteAccountFinalScreenActivitySubcomponent.class
)
public abstract class DeleteAccountFinalScreenModule_Builder_BindDeleteAccountFinalScreenActivity {
  private DeleteAccountFinalScreenModule_Builder_BindDeleteAccountFinalScreenActivity() {}

  /**
   * This binds the subcomponent factory as the map value for
   * DeleteAccountFinalScreenActivity.class. A second binding with the same key would conflict when
   * the graph is built.
   */
  @Binds
  @IntoMap
  @ClassKey(DeleteAccountFinalScreenActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeleteAccountFinalScreenActivitySubcomponent.Factory builder);

  @Subcomponent(modules = DeleteAccountFinalScreenModule.class)
  public interface DeleteAccountFinalScreenActivitySubcomponent extends AndroidInjector<DeleteAccountFinalScreenActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeleteAccountFinalScreenActivity> {}
  }
}
