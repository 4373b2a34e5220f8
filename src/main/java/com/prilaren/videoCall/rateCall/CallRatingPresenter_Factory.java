/*
 * Creates CallRatingPresenter instances from three dependencies: the presenter's View, an
 * AgoraRepository and a String user id. get() pulls one value from each provider and passes them
 * to newInstance, which calls the constructor.
 */
package com.prilaren.videoCall.rateCall;

import com.prilaren.videoCall.agora.AgoraRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallRatingPresenter_Factory implements Factory<CallRatingPresenter> {
  private final Provider<CallRatingPresenter.View> viewProvider;

  private final Provider<AgoraRepository> repoProvider;

  private final Provider<String> userIdProvider;

  public CallRatingPresenter_Factory(Provider<CallRatingPresenter.View> viewProvider,
      Provider<AgoraRepository> repoProvider, Provider<String> userIdProvider) {
    this.viewProvider = viewProvider;
    this.repoProvider = repoProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public CallRatingPresenter get() {
    // Providers are read in constructor-parameter order: view, then repository, then user id.
    return newInstance(viewProvider.get(), repoProvider.get(), userIdProvider.get());
  }

  public static CallRatingPresenter_Factory create(
      Provider<CallRatingPresenter.View> viewProvider, Provider<AgoraRepository> repoProvider,
      Provider<String> userIdProvider) {
    return new CallRatingPresenter_Factory(viewProvider, repoProvider, userIdProvider);
  }

  /**
   * Static, so callers that already hold resolved values can build a presenter without going
   * through providers.
   */
  public static CallRatingPresenter newInstance(CallRatingPresenter.View view,
      AgoraRepository repo, String userId) {
    return new CallRatingPresenter(view, repo, userId);
  }
}
