/*
 * Provides ReconnectInstagramPresenter.View for the reconnect dialog's subcomponent by giving the
 * bound dialog fragment to
 * ReconnectInstagramDialogFragmentModule.provideReconnectInstagramPresenterView. It uses the same
 * module and fragment provider as the InstagramApp factory in the same package, so both bindings
 * derive from the same dialog instance. The null check applies whether the value comes through
 * get() or the static helper.
 */
package com.prilaren.di.dagger.fragment;

import com.prilaren.library.instagram.ReconnectInstagramDialogFragment;
import com.prilaren.library.instagram.ReconnectInstagramPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReconnectInstagramDialogFragmentModule_ProvideReconnectInstagramPresenterViewFactory implements Factory<ReconnectInstagramPresenter.View> {
  private final ReconnectInstagramDialogFragmentModule module;

  /**
   * Yields the dialog fragment held by the subcomponent, fetched anew on each get().
   */
  private final Provider<ReconnectInstagramDialogFragment> fragmentProvider;

  public ReconnectInstagramDialogFragmentModule_ProvideReconnectInstagramPresenterViewFactory(
      ReconnectInstagramDialogFragmentModule module,
      Provider<ReconnectInstagramDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ReconnectInstagramPresenter.View get() {
    // The module method runs on every call, since this factory stores no result.
    return provideReconnectInstagramPresenterView(module, fragmentProvider.get());
  }

  public static ReconnectInstagramDialogFragmentModule_ProvideReconnectInstagramPresenterViewFactory create(
      ReconnectInstagramDialogFragmentModule module,
      Provider<ReconnectInstagramDialogFragment> fragmentProvider) {
    return new ReconnectInstagramDialogFragmentModule_ProvideReconnectInstagramPresenterViewFactory(module, fragmentProvider);
  }

  public static ReconnectInstagramPresenter.View provideReconnectInstagramPresenterView(
      ReconnectInstagramDialogFragmentModule instance, ReconnectInstagramDialogFragment fragment) {
    // A null from the module method is turned into a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideReconnectInstagramPresenterView(fragment));
  }
}
