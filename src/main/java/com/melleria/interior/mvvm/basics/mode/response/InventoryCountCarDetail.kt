/*
 * Holds one counted car in an inventory count; InventoryCountResponse carries a list of these in
 * its details field.
 */
package com.melleria.interior.mvvm.basics.mode.response

class InventoryCountCarDetail(
        val id:String? = null,
        val rellId:String? = null,
        val carNo:String? = null,
        val stockId:String? = null,
        val stockName:String? = null,
        val imgUrl:String? = null,
        val status:Int? = null,
        val createId:String? = null,
        val createTime:String? = null
)
