/*
 * Supplies the do-nothing onBack callback for the ABOUT_YOU NavBar.
 */
package com.prilaren.composables

@Suppress("unused")
internal object ComposableSingletonsNavBarKt4_1 {
  val lambda1: () -> Unit = {}
}
