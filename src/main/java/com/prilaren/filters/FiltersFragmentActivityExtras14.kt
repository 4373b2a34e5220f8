package com.prilaren.filters

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns the caller's extras when a producer is given, otherwise the host activity's default
 * creation extras; requireActivity throws when the fragment is detached.
 */
class FiltersFragmentActivityExtras14(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
