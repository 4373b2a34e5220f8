/*
 * Supplies an EditPromptAdapter by handing the AboutYouFragment from its provider to
 * AboutYouFragmentModule.provideAboutYouEditPromptAdapter. get() delegates to the static helper,
 * which wraps the module call in Preconditions.checkNotNullFromProvides, so a null adapter fails
 * at provision time rather than later.
 */
package com.prilaren.editVersion3.aboutYou;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutYouFragmentModule_ProvideAboutYouEditPromptAdapterFactory implements Factory<EditPromptAdapter> {
  private final AboutYouFragmentModule module;

  private final Provider<AboutYouFragment> fragmentProvider;

  public AboutYouFragmentModule_ProvideAboutYouEditPromptAdapterFactory(
      AboutYouFragmentModule module, Provider<AboutYouFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public EditPromptAdapter get() {
    // The fragment provider is resolved once per get(); the module method runs each time, with no
    // scoping here.
    return provideAboutYouEditPromptAdapter(module, fragmentProvider.get());
  }

  public static AboutYouFragmentModule_ProvideAboutYouEditPromptAdapterFactory create(
      AboutYouFragmentModule module, Provider<AboutYouFragment> fragmentProvider) {
    return new AboutYouFragmentModule_ProvideAboutYouEditPromptAdapterFactory(module, fragmentProvider);
  }

  public static EditPromptAdapter provideAboutYouEditPromptAdapter(AboutYouFragmentModule instance,
      AboutYouFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideAboutYouEditPromptAdapter(fragment));
  }
}
