/*
 * Provides the notifications screen's dependencies inside the subcomponent generated from Builder.
 * The injected NotificationsActivity is bound as the presenter's View and as the adapter's
 * Activity interface, and it is passed in to construct NotificationsAdapter.
 */
package com.prilaren.di.dagger.activity

import com.prilaren.flagsSuspensionsNotifications.notifications.NotificationsActivity
import com.prilaren.flagsSuspensionsNotifications.notifications.NotificationsAdapter
import com.prilaren.flagsSuspensionsNotifications.notifications.NotificationsPresenter
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class NotificationsActivityModule {
  @Module
  interface Builder {
    @ContributesAndroidInjector(modules = [NotificationsActivityModule::class])
    fun bindNotificationsActivity(): NotificationsActivity
  }

  @Provides
  fun provideNotificationsPresenterView(activity: NotificationsActivity)
      : NotificationsPresenter.View = activity

  @Provides
  fun provideNotificationsAdapterView(activity: NotificationsActivity)
      : NotificationsAdapter.Activity = activity

  /**
   * This provider is unscoped, so each place that asks for the adapter gets its own
   * NotificationsAdapter instance sharing the one activity.
   */
  @Provides
  fun provideNotificationsAdapter(activity: NotificationsActivity)
      : NotificationsAdapter = NotificationsAdapter(activity)
}
