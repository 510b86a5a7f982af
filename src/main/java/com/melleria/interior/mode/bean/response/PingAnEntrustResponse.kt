package com.melleria.interior.mode.bean.response

/**
 * 平安委托挂办
 */
data class PingAnEntrustResponse(var count: Int = 0, var arr: List<EntrustBean> = ArrayList()) {


    /**
     * 主任发送委托内容:
     * 01:系统消息,
     * 02:文字微信单反馈,
     * 03:银行登转款截图,
     * 04:银行提车资料,
     * 05:车辆精品改装
     * 06:车辆维修,
     * 07:停车费,.
     */
    data class EntrustBean(
        var name: String? = null,
        var content: Int? = null,
        var colour: String? = null,
    )
}
