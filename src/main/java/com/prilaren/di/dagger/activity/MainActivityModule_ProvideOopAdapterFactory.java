/*
 * Supplies FilterSuggestionListAdapter through MainActivityModule.provideOopAdapter, using the
 * MainActivity taken from a provider. Both get() and the static method share the module call and
 * its null check.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.main.MainActivity;
import com.prilaren.main.adapter.FilterSuggestionListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideOopAdapterFactory
    implements Factory<FilterSuggestionListAdapter> {
  private final MainActivityModule module;

  private final Provider<MainActivity> activityProvider;

  public MainActivityModule_ProvideOopAdapterFactory(MainActivityModule module,
      Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FilterSuggestionListAdapter get() {
    // The provider is read on every call, so each get() gives whatever the module builds at that
    // moment.
    return provideOopAdapter(module, activityProvider.get());
  }

  public static MainActivityModule_ProvideOopAdapterFactory create(MainActivityModule module,
      Provider<MainActivity> activityProvider) {
    // This is the same as the constructor and adds no checks.
    return new MainActivityModule_ProvideOopAdapterFactory(module, activityProvider);
  }

  public static FilterSuggestionListAdapter provideOopAdapter(MainActivityModule instance,
      MainActivity activity) {
    // If the module returns null, this throws NullPointerException with this message instead of
    // handing null on.
    return Preconditions.checkNotNull(instance.provideOopAdapter(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
