/*
 * Registers OnboardingEditTextFragment with Dagger's Android injection map. The module declares a
 * subcomponent and binds that subcomponent's factory into a map keyed by the fragment class. When
 * the fragment is injected, a subcomponent using OnboardingEditTextFragmentModule can be created
 * for it.
 */
package com.prilaren.newOnboardingV2.editText;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = OnboardingEditTextFragmentModule_Builder_BindOnboardingEditTextFragment.OnboardingEditTextFragmentSubcomponent.class)
public abstract class OnboardingEditTextFragmentModule_Builder_BindOnboardingEditTextFragment {
  /**
   * The private constructor blocks outside instantiation; the module is used only for its
   * annotations and abstract bindings.
   */
  private OnboardingEditTextFragmentModule_Builder_BindOnboardingEditTextFragment() {}

  @Binds
  @IntoMap
  @ClassKey(OnboardingEditTextFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnboardingEditTextFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = OnboardingEditTextFragmentModule.class)
  public interface OnboardingEditTextFragmentSubcomponent extends AndroidInjector<OnboardingEditTextFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<OnboardingEditTextFragment> {}
  }
}
