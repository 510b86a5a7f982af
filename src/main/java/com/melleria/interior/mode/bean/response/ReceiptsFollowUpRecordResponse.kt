package com.melleria.interior.mode.bean.response

/** 跟进反馈记录 */
class ReceiptsFollowUpRecordResponse(
    /** 品牌编号 */
    val brandNo: String? = null,
    /** 车型编号 */
    val carNo: String? = null,
    /** 询价编号 */
    val enquiryNo: String? = null,
    /** 车辆id */
    val pacarId: String? = null,
    val list: List<ReceiptsFollowUpRecordBean>? = null
)
