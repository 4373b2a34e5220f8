/*
 * Lets Dagger get the adapter's callback target from the fragment's module. Each get call fetches
 * the current ArchiveFragment and routes it through the static provideArchiveListAdapterView.
 * ArchiveListAdapter_Factory takes a value of this type as the view it passes to the adapter's
 * constructor.
 */
package com.prilaren.chat.archive;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ArchiveListAdapter.Activity through the module method provideArchiveListAdapterView,
 * using the current ArchiveFragment.
 */
public final class ArchiveFragmentModule_ProvideArchiveListAdapterViewFactory implements Factory<ArchiveListAdapter.Activity> {
  private final ArchiveFragmentModule module;

  private final Provider<ArchiveFragment> fragmentProvider;

  public ArchiveFragmentModule_ProvideArchiveListAdapterViewFactory(ArchiveFragmentModule module,
      Provider<ArchiveFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ArchiveListAdapter.Activity get() {
    return provideArchiveListAdapterView(module, fragmentProvider.get());
  }

  public static ArchiveFragmentModule_ProvideArchiveListAdapterViewFactory create(
      ArchiveFragmentModule module, Provider<ArchiveFragment> fragmentProvider) {
    return new ArchiveFragmentModule_ProvideArchiveListAdapterViewFactory(module, fragmentProvider);
  }

  public static ArchiveListAdapter.Activity provideArchiveListAdapterView(
      ArchiveFragmentModule instance, ArchiveFragment fragment) {
    // checkNotNullFromProvides rejects a null return with a NullPointerException, so the adapter
    // is never built with a null callback from this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideArchiveListAdapterView(fragment));
  }
}
