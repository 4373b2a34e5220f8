/*
 * Supplies AddCardPresenter.View by asking AddCardFragmentModule to turn an AddCardFragment into a
 * view. get fetches the fragment from its provider and routes through the static helper. That
 * helper calls the module method and rejects a null result. The same module instance is held and
 * used on every call.
 */
package com.prilaren.experiences.checkout.pay.addCard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddCardFragmentModule_ProvideAddCardPresenterViewFactory
    implements Factory<AddCardPresenter.View> {
  private final AddCardFragmentModule module;

  private final Provider<AddCardFragment> fragmentProvider;

  public AddCardFragmentModule_ProvideAddCardPresenterViewFactory(
      AddCardFragmentModule module,
      Provider<AddCardFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AddCardPresenter.View get() {
    return provideAddCardPresenterView(module, fragmentProvider.get());
  }

  public static AddCardFragmentModule_ProvideAddCardPresenterViewFactory create(
      AddCardFragmentModule module, Provider<AddCardFragment> fragmentProvider) {
    return new AddCardFragmentModule_ProvideAddCardPresenterViewFactory(module, fragmentProvider);
  }

  public static AddCardPresenter.View provideAddCardPresenterView(
      AddCardFragmentModule instance, AddCardFragment fragment) {
    // A null from the module method throws NullPointerException with this message instead of
    // passing null on to the presenter.
    return Preconditions.checkNotNull(
            instance.provideAddCardPresenterView(fragment),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
