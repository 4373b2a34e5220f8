/*
 * Creates a new EditPromptAdapter on each get(), passing the EditPromptAdapter.Fragment from its
 * provider to the adapter constructor. create wraps a provider, and newInstance builds directly
 * from a given view.
 */
package com.prilaren.editVersion3.aboutYou;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPromptAdapter_Factory implements Factory<EditPromptAdapter> {
  private final Provider<EditPromptAdapter.Fragment> viewProvider;

  public EditPromptAdapter_Factory(Provider<EditPromptAdapter.Fragment> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public EditPromptAdapter get() {
    return newInstance(viewProvider.get());
  }

  public static EditPromptAdapter_Factory create(
      Provider<EditPromptAdapter.Fragment> viewProvider) {
    return new EditPromptAdapter_Factory(viewProvider);
  }

  public static EditPromptAdapter newInstance(EditPromptAdapter.Fragment view) {
    // Calls the constructor directly with the view; a null view is passed through without a check.
    return new EditPromptAdapter(view);
  }
}
