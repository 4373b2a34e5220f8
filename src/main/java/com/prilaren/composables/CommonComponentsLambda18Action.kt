/*
 * The ninja-mode switch's onCallToAction; its invoke does nothing and returns Unit.
 */
package com.prilaren.composables

internal class CommonComponentsLambda18Action : () -> Unit {
    override operator fun invoke(): Unit = Unit

}
