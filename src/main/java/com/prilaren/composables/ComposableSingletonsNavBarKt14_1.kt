/*
 * Supplies the do-nothing onBack callback used by the VERIFY_IDENTITY NavBar.
 */
package com.prilaren.composables

@Suppress("unused")
internal object ComposableSingletonsNavBarKt14_1 {
  val lambda1: () -> Unit = {}
}
