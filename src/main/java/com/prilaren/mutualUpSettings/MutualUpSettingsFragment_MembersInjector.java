/*
 * Completes a MutualUpSettingsFragment by writing eight dependencies into it. injectMembers asks
 * each of the eight providers for a value in a fixed order and passes it to a matching static
 * setter. Seven setters assign a field directly, but the signed-in user id goes through the
 * fragment's setSignedInUserId method, so any code in that setter runs during injection. None of
 * these members is filled until injectMembers runs, so the fragment has to be injected before it
 * reads them.
 */
package com.prilaren.mutualUpSettings;

import android.content.SharedPreferences;

import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRepository;
import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.premium.PremiumRepository;
import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class MutualUpSettingsFragment_MembersInjector implements MembersInjector<MutualUpSettingsFragment> {
  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<MutualUpSettingsPresenter> presenterProvider;

  private final Provider<MutualUpAdapter> adapterProvider;

  private final Provider<PremiumRepository> premiumRepoProvider;

  /**
   * Provides the signed-in user's id, which is picked out by the user__id qualifier on
   * injectSignedInUserId rather than by its String type alone.
   */
  private final Provider<String> signedInUserIdProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ExperiencesRepository> experiencesRepoProvider;

  public MutualUpSettingsFragment_MembersInjector(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<MutualUpSettingsPresenter> presenterProvider,
      Provider<MutualUpAdapter> adapterProvider, Provider<PremiumRepository> premiumRepoProvider,
      Provider<String> signedInUserIdProvider, Provider<UserRepository> userRepoProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<ExperiencesRepository> experiencesRepoProvider) {
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.premiumRepoProvider = premiumRepoProvider;
    this.signedInUserIdProvider = signedInUserIdProvider;
    this.userRepoProvider = userRepoProvider;
    this.prefProvider = prefProvider;
    this.experiencesRepoProvider = experiencesRepoProvider;
  }

  public static MembersInjector<MutualUpSettingsFragment> create(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<MutualUpSettingsPresenter> presenterProvider,
      Provider<MutualUpAdapter> adapterProvider, Provider<PremiumRepository> premiumRepoProvider,
      Provider<String> signedInUserIdProvider, Provider<UserRepository> userRepoProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<ExperiencesRepository> experiencesRepoProvider) {
    return new MutualUpSettingsFragment_MembersInjector(melviNiaHandlerProvider, presenterProvider, adapterProvider, premiumRepoProvider, signedInUserIdProvider, userRepoProvider, prefProvider, experiencesRepoProvider);
  }

  @Override
  public void injectMembers(MutualUpSettingsFragment instance) {
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    // The adapter is set after the presenter. Each setter touches a different member, so the order
    // only decides when each provider is asked.
    injectAdapter(instance, adapterProvider.get());
    injectPremiumRepo(instance, premiumRepoProvider.get());
    // Unlike the other steps, this one calls a method on the fragment. The fragment's own code
    // therefore runs while injection is still in progress, and userRepo, pref and experiencesRepo
    // are still unset at that moment.
    injectSignedInUserId(instance, signedInUserIdProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectPref(instance, prefProvider.get());
    injectExperiencesRepo(instance, experiencesRepoProvider.get());
  }

  public static void injectMelviNiaHandler(MutualUpSettingsFragment instance,
      MelviNiaHandler melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPresenter(MutualUpSettingsFragment instance,
      MutualUpSettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(MutualUpSettingsFragment instance, MutualUpAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPremiumRepo(MutualUpSettingsFragment instance,
      PremiumRepository premiumRepo) {
    instance.premiumRepo = premiumRepo;
  }

  /**
   * The user__id qualifier ties this parameter to the signed-in user's id binding. A caller that
   * invokes the setter directly may pass any String.
   */
  @Named("user__id")
  public static void injectSignedInUserId(MutualUpSettingsFragment instance, String signedInUserId) {
    // The id goes through the setter rather than being written to a field, so whatever
    // setSignedInUserId does with it happens here.
    instance.setSignedInUserId(signedInUserId);
  }

  public static void injectUserRepo(MutualUpSettingsFragment instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectPref(MutualUpSettingsFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  /**
   * This is written last, so it is the final member set before injectMembers returns.
   */
  public static void injectExperiencesRepo(MutualUpSettingsFragment instance,
      ExperiencesRepository experiencesRepo) {
    instance.experiencesRepo = experiencesRepo;
  }
}
