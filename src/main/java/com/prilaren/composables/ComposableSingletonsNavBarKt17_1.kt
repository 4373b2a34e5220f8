/*
 * Supplies the do-nothing onBack callback for the DELETE NavBar.
 */
package com.prilaren.composables

@Suppress("unused")
internal object ComposableSingletonsNavBarKt17_1 {
  val lambda1: () -> Unit = {}
}
