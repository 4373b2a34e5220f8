/*
 * Dismiss callback for the list-failure dialog that does nothing when invoked.
 */
package com.prilaren.speedDating.viewModel

class GetListFailDialogDismissAction : () -> Unit {

    override fun invoke() {}

}
