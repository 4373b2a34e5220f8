/*
 * Puts into a map, keyed by the AccountFragment class, the factory of a subcomponent that injects
 * AccountFragment using AccountFragmentModule. The private constructor blocks instances. The
 * abstract bind method only declares that the subcomponent's Factory serves as the
 * AndroidInjector.Factory entry for that key.
 */
package com.prilaren.account;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AccountFragmentModule_Builder_BindSettingsFragment.AccountFragmentSubcomponent.class
)
public abstract class AccountFragmentModule_Builder_BindSettingsFragment {
  private AccountFragmentModule_Builder_BindSettingsFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(AccountFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = AccountFragmentModule.class)
  public interface AccountFragmentSubcomponent extends AndroidInjector<AccountFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountFragment> {
    }
  }
}
