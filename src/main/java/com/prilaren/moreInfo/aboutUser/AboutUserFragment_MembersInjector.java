/*
 * Completes an AboutUserFragment that already exists by writing eight dependencies into its
 * fields. injectMembers calls get() on each of the eight stored providers in a fixed order and
 * passes each value to its matching static setter, which assigns the field directly. None of the
 * fields is set until injectMembers has run, so the fragment must be injected before it reads any
 * of them. A caller that already holds a value can use a static setter to inject that one field
 * alone.
 */
package com.prilaren.moreInfo.aboutUser;

import android.content.SharedPreferences;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.util.ResourceProvider;
import com.prilaren.premium.PremiumRepository;
import com.prilaren.user.TagRepository;
import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class AboutUserFragment_MembersInjector implements MembersInjector<AboutUserFragment> {
  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<AboutUserPresenter> presenterProvider;

  private final Provider<TagRepository> tagRepoProvider;

  private final Provider<PremiumRepository> premiumRepoProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  /**
   * Supplies the signed-in user's id as a plain String. It is told apart from other String
   * bindings only by the user__id qualifier on injectSignedInUserId.
   */
  private final Provider<String> signedInUserIdProvider;

  public AboutUserFragment_MembersInjector(Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<AboutUserPresenter> presenterProvider, Provider<TagRepository> tagRepoProvider,
      Provider<PremiumRepository> premiumRepoProvider, Provider<UserRepository> userRepoProvider,
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider,
      Provider<String> signedInUserIdProvider) {
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.presenterProvider = presenterProvider;
    this.tagRepoProvider = tagRepoProvider;
    this.premiumRepoProvider = premiumRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
    this.signedInUserIdProvider = signedInUserIdProvider;
  }

  public static MembersInjector<AboutUserFragment> create(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<AboutUserPresenter> presenterProvider, Provider<TagRepository> tagRepoProvider,
      Provider<PremiumRepository> premiumRepoProvider, Provider<UserRepository> userRepoProvider,
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider,
      Provider<String> signedInUserIdProvider) {
    return new AboutUserFragment_MembersInjector(melviNiaHandlerProvider, presenterProvider, tagRepoProvider, premiumRepoProvider, userRepoProvider, prefProvider, resProvider, signedInUserIdProvider);
  }

  @Override
  public void injectMembers(AboutUserFragment instance) {
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    // If this provider is backed by AboutUserPresenter_Factory, each call builds a new presenter,
    // so two injections get different presenters unless the binding is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectTagRepo(instance, tagRepoProvider.get());
    injectPremiumRepo(instance, premiumRepoProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectPref(instance, prefProvider.get());
    injectRes(instance, resProvider.get());
    // Each setter writes a separate field and none reads another. The order of these calls
    // therefore only decides the order in which the providers are asked.
    injectSignedInUserId(instance, signedInUserIdProvider.get());
  }

  public static void injectMelviNiaHandler(AboutUserFragment instance,
      MelviNiaHandler melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPresenter(AboutUserFragment instance, AboutUserPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTagRepo(AboutUserFragment instance, TagRepository tagRepo) {
    instance.tagRepo = tagRepo;
  }

  public static void injectPremiumRepo(AboutUserFragment instance, PremiumRepository premiumRepo) {
    instance.premiumRepo = premiumRepo;
  }

  public static void injectUserRepo(AboutUserFragment instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectPref(AboutUserFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectRes(AboutUserFragment instance, ResourceProvider res) {
    instance.res = res;
  }

  /**
   * The user__id qualifier names which String binding supplies this value. A caller that invokes
   * the setter directly can pass any String.
   */
  @Named("user__id")
  public static void injectSignedInUserId(AboutUserFragment instance, String signedInUserId) {
    instance.signedInUserId = signedInUserId;
  }
}
