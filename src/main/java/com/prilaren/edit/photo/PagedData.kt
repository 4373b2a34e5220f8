/*
 * One page of items with the keys of its neighbours; a null key means no page that way.
 */
package com.prilaren.edit.photo

data class PagedData<T> (
    val data: List<T>,
    val before: String?,
    val after: String?
)
