/*
 * Builds FullDetailAdapter by handing an ExperienceFullDetailFragment to
 * ExperienceFullDetailFragmentModule.provideFullDetailAdapter. get() draws a fragment from its
 * provider each time and routes it through the static provide method, which also works without an
 * instance.
 */
package com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperienceFullDetailFragmentModule_ProvideFullDetailAdapterFactory implements Factory<FullDetailAdapter> {
  private final ExperienceFullDetailFragmentModule module;

  private final Provider<ExperienceFullDetailFragment> fragmentProvider;

  public ExperienceFullDetailFragmentModule_ProvideFullDetailAdapterFactory(
      ExperienceFullDetailFragmentModule module,
      Provider<ExperienceFullDetailFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FullDetailAdapter get() {
    // No adapter is cached here, so each get() call runs the module method once more.
    return provideFullDetailAdapter(module, fragmentProvider.get());
  }

  public static ExperienceFullDetailFragmentModule_ProvideFullDetailAdapterFactory create(
      ExperienceFullDetailFragmentModule module,
      Provider<ExperienceFullDetailFragment> fragmentProvider) {
    return new ExperienceFullDetailFragmentModule_ProvideFullDetailAdapterFactory(module, fragmentProvider);
  }

  public static FullDetailAdapter provideFullDetailAdapter(
      ExperienceFullDetailFragmentModule instance,
      ExperienceFullDetailFragment fragment) {
    // A null result from the module method fails at this point with an exception, rather than
    // leaving the fragment with a null adapter.
    return Preconditions.checkNotNullFromProvides(instance.provideFullDetailAdapter(fragment));
  }
}
