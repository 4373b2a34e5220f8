package com.melvinia.common.extensions

import android.content.Context
import androidx.annotation.DimenRes
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * True when the text is neither null nor empty; inside a true branch the text is known non-null.
 */
@OptIn(ExperimentalContracts::class)
fun CharSequence?.isNotNullOrEmpty(): Boolean {
    contract { returns(true) implies (this@isNotNullOrEmpty != null) }
    return !isNullOrEmpty()
}

/**
 * True when the collection is neither null nor empty; inside a true branch it is known non-null.
 */
@OptIn(ExperimentalContracts::class)
fun <T> Collection<T>?.isNotNullOrEmpty(): Boolean {
    contract { returns(true) implies (this@isNotNullOrEmpty != null) }
    return !isNullOrEmpty()
}

/**
 * The dimension in pixels for the current display metrics.
 */
fun Context.getDimension(@DimenRes dimenRes: Int): Float = resources.getDimension(dimenRes)
