/*
 * Supplies the FreeTrialAdapter declared by FreeTrialActivityModule.provideFreeTrialListAdapter.
 * get takes the current FreeTrialActivity from its provider and calls the module method through
 * the static provideFreeTrialListAdapter, which rejects a null result. The module is held
 * directly, not through a provider, so every call goes to the same module instance.
 */
package com.prilaren.freeTrial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FreeTrialActivityModule_ProvideFreeTrialListAdapterFactory
    implements Factory<FreeTrialAdapter> {
  private final FreeTrialActivityModule module;

  private final Provider<FreeTrialActivity> activityProvider;

  public FreeTrialActivityModule_ProvideFreeTrialListAdapterFactory(
      FreeTrialActivityModule module, Provider<FreeTrialActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FreeTrialAdapter get() {
    return provideFreeTrialListAdapter(module, activityProvider.get());
  }

  public static FreeTrialActivityModule_ProvideFreeTrialListAdapterFactory create(
      FreeTrialActivityModule module, Provider<FreeTrialActivity> activityProvider) {
    return new FreeTrialActivityModule_ProvideFreeTrialListAdapterFactory(module, activityProvider);
  }

  public static FreeTrialAdapter provideFreeTrialListAdapter(FreeTrialActivityModule module,
      FreeTrialActivity activity) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of letting null reach the caller.
    return Preconditions.checkNotNullFromProvides(module.provideFreeTrialListAdapter(activity));
  }
}
