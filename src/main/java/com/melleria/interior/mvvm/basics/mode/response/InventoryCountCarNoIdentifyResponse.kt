/*
 * Pairs a car number with an image URL, both defaulting to null.
 */
package com.melleria.interior.mvvm.basics.mode.response

class InventoryCountCarNoIdentifyResponse (
        val carNo:String? = null,
        val imgUrl:String? = null
)
