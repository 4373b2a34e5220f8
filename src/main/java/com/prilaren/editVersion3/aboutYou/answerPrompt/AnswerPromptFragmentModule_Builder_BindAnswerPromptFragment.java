/*
 * Registers, in a map keyed by the AnswerPromptFragment class, the factory for a Dagger Android
 * subcomponent. An AnswerPromptFragment instance can then find its own injector, which takes its
 * bindings from AnswerPromptFragmentModule.
 */
package com.prilaren.editVersion3.aboutYou.answerPrompt;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AnswerPromptFragmentModule_Builder_BindAnswerPromptFragment.AnswerPromptFragmentSubcomponent.class)
public abstract class AnswerPromptFragmentModule_Builder_BindAnswerPromptFragment {
   private AnswerPromptFragmentModule_Builder_BindAnswerPromptFragment() {}

   /**
    * Puts the subcomponent factory into the class-keyed multibinding map. Dagger rejects the graph
    * if two entries use the same class key.
    */
   @Binds
   @IntoMap
   @ClassKey(AnswerPromptFragment.class)
   abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AnswerPromptFragmentSubcomponent.Factory builder);

   @Subcomponent(
     modules = AnswerPromptFragmentModule.class
   )
   public interface AnswerPromptFragmentSubcomponent extends AndroidInjector<AnswerPromptFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<AnswerPromptFragment> {
      }
   }
}
