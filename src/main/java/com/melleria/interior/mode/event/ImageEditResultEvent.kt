/*
 * Holds two mutable non-null strings: an original path and a new path.
 */
package com.melleria.interior.mode.event

data class ImageEditResultEvent(var originPath: String, var newPath: String)
