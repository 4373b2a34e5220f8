/*
 * Supplies FirebaseAuthPresenter.View by passing the FireBaseAuthActivity from a provider to
 * FirebaseAuthActivityModule.provideFirebaseAuthPresenterView. The static method is the single
 * call site of the module and checks the result for null.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.login.FireBaseAuthActivity;
import com.prilaren.login.FirebaseAuthPresenter;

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
    // The activity is taken from the provider on every call. Repeated get() calls each reach the
    // module again.
    return provideFirebaseAuthPresenterView(module, activityProvider.get());
  }

  public static FirebaseAuthActivityModule_ProvideFirebaseAuthPresenterViewFactory create(
      FirebaseAuthActivityModule module,
      Provider<FireBaseAuthActivity> activityProvider) {
    // This gives the same result as the constructor and keeps no other state.
    return new FirebaseAuthActivityModule_ProvideFirebaseAuthPresenterViewFactory(module, activityProvider);
  }

  public static FirebaseAuthPresenter.View provideFirebaseAuthPresenterView(
      FirebaseAuthActivityModule instance, FireBaseAuthActivity activity) {
    // A null view from the module ends in NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFirebaseAuthPresenterView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
