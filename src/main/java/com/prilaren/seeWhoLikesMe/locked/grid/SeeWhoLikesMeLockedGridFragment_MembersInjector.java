/*
 * Fills the injectable fields of a locked grid fragment after the object exists, because an
 * Android fragment is created by the platform and cannot receive these values through its
 * constructor. Seven providers are stored when the injector is built, and injectMembers asks each
 * for a value and writes it through a matching static setter. Each setter assigns exactly one
 * field and can also be called on its own with a ready value. Presenter, repositories,
 * preferences, helper handlers and the signed-in user id all end up as plain fields on the
 * fragment.
 */
package com.prilaren.seeWhoLikesMe.locked.grid;

import android.content.SharedPreferences;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.user.TagRepository;
import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class SeeWhoLikesMeLockedGridFragment_MembersInjector implements MembersInjector<SeeWhoLikesMeLockedGridFragment> {
  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<PremiumHandler> premiumHandlerProvider;

  private final Provider<SeeWhoLikesMeLockedGridPresenter> presenterProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  /**
   * This String comes from the binding qualified by the "user__id" name marked on
   * injectSignedInUserId, not from any unqualified String binding in the graph.
   */
  private final Provider<String> signedInUserIdProvider;

  private final Provider<TagRepository> tagRepoProvider;

  public SeeWhoLikesMeLockedGridFragment_MembersInjector(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SeeWhoLikesMeLockedGridPresenter> presenterProvider,
      Provider<UserRepository> userRepoProvider, Provider<SharedPreferences> prefProvider,
      Provider<String> signedInUserIdProvider, Provider<TagRepository> tagRepoProvider) {
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
    this.presenterProvider = presenterProvider;
    this.userRepoProvider = userRepoProvider;
    this.prefProvider = prefProvider;
    this.signedInUserIdProvider = signedInUserIdProvider;
    this.tagRepoProvider = tagRepoProvider;
  }

  public static MembersInjector<SeeWhoLikesMeLockedGridFragment> create(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SeeWhoLikesMeLockedGridPresenter> presenterProvider,
      Provider<UserRepository> userRepoProvider, Provider<SharedPreferences> prefProvider,
      Provider<String> signedInUserIdProvider, Provider<TagRepository> tagRepoProvider) {
    return new SeeWhoLikesMeLockedGridFragment_MembersInjector(melviNiaHandlerProvider, premiumHandlerProvider, presenterProvider, userRepoProvider, prefProvider, signedInUserIdProvider, tagRepoProvider);
  }

  @Override
  public void injectMembers(SeeWhoLikesMeLockedGridFragment instance) {
    // Every call asks each provider again, so injecting the same fragment twice can write new
    // instances for unscoped bindings; fields are set in this order, and a provider that throws
    // leaves every later field unassigned.
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
    // Building the presenter can reach back to a fragment, since the presenter factory in this
    // package needs a View and the View factory needs a fragment provider.
    injectPresenter(instance, presenterProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectPref(instance, prefProvider.get());
    injectSignedInUserId(instance, signedInUserIdProvider.get());
    injectTagRepo(instance, tagRepoProvider.get());
  }

  public static void injectMelviNiaHandler(SeeWhoLikesMeLockedGridFragment instance,
      MelviNiaHandler melviNiaHandler) {
    // Writing the field directly needs the fragment's fields to be at least package-visible, which
    // is why this class shares the fragment's package.
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPremiumHandler(SeeWhoLikesMeLockedGridFragment instance,
      PremiumHandler premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }

  public static void injectPresenter(SeeWhoLikesMeLockedGridFragment instance,
      SeeWhoLikesMeLockedGridPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserRepo(SeeWhoLikesMeLockedGridFragment instance,
      UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectPref(SeeWhoLikesMeLockedGridFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  /**
   * The qualifier records which String binding feeds this field; the body itself assigns whatever
   * String it receives, null included.
   */
  @Named("user__id")
  public static void injectSignedInUserId(SeeWhoLikesMeLockedGridFragment instance,
      String signedInUserId) {
    instance.signedInUserId = signedInUserId;
  }

  public static void injectTagRepo(SeeWhoLikesMeLockedGridFragment instance,
      TagRepository tagRepo) {
    instance.tagRepo = tagRepo;
  }
}
