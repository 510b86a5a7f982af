/*
 * Holds one offer record as received, mostly as nullable strings, and adds computed properties
 * that turn the raw codes into values for display. Flag fields that are compared to "1" become
 * Booleans. Coded fields are turned into text by LocalDataAbnormalUtil.dataAbnormal, using a table
 * key from ChannelBusinessOfferReceipts. A few fields are mapped inline to fixed Chinese labels.
 * isNewInterface is derived from coefficient and decides which table robberyCarText reads. Every
 * getter recomputes its value on each read, and nothing is cached.
 */
package com.melleria.interior.mvvm.channelBusiness.mode.response

import com.melleria.interior.util.ChannelBusinessOfferReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil

class PingAnOfferResponse(
    val picList: ArrayList<String> = arrayListOf(),
    val id: String? = null,
    val enquiryNo: String? = null,
    val brandNo: String? = null,
    val carNo: String? = null,
    val location: String? = null,
    val vin: String? = null,
    val firstTime: String? = null,
    val gearbox: String? = null,
    val productDate: String? = null,
    val drivenType: String? = null,
    val insureTime: String? = null,
    val carUseKindCode: String? = null,
    val useCharacter: String? = null,
    val engine: String? = null,
    val secondAccident: String? = null,
    val carSteel: String? = null,
    val isDismount: String? = null,
    val skylight: String? = null,
    val secondCar: String? = null,
    val secondCarPrice: String? = null,
    val robberyCar: String? = null,
    val natureCar: String? = null,
    val isMortgage: String? = null,
    val insureMoney: String? = null,
    val gears: String? = null,
    val carLoan: String? = null,
    val activeMoney: String? = null,
    val auctiveTime: String? = null,
    val delayTime: String? = null,
    val bjremark: String? = null,
    val elvRemark: String? = null,
    val jlfh: Int? = null,
    val isfh: Int? = null,
    val elvCarFlag: String? = null,
    val isBussinessCar: String? = null,
    val nevFlag: String? = null,
    val finalFlag: String? = null,
    val car300: String? = null,
    val otherMoney: String? = null,
    val remark: String? = null,
    val quoteMoney: String? = null,
    val zdmoney: String? = null,
    val isChecker: String? = null,
    val prospector: String? = null,
    val procedures: String? = null,
    val damageMoney: String? = null,
    val price300: String? = null,
    val brandNew: String? = null,
    val brandNewId: String? = null,
    val repairPrice: String? = null,
    val groupRepairPrice: String? = null,
    val accidentLevel1: String? = null,
    val accidentLevel2: String? = null,
    val accidentLevel3: String? = null,
    val accidentLevel4: String? = null,
    val wxTimes: String? = null,
    val repairCost: String? = null,
    val profit: String? = null,
    val otherCharges: String? = null,
    val systemPrice: String? = null,
    val userPrice: OfferPriceResponse? = null,
    val coefficient: Float? = null,
    val isShowQuotationRecord: String? = null, //是否展示报价记录
    val isBQ: String? = null, // 是否保全人员
    val isSend: String? = null, // 是否已发送报价
    val isHaveBj: String? = null, //是否有报价
    val historyPrice: String? = null
) {

    // True only when isHaveBj is exactly "1"; null, "0" or any other value gives false. The next
    // four flags follow the same rule.
    val isHaveQuote: Boolean get() = isHaveBj == "1"

    val isSendQuote: Boolean get() = isSend == "1"

    val isPreservePerson: Boolean get() = isBQ == "1"

    val isCheckQuotationRecord: Boolean get() = isShowQuotationRecord == "1"

    val isShowFinalPrice: Boolean get() = isChecker == "1"

    // Falls back to bjremark when elvRemark is null or empty. For example, elvRemark "" with
    // bjremark "a" gives "a". If both are empty, bjremark is returned as it is, so the result may
    // be null.
    val elvRemarkText: String? get() = if (elvRemark.isNullOrEmpty()) {
        bjremark
    } else {
        elvRemark
    }

    // A null coefficient gives false, and so does any value of zero or below. For example, 0.5
    // gives true and 0 gives false. The null check lets the val smart-cast to Float for the
    // comparison.
    val isNewInterface: Boolean get() {
        if (coefficient == null) return false
        return coefficient > 0
    }

    // Passes the raw gearbox code with the gear-box table key; the text comes from the helper. The
    // same pattern repeats for the other dataAbnormal getters.
    val geraBoxText: String? get() =
        LocalDataAbnormalUtil.dataAbnormal(ChannelBusinessOfferReceipts.STATUS_GEAR_BOX_TEXT,gearbox)

    val carUseKindCodeText: String? get() =
        LocalDataAbnormalUtil.dataAbnormal(ChannelBusinessOfferReceipts.STATUS_USE_KIND_TEXT,carUseKindCode)

    val useCharacterText: String? get() =
        LocalDataAbnormalUtil.dataAbnormal(ChannelBusinessOfferReceipts.STATUS_USE_CHARACTER_TEXT,useCharacter)

    val engineText: String? get() =
        LocalDataAbnormalUtil.dataAbnormal(ChannelBusinessOfferReceipts.STATUS_ENGINE_TEXT,engine)


    // The same robberyCar code is read against one of two tables. It uses the loss-type table when
    // coefficient is positive and the robbery-car table otherwise, so one code can show different
    // text.
    val robberyCarText: String? get() =
        if(isNewInterface){
            LocalDataAbnormalUtil.dataAbnormal(ChannelBusinessOfferReceipts.STATUS_LOSS_TYPE_TEXT,robberyCar)
        }else{
            LocalDataAbnormalUtil.dataAbnormal(ChannelBusinessOfferReceipts.STATUS_ROBBERY_CAR_TEXT,robberyCar)
        }

    val secondAccidentText: String? get() =
        LocalDataAbnormalUtil.dataAbnormal(ChannelBusinessOfferReceipts.STATUS_SECOND_ACCIDENT_TEXT,secondAccident)
    val carSteelText: String? get() =
        LocalDataAbnormalUtil.dataAbnormal(ChannelBusinessOfferReceipts.STATUS_CAR_STEEL_TEXT,carSteel)


    val isDismountText: String? get() =
        LocalDataAbnormalUtil.dataAbnormal(ChannelBusinessOfferReceipts.STATUS_DISMOUNT_TEXT,isDismount)


    // Only "1" maps to "自动挡"; null, an empty string or any other code shows "手动挡".
    val gearsText: String get() = if (gears == "1") "自动挡" else "手动挡"

    // The default here is the reverse of the other labels: only "0" gives "否", while null, "" and
    // "1" all give "是".
    val carLoanText: String get() =
        if (carLoan == "0") {
            "否"
        } else {
            "是"
        }

    val elvCarFlagText: String? get() =
        LocalDataAbnormalUtil.dataAbnormal(ChannelBusinessOfferReceipts.SCRAP_TEXT,elvCarFlag)


    val isBusinessText: String? get() =
        LocalDataAbnormalUtil.dataAbnormal(ChannelBusinessOfferReceipts.COMMERCIAL_VEHICLE_TEXT,isBussinessCar)


    val nevFlagText: String? get() =
        LocalDataAbnormalUtil.dataAbnormal(ChannelBusinessOfferReceipts.NEW_ENERGY_TEXT,nevFlag)


    val finalFlagText: String? get() =
        LocalDataAbnormalUtil.dataAbnormal(ChannelBusinessOfferReceipts.STATUS_FINAL_FLAG_TEXT,finalFlag)


    // Only "1" gives "有"; any other value, including null, gives "无".
    val skyLightText: String get() = if (skylight == "1") "有" else "无"


    val secondCarText: String? get() = LocalDataAbnormalUtil.dataAbnormal(ChannelBusinessOfferReceipts.STATUS_SECOND_CAR_TEXT,secondCar)

    val natureCarText: String? get() = LocalDataAbnormalUtil.dataAbnormal(ChannelBusinessOfferReceipts.STATUS_NATURE_CAR_TEXT,natureCar)

    val isMortgageText: String? get() = LocalDataAbnormalUtil.dataAbnormal(ChannelBusinessOfferReceipts.STATUS_MORTGAGE_TEXT,isMortgage)

    // Only "1" gives "是"; every other value, including null, gives "否".
    val procedureText: String get() = if (procedures == "1") "是" else "否"

}
