/*
 * Supplies a SelectConversationPromptAdapter produced by EditPromptsFragmentModule from an
 * EditPromptsFragment. It sits beside SelectConversationPromptAdapter_Factory, which builds the
 * adapter through its constructor instead. get() resolves the fragment on every call and delegates
 * to the static method. That method throws if the module returns null.
 */
package com.prilaren.editProfile.editPrompts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPromptsFragmentModule_ProvideAboutYouSelectPromptAdapterFactory implements Factory<SelectConversationPromptAdapter> {
  private final EditPromptsFragmentModule module;

  private final Provider<EditPromptsFragment> fragmentProvider;

  public EditPromptsFragmentModule_ProvideAboutYouSelectPromptAdapterFactory(
      EditPromptsFragmentModule module, Provider<EditPromptsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SelectConversationPromptAdapter get() {
    return provideAboutYouSelectPromptAdapter(module, fragmentProvider.get());
  }

  public static EditPromptsFragmentModule_ProvideAboutYouSelectPromptAdapterFactory create(
      EditPromptsFragmentModule module, Provider<EditPromptsFragment> fragmentProvider) {
    return new EditPromptsFragmentModule_ProvideAboutYouSelectPromptAdapterFactory(module, fragmentProvider);
  }

  public static SelectConversationPromptAdapter provideAboutYouSelectPromptAdapter(
      EditPromptsFragmentModule instance, EditPromptsFragment fragment) {
    // The module chooses how the adapter is created; nothing here caches the result.
    return Preconditions.checkNotNullFromProvides(instance.provideAboutYouSelectPromptAdapter(fragment));
  }
}
