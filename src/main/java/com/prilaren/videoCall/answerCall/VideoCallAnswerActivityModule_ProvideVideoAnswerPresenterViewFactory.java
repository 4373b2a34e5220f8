/*
 * Provides the VideoAnswerPresenter.View by delegating to
 * VideoCallAnswerActivityModule.provideVideoAnswerPresenterView, using the activity taken from a
 * provider. get resolves the activity on every call. The static helper rejects a null result, so a
 * module method that returns null fails at injection time instead of later inside the presenter.
 */
package com.prilaren.videoCall.answerCall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoCallAnswerActivityModule_ProvideVideoAnswerPresenterViewFactory implements Factory<VideoAnswerPresenter.View> {
  /**
   * The module itself is held rather than a provider, because the provides method is an instance
   * method on it.
   */
  private final VideoCallAnswerActivityModule module;

  private final Provider<VideoCallAnswerActivity> activityProvider;

  public VideoCallAnswerActivityModule_ProvideVideoAnswerPresenterViewFactory(
      VideoCallAnswerActivityModule module, Provider<VideoCallAnswerActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public VideoAnswerPresenter.View get() {
    return provideVideoAnswerPresenterView(module, activityProvider.get());
  }

  public static VideoCallAnswerActivityModule_ProvideVideoAnswerPresenterViewFactory create(
      VideoCallAnswerActivityModule module,
      Provider<VideoCallAnswerActivity> activityProvider) {
    return new VideoCallAnswerActivityModule_ProvideVideoAnswerPresenterViewFactory(module, activityProvider);
  }

  public static VideoAnswerPresenter.View provideVideoAnswerPresenterView(
      VideoCallAnswerActivityModule instance, VideoCallAnswerActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoAnswerPresenterView(activity));
  }
}
