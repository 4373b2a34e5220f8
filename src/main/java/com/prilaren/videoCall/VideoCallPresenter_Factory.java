/*
 * Builds a VideoCallPresenter for Dagger from six providers: the view, the Agora, user and chat
 * repositories, a resource provider and a user id string. get asks every provider for a value and
 * passes them, in constructor order, to newInstance, which calls the presenter's constructor. No
 * instance is cached here, so each get returns a new presenter.
 */
package com.prilaren.videoCall;

import com.prilaren.chat.network.ChatRepository;
import com.prilaren.util.ResourceProvider;
import com.prilaren.user.UserRepository;
import com.prilaren.videoCall.agora.AgoraRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoCallPresenter_Factory implements Factory<VideoCallPresenter> {
  private final Provider<VideoCallPresenter.View> viewProvider;

  private final Provider<AgoraRepository> agoraRepoProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<ChatRepository> chatRepoProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<String> userIdProvider;

  public VideoCallPresenter_Factory(Provider<VideoCallPresenter.View> viewProvider,
      Provider<AgoraRepository> agoraRepoProvider, Provider<UserRepository> userRepoProvider,
      Provider<ChatRepository> chatRepoProvider, Provider<ResourceProvider> resProvider,
      Provider<String> userIdProvider) {
    this.viewProvider = viewProvider;
    this.agoraRepoProvider = agoraRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.chatRepoProvider = chatRepoProvider;
    this.resProvider = resProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public VideoCallPresenter get() {
    // Arguments are fetched left to right, so a provider that throws stops construction before the
    // later providers are called.
    return newInstance(viewProvider.get(), agoraRepoProvider.get(), userRepoProvider.get(), chatRepoProvider.get(), resProvider.get(), userIdProvider.get());
  }

  public static VideoCallPresenter_Factory create(
      Provider<VideoCallPresenter.View> viewProvider,
      Provider<AgoraRepository> agoraRepoProvider, Provider<UserRepository> userRepoProvider,
      Provider<ChatRepository> chatRepoProvider, Provider<ResourceProvider> resProvider,
      Provider<String> userIdProvider) {
    return new VideoCallPresenter_Factory(viewProvider, agoraRepoProvider, userRepoProvider, chatRepoProvider, resProvider, userIdProvider);
  }

  /**
   * Callable with values already in hand, bypassing the providers; the argument order must match
   * the VideoCallPresenter constructor.
   */
  public static VideoCallPresenter newInstance(VideoCallPresenter.View view,
      AgoraRepository agoraRepo, UserRepository userRepo, ChatRepository chatRepo,
      ResourceProvider res, String userId) {
    return new VideoCallPresenter(view, agoraRepo, userRepo, chatRepo, res, userId);
  }
}
