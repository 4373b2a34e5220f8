/*
 * The reset-tutorials bubble's onCallToAction; its invoke does nothing and returns Unit.
 */
package com.prilaren.composables

internal class CommonComponentsLambda3Action : () -> Unit {
    override operator fun invoke(): Unit = Unit

}
