/*
 * Supplies FilteredExperiencesPresenter.View inside the activity's graph by passing the injected
 * activity to the module's provider method. get() takes the activity from its provider and
 * delegates to the static helper, which rejects a null result before anything receives it.
 */
package com.prilaren.experiences.browse.filteredExperiences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilteredExperiencesActivityModule_ProvideFilteredExperiencesPresenterViewFactory implements Factory<FilteredExperiencesPresenter.View> {
  private final FilteredExperiencesActivityModule module;

  private final Provider<FilteredExperiencesActivity> activityProvider;

  public FilteredExperiencesActivityModule_ProvideFilteredExperiencesPresenterViewFactory(
      FilteredExperiencesActivityModule module,
      Provider<FilteredExperiencesActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FilteredExperiencesPresenter.View get() {
    // This class keeps no instance of its own, so each call fetches the activity again and calls
    // the module method again.
    return provideFilteredExperiencesPresenterView(module, activityProvider.get());
  }

  public static FilteredExperiencesActivityModule_ProvideFilteredExperiencesPresenterViewFactory create(
      FilteredExperiencesActivityModule module,
      Provider<FilteredExperiencesActivity> activityProvider) {
    return new FilteredExperiencesActivityModule_ProvideFilteredExperiencesPresenterViewFactory(module, activityProvider);
  }

  public static FilteredExperiencesPresenter.View provideFilteredExperiencesPresenterView(
      FilteredExperiencesActivityModule instance, FilteredExperiencesActivity activity) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so a missing view fails here at injection time.
    return Preconditions.checkNotNull(instance.provideFilteredExperiencesPresenterView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
