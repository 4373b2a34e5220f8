/*
 * Holds a clickable text span, its click handler, target URL, tint flag and analytics label.
 */
package com.prilaren.helper.mutualcommonandnetworking.utils

data class AnnotatedStringObject(
    val string: String,
    val onClick: ((String, String) -> Unit)?,
    val urlToOpen: String,
    val shouldHaveTint: Boolean = true,
    val analyticString: String
)
