package com.melleria.interior.mvvm.receipts.tender.impl

import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.interior.mode.bean.response.ReceiptsTenderDetailResponse
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextVerticalBean
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil

/**
 * Builds the read-only audit view of a tender detail. Each addContent call appends rows in display
 * order, so the order of calls here is the order on screen.
 */
class AccidentTenderContentV2Helper : AccidentTenderContentParentHelper() {

    /**
     * 根据标的详情组装审核展示项
     */
    override fun combinationAuditWordDetail(response: ReceiptsTenderDetailResponse) {
        // Unlike the rows below, this title is not wrapped in notModifyTitleSpan. The raw carType
        // code is mapped to text through RECEIPTS_CAR_TYPE_TEXT via dataAbnormal rather than shown
        // as is.
        mEditHelper.addContent(
            DesignTitleTextBean(
                "业务类型", "carType",
                LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                    response.carType
                )
            )
        )
        mEditHelper.addContent(
            DesignTitleTextBean(
                "询价编号".notModifyTitleSpan(),
                "enquiryNo",
                response.enquiryNo
            )
        )
        mEditHelper.addContent(
            DesignTitleTextBean(
                "保险公司".notModifyTitleSpan(),
                "comName",
                response.comName
            )
        )

        mEditHelper.addContent(
            DesignTitleTextBean(
                "故障类型".notModifyTitleSpan(),
                "modelNo",
                response.modelNo
            )
        )
        // The flood-level row appears only when modelNo is exactly the text "水淹". Any other value,
        // including null, skips it.
        if (response.modelNo == "水淹") {
            mEditHelper.addContent(
                DesignTitleTextBean(
                    "水淹级别".notModifyTitleSpan(),
                    "floodLevel",
                    response.floodLevelText
                )
            )
        }
        // Passes 10f as an extra argument, as a few other rows do. Rows without it use the
        // three-argument form.
        mEditHelper.addContent(
            DesignTitleTextBean(
                "车牌号".notModifyTitleSpan(), "carNo", response.carNo, 10f
            )
        )
        mEditHelper.addContent(
            DesignTitleTextBean(
                "燃料类型".notModifyTitleSpan(),
                "fuelType",
                response.fuelTypeText
            )
        )
        mEditHelper.addContent(
            DesignTitleTextBean(
                "车辆处置方式".notModifyTitleSpan(),
                "handWay",
                response.disposalModeText
            )
        )
        mEditHelper.addContent(
            DesignTitleTextBean(
                "车辆品牌".notModifyTitleSpan(), "brandName",
                response.brandName, 10f
            )
        )
        mEditHelper.addContent(
            DesignTitleTextBean(
                "车系".notModifyTitleSpan(),
                "seriesName",
                response.seriesName
            )
        )
        mEditHelper.addContent(
            DesignTitleTextBean(
                "车辆型号".notModifyTitleSpan(),
                "brandNo",
                response.brandNo
            )
        )
        //按燃料类型显示排量或电机功率
        when (response.fuelType) {
            //电车
            "4" -> {
                // For "4" only motor power is shown, with no displacement.
                mEditHelper.addContent(
                    DesignTitleTextBean(
                        "电机功率".notModifyTitleSpan(),
                        "motorPower",
                        response.motorPower
                    )
                )
            }
            //混动车
            "3" -> {
                // A hybrid ("3") gets both displacement and motor power, in that order.
                mEditHelper.addContent(
                    DesignTitleTextBean(
                        "排量".notModifyTitleSpan(),
                        "dismp",
                        response.dismp
                    )
                )
                mEditHelper.addContent(
                    DesignTitleTextBean(
                        "电机功率".notModifyTitleSpan(),
                        "motorPower",
                        response.motorPower
                    )
                )
            }
            //燃油车
            else -> {
                // Any fuelType other than "3" or "4" lands here, including null or an unknown
                // code, and is shown as a fuel car with displacement only.
                mEditHelper.addContent(
                    DesignTitleTextBean(
                        "排量".notModifyTitleSpan(),
                        "dismp",
                        response.dismp
                    )
                )
            }
        }
        mEditHelper.addContent(
            DesignTitleTextBean(
                "车架号".notModifyTitleSpan(),
                "vin",
                response.vin
            )
        )
        //如果不是电车显示发动机号
        if (response.fuelType != "4") {
            // Shown for every fuelType except "4", so a null or unrecognised code still gets the
            // engine-number row.
            mEditHelper.addContent(
                DesignTitleTextBean(
                    "发动机号".notModifyTitleSpan(), "engineNo",
                    response.engineNo
                )
            )
        }
        mEditHelper.addContent(
            DesignTitleTextBean(
                "初次登记日期".notModifyTitleSpan(),
                "firstTime",
                response.firstTime
            )
        )
        mEditHelper.addContent(
            DesignTitleTextBean(
                "年检截止日期".notModifyTitleSpan(),
                "njDate",
                response.njDate
            )
        )
        mEditHelper.addContent(
            DesignTitleTextBean(
                "交强险截止日期".notModifyTitleSpan(),
                "jqDate",
                response.jqDate
            )
        )
        mEditHelper.addContent(
            DesignTitleTextBean(
                "车辆性质".notModifyTitleSpan(),
                "natureCar",
                response.natureCarText
            )
        )

