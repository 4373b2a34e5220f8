/*
 * Creates a LearnMoreAboutNotesPresenter on each get(), reading its View and user id string from
 * the two stored providers. newInstance builds one directly from values the caller already has.
 */
package com.prilaren.dialogFragments.learnMoreAboutNotes;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnMoreAboutNotesPresenter_Factory implements Factory<LearnMoreAboutNotesPresenter> {
  private final Provider<LearnMoreAboutNotesPresenter.View> viewProvider;

  private final Provider<String> userIdProvider;

  public LearnMoreAboutNotesPresenter_Factory(Provider<LearnMoreAboutNotesPresenter.View> viewProvider,
      Provider<String> userIdProvider) {
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public LearnMoreAboutNotesPresenter get() {
    // The providers are read in constructor order, View then user id, and no null check is made on
    // either value.
    return newInstance(viewProvider.get(), userIdProvider.get());
  }

  public static LearnMoreAboutNotesPresenter_Factory create(
      Provider<LearnMoreAboutNotesPresenter.View> viewProvider, Provider<String> userIdProvider) {
    return new LearnMoreAboutNotesPresenter_Factory(viewProvider, userIdProvider);
  }

  public static LearnMoreAboutNotesPresenter newInstance(LearnMoreAboutNotesPresenter.View view,
      String userId) {
    return new LearnMoreAboutNotesPresenter(view, userId);
  }
}
