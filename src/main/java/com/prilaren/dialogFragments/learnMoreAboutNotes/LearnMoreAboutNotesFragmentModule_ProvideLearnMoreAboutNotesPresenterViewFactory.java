/*
 * Produces LearnMoreAboutNotesPresenter.View by handing the current
 * LearnMoreAboutNotesDialogFragment to LearnMoreAboutNotesFragmentModule. get() obtains the
 * fragment from its provider and calls the static method. Code holding a module and fragment can
 * call that method without a provider.
 */
package com.prilaren.dialogFragments.learnMoreAboutNotes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LearnMoreAboutNotesFragmentModule_ProvideLearnMoreAboutNotesPresenterViewFactory implements Factory<LearnMoreAboutNotesPresenter.View> {
  private final LearnMoreAboutNotesFragmentModule module;

  private final Provider<LearnMoreAboutNotesDialogFragment> fragmentProvider;

  public LearnMoreAboutNotesFragmentModule_ProvideLearnMoreAboutNotesPresenterViewFactory(
      LearnMoreAboutNotesFragmentModule module,
      Provider<LearnMoreAboutNotesDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LearnMoreAboutNotesPresenter.View get() {
    // A new fragment lookup and module call happen on each get(), with nothing cached.
    return provideLearnMoreAboutNotesPresenterView(module, fragmentProvider.get());
  }

  public static LearnMoreAboutNotesFragmentModule_ProvideLearnMoreAboutNotesPresenterViewFactory create(
      LearnMoreAboutNotesFragmentModule module,
      Provider<LearnMoreAboutNotesDialogFragment> fragmentProvider) {
    return new LearnMoreAboutNotesFragmentModule_ProvideLearnMoreAboutNotesPresenterViewFactory(module, fragmentProvider);
  }

  public static LearnMoreAboutNotesPresenter.View provideLearnMoreAboutNotesPresenterView(
      LearnMoreAboutNotesFragmentModule instance,
      LearnMoreAboutNotesDialogFragment fragment) {
    // If the module returns null, checkNotNullFromProvides throws here instead of passing a null
    // View on.
    return Preconditions.checkNotNullFromProvides(instance.provideLearnMoreAboutNotesPresenterView(fragment));
  }
}
