/*
 * Stateless singleton callback that does nothing when invoked.
 */
package com.prilaren.main

internal object NoOpBottomSheetAction1 : () -> Unit {
    override fun invoke() {}
}