        // Scrap date and scrap mileage are added together, and only for the listed natureCar
        // codes. "2", null and any other value skip both rows.
        if (response.natureCar == "1" || response.natureCar == "3" || response.natureCar == "4" ||
            response.natureCar == "5" || response.natureCar == "6" || response.natureCar == "7" ||
            response.natureCar == "8" || response.natureCar == "9" || response.natureCar == "10"
        ) {
            mEditHelper.addContent(
                DesignTitleTextBean(
                    "强制报废日期".notModifyTitleSpan(),
                    "scrapDate",
                    response.scrapDate
                )
            )
            mEditHelper.addContent(
                DesignTitleTextBean(
                    "强制报废公里数".notModifyTitleSpan(),
                    "scrapMileage",
                    response.scrapMileage
                )
            )
        }
        mEditHelper.addContent(
            DesignTitleTextBean(
                "车辆所有人".notModifyTitleSpan(),
                "carOwner",
                response.carOwnerText
            )
        )
        // The "carLoan" row takes its text from getIsMortgageText() rather than from a plain
        // field.
        mEditHelper.addContent(
            DesignTitleTextBean(
                "车辆状态".notModifyTitleSpan(),
                "carLoan",
                response.getIsMortgageText()
            )
        )
        mEditHelper.addContent(
            DesignTitleTextBean(
                "是否有过户记录".notModifyTitleSpan(),
                "transferName",
                response.transferNameText
            )
        )
        mEditHelper.addContent(
            DesignTitleTextBean(
                "是否落户过租赁公司".notModifyTitleSpan(),
                "haveLease",
                response.haveLeaseText
            )
        )
        // The "procedures" row reads proceduresTwoText.
        mEditHelper.addContent(
            DesignTitleTextBean(
                "是否手续齐全".notModifyTitleSpan(),
                "procedures",
                response.proceduresTwoText
            )
        )
        mEditHelper.addContent(
            DesignTitleTextBean(
                "是否有违章".notModifyTitleSpan(),
                "peccancy",
                response.peccancyText
            )
        )
        mEditHelper.addContent(
            DesignTitleTextBean(
                "车牌".notModifyTitleSpan(),
                "carNoNum",
                response.carLicenseNumText
            )
        )
        mEditHelper.addContent(
            DesignTitleTextBean(
                "钥匙".notModifyTitleSpan(),
                "carKeyNum",
                response.carKeyNumText
            )
        )
        mEditHelper.addContent(
            DesignTitleTextBean(
                "备胎".notModifyTitleSpan(),
                "spareTire",
                response.spareTireText
            )
        )
        mEditHelper.addContent(
            DesignTitleTextBean(
                "电瓶".notModifyTitleSpan(), "carBattery",
                response.carBatteryText
            )
        )

        //电车或混动车,才显示充电线
        if (response.fuelType == "4" || response.fuelType == "3") {
            // The charging-line row appears only for "4" and "3". The same two codes gate the
            // battery-damage and motor-number rows further down, so the three conditions stay in
            // step.
            mEditHelper.addContent(
                DesignTitleTextBean(
                    "充电线".notModifyTitleSpan(),
                    "chargingLine",
                    response.chargingLineText
                )
            )
        }
        mEditHelper.addContent(
            DesignTitleTextBean(
                "车辆是否拆解".notModifyTitleSpan(),
                "isDismount",
                response.isDismountText
            )
        )
        // The dismount description follows only when isDismount is exactly "0". Any other value,
        // including null, skips it.
        if (response.isDismount == "0") {
            mEditHelper.addContent(
                DesignTitleTextBean(
                    "拆解状况描述".notModifyTitleSpan(),
                    "dismountRemark",
                    response.dismountRemark
                )
            )
        }
        //非电车添加
        if (response.fuelType != "4") {
            // Engine and gearbox damage rows use the same "not 4" rule as the engine-number row,
            // so null or unknown codes show them.
            mEditHelper.addContent(
                DesignTitleTextBean(
                    "发动机损坏程度".notModifyTitleSpan(),
                    "engine",
                    response.engineText
                )
            )
            mEditHelper.addContent(
                DesignTitleTextBean(
                    "变速箱损坏程度".notModifyTitleSpan(),
                    "gearbox",
                    response.gearBoxText
                )
            )
        }
        //电车和混动车添加
        if (response.fuelType == "4" || response.fuelType == "3") {
            mEditHelper.addContent(
                DesignTitleTextBean(
                    "电池损坏程度".notModifyTitleSpan(),
                    "carBatteryLevel",
                    response.carBatteryLevelText
                )
            )
        }

