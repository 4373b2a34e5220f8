/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): query sorting, a plain
 * replacement so the app's code runs.
 */
package io.getstream.chat.android.models.querysort

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.fieldValue

interface QuerySorter<T : Any> {
    val comparator: Comparator<in T>
}

enum class SortDirection { DESC, ASC }

/** Sorts by named fields, in the order they were added. */
class QuerySortByField<T : Any>(
    private val fields: List<Pair<String, SortDirection>> = emptyList(),
) : QuerySorter<T> {

    fun desc(fieldName: String): QuerySortByField<T> = QuerySortByField(fields + (fieldName to SortDirection.DESC))

    override val comparator: Comparator<in T> = Comparator { a, b ->
        for ((name, direction) in fields) {
            @Suppress("UNCHECKED_CAST")
            val va = valueOf(a, name) as Comparable<Any>?
            val vb = valueOf(b, name)
            val c = when {
                va == null && vb == null -> 0
                va == null -> -1
                vb == null -> 1
                else -> va.compareTo(vb)
            }
            if (c != 0) return@Comparator if (direction == SortDirection.DESC) -c else c
        }
        0
    }

    private fun valueOf(item: T, name: String): Any? = when (item) {
        is Channel -> if (name == "last_message_at") item.lastMessageAt ?: item.createdAt else item.fieldValue(name)
        else -> null
    }

    companion object {
        fun <R : Any> descByName(fieldName: String): QuerySortByField<R> = QuerySortByField<R>().desc(fieldName)
    }
}
