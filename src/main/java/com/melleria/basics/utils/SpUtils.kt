package com.melleria.basics.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key-value store (user info, settings), kept in one SharedPreferences file. init must
 * run first, which BaseApplication does.
 */
object SpUtils {

    private const val NAME = "interior_kv"

    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.applicationContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }

    fun getString(key: String, defValue: String): String = preferences.getString(key, defValue) ?: defValue

    fun getInt(key: String, defValue: Int): Int = preferences.getInt(key, defValue)

    fun putString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    /**
     * Stores a String, Int, Long, Float, Boolean or string set under its own type; anything else
     * is stored as its text.
     */
    fun put(key: String, value: Any?) {
        preferences.edit().put(key, value).apply()
    }

    fun removeValuesForKeys(vararg keys: String) {
        val editor = preferences.edit()
        keys.forEach { editor.remove(it) }
        editor.apply()
    }

    /**
     * Writes all pairs in one edit.
     */
    fun putAll(vararg pairs: Pair<String, Any?>) {
        val editor = preferences.edit()
        pairs.forEach { (key, value) -> editor.put(key, value) }
        editor.apply()
    }

    private fun SharedPreferences.Editor.put(key: String, value: Any?): SharedPreferences.Editor {
        @Suppress("UNCHECKED_CAST")
        when (value) {
            null -> remove(key)
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            is Boolean -> putBoolean(key, value)
            is Set<*> -> putStringSet(key, value as Set<String>)
            else -> putString(key, value.toString())
        }
        return this
    }
}

/**
 * Stores each pair in the app's key-value store (see SpUtils).
 */
fun putMMKV(vararg pairs: Pair<String, Any?>) {
    SpUtils.putAll(*pairs)
}
