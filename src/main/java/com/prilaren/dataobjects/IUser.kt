/*
 * Minimal contract exposing an optional name and avatar string for a user.
 */
package com.prilaren.dataobjects

interface IUser {
    val name: String?
    val avatar: String?
}
