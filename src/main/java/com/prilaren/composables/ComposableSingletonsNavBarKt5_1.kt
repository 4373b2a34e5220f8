/*
 * Holds a callback with no parameters whose body does nothing when invoked.
 */
package com.prilaren.composables

@Suppress("unused")
internal object ComposableSingletonsNavBarKt5_1 {
  val lambda1: () -> Unit = {}
}
