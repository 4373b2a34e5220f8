/*
 * Constructs ExperienceFullDetailAddOnsAndIncludedItemsListAdapter around its Activity callback.
 * get() resolves viewProvider and calls the constructor. newInstance does the same with a callback
 * the caller already holds.
 */
package com.prilaren.experiences.browse.experienceFullDetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperienceFullDetailAddOnsAndIncludedItemsListAdapter_Factory implements Factory<ExperienceFullDetailAddOnsAndIncludedItemsListAdapter> {
  private final Provider<ExperienceFullDetailAddOnsAndIncludedItemsListAdapter.Activity> viewProvider;

  public ExperienceFullDetailAddOnsAndIncludedItemsListAdapter_Factory(
      Provider<ExperienceFullDetailAddOnsAndIncludedItemsListAdapter.Activity> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public ExperienceFullDetailAddOnsAndIncludedItemsListAdapter get() {
    // Nothing is cached, so two get() calls create two separate adapters. Each wraps whatever
    // callback the provider returns at that moment.
    return new ExperienceFullDetailAddOnsAndIncludedItemsListAdapter(viewProvider.get());
  }

  public static ExperienceFullDetailAddOnsAndIncludedItemsListAdapter_Factory create(
      Provider<ExperienceFullDetailAddOnsAndIncludedItemsListAdapter.Activity> viewProvider) {
    return new ExperienceFullDetailAddOnsAndIncludedItemsListAdapter_Factory(viewProvider);
  }

  public static ExperienceFullDetailAddOnsAndIncludedItemsListAdapter newInstance(
      ExperienceFullDetailAddOnsAndIncludedItemsListAdapter.Activity view) {
    return new ExperienceFullDetailAddOnsAndIncludedItemsListAdapter(view);
  }
}
