/*
 * Assigns the SharedPreferences field of a ReceivedCommentModalDialogFragment after the fragment
 * object exists, taking the value from the provider held since construction.
 */
package com.prilaren.commentModal.receiveComment;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceivedCommentModalDialogFragment_MembersInjector implements MembersInjector<ReceivedCommentModalDialogFragment> {
  private final Provider<SharedPreferences> prefProvider;

  public ReceivedCommentModalDialogFragment_MembersInjector(
      Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<ReceivedCommentModalDialogFragment> create(
      Provider<SharedPreferences> prefProvider) {
    return new ReceivedCommentModalDialogFragment_MembersInjector(prefProvider);
  }

  @Override
  public void injectMembers(ReceivedCommentModalDialogFragment instance) {
    // The provider is read on every injection rather than once in the constructor, so each
    // injected fragment gets whatever the binding yields at that moment.
    injectPref(instance, prefProvider.get());
  }

  public static void injectPref(ReceivedCommentModalDialogFragment instance,
      SharedPreferences pref) {
    instance.pref = pref;
  }
}
