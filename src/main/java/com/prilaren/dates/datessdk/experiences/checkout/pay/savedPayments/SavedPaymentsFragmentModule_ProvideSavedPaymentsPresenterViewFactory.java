/*
 * Supplies a SavedPaymentsPresenter.View, the type SavedPaymentsPresenter_Factory takes as the
 * presenter's view, by asking SavedPaymentsFragmentModule.provideSavedPaymentsPresenterView to
 * derive it from the fragment held by the provider. As with the adapter view, both get and the
 * static method route through one null check.
 */
package com.prilaren.dates.datessdk.experiences.checkout.pay.savedPayments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SavedPaymentsFragmentModule_ProvideSavedPaymentsPresenterViewFactory implements Factory<SavedPaymentsPresenter.View> {
  private final SavedPaymentsFragmentModule module;

  private final Provider<SavedPaymentsFragment> fragmentProvider;

  public SavedPaymentsFragmentModule_ProvideSavedPaymentsPresenterViewFactory(
      SavedPaymentsFragmentModule module, Provider<SavedPaymentsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SavedPaymentsPresenter.View get() {
    // Each call resolves the fragment provider again before delegating, so this class keeps no
    // view of its own.
    return provideSavedPaymentsPresenterView(module, fragmentProvider.get());
  }

  public static SavedPaymentsFragmentModule_ProvideSavedPaymentsPresenterViewFactory create(
      SavedPaymentsFragmentModule module, Provider<SavedPaymentsFragment> fragmentProvider) {
    return new SavedPaymentsFragmentModule_ProvideSavedPaymentsPresenterViewFactory(module, fragmentProvider);
  }

  public static SavedPaymentsPresenter.View provideSavedPaymentsPresenterView(
      SavedPaymentsFragmentModule instance, SavedPaymentsFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so the presenter never receives a null view from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideSavedPaymentsPresenterView(fragment));
  }
}
