@file:JvmName("EventTagUtilKt")

package com.melleria.interior.util

import org.simple.eventbus.EventBus

/**
 * Posts on the default bus; only subscribers registered with this exact tag receive it.
 */
fun postEventBus(any: Any?, tag: String) {
    EventBus.getDefault().post(any, tag)
}
