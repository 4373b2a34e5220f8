/*
 * Produces the EditProfileListAdapter.Activity binding by handing the activity from a provider to
 * EditProfileListActivityModule.provideEditProfileListAdapterView. The adapter-side view type is
 * resolved from the activity itself, and the module decides what is returned.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.editVersion3.EditProfileListActivity;
import com.prilaren.editVersion3.EditProfileListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditProfileListActivityModule_ProvideEditProfileListAdapterViewFactory
    implements Factory<EditProfileListAdapter.Activity> {
  private final EditProfileListActivityModule module;

  private final Provider<EditProfileListActivity> activityProvider;

  public EditProfileListActivityModule_ProvideEditProfileListAdapterViewFactory(
      EditProfileListActivityModule module,
      Provider<EditProfileListActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public EditProfileListAdapter.Activity get() {
    // The provider is read only at this point, so building this factory never touches the
    // activity. Every get() repeats the module call; no result is cached here.
    return provideEditProfileListAdapterView(module, activityProvider.get());
  }

  public static EditProfileListActivityModule_ProvideEditProfileListAdapterViewFactory create(
      EditProfileListActivityModule module,
      Provider<EditProfileListActivity> activityProvider) {
    // This is the same as calling the constructor and keeps no state of its own.
    return new EditProfileListActivityModule_ProvideEditProfileListAdapterViewFactory(module, activityProvider);
  }

  public static EditProfileListAdapter.Activity provideEditProfileListAdapterView(
      EditProfileListActivityModule instance, EditProfileListActivity activity) {
    // A null from the module ends in NullPointerException here, so callers of get() never receive
    // null.
    return Preconditions.checkNotNull(instance.provideEditProfileListAdapterView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
