/*
 * Carries a vehicle's id, plate number and remark, along with a nullable list of image groups.
 */
package com.melleria.interior.mode.bean.response

/**
 * 车辆转到回收部后，查询的车辆图片数据
 */
class AuditTransferImageResponse(
    val reId: String? = null,//车辆id
    val carNo: String? = null,//车牌号码
    val remark: String? = null,//备注



    val list: MutableList<DataBean>? = null
) {
    /**
     * Every field defaults to null, so check imgs before splitting it.
     */
    class DataBean(
        val status: String? = null,//状态：新车、老车
        val kind: String? = null,//类型：车头、车头右、车左尾、车右尾、运行里程（仪表盘）、数据机（周围）、车内左、车内后、其他
        val imgs: String? = null,//逗号分隔：图片地址
    )
}
