/*
 * Supplies FullDetailAdapter.Fragment, the callback type nested in FullDetailAdapter, by asking
 * ExperienceFullDetailFragmentModule to present an ExperienceFullDetailFragment as that type.
 * FullDetailAdapter_Factory takes this type as its constructor input, so the adapter can be built
 * from the fragment it is attached to.
 */
package com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperienceFullDetailFragmentModule_ProvideFullDetailAdapterViewFactory implements Factory<FullDetailAdapter.Fragment> {
  private final ExperienceFullDetailFragmentModule module;

  private final Provider<ExperienceFullDetailFragment> fragmentProvider;

  public ExperienceFullDetailFragmentModule_ProvideFullDetailAdapterViewFactory(
      ExperienceFullDetailFragmentModule module,
      Provider<ExperienceFullDetailFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FullDetailAdapter.Fragment get() {
    // The fragment is fetched fresh on each call and nothing is cached, so repeated calls repeat
    // the module call.
    return provideFullDetailAdapterView(module, fragmentProvider.get());
  }

  public static ExperienceFullDetailFragmentModule_ProvideFullDetailAdapterViewFactory create(
      ExperienceFullDetailFragmentModule module,
      Provider<ExperienceFullDetailFragment> fragmentProvider) {
    return new ExperienceFullDetailFragmentModule_ProvideFullDetailAdapterViewFactory(module, fragmentProvider);
  }

  public static FullDetailAdapter.Fragment provideFullDetailAdapterView(
      ExperienceFullDetailFragmentModule instance,
      ExperienceFullDetailFragment fragment) {
    // checkNotNullFromProvides rejects a null from the module method, so the adapter never
    // receives a null fragment reference from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideFullDetailAdapterView(fragment));
  }
}
