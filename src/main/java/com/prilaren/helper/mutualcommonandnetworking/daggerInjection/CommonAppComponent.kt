/*
 * Declares a singleton Dagger component built from two modules: its builder binds the Application,
 * and the built component fills injected fields of a NetworkChangeReceiver or a Pref.
 */
package com.prilaren.helper.mutualcommonandnetworking.daggerInjection

import android.app.Application
import com.prilaren.helper.mutualcommonandnetworking.receiver.NetworkChangeReceiver
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.Pref
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Component(modules = [ResourceProviderModule::class,
SimpleUserModule::class])
@Singleton
interface CommonAppComponent {

    fun inject(receiver: NetworkChangeReceiver)
    fun inject(pref: Pref)

    @Component.Builder
    interface Builder {

        // The Application passed here becomes injectable anywhere in the graph.
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): CommonAppComponent
    }


}
