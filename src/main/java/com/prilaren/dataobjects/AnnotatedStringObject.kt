/*
 * A string with an optional two-argument click handler, a URL and an analytics label.
 */
package com.prilaren.dataobjects

data class AnnotatedStringObject(
        val string: String,
        val onClick: ((String, String) -> Unit)?,
        val urlToOpen: String,
        val analyticString: String
)
