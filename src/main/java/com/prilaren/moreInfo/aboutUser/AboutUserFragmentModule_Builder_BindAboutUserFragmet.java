/*
 * Registers AboutUserFragment for Dagger's Android injection. The abstract binding adds the
 * subcomponent's Factory to a map keyed by the fragment class, and that subcomponent, built with
 * AboutUserFragmentModule, injects the fragment.
 */
package com.prilaren.moreInfo.aboutUser;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AboutUserFragmentModule_Builder_BindAboutUserFragmet.AboutUserFragmentSubcomponent.class
)
public abstract class AboutUserFragmentModule_Builder_BindAboutUserFragmet {
  /**
   * The constructor is private because the module is used only through its annotations and is
   * never instantiated.
   */
  private AboutUserFragmentModule_Builder_BindAboutUserFragmet() {
  }

  @Binds
  @IntoMap
  @ClassKey(AboutUserFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AboutUserFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = AboutUserFragmentModule.class
  )
  public interface AboutUserFragmentSubcomponent extends AndroidInjector<AboutUserFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AboutUserFragment> {
    }
  }
}
