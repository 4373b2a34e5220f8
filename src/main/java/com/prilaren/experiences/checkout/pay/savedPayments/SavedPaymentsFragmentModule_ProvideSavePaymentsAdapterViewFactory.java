/*
 * Supplies the SavedPaymentsAdapter.Fragment view that SavedPaymentsAdapter_Factory takes, by
 * handing the SavedPaymentsFragment from its provider to
 * SavedPaymentsFragmentModule.provideSavePaymentsAdapterView. The module and the fragment provider
 * are fixed at construction, and each get call reruns the module method.
 */
package com.prilaren.experiences.checkout.pay.savedPayments;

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
    return provideSavePaymentsAdapterView(module, fragmentProvider.get());
  }

  public static SavedPaymentsFragmentModule_ProvideSavePaymentsAdapterViewFactory create(
      SavedPaymentsFragmentModule module, Provider<SavedPaymentsFragment> fragmentProvider) {
    return new SavedPaymentsFragmentModule_ProvideSavePaymentsAdapterViewFactory(module, fragmentProvider);
  }

  public static SavedPaymentsAdapter.Fragment provideSavePaymentsAdapterView(
      SavedPaymentsFragmentModule instance, SavedPaymentsFragment fragment) {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // rather than being handed to whatever depends on the view.
    return Preconditions.checkNotNull(instance.provideSavePaymentsAdapterView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
