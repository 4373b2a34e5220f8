/*
 * Supplies PushNotificationPresenter.View by asking PushNotificationFragmentModule to derive it
 * from the fragment. get() resolves the current fragment, passes it with the stored module to the
 * static helper, and that helper calls the module's provide method and rejects a null result.
 */
package com.prilaren.newOnboardingV2.pushNotification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushNotificationFragmentModule_ProvideRelationshipInterestPresenterViewFactory implements Factory<PushNotificationPresenter.View> {
  /**
   * The module instance is held so its provide method can be invoked on every get().
   */
  private final PushNotificationFragmentModule module;

  private final Provider<PushNotificationFragment> fragmentProvider;

  public PushNotificationFragmentModule_ProvideRelationshipInterestPresenterViewFactory(
      PushNotificationFragmentModule module,
      Provider<PushNotificationFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PushNotificationPresenter.View get() {
    // The fragment is resolved on each call rather than stored, so the view always comes from
    // whatever fragment the provider currently returns.
    return provideRelationshipInterestPresenterView(module, fragmentProvider.get());
  }

  public static PushNotificationFragmentModule_ProvideRelationshipInterestPresenterViewFactory create(
      PushNotificationFragmentModule module,
      Provider<PushNotificationFragment> fragmentProvider) {
    return new PushNotificationFragmentModule_ProvideRelationshipInterestPresenterViewFactory(module, fragmentProvider);
  }

  public static PushNotificationPresenter.View provideRelationshipInterestPresenterView(
      PushNotificationFragmentModule instance, PushNotificationFragment fragment) {
    // Throws NullPointerException if the module method returns null, making a missing view fail at
    // injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideRelationshipInterestPresenterView(fragment));
  }
}
