/*
 * Fills the presenter and SharedPreferences fields of a CommentModalDialogFragment after it
 * exists. injectMembers reads each provider and hands the value to a static setter for that field.
 */
package com.prilaren.commentModal.sendCommnet;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentModalDialogFragment_MembersInjector implements MembersInjector<CommentModalDialogFragment> {
  private final Provider<CommentModalPresenter> presenterProvider;

  private final Provider<SharedPreferences> prefProvider;

  public CommentModalDialogFragment_MembersInjector(
      Provider<CommentModalPresenter> presenterProvider,
      Provider<SharedPreferences> prefProvider) {
    this.presenterProvider = presenterProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<CommentModalDialogFragment> create(
      Provider<CommentModalPresenter> presenterProvider,
      Provider<SharedPreferences> prefProvider) {
    return new CommentModalDialogFragment_MembersInjector(presenterProvider, prefProvider);
  }

  @Override
  public void injectMembers(CommentModalDialogFragment instance) {
    // The presenter is obtained and assigned before the preferences, and both values come from
    // their providers at the moment of injection, not at construction.
    injectPresenter(instance, presenterProvider.get());
    injectPref(instance, prefProvider.get());
  }

  /**
   * Static setters let component code assign one field without building an injector, writing the
   * fragment's package-visible fields directly.
   */
  public static void injectPresenter(CommentModalDialogFragment instance,
      CommentModalPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPref(CommentModalDialogFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
