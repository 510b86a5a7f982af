/*
 * Nullable id and name pair; not a data class, so equality compares references.
 */
package com.melleria.interior.mvvm.channelBusiness.mode.recycler

class SecondCarCityBean(
    val id: String? = null,
    val name: String? = null
)
