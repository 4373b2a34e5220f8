/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): channel query filters, a plain
 * replacement so the app's code runs. The stand-in client evaluates them against its channels.
 */
package io.getstream.chat.android.models

sealed class FilterObject {
    /** True when [channel] passes this filter. */
    abstract fun matches(channel: Channel): Boolean
}

class AndFilterObject(val filterObjects: Set<FilterObject>) : FilterObject() {
    override fun matches(channel: Channel) = filterObjects.all { it.matches(channel) }
}

class EqualsFilterObject(val fieldName: String, val value: Any) : FilterObject() {
    override fun matches(channel: Channel) = sameValue(channel.fieldValue(fieldName), value)
}

class NotEqualsFilterObject(val fieldName: String, val value: Any) : FilterObject() {
    override fun matches(channel: Channel) = !sameValue(channel.fieldValue(fieldName), value)
}

class InFilterObject(val fieldName: String, val values: Set<Any>) : FilterObject() {
    override fun matches(channel: Channel): Boolean {
        val field = channel.fieldValue(fieldName)
        return if (field is Collection<*>) field.any { f -> values.any { sameValue(f, it) } }
        else values.any { sameValue(field, it) }
    }
}

object Filters {
    fun eq(fieldName: String, value: Any): FilterObject = EqualsFilterObject(fieldName, value)
    fun ne(fieldName: String, value: Any): FilterObject = NotEqualsFilterObject(fieldName, value)
    fun `in`(fieldName: String, values: List<Any>): FilterObject = InFilterObject(fieldName, values.toSet())
    fun and(vararg filters: FilterObject): FilterObject = AndFilterObject(filters.toSet())
}

/** A channel field by its query name; custom fields come from extraData. */
fun Channel.fieldValue(fieldName: String): Any? = when (fieldName) {
    "type" -> type
    "id" -> id
    "cid" -> cid
    "members" -> members.map { it.user.id }
    "member_count" -> memberCount
    "frozen" -> frozen
    "hidden" -> hidden ?: false
    "created_by_id" -> createdBy.id
    "created_at" -> createdAt
    "updated_at" -> updatedAt
    "last_message_at" -> lastMessageAt
    else -> extraData[fieldName]
}

// A custom boolean field that a channel does not set reads as false; numbers compare by value.
private fun sameValue(field: Any?, value: Any): Boolean = when {
    field == null -> value == false
    field is Number && value is Number -> field.toDouble() == value.toDouble()
    else -> field == value
}
