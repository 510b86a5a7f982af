/*
 * Shared Gson with GsonIgnore fields skipped on output, no HTML escaping, and custom adapters for
 * String, Int, Double and Long. The reified fromJson routes through String.fromJson in GsonUtilKt,
 * which builds the TypeToken and calls back into fromJson(json, type).
 */
package com.melleria.interior.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

object GsonUtil {

    /**
     * SYNCHRONIZED lazy builds it once, even when first calls run concurrently.
     */
    private val gson: Gson by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        GsonBuilder()
            .addSerializationExclusionStrategy(GsonIgnoreStrategy())
            .disableHtmlEscaping()
            .registerTypeAdapter(String::class.java, StringAdapter())
            .registerTypeAdapter(Int::class.java, IntegerAdapter())
            .registerTypeAdapter(Double::class.java, DoubleAdapter())
            .registerTypeAdapter(Long::class.java, LongAdapter())
            .create()
    }

    fun toJson(any: Any): String {
        return gson.toJson(any)
    }

    fun <T> fromJson(json: String, type: Type): T {
        return gson.fromJson(json, type)
    }

    inline fun <reified T> fromJson(json: String): T = json.fromJson()
}
