/*
 * Supplies a SavedPaymentsAdapter by calling
 * SavedPaymentsFragmentModule.provideSavePaymentsAdapter with the fragment taken from the stored
 * provider. The instance get and the static create and provideSavePaymentsAdapter pair are two
 * routes to the same module call, and both pass the result through a null check.
 */
package com.prilaren.dates.datessdk.experiences.checkout.pay.savedPayments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SavedPaymentsFragmentModule_ProvideSavePaymentsAdapterFactory implements Factory<SavedPaymentsAdapter> {
  private final SavedPaymentsFragmentModule module;

  private final Provider<SavedPaymentsFragment> fragmentProvider;

  public SavedPaymentsFragmentModule_ProvideSavePaymentsAdapterFactory(
      SavedPaymentsFragmentModule module, Provider<SavedPaymentsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SavedPaymentsAdapter get() {
    // The fragment is fetched from its provider on every call and then handed to the static
    // method, so both routes share one check.
    return provideSavePaymentsAdapter(module, fragmentProvider.get());
  }

  public static SavedPaymentsFragmentModule_ProvideSavePaymentsAdapterFactory create(
      SavedPaymentsFragmentModule module, Provider<SavedPaymentsFragment> fragmentProvider) {
    return new SavedPaymentsFragmentModule_ProvideSavePaymentsAdapterFactory(module, fragmentProvider);
  }

  public static SavedPaymentsAdapter provideSavePaymentsAdapter(
      SavedPaymentsFragmentModule instance, SavedPaymentsFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null adapter never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideSavePaymentsAdapter(fragment));
  }
}
