/*
 * Produces an EditProfileListAdapter by passing the activity from a provider to
 * EditProfileListActivityModule.provideEditProfileListAdapter. The get() path and the static
 * provide method share that one module call, so any non-null check applies to both.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.editVersion3.EditProfileListActivity;
import com.prilaren.editVersion3.EditProfileListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditProfileListActivityModule_ProvideEditProfileListAdapterFactory
    implements Factory<EditProfileListAdapter> {
  private final EditProfileListActivityModule module;

  private final Provider<EditProfileListActivity> activityProvider;

  public EditProfileListActivityModule_ProvideEditProfileListAdapterFactory(
      EditProfileListActivityModule module,
      Provider<EditProfileListActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public EditProfileListAdapter get() {
    // The activity is taken from the provider on every call rather than at construction. Each
    // get() therefore calls the module again with whatever the provider returns at that moment.
    return provideEditProfileListAdapter(module, activityProvider.get());
  }

  public static EditProfileListActivityModule_ProvideEditProfileListAdapterFactory create(
      EditProfileListActivityModule module,
      Provider<EditProfileListActivity> activityProvider) {
    return new EditProfileListActivityModule_ProvideEditProfileListAdapterFactory(module, activityProvider);
  }

  public static EditProfileListAdapter provideEditProfileListAdapter(
      EditProfileListActivityModule instance, EditProfileListActivity activity) {
    // Throws NullPointerException with this message if the module method returns null, because the
    // binding is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideEditProfileListAdapter(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
