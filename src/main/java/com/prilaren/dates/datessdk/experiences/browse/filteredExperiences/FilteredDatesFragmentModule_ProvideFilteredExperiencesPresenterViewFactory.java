/*
 * Supplies FilteredDatesPresenter.View by asking FilteredDatesFragmentModule to derive it from the
 * fragment being injected. get() resolves the fragment through its provider and delegates to the
 * static helper, where the module method is actually called and its result checked.
 */
package com.prilaren.dates.datessdk.experiences.browse.filteredExperiences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilteredDatesFragmentModule_ProvideFilteredExperiencesPresenterViewFactory implements Factory<FilteredDatesPresenter.View> {
  private final FilteredDatesFragmentModule module;

  private final Provider<FilteredDatesFragment> fragmentProvider;

  public FilteredDatesFragmentModule_ProvideFilteredExperiencesPresenterViewFactory(
      FilteredDatesFragmentModule module,
      Provider<FilteredDatesFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FilteredDatesPresenter.View get() {
    // The fragment is read from its provider on each call rather than stored, so every get() asks
    // the module again.
    return provideFilteredExperiencesPresenterView(module, fragmentProvider.get());
  }

  public static FilteredDatesFragmentModule_ProvideFilteredExperiencesPresenterViewFactory create(
      FilteredDatesFragmentModule module,
      Provider<FilteredDatesFragment> fragmentProvider) {
    return new FilteredDatesFragmentModule_ProvideFilteredExperiencesPresenterViewFactory(module, fragmentProvider);
  }

  public static FilteredDatesPresenter.View provideFilteredExperiencesPresenterView(
      FilteredDatesFragmentModule instance, FilteredDatesFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // missing view fails here instead of inside the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideFilteredExperiencesPresenterView(fragment));
  }
}
