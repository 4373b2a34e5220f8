/*
 * Exposes the singleton BillingImpl as the app's PurchasesUpdatedListener, so any class injecting
 * that listener type receives BillingImpl.
 */
package com.prilaren.di.dagger.app

import com.android.billingclient.api.PurchasesUpdatedListener
import com.prilaren.billing.BillingImpl

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class BillingModule {

    @Singleton
    @Binds
    abstract fun provideBillingClient(client: BillingImpl): PurchasesUpdatedListener
}
