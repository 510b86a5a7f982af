/*
 * Holds one car's plate number, stock id and name, and image URL, fixed at construction.
 */
package com.melleria.interior.mvvm.basics.mode.request

class InventoryCountCarRequest(
        val carNo: String? = null,
        val stockId: String? = null,
        val stockName: String? = null,
        val imgUrl: String? = null
)
