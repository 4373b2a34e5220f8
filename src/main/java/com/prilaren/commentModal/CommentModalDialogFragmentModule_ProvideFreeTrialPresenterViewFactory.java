package com.prilaren.commentModal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentModalDialogFragmentModule_ProvideFreeTrialPresenterViewFactory implements Factory<CommentModalPresenter.View> {
  private final CommentModalDialogFragmentModule module;

  private final Provider<CommentModalDialogFragment> fragmentProvider;

  public CommentModalDialogFragmentModule_ProvideFreeTrialPresenterViewFactory(
      CommentModalDialogFragmentModule module,
      Provider<CommentModalDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Asks the fragment provider on each call and caches nothing, so the module method runs every
   * time.
   */
  @Override
  public CommentModalPresenter.View get() {
    return provideFreeTrialPresenterView(module, fragmentProvider.get());
  }

  public static CommentModalDialogFragmentModule_ProvideFreeTrialPresenterViewFactory create(
      CommentModalDialogFragmentModule module,
      Provider<CommentModalDialogFragment> fragmentProvider) {
    return new CommentModalDialogFragmentModule_ProvideFreeTrialPresenterViewFactory(module, fragmentProvider);
  }

  /**
   * The module method's return value must not be null. checkNotNullFromProvides throws at this
   * point if it is, before any presenter gets the view.
   */
  public static CommentModalPresenter.View provideFreeTrialPresenterView(
      CommentModalDialogFragmentModule instance, CommentModalDialogFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideFreeTrialPresenterView(fragment));
  }
}
