/*
 * Maps each helper interface the app injects to one concrete handler built with a no-argument
 * constructor. Dagger picks a binding by the provider's return type, so method names play no part
 * in lookup. Every provider is @Singleton, so within one component each interface yields one
 * shared handler, created on first request. A class bound here under its interface and again by
 * concrete type in another module ends up as two separate objects.
 */
package com.prilaren.di.dagger.app

import com.prilaren.dates.datessdk.interactors.DatesInteractor
import com.prilaren.helper.ChatHandler
import com.prilaren.helper.ConfigHandler
import com.prilaren.helper.DatesHandler
import com.prilaren.helper.DatesLocationHandler
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.LogoutHandler
import com.prilaren.helper.PatchUserHandler
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.SimpleUserHandler
import com.prilaren.helper.ZeroLatLngHandler
import com.prilaren.helper.mutualcommonandnetworking.interactors.ChatInteractor
import com.prilaren.helper.mutualcommonandnetworking.interactors.ConfigFile
import com.prilaren.helper.mutualcommonandnetworking.interactors.MelviNiaInteractor
import com.prilaren.helper.mutualcommonandnetworking.interactors.LocationInteractor
import com.prilaren.helper.mutualcommonandnetworking.interactors.LogoutInteractor
import com.prilaren.helper.mutualcommonandnetworking.interactors.PatchUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.interactors.PremiumInteractor
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.interactors.ZeroLatLngInteractor
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.Pref

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class HandlerModule {
    /**
     * Anything injecting LocationInteractor gets DatesLocationHandler; the LatLng in the method
     * name has no effect on the key.
     */
    @Provides
    @Singleton
    fun provideLatLngHandler(): LocationInteractor = DatesLocationHandler()

    @Provides
    @Singleton
    fun provideChatHandler(): ChatInteractor = ChatHandler()

    @Provides
    @Singleton
    fun provideConfigHandler(): ConfigFile = ConfigHandler()

    @Provides
    @Singleton
    fun provideSimpleUserHandler(): SimpleUserInteractor = SimpleUserHandler()

    /**
     * DatesInteractor is declared in the dates SDK package, and this binding satisfies any
     * injection of it with the app-side DatesHandler.
     */
    @Provides
    @Singleton
    fun provideDatesHandler(): DatesInteractor = DatesHandler()

    @Provides
    @Singleton
    fun providePatchUserHandler(): PatchUserInteractor = PatchUserHandler()

    /**
     * Bound under PremiumInteractor. MelviNiaModule's PremiumHandler binding is a different key,
     * so it yields a separate instance.
     */
    @Provides
    @Singleton
    fun providePremiumHandler(): PremiumInteractor = PremiumHandler()

    /**
     * Supplies MelviNiaInteractor. This instance is distinct from the MelviNiaHandler that
     * MelviNiaModule provides by concrete type.
     */
    @Provides
    @Singleton
    fun provideZendeskHandler(): MelviNiaInteractor = MelviNiaHandler()

    @Provides
    @Singleton
    fun provideLogoutHandler(): LogoutInteractor = LogoutHandler()

    /**
     * ZeroLatLngInteractor is its own key, so this handler is a separate instance from the
     * LocationInteractor one above.
     */
    @Provides
    @Singleton
    fun provideZeroLatLngHandler(): ZeroLatLngInteractor = ZeroLatLngHandler()

    /**
     * Pref is bound by its own type, and every injection point in the component shares this single
     * Pref.
     */
    @Provides
    @Singleton
    fun providePref(): Pref = Pref()
}
