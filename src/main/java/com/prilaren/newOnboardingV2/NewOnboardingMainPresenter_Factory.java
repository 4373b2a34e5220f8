/*
 * Builds NewOnboardingMainPresenter by constructor injection. Nine providers are stored, and each
 * get call takes one value from every provider and passes them to newInstance in the constructor's
 * parameter order. One dependency is NewOnboardingProfileCompletePercentHandler, the class whose
 * pref field NewOnboardingProfileCompletePercentHandler_MembersInjector sets. Nothing is cached,
 * so each get returns a new presenter.
 */
package com.prilaren.newOnboardingV2;

import android.content.SharedPreferences;

import com.prilaren.util.ResourceProvider;
import com.prilaren.nav.NewOnboardingProfileCompletePercentHandler;
import com.prilaren.user.PromptRepository;
import com.prilaren.user.TagRepository;
import com.prilaren.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewOnboardingMainPresenter_Factory implements Factory<NewOnboardingMainPresenter> {
  private final Provider<NewOnboardingMainPresenter.View> viewProvider;

  private final Provider<String> userIdProvider;

  /**
   * This boxed Boolean provider feeds a primitive boolean parameter of newInstance; a null from it
   * would throw NullPointerException during unboxing inside get.
   */
  private final Provider<Boolean> isFirebaseAuthProvider;

  private final Provider<TagRepository> tagRepoProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<PromptRepository> promptRepoProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<NewOnboardingProfileCompletePercentHandler> percentHandlerProvider;

  public NewOnboardingMainPresenter_Factory(
      Provider<NewOnboardingMainPresenter.View> viewProvider, Provider<String> userIdProvider,
      Provider<Boolean> isFirebaseAuthProvider, Provider<TagRepository> tagRepoProvider,
      Provider<UserRepository> userRepoProvider, Provider<PromptRepository> promptRepoProvider,
      Provider<ResourceProvider> resProvider, Provider<SharedPreferences> prefProvider,
      Provider<NewOnboardingProfileCompletePercentHandler> percentHandlerProvider) {
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
    this.isFirebaseAuthProvider = isFirebaseAuthProvider;
    this.tagRepoProvider = tagRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.promptRepoProvider = promptRepoProvider;
    this.resProvider = resProvider;
    this.prefProvider = prefProvider;
    this.percentHandlerProvider = percentHandlerProvider;
  }

  @Override
  public NewOnboardingMainPresenter get() {
    // Values are requested left to right, so the view is obtained before the user id, the flag and
    // the other dependencies, and an exception from any provider stops the build.
    return newInstance(viewProvider.get(), userIdProvider.get(), isFirebaseAuthProvider.get(), tagRepoProvider.get(), userRepoProvider.get(), promptRepoProvider.get(), resProvider.get(), prefProvider.get(), percentHandlerProvider.get());
  }

  /**
   * Stores the providers only; no dependency is resolved until get runs.
   */
  public static NewOnboardingMainPresenter_Factory create(
      Provider<NewOnboardingMainPresenter.View> viewProvider, Provider<String> userIdProvider,
      Provider<Boolean> isFirebaseAuthProvider, Provider<TagRepository> tagRepoProvider,
      Provider<UserRepository> userRepoProvider, Provider<PromptRepository> promptRepoProvider,
      Provider<ResourceProvider> resProvider, Provider<SharedPreferences> prefProvider,
      Provider<NewOnboardingProfileCompletePercentHandler> percentHandlerProvider) {
    return new NewOnboardingMainPresenter_Factory(viewProvider, userIdProvider, isFirebaseAuthProvider, tagRepoProvider, userRepoProvider, promptRepoProvider, resProvider, prefProvider, percentHandlerProvider);
  }

  /**
   * Takes values that are already built. isFirebaseAuth is a primitive here, so it cannot be null.
   */
  public static NewOnboardingMainPresenter newInstance(NewOnboardingMainPresenter.View view,
      String userId, boolean isFirebaseAuth, TagRepository tagRepo, UserRepository userRepo,
      PromptRepository promptRepo, ResourceProvider resProvider, SharedPreferences pref,
      NewOnboardingProfileCompletePercentHandler percentHandler) {
    return new NewOnboardingMainPresenter(view, userId, isFirebaseAuth, tagRepo, userRepo, promptRepo, resProvider, pref, percentHandler);
  }
}
