package com.melleria.interior.mvvm.oracleHRMS.mode.request

/**
 * 更新信息
 */
class StaffInformationRequest(
    var id: String? = "",
    var job: String = "",
    var sysUserNo: String = "",//userid
    var brithdate1: String = "",//出生年月日
    var nation: String = "",//民族
    var sex: String? = null,//性别
    var education: String? = null,//学历
    var marriage: String? = null,//婚姻状况
    var mobile: String = "",
    var email: String = "",
    var domicile: String = "",//户口性质
    var live: String = "",
    var province: String = "",//籍贯
    var anmelden: String = "",//所属分公司
    var data2: String = "",//所属部门
    var hireDate: String = "",//入职日期
    var termDate: String = "",//离职日期
    var idcard: String = "",
    var rank: String = "",//职级
    var remark: String = "",
    var avatarFile: String? = ""
)
