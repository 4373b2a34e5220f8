/*
 * The archive-notes onSwitchToggled callback; invoke ignores isChecked and returns Unit.
 */
package com.prilaren.composables

internal class CommonComponentsLambda19Toggle : (Boolean) -> Unit {
    override operator fun invoke(isChecked: Boolean): Unit = Unit
}
