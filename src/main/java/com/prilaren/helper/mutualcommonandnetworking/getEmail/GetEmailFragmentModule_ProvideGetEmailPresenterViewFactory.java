/*
 * Dagger factory for GetEmailPresenter.View. Each get fetches the dialog fragment from its
 * provider and passes it to the module's provideGetEmailPresenterView, so the view comes from that
 * module method. A null return is turned into an exception instead of being injected.
 */
package com.prilaren.helper.mutualcommonandnetworking.getEmail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GetEmailFragmentModule_ProvideGetEmailPresenterViewFactory implements Factory<GetEmailPresenter.View> {
  private final GetEmailFragmentModule module;

  /**
   * Supplies the GetEmailDialogFragment handed to the module method, despite the field's name.
   */
  private final Provider<GetEmailDialogFragment> activityProvider;

  public GetEmailFragmentModule_ProvideGetEmailPresenterViewFactory(
      GetEmailFragmentModule module, Provider<GetEmailDialogFragment> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public GetEmailPresenter.View get() {
    return provideGetEmailPresenterView(module, activityProvider.get());
  }

  public static GetEmailFragmentModule_ProvideGetEmailPresenterViewFactory create(
      GetEmailFragmentModule module, Provider<GetEmailDialogFragment> activityProvider) {
    return new GetEmailFragmentModule_ProvideGetEmailPresenterViewFactory(module, activityProvider);
  }

  public static GetEmailPresenter.View provideGetEmailPresenterView(GetEmailFragmentModule instance,
      GetEmailDialogFragment activity) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetEmailPresenterView(activity));
  }
}
