/*
 * Dagger members injector for LoginFragment. It holds one provider per field, and each
 * injectMembers call pulls a value from each and assigns them in this order: presenter, then
 * configFile, then melviNiaHandler. The static inject methods set a single field from a value the
 * caller already holds, without going through the providers.
 */
package com.prilaren.helper.mutualcommonandnetworking.login;

import com.prilaren.helper.mutualcommonandnetworking.interactors.ConfigFile;
import com.prilaren.helper.mutualcommonandnetworking.interactors.MelviNiaInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets presenter, configFile and melviNiaHandler on an existing LoginFragment. The fields are
 * assigned directly, so they cannot be private.
 */
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginFragmentPresenter> presenterProvider;

  private final Provider<ConfigFile> configFileProvider;

  private final Provider<MelviNiaInteractor> melviNiaHandlerProvider;

  public LoginFragment_MembersInjector(Provider<LoginFragmentPresenter> presenterProvider,
      Provider<ConfigFile> configFileProvider,
      Provider<MelviNiaInteractor> melviNiaHandlerProvider) {
    this.presenterProvider = presenterProvider;
    this.configFileProvider = configFileProvider;
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
  }

  /**
   * Same result as calling the constructor; this is the entry point the component uses.
   */
  public static MembersInjector<LoginFragment> create(
      Provider<LoginFragmentPresenter> presenterProvider, Provider<ConfigFile> configFileProvider,
      Provider<MelviNiaInteractor> melviNiaHandlerProvider) {
    return new LoginFragment_MembersInjector(presenterProvider, configFileProvider, melviNiaHandlerProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // presenterProvider may build a new LoginFragmentPresenter on each call, so injecting twice
    // can replace the fragment's presenter.
    injectPresenter(instance, presenterProvider.get());
    injectConfigFile(instance, configFileProvider.get());
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
  }

  public static void injectPresenter(LoginFragment instance, LoginFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectConfigFile(LoginFragment instance, ConfigFile configFile) {
    instance.configFile = configFile;
  }

  public static void injectMelviNiaHandler(LoginFragment instance,
      MelviNiaInteractor melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }
}
