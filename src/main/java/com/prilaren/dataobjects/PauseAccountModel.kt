/*
 * Wraps a single mutable flag telling whether the account is paused.
 */
package com.prilaren.dataobjects

data class PauseAccountModel(var paused: Boolean)
