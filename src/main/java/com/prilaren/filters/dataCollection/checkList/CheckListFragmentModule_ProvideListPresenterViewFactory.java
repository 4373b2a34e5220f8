/*
 * Supplies CheckListPresenter.View by passing the fragment from the held provider to
 * CheckListFragmentModule.provideListPresenterView. This is the View that
 * CheckListPresenter_Factory feeds into the presenter constructor. A null from the module method
 * raises an exception instead of producing a null View.
 */
package com.prilaren.filters.dataCollection.checkList;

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

  /**
   * Static, so other code can apply the same module call and null check with a fragment it already
   * holds.
   */
  public static CheckListPresenter.View provideListPresenterView(CheckListFragmentModule instance,
      CheckListFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideListPresenterView(fragment));
  }
}
