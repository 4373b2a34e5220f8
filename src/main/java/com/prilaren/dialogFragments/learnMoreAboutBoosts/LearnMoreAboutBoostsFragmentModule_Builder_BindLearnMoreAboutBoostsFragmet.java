/*
 * Registers a Dagger subcomponent for LearnMoreAboutBoostsDialogFragment and binds its factory
 * into the map of AndroidInjector factories, keyed by the fragment class. That key lets
 * dagger.android find the right injector when the fragment asks to be injected.
 */
package com.prilaren.dialogFragments.learnMoreAboutBoosts;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = LearnMoreAboutBoostsFragmentModule_Builder_BindLearnMoreAboutBoostsFragmet.LearnMoreAboutBoostsDialogFragmentSubcomponent.class
)
public abstract class LearnMoreAboutBoostsFragmentModule_Builder_BindLearnMoreAboutBoostsFragmet {
  /**
   * The module holds only abstract bindings and is never instantiated.
   */
  private LearnMoreAboutBoostsFragmentModule_Builder_BindLearnMoreAboutBoostsFragmet() {}

  @Binds
  @IntoMap
  @ClassKey(LearnMoreAboutBoostsDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LearnMoreAboutBoostsDialogFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent installs LearnMoreAboutBoostsFragmentModule, so that module's bindings are
   * visible only inside the injector built for this fragment type.
   */
  @Subcomponent(
    modules = {
      LearnMoreAboutBoostsFragmentModule.class
    }
  )
  public interface LearnMoreAboutBoostsDialogFragmentSubcomponent extends AndroidInjector<LearnMoreAboutBoostsDialogFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<LearnMoreAboutBoostsDialogFragment> {}
  }
}
