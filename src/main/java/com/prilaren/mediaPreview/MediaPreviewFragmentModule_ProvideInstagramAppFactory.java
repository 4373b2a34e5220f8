/*
 * Supplies the object made by the matching provider method of MediaPreviewFragmentModule. Unlike
 * the activity variant, it takes a Context from contextProvider, not the fragment itself. get
 * resolves that Context on each call and hands it, with the held module, to the static helper.
 */
package com.prilaren.mediaPreview;

import android.content.Context;

import com.prilaren.library.instagram.InstagramApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaPreviewFragmentModule_ProvideInstagramAppFactory implements Factory<InstagramApp> {
  private final MediaPreviewFragmentModule module;

  private final Provider<Context> contextProvider;

  public MediaPreviewFragmentModule_ProvideInstagramAppFactory(MediaPreviewFragmentModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InstagramApp get() {
    return provideInstagramApp(module, contextProvider.get());
  }

  public static MediaPreviewFragmentModule_ProvideInstagramAppFactory create(
      MediaPreviewFragmentModule module, Provider<Context> contextProvider) {
    return new MediaPreviewFragmentModule_ProvideInstagramAppFactory(module, contextProvider);
  }

  public static InstagramApp provideInstagramApp(MediaPreviewFragmentModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null fails here and is never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideInstagramApp(context));
  }
}
