package com.melleria.interior.mvvm.member.mode.request

// 文件描述：分配客户请求参数
//
data class MemberDefaultAllotRequest(
    // f非公海客户id集合
    var oldClientIds:MutableList<Long>,
    // 公海客户id集合
    var newClientIds:MutableList<Long>,
    // 开始日期
    var startTime:String,
    // 结束日期
    var endTime:String,


    )
