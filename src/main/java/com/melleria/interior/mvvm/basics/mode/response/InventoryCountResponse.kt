/*
 * Describes one inventory count, with its title, region, car count and status, and lists the
 * counted cars in details as InventoryCountCarDetail entries.
 */
package com.melleria.interior.mvvm.basics.mode.response

class InventoryCountResponse (
        val id:String? = null,
        val title:String? = null,// 盘点名称
        val orgId:String? = null,// 资产区域编号
        val orgName:String? = null,// 资产区域
        val carCount:String? = null,// 清点车辆数
        val status:Int? = null, // 状态
        val remark:String? = null,
        val createId:String? = null,
        val createTime:String? = null,
        val details:MutableList<InventoryCountCarDetail>? = null
)
