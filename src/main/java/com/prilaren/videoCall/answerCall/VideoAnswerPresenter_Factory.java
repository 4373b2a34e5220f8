/*
 * Constructs VideoAnswerPresenter objects for Dagger from five providers: the presenter's view,
 * the user and Agora repositories, a resource provider and a user id. get resolves them in that
 * order and forwards them to newInstance. Nothing is cached, so every call yields a separate
 * presenter. Unlike the VideoCallPresenter factory, no chat repository is involved.
 */
package com.prilaren.videoCall.answerCall;

import com.prilaren.util.ResourceProvider;
import com.prilaren.user.UserRepository;
import com.prilaren.videoCall.agora.AgoraRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoAnswerPresenter_Factory implements Factory<VideoAnswerPresenter> {
  private final Provider<VideoAnswerPresenter.View> viewProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<AgoraRepository> agoraRepoProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<String> userIdProvider;

  public VideoAnswerPresenter_Factory(Provider<VideoAnswerPresenter.View> viewProvider,
      Provider<UserRepository> userRepoProvider, Provider<AgoraRepository> agoraRepoProvider,
      Provider<ResourceProvider> resProvider, Provider<String> userIdProvider) {
    this.viewProvider = viewProvider;
    this.userRepoProvider = userRepoProvider;
    this.agoraRepoProvider = agoraRepoProvider;
    this.resProvider = resProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public VideoAnswerPresenter get() {
    // The user repository comes before the Agora repository, the reverse of the order used for
    // VideoCallPresenter, so the arguments here must follow this presenter's own constructor.
    return newInstance(viewProvider.get(), userRepoProvider.get(), agoraRepoProvider.get(), resProvider.get(), userIdProvider.get());
  }

  public static VideoAnswerPresenter_Factory create(
      Provider<VideoAnswerPresenter.View> viewProvider,
      Provider<UserRepository> userRepoProvider, Provider<AgoraRepository> agoraRepoProvider,
      Provider<ResourceProvider> resProvider, Provider<String> userIdProvider) {
    return new VideoAnswerPresenter_Factory(viewProvider, userRepoProvider, agoraRepoProvider, resProvider, userIdProvider);
  }

  public static VideoAnswerPresenter newInstance(VideoAnswerPresenter.View view,
      UserRepository userRepo, AgoraRepository agoraRepo, ResourceProvider res, String userId) {
    return new VideoAnswerPresenter(view, userRepo, agoraRepo, res, userId);
  }
}
