/*
 * Builds EditProfileListAdapter instances: get() pulls an EditProfileListAdapter.Activity from the
 * stored provider and passes it to newInstance, which calls the adapter constructor. Nothing is
 * cached here, so each get() runs the constructor again.
 */
package com.prilaren.editVersion3;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditProfileListAdapter_Factory implements Factory<EditProfileListAdapter> {
  private final Provider<EditProfileListAdapter.Activity> viewProvider;

  public EditProfileListAdapter_Factory(Provider<EditProfileListAdapter.Activity> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public EditProfileListAdapter get() {
    return newInstance(viewProvider.get());
  }

  public static EditProfileListAdapter_Factory create(
      Provider<EditProfileListAdapter.Activity> viewProvider) {
    return new EditProfileListAdapter_Factory(viewProvider);
  }

  // Lets callers that already hold the view build an adapter without a provider.
  public static EditProfileListAdapter newInstance(EditProfileListAdapter.Activity view) {
    return new EditProfileListAdapter(view);
  }
}
