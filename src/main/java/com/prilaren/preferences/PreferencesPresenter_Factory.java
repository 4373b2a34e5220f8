/*
 * Constructs PreferencesPresenter from six providers. get() resolves the shared preferences, the
 * view, the filters and premium repositories, the resource provider and the user id string, and
 * newInstance passes them on in that order. Each get() builds a fresh presenter, since nothing is
 * stored here beyond the providers.
 */
package com.prilaren.preferences;

import android.content.SharedPreferences;

import com.prilaren.api.FiltersRepository;
import com.prilaren.util.ResourceProvider;
import com.prilaren.premium.PremiumRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PreferencesPresenter_Factory implements Factory<PreferencesPresenter> {
  // Field order follows the constructor, which puts SharedPreferences first. In
  // NotificationSettingsPresenter_Factory the view comes first instead, so each factory has to
  // stay in step with its own constructor when edited.
  private final Provider<SharedPreferences> prefProvider;

  private final Provider<PreferencesPresenter.View> viewProvider;

  private final Provider<FiltersRepository> filtersRepoProvider;

  private final Provider<PremiumRepository> premiumRepoProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<String> userIdProvider;

  public PreferencesPresenter_Factory(Provider<SharedPreferences> prefProvider,
      Provider<PreferencesPresenter.View> viewProvider,
      Provider<FiltersRepository> filtersRepoProvider,
      Provider<PremiumRepository> premiumRepoProvider, Provider<ResourceProvider> resProvider,
      Provider<String> userIdProvider) {
    this.prefProvider = prefProvider;
    this.viewProvider = viewProvider;
    this.filtersRepoProvider = filtersRepoProvider;
    this.premiumRepoProvider = premiumRepoProvider;
    this.resProvider = resProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public PreferencesPresenter get() {
    // All six providers are read on every call, so the user id and repositories in a presenter are
    // those current when it is built.
    return newInstance(prefProvider.get(), viewProvider.get(), filtersRepoProvider.get(), premiumRepoProvider.get(), resProvider.get(), userIdProvider.get());
  }

  public static PreferencesPresenter_Factory create(Provider<SharedPreferences> prefProvider,
      Provider<PreferencesPresenter.View> viewProvider,
      Provider<FiltersRepository> filtersRepoProvider,
      Provider<PremiumRepository> premiumRepoProvider, Provider<ResourceProvider> resProvider,
      Provider<String> userIdProvider) {
    return new PreferencesPresenter_Factory(prefProvider, viewProvider, filtersRepoProvider, premiumRepoProvider, resProvider, userIdProvider);
  }

  // Being static, this lets a caller with ready values build a presenter without providers.
  public static PreferencesPresenter newInstance(SharedPreferences pref,
      PreferencesPresenter.View view, FiltersRepository filtersRepo,
      PremiumRepository premiumRepository, ResourceProvider res, String userId) {
    return new PreferencesPresenter(pref, view, filtersRepo, premiumRepository, res, userId);
  }
}
