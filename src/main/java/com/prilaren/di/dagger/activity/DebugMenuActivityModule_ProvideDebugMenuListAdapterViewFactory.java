/*
 * Supplies DebugMenuListAdapter.Activity by passing the provided DebugMenuActivity to
 * DebugMenuActivityModule.provideDebugMenuListAdapterView. get() pulls the activity from its
 * provider at request time and delegates to the static helper, which refuses a null return. Only
 * the module and provider are stored, so each get() produces a fresh call into the module.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.debugMenu.DebugMenuActivity;
import com.prilaren.debugMenu.DebugMenuListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DebugMenuActivityModule_ProvideDebugMenuListAdapterViewFactory implements Factory<DebugMenuListAdapter.Activity> {
  private final DebugMenuActivityModule module;

  private final Provider<DebugMenuActivity> activityProvider;

  public DebugMenuActivityModule_ProvideDebugMenuListAdapterViewFactory(
      DebugMenuActivityModule module, Provider<DebugMenuActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public DebugMenuListAdapter.Activity get() {
    // The activity is fetched from the provider on every request, not captured when the factory is
    // created.
    return provideDebugMenuListAdapterView(module, activityProvider.get());
  }

  public static DebugMenuActivityModule_ProvideDebugMenuListAdapterViewFactory create(
      DebugMenuActivityModule module, Provider<DebugMenuActivity> activityProvider) {
    return new DebugMenuActivityModule_ProvideDebugMenuListAdapterViewFactory(module, activityProvider);
  }

  public static DebugMenuListAdapter.Activity provideDebugMenuListAdapterView(
      DebugMenuActivityModule instance, DebugMenuActivity activity) {
    return Preconditions.checkNotNull(instance.provideDebugMenuListAdapterView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
