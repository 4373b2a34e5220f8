/*
 * Fills the presenter and adapter fields of an ExperiencesLocationFragment that already exists.
 * injectMembers reads the presenter provider first and then the adapter provider, and writes each
 * value straight into the fragment. The two static inject methods let a caller set one field with
 * a value it already holds. Because the fields are assigned directly, they must be visible from
 * this package.
 */
package com.prilaren.experiences.browse.filters.location;

import com.prilaren.experiences.browse.filters.adapters.AreasAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExperiencesLocationFragment_MembersInjector
    implements MembersInjector<ExperiencesLocationFragment> {
  private final Provider<ExperiencesLocationPresenter> presenterProvider;

  private final Provider<AreasAdapter> adapterProvider;

  public ExperiencesLocationFragment_MembersInjector(
      Provider<ExperiencesLocationPresenter> presenterProvider,
      Provider<AreasAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ExperiencesLocationFragment> create(
      Provider<ExperiencesLocationPresenter> presenterProvider,
      Provider<AreasAdapter> adapterProvider) {
    return new ExperiencesLocationFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  /**
   * Call this after the fragment is built and before it uses presenter or adapter. Each call asks
   * both providers again, so a repeat call can overwrite both fields.
   */
  @Override
  public void injectMembers(ExperiencesLocationFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectPresenter(
      ExperiencesLocationFragment instance, ExperiencesLocationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(ExperiencesLocationFragment instance, AreasAdapter adapter) {
    instance.adapter = adapter;
  }
}
