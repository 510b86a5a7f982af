@file:JvmName("EventTagUtilKt")

package com.melleria.interior.util

import org.simple.eventbus.EventBus

/**
 * Posts on the default bus; only subscribers registered with this exact tag receive it.
 */
fun postEventBus(any: Any?, tag: String) {
    EventBus.getDefault().post(any, tag)
}

/**
 * The same as postEventBus(any, tag), for callers that write it infix: any postEventBus tag.
 */
@JvmName("postEventBusInfix")
infix fun Any?.postEventBus(tag: String) = postEventBus(this, tag)
