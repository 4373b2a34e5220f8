/*
 * Hooks TagViewActivity into dagger.android injection. The nested subcomponent, configured by
 * TagViewActivityModule, is declared as a child of any component that includes this module. Its
 * Factory is bound into a map keyed by the TagViewActivity class, which is used to create a
 * subcomponent for each injected activity instance.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.edit.TagViewActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = TagViewActivityModule_Builder_BindTagViewActivity.TagViewActivitySubcomponent.class)
public abstract class TagViewActivityModule_Builder_BindTagViewActivity {
  /**
   * The constructor is private and the class is abstract, so no instance is ever made.
   */
  private TagViewActivityModule_Builder_BindTagViewActivity() {}

  @Binds
  @IntoMap
  @ClassKey(TagViewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TagViewActivitySubcomponent.Factory builder);

  @Subcomponent(modules = TagViewActivityModule.class)
  public interface TagViewActivitySubcomponent extends
      AndroidInjector<TagViewActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TagViewActivity> {
    }
  }
}
