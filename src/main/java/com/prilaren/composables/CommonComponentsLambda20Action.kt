/*
 * The icon-less archive-notes switch's onCallToAction; its invoke does nothing at all.
 */
package com.prilaren.composables

internal class CommonComponentsLambda20Action : () -> Unit {
    override operator fun invoke(): Unit = Unit

}
