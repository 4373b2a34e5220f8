/*
 * Stateless singleton callback that does nothing when invoked.
 */
package com.prilaren.main

internal object NoOpBottomSheetAction5 : () -> Unit {
    override fun invoke() {}
}
