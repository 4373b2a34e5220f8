/*
 * One page of media items, plus paging links that may be null.
 */
package com.prilaren.api

data class InstagramMediaResponse(val data: List<InstagramMediaData>, val paging: InstagramNextUrl?)
