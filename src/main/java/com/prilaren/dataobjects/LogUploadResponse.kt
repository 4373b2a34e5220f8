/*
 * Reply to a log upload, holding a list of URL strings.
 */
package com.prilaren.dataobjects

data class LogUploadResponse(val url: ArrayList<String>)
