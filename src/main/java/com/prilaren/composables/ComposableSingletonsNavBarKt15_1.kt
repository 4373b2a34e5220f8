/*
 * Supplies the do-nothing onAction callback for the EDIT_PROFILE_HOME NavBar.
 */
package com.prilaren.composables

@Suppress("unused")
internal object ComposableSingletonsNavBarKt15_1 {
  val lambda1: () -> Unit = {}
}
