/*
 * Describes one staff record whose kind code picks which sort of data it holds, with generic
 * fields such as type, dates, position and contact shared by all kinds. Two getters turn the type
 * text back into its key through LocalDataAbnormalUtil.dataValueToKey, each using a different
 * table. Neither getter checks kind, so the caller chooses the one that matches the record.
 */
package com.melleria.interior.mvvm.oracleHRMS.mode.response

import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.StaffInformationReceipts

/**
 *  员工绩效考核记录
 */
class StaffPerformanceRecordResponse(

    /**
     * 绩效考核记录id
     */
    val id: String? = "",

    /**
     * 类型:1.奖惩信息2.合同信息3.履历信息4.证书信息
     */
    val kind: Int? = null,

    /**
     * 类型
     */
    val type: String? = "",

    /**
     * 开始时间
     */
    val beginTime: String? = "",

    /**
     * 结束时间
     */
    val endTime: String? = "",

    /**
     * 实习日期
     */
    val actualDate: String? = "",

    /**
     * 担保人id
     */
    val pamentId: String? = "",

    /**
     * 担保人姓名
     */
    val pamentName: String? = "",

    /**
     * 职位
     */
    val position: String? = "",

    /**
     * 单位
     */
    val context: String? = "",

    /**
     * 级别
     */
    val lever: String? = "",

    /**
     * 电话
     */
    val tel: String? = "",

    /**
     * 备注
     */
    val remark: String? = ""

) {

    /**
     * 合同类型对应的key
     */
    val keyOfContractType: String? get() {
        // Looks up type against CONTRACT_TYPE_MAP; the result is whatever dataValueToKey returns
        // for that pair.
        return LocalDataAbnormalUtil.dataValueToKey(
            StaffInformationReceipts.CONTRACT_TYPE_MAP,
            this.type
        )
    }

    /**
     * 奖惩类型对应的key
     */
    val keyOfRewardsPunishmentsType: String? get() {
        // Same lookup on the same type field but against REWARDS_PUNISHMENTS_TYPE_MAP, so it only
        // fits records whose type comes from that table.
        return LocalDataAbnormalUtil.dataValueToKey(
            StaffInformationReceipts.REWARDS_PUNISHMENTS_TYPE_MAP,
            this.type
        )
    }

}
