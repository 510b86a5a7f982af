/*
 * Builds Intents from key/value collections and reads Parcelable extras from Intents and Bundles.
 * The two writers match each value's runtime type to a putExtra overload. Values of any other type
 * are left out, and String.show reports them in a toast instead of throwing. The readers are
 * inline with a reified T, so the API 33 typed getters can receive T::class.java; below that level
 * they fall back to the untyped getters. A null receiver yields null.
 */
package com.melleria.basics.ktx

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity

/* *
 * 用途：通过 map 集合快速获得 Intent
 * */
fun FragmentActivity.getMapToIntent(classType: Class<*>, tagMap: Map<String, Any>? = null): Intent {
    return Intent(this, classType).apply {
        if (tagMap != null) {
            for ((key, value) in tagMap) {
                // Types are checked in order String, Double, Int, Boolean, Parcelable: mapOf("id"
                // to 7) adds an Int extra, while 7L matches no branch and is not added. A null map
                // gives an Intent with no extras.
                when (value) {
                    is String -> putExtra(key, value)
                    is Double -> putExtra(key, value)
                    is Int -> putExtra(key, value)
                    is Boolean -> putExtra(key, value)
                    is Parcelable -> putExtra(key, value)
                    else -> "IntentKtx.kt文件中Intent.putExtra没有定义此类型-${value.javaClass}".show()
                }
            }
        }
    }

}

/**
 * Without this JvmName, this function and the extension above would both compile to a static
 * getMapToIntent(FragmentActivity, Class, Map) and clash.
 */
@JvmName("mapToIntentOf")
fun getMapToIntent(activity: FragmentActivity, classType: Class<*>, tagMap: Map<String, Any>? = null): Intent =
    activity.getMapToIntent(classType, tagMap)

/* *
 * 用途：将 pairs 集合批量放入 Intent，值为 null 的跳过
 * */
fun Intent.putPairs(vararg pairs: Pair<String, Any?>): Intent {
    for (it in pairs) {
        // `?: continue` drops pairs with a null value before the type check, so ("a" to null) adds
        // nothing.
        when (val value = it.second ?: continue) {
            is String -> putExtra(it.first, value)
            is Double -> putExtra(it.first, value)
            is Int ->putExtra(it.first, value)
            is Boolean -> putExtra(it.first, value)
            is Parcelable -> putExtra(it.first, value)
            else -> "IntentKtx.kt文件中Intent.putExtra没有定义此类型-${value.javaClass}".show()
        }
    }
    // Returns the receiver itself, so calls can be chained on the same Intent.
    return this
}

inline fun <reified T : Parcelable> Intent?.getParcelableArrayListExtra(name: String): ArrayList<T?>? = when {
    // The else branch resolves to Intent's own member of the same name, because members take
    // precedence over extensions, so it does not recurse.
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> this?.getParcelableArrayListExtra(name, T::class.java)
    else -> this?.getParcelableArrayListExtra(name)
}

inline fun <reified T : Parcelable> Intent?.getParcelableExtra(name: String): T? =
    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> this?.getParcelableExtra(name, T::class.java)
        else -> this?.getParcelableExtra(name)
    }

inline fun <reified T : Parcelable> Bundle?.getParcelableArrayListBundleExtra(name: String): ArrayList<T?>? = when {
    // The Bundle readers use the same split: the getters with a Class parameter exist only from
    // API 33.
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> this?.getParcelableArrayList(name, T::class.java)
    else -> this?.getParcelableArrayList(name)
}

inline fun <reified T : Parcelable> Bundle?.getParcelableBundleExtra(name: String): T? =
    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> this?.getParcelable(name, T::class.java)
        else -> this?.getParcelable(name)
    }
