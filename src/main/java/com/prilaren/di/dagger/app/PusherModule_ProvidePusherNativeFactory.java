/*
 * Hands out a PushNotificationRegistration from PusherModule. It needs no other dependency, so
 * get() simply calls the module through the static helper.
 */
package com.prilaren.di.dagger.app;

import com.pusher.android.notifications.PushNotificationRegistration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PusherModule_ProvidePusherNativeFactory implements Factory<PushNotificationRegistration> {
  private final PusherModule module;

  public PusherModule_ProvidePusherNativeFactory(PusherModule module) {
    this.module = module;
  }

  @Override
  public PushNotificationRegistration get() {
    // Each get() triggers a fresh module call, and no instance is kept here.
    return providePusherNative(module);
  }

  public static PusherModule_ProvidePusherNativeFactory create(PusherModule module) {
    return new PusherModule_ProvidePusherNativeFactory(module);
  }

  public static PushNotificationRegistration providePusherNative(PusherModule instance) {
    // Fails with a NullPointerException when the module returns null, rather than injecting null.
    return Preconditions.checkNotNull(instance.providePusherNative(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
