/*
 * Gson adapter for nullable Double fields: it reads an empty string or the text "null" as null,
 * parses anything else as a number, and writes values as JSON primitives.
 */
package com.melleria.interior.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class DoubleAdapter : JsonSerializer<Double?>,
    JsonDeserializer<Double?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Double? {
        // A non-numeric string such as "abc" falls through to getAsDouble, which throws
        // NumberFormatException.
        return if (json?.asString =="" || null==json || json.asString == "null") {
            null
        } else json.getAsDouble()
    }

    override fun serialize(src: Double?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return JsonPrimitive(src)
    }
}
