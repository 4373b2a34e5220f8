/*
 * Lets Dagger get the archive list adapter from the fragment's module. Each get call takes the
 * current ArchiveFragment from its provider and routes it through the static
 * provideArchiveListAdapter. Callers that already hold a module and a fragment can call that
 * static method directly.
 */
package com.prilaren.chat.archive;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ArchiveListAdapter through the module method provideArchiveListAdapter, using the
 * current ArchiveFragment.
 */
public final class ArchiveFragmentModule_ProvideArchiveListAdapterFactory implements Factory<ArchiveListAdapter> {
  private final ArchiveFragmentModule module;

  private final Provider<ArchiveFragment> fragmentProvider;

  public ArchiveFragmentModule_ProvideArchiveListAdapterFactory(ArchiveFragmentModule module,
      Provider<ArchiveFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ArchiveListAdapter get() {
    return provideArchiveListAdapter(module, fragmentProvider.get());
  }

  public static ArchiveFragmentModule_ProvideArchiveListAdapterFactory create(
      ArchiveFragmentModule module, Provider<ArchiveFragment> fragmentProvider) {
    return new ArchiveFragmentModule_ProvideArchiveListAdapterFactory(module, fragmentProvider);
  }

  public static ArchiveListAdapter provideArchiveListAdapter(ArchiveFragmentModule instance,
      ArchiveFragment fragment) {
    // A null return from the module method becomes a NullPointerException here, so no consumer of
    // this binding ever receives a null adapter.
    return Preconditions.checkNotNullFromProvides(instance.provideArchiveListAdapter(fragment));
  }
}
