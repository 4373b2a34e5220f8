/*
 * Registers AboutYouFragment with dagger.android. The subcomponent factory is bound into a
 * multibound map under the key AboutYouFragment.class, so an injector lookup for that class gets a
 * factory building an AboutYouFragmentSubcomponent configured by AboutYouFragmentModule.
 */
package com.prilaren.editVersion3.aboutYou;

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
   * The private constructor stops instantiation; Dagger only reads the annotations and the
   * abstract binding.
   */
  private AboutYouFragmentModule_Builder_BindAboutYouFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AboutYouFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AboutYouFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = AboutYouFragmentModule.class)
  public interface AboutYouFragmentSubcomponent extends AndroidInjector<AboutYouFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AboutYouFragment> {}
  }
}
