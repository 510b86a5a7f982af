package com.melleria.interior.mode.userrights

//事故车进度表【按钮权限】
object UserRightsButtonAccidentCarSchedule {
    // 报价单
    const val QUOTATION = "9990000001001"

    //驰修单
    const val LEMON_CHECK = "9990000001002"

    //委托拍卖协议
    const val ENTRUSTED_AUCTION_AGREEMENT = "9990000001003"

    //车主现金押金
    const val CAR_OWNER_CASH_PLEDGE = "9990000001004"

    // 保全信息反馈
    const val PRESERVATION_FEEDBACK = "9990000001005"

    // 派车单
    const val DISPATCH_FORM = "9990000001006"

    //修改价格
    const val REVISED_PRICE = "9990000001007"

    //重置保全状态
    const val RESET_PRESERVATION_STATUS = "9990000001008"

    //制定标书
    const val MAKING_TENDER = "9990000001009"

    //投标放弃书
    const val BID_ABANDONMENT = "9990000001010"


    // 线下申请
    const val OFFLINE_APPLICATION = "9990000001011"

    // 审核拍卖标的
    const val RECORD_OF_AUCTION = "9990000001012"

    // 成交确认书
    const val CONFIRMATION_OF_TRANSACTION = "9990000001013"

    // 申请减值加价
    const val APPLY_LOSS_REDUCTION_BONUS_INCREASE = "9990000001014"

    // 分享微信
    const val SHARE_WECHAT = "9990000001015"

    //车辆交付合同
    const val VEHICLE_DELIVERY_CONTRACT = "9990000001016"

    //车辆交付授权委托书
    const val POWER_OF_ATTORNEY = "9990000001017"

    //过户跟进单
    const val TRANSFER_TRACKING = "9990000001018"

    //邮递过户文件
    const val POSTAL_TRANSFER_DOCUMENTS = "9990000001019"


    //上传过户照片
    const val UPLOAD_TRANSFER_PHOTOS = "9990000001020"

    //查看会员评论
    const val VIEW_MEMBER_REVIEWS = "9990000001021"


    //开投诉
    const val ADD_COMPLAINT = "9990000001022"

    //车款支付
    const val CAR_COST_PAYMENT = "9990000001023"

    //退款车辆提档费用及车主押金
    const val REFUND_CAR_OWNER_CASH_PLEDGE = "9990000001024"

    //车牌总费用
    const val CAR_PREMIUM_PAYMENT = "9990000001025"

    //申请保全费用
    const val APPLY_PRESERVE_COST = "9990000001026"

    //车款收取
    const val CAR_COST_COLLECTION = "9990000001027"

    //退款会员现金押金
    const val REFUND_MEMBER_CASH_PLEDGE = "9990000001028"

    //车款支付审批
    const val CAR_COST_PAYMENT_CHECK = "9999000009001"

    //车牌费审批
    const val CAR_PREMIUM_PAYMENT_CHECK = "9999000009002"

    //垫车款收款审批
    const val CAR_COST_COLLECTION_CHECK = "9999000009003"

    //车款垫付审批
    const val CAR_COST_ADVANCE_CHECK = "9999000009004"

    //报价组
    val QUOTATION_ARRAY = arrayOf(QUOTATION, LEMON_CHECK)

    //推进授权组
    val PUSH_IN_COMMISSION_ARRAY = arrayOf(ENTRUSTED_AUCTION_AGREEMENT, CAR_OWNER_CASH_PLEDGE)

    //订车入库组
    val PRESERVATION_STORAGE_ARRAY = arrayOf(PRESERVATION_FEEDBACK, DISPATCH_FORM, REVISED_PRICE, RESET_PRESERVATION_STATUS)

    //申请保全费用组
    val PRESERVATION_COST_ARRAY = arrayOf(APPLY_PRESERVE_COST)

    //竞标组
    val TENDER_ARRAY = arrayOf(CAR_OWNER_CASH_PLEDGE, MAKING_TENDER)

    //车款支付组
    val CAR_COST_PAYMENT_ARRAY = arrayOf(CAR_COST_PAYMENT)

    //车牌费用组
    val CAR_PREMIUM_ARRAY = arrayOf(CAR_PREMIUM_PAYMENT)

    //拍卖情况组
    val AUCTION_SITUATION_ARRAY = arrayOf(OFFLINE_APPLICATION, APPLY_LOSS_REDUCTION_BONUS_INCREASE, BID_ABANDONMENT, SHARE_WECHAT, CONFIRMATION_OF_TRANSACTION)

    //车款收取组
    val CAR_COST_COLLECTION_ARRAY = arrayOf(CAR_COST_COLLECTION)

    //车辆交付出库组
    val VEHICLE_DELIVERY_OUTBOUND_ARRAY = arrayOf(VEHICLE_DELIVERY_CONTRACT, POWER_OF_ATTORNEY)

    //维护转移组
    val MAINTENANCE_TRANSFER_ARRAY = arrayOf(POSTAL_TRANSFER_DOCUMENTS, UPLOAD_TRANSFER_PHOTOS, VIEW_MEMBER_REVIEWS, TRANSFER_TRACKING)

    //车辆提档费用及车主押金退款组
    val REFUND_CAR_OWNER_ARRAY = arrayOf(REFUND_CAR_OWNER_CASH_PLEDGE)

    //开投诉组
    val COMPLAINT_ARRAY = arrayOf(ADD_COMPLAINT)

    //退款会员现金押金组
    val REFUND_MEMBER_CASH_PLEDGE_ARRAY = arrayOf(REFUND_MEMBER_CASH_PLEDGE)
}
