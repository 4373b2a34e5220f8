/*
 * Holds a photo's id and the URL the crop screen loads it from.
 */
package com.prilaren.edit.photo

data class PhotoMeta(val id: String, val url: String)
