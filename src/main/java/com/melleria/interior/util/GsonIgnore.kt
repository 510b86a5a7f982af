/*
 * Marker annotation whose fields GsonIgnoreStrategy drops when GsonUtil serializes.
 */
package com.melleria.interior.util

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class GsonIgnore
