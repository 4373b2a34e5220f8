/*
 * Provides MelviNiaHandler and PremiumHandler by their concrete types, each as one singleton kept
 * apart from the interface-keyed instances in HandlerModule.
 */
package com.prilaren.di.dagger.app

import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.PremiumHandler

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class MelviNiaModule {
    @Provides
    @Singleton
    fun provideMelviNiaHandler(): MelviNiaHandler = MelviNiaHandler()

    @Provides
    @Singleton
    fun providePremiumHandler(): PremiumHandler = PremiumHandler()
}
