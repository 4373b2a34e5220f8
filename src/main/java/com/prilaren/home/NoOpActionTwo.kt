/*
 * Shared empty action, usable wherever a do-nothing callback is required.
 */
package com.prilaren.home

val NoOpActionTwo: () -> Unit = {}
