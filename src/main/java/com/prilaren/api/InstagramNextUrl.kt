/*
 * Link to the following page, null when the response gives none.
 */
package com.prilaren.api

data class InstagramNextUrl(val next: String?)
