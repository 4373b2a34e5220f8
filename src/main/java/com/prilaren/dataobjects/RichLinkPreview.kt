/*
 * Pairs a title and photo URL with a boolean error flag.
 */
package com.prilaren.dataobjects

data class RichLinkPreview(
        val title: String,
        val photoUrl: String,
        val error: Boolean) {
}
