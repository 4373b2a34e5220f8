/*
 * Supplies a CommentModalPresenter.View by asking CommentModalDialogFragmentModule to turn the
 * current CommentModalDialogFragment into a view, and it refuses a null result. get() fetches the
 * fragment from its provider and passes both objects to the static helper, which component code
 * may also call directly.
 */
package com.prilaren.commentModal.sendCommnet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentModalDialogFragmentModule_ProvideCommentModalPresenterViewFactory implements Factory<CommentModalPresenter.View> {
  private final CommentModalDialogFragmentModule module;

  private final Provider<CommentModalDialogFragment> fragmentProvider;

  public CommentModalDialogFragmentModule_ProvideCommentModalPresenterViewFactory(
      CommentModalDialogFragmentModule module,
      Provider<CommentModalDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CommentModalPresenter.View get() {
    return provideCommentModalPresenterView(module, fragmentProvider.get());
  }

  public static CommentModalDialogFragmentModule_ProvideCommentModalPresenterViewFactory create(
      CommentModalDialogFragmentModule module,
      Provider<CommentModalDialogFragment> fragmentProvider) {
    return new CommentModalDialogFragmentModule_ProvideCommentModalPresenterViewFactory(module, fragmentProvider);
  }

  public static CommentModalPresenter.View provideCommentModalPresenterView(
      CommentModalDialogFragmentModule instance, CommentModalDialogFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers of this binding never receive a null view.
    return Preconditions.checkNotNullFromProvides(instance.provideCommentModalPresenterView(fragment));
  }
}
