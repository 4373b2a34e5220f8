/*
 * Supplies the VerifyIdentityPagerAdapter._View for Dagger by passing the VerifyIdentityFragment
 * from its provider to the module's provideVerifyIdentityAdapterView. Only the fragment is needed
 * here, unlike the adapter factory, which also takes camera support and preferences.
 */
package com.prilaren.di.dagger.fragment;

import com.prilaren.editVersion3.verifyIdentity.VerifyIdentityFragment;
import com.prilaren.editVersion3.verifyIdentity.ui.VerifyIdentityPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerifyIdentityFragmentModule_ProvideVerifyIdentityAdapterViewFactory implements Factory<VerifyIdentityPagerAdapter._View> {
  private final VerifyIdentityFragmentModule module;

  private final Provider<VerifyIdentityFragment> fragmentProvider;

  public VerifyIdentityFragmentModule_ProvideVerifyIdentityAdapterViewFactory(
      VerifyIdentityFragmentModule module, Provider<VerifyIdentityFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public VerifyIdentityPagerAdapter._View get() {
    // The fragment is resolved on every get(), and this class stores no view, so nothing is cached
    // between calls.
    return provideVerifyIdentityAdapterView(module, fragmentProvider.get());
  }

  public static VerifyIdentityFragmentModule_ProvideVerifyIdentityAdapterViewFactory create(
      VerifyIdentityFragmentModule module, Provider<VerifyIdentityFragment> fragmentProvider) {
    return new VerifyIdentityFragmentModule_ProvideVerifyIdentityAdapterViewFactory(module, fragmentProvider);
  }

  public static VerifyIdentityPagerAdapter._View provideVerifyIdentityAdapterView(
      VerifyIdentityFragmentModule instance, VerifyIdentityFragment fragment) {
    // Throws NullPointerException with this message if the module returns null for the view.
    return Preconditions.checkNotNull(instance.provideVerifyIdentityAdapterView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
