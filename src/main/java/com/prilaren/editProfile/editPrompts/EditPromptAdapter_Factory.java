/*
 * Builds an EditPromptAdapter by passing the EditPromptAdapter.Fragment from its provider to the
 * adapter's constructor. Each get() makes a new adapter. newInstance builds one directly for
 * callers that already hold the view.
 */
package com.prilaren.editProfile.editPrompts;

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
    return new EditPromptAdapter(view);
  }
}
