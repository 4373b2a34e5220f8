package com.prilaren.helper.mutualcommonandnetworking.customAnnotations

/**
 * Marks code with a known fault, described for whoever picks it up.
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
annotation class HasBug(val description: String)
