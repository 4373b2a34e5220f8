/*
 * Supplies NotificationSettingsPresenter.View by asking NotificationSettingsFragmentModule to
 * adapt the fragment that a provider returns. get() resolves the fragment on each call. The static
 * method lets callers skip the factory object and still get the non-null check.
 */
package com.prilaren.notificationSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class NotificationSettingsFragmentModule_ProvideNotificationSettingsPresenterViewFactory implements Factory<NotificationSettingsPresenter.View> {
  private final NotificationSettingsFragmentModule module;

  private final Provider<NotificationSettingsFragment> fragmentProvider;

  public NotificationSettingsFragmentModule_ProvideNotificationSettingsPresenterViewFactory(
      NotificationSettingsFragmentModule module,
      Provider<NotificationSettingsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public NotificationSettingsPresenter.View get() {
    // Nothing is cached: each get() fetches the fragment again, calls the module method again and
    // returns whatever it builds.
    return provideNotificationSettingsPresenterView(module, fragmentProvider.get());
  }

  public static NotificationSettingsFragmentModule_ProvideNotificationSettingsPresenterViewFactory create(
      NotificationSettingsFragmentModule module,
      Provider<NotificationSettingsFragment> fragmentProvider) {
    return new NotificationSettingsFragmentModule_ProvideNotificationSettingsPresenterViewFactory(module, fragmentProvider);
  }

  public static NotificationSettingsPresenter.View provideNotificationSettingsPresenterView(
      NotificationSettingsFragmentModule instance, NotificationSettingsFragment fragment) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a View never comes back as null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationSettingsPresenterView(fragment));
  }
}
