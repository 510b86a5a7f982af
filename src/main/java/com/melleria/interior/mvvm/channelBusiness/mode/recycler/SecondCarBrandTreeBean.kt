/*
 * Plain holder of a nullable id, a title and a mutable price string.
 */
package com.melleria.interior.mvvm.channelBusiness.mode.recycler

class SecondCarBrandTreeBean(
    val id: String? = null,
    val title: String? = null,
    var price: String? = null
)
