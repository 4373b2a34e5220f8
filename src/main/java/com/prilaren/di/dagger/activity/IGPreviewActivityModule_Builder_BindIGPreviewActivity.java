/*
 * Creates a dagger.android subcomponent for IGPreviewActivity and registers its factory under that
 * class. The subcomponent installs IGPreviewActivityModule, and its bindings apply only while that
 * activity is injected.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.moreInfo.instagram.IGPreviewActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = IGPreviewActivityModule_Builder_BindIGPreviewActivity.IGPreviewActivitySubcomponent.class)
public abstract class IGPreviewActivityModule_Builder_BindIGPreviewActivity {
  private IGPreviewActivityModule_Builder_BindIGPreviewActivity() {}

  /**
   * A second entry keyed by IGPreviewActivity would clash with this one, so this is its only
   * factory.
   */
  @Binds
  @IntoMap
  @ClassKey(IGPreviewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IGPreviewActivitySubcomponent.Factory builder);

  @Subcomponent(modules = IGPreviewActivityModule.class)
  public interface IGPreviewActivitySubcomponent
      extends AndroidInjector<IGPreviewActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IGPreviewActivity> {}
  }
}
