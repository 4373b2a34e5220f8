/*
 * Provides VerifyIdentityPresenter.View inside the verify-identity subcomponent by taking the
 * bound VerifyIdentityFragment and passing it to
 * VerifyIdentityFragmentModule.provideVerifyIdentityPresenterView. The factory's get() and the
 * static helper follow the same route, so the module's result gets the same non-null check
 * whichever way it is requested.
 */
package com.prilaren.di.dagger.fragment;

import com.prilaren.editVersion3.verifyIdentity.VerifyIdentityFragment;
import com.prilaren.editVersion3.verifyIdentity.VerifyIdentityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerifyIdentityFragmentModule_ProvideVerifyIdentityPresenterViewFactory implements Factory<VerifyIdentityPresenter.View> {
  private final VerifyIdentityFragmentModule module;

  /**
   * Gives the fragment instance that was bound when the subcomponent was created.
   */
  private final Provider<VerifyIdentityFragment> fragmentProvider;

  public VerifyIdentityFragmentModule_ProvideVerifyIdentityPresenterViewFactory(
      VerifyIdentityFragmentModule module, Provider<VerifyIdentityFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public VerifyIdentityPresenter.View get() {
    // No caching: every get() re-runs the module method, so reuse of the view would have to come
    // from scoping in the component.
    return provideVerifyIdentityPresenterView(module, fragmentProvider.get());
  }

  public static VerifyIdentityFragmentModule_ProvideVerifyIdentityPresenterViewFactory create(
      VerifyIdentityFragmentModule module, Provider<VerifyIdentityFragment> fragmentProvider) {
    return new VerifyIdentityFragmentModule_ProvideVerifyIdentityPresenterViewFactory(module, fragmentProvider);
  }

  public static VerifyIdentityPresenter.View provideVerifyIdentityPresenterView(
      VerifyIdentityFragmentModule instance, VerifyIdentityFragment fragment) {
    // Throws NullPointerException if provideVerifyIdentityPresenterView returns null, rather than
    // injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideVerifyIdentityPresenterView(fragment));
  }
}
