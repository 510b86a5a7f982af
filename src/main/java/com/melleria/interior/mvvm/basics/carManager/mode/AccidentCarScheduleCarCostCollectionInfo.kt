package com.melleria.interior.mvvm.basics.carManager.mode

/**
 * 备案进度 - 车辆费用回收详情
 */
class AccidentCarScheduleCarCostCollectionInfo(
    val id:String? = null,//ID
    val payMoney:String? = null,
    val rellMoney:String? = null,
    val wxMoney:String? = null,//维修费
    val isMWX:String? = null,//维修状态
    val discount:String? = null,
    val carType:String? = null,//车辆类型
    val status:String? = null,//状态
    val checkTime:String? = null,
)
