/*
 * Binds PushNotificationFragment as PushNotificationPresenter.View, and its Builder generates an
 * injector for the fragment that installs this module.
 */
package com.prilaren.newOnboardingV2.pushNotification

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
public class PushNotificationFragmentModule {
  @Provides
  public fun provideRelationshipInterestPresenterView(fragment: PushNotificationFragment):
      PushNotificationPresenter.View = fragment

  @Module
  public interface Builder {
    @ContributesAndroidInjector(modules = [PushNotificationFragmentModule::class])
    public fun bindPushNotificationFragment(): PushNotificationFragment
  }
}
