/*
 * Adds a subcomponent factory to the map of AndroidInjector factories under the
 * EditPromptsFragment class key. This lets an EditPromptsFragment be injected by looking up its
 * class, using the bindings in EditPromptsFragmentModule.
 */
package com.prilaren.editProfile.editPrompts;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = EditPromptsFragmentModule_Builder_BindAboutYouFragment.EditPromptsFragmentSubcomponent.class
)
public abstract class EditPromptsFragmentModule_Builder_BindAboutYouFragment {
  /**
   * The private constructor means the class is never instantiated; it only carries bindings.
   */
  private EditPromptsFragmentModule_Builder_BindAboutYouFragment() {}

  @Binds
  @IntoMap
  @ClassKey(EditPromptsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditPromptsFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = EditPromptsFragmentModule.class)
  public interface EditPromptsFragmentSubcomponent extends AndroidInjector<EditPromptsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditPromptsFragment> {}
  }
}
