/*
 * Registers the factory of a subcomponent that injects DatesMainFragment using
 * DatesMainFragmentModule, keyed by the DatesMainFragment class, so that an Android injector map
 * can find the right injector from the fragment's class.
 */
package com.prilaren.dates.datessdk.experiences.browse.main;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DatesMainFragmentModule_Builder_BindDatesMainFragment.DatesMainFragmentSubcomponent.class)
public abstract class DatesMainFragmentModule_Builder_BindDatesMainFragment {
  /**
   * The private constructor means this module is never instantiated; only its abstract binding is
   * used.
   */
  private DatesMainFragmentModule_Builder_BindDatesMainFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DatesMainFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DatesMainFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = DatesMainFragmentModule.class)
  public interface DatesMainFragmentSubcomponent extends AndroidInjector<DatesMainFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DatesMainFragment> {}
  }
}
