/*
 * Supplies the MediaPreviewPresenter.View binding for the fragment graph. get takes the
 * MediaPreviewFragment from activityProvider on each call and passes it to
 * MediaPreviewFragmentModule.provideMediaPreviewPresenterView. The module instance is held and
 * reused.
 */
package com.prilaren.mediaPreview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaPreviewFragmentModule_ProvideMediaPreviewPresenterViewFactory implements Factory<MediaPreviewPresenter.View> {
  private final MediaPreviewFragmentModule module;

  /**
   * Despite its name, this provider yields the MediaPreviewFragment, which is what the module
   * receives as its view source.
   */
  private final Provider<MediaPreviewFragment> activityProvider;

  public MediaPreviewFragmentModule_ProvideMediaPreviewPresenterViewFactory(
      MediaPreviewFragmentModule module, Provider<MediaPreviewFragment> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MediaPreviewPresenter.View get() {
    return provideMediaPreviewPresenterView(module, activityProvider.get());
  }

  public static MediaPreviewFragmentModule_ProvideMediaPreviewPresenterViewFactory create(
      MediaPreviewFragmentModule module, Provider<MediaPreviewFragment> activityProvider) {
    return new MediaPreviewFragmentModule_ProvideMediaPreviewPresenterViewFactory(module, activityProvider);
  }

  public static MediaPreviewPresenter.View provideMediaPreviewPresenterView(
      MediaPreviewFragmentModule instance, MediaPreviewFragment activity) {
    // A null View from the module fails here with a NullPointerException rather than later in the
    // presenter that receives it.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaPreviewPresenterView(activity));
  }
}
