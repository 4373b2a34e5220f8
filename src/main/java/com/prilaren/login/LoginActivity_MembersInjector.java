/*
 * Fills the three injectable fields of a LoginActivity. injectMembers takes a LoginPresenter,
 * SharedPreferences and a MelviNiaHandler from their providers and writes each into the activity
 * through the static injectors, which assign the package-visible fields directly.
 */
package com.prilaren.login;

import android.content.SharedPreferences;

import com.prilaren.helper.MelviNiaHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> loginPresenterProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  public LoginActivity_MembersInjector(
      Provider<LoginPresenter> loginPresenterProvider, Provider<SharedPreferences> prefProvider,
      Provider<MelviNiaHandler> melviNiaHandlerProvider) {
    this.loginPresenterProvider = loginPresenterProvider;
    this.prefProvider = prefProvider;
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter> loginPresenterProvider, Provider<SharedPreferences> prefProvider,
      Provider<MelviNiaHandler> melviNiaHandlerProvider) {
    return new LoginActivity_MembersInjector(
        loginPresenterProvider, prefProvider, melviNiaHandlerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Each provider is called once per injection, in the order presenter, preferences, handler, so
    // a failure in an earlier provider leaves the later fields unset.
    injectLoginPresenter(instance, loginPresenterProvider.get());
    injectPref(instance, prefProvider.get());
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
  }

  public static void injectLoginPresenter(LoginActivity instance, LoginPresenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }

  /**
   * Can be called on its own to set only the preferences field without touching the other two.
   */
  public static void injectPref(LoginActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectMelviNiaHandler(LoginActivity instance,
      MelviNiaHandler melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }
}
