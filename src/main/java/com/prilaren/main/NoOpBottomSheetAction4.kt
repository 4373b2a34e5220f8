/*
 * Stateless singleton callback that does nothing when invoked.
 */
package com.prilaren.main

internal object NoOpBottomSheetAction4 : () -> Unit {
    override fun invoke() {}
}
