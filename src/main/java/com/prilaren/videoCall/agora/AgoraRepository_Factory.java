/*
 * Wraps the single dependency of AgoraRepository: get takes an AgoraApi from the stored provider
 * and passes it to newInstance, producing a new repository on every call with nothing kept here.
 */
package com.prilaren.videoCall.agora;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgoraRepository_Factory implements Factory<AgoraRepository> {
  private final Provider<AgoraApi> apiProvider;

  public AgoraRepository_Factory(Provider<AgoraApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AgoraRepository get() {
    return newInstance(apiProvider.get());
  }

  public static AgoraRepository_Factory create(Provider<AgoraApi> apiProvider) {
    return new AgoraRepository_Factory(apiProvider);
  }

  public static AgoraRepository newInstance(AgoraApi api) {
    return new AgoraRepository(api);
  }
}
