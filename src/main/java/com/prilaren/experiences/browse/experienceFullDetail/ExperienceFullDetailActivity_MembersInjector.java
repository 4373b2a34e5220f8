/*
 * Fills three fields of an ExperienceFullDetailActivity that already exists: the presenter and two
 * list adapters. injectMembers assigns them in a fixed order: presenter, add-ons adapter,
 * included-items adapter. Each write goes straight to the field through a static helper, which can
 * also be called on its own.
 */
package com.prilaren.experiences.browse.experienceFullDetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExperienceFullDetailActivity_MembersInjector implements MembersInjector<ExperienceFullDetailActivity> {
  private final Provider<ExperienceFullDetailPresenter> presenterProvider;

  /**
   * One provider serves both adapter fields; the class has no separate provider for the
   * included-items list.
   */
  private final Provider<ExperienceFullDetailAddOnsAndIncludedItemsListAdapter> addOnsAdapterAndIncludedItemsAdapterProvider;

  public ExperienceFullDetailActivity_MembersInjector(
      Provider<ExperienceFullDetailPresenter> presenterProvider,
      Provider<ExperienceFullDetailAddOnsAndIncludedItemsListAdapter> addOnsAdapterAndIncludedItemsAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.addOnsAdapterAndIncludedItemsAdapterProvider = addOnsAdapterAndIncludedItemsAdapterProvider;
  }

  public static MembersInjector<ExperienceFullDetailActivity> create(
      Provider<ExperienceFullDetailPresenter> presenterProvider,
      Provider<ExperienceFullDetailAddOnsAndIncludedItemsListAdapter> addOnsAdapterAndIncludedItemsAdapterProvider) {
    return new ExperienceFullDetailActivity_MembersInjector(presenterProvider, addOnsAdapterAndIncludedItemsAdapterProvider);
  }

  @Override
  public void injectMembers(ExperienceFullDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    // The shared provider is called once per field.
    // ExperienceFullDetailAddOnsAndIncludedItemsListAdapter_Factory.get(), for example, builds a
    // new adapter on each call, which gives two distinct adapters. A scoped or caching provider
    // would put the same adapter in both fields.
    injectAddOnsAdapter(instance, addOnsAdapterAndIncludedItemsAdapterProvider.get());
    injectIncludedItemsAdapter(instance, addOnsAdapterAndIncludedItemsAdapterProvider.get());
  }

  public static void injectPresenter(
      ExperienceFullDetailActivity instance, ExperienceFullDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAddOnsAdapter(
      ExperienceFullDetailActivity instance,
      ExperienceFullDetailAddOnsAndIncludedItemsListAdapter addOnsAdapter) {
    // The fields are written directly, so addOnsAdapter and includedItemsAdapter must stay visible
    // within this package for these helpers to compile.
    instance.addOnsAdapter = addOnsAdapter;
  }

  public static void injectIncludedItemsAdapter(
      ExperienceFullDetailActivity instance,
      ExperienceFullDetailAddOnsAndIncludedItemsListAdapter includedItemsAdapter) {
    instance.includedItemsAdapter = includedItemsAdapter;
  }
}
