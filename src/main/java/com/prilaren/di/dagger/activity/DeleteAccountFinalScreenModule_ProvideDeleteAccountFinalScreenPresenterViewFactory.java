/*
 * Supplies DeleteAccountFinalScreenPresenter.View by passing the provided
 * DeleteAccountFinalScreenActivity to
 * DeleteAccountFinalScreenModule.provideDeleteAccountFinalScreenPresenterView. get() resolves the
 * activity through its provider only when a view is requested, then calls the static helper. That
 * helper wraps the module call in a null check, so a missing view surfaces as an exception at
 * injection time. The factory keeps just the module and the provider, so every get() calls the
 * module again.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.deleteAccount.finalScreen.DeleteAccountFinalScreenActivity;
import com.prilaren.deleteAccount.finalScreen.DeleteAccountFinalScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeleteAccountFinalScreenModule_ProvideDeleteAccountFinalScreenPresenterViewFactory implements Factory<DeleteAccountFinalScreenPresenter.View> {
  private final DeleteAccountFinalScreenModule module;

  /**
   * This is resolved inside get() rather than in the constructor, so building the factory does not
   * need the activity instance yet.
   */
  private final Provider<DeleteAccountFinalScreenActivity> activityProvider;

  public DeleteAccountFinalScreenModule_ProvideDeleteAccountFinalScreenPresenterViewFactory(
      DeleteAccountFinalScreenModule module,
      Provider<DeleteAccountFinalScreenActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public DeleteAccountFinalScreenPresenter.View get() {
    return provideDeleteAccountFinalScreenPresenterView(module, activityProvider.get());
  }

  public static DeleteAccountFinalScreenModule_ProvideDeleteAccountFinalScreenPresenterViewFactory create(
      DeleteAccountFinalScreenModule module,
      Provider<DeleteAccountFinalScreenActivity> activityProvider) {
    return new DeleteAccountFinalScreenModule_ProvideDeleteAccountFinalScreenPresenterViewFactory(module, activityProvider);
  }

  public static DeleteAccountFinalScreenPresenter.View provideDeleteAccountFinalScreenPresenterView(
      DeleteAccountFinalScreenModule instance, DeleteAccountFinalScreenActivity activity) {
    return Preconditions.checkNotNull(instance.provideDeleteAccountFinalScreenPresenterView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
