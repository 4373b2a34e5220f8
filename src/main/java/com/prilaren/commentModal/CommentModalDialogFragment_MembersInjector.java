/*
 * Injects the presenter and shared preferences into an already created CommentModalDialogFragment.
 * injectMembers resolves the presenter provider first, then the preferences provider, and passes
 * each value to a static setter that writes the fragment's field directly.
 */
package com.prilaren.commentModal;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentModalDialogFragment_MembersInjector implements MembersInjector<CommentModalDialogFragment> {
  private final Provider<CommentModalPresenter> presenterProvider;

  private final Provider<SharedPreferences> prefProvider;

  public CommentModalDialogFragment_MembersInjector(
      Provider<CommentModalPresenter> presenterProvider, Provider<SharedPreferences> prefProvider) {
    this.presenterProvider = presenterProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<CommentModalDialogFragment> create(
      Provider<CommentModalPresenter> presenterProvider, Provider<SharedPreferences> prefProvider) {
    return new CommentModalDialogFragment_MembersInjector(presenterProvider, prefProvider);
  }

  /**
   * Building the presenter may need a CommentModalPresenter.View, which the module derives from
   * this same fragment. The presenter can therefore end up holding a reference to the fragment it
   * is injected into.
   */
  @Override
  public void injectMembers(CommentModalDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectPref(instance, prefProvider.get());
  }

  public static void injectPresenter(CommentModalDialogFragment instance,
      CommentModalPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPref(CommentModalDialogFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
