package com.melleria.interior.mvvm.channelBusiness.mode.response

import com.melleria.interior.util.ChannelBusinessOfferReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil

import java.util.ArrayList

/**
 * 人保报价详情. The car fields carry the names of the 人保 list rows (bbaNo, vehkindName,
 * recordDate …); the offer fields those of PeopleInsuranceOfferRequest. Flags are strings and only
 * an exact "1" counts as true.
 */
class PeopleInsuranceOfferResponse(
    val id: String? = null,
    val carImgs: ArrayList<String>? = null,
    val bbaNo: String? = null, // 询价编号
    val registNo: String? = null, // 报案号
    val vehkindName: String? = null, // 车辆型号
    val carNo: String? = null,
    val vin: String? = null,
    val carStopProvinceName: String? = null, // 车辆所在省份
    val recordDate: String? = null, // 登记日期
    val registDate: String? = null, // 报案日期
    val auctionStartTime: String? = null, // 询价日期
    val auctionEndTime: String? = null, // 逾期日期
    val remark: String? = null,
    val elvRemark: String? = null,
    val elvCarFlag: String? = null,
    val isBussinessCar: String? = null,
    val nevFlag: String? = null,
    val finalFlag: String? = null,
    val car300: String? = null,
    val brandNew: String? = null,
    val brandNewId: String? = null,
    val repairPrice: String? = null,
    val groupRepairPrice: String? = null,
    val accidentLevel1: String? = null,
    val accidentLevel2: String? = null,
    val accidentLevel3: String? = null,
    val accidentLevel4: String? = null,
    val isChecker: String? = null,
    val isShowQuotationRecord: String? = null, //是否展示报价记录
    val isBQ: String? = null, // 是否保全人员
    val isSend: String? = null, // 是否已发送报价
    val isHaveBj: String? = null, //是否有报价
    val historyPrice: String? = null //历史报价
) {
    // 是否有报价    1：有
    val isHaveQuote: Boolean get() = isHaveBj == "1"

    // 是否已提交    1：已提交
    val isSendQuote: Boolean get() = isSend == "1"

    // 是否保前人    1：是
    val isPreservePerson: Boolean get() = isBQ == "1"

    //是否可查看报价流水    1：可查看
    val isCheckQuotationRecord: Boolean get() = isShowQuotationRecord == "1"

    // 是否显示最终价    1：显示
    val isShowFinalPrice: Boolean get() = isChecker == "1"

    //备注：优先取elvRemark，为空时取remark
    val elvRemarkText: String? get() = if (elvRemark.isNullOrEmpty()) remark else elvRemark

    //是否是报废车
    val elvCarFlagText: String? get() =
        LocalDataAbnormalUtil.dataAbnormal(ChannelBusinessOfferReceipts.SCRAP_TEXT, elvCarFlag)

    //是不是营运车
    val isBusinessText: String? get() =
        LocalDataAbnormalUtil.dataAbnormal(ChannelBusinessOfferReceipts.COMMERCIAL_VEHICLE_TEXT, isBussinessCar)

    //是否是新能源车
    val nevFlagText: String? get() =
        LocalDataAbnormalUtil.dataAbnormal(ChannelBusinessOfferReceipts.NEW_ENERGY_TEXT, nevFlag)

    //最终状态文本
    val finalFlagText: String? get() =
        LocalDataAbnormalUtil.dataAbnormal(ChannelBusinessOfferReceipts.STATUS_FINAL_FLAG_TEXT, finalFlag)
}
