/*
 * Supplies SavedPaymentsAdapter by calling SavedPaymentsFragmentModule.provideSavePaymentsAdapter
 * with the fragment from its provider. Each get call fetches the fragment again and reruns the
 * module method, and a null result is rejected instead of being injected.
 */
package com.prilaren.experiences.checkout.pay.savedPayments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SavedPaymentsFragmentModule_ProvideSavePaymentsAdapterFactory implements Factory<SavedPaymentsAdapter> {
  private final SavedPaymentsFragmentModule module;

  private final Provider<SavedPaymentsFragment> fragmentProvider;

  public SavedPaymentsFragmentModule_ProvideSavePaymentsAdapterFactory(SavedPaymentsFragmentModule module,
      Provider<SavedPaymentsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SavedPaymentsAdapter get() {
    return provideSavePaymentsAdapter(module, fragmentProvider.get());
  }

  public static SavedPaymentsFragmentModule_ProvideSavePaymentsAdapterFactory create(
      SavedPaymentsFragmentModule module, Provider<SavedPaymentsFragment> fragmentProvider) {
    return new SavedPaymentsFragmentModule_ProvideSavePaymentsAdapterFactory(module, fragmentProvider);
  }

  public static SavedPaymentsAdapter provideSavePaymentsAdapter(SavedPaymentsFragmentModule instance,
      SavedPaymentsFragment fragment) {
    // checkNotNull throws with this message if the module method returns null, since the binding
    // is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideSavePaymentsAdapter(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
