/*
 * Produces IGPreviewPresenter.View by passing the activity from a provider to
 * IGPreviewActivityModule.provideIGPreviewPresenterView. Each get() goes through the static
 * method, which stops a null result.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.moreInfo.instagram.IGPreviewActivity;
import com.prilaren.moreInfo.instagram.IGPreviewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IGPreviewActivityModule_ProvideIGPreviewPresenterViewFactory
    implements Factory<IGPreviewPresenter.View> {
  private final IGPreviewActivityModule module;

  private final Provider<IGPreviewActivity> activityProvider;

  public IGPreviewActivityModule_ProvideIGPreviewPresenterViewFactory(
      IGPreviewActivityModule module,
      Provider<IGPreviewActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IGPreviewPresenter.View get() {
    // The provider is read only here. Each request therefore calls the module with the activity
    // the provider holds at that moment.
    return provideIGPreviewPresenterView(module, activityProvider.get());
  }

  public static IGPreviewActivityModule_ProvideIGPreviewPresenterViewFactory create(
      IGPreviewActivityModule module,
      Provider<IGPreviewActivity> activityProvider) {
    // This is the same as the constructor, and the arguments are stored without checks.
    return new IGPreviewActivityModule_ProvideIGPreviewPresenterViewFactory(module, activityProvider);
  }

  public static IGPreviewPresenter.View provideIGPreviewPresenterView(
      IGPreviewActivityModule instance, IGPreviewActivity activity) {
    // Raises NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideIGPreviewPresenterView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
