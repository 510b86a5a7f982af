package com.melleria.interior.mode.bean.response

/**
 * 车俩查询档案返回数据
 */
class ScrapFinishDetailResponse(
    // id
    val id: String? = "",
    val carId: String? = "",
    // 图片地址
    val picPath: String? = "",
    // 费用票据图片地址
    val pgPicPath: String? = "",
    // 审核状态：0未审核1通过 2未通过
    val status: String? = null,
    // 备注
    val remark: String? = "",
    // 创建时间
    val createTime: String? = "",
    // 最后修改时间
    val updateTime: String? = "",
    // 创建人
    val createId: String? = "",
    // 创建人
    val createUserName: String? = "",

    // 规则，一般是车号
    val carNo: String? = "",
    // 品牌型号
    val brandNo: String? = "",
    // 放停车地
    val place: String? = "",
    // 车辆状态：0已提交 1未上拍 2已上拍 3截止上拍
    val ycarStatus: String? = null,
    // 下刊时间
    val endTime: String? = "",
) {
    /**
     * Recomputed on every read from ycarStatus; null or any code other than "0" to "3" shows "未知".
     */
    val carAuctionStatusText
        get() = when(ycarStatus) {
            "0" -> "已提交未上拍"
            "1" -> "未上拍"
            "2" -> "已上拍"
            "3" -> "截止上拍"
            else -> "未知"
        }
}
