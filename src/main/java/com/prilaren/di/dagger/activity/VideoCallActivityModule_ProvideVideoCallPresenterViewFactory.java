package com.prilaren.di.dagger.activity;

import com.prilaren.videoCall.VideoCallActivity;
import com.prilaren.videoCall.VideoCallPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies VideoCallPresenter.View by passing the VideoCallActivity from its provider to
 * VideoCallActivityModule.provideVideoCallPresenterView. The static helper rejects a null result,
 * and no result is cached between calls.
 */
public final class VideoCallActivityModule_ProvideVideoCallPresenterViewFactory implements Factory<VideoCallPresenter.View> {
  private final VideoCallActivityModule module;

  private final Provider<VideoCallActivity> activityProvider;

  public VideoCallActivityModule_ProvideVideoCallPresenterViewFactory(
      VideoCallActivityModule module, Provider<VideoCallActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public VideoCallPresenter.View get() {
    // Each call fetches the activity again, then delegates to the module through the static
    // helper.
    return provideVideoCallPresenterView(module, activityProvider.get());
  }

  public static VideoCallActivityModule_ProvideVideoCallPresenterViewFactory create(
      VideoCallActivityModule module, Provider<VideoCallActivity> activityProvider) {
    return new VideoCallActivityModule_ProvideVideoCallPresenterViewFactory(module, activityProvider);
  }

  public static VideoCallPresenter.View provideVideoCallPresenterView(VideoCallActivityModule instance,
      VideoCallActivity activity) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null. A missing
    // view therefore fails while the presenter is being built.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoCallPresenterView(activity));
  }
}
