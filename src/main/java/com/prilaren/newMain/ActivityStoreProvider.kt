/*
 * Returns the activity's ViewModelStore on demand, so ViewModels are kept in the activity's own
 * store.
 */
package com.prilaren.newMain

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
