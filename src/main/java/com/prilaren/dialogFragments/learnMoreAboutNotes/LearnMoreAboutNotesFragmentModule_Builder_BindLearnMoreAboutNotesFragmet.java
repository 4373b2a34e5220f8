/*
 * Declares a Dagger subcomponent for LearnMoreAboutNotesDialogFragment and binds its factory into
 * the multibound AndroidInjector factory map under the fragment's class key. dagger.android looks
 * up that entry to inject the fragment.
 */
package com.prilaren.dialogFragments.learnMoreAboutNotes;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = LearnMoreAboutNotesFragmentModule_Builder_BindLearnMoreAboutNotesFragmet.LearnMoreAboutNotesDialogFragmentSubcomponent.class
)
public abstract class LearnMoreAboutNotesFragmentModule_Builder_BindLearnMoreAboutNotesFragmet {
  /**
   * Only abstract bindings live here, so the class is never instantiated.
   */
  private LearnMoreAboutNotesFragmentModule_Builder_BindLearnMoreAboutNotesFragmet() {}

  @Binds
  @IntoMap
  @ClassKey(LearnMoreAboutNotesDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LearnMoreAboutNotesDialogFragmentSubcomponent.Factory builder);

  /**
   * Installing LearnMoreAboutNotesFragmentModule here keeps its bindings inside the injector made
   * for one notes fragment.
   */
  @Subcomponent(
    modules = {
      LearnMoreAboutNotesFragmentModule.class
    }
  )
  public interface LearnMoreAboutNotesDialogFragmentSubcomponent extends AndroidInjector<LearnMoreAboutNotesDialogFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<LearnMoreAboutNotesDialogFragment> {}
  }
}
