/*
 * Produces an EditPromptAdapter.Fragment by calling
 * AboutYouFragmentModule.provideAboutYouEditPromptAdapterView with the AboutYouFragment obtained
 * from its provider. The factory stores the module and the provider and calls the module again on
 * every get(). The static helper lets callers pass a fragment directly and turns a null module
 * result into an exception.
 */
package com.prilaren.editVersion3.aboutYou;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutYouFragmentModule_ProvideAboutYouEditPromptAdapterViewFactory implements Factory<EditPromptAdapter.Fragment> {
  private final AboutYouFragmentModule module;

  private final Provider<AboutYouFragment> fragmentProvider;

  public AboutYouFragmentModule_ProvideAboutYouEditPromptAdapterViewFactory(
      AboutYouFragmentModule module, Provider<AboutYouFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public EditPromptAdapter.Fragment get() {
    return provideAboutYouEditPromptAdapterView(module, fragmentProvider.get());
  }

  public static AboutYouFragmentModule_ProvideAboutYouEditPromptAdapterViewFactory create(
      AboutYouFragmentModule module, Provider<AboutYouFragment> fragmentProvider) {
    return new AboutYouFragmentModule_ProvideAboutYouEditPromptAdapterViewFactory(module, fragmentProvider);
  }

  public static EditPromptAdapter.Fragment provideAboutYouEditPromptAdapterView(
      AboutYouFragmentModule instance, AboutYouFragment fragment) {
    // checkNotNullFromProvides returns its argument unchanged when it is non-null and throws
    // otherwise, so a null view is never returned.
    return Preconditions.checkNotNullFromProvides(instance.provideAboutYouEditPromptAdapterView(fragment));
  }
}
