/*
 * Hands out the activity's default ViewModel factory, reading it from the activity each time it is
 * invoked.
 */
package com.prilaren.newMain

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider2(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
