/*
 * Supplies the AddCardPresenter.View by asking an AddCardFragmentModule instance to turn the
 * current AddCardFragment into a view. get() pulls the fragment from its provider and delegates to
 * the static method. That method wraps the module's result in a not-null check.
 */
package com.prilaren.dates.datessdk.experiences.checkout.pay.addCard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddCardFragmentModule_ProvideAddCardPresenterViewFactory implements Factory<AddCardPresenter.View> {
  private final AddCardFragmentModule module;

  private final Provider<AddCardFragment> fragmentProvider;

  public AddCardFragmentModule_ProvideAddCardPresenterViewFactory(AddCardFragmentModule module,
      Provider<AddCardFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AddCardPresenter.View get() {
    // The module is a fixed instance held from construction, while the fragment is fetched anew on
    // every call.
    return provideAddCardPresenterView(module, fragmentProvider.get());
  }

  public static AddCardFragmentModule_ProvideAddCardPresenterViewFactory create(
      AddCardFragmentModule module, Provider<AddCardFragment> fragmentProvider) {
    return new AddCardFragmentModule_ProvideAddCardPresenterViewFactory(module, fragmentProvider);
  }

  public static AddCardPresenter.View provideAddCardPresenterView(AddCardFragmentModule instance,
      AddCardFragment fragment) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException. A
    // null view therefore fails here instead of reaching the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideAddCardPresenterView(fragment));
  }
}
