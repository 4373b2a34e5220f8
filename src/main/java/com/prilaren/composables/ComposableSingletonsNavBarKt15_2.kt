/*
 * Supplies the do-nothing onBack callback for the EDIT_PROFILE_HOME NavBar.
 */
package com.prilaren.composables

@Suppress("unused")
internal object ComposableSingletonsNavBarKt15_2 {
  val lambda1: () -> Unit = {}
}
