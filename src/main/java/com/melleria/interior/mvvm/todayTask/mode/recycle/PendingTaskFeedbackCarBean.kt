package com.melleria.interior.mvvm.todayTask.mode.recycle

/**
 * 代办任务提单车辆信息
 */
class PendingTaskFeedbackCarBean(
    /* 车辆id */
    val carId: String? = "",
    /* 车辆id(前端用) */
    val preId: String? = "",
    /*标注类型 1-大标箱；2-小标箱；3大非；4小非；5大挑；6大毛；7小挑；8小毛；9网络车（事故车不需要此参数）*/
    val kind: String? = null,
    /* 供应人 */
    val comName: String? = "",
    /* 车牌号 */
    val carNo: String? = "",
    /* 品牌 */
    val brandNo: String? = "",
    /* 渠道人电话 */
    val memberCarTele: String? = "",
    /* 渠道人 姓名 */
    val memberCarName: String? = "",
    /* 上次指标时间 */
    val bidTime: String? = "",
    /* 指标人 姓名 */
    val bidUserName: String? = "",
    /* 指标人 电话 */
    val bidUserTele: String? = "",
    /* 以前的记录 */
    val countFeedback: String? = "",
    /* 工法 ----事故车对应:配件数量*/
    val picth: String? = "",
    /* 车辆行情编号 */
    val carCode: String? = "",
    /* 车辆拆检编号 ----事故车对应:招揽编号 （事故车不需要此参数）*/
    val inoutCode: String? = "",
    /* 联系人 */
    val comLinkMan: String? = "",
    /* 联系人电话 */
    val comlinktele: String? = "",
    /* 是否已违章 */
    val violation: String? = null,
    /* 0-初始状态；1-已取消预报警；2-已预报警；4-已人工报警(事故车不需要此参数） */
    val procedures: String? = null,
    /* 评估价 (事故车不需要此参数）*/
    val storePrice: String? = "",
    /* 原价(事故车不需要此参数） */
    val originalPrice: String? = "",
    /* 到手价(事故车不需要此参数） */
    val xzPrice: String? = "",
    /* 库地 (事故车不需要此参数）*/
    val place: String? = "",
    /* 是否寄送标单 空或1:是 2:不是 (事故车不需要此参数）*/
    val isSend: String? = null
)
