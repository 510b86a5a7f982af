package com.melleria.interior.mode.bean.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem

/**
 * 阶段性销售列表
 */
class PhaseSaleBiddingBean constructor(
     val bidTime: String? = null,

     val carNo: String? = null,//车牌

     val carStatus: String? = null,

     val comId: String? = null,

     val comName: String? = null,

     val enquiryNo: String? = null,// 询价报告编号

     val id: String? = null,// 竞拍ID

     val memberId: String? = null,// 当前竞拍人id

     val memberName: String? = null,// 当前竞拍人名称

     val place: String? = null,// 存放地址

     val tele: String? = null// 当前竞拍人手机号
): DisplayableItem
