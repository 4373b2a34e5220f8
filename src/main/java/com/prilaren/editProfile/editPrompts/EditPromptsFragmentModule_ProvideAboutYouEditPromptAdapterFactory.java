/*
 * Supplies an EditPromptAdapter built by EditPromptsFragmentModule from an EditPromptsFragment,
 * separate from EditPromptAdapter_Factory, which calls the adapter's constructor itself. get()
 * resolves the fragment on each call and delegates to the static method. The module's result is
 * null-checked there.
 */
package com.prilaren.editProfile.editPrompts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPromptsFragmentModule_ProvideAboutYouEditPromptAdapterFactory implements Factory<EditPromptAdapter> {
  private final EditPromptsFragmentModule module;

  private final Provider<EditPromptsFragment> fragmentProvider;

  public EditPromptsFragmentModule_ProvideAboutYouEditPromptAdapterFactory(
      EditPromptsFragmentModule module, Provider<EditPromptsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public EditPromptAdapter get() {
    return provideAboutYouEditPromptAdapter(module, fragmentProvider.get());
  }

  public static EditPromptsFragmentModule_ProvideAboutYouEditPromptAdapterFactory create(
      EditPromptsFragmentModule module, Provider<EditPromptsFragment> fragmentProvider) {
    return new EditPromptsFragmentModule_ProvideAboutYouEditPromptAdapterFactory(module, fragmentProvider);
  }

  public static EditPromptAdapter provideAboutYouEditPromptAdapter(
      EditPromptsFragmentModule instance, EditPromptsFragment fragment) {
    // The module decides how the adapter is built from the fragment; this class adds only the null
    // check.
    return Preconditions.checkNotNullFromProvides(instance.provideAboutYouEditPromptAdapter(fragment));
  }
}