        mEditHelper.addContent(
            DesignTitleTextBean(
                "历史事故".notModifyTitleSpan(),
                "historAccidents",
                response.historyAccidentText
            )
        )
        // The accident description is added only when historAccidents is exactly "1".
        if (response.historAccidents == "1") {
            mEditHelper.addContent(
                DesignTitleTextBean(
                    "历史事故描述".notModifyTitleSpan(),
                    "historAccidentsDesc",
                    response.historAccidentsDesc
                )
            )
        }
        //非电车添加
        if (response.fuelType != "4") {
            // The engine-number damage row uses the same "not 4" rule as the engine rows above.
            mEditHelper.addContent(
                DesignTitleTextBean(
                    "发动机号损伤".notModifyTitleSpan(),
                    "engineCard",
                    response.engineNumText
                )
            )
        }
        mEditHelper.addContent(
            DesignTitleTextBean(
                "车架号损伤".notModifyTitleSpan(),
                "carSteel",
                response.carSteelNumDamageText
            )
        )
        //电车和混动车添加
        if (response.fuelType == "4" || response.fuelType == "3") {
            // The motor-number damage row uses the same "4" or "3" rule as the charging-line and
            // battery-damage rows.
            mEditHelper.addContent(
                DesignTitleTextBean(
                    "电机号损伤".notModifyTitleSpan(),
                    "motorNumberDmage",
                    response.motorNumberDamageText
                )
            )
        }
        mEditHelper.addContent(
            DesignTitleTextBean(
                "车况其他备注".notModifyTitleSpan(),
                "otherAccidents",
                response.otherAccidents
            )
        )
        mEditHelper.addContent(
            DesignTitleTextBean(
                "拖车要求".notModifyTitleSpan(), "trailerRequr",
                response.trailerRequrText, 10f
            )
        )
        mEditHelper.addContent(
            DesignTitleTextBean(
                "提车相关费用".notModifyTitleSpan(),
                "trailerCost",
                response.trailerCostText
            )
        )
        mEditHelper.addContent(
            DesignTitleTextBean(
                "提车备注".notModifyTitleSpan(),
                "trailerRemark",
                response.trailerRemark
            )
        )
        mEditHelper.addContent(
            DesignTitleTextBean(
                "保险管理费".notModifyTitleSpan(), "comMangerMoney",
                response.comMangerMoney, 10f
            )
        )
        mEditHelper.addContent(
            DesignTitleTextBean(
                "实际费用".notModifyTitleSpan(), "assistfee",
                response.assistfee
            )
        )
        mEditHelper.addContent(
            DesignTitleTextBean(
                "会员过户押金".notModifyTitleSpan(), "wxMoney",
                response.wxMoney
            )
        )
        mEditHelper.addContent(
            DesignTitleTextBean(
                "车主过户押金".notModifyTitleSpan(), "transferMon",
                response.transferMon
            )
        )

