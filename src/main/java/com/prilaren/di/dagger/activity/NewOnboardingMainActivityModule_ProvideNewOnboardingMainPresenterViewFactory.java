/*
 * Supplies NewOnboardingMainPresenter.View for the onboarding activity. get() reads the activity
 * from the stored provider and passes it with the module to a static helper. The helper calls
 * NewOnboardingMainActivityModule.provideNewOnboardingMainPresenterView and rejects a null result.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.newOnboardingV2.NewOnboardingMainActivity;
import com.prilaren.newOnboardingV2.NewOnboardingMainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewOnboardingMainActivityModule_ProvideNewOnboardingMainPresenterViewFactory implements Factory<NewOnboardingMainPresenter.View> {
  private final NewOnboardingMainActivityModule module;

  /**
   * Yields the NewOnboardingMainActivity that the view is derived from.
   */
  private final Provider<NewOnboardingMainActivity> activityProvider;

  public NewOnboardingMainActivityModule_ProvideNewOnboardingMainPresenterViewFactory(
      NewOnboardingMainActivityModule module, Provider<NewOnboardingMainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public NewOnboardingMainPresenter.View get() {
    // The activity provider is asked on each get(). Whether the same activity comes back depends
    // on that provider's binding.
    return provideNewOnboardingMainPresenterView(module, activityProvider.get());
  }

  public static NewOnboardingMainActivityModule_ProvideNewOnboardingMainPresenterViewFactory create(
      NewOnboardingMainActivityModule module,
      Provider<NewOnboardingMainActivity> activityProvider) {
    return new NewOnboardingMainActivityModule_ProvideNewOnboardingMainPresenterViewFactory(module, activityProvider);
  }

  public static NewOnboardingMainPresenter.View provideNewOnboardingMainPresenterView(NewOnboardingMainActivityModule instance,
      NewOnboardingMainActivity activity) {
    // A null from the module method raises NullPointerException here, so the presenter never
    // receives a null view.
    return Preconditions.checkNotNullFromProvides(instance.provideNewOnboardingMainPresenterView(activity));
  }
}
