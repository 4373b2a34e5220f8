/*
 * Produces the CommentModalPresenter.View binding by passing the CommentModalDialogFragment to the
 * module's provideCommentModalPresenterView. The instance path, get(), fetches the fragment from
 * its provider on each call. The static path takes the module and fragment directly, and both
 * paths end in the same null check.
 */
package com.prilaren.commentModal;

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
    // A null return from the module throws here, so a null view never reaches the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideCommentModalPresenterView(fragment));
  }
}