        mEditHelper.addContent(
            DesignTitleTextBean(
                "车辆入库机构".notModifyTitleSpan(), "carName",
                response.carName, 10f
            )
        )
        mEditHelper.addContent(
            DesignTitleTextBean(
                "车辆停放地".notModifyTitleSpan(),
                "place",
                response.place
            )
        )
        mEditHelper.addContent(
            DesignTitleTextBean(
                "详细地址".notModifyTitleSpan(),
                "fullAddress",
                response.fullAddress
            )
        )
        // The title text comes from getWXTitle(carType) and changes with the car type, while the
        // row key stays "wxsx".
        mEditHelper.addContent(
            DesignTitleTextBean(
                getWXTitle(response.carType).notModifyTitleSpan(),
                "wxsx",
                response.wxsx
            )
        )
        mEditHelper.addContent(
            DesignTitleTextBean(
                "保全人".notModifyTitleSpan(),
                "memberName",
                response.memberName
            )
        )
        mEditHelper.addContent(
            DesignTitleTextBean(
                "修正价".notModifyTitleSpan(), "xzPrice",
                response.xzPrice
            )
        )
        // payObj is mapped to text through REVISED_RATE_TEXT instead of being shown raw.
        mEditHelper.addContent(
            DesignTitleTextBean(
                "修正价支付对象".notModifyTitleSpan(),
                "payObj",
                LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.REVISED_RATE_TEXT,
                    response.payObj
                )
            )
        )
        // These four rows are passed in one call. Their argument order is their display order.
        mEditHelper.addContent(
            DesignTitleTextBean(
                "竞拍类型".notModifyTitleSpan(),
                "enquiryType",
                response.enquiryTypeText,
                10f
            ),
            DesignTitleTextBean(
                "车辆进度".notModifyTitleSpan(), "carStusta",
                response.carStatusText
            ),
            DesignTitleTextBean(
                "保证金".notModifyTitleSpan(),
                "cashDeposit",
                response.cashDeposit
            ),
            DesignTitleTextBean(
                "起拍价".notModifyTitleSpan(),
                "auctionPrice",
                response.auctionPrice
            )
        )
        // The price block depends on enquiryType. For "3" it adds successPrice and sfqc and leaves
        // out comPlatformMoney. markUp, currentPrice, originalPrice and reservePrice appear in
        // both branches, so a change to one of those rows has to be made in both.
        if (response.enquiryType == "3") {
            mEditHelper.addContent(
                DesignTitleTextBean(
                    "加价幅度".notModifyTitleSpan(),
                    "markUp",
                    response.markUp
                ),
                DesignTitleTextBean(
                    "当前价".notModifyTitleSpan(), "currentPrice",
                    response.currentPrice
                ),
                DesignTitleTextBean(
                    "原始保留价".notModifyTitleSpan(), "originalPrice",
                    response.originalPrice
                ),
                DesignTitleTextBean(
                    "可成交价".notModifyTitleSpan(),
                    "reservePrice",
                    response.reservePrice
                ),
                DesignTitleTextBean(
                    "一口成交价".notModifyTitleSpan(), "successPrice",
                    response.successPrice
                ),
                DesignTitleTextBean(
                    "是否期车".notModifyTitleSpan(),
                    "sfqc",
                    response.isPhaseCar
                )
            )
        } else {
            // Any enquiryType other than "3", including null, uses this block, which has
            // comPlatformMoney but no successPrice or sfqc.
            mEditHelper.addContent(
                DesignTitleTextBean(
                    "加价幅度".notModifyTitleSpan(),
                    "markUp",
                    response.markUp
                ),
                DesignTitleTextBean(
                    "当前价".notModifyTitleSpan(), "currentPrice",
                    response.currentPrice
                ),
                DesignTitleTextBean(
                    "保险综合服务费".notModifyTitleSpan(),
                    "comPlatformMoney",
                    response.comPlatformMoney
                ),
                DesignTitleTextBean(
                    "原始保留价".notModifyTitleSpan(), "originalPrice",
                    response.originalPrice
                ),
                DesignTitleTextBean(
                    "可成交价".notModifyTitleSpan(),
                    "reservePrice",
                    response.reservePrice
                )
            )
        }
        mEditHelper.addContent(
            DesignTitleTextBean(
                "特殊情况备注".notModifyTitleSpan(),
                "userRemark",
                response.userRemark
            )
        )
        // remark is converted from HTML with getHtmlToSpanned. It goes into a vertical title/text
        // bean, not the side-by-side one used above.
        mEditHelper.addContent(
            DesignTitleTextVerticalBean(
                "车辆摘要(注意事项)".notModifyTitleSpan(),
                "remark",
                getHtmlToSpanned(response.remark)
            )
        )
        // A null preId is passed as an empty string, so the image call always runs. It runs after
        // the remark row and before the owner-collection spinner, which sets where the image rows
        // fall in the list.
        getTenderImages(response.preId ?: "", 102)
        // This spinner has an empty value and false as its last argument. Like the car-type row,
        // its title is not wrapped in notModifyTitleSpan.
        mEditHelper.addContent(
            DesignSpinnerBean(
                "车主(受托人)收款信息",
                "ownerCollection",
                "",
                "@100000@",
                10f,
                false
            )
        )
    }


}
