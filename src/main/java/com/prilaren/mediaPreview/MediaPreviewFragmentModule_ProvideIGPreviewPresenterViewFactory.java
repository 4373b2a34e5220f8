package com.prilaren.mediaPreview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaPreviewFragmentModule_ProvideIGPreviewPresenterViewFactory implements Factory<MediaPreviewPresenter.View> {
  private final MediaPreviewFragmentModule module;

  /**
   * Despite its name, this provider yields the MediaPreviewFragment, not an activity.
   */
  private final Provider<MediaPreviewFragment> activityProvider;

  public MediaPreviewFragmentModule_ProvideIGPreviewPresenterViewFactory(
      MediaPreviewFragmentModule module, Provider<MediaPreviewFragment> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MediaPreviewPresenter.View get() {
    // The fragment is resolved on every get(), and the module is consulted again each time.
    return provideIGPreviewPresenterView(module, activityProvider.get());
  }

  public static MediaPreviewFragmentModule_ProvideIGPreviewPresenterViewFactory create(
      MediaPreviewFragmentModule module, Provider<MediaPreviewFragment> activityProvider) {
    return new MediaPreviewFragmentModule_ProvideIGPreviewPresenterViewFactory(module, activityProvider);
  }

  public static MediaPreviewPresenter.View provideIGPreviewPresenterView(
      MediaPreviewFragmentModule instance, MediaPreviewFragment activity) {
    // checkNotNullFromProvides turns a null view from the module into a NullPointerException at
    // this point.
    return Preconditions.checkNotNullFromProvides(instance.provideIGPreviewPresenterView(activity));
  }
}
