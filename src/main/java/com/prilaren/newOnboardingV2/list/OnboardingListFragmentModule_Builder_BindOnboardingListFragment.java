/*
 * Registers how OnboardingListFragment is injected through the Android injector map. The abstract
 * binding puts the subcomponent's Factory into a map keyed by the OnboardingListFragment class. A
 * lookup by that class finds the factory that creates an OnboardingListFragmentSubcomponent, and
 * that subcomponent's object graph comes from OnboardingListFragmentModule.
 */
package com.prilaren.newOnboardingV2.list;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OnboardingListFragmentModule_Builder_BindOnboardingListFragment.OnboardingListFragmentSubcomponent.class)
public abstract class OnboardingListFragmentModule_Builder_BindOnboardingListFragment {
  private OnboardingListFragmentModule_Builder_BindOnboardingListFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(OnboardingListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OnboardingListFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = OnboardingListFragmentModule.class)
  public interface OnboardingListFragmentSubcomponent extends AndroidInjector<OnboardingListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnboardingListFragment> {
    }
  }
}
