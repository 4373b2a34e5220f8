/*
 * Produces the creation extras for building a view model, using the given producer when one is
 * supplied.
 */
package com.prilaren.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProducer1(private val extrasProducer: (() -> CreationExtras)?,
                                               private val activity: ComponentActivity) :
    Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        // When the producer is null, or returns null, the activity's default extras are used
        // instead.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
