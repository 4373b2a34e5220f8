/*
 * Returns the given producer's CreationExtras when a producer is set, otherwise the host
 * activity's defaults; requireActivity throws if the fragment is detached.
 */
package com.prilaren.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasGetter5(val extrasProducer: (() -> CreationExtras)?, val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return this.extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
