/*
 * Maps SuggestionType to its num value as a JSON integer. A null value or num 0 is written as JSON
 * null. JSON null or a number with no matching constant is read back as UNKNOWN.
 */
package com.prilaren.api

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.prilaren.dataobjects.SuggestionType

class SuggestionTypeAdapter : TypeAdapter<SuggestionType>() {

    override fun write(writer: JsonWriter, value: SuggestionType?) {
        if (value == null) {
            writer.nullValue()
        } else {
            if (value.num == 0) {
                writer.nullValue()
            } else {
                writer.value(value.num)
            }
        }
    }

    override fun read(reader: JsonReader): SuggestionType {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return SuggestionType.UNKNOWN
        }
        // Gson's nextInt accepts a number or a numeric string. For example, 7 with no constant
        // whose num is 7 yields UNKNOWN.
        val status = reader.nextInt()
        return SuggestionType.values().firstOrNull {
            it.num == status
        } ?: SuggestionType.UNKNOWN
    }
}
