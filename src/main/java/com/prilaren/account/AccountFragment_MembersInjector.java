/*
 * Fills seven fields of an AccountFragment: the premium and user repositories, preferences, the
 * signed-in user id, two handlers and the presenter. The constructor and create only store the
 * providers. Nothing is resolved until injectMembers runs, which gets a value from each provider
 * in turn and assigns it through a static setter that writes the field directly. The static
 * setters let callers set one dependency by hand, for example when testing. Adding a field means
 * adding a provider, a constructor and create parameter, a setter, and a call in injectMembers.
 */
package com.prilaren.account;

import android.content.SharedPreferences;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.premium.PremiumRepository;
import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<PremiumRepository> premiumRepoProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  // A plain String provider. Its qualifier shows up only on injectSignedInUserId, so it must be
  // given the provider bound under that name, not just any String provider.
  private final Provider<String> signedInUserIdProvider;

  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<PremiumHandler> premiumHandlerProvider;

  private final Provider<AccountPresenter> presenterProvider;

  public AccountFragment_MembersInjector(Provider<PremiumRepository> premiumRepoProvider,
      Provider<UserRepository> userRepoProvider, Provider<SharedPreferences> prefProvider,
      Provider<String> signedInUserIdProvider, Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<AccountPresenter> presenterProvider) {
    this.premiumRepoProvider = premiumRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.prefProvider = prefProvider;
    this.signedInUserIdProvider = signedInUserIdProvider;
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccountFragment> create(
      Provider<PremiumRepository> premiumRepoProvider, Provider<UserRepository> userRepoProvider,
      Provider<SharedPreferences> prefProvider, Provider<String> signedInUserIdProvider,
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<AccountPresenter> presenterProvider) {
    return new AccountFragment_MembersInjector(premiumRepoProvider, userRepoProvider, prefProvider, signedInUserIdProvider, melviNiaHandlerProvider, premiumHandlerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    // Fields are assigned in declaration order, with the presenter last. A provider that throws
    // leaves every later field unset.
    injectPremiumRepo(instance, premiumRepoProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectPref(instance, prefProvider.get());
    // The user id is read from its provider at injection time. A fragment injected again may
    // therefore get a different id if the binding changes.
    injectSignedInUserId(instance, signedInUserIdProvider.get());
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPremiumRepo(AccountFragment instance,
      PremiumRepository premiumRepo) {
    instance.premiumRepo = premiumRepo;
  }

  public static void injectUserRepo(AccountFragment instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectPref(AccountFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  // The @Named qualifier marks this String as the binding named user__id, which keeps it apart
  // from any other String binding.
  @Named("user__id")
  public static void injectSignedInUserId(AccountFragment instance, String signedInUserId) {
    instance.signedInUserId = signedInUserId;
  }

  public static void injectMelviNiaHandler(AccountFragment instance,
      MelviNiaHandler melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPremiumHandler(AccountFragment instance,
      PremiumHandler premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }

  // The presenter comes from its own provider, so the fragment does not create it. Per the factory
  // below, the presenter's view and user id are resolved separately from the fields set here.
  public static void injectPresenter(AccountFragment instance, AccountPresenter presenter) {
    instance.presenter = presenter;
  }
}
