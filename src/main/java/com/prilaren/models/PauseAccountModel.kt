/*
 * Wraps a single mutable paused flag in a data class.
 */
package com.prilaren.models

data class PauseAccountModel(var paused: Boolean)
