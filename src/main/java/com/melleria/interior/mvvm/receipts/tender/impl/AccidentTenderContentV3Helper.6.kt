package com.melleria.interior.mvvm.receipts.tender.impl

import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.ReceiptsTenderDetailResponse
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextVerticalBean
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil

/**
 * Builds the V3 read-only detail list for an accident tender. Rows are appended to mEditHelper in
 * call order, and that order is the display order.
 */
class AccidentTenderContentV3Helper : AccidentTenderContentParentHelper() {

    /**
     * 组装招标审核的词条
     */
    override fun combinationAuditWordDetail(response: ReceiptsTenderDetailResponse) {
        // Each section opens with a DesignTitleBean, and rows follow in the order they are
        // appended. Keep the conditional rows between the same neighbours when adding or moving
        // fields.
        mEditHelper.addContent(
            DesignTitleBean(
                title = "基本信息",
                titleSpan = "tender_basic_info",
                spacesOfLines = 0f,
                bgColor = R.color.color_00FFFFFF
            ),
            DesignTitleTextBean(
                title = "业务类型".notModifyTitleSpan(),
                titleSpan = "carType",
                text = LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                    response.carType
                ),
            ),
            DesignTitleTextBean(
                title = "拍品".notModifyTitleSpan(),
                titleSpan = "bidDocType",
                text = response.lotTypeText
            ),
            DesignTitleTextBean(
                title = "车辆处置方式".notModifyTitleSpan(),
                titleSpan = "handWay",
                text = response.disposalModeText
            ),
            DesignTitleTextBean(
                title = "询价编号".notModifyTitleSpan(),
                titleSpan = "enquiryNo",
                text = response.enquiryNo
            ),
            DesignTitleTextBean(
                title = "车牌号".notModifyTitleSpan(),
                titleSpan = "carNo",
                text = response.carNo
            ),
            DesignTitleTextBean(
                title = "保险公司".notModifyTitleSpan(),
                titleSpan = "comName",
                text = response.comName
            ),
            DesignTitleTextBean(
                title = "故障类型".notModifyTitleSpan(),
                titleSpan = "modelNo",
                text = response.modelNo
            )
        )
        // The literal is on the left, so a null modelNo simply gives false. The flood level row
        // shows only on an exact match, and it sits directly under the 故障类型 row.
        if ("水淹" == response.modelNo) {
            mEditHelper.addContent(
                DesignTitleTextBean(
                    title = "水淹级别".notModifyTitleSpan(),
                    titleSpan = "floodLevel",
                    text = response.floodLevelText
                )
            )
        }
        // The titleSpan keys are not always the response property names (handWay, carLoan,
        // carNoNum, sfqc, carStusta). Copy the existing key rather than deriving it from the
        // property.
        mEditHelper.addContent(
            DesignTitleTextBean(
                title = "车辆入库机构".notModifyTitleSpan(),
                titleSpan = "carName",
                text = response.carName
            ),
            DesignTitleBean(
                title = "登记证信息",
                titleSpan = "tender_registration_certificate_info",
                spacesOfLines = 0f,
                bgColor = R.color.color_00FFFFFF
            ),
            DesignTitleTextBean(
                title = "车辆品牌".notModifyTitleSpan(),
                titleSpan = "brandName",
                text = response.brandName
            ),
            DesignTitleTextBean(
                title = "车系".notModifyTitleSpan(),
                titleSpan = "seriesName",
                text = response.seriesName
            ),
            DesignTitleTextBean(
                title = "车辆型号".notModifyTitleSpan(),
                titleSpan = "brandNo",
                text = response.brandNo
            ),
            DesignTitleTextBean(
                title = "车架号".notModifyTitleSpan(),
                titleSpan = "vin",
                text = response.vin
            ),
            DesignTitleTextBean(
                title = "燃料类型".notModifyTitleSpan(),
                titleSpan = "fuelType",
                text = response.fuelTypeText
            )
        )
        // The fuelType code picks the engine-side rows. "4" drops displacement, "3" shows engine
        // number, displacement and motor power, and every other value, null included, shows engine
        // number and displacement. Keep these codes in step with the fuelType checks further down.
        when (response.fuelType) {
            "4" -> {
                //纯电动车型
                mEditHelper.addContent(
                    DesignTitleTextBean(
                        title = "发动机号".notModifyTitleSpan(),
                        titleSpan = "engineNo",
                        text = response.engineNo
                    ),
                    DesignTitleTextBean(
                        title = "电机功率".notModifyTitleSpan(),
                        titleSpan = "motorPower",
                        text = response.motorPower
                    )
                )
            }
            "3" -> {
                // The rows are engine number, displacement, then motor power. The electric branch
                // above has the same rows minus displacement, and the else branch minus motor
                // power.
                mEditHelper.addContent(
                    DesignTitleTextBean(
                        title = "发动机号".notModifyTitleSpan(),
                        titleSpan = "engineNo",
                        text = response.engineNo
                    ),
                    DesignTitleTextBean(
                        title = "排量".notModifyTitleSpan(),
                        titleSpan = "dismp",
                        text = response.dismp
                    ),
                    DesignTitleTextBean(
                        title = "电机功率".notModifyTitleSpan(),
                        titleSpan = "motorPower",
                        text = response.motorPower
                    ),
                )
            }
            else -> {
                mEditHelper.addContent(
                    DesignTitleTextBean(
                        title = "发动机号".notModifyTitleSpan(),
                        titleSpan = "engineNo",
                        text = response.engineNo
                    ),
                    DesignTitleTextBean(
                        title = "排量".notModifyTitleSpan(),
                        titleSpan = "dismp",
                        text = response.dismp
                    )
                )
            }
        }
        mEditHelper.addContent(
            DesignTitleTextBean(
                title = "能源类型".notModifyTitleSpan(),
                titleSpan = "energyType",
                text = response.energyTypeText
            ),
            DesignTitleTextBean(
                title = "初登日期".notModifyTitleSpan(),
                titleSpan = "firstTime",
                text = response.firstTime
            ),
            DesignTitleTextBean(
                title = "是否有过户记录".notModifyTitleSpan(),
                titleSpan = "transferName",
                text = response.transferNameText
            ),
            DesignTitleTextBean(
                title = "是否落户过租赁公司".notModifyTitleSpan(),
                titleSpan = "haveLease",
                text = response.haveLeaseText
            ),
            DesignTitleBean(
                title = "行驶证信息",
                titleSpan = "tender_driving_license_info",
                spacesOfLines = 0f,
                bgColor = R.color.color_00FFFFFF
            ),
            DesignTitleTextBean(
                title = "车辆所有人".notModifyTitleSpan(),
                titleSpan = "carOwner",
                text = response.carOwnerText
            ),
            DesignTitleTextBean(
                title = "使用性质".notModifyTitleSpan(),
                titleSpan = "natureCar",
                text = response.natureCarText
            )
        )
        // The scrap date and scrap mileage rows appear only for these exact natureCar codes. Code
        // "2", any code above "11", and null all skip them. The comparison is on strings, so "01"
        // does not match "1".
        if (response.natureCar == "1" || response.natureCar == "3" || response.natureCar == "4" ||
            response.natureCar == "5" || response.natureCar == "6" || response.natureCar == "7" ||
            response.natureCar == "8" || response.natureCar == "9" || response.natureCar == "10" ||
            response.natureCar == "11"
        ) {
            mEditHelper.addContent(
                DesignTitleTextBean(
                    title = "强制报废日期".notModifyTitleSpan(),
                    titleSpan = "scrapDate",
                    text = response.scrapDate
                ),
                DesignTitleTextBean(
                    title = "强制报废公里数".notModifyTitleSpan(),
                    titleSpan = "scrapMileage",
                    text = response.scrapMileage
                )
            )
        }
        mEditHelper.addContent(
            DesignTitleTextBean(
                title = "交强险截止日期".notModifyTitleSpan(),
                titleSpan = "jqDate",
                text = response.jqDate
            ),
            DesignTitleTextBean(
                title = "年检截止日期".notModifyTitleSpan(),
                titleSpan = "njDate",
                text = response.njDate
            ),
            DesignTitleBean(
                title = "手续情况",
                titleSpan = "tender_procedure_info",
                spacesOfLines = 0f,
                bgColor = R.color.color_00FFFFFF
            ),
            DesignTitleTextBean(
                title = "手续是否齐全".notModifyTitleSpan(),
                titleSpan = "procedures",
                text = response.proceduresTwoText
            ),
            DesignTitleTextBean(
                title = "是否有违章".notModifyTitleSpan(),
                titleSpan = "peccancy",
                text = response.peccancyText
            )
        )
        // These adjacent addContent calls append in sequence, so splitting or joining them does
        // not change row order.
        mEditHelper.addContent(
            DesignTitleTextBean(
                title = "车辆状态".notModifyTitleSpan(),
                titleSpan = "carLoan",
                text = response.isMortgageText
            )
        )
        mEditHelper.addContent(
            DesignTitleTextBean(
                title = "档案库名".notModifyTitleSpan(),
                titleSpan = "carStorageName",
                text = response.carStorageName
            ),
            DesignTitleTextBean(
                title = "档案编号".notModifyTitleSpan(),
                titleSpan = "carCode",
                text = response.carCode
            ),
            DesignTitleTextBean(
                title = "档案状态".notModifyTitleSpan(),
                titleSpan = "carCodeStatus",
                text = response.carCodeStatusText
            )
        )
        mEditHelper.addContent(
            DesignTitleBean(
                title = "车辆状况",
                titleSpan = "tender_car_info",
                spacesOfLines = 0f,
                bgColor = R.color.color_00FFFFFF
            ),
            DesignTitleTextBean(
                title = "车牌".notModifyTitleSpan(),
                titleSpan = "carNoNum",
                text = response.carLicenseNumText
            ),
            DesignTitleTextBean(
                title = "钥匙".notModifyTitleSpan(),
                titleSpan = "carKeyNum",
                text = response.carKeyNumText
            ),
            DesignTitleTextBean(
                title = "备胎".notModifyTitleSpan(),
                titleSpan = "spareTire",
                text = response.spareTireText
            ),
            DesignTitleTextBean(
                title = "电瓶".notModifyTitleSpan(),
                titleSpan = "carBattery",
                text = response.carBatteryText
            )
        )
        // The electric-only condition is repeated in three separate blocks (here, 323 and 348)
        // rather than merged. Merging them would move the rows, which must come in this order:
        // charging line, engine/gearbox, battery, frame number, engine number, motor number.
        if (response.fuelType == "4" || response.fuelType == "3") {
            mEditHelper.addContent(
                DesignTitleTextBean(
                    title = "充电线".notModifyTitleSpan(),
                    titleSpan = "chargingLine",
                    text = response.chargingLineText
                )
            )
        }
        // Any fuelType other than "4" reaches this block, including "3" and null. So a "3" vehicle
        // shows both the engine and gearbox rows and the battery rows around them.
        if ("4" != response.fuelType) {
            mEditHelper.addContent(
                DesignTitleTextBean(
                    title = "发动机损坏程度".notModifyTitleSpan(),
                    titleSpan = "engine",
                    text = response.engineText
                ),
                DesignTitleTextBean(
                    title = "变速箱损坏程度".notModifyTitleSpan(),
                    titleSpan = "gearbox",
                    text = response.gearBoxText
                )
            )
        }
        // This shares its condition with 300 and 348, so "3" and "4" vehicles get the battery
        // damage row after the engine and gearbox rows.
        if (response.fuelType == "4" || response.fuelType == "3") {
            mEditHelper.addContent(
                DesignTitleTextBean(
                    title = "电池损坏程度".notModifyTitleSpan(),
                    titleSpan = "carBatteryLevel",
                    text = response.carBatteryLevelText
                )
            )
        }
        mEditHelper.addContent(
            DesignTitleTextBean(
                title = "车架号损坏程度".notModifyTitleSpan(),
                titleSpan = "carSteel",
                text = response.carSteelNumDamageText
            )
        )
        // This uses the same condition as 309, so the engine number damage row follows the frame
        // number row only for vehicles that also show the engine and gearbox damage rows.
        if ("4" != response.fuelType) {
            mEditHelper.addContent(
                DesignTitleTextBean(
                    title = "发动机号损坏程度".notModifyTitleSpan(),
                    titleSpan = "engineCard",
                    text = response.engineNumText
                )
            )
        }
        // This uses the same condition as 300, so the motor number damage row comes last among the
        // damage rows.
        if (response.fuelType == "4" || response.fuelType == "3") {
            mEditHelper.addContent(
                DesignTitleTextBean(
                    title = "电机号损坏程度".notModifyTitleSpan(),
                    titleSpan = "motorNumberDmage",
                    text = response.motorNumberDamageText
                )
            )
        }
        mEditHelper.addContent(
            DesignTitleTextBean(
                title = "历史事故".notModifyTitleSpan(),
                titleSpan = "historAccidents",
                text = response.historyAccidentText
            )
        )
        // The accident description row is added only when historAccidents is exactly "1". Any
        // other value leaves just the summary row above it.
        if ("1" == response.historAccidents) {
            mEditHelper.addContent(
                DesignTitleTextVerticalBean(
                    title = "历史事故描述".notModifyTitleSpan(),
                    titleSpan = "historAccidentsDesc",
                    text = response.historAccidentsDesc
                )
            )
        }
        // Free-text fields (备注, 描述, 摘要) use DesignTitleTextVerticalBean. Short values use
        // DesignTitleTextBean. remark is the only field passed through getHtmlToSpanned before
        // display. The row title for wxsx comes from getWXTitle and depends on carType, so that
        // title is not fixed.
        mEditHelper.addContent(
            DesignTitleTextVerticalBean(
                title = "车况其他备注".notModifyTitleSpan(),
                titleSpan = "otherAccidents",
                text = response.otherAccidents
            ),
            DesignTitleTextBean(
                title = "车辆停放地".notModifyTitleSpan(),
                titleSpan = "place",
                text = response.place
            ),
            DesignTitleTextBean(
                title = "详细地址".notModifyTitleSpan(),
                titleSpan = "fullAddress",
                text = response.fullAddress
            ),
            DesignTitleTextBean(
                title = getWXTitle(response.carType).notModifyTitleSpan(),
                titleSpan = "wxsx",
                text = response.wxsx
            ),
            DesignTitleTextBean(
                title = "拖车要求".notModifyTitleSpan(),
                titleSpan = "trailerRequr",
                text = response.trailerRequrText,
                spacesOfLines = 10f
            ),
            DesignTitleTextBean(
                title = "提车相关费用".notModifyTitleSpan(),
                titleSpan = "trailerCost",
                text = response.trailerCostText
            ),
            DesignTitleTextVerticalBean(
                title = "提车备注".notModifyTitleSpan(),
                titleSpan = "trailerRemark",
                text = response.trailerRemark
            ),
            DesignTitleTextVerticalBean(
                title = "车辆摘要(注意事项)".notModifyTitleSpan(),
                titleSpan = "remark",
                text = response.remark.getHtmlToSpanned()
            ),
            DesignTitleTextBean(
                title = "实际费用".notModifyTitleSpan(),
                titleSpan = "assistfee",
                text = response.assistfee
            ),
            DesignTitleTextBean(
                title = "保险管理费".notModifyTitleSpan(),
                titleSpan = "comMangerMoney",
                text = response.comMangerMoney,
                spacesOfLines = 10f
            ),
            DesignTitleTextBean(
                title = "会员过户押金".notModifyTitleSpan(),
                titleSpan = "wxMoney",
                text = response.wxMoney
            ),
            DesignTitleTextBean(
                title = "车主过户押金".notModifyTitleSpan(),
                titleSpan = "transferMon",
                text = response.transferMon
            ),
            DesignTitleTextBean(
                title = "保全人".notModifyTitleSpan(),
                titleSpan = "memberName",
                text = response.memberName
            ),
            DesignTitleTextBean(
                title = "竞拍类型".notModifyTitleSpan(),
                titleSpan = "enquiryType",
                text = response.enquiryTypeText,
                spacesOfLines = 10f
            ), DesignTitleTextBean(
                title = "车辆进度".notModifyTitleSpan(),
                titleSpan = "carStusta",
                text = response.carStatusText
            ), DesignTitleTextBean(
                title = "保证金".notModifyTitleSpan(),
                titleSpan = "cashDeposit",
                text = response.cashDeposit
            ), DesignTitleTextBean(
                title = "起拍价".notModifyTitleSpan(),
                titleSpan = "auctionPrice",
                text = response.auctionPrice
            )
        )
        // Both branches share markUp, currentPrice, originalPrice and reservePrice, but they
        // differ in order and extras. Type "3" adds successPrice and sfqc after them. Every other
        // type, null included, puts comPlatformMoney between currentPrice and originalPrice.
        if ("3" == response.enquiryType) {
            mEditHelper.addContent(
                DesignTitleTextBean(
                    title = "加价幅度".notModifyTitleSpan(),
                    titleSpan = "markUp",
                    text = response.markUp
                ), DesignTitleTextBean(
                    title = "当前价".notModifyTitleSpan(),
                    titleSpan = "currentPrice",
                    text = response.currentPrice
                ), DesignTitleTextBean(
                    title = "原始保留价".notModifyTitleSpan(),
                    titleSpan = "originalPrice",
                    text = response.originalPrice
                ), DesignTitleTextBean(
                    title = "可成交价".notModifyTitleSpan(),
                    titleSpan = "reservePrice",
                    text = response.reservePrice
                ), DesignTitleTextBean(
                    title = "一口成交价".notModifyTitleSpan(),
                    titleSpan = "successPrice",
                    text = response.successPrice
                ),
                DesignTitleTextBean(
                    title = "是否期车".notModifyTitleSpan(),
                    titleSpan = "sfqc",
                    text = response.isPhaseCar
                )
            )
        } else {
            mEditHelper.addContent(
                DesignTitleTextBean(
                    title = "加价幅度".notModifyTitleSpan(),
                    titleSpan = "markUp",
                    text = response.markUp
                ), DesignTitleTextBean(
                    title = "当前价".notModifyTitleSpan(),
                    titleSpan = "currentPrice",
                    text = response.currentPrice
                ), DesignTitleTextBean(
                    title = "保险综合服务费".notModifyTitleSpan(),
                    titleSpan = "comPlatformMoney",
                    text = response.comPlatformMoney
                ), DesignTitleTextBean(
                    title = "原始保留价".notModifyTitleSpan(),
                    titleSpan = "originalPrice",
                    text = response.originalPrice
                ), DesignTitleTextBean(
                    title = "可成交价".notModifyTitleSpan(),
                    titleSpan = "reservePrice",
                    text = response.reservePrice
                )
            )
        }
        // These three rows close the price section for every enquiryType, after either branch
        // above.
        mEditHelper.addContent(
            DesignTitleTextBean(
                title = "修正价".notModifyTitleSpan(),
                titleSpan = "xzPrice",
                text = response.xzPrice,
                spacesOfLines = 5f
            ),
            DesignTitleTextBean(
                title = "修正价支付对象".notModifyTitleSpan(),
                titleSpan = "payObj",
                text = LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.REVISED_RATE_TEXT,
                    response.payObj
                )
            ),
            DesignTitleTextBean(
                title = "特殊情况备注".notModifyTitleSpan(),
                titleSpan = "userRemark",
                text = response.userRemark
            )
        )

        // A null preId is turned into an empty string, so the call always runs. It comes after the
        // remark rows and before the collection spinner that closes the list.
        getTenderImages(response.preId ?: "", 102)

        // This is the last row added and the only spinner. It starts with empty text and select =
        // false, and its value string is passed through unchanged.
        mEditHelper.addContent(
            DesignSpinnerBean(
                title = "车主(受托人)收款信息",
                titleSpan = "ownerCollection",
                text = "",
                value = "@100000@",
                spacesOfLines = 10f,
                select = false,
            )
        )
    }

}
