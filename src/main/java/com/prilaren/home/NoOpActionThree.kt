/*
 * Shared empty action, a function that takes nothing and does nothing.
 */
package com.prilaren.home

val NoOpActionThree: () -> Unit = {}
