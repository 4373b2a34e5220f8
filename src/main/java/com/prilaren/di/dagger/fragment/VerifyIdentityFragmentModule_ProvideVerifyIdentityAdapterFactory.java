/*
 * Supplies VerifyIdentityPagerAdapter instances for Dagger by taking a VerifyIdentityFragment, a
 * CameraSupport and SharedPreferences from their providers on each get() and passing them to the
 * module's provideVerifyIdentityAdapter. The static provideVerifyIdentityAdapter does the real
 * work, so get() and direct callers go through one path and share the same null check.
 */
package com.prilaren.di.dagger.fragment;

import android.content.SharedPreferences;

import com.prilaren.editVersion3.verifyIdentity.VerifyIdentityFragment;
import com.prilaren.editVersion3.verifyIdentity.camera.CameraSupport;
import com.prilaren.editVersion3.verifyIdentity.ui.VerifyIdentityPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerifyIdentityFragmentModule_ProvideVerifyIdentityAdapterFactory implements Factory<VerifyIdentityPagerAdapter> {
  private final VerifyIdentityFragmentModule module;

  private final Provider<VerifyIdentityFragment> fragmentProvider;

  private final Provider<CameraSupport> cameraSupportProvider;

  private final Provider<SharedPreferences> prefProvider;

  public VerifyIdentityFragmentModule_ProvideVerifyIdentityAdapterFactory(
      VerifyIdentityFragmentModule module,
      Provider<VerifyIdentityFragment> fragmentProvider,
      Provider<CameraSupport> cameraSupportProvider,
      Provider<SharedPreferences> prefProvider) {
    // The constructor only stores the module and providers; nothing is resolved until get() runs.
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.cameraSupportProvider = cameraSupportProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public VerifyIdentityPagerAdapter get() {
    // Providers are read here rather than in the constructor, so each get() fetches its
    // dependencies again, in argument order: fragment, camera, preferences. Whether those are the
    // same objects each time depends on how the providers are scoped.
    return provideVerifyIdentityAdapter(module, fragmentProvider.get(), cameraSupportProvider.get(), prefProvider.get());
  }

  public static VerifyIdentityFragmentModule_ProvideVerifyIdentityAdapterFactory create(
      VerifyIdentityFragmentModule module,
      Provider<VerifyIdentityFragment> fragmentProvider,
      Provider<CameraSupport> cameraSupportProvider,
      Provider<SharedPreferences> prefProvider) {
    return new VerifyIdentityFragmentModule_ProvideVerifyIdentityAdapterFactory(module, fragmentProvider, cameraSupportProvider, prefProvider);
  }

  public static VerifyIdentityPagerAdapter provideVerifyIdentityAdapter(
      VerifyIdentityFragmentModule instance,
      VerifyIdentityFragment fragment,
      CameraSupport camera,
      SharedPreferences pref) {
    // If the module returns null, this throws NullPointerException with this message instead of
    // handing null to the injection site.
    return Preconditions.checkNotNull(instance.provideVerifyIdentityAdapter(fragment, camera, pref), "Cannot return null from a non-@Nullable @Provides method");
  }
}
