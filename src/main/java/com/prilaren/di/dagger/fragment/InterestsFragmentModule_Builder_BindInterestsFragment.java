/*
 * Registers the interests fragment with dagger.android: the module declares a subcomponent that
 * installs InterestsFragmentModule and binds that subcomponent's factory into a map keyed by
 * InterestsFragment's class, so injection of that fragment creates the subcomponent with the
 * instance.
 */
package com.prilaren.di.dagger.fragment;

import com.prilaren.editVersion3.interests.InterestsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = InterestsFragmentModule_Builder_BindInterestsFragment.InterestsFragmentSubcomponent.class
)
public abstract class InterestsFragmentModule_Builder_BindInterestsFragment {
  private InterestsFragmentModule_Builder_BindInterestsFragment() {}

  /**
   * Without this map entry no injector factory exists for InterestsFragment, and injecting one
   * fails at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(InterestsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InterestsFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = InterestsFragmentModule.class)
  public interface InterestsFragmentSubcomponent extends AndroidInjector<InterestsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InterestsFragment> {}
  }
}
