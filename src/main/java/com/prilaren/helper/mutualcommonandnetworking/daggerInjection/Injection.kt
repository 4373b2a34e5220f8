/*
 * Keeps one shared component and forwards each inject call to it.
 */
package com.prilaren.helper.mutualcommonandnetworking.daggerInjection

import com.prilaren.helper.mutualcommonandnetworking.receiver.NetworkChangeReceiver
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.Pref

object Injection {
    /**
     * Must be assigned before either inject runs, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appComponent: CommonAppComponent

    fun inject(receiver: NetworkChangeReceiver){
        appComponent.inject(receiver)
    }

    fun inject(pref: Pref){
        appComponent.inject(pref)
    }
}
