/*
 * Provides InstagramApp for the reconnect dialog's subcomponent by handing the bound dialog
 * fragment to ReconnectInstagramDialogFragmentModule.provideInstagramApp. The fragment comes from
 * the subcomponent, so the resulting object is built from the specific dialog being injected, and
 * both the get() path and the static helper share the same null check.
 */
package com.prilaren.di.dagger.fragment;

import com.prilaren.library.instagram.InstagramApp;
import com.prilaren.library.instagram.ReconnectInstagramDialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReconnectInstagramDialogFragmentModule_ProvideInstagramAppFactory implements Factory<InstagramApp> {
  private final ReconnectInstagramDialogFragmentModule module;

  /**
   * Produces the dialog fragment instance bound when the subcomponent was created.
   */
  private final Provider<ReconnectInstagramDialogFragment> fragmentProvider;

  public ReconnectInstagramDialogFragmentModule_ProvideInstagramAppFactory(
      ReconnectInstagramDialogFragmentModule module,
      Provider<ReconnectInstagramDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public InstagramApp get() {
    // No caching happens here; each get() asks the module for a fresh result.
    return provideInstagramApp(module, fragmentProvider.get());
  }

  public static ReconnectInstagramDialogFragmentModule_ProvideInstagramAppFactory create(
      ReconnectInstagramDialogFragmentModule module,
      Provider<ReconnectInstagramDialogFragment> fragmentProvider) {
    return new ReconnectInstagramDialogFragmentModule_ProvideInstagramAppFactory(module, fragmentProvider);
  }

  public static InstagramApp provideInstagramApp(ReconnectInstagramDialogFragmentModule instance,
      ReconnectInstagramDialogFragment fragment) {
    // Throws NullPointerException if the module's provideInstagramApp returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideInstagramApp(fragment));
  }
}
