package com.melleria.interior.mvvm.member.mode.request

//
// 文件描述：认领合同 接口请求参数
//
class PickUpContractRequest(

    var id: String? = null, //N     string  合同id

    var carId: String? = null,//N     string  车id
    var carType: String? = null,

    var isOnline: String? = null,//N     string  是否在线签署(1:是，0：否)
    var isMyself: String? = null,//N     string  是否亲自开车回库(1:是，0：否)
    var card: String? = null,//N     string  card
    var carNoNum: String? = null,//N     string  定金条序列号
    var keyNum: String? = null,//N     string  钥匙序列号
    var contactRemark: String? = null//N     string  备注

) {
    @set:JvmName("setOnlineAlias")
    var online: String? get() = isOnline; set(value) { isOnline = value }
}
