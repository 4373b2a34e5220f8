/*
 * Adapts ReceiptFragmentModule's provideReceiptPresenterView method into a Dagger factory for
 * ReceiptPresenter.View. get resolves the fragment from its provider and passes it, together with
 * the held module instance, to the static provideReceiptPresenterView. That method calls the
 * module method and rejects a null result.
 */
package com.prilaren.dates.datessdk.experiences.purchased.receipt;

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
    return provideReceiptPresenterView(module, fragmentProvider.get());
  }

  public static ReceiptFragmentModule_ProvideReceiptPresenterViewFactory create(
      ReceiptFragmentModule module, Provider<ReceiptFragment> fragmentProvider) {
    return new ReceiptFragmentModule_ProvideReceiptPresenterViewFactory(module, fragmentProvider);
  }

  public static ReceiptPresenter.View provideReceiptPresenterView(ReceiptFragmentModule instance,
      ReceiptFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing view fails here, at injection time, instead of later inside the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideReceiptPresenterView(fragment));
  }
}
