/*
 * Expand-profile callback that ignores its user id and flag and does nothing.
 */
package com.prilaren.seeWhoLikesMe.revealNotes

internal val noOpExpandProfile = { _: String, _: Boolean -> }
