package com.melleria.interior.mvvm.member.mode.request

import java.util.ArrayList

/**
 * Text fields default to empty strings, kind and level to null; files starts empty.
 */
class PrepareMemberTrackRequest(

    var proMemberId: String? = "",
    var kind: String? = null, // 跟进/维系方式 类型(管理处添加默认)

    var remark: String? = "", // 添加备注信息（给管理给的备注）

    var beginTime: String? = "", // 开始时间

    var endTime: String? = "", // 结束时间

    var level: String? = null, // 跟进/维系 等级 （ABCD）

    val files: ArrayList<String> = arrayListOf()


)
