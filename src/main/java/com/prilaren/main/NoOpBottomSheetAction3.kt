/*
 * Stateless singleton callback that does nothing when invoked.
 */
package com.prilaren.main

internal object NoOpBottomSheetAction3 : () -> Unit {
    override fun invoke() {}
}
