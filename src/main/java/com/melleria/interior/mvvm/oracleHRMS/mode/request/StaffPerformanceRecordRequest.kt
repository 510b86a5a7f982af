package com.melleria.interior.mvvm.oracleHRMS.mode.request

/**
 * 新增 / 修改员工记录, kind 为 StaffInformationReceipts.KIND_* ("1" 工作经历 … "6" 学习简历)
 */
class StaffPerformanceRecordRequest(
    var id: String? = "",
    var kind: String? = "",
    var type: String? = "",//类型
    var userId: String? = "",
    var beginTime: String? = "",//开始时间
    var endTime: String? = "",//结束时间
    var actualDate: String? = "",//实习日期
    var pamentId: String? = "",//担保人id
    var pamentName: String? = "",//担保人姓名
    var position: String? = "",//职位
    var context: String? = "",//单位
    var lever: String? = "",//级别
    var tel: String? = "",//电话
    var remark: String? = ""//备注
)
