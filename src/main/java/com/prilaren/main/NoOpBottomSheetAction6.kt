/*
 * Stateless singleton callback that does nothing when invoked.
 */
package com.prilaren.main

internal object NoOpBottomSheetAction6 : () -> Unit {
    override fun invoke() {}
}
