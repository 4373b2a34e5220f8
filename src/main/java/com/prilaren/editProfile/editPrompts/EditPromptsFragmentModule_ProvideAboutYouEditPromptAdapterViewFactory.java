/*
 * Supplies the EditPromptAdapter.Fragment view that EditPromptAdapter_Factory passes to the
 * adapter's constructor. The view comes from EditPromptsFragmentModule, derived from an
 * EditPromptsFragment resolved on each get(). The static method throws if the module returns null,
 * so the adapter never receives a null view from this path.
 */
package com.prilaren.editProfile.editPrompts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPromptsFragmentModule_ProvideAboutYouEditPromptAdapterViewFactory implements Factory<EditPromptAdapter.Fragment> {
  private final EditPromptsFragmentModule module;

  private final Provider<EditPromptsFragment> fragmentProvider;

  public EditPromptsFragmentModule_ProvideAboutYouEditPromptAdapterViewFactory(
      EditPromptsFragmentModule module, Provider<EditPromptsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public EditPromptAdapter.Fragment get() {
    return provideAboutYouEditPromptAdapterView(module, fragmentProvider.get());
  }

  public static EditPromptsFragmentModule_ProvideAboutYouEditPromptAdapterViewFactory create(
      EditPromptsFragmentModule module, Provider<EditPromptsFragment> fragmentProvider) {
    return new EditPromptsFragmentModule_ProvideAboutYouEditPromptAdapterViewFactory(module, fragmentProvider);
  }

  public static EditPromptAdapter.Fragment provideAboutYouEditPromptAdapterView(
      EditPromptsFragmentModule instance, EditPromptsFragment fragment) {
    // The module method receives the fragment and decides which object serves as the view.
    return Preconditions.checkNotNullFromProvides(instance.provideAboutYouEditPromptAdapterView(fragment));
  }
}
