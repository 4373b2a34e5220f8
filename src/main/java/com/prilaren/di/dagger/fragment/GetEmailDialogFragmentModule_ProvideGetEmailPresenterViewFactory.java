/*
 * Supplies the GetEmailPresenter.View by passing a GetEmailDialogFragment to
 * GetEmailDialogFragmentModule. get() fetches the fragment from the provider and delegates to the
 * static provide method, which calls the module and refuses a null result. create() builds the
 * factory from a module and a provider.
 */
package com.prilaren.di.dagger.fragment;

import com.prilaren.dialogFragments.getEmail.GetEmailDialogFragment;
import com.prilaren.dialogFragments.getEmail.GetEmailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GetEmailDialogFragmentModule_ProvideGetEmailPresenterViewFactory implements Factory<GetEmailPresenter.View> {
  private final GetEmailDialogFragmentModule module;

  /**
   * Kept as a Provider so the dialog fragment is obtained only when the view is requested.
   */
  private final Provider<GetEmailDialogFragment> fragmentProvider;

  public GetEmailDialogFragmentModule_ProvideGetEmailPresenterViewFactory(
      GetEmailDialogFragmentModule module, Provider<GetEmailDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GetEmailPresenter.View get() {
    return provideGetEmailPresenterView(module, fragmentProvider.get());
  }

  public static GetEmailDialogFragmentModule_ProvideGetEmailPresenterViewFactory create(
      GetEmailDialogFragmentModule module, Provider<GetEmailDialogFragment> fragmentProvider) {
    return new GetEmailDialogFragmentModule_ProvideGetEmailPresenterViewFactory(module, fragmentProvider);
  }

  public static GetEmailPresenter.View provideGetEmailPresenterView(
      GetEmailDialogFragmentModule module, GetEmailDialogFragment fragment) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so a null view does not reach the presenter.
    return Preconditions.checkNotNull(
        module.provideGetEmailPresenterView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
