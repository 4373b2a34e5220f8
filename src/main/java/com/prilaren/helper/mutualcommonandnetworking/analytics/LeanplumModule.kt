/*
 * Lets Dagger inject a LeanplumFirebaseServiceHandler that is created once and reused within its
 * singleton-scoped component.
 */
package com.prilaren.helper.mutualcommonandnetworking.analytics

import com.leanplum.LeanplumFirebaseServiceHandler
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class LeanplumModule {

    @Provides
    @Singleton
    fun provideLeanplumFirebaseServiceHandler() = LeanplumFirebaseServiceHandler()
}
