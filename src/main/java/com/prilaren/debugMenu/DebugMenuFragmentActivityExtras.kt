/*
 * Supplies view-model creation extras: the given producer's extras when a producer is set,
 * otherwise the host activity's default extras, which needs the fragment attached.
 */
package com.prilaren.debugMenu

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class DebugMenuFragmentActivityExtras(
    val extrasProducer: (() -> CreationExtras)?,
    val fragment: Fragment
) : Function0<CreationExtras> {
    override operator fun invoke() = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
