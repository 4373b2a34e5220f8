/*
 * Supplies ArchiveListAdapter to Dagger by calling ArchiveActivityModule.provideArchiveAdapter
 * with the current ArchiveActivity. Each get() fetches the activity from its provider and hands
 * both to the static helper, which rejects a null result. Nothing is cached here, so every get()
 * calls the module again.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.chat.archive.ArchiveActivity;
import com.prilaren.chat.archive.ArchiveListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArchiveActivityModule_ProvideArchiveAdapterFactory implements Factory<ArchiveListAdapter> {
  private final ArchiveActivityModule module;

  /**
   * This is read on each get(), not in the constructor, so the activity is resolved only when an
   * adapter is requested.
   */
  private final Provider<ArchiveActivity> activityProvider;

  public ArchiveActivityModule_ProvideArchiveAdapterFactory(ArchiveActivityModule module,
      Provider<ArchiveActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ArchiveListAdapter get() {
    return provideArchiveAdapter(module, activityProvider.get());
  }

  public static ArchiveActivityModule_ProvideArchiveAdapterFactory create(
      ArchiveActivityModule module, Provider<ArchiveActivity> activityProvider) {
    return new ArchiveActivityModule_ProvideArchiveAdapterFactory(module, activityProvider);
  }

  /**
   * It is static so that component code can call it without a factory instance. A null from the
   * module throws NullPointerException with the given message.
   */
  public static ArchiveListAdapter provideArchiveAdapter(ArchiveActivityModule instance,
      ArchiveActivity activity) {
    return Preconditions.checkNotNull(instance.provideArchiveAdapter(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
