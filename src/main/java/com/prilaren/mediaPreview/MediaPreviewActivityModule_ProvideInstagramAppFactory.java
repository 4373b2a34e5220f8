/*
 * Supplies the object made by the matching provider method of MediaPreviewActivityModule. The
 * module instance is held and reused, while get fetches the current MediaPreviewActivity from
 * activityProvider on each call and hands both to the static helper. Callers that already hold
 * both values can call that helper directly.
 */
package com.prilaren.mediaPreview;

import com.prilaren.library.instagram.InstagramApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaPreviewActivityModule_ProvideInstagramAppFactory implements Factory<InstagramApp> {
  private final MediaPreviewActivityModule module;

  private final Provider<MediaPreviewActivity> activityProvider;

  public MediaPreviewActivityModule_ProvideInstagramAppFactory(MediaPreviewActivityModule module,
      Provider<MediaPreviewActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public InstagramApp get() {
    return provideInstagramApp(module, activityProvider.get());
  }

  public static MediaPreviewActivityModule_ProvideInstagramAppFactory create(
      MediaPreviewActivityModule module, Provider<MediaPreviewActivity> activityProvider) {
    return new MediaPreviewActivityModule_ProvideInstagramAppFactory(module, activityProvider);
  }

  public static InstagramApp provideInstagramApp(MediaPreviewActivityModule instance,
      MediaPreviewActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null fails here and is never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideInstagramApp(activity));
  }
}
