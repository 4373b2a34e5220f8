/*
 * Builds an EditProfilePresenter from nine providers: the view, user id, phone-auth flag, user,
 * prompt and tag repositories, resources, shared preferences and Instagram access. get() resolves
 * every provider and forwards to newInstance, which calls the ten-argument constructor. The extra
 * argument comes from reading the preferences provider twice.
 */
package com.prilaren.edit;

import android.content.SharedPreferences;

import com.prilaren.library.instagram.InstagramApp;
import com.prilaren.user.PromptRepository;
import com.prilaren.user.TagRepository;
import com.prilaren.user.UserRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfilePresenter_Factory implements Factory<EditProfilePresenter> {
  private final Provider<EditProfilePresenter.View> viewProvider;

  private final Provider<Long> userIdProvider;

  private final Provider<Boolean> isPhoneAuthProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<PromptRepository> promptRepoProvider;

  private final Provider<TagRepository> tagRepoProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<InstagramApp> instagramAppProvider;

  public EditProfilePresenter_Factory(Provider<EditProfilePresenter.View> viewProvider,
      Provider<Long> userIdProvider, Provider<Boolean> isPhoneAuthProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<PromptRepository> promptRepoProvider,
      Provider<TagRepository> tagRepoProvider,
      Provider<ResourceProvider> resProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<InstagramApp> instagramAppProvider) {
    // Only the providers are stored; none of them is resolved until get() runs.
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
    this.isPhoneAuthProvider = isPhoneAuthProvider;
    this.userRepoProvider = userRepoProvider;
    this.promptRepoProvider = promptRepoProvider;
    this.tagRepoProvider = tagRepoProvider;
    this.resProvider = resProvider;
    this.preferencesProvider = preferencesProvider;
    this.instagramAppProvider = instagramAppProvider;
  }

  @Override
  public EditProfilePresenter get() {
    // The preferences provider is read twice, once for the preferences parameter and once for
    // heightPrefs. With an unscoped provider these may be two distinct SharedPreferences objects;
    // with a shared one they are the same object. The Long user id and Boolean flag are unboxed on
    // the way into newInstance, so a null from either provider throws NullPointerException before
    // the presenter is created.
    return newInstance(viewProvider.get(), userIdProvider.get(), isPhoneAuthProvider.get(), userRepoProvider.get(), promptRepoProvider.get(), tagRepoProvider.get(), resProvider.get(), preferencesProvider.get(), preferencesProvider.get(), instagramAppProvider.get());
  }

  public static EditProfilePresenter_Factory create(Provider<EditProfilePresenter.View> viewProvider,
      Provider<Long> userIdProvider, Provider<Boolean> isPhoneAuthProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<PromptRepository> promptRepoProvider,
      Provider<TagRepository> tagRepoProvider,
      Provider<ResourceProvider> resProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<InstagramApp> instagramAppProvider) {
    return new EditProfilePresenter_Factory(viewProvider, userIdProvider, isPhoneAuthProvider, userRepoProvider, promptRepoProvider, tagRepoProvider, resProvider, preferencesProvider, instagramAppProvider);
  }

  /**
   * Takes userId and isPhoneAuth as primitives, so direct callers cannot pass null. heightPrefs is
   * a separate parameter, even though get() fills it from the same provider as preferences.
   */
  public static EditProfilePresenter newInstance(EditProfilePresenter.View view, long userId,
      boolean isPhoneAuth, UserRepository userRepo, PromptRepository promptRepo,
      TagRepository tagRepo, ResourceProvider res, SharedPreferences preferences,
      SharedPreferences heightPrefs, InstagramApp instagramApp) {
    return new EditProfilePresenter(view, userId, isPhoneAuth, userRepo, promptRepo, tagRepo, res, preferences, heightPrefs, instagramApp);
  }
}
