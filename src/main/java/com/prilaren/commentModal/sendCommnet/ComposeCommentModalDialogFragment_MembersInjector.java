/*
 * Assigns the SharedPreferences field of a ComposeCommentModalDialogFragment once the fragment
 * exists, reading the provider held since construction.
 */
package com.prilaren.commentModal.sendCommnet;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComposeCommentModalDialogFragment_MembersInjector implements MembersInjector<ComposeCommentModalDialogFragment> {
  private final Provider<SharedPreferences> prefProvider;

  public ComposeCommentModalDialogFragment_MembersInjector(
      Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<ComposeCommentModalDialogFragment> create(
      Provider<SharedPreferences> prefProvider) {
    return new ComposeCommentModalDialogFragment_MembersInjector(prefProvider);
  }

  @Override
  public void injectMembers(ComposeCommentModalDialogFragment instance) {
    injectPref(instance, prefProvider.get());
  }

  /**
   * Static setter so that component code can write the package-visible pref field directly,
   * without going through a provider.
   */
  public static void injectPref(ComposeCommentModalDialogFragment instance,
      SharedPreferences pref) {
    instance.pref = pref;
  }
}
