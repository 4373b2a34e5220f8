/*
 * Supplies a SavedPaymentsAdapter.Fragment, the type SavedPaymentsAdapter_Factory takes as its
 * constructor argument, by asking SavedPaymentsFragmentModule.provideSavePaymentsAdapterView to
 * derive it from the fragment held by the provider. The result passes a non-null check before it
 * is returned.
 */
package com.prilaren.dates.datessdk.experiences.checkout.pay.savedPayments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SavedPaymentsFragmentModule_ProvideSavePaymentsAdapterViewFactory implements Factory<SavedPaymentsAdapter.Fragment> {
  private final SavedPaymentsFragmentModule module;

  private final Provider<SavedPaymentsFragment> fragmentProvider;

  public SavedPaymentsFragmentModule_ProvideSavePaymentsAdapterViewFactory(
      SavedPaymentsFragmentModule module, Provider<SavedPaymentsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SavedPaymentsAdapter.Fragment get() {
    // The fragment is resolved anew on every call and passed to the static method, so get and
    // direct callers of provideSavePaymentsAdapterView behave the same way.
    return provideSavePaymentsAdapterView(module, fragmentProvider.get());
  }

  public static SavedPaymentsFragmentModule_ProvideSavePaymentsAdapterViewFactory create(
      SavedPaymentsFragmentModule module, Provider<SavedPaymentsFragment> fragmentProvider) {
    return new SavedPaymentsFragmentModule_ProvideSavePaymentsAdapterViewFactory(module, fragmentProvider);
  }

  public static SavedPaymentsAdapter.Fragment provideSavePaymentsAdapterView(
      SavedPaymentsFragmentModule instance, SavedPaymentsFragment fragment) {
    // A null result from the module method makes checkNotNullFromProvides throw a
    // NullPointerException instead of returning.
    return Preconditions.checkNotNullFromProvides(instance.provideSavePaymentsAdapterView(fragment));
  }
}
