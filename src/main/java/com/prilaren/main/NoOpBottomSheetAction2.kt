/*
 * Stateless singleton callback that does nothing when invoked.
 */
package com.prilaren.main

internal object NoOpBottomSheetAction2 : () -> Unit {
    override fun invoke() {}
}
