/*
 * Supplies the activity's default view model factory each time it is invoked, as a no-argument
 * function usable as a factory producer.
 */
package com.prilaren.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer2(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
