/*
 * Supplies FirebaseAuthPresenter.View by getting the activity from its provider and passing it to
 * FirebaseAuthActivityModule.provideFirebaseAuthPresenterView. Callers can build the factory with
 * create and call get(), or run the provision directly through the static method.
 */
package com.prilaren.helper.mutualcommonandnetworking.login.phoneAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseAuthActivityModule_ProvideFirebaseAuthPresenterViewFactory
    implements Factory<FirebaseAuthPresenter.View> {
  private final FirebaseAuthActivityModule module;

  private final Provider<FireBaseAuthActivity> activityProvider;

  public FirebaseAuthActivityModule_ProvideFirebaseAuthPresenterViewFactory(
      FirebaseAuthActivityModule module,
      Provider<FireBaseAuthActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FirebaseAuthPresenter.View get() {
    // The activity provider is queried on every get() call, so each call hands the module the
    // activity that provider currently yields.
    return provideFirebaseAuthPresenterView(module, activityProvider.get());
  }

  public static FirebaseAuthActivityModule_ProvideFirebaseAuthPresenterViewFactory create(
      FirebaseAuthActivityModule module,
      Provider<FireBaseAuthActivity> activityProvider) {
    return new FirebaseAuthActivityModule_ProvideFirebaseAuthPresenterViewFactory(module, activityProvider);
  }

  public static FirebaseAuthPresenter.View provideFirebaseAuthPresenterView(
      FirebaseAuthActivityModule module, FireBaseAuthActivity activity) {
    // checkNotNullFromProvides throws if the module returns null, so this method never returns
    // null.
    return Preconditions.checkNotNullFromProvides(module.provideFirebaseAuthPresenterView(activity));
  }
}
