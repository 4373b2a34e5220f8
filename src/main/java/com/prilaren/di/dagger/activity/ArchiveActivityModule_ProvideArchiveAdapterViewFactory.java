/*
 * Supplies the ArchiveListAdapter.Activity view by passing the provided ArchiveActivity to
 * ArchiveActivityModule.provideArchiveAdapterView. Each get() pulls a fresh activity reference
 * from the provider and goes through the static helper, which turns a null module result into an
 * exception. No result is stored, so repeated get() calls invoke the module each time.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.chat.archive.ArchiveActivity;
import com.prilaren.chat.archive.ArchiveListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArchiveActivityModule_ProvideArchiveAdapterViewFactory implements Factory<ArchiveListAdapter.Activity> {
  private final ArchiveActivityModule module;

  private final Provider<ArchiveActivity> activityProvider;

  public ArchiveActivityModule_ProvideArchiveAdapterViewFactory(ArchiveActivityModule module,
      Provider<ArchiveActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ArchiveListAdapter.Activity get() {
    // The activity is fetched here, at request time, rather than being captured when the factory
    // is created.
    return provideArchiveAdapterView(module, activityProvider.get());
  }

  public static ArchiveActivityModule_ProvideArchiveAdapterViewFactory create(
      ArchiveActivityModule module, Provider<ArchiveActivity> activityProvider) {
    return new ArchiveActivityModule_ProvideArchiveAdapterViewFactory(module, activityProvider);
  }

  public static ArchiveListAdapter.Activity provideArchiveAdapterView(ArchiveActivityModule instance,
      ArchiveActivity activity) {
    return Preconditions.checkNotNull(instance.provideArchiveAdapterView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
