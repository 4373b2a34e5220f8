/*
 * Shared empty action for callers that need a function that does nothing.
 */
package com.prilaren.home

val NoOpActionOne: () -> Unit = {}
