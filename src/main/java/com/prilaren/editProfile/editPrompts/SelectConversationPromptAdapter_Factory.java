/*
 * Builds a SelectConversationPromptAdapter by passing the SelectConversationPromptAdapter.Fragment
 * from its provider to the adapter's constructor. get() resolves the view and creates a new
 * adapter on every call. newInstance does the same for a view the caller already holds.
 */
package com.prilaren.editProfile.editPrompts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectConversationPromptAdapter_Factory implements Factory<SelectConversationPromptAdapter> {
  private final Provider<SelectConversationPromptAdapter.Fragment> viewProvider;

  public SelectConversationPromptAdapter_Factory(
      Provider<SelectConversationPromptAdapter.Fragment> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public SelectConversationPromptAdapter get() {
    return newInstance(viewProvider.get());
  }

  public static SelectConversationPromptAdapter_Factory create(
      Provider<SelectConversationPromptAdapter.Fragment> viewProvider) {
    return new SelectConversationPromptAdapter_Factory(viewProvider);
  }

  public static SelectConversationPromptAdapter newInstance(
      SelectConversationPromptAdapter.Fragment view) {
    return new SelectConversationPromptAdapter(view);
  }
}
