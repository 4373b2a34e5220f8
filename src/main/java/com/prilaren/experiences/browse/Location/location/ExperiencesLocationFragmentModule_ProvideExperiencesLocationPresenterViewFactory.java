/*
 * Supplies ExperiencesLocationPresenter.View through
 * ExperiencesLocationFragmentModule.provideExperiencesLocationPresenterView, passing it the
 * ExperiencesLocationFragment from the stored provider. get() fetches the fragment on every call
 * and hands it, with the module, to the static method, which calls the module and rejects a null
 * result. The module instance is fixed when this object is built, while the fragment is looked up
 * again on each get().
 */
package com.prilaren.experiences.browse.Location.location;

import com.prilaren.experiences.browse.filters.location.ExperiencesLocationFragment;
import com.prilaren.experiences.browse.filters.location.ExperiencesLocationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExperiencesLocationFragmentModule_ProvideExperiencesLocationPresenterViewFactory implements Factory<ExperiencesLocationPresenter.View> {
  private final ExperiencesLocationFragmentModule module;

  private final Provider<ExperiencesLocationFragment> fragmentProvider;

  public ExperiencesLocationFragmentModule_ProvideExperiencesLocationPresenterViewFactory(
      ExperiencesLocationFragmentModule module,
      Provider<ExperiencesLocationFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ExperiencesLocationPresenter.View get() {
    return provideExperiencesLocationPresenterView(module, fragmentProvider.get());
  }

  public static ExperiencesLocationFragmentModule_ProvideExperiencesLocationPresenterViewFactory create(
      ExperiencesLocationFragmentModule module,
      Provider<ExperiencesLocationFragment> fragmentProvider) {
    return new ExperiencesLocationFragmentModule_ProvideExperiencesLocationPresenterViewFactory(module, fragmentProvider);
  }

  public static ExperiencesLocationPresenter.View provideExperiencesLocationPresenterView(
      ExperiencesLocationFragmentModule instance, ExperiencesLocationFragment fragment) {
    // A null return from the module ends in a NullPointerException with this message and never
    // reaches the presenter.
    return Preconditions.checkNotNull(instance.provideExperiencesLocationPresenterView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
