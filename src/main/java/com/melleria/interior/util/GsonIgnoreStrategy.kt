/*
 * Excludes fields marked GsonIgnore. GsonUtil registers it for serialization only, so such fields
 * are still filled when parsing.
 */
package com.melleria.interior.util

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

class GsonIgnoreStrategy : ExclusionStrategy {

    /**
     * 跳过带有GsonIgnore注解的属性
     */
    override fun shouldSkipField(f: FieldAttributes?): Boolean {

        return f?.annotations?.find { it.annotationClass == GsonIgnore::class } != null
    }

    override fun shouldSkipClass(clazz: Class<*>?): Boolean {
        return false
    }
}
