/*
 * Sets the injectable fields of a premium grid fragment once the platform has created it, since
 * those dependencies cannot arrive through a fragment constructor. The injector keeps seven
 * providers from construction; injectMembers draws one value from each and stores it through a
 * dedicated static setter. Those setters each write a single field and can be used directly when a
 * value is already in hand. The fields cover the presenter, user and tag repositories, shared
 * preferences, two helper handlers and the signed-in user id.
 */
package com.prilaren.seeWhoLikesMe.premium.grid;

import android.content.SharedPreferences;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.user.TagRepository;
import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class SeeWhoLikesMePremiumGridFragment_MembersInjector implements MembersInjector<SeeWhoLikesMePremiumGridFragment> {
  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<PremiumHandler> premiumHandlerProvider;

  private final Provider<SeeWhoLikesMePremiumGridPresenter> presenterProvider;

  private final Provider<UserRepository> userRepoProvider;

  /**
   * Resolves the String bound under the "user__id" name shown on injectSignedInUserId; an
   * unqualified String binding would not be used here.
   */
  private final Provider<String> signedInUserIdProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<TagRepository> tagRepoProvider;

  /**
   * Parameter order here puts the signed-in user id ahead of preferences, unlike the locked grid
   * injector, so callers of create() must match this exact order or two providers of different
   * types end up in a compile error.
   */
  public SeeWhoLikesMePremiumGridFragment_MembersInjector(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SeeWhoLikesMePremiumGridPresenter> presenterProvider,
      Provider<UserRepository> userRepoProvider, Provider<String> signedInUserIdProvider,
      Provider<SharedPreferences> prefProvider, Provider<TagRepository> tagRepoProvider) {
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
    this.presenterProvider = presenterProvider;
    this.userRepoProvider = userRepoProvider;
    this.signedInUserIdProvider = signedInUserIdProvider;
    this.prefProvider = prefProvider;
    this.tagRepoProvider = tagRepoProvider;
  }

  public static MembersInjector<SeeWhoLikesMePremiumGridFragment> create(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SeeWhoLikesMePremiumGridPresenter> presenterProvider,
      Provider<UserRepository> userRepoProvider, Provider<String> signedInUserIdProvider,
      Provider<SharedPreferences> prefProvider, Provider<TagRepository> tagRepoProvider) {
    return new SeeWhoLikesMePremiumGridFragment_MembersInjector(melviNiaHandlerProvider, premiumHandlerProvider, presenterProvider, userRepoProvider, signedInUserIdProvider, prefProvider, tagRepoProvider);
  }

  @Override
  public void injectMembers(SeeWhoLikesMePremiumGridFragment instance) {
    // Each provider is consulted anew on every call, so a repeated injection may replace fields
    // with new unscoped instances; assignments run top to bottom, and an exception from one
    // provider leaves the remaining fields unset.
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
    // The presenter's own factory needs a View, which the View factory in this package derives
    // from a fragment, so resolving this provider can depend on a fragment being bound.
    injectPresenter(instance, presenterProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectSignedInUserId(instance, signedInUserIdProvider.get());
    injectPref(instance, prefProvider.get());
    injectTagRepo(instance, tagRepoProvider.get());
  }

  public static void injectMelviNiaHandler(SeeWhoLikesMePremiumGridFragment instance,
      MelviNiaHandler melviNiaHandler) {
    // The assignment reaches the fragment field directly, so that field must stay visible from
    // this package for the injector to compile.
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPremiumHandler(SeeWhoLikesMePremiumGridFragment instance,
      PremiumHandler premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }

  public static void injectPresenter(SeeWhoLikesMePremiumGridFragment instance,
      SeeWhoLikesMePremiumGridPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserRepo(SeeWhoLikesMePremiumGridFragment instance,
      UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  /**
   * The name marks which String binding supplies this field, while the body simply stores the
   * given value, whether or not it is null.
   */
  @Named("user__id")
  public static void injectSignedInUserId(SeeWhoLikesMePremiumGridFragment instance,
      String signedInUserId) {
    instance.signedInUserId = signedInUserId;
  }

  public static void injectPref(SeeWhoLikesMePremiumGridFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectTagRepo(SeeWhoLikesMePremiumGridFragment instance,
      TagRepository tagRepo) {
    instance.tagRepo = tagRepo;
  }
}
