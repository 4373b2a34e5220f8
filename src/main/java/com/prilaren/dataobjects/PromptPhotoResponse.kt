/*
 * Pairs a prompt photo's id and URL, and either may be null.
 */
package com.prilaren.dataobjects

data class PromptPhotoResponse(val id: String?, val url: String?)
