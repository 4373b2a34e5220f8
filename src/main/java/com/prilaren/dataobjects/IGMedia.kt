/*
 * Identifies one media item by its integer id and URL string.
 */
package com.prilaren.dataobjects

data class IGMedia(val id: Int, val url: String)
