/*
 * Gson serializer and deserializer for Int, which GsonUtil registers on Int::class.java, the
 * primitive int class. Writing wraps the value unchanged, and the custom rule sits in reading.
 */
package com.melleria.interior.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * 拓展一条规则：对null空字符串自动返回为null
 */
class IntegerAdapter : JsonSerializer<Int>, JsonDeserializer<Int> {

    override fun serialize(src: Int?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return JsonPrimitive(src)
    }

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): Int? {
        // Text "" or "null" yields null instead of a parse failure. Other input goes through
        // asInt, so 12 or "12" both give 12, while "abc" throws NumberFormatException.
        return if (json == null || json.asString == "" || json.asString == "null") null else json.asInt
    }
}
