/*
 * Extension shortcuts into GsonUtil; reified T lets TypeToken keep generic arguments like
 * List<Foo>.
 */
@file:JvmName("GsonUtilKt")

package com.melleria.interior.util

import com.google.gson.reflect.TypeToken

fun Any.toJson(): String {
    return GsonUtil.toJson(this)
}

inline fun <reified T> String.fromJson(): T {
    return GsonUtil.fromJson(this, object : TypeToken<T>() {}.type)
}
