/*
 * Maps FlagSuspensionNotificationsApi and the notification caches onto concrete classes, each
 * Singleton-scoped within the component.
 */
package com.prilaren.di.dagger.app

import com.prilaren.api.retrofit.FlagSuspensionNotificationRetrofitApi
import com.prilaren.flagsSuspensionsNotifications.network.FlagSuspensionNotificationsApi
import com.prilaren.flagsSuspensionsNotifications.network.NotificationsCache
import com.prilaren.flagsSuspensionsNotifications.network.NotificationsMemoryCache
import com.prilaren.helper.mutualcommonandnetworking.networking.cache.Cache

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

import javax.inject.Singleton

@Module
abstract class FlagSuspensionNotificationModule {

    @Singleton
    @Binds
    abstract fun provideFlagSuspensionNotificationApi(api: FlagSuspensionNotificationRetrofitApi): FlagSuspensionNotificationsApi

    /**
     * Adds the NotificationsCache binding to the graph's Set of Cache. The element resolves
     * through the scoped NotificationsCache binding below, so the set holds the same
     * NotificationsMemoryCache that NotificationsCache consumers receive.
     */
    @IntoSet
    @Singleton
    @Binds
    abstract fun provideCache(notificationCache: NotificationsCache): Cache

    @Singleton
    @Binds
    abstract fun provideNotificationCache(memCache: NotificationsMemoryCache): NotificationsCache

}
