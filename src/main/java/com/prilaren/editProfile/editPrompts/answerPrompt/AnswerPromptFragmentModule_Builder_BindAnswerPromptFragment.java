/*
 * Registers a Dagger Android subcomponent for AnswerPromptFragment and binds its factory into a
 * multibound map keyed by the fragment class. When the fragment is injected, its factory is looked
 * up by class and builds a subcomponent carrying AnswerPromptFragmentModule's bindings.
 */
package com.prilaren.editProfile.editPrompts.answerPrompt;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is generated code. Do not modify!
 */
@dagger.Module(subcomponents =
        AnswerPromptFragmentModule_Builder_BindAnswerPromptFragment.AnswerPromptFragmentSubcomponent.class)
public abstract class AnswerPromptFragmentModule_Builder_BindAnswerPromptFragment {
  private AnswerPromptFragmentModule_Builder_BindAnswerPromptFragment() {}

  /**
   * The abstract method has no body; Dagger reads only its signature to add the map entry.
   */
  @Binds
  @IntoMap
  @ClassKey(AnswerPromptFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AnswerPromptFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = {
      AnswerPromptFragmentModule.class,
  })
  public interface AnswerPromptFragmentSubcomponent extends AndroidInjector<AnswerPromptFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AnswerPromptFragment> {}
  }
}
