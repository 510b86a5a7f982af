/*
 * Gson adapter that writes a Long as a JSON number and reads it back as a nullable Long.
 */
package com.melleria.interior.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

//long类型转换
class LongAdapter: JsonSerializer<Long?>, JsonDeserializer<Long?> {

    override fun serialize(src: Long?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement = JsonPrimitive(src)

    /**
     * An empty string or the text "null" becomes null; otherwise asLong parses both 123 and "123".
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Long? =
        if (json != null && json.asString != "" && json.asString != "null") {
            json.asLong
        } else {
            null
        }

}
