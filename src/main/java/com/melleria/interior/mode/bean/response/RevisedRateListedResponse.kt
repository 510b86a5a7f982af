package com.melleria.interior.mode.bean.response

import com.melleria.interior.mode.bean.recycle.RevisedRateBean

/**
 *  修改上刊费审核列表
 */
data class RevisedRateListedResponse(

    val total:Int?,

    var rows:ArrayList<RevisedRateBean>? = arrayListOf()

)
