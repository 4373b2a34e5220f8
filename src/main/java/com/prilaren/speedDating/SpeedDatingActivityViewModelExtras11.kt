/*
 * Supplies CreationExtras from the given producer when there is one; a null producer, or a null
 * result, falls back to the host activity's default extras.
 */
package com.prilaren.speedDating

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class SpeedDatingActivityViewModelExtras11(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return this.extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
