/*
 * Empty-view action that does nothing when invoked.
 */
package com.prilaren.seeWhoLikesMe.revealNotes

internal val noOpEmptyViewAction: () -> Unit = {}
