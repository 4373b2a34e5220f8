/*
 * Registers the birthdate fragment with dagger.android. The module declares a subcomponent that
 * installs BirthdateFragmentModule and adds that subcomponent's factory to a map keyed by
 * BirthdateFragment's class, so injecting such a fragment builds the subcomponent around that
 * instance.
 */
package com.prilaren.di.dagger.fragment;

import com.prilaren.newOnboardingV2.birthdate.BirthdateFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = BirthdateFragmentModule_Builder_BindBirthdateFragment.BirthdateFragmentSubcomponent.class
)
public abstract class BirthdateFragmentModule_Builder_BindBirthdateFragment {
  private BirthdateFragmentModule_Builder_BindBirthdateFragment() {}

  /**
   * The class key is how the dispatching injector finds this factory; without the entry, injecting
   * a BirthdateFragment fails because no factory is registered for its class.
   */
  @Binds
  @IntoMap
  @ClassKey(BirthdateFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BirthdateFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = BirthdateFragmentModule.class)
  public interface BirthdateFragmentSubcomponent extends AndroidInjector<BirthdateFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BirthdateFragment> {}
  }
}
