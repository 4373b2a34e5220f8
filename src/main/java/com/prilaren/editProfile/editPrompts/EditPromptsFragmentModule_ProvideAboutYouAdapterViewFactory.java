/*
 * Supplies the SelectConversationPromptAdapter.Fragment view by asking EditPromptsFragmentModule
 * to derive it from an EditPromptsFragment. get() resolves the fragment from its provider on each
 * call and passes both to the static method. That method throws if the module returns null.
 * SelectConversationPromptAdapter_Factory takes this view type as its only constructor argument.
 */
package com.prilaren.editProfile.editPrompts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPromptsFragmentModule_ProvideAboutYouAdapterViewFactory implements Factory<SelectConversationPromptAdapter.Fragment> {
  private final EditPromptsFragmentModule module;

  private final Provider<EditPromptsFragment> fragmentProvider;

  public EditPromptsFragmentModule_ProvideAboutYouAdapterViewFactory(
      EditPromptsFragmentModule module, Provider<EditPromptsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SelectConversationPromptAdapter.Fragment get() {
    return provideAboutYouAdapterView(module, fragmentProvider.get());
  }

  public static EditPromptsFragmentModule_ProvideAboutYouAdapterViewFactory create(
      EditPromptsFragmentModule module, Provider<EditPromptsFragment> fragmentProvider) {
    return new EditPromptsFragmentModule_ProvideAboutYouAdapterViewFactory(module, fragmentProvider);
  }

  public static SelectConversationPromptAdapter.Fragment provideAboutYouAdapterView(
      EditPromptsFragmentModule instance, EditPromptsFragment fragment) {
    // A null from the module fails here rather than when the adapter first uses the view.
    return Preconditions.checkNotNullFromProvides(instance.provideAboutYouAdapterView(fragment));
  }
}
