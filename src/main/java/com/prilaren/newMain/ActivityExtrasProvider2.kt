/*
 * Supplies ViewModel creation extras from an optional producer or, when none is given, from the
 * activity.
 */
package com.prilaren.newMain

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // The activity's default extras are read again on each call, not cached here.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
