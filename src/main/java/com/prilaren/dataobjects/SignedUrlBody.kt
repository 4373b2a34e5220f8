/*
 * Holds one extension string, which the constructor defaults to jpeg.
 */
package com.prilaren.dataobjects

data class SignedUrlBody(val extension: String = "jpeg")
