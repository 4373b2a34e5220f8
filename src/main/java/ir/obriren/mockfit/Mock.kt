/*
 * Marks a function with a response string; with source retention, the annotation is absent from
 * compiled classes and from reflection.
 */
package ir.obriren.mockfit

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
annotation class Mock(
	/**
	 * The response used for the annotated method.
	 */
	val response: String
)
