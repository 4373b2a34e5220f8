/*
 * Registers an injector for AboutYouFragment. The subcomponent factory is bound into a map keyed
 * by the fragment class, and the subcomponent built from it installs AboutYouFragmentModule to
 * inject that fragment's members.
 */
package com.prilaren.di.dagger.fragment;

import com.prilaren.editVersion3.aboutYou.AboutYouFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AboutYouFragmentModule_Builder_BindAboutYouFragment.AboutYouFragmentSubcomponent.class
)
public abstract class AboutYouFragmentModule_Builder_BindAboutYouFragment {
  /**
   * The private constructor keeps this abstract module from being instantiated.
   */
  private AboutYouFragmentModule_Builder_BindAboutYouFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AboutYouFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AboutYouFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = AboutYouFragmentModule.class
  )
  public interface AboutYouFragmentSubcomponent extends AndroidInjector<AboutYouFragment> {
    /**
     * Takes the fragment instance and returns the injector for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AboutYouFragment> {
    }
  }
}
