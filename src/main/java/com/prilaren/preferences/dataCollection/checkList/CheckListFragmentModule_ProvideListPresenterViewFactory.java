/*
 * Supplies a value of the CheckListPresenter.View type that CheckListPresenter_Factory takes as
 * its view. Each get() takes a CheckListFragment from fragmentProvider, passes it to the module's
 * provideListPresenterView, and returns the result after a null check. The module and the provider
 * are fixed when the factory is built.
 */
package com.prilaren.preferences.dataCollection.checkList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckListFragmentModule_ProvideListPresenterViewFactory implements Factory<CheckListPresenter.View> {
  private final CheckListFragmentModule module;

  private final Provider<CheckListFragment> fragmentProvider;

  public CheckListFragmentModule_ProvideListPresenterViewFactory(CheckListFragmentModule module,
      Provider<CheckListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CheckListPresenter.View get() {
    return provideListPresenterView(module, fragmentProvider.get());
  }

  public static CheckListFragmentModule_ProvideListPresenterViewFactory create(
      CheckListFragmentModule module, Provider<CheckListFragment> fragmentProvider) {
    return new CheckListFragmentModule_ProvideListPresenterViewFactory(module, fragmentProvider);
  }

  public static CheckListPresenter.View provideListPresenterView(CheckListFragmentModule instance,
      CheckListFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers of get() never receive a null view.
    return Preconditions.checkNotNullFromProvides(instance.provideListPresenterView(fragment));
  }
}
