/*
 * Supplies the fragment's presenter view by asking the module to turn the fragment into an
 * AllDatesWithinCategoryPresenter.View. Each get() fetches the fragment from its provider and
 * calls the static helper, which other code can also call directly with a module and a fragment.
 */
package com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AllDatesWithinCategoryFragmentModule_ProvideAllDatesWithinCategoryPresenterViewFactory implements Factory<AllDatesWithinCategoryPresenter.View> {
  private final AllDatesWithinCategoryFragmentModule module;

  private final Provider<AllDatesWithinCategoryFragment> fragmentProvider;

  public AllDatesWithinCategoryFragmentModule_ProvideAllDatesWithinCategoryPresenterViewFactory(
      AllDatesWithinCategoryFragmentModule module,
      Provider<AllDatesWithinCategoryFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AllDatesWithinCategoryPresenter.View get() {
    // Nothing is cached: the fragment provider and the module method both run on every call.
    return provideAllDatesWithinCategoryPresenterView(module, fragmentProvider.get());
  }

  public static AllDatesWithinCategoryFragmentModule_ProvideAllDatesWithinCategoryPresenterViewFactory create(
      AllDatesWithinCategoryFragmentModule module,
      Provider<AllDatesWithinCategoryFragment> fragmentProvider) {
    return new AllDatesWithinCategoryFragmentModule_ProvideAllDatesWithinCategoryPresenterViewFactory(module, fragmentProvider);
  }

  public static AllDatesWithinCategoryPresenter.View provideAllDatesWithinCategoryPresenterView(
      AllDatesWithinCategoryFragmentModule instance, AllDatesWithinCategoryFragment fragment) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null view is never returned from here.
    return Preconditions.checkNotNullFromProvides(instance.provideAllDatesWithinCategoryPresenterView(fragment));
  }
}
