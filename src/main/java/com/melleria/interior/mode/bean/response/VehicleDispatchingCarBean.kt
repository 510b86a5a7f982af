/*
 * Holds one vehicle that can be picked for dispatch: plate, trailer, company, location,
 * destination and status codes, all as nullable strings. The code fields isBq, isGround,
 * trailerFlag, isOut and isLocal feed two kinds of getter: text getters hand the code and a table
 * from VehicleDispatchingReceipts to LocalDataAbnormalUtil.dataAbnormal, and boolean getters
 * compare the code with a fixed string. Getters recompute on each access, so changing a var code
 * later changes both views.
 */
package com.melleria.interior.mode.bean.response

import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.VehicleDispatchingReceipts

/**
 * 车辆派车选择车牌
 */
data class VehicleDispatchingCarBean(
     val id:String? = "",
     val carNo: String? = "",//绑定车牌号
     val brandNo: String? = "",//车型
     val comId: String? = "",//外协公司
     val comName: String? = "",
     val carTele: String? = "",//车辆手机号
     val carAddress: String? = "",//车辆位置
     val carOwnerName: String? = "",//车主姓名
     val trailerTele: String? = "",//挂车手机号
     val trailerCarNo: String? = "",//绑定的 挂车牌
     val city: String? = "",
     val sendLatitude: String? = "",
     val sendLongitude: String? = "",
     val trailerId: String? = "",
     val trailerName: String? = "",
     val sendCarTime: String? = "",
     val feedbackReason: String? = null,
     var isOut: String? = null,
     val isGround: String? = null,
     var trailerFlag:String? = null,
     val vin: String? = "",//VIN车架号
     val preId:String? = "",
     val remark: String? = "",
     val status: String? = null,
     var isLocal:String? = null,
     var isBq:String? = "1",
     val cost:String? = "",
     val carStorageName:String? = "",
     val carStorageId:String? = "",
     val kind: String? = null,//是否为冷链 0.普货  1.冷链
     val endAddress: String? = "",
     val endLatitude:String? = "",
     val endLongitude:String? = "",
     val imgUrl:String? = ""
){
     /**
      * isBq defaults to "1", so a bean built without it passes "1" here and reads as preserved
      * below.
      */
     val preserve: String?
          get() = LocalDataAbnormalUtil.dataAbnormal(VehicleDispatchingReceipts.IS_PRESERVE_TEXT, isBq)

     val ground: String?
          get() = LocalDataAbnormalUtil.dataAbnormal(VehicleDispatchingReceipts.IS_GROUND_TEXT, isGround)

     val trailerFlagText: String?
          get() = LocalDataAbnormalUtil.dataAbnormal(VehicleDispatchingReceipts.IS_TRAILER_FLAG_TEXT, trailerFlag)

     val out: String?
          get() = LocalDataAbnormalUtil.dataAbnormal(VehicleDispatchingReceipts.IS_OUT_TEXT, isOut)

     val localFlag: String?
          get() = LocalDataAbnormalUtil.dataAbnormal(VehicleDispatchingReceipts.IS_LOCAL_TEXT, isLocal)
     /**
      * Only an exact "1" counts; null, "" or "0" give false.
      */
     val isPreserveFlag get() =  isBq == "1"
     val isTrailerFlag get() =  trailerFlag == "1"
     /**
      * Tests for "0", not "1", so null or "" give false, the same as "1".
      */
     val isLocalNoFlag get() =  isLocal == "0" //"0" 否 "1"是
     val isOutFlag get() =  isOut == "1"
}
