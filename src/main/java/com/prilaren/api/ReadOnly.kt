/*
 * Marker for fields, kept at runtime so reflection can detect it.
 */
package com.prilaren.api

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class ReadOnly
