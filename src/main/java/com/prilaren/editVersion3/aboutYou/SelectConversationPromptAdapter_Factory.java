/*
 * Creates SelectConversationPromptAdapter instances from a
 * SelectConversationPromptAdapter.Fragment provider. get() resolves the provider and calls
 * newInstance, so each call builds a fresh adapter bound to the view returned at that moment.
 */
package com.prilaren.editVersion3.aboutYou;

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

  /**
   * Static path used when the view is already at hand; it invokes the constructor with no null
   * check and no caching.
   */
  public static SelectConversationPromptAdapter newInstance(
      SelectConversationPromptAdapter.Fragment view) {
    return new SelectConversationPromptAdapter(view);
  }
}
