package com.melleria.interior.mode.bean.requst

/**
 * 取件相关
 */
data class PickUpNoteRequest(
        //车型基本信息
        var auctionId: String? = null,
        var carId: String? = null,
        var carType: String? = null,
        var carNo: String? = null,
        var brandNo: String? = null,
        //车型价格信息
        var successCarId: String? = null,
         var card: String? = null,//车牌
         var carNoNum: String? = null,//车架号后四位
        var keyNum: String? = null,//钥匙数量
        var remark: String? = null,//其他备注
        //买家信息
        var tele: String? = null,
        var tcName: String? = null,
        var idcardNo: String? = null,
        //支付信息
        var isPay: String? = null,
        var isMWX: String? = null,
        var money: String? = null,
        var wxMoney: String? = null,
        var totalMoney: String? = null,
        //竞价信息
        var memberId: String? = null,
        var memberName: String? = null,//竞价人
        var bidTime: String? = null,
        var memberTele: String? = null,//联系方式
        var memberclientName: String? = null,
        //提车，收货信息
         var isMyself: String? = null,
        var consigneeTele: String? = null,
        var consigneeAddress: String? = null,
        // 底层司机确认状态
        var isOnline: String? = null,
        //微信凭证
         var wxFiles: ArrayList<String> = ArrayList(),
        //总成价凭证
         var imgFiles:  ArrayList<String> = ArrayList()

) {}
