/*
 * Supplies ExperienceAccountPresenter.View by passing a fragment from fragmentProvider to the
 * module's provideExperienceAccountPresenterView. get() fetches the fragment anew on each call and
 * delegates to a static helper. Callers that already hold both values can use that helper
 * directly.
 */
package com.prilaren.dates.datessdk.experiences.purchased.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperienceAccountFragmentModule_ProvideExperienceAccountPresenterViewFactory implements Factory<ExperienceAccountPresenter.View> {
  /**
   * Provide methods are called on this instance, so it must be non-null before get() runs.
   */
  private final ExperienceAccountFragmentModule module;

  private final Provider<ExperienceAccountFragment> fragmentProvider;

  public ExperienceAccountFragmentModule_ProvideExperienceAccountPresenterViewFactory(
      ExperienceAccountFragmentModule module, Provider<ExperienceAccountFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ExperienceAccountPresenter.View get() {
    return provideExperienceAccountPresenterView(module, fragmentProvider.get());
  }

  public static ExperienceAccountFragmentModule_ProvideExperienceAccountPresenterViewFactory create(
      ExperienceAccountFragmentModule module, Provider<ExperienceAccountFragment> fragmentProvider) {
    return new ExperienceAccountFragmentModule_ProvideExperienceAccountPresenterViewFactory(
        module, fragmentProvider);
  }

  public static ExperienceAccountPresenter.View provideExperienceAccountPresenterView(
      ExperienceAccountFragmentModule instance, ExperienceAccountFragment fragment) {
    // A null result from the module method is turned into an immediate NullPointerException by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideExperienceAccountPresenterView(fragment));
  }
}
