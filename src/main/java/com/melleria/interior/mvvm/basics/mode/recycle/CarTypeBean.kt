/*
 * A plain id and name pair for a car type, both null by default.
 */
package com.melleria.interior.mvvm.basics.mode.recycle

data class CarTypeBean(
    var id: String? = null,
    var name: String? = null,
)
