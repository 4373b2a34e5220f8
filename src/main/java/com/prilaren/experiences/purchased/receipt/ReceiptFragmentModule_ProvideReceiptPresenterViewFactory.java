/*
 * Supplies ReceiptPresenter.View by passing the ReceiptFragment from its provider to the module's
 * provideReceiptPresenterView and refusing a null result. The graph calls get(), and the static
 * method lets a caller pass a module and a fragment directly.
 */
package com.prilaren.experiences.purchased.receipt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiptFragmentModule_ProvideReceiptPresenterViewFactory implements Factory<ReceiptPresenter.View> {
  private final ReceiptFragmentModule module;

  private final Provider<ReceiptFragment> fragmentProvider;

  public ReceiptFragmentModule_ProvideReceiptPresenterViewFactory(ReceiptFragmentModule module,
      Provider<ReceiptFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ReceiptPresenter.View get() {
    // Each call takes a fresh value from fragmentProvider and asks the module again, and the
    // result is not stored.
    return provideReceiptPresenterView(module, fragmentProvider.get());
  }

  public static ReceiptFragmentModule_ProvideReceiptPresenterViewFactory create(
      ReceiptFragmentModule module, Provider<ReceiptFragment> fragmentProvider) {
    return new ReceiptFragmentModule_ProvideReceiptPresenterViewFactory(module, fragmentProvider);
  }

  public static ReceiptPresenter.View provideReceiptPresenterView(ReceiptFragmentModule instance,
      ReceiptFragment fragment) {
    // A null from the module throws NullPointerException with this message, so null never reaches
    // the presenter as its view.
    return Preconditions.checkNotNull(instance.provideReceiptPresenterView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
