/*
 * Serializes LoginMethod with Gson as its lowercase constant name and reads it back
 * case-insensitively, so FACEBOOK is written as "facebook"; a JSON null or an unmatched string
 * reads as FACEBOOK.
 */
package com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.LoginMethod
import java.util.Locale

class LoginMethodAdapter : TypeAdapter<LoginMethod>() {
	override fun write(writer: JsonWriter, value: LoginMethod?) {
		if (value == null) {
			writer.nullValue()
			return
		}

		// Locale.ROOT keeps the lowercasing independent of the device locale.
		writer.value(value.name.lowercase(Locale.ROOT))
	}

	override fun read(reader: JsonReader): LoginMethod {
		if (reader.peek() == JsonToken.NULL) {
			reader.nextNull()
			return LoginMethod.FACEBOOK
		}
		val string = reader.nextString()
		return LoginMethod.values().firstOrNull { it.name.equals(string, ignoreCase = true) } ?: LoginMethod.FACEBOOK
	}
}
