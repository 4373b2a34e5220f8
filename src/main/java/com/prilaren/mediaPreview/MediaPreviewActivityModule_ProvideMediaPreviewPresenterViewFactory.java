/*
 * Supplies the MediaPreviewPresenter.View binding by passing the MediaPreviewActivity from
 * activityProvider to MediaPreviewActivityModule.provideMediaPreviewPresenterView. The module is
 * held and reused across calls, but the activity is fetched again on each get. Whether the same
 * View comes back therefore depends on activityProvider and the module method.
 */
package com.prilaren.mediaPreview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaPreviewActivityModule_ProvideMediaPreviewPresenterViewFactory implements Factory<MediaPreviewPresenter.View> {
  private final MediaPreviewActivityModule module;

  private final Provider<MediaPreviewActivity> activityProvider;

  public MediaPreviewActivityModule_ProvideMediaPreviewPresenterViewFactory(
      MediaPreviewActivityModule module, Provider<MediaPreviewActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MediaPreviewPresenter.View get() {
    return provideMediaPreviewPresenterView(module, activityProvider.get());
  }

  public static MediaPreviewActivityModule_ProvideMediaPreviewPresenterViewFactory create(
      MediaPreviewActivityModule module, Provider<MediaPreviewActivity> activityProvider) {
    return new MediaPreviewActivityModule_ProvideMediaPreviewPresenterViewFactory(module, activityProvider);
  }

  public static MediaPreviewPresenter.View provideMediaPreviewPresenterView(
      MediaPreviewActivityModule instance, MediaPreviewActivity activity) {
    // A null View from the module fails here with a NullPointerException rather than later in the
    // presenter that receives it.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaPreviewPresenterView(activity));
  }
}
