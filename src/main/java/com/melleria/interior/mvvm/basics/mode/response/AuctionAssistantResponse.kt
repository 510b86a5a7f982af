/*
 * Carries one auction assistant receipt between screens. @Parcelize writes only the constructor
 * properties into a Parcel, so the *Text getters, which have no backing fields, are rebuilt from
 * the codes after unparcelling. The two status getters go through dataAbnormalStatus and all the
 * others through dataAbnormal. Five handover getters pick their table by contract version through
 * isVersionOne, while the rest use one table whatever the version. Each getter reads its code on
 * every call, so a code written back by a screen shows its new text on the next read.
 */
package com.melleria.interior.mvvm.basics.mode.response

import android.os.Parcelable
import com.melleria.interior.util.AuctionAssistantReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil
import kotlinx.parcelize.Parcelize

/**
 * 拍卖助手单据详情(完善资料 + 手续交接)
 *
 * Codes are strings as in AuctionAssistantReceipts. The *Text properties look the codes up in its
 * maps; where a group has a first and a second version, contractVersion "1" reads the first and
 * every other version the second. The screens write the user's choices back into the code fields.
 */
@Parcelize
class AuctionAssistantResponse(
    var id: String? = null,
    var preId: String? = null,
    var contractVersion: String? = null,//合同版本
    var isCanEdit: Boolean = false,//是否可编辑
    var isMsg: String? = null,//完善资料状态
    var checkMsg: String? = null,//完善资料审核意见
    var msgRemark: String? = null,//完善资料备注
    var isHandover: String? = null,//手续交接状态
    var checkHandover: String? = null,//手续交接审核意见
    var handoverRemark: String? = null,//手续交接备注

    //完善资料
    var isMyCar: String? = null,//是否车主本人签约
    @set:JvmName("setIsCarNo")
    var isCarNo: String? = null,//是否为未上牌新车
    var carKind: String? = null,//车辆所属
    var carNo: String? = null,//车牌号
    var firstTime: String? = null,//初登日期
    var engineNo: String? = null,//发动机号
    var carUserName: String? = null,//车主姓名/公司名称
    var cardNo: String? = null,//车主身份证号
    var entrustUserName: String? = null,//受托人姓名
    var entrustUserCard: String? = null,//受托人身份证号
    var userTele: String? = null,//联系电话
    var vin: String? = null,//车辆识别码
    var isMortgage: String? = null,//抵押情况
    var isCloseDown: String? = null,//查封情况
    var isBreakRules: String? = null,//违章情况
    var isTrafficAccident: String? = null,//交通事故处理情况
    var isCarInfo: String? = null,//机动车信息查询结果
    var annualYear: String? = null,//车辆年检有效期止
    var isInsTime: String? = null,//交强险有效期止
    var payee: String? = null,//收款人
    var bank: String? = null,//收款银行
    var bankCode: String? = null,//账号

    //手续交接
    var isRegist: String? = null,//车辆登记证书/新车合格证
    var isDriv: String? = null,//行车证
    var isIns: String? = null,//交强险保单
    var carNoNum: String? = null,//车牌数
    var carKeyNum: String? = null,//钥匙数
    var isOwnerCard: String? = null,//车主/法人身份证复印件
    var isAgentCard: String? = null,//代理人身份证复印件
    var isPreBook: String? = null,//授权委托书
    var isBuyBill: String? = null,//购车发票
    var isAddBill: String? = null,//购置附加税
    var isBusiness: String? = null,//营业执照复印件
    var isOneCompensate: String? = null,//一次性赔付协议
    var isUnityBook: String? = null,//车辆一致性证书
    var isTrafficPicth: String? = null,//12123交管截图
    var place: String? = null,//车辆停放地
    var address: String? = null,//车辆停放地详细地址
) : Parcelable {

    // Any contractVersion other than VERSION_ONE, null included, counts as not version one. For
    // example, a null version makes the five versioned getters read their VERSION_TWO tables.
    private val isVersionOne: Boolean get() = contractVersion == AuctionAssistantReceipts.VERSION_ONE

    // This and handoverStatusText are the only getters that use dataAbnormalStatus instead of
    // dataAbnormal.
    val informationStatusText: String
        get() = LocalDataAbnormalUtil.dataAbnormalStatus(AuctionAssistantReceipts.SIGNATURE_INFORMATION_STATUS, isMsg)

    val handoverStatusText: String
        get() = LocalDataAbnormalUtil.dataAbnormalStatus(AuctionAssistantReceipts.HAND_OVER_STATUS, isHandover)

    // Reads isMyCar; the getter name and the field name differ.
    val isSelfCarText: String
        get() = LocalDataAbnormalUtil.dataAbnormal(AuctionAssistantReceipts.IS_SELF_CAR_TEXT, isMyCar)

    // Because of the JvmName annotation, isCarNo's JVM setter is named setIsCarNo instead of the
    // setCarNo that Kotlin gives an is-prefixed property, so Java callers and reflection see that
    // name.
    val isCarNoText: String
        get() = LocalDataAbnormalUtil.dataAbnormal(AuctionAssistantReceipts.HAVE_REGISTRATION_TEXT, isCarNo)

    val carKindText: String
        get() = LocalDataAbnormalUtil.dataAbnormal(AuctionAssistantReceipts.CAR_KIND_TEXT, carKind)

    val isMortgageText: String
        get() = LocalDataAbnormalUtil.dataAbnormal(AuctionAssistantReceipts.IS_MORTGAGE_TEXT, isMortgage)

    val isCloseDownText: String
        get() = LocalDataAbnormalUtil.dataAbnormal(AuctionAssistantReceipts.IS_CLOSE_DOWN_TEXT, isCloseDown)

    val isBreakRulesText: String
        get() = LocalDataAbnormalUtil.dataAbnormal(AuctionAssistantReceipts.IS_BREAK_RULES_TEXT, isBreakRules)

    val isTrafficAccidentText: String
        get() = LocalDataAbnormalUtil.dataAbnormal(AuctionAssistantReceipts.TRAFFIC_ACCIDENT_TEXT, isTrafficAccident)

    val isCarInfoText: String
        get() = LocalDataAbnormalUtil.dataAbnormal(AuctionAssistantReceipts.VEHICLE_INFORMATION_TEXT, isCarInfo)

    // The first versioned getter: it reads isRegist with the table chosen by isVersionOne.
    val isCertificateRegistrationText: String
        get() = LocalDataAbnormalUtil.dataAbnormal(
            if (isVersionOne) AuctionAssistantReceipts.CERTIFICATE_REGISTRATION_VERSION_ONE_TEXT
            else AuctionAssistantReceipts.CERTIFICATE_REGISTRATION_VERSION_TWO_TEXT, isRegist
        )

    // Reads isDriv, versioned the same way.
    val drivingLicenseText: String
        get() = LocalDataAbnormalUtil.dataAbnormal(
            if (isVersionOne) AuctionAssistantReceipts.DRIVING_LICENSE_VERSION_ONE_TEXT
            else AuctionAssistantReceipts.DRIVING_LICENSE_VERSION_TWO_TEXT, isDriv
        )

    // Reads isIns, versioned the same way.
    val compulsoryInsuranceText: String
        get() = LocalDataAbnormalUtil.dataAbnormal(
            if (isVersionOne) AuctionAssistantReceipts.COMPULSORY_INSURANCE_VERSION_ONE_TEXT
            else AuctionAssistantReceipts.COMPULSORY_INSURANCE_VERSION_TWO_TEXT, isIns
        )

    val isBuyBillText: String
        get() = LocalDataAbnormalUtil.dataAbnormal(
            if (isVersionOne) AuctionAssistantReceipts.PURCHASE_INVOICE_VERSION_ONE_TEXT
            else AuctionAssistantReceipts.PURCHASE_INVOICE_VERSION_TWO_TEXT, isBuyBill
        )

    val isAddBillText: String
        get() = LocalDataAbnormalUtil.dataAbnormal(
            if (isVersionOne) AuctionAssistantReceipts.PURCHASE_SURCHARGE_VERSION_ONE_TEXT
            else AuctionAssistantReceipts.PURCHASE_SURCHARGE_VERSION_TWO_TEXT, isAddBill
        )

    // From here on, each getter uses a single table whatever the contract version.
    val isOwnerCardText: String
        get() = LocalDataAbnormalUtil.dataAbnormal(AuctionAssistantReceipts.CAR_OWNER_CARD_TEXT, isOwnerCard)

    val isAgentCardText: String
        get() = LocalDataAbnormalUtil.dataAbnormal(AuctionAssistantReceipts.AGENT_IDENTITY_CARD_TEXT, isAgentCard)

    val isPreBookText: String
        get() = LocalDataAbnormalUtil.dataAbnormal(AuctionAssistantReceipts.PRE_BOOK_TEXT, isPreBook)

    val isBusinessText: String
        get() = LocalDataAbnormalUtil.dataAbnormal(AuctionAssistantReceipts.BUSINESS_LICENSE_TEXT, isBusiness)

    val isOneCompensateText: String
        get() = LocalDataAbnormalUtil.dataAbnormal(AuctionAssistantReceipts.ONE_COMPENSATE_TEXT, isOneCompensate)

    // Reads isUnityBook with VEHICLE_CONSISTENCY_CERTIFICATE_TEXT.
    val isUnityBookText: String
        get() = LocalDataAbnormalUtil.dataAbnormal(
            AuctionAssistantReceipts.VEHICLE_CONSISTENCY_CERTIFICATE_TEXT, isUnityBook
        )

    // Reads isTrafficPicth, spelled as the field is.
    val isTrafficScreenshotText: String
        get() = LocalDataAbnormalUtil.dataAbnormal(AuctionAssistantReceipts.TRAFFIC_SCREENSHOT_TEXT, isTrafficPicth)
}
