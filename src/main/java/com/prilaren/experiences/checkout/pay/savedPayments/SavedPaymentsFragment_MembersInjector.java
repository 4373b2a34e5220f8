/*
 * Fills a SavedPaymentsFragment's presenter and adapter fields from two providers. injectMembers
 * obtains the presenter first and then the adapter, each by a fresh provider call, and writes them
 * straight into the fields, so those fields must stay visible to this package and not be private.
 */
package com.prilaren.experiences.checkout.pay.savedPayments;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavedPaymentsFragment_MembersInjector implements MembersInjector<SavedPaymentsFragment> {
  private final Provider<SavedPaymentsPresenter> presenterProvider;

  private final Provider<SavedPaymentsAdapter> adapterProvider;

  public SavedPaymentsFragment_MembersInjector(Provider<SavedPaymentsPresenter> presenterProvider,
      Provider<SavedPaymentsAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SavedPaymentsFragment> create(
      Provider<SavedPaymentsPresenter> presenterProvider,
      Provider<SavedPaymentsAdapter> adapterProvider) {
    return new SavedPaymentsFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SavedPaymentsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectPresenter(SavedPaymentsFragment instance,
      SavedPaymentsPresenter presenter) {
    // The assignment is direct, and the static form lets callers inject a single member without
    // building the injector.
    instance.presenter = presenter;
  }

  public static void injectAdapter(SavedPaymentsFragment instance, SavedPaymentsAdapter adapter) {
    instance.adapter = adapter;
  }
}
