/*
 * Gson adapter that writes a FlagType as its integer num and reads an integer back into the
 * FlagType whose num matches.
 */
package com.prilaren.flagsSuspensionsNotifications.network

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.prilaren.flagsSuspensionsNotifications.dataObjects.FlagType

class FlagTypeAdapter : TypeAdapter<FlagType>() {

    override fun write(writer: JsonWriter, flagType: FlagType?) {
        if (flagType == null) {
            writer.nullValue()
            return
        }
        writer.value(flagType.num)
    }

    override fun read(reader: JsonReader): FlagType {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            // The null token is consumed so the reader advances, and OTHER is returned, so read
            // never yields null.
            return FlagType.OTHER
        }
        val flagTypeNum = reader.nextInt()
        // Linear scan over the enum; a number with no match, such as 99, falls back to OTHER.
        return FlagType.values().firstOrNull { flagType ->
            flagType.num == flagTypeNum
        } ?: FlagType.OTHER
    }
}
