package com.melleria.interior.mvvm.oracleHRMS.mode.request

/**
 * 新增 / 修改亲属资料
 */
class KinsfolkInformationRequest(
    var id: String = "",
    var userId: String = "",
    var relation: String = "",//关系
    var name: String = "",//姓名
    var tel: String = "",//电话
    var card: String = "",//身份证
    var address: String = "",//地址
    var remark: String = ""//备注
)
