/*
 * Injects the two fields of VideoCallAnswerActivity. The presenter is resolved immediately, while
 * the logout manager is handed over as a Lazy that resolves it only on first use. injectMembers
 * runs both steps, and each static method sets one field on its own.
 */
package com.prilaren.videoCall.answerCall;

import com.prilaren.helper.mutualcommonandnetworking.utils.LogoutManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class VideoCallAnswerActivity_MembersInjector implements MembersInjector<VideoCallAnswerActivity> {
  private final Provider<VideoAnswerPresenter> presenterProvider;

  private final Provider<LogoutManager> logoutManagerLazyProvider;

  public VideoCallAnswerActivity_MembersInjector(Provider<VideoAnswerPresenter> presenterProvider,
      Provider<LogoutManager> logoutManagerLazyProvider) {
    this.presenterProvider = presenterProvider;
    this.logoutManagerLazyProvider = logoutManagerLazyProvider;
  }

  public static MembersInjector<VideoCallAnswerActivity> create(
      Provider<VideoAnswerPresenter> presenterProvider,
      Provider<LogoutManager> logoutManagerLazyProvider) {
    return new VideoCallAnswerActivity_MembersInjector(presenterProvider, logoutManagerLazyProvider);
  }

  @Override
  public void injectMembers(VideoCallAnswerActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    // DoubleCheck.lazy makes the Lazy call the provider at most once and return that same
    // LogoutManager afterwards, even across threads.
    injectLogoutManagerLazy(instance, DoubleCheck.lazy(logoutManagerLazyProvider));
  }

  public static void injectPresenter(VideoCallAnswerActivity instance,
      VideoAnswerPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Assigns the field directly, so logoutManagerLazy must not be private in
   * VideoCallAnswerActivity.
   */
  public static void injectLogoutManagerLazy(VideoCallAnswerActivity instance,
      Lazy<LogoutManager> logoutManagerLazy) {
    instance.logoutManagerLazy = logoutManagerLazy;
  }
}
