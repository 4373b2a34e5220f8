/*
 * Fills five fields of an existing FreeTrialActivity, each from its own provider. create and the
 * constructor only keep the providers. injectMembers then asks each provider for one value and
 * passes it to a matching static setter, which assigns the activity's field directly. The setters
 * are public and static, so a single field can also be set on its own without an injector
 * instance.
 */
package com.prilaren.freeTrial;

import android.content.SharedPreferences;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreeTrialActivity_MembersInjector implements MembersInjector<FreeTrialActivity> {
  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<FreeTrialPresenter> presenterProvider;

  private final Provider<FreeTrialAdapter> adapterProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  public FreeTrialActivity_MembersInjector(Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<FreeTrialPresenter> presenterProvider, Provider<FreeTrialAdapter> adapterProvider,
      Provider<UserRepository> userRepoProvider, Provider<SharedPreferences> prefProvider) {
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.userRepoProvider = userRepoProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<FreeTrialActivity> create(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<FreeTrialPresenter> presenterProvider, Provider<FreeTrialAdapter> adapterProvider,
      Provider<UserRepository> userRepoProvider, Provider<SharedPreferences> prefProvider) {
    return new FreeTrialActivity_MembersInjector(melviNiaHandlerProvider, presenterProvider, adapterProvider, userRepoProvider, prefProvider);
  }

  @Override
  public void injectMembers(FreeTrialActivity instance) {
    // Each provider is asked once per injectMembers call, in this fixed order. If one provider
    // throws, the fields set before it stay assigned and the ones after it stay unset.
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectPref(instance, prefProvider.get());
  }

  /**
   * Like the other setters, this writes the field without accessors, so each of these five fields
   * in FreeTrialActivity must stay non-private.
   */
  public static void injectMelviNiaHandler(FreeTrialActivity instance,
      MelviNiaHandler melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPresenter(FreeTrialActivity instance, FreeTrialPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(FreeTrialActivity instance, FreeTrialAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectUserRepo(FreeTrialActivity instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectPref(FreeTrialActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
