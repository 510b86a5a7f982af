/*
 * Holds one feedback record as mutable, nullable string fields: bank payout details, review date,
 * distance, amounts, start and end addresses with coordinates, and a list of file strings.
 */
package com.melleria.interior.mode.bean.requst

import java.util.ArrayList

/**
 * Most fields default to an empty string, but sendCarStatus and versionCode default to null, so
 * readers must handle both; files is non-null and starts empty.
 */
data class TrailerFeedbackRequest(
    /**
     * 银行名称
     */
    var bankName: String? = "",

    /**
     * 银行卡号
     */
    var bankNo: String? = "",

    /**
     * 银行户名
     */
    var bankUserName: String? = "",

    /**
     * 审核日期
     */
    var checkTime: String? = "",

    var id: String? = "",

    /**
     * 公里数
     */
    var kilometre: String? = "",

    /**
     * 打款金额
     */
    var outMoney: String? = "",

    var picth: String? = "",

    /**
     * 备注
     */
    var remark: String? = "",

    /**
     * 派车单id
     */
    var sendCarId: String? = "",

    var sendCarStatus: String? = null,


    var triAddress: String? = "",
    var originLongitude: String? = "",
    var originLatitude: String? = "",
    var triAddressDetail: String? = "",
    var triComId: String? = "",
    var triComName: String? = "",
    //运输费用
    var triMoney: String? = "",
    var endAddress: String? = "",
    var endLatitude: String? = "",
    var endLongitude: String? = "",


    var versionCode: String? = null,

    var files: ArrayList<String> = arrayListOf()

)
