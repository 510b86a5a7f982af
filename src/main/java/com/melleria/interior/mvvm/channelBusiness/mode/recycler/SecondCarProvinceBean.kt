/*
 * Nullable id and name plus a nullable list of SecondCarCityBean children.
 */
package com.melleria.interior.mvvm.channelBusiness.mode.recycler

class SecondCarProvinceBean(
    val id: String? = null,
    val name: String? = null,
    val children: List<SecondCarCityBean>? = null
)
