/*
 * Content type function that returns null for every item.
 */
package com.prilaren.editVersion3.uploadPhoto

internal object NoContentType : Function1<Any, Any?> {
    override fun invoke(item: Any): Any? = null
}
