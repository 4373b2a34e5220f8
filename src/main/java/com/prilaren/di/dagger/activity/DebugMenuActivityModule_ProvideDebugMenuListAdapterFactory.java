/*
 * Supplies DebugMenuListAdapter by calling DebugMenuActivityModule.provideDebugMenuListAdapter
 * with the DebugMenuActivity from the provider. get() resolves the activity lazily and hands both
 * values to the static helper, which throws on a null result. The factory caches nothing, so every
 * get() asks the module for an adapter again.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.debugMenu.DebugMenuActivity;
import com.prilaren.debugMenu.DebugMenuListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DebugMenuActivityModule_ProvideDebugMenuListAdapterFactory implements Factory<DebugMenuListAdapter> {
  private final DebugMenuActivityModule module;

  /**
   * This is read only inside get(), so constructing the factory does not require the activity to
   * be ready yet.
   */
  private final Provider<DebugMenuActivity> activityProvider;

  public DebugMenuActivityModule_ProvideDebugMenuListAdapterFactory(
      DebugMenuActivityModule module, Provider<DebugMenuActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public DebugMenuListAdapter get() {
    return provideDebugMenuListAdapter(module, activityProvider.get());
  }

  public static DebugMenuActivityModule_ProvideDebugMenuListAdapterFactory create(
      DebugMenuActivityModule module, Provider<DebugMenuActivity> activityProvider) {
    return new DebugMenuActivityModule_ProvideDebugMenuListAdapterFactory(module, activityProvider);
  }

  /**
   * It is static so component code can call it without a factory. A null adapter from the module
   * raises NullPointerException with the given message.
   */
  public static DebugMenuListAdapter provideDebugMenuListAdapter(DebugMenuActivityModule instance,
      DebugMenuActivity activity) {
    return Preconditions.checkNotNull(instance.provideDebugMenuListAdapter(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
