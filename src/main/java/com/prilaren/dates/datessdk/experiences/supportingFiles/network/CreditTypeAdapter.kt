/*
 * Gson adapter that stores CreditType as its integer num field. Writing turns a null value or a
 * num of 0 into JSON null. Reading maps JSON null, or a number that no constant carries, to
 * FLAT_AMOUNT.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.network

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.CreditType

import java.io.IOException

class CreditTypeAdapter : TypeAdapter<CreditType>() {

    @Throws(IOException::class)
    override fun write(jsonWriter: JsonWriter, categories: CreditType?) {
        if (categories == null) {
            jsonWriter.nullValue()
        } else {
            val num = categories.num
            if (num == 0) {
                jsonWriter.nullValue()
            } else {
                jsonWriter.value(num)
            }
        }
    }

    @Throws(IOException::class)
    override fun read(jsonReader: JsonReader): CreditType {
        if (jsonReader.peek() == JsonToken.NULL) {
            // The null token must be consumed so the reader moves past it before returning.
            jsonReader.nextNull()
            return CreditType.FLAT_AMOUNT
        }

        // nextInt throws on a token it cannot read as an int. A number such as 3 with no constant
        // whose num is 3 falls back to FLAT_AMOUNT.
        val num = jsonReader.nextInt()
        return CreditType.values().find { it.num == num } ?: CreditType.FLAT_AMOUNT
    }
}
