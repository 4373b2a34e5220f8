/*
 * Supplies InterestsAdapter instances: get() takes an InterestsAdapter.Activity from the view
 * provider and passes it to newInstance, which runs the adapter constructor. Each get() builds a
 * new adapter. create does the same job as the constructor, in static form.
 */
package com.prilaren.editVersion3.interests;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InterestsAdapter_Factory implements Factory<InterestsAdapter> {
  private final Provider<InterestsAdapter.Activity> viewProvider;

  public InterestsAdapter_Factory(Provider<InterestsAdapter.Activity> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public InterestsAdapter get() {
    return newInstance(viewProvider.get());
  }

  public static InterestsAdapter_Factory create(Provider<InterestsAdapter.Activity> viewProvider) {
    return new InterestsAdapter_Factory(viewProvider);
  }

  public static InterestsAdapter newInstance(InterestsAdapter.Activity view) {
    return new InterestsAdapter(view);
  }
}
