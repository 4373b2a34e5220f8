/*
 * Fills an EditProfileListActivity's adapter and presenter fields from two providers. The
 * constructor and create only store the providers. injectMembers asks each provider for a value
 * once per call and hands it to a static setter. Each setter assigns the field directly, so those
 * fields must be visible to this package.
 */
package com.prilaren.editVersion3;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditProfileListActivity_MembersInjector implements MembersInjector<EditProfileListActivity> {
  private final Provider<EditProfileListAdapter> adapterProvider;

  private final Provider<EditProfileListPresenter> presenterProvider;

  public EditProfileListActivity_MembersInjector(Provider<EditProfileListAdapter> adapterProvider,
      Provider<EditProfileListPresenter> presenterProvider) {
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditProfileListActivity> create(
      Provider<EditProfileListAdapter> adapterProvider,
      Provider<EditProfileListPresenter> presenterProvider) {
    return new EditProfileListActivity_MembersInjector(adapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EditProfileListActivity instance) {
    // The adapter is set before the presenter. Whether each get() returns a new or shared object
    // depends on how the provider is bound.
    injectAdapter(instance, adapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectAdapter(EditProfileListActivity instance,
      EditProfileListAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(EditProfileListActivity instance,
      EditProfileListPresenter presenter) {
    instance.presenter = presenter;
  }
}
