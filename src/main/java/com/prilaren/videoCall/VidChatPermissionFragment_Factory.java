/*
 * Lets Dagger build VidChatPermissionFragment objects, which need no arguments; since the factory
 * holds no state, create always returns the one shared instance while get still makes a new
 * fragment each call.
 */
package com.prilaren.videoCall;

import dagger.internal.Factory;

public final class VidChatPermissionFragment_Factory implements Factory<VidChatPermissionFragment> {
  @Override
  public VidChatPermissionFragment get() {
    return newInstance();
  }

  public static VidChatPermissionFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VidChatPermissionFragment newInstance() {
    return new VidChatPermissionFragment();
  }

  private static final class InstanceHolder {
    private static final VidChatPermissionFragment_Factory INSTANCE = new VidChatPermissionFragment_Factory();
  }
}
