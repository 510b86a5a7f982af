package com.melleria.interior.mode.bean.requst

import java.util.ArrayList

/**
 * 新的投诉-投诉记录-处理
 */
class ComplaintV2ProcessingResultRequest(
    var rellId: String? = null,//投诉id

    var zjUserId: String? = null,//处理人id

    var compLevel: Int? = null,//投诉等级

    var estimateId: String? = null,//处罚等级

    var estimateMoney: String? = null,//处罚金额

    var estimateFault: Int? = null,//责任承担

    var estimateRemark: String? = null,//处罚描叙（搜汽时到）

    var disposeCar: String? = null,//处置车辆[1环城2汽车消毒丨 3洗车 4车辆维修 5保洁]（竞拍时添加，修改，关闭时到）

    var remark: String? = null,//处理描叙

    var processResult: String? = null,//处理结果（竞价扣款时到）

    var cash: String? = null,//1-代金券，2-红包

    var voucher: String? = null,//处理结果（赔偿相应代价券）

    val files: ArrayList<String> = arrayListOf(),//上传照片

    var smoney: String? = null,//赔偿金额

    var companyLoss: String? = null,//公司损失

    var ownerLoss: String? = null,//园区方损失

    var staffLoss: String? = null,//员工损失则改成1，不是则改成2

    //员工
    val staffLossList: ArrayList<ComplaintV2StaffLossRequest> = arrayListOf(),

    //代价券
    val voucherList:ArrayList<ComplaintV2VoucherRequest> = arrayListOf()
)
