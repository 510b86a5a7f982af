package com.melleria.interior.mode.bean.response

import com.melleria.interior.mode.bean.recycle.ReceiptsPreserveSingleDetailBean

//维护 - 维护成本之详细保养明细
data class ReceiptsPreserveCostDetailResponse(
    var detailList:ArrayList<ReceiptsPreserveSingleDetailBean>?=ArrayList(),
    val elvCarFlag:String?=null,
    var preType:String?=null,
    var preId:String?=null,
    val versionCode:String?=null,
    val reId:String?=null,
    val reTitle:String?=null,
)
