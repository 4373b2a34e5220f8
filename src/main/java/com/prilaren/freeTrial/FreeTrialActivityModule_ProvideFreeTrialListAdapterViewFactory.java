/*
 * Supplies the FreeTrialAdapter.Activity value declared by
 * FreeTrialActivityModule.provideFreeTrialListAdapterView. get fetches the FreeTrialActivity from
 * its provider and forwards it, with the stored module, to the static method. That method refuses
 * a null result. The module is kept as a plain reference, so all calls share one module instance.
 */
package com.prilaren.freeTrial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FreeTrialActivityModule_ProvideFreeTrialListAdapterViewFactory
    implements Factory<FreeTrialAdapter.Activity> {
  private final FreeTrialActivityModule module;

  private final Provider<FreeTrialActivity> activityProvider;

  public FreeTrialActivityModule_ProvideFreeTrialListAdapterViewFactory(
      FreeTrialActivityModule module, Provider<FreeTrialActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FreeTrialAdapter.Activity get() {
    // The activity is fetched anew on each get, so the module method receives whatever activity
    // the provider holds at that time.
    return provideFreeTrialListAdapterView(module, activityProvider.get());
  }

  public static FreeTrialActivityModule_ProvideFreeTrialListAdapterViewFactory create(
      FreeTrialActivityModule module, Provider<FreeTrialActivity> activityProvider) {
    return new FreeTrialActivityModule_ProvideFreeTrialListAdapterViewFactory(module, activityProvider);
  }

  public static FreeTrialAdapter.Activity provideFreeTrialListAdapterView(
      FreeTrialActivityModule module, FreeTrialActivity activity) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException
    // rather than return it.
    return Preconditions.checkNotNullFromProvides(module.provideFreeTrialListAdapterView(activity));
  }
}
