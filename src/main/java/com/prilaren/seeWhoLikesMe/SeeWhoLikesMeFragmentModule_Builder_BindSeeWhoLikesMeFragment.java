/*
 * Registers SeeWhoLikesMeFragment with dagger.android. A subcomponent built from
 * SeeWhoLikesMeFragmentModule injects the fragment, and its factory goes into a class-keyed map
 * from which the injector picks the factory by the fragment's class.
 */
package com.prilaren.seeWhoLikesMe;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SeeWhoLikesMeFragmentModule_Builder_BindSeeWhoLikesMeFragment.SeeWhoLikesMeFragmentSubcomponent.class)
public abstract class SeeWhoLikesMeFragmentModule_Builder_BindSeeWhoLikesMeFragment {
  private SeeWhoLikesMeFragmentModule_Builder_BindSeeWhoLikesMeFragment() {}

  /**
   * A second binding under the same class key would be a duplicate map entry and would fail the
   * component build.
   */
  @Binds
  @IntoMap
  @ClassKey(SeeWhoLikesMeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SeeWhoLikesMeFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = SeeWhoLikesMeFragmentModule.class)
  public interface SeeWhoLikesMeFragmentSubcomponent 
      extends AndroidInjector<SeeWhoLikesMeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SeeWhoLikesMeFragment> {}
  }
}
