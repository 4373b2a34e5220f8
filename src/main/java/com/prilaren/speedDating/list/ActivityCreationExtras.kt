/*
 * Returns the given extras producer's result when one is supplied, otherwise falls back to the
 * hosting activity's default view-model creation extras.
 */
package com.prilaren.speedDating.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal fun Fragment.activityCreationExtras(extrasProducer: (() -> CreationExtras)?): CreationExtras =
    extrasProducer?.invoke()
        ?: requireActivity().defaultViewModelCreationExtras
