/*
 * Creates VideoCallConnectingFragment instances for Dagger; because the fragment needs no
 * dependencies, the factory is stateless and create always hands back the same lazily built holder
 * instance.
 */
package com.prilaren.videoCall;

import dagger.internal.Factory;

public final class VideoCallConnectingFragment_Factory implements Factory<VideoCallConnectingFragment> {
  @Override
  public VideoCallConnectingFragment get() {
    return newInstance();
  }

  public static VideoCallConnectingFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoCallConnectingFragment newInstance() {
    return new VideoCallConnectingFragment();
  }

  private static final class InstanceHolder {
    private static final VideoCallConnectingFragment_Factory INSTANCE = new VideoCallConnectingFragment_Factory();
  }
}
