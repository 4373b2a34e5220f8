/*
 * Supplies the SavedPaymentsPresenter.View that SavedPaymentsPresenter_Factory takes as its first
 * argument, obtained from SavedPaymentsFragmentModule.provideSavedPaymentsPresenterView using the
 * fragment from its provider. create and the constructor only store the module and the provider,
 * and get does the work on each call.
 */
package com.prilaren.experiences.checkout.pay.savedPayments;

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
    return provideSavedPaymentsPresenterView(module, fragmentProvider.get());
  }

  public static SavedPaymentsFragmentModule_ProvideSavedPaymentsPresenterViewFactory create(
      SavedPaymentsFragmentModule module, Provider<SavedPaymentsFragment> fragmentProvider) {
    return new SavedPaymentsFragmentModule_ProvideSavedPaymentsPresenterViewFactory(module, fragmentProvider);
  }

  public static SavedPaymentsPresenter.View provideSavedPaymentsPresenterView(
      SavedPaymentsFragmentModule instance, SavedPaymentsFragment fragment) {
    // The null check makes a missing view fail at injection time with this message.
    return Preconditions.checkNotNull(instance.provideSavedPaymentsPresenterView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
