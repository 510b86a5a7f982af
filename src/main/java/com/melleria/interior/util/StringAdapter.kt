/*
 * Gson adapter for String fields that writes each value as a JSON primitive and reads any element
 * back as text.
 */
package com.melleria.interior.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class StringAdapter : JsonSerializer<String>, JsonDeserializer<String> {
    override fun serialize(src: String?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return JsonPrimitive(src)
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): String {
        // Primitives give their text, e.g. the number 12 becomes "12".
        return if (json is JsonPrimitive) {
            json.asString!!
        } else {
            // Objects and arrays come back as their JSON text, e.g. {"a":1}; a null json argument
            // gives "null".
            json.toString()
        }
    }
}
