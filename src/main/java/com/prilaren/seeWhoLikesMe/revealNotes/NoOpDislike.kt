/*
 * Dislike callback that ignores its user id, name and flag and does nothing.
 */
package com.prilaren.seeWhoLikesMe.revealNotes

internal val noOpDislike = { _: String, _: String, _: Boolean -> }
