/*
 * Holds one vehicle offer record in which almost every field is a nullable String, so a missing
 * key and an explicit null look the same. The getters in the class body add no stored state and
 * are recomputed on each access. The boolean ones compare a flag string with "1". The text ones
 * pass a flag together with a ChannelBusinessOfferReceipts label constant to
 * LocalDataAbnormalUtil.dataAbnormal and return its result. No call order is needed, because each
 * getter reads only constructor values.
 */
package com.melleria.interior.mvvm.channelBusiness.mode.response

import com.melleria.interior.util.ChannelBusinessOfferReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil

/**
 * Every constructor parameter defaults to null, so an instance can be built with any subset of
 * fields. Only accidentLevel1–4 and wxTimes are numeric, and userPrice is a nested
 * OfferPriceResponse. The boolean getters match "1" exactly, so null, "0", "true" or " 1" all give
 * false. For example, isSend = "1" makes isSendQuote true, while isSend = null makes it false.
 */
class OtherInsuranceOfferResponse(
    val id: String? = null,
    val pictures: String? = null,
    val vehicleID: String? = null,
    val comId: String? = null,
    val model: String? = null,
    val models: String? = null,
    val location: String? = null,
    val vin: String? = null,
    val regDate: String? = null,
    val transStatus: String? = null,
    val productDate: String? = null,
    val drivenType: String? = null,
    val accidentDate: String? = null,
    val ownerType: String? = null,
    val vehicleUsage: String? = null,
    val engineCode: String? = null,
    val licenseCode: String? = null,
    val secondAccident: String? = null,
    val vinstatus: String? = null,
    val disassembledStatus: String? = null,
    val insuranceAmount: String? = null,
    val gearboxType: String? = null,
    val secondHandStatus: String? = null,
    val outputVolume: String? = null,
    val vehicleType: String? = null,
    val damageType: String? = null,
    val otherFee: String? = null,
    val currentValue: String? = null,
    val invoiceAmount: String? = null,
    val estimateLoss: String? = null,
    val inquireTime: String? = null,
    val inquireDeadlineTime: String? = null,
    val note: String? = null,
    val elvRemark: String? = null,
    val isChecker: String? = null,
    val isShowQuotationRecord: String? = null,
    val elvCarFlag: String? = null,
    val isBussinessCar: String? = null,
    val nevFlag: String? = null,
    val finalFlag: String? = null,
    val car300: String? = null,
    val brandNew: String? = null,
    val brandNewId: String? = null,
    val repairPrice: String? = null,
    val groupRepairPrice: String? = null,
    val accidentLevel1: Int? = null,
    val accidentLevel2: Int? = null,
    val accidentLevel3: Int? = null,
    val accidentLevel4: Int? = null,
    val wxTimes: Int? = null,
    val repairCost: String? = null,
    val profit: String? = null,
    val systemPrice: String? = null,
    val otherCharges: String? = null,
    val quoteMoney: String? = null,
    val zdprice: String? = null,
    val userPrice: OfferPriceResponse? = null,
    val isBQ: String? = null,
    val isSend: String? = null,
    val isHaveBj: String? = null,
    val historyPrice: String? = null //历史报价
) {
    // 是否有报价    1：有
    val isHaveQuote get() = isHaveBj == "1"

    // 是否已提交    1：已提交
    val isSendQuote get() = isSend == "1"

    // 是否保前人    1：是
    val isPreservePerson get() = isBQ == "1"

    //是否可查看报价流水    1：可查看
    val isCheckQuotationRecord get() = isShowQuotationRecord == "1"

    // 是否显示最终价    1：显示
    val isShowFinalPrice get() = isChecker == "1"

    //备注：优先取elvRemark，为空时取note
    val elvRemarkText: String? get() {
        // isNullOrEmpty treats both null and "" as missing. A value holding only spaces is not
        // empty, so " " is returned instead of note.
        if (elvRemark.isNullOrEmpty()) {
            // If note is also null, the result is null, and callers must handle that.
            return note
        }
        // Inside this branch elvRemark is known to be non-null and non-empty.
        return elvRemark
    }

    //是否是报废车
    val elvCarFlagText get() =
        LocalDataAbnormalUtil.dataAbnormal(ChannelBusinessOfferReceipts.SCRAP_TEXT, elvCarFlag)

    //是不是营运车
    val isBusinessText get() =
        LocalDataAbnormalUtil.dataAbnormal(
            ChannelBusinessOfferReceipts.COMMERCIAL_VEHICLE_TEXT,
            isBussinessCar
        )

    //是否是新能源车
    val nevFlagText get() =
        LocalDataAbnormalUtil.dataAbnormal(ChannelBusinessOfferReceipts.NEW_ENERGY_TEXT, nevFlag)

    //最终状态文本
    val finalFlagText get() =
        LocalDataAbnormalUtil.dataAbnormal(ChannelBusinessOfferReceipts.STATUS_FINAL_FLAG_TEXT, finalFlag)
}
