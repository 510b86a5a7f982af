package com.melleria.interior.mvvm.receipts.tender.impl

import com.melleria.basics.ktx.htmlToSpanned
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.ReceiptsTenderDetailResponse
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextVerticalBean
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil

// Fills the tender form with its detail rows, built from the receipts tender detail response.
class AccidentTenderContentV3Helper : AccidentTenderContentParentHelper() {

    /**
     * Builds the read-only detail as a flat list with one addContent call per row, so the order of
     * calls here is the order in which sections and rows are added. Every title goes through
     * notModifyTitleSpan. The conditional rows test raw fields (modelNo, fuelType, natureCar,
     * historAccidents) by exact string match, so a null or unlisted value takes the default path.
     */
    override fun combinationCheckContent(response: ReceiptsTenderDetailResponse) {
        mEditHelper.addContent(DesignTitleBean(
            "基本信息",
            "tender_basic_info",
            0f,
            bgColor = R.color.color_00FFFFFF
        ))
        // carType is mapped through dataAbnormal with the car-type text table, unlike most rows
        // below, which take a ready-made text field from the response.
        mEditHelper.addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("业务类型"),
                "carType",
                LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                    response.carType
                )
            )
        )
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("拍品"), key = "bidDocType", value = response.lotTypeText))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("车辆处置方式"), key = "handWay", value = response.disposalModeText))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("询价编号"), key = "enquiryNo", value = response.enquiryNo))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("车牌号"), key = "carNo", value = response.carNo))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("保险公司"), key = "comName", value = response.comName))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("故障类型"), key = "modelNo", value = response.modelNo))
        // This is an exact match on the fault-type text itself rather than on a code. A null or
        // any other modelNo leaves out the flood-level row.
        if (response.modelNo == "水淹") {
            mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("水淹级别"), key = "floodLevel", value = response.floodLevelText))
        }
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("车辆入库机构"), key = "carName", value = response.carName))
        mEditHelper.addContent(DesignTitleBean(
            "登记证信息",
            "tender_registration_certificate_info",
            0f,
            bgColor = R.color.color_00FFFFFF
        ))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("车辆品牌"), key = "brandName", value = response.brandName, topDp = 10f))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("车系"), key = "seriesName", value = response.seriesName))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("车辆型号"), key = "brandNo", value = response.brandNo))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("车架号"), key = "vin", value = response.vin))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("燃料类型"), key = "fuelType", value = response.fuelTypeText))
        // fuelType decides which power-unit rows appear. "4" gets engine number and motor power.
        // "3" gets engine number, displacement and motor power. Any other value, null included,
        // gets engine number and displacement. The engine number row is added in every branch.
        if (response.fuelType == "4") {
            mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("发动机号"), key = "engineNo", value = response.engineNo))
            mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("电机功率"), key = "motorPower", value = response.motorPower))
        } else if (response.fuelType == "3") {
            mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("发动机号"), key = "engineNo", value = response.engineNo))
            mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("排量"), key = "dismp", value = response.dismp))
            mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("电机功率"), key = "motorPower", value = response.motorPower))
        } else {
            mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("发动机号"), key = "engineNo", value = response.engineNo))
            mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("排量"), key = "dismp", value = response.dismp))
        }
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("能源类型"), key = "energyType", value = response.energyTypeText))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("初登日期"), key = "firstTime", value = response.firstTime))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("是否有过户记录"), key = "transferName", value = response.transferNameText))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("是否落户过租赁公司"), key = "haveLease", value = response.haveLeaseText))
        mEditHelper.addContent(DesignTitleBean(
            "行驶证信息",
            "tender_driving_license_info",
            0f,
            bgColor = R.color.color_00FFFFFF
        ))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("车辆所有人"), key = "carOwner", value = response.carOwnerText))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("使用性质"), key = "natureCar", value = response.natureCarText))
        // Scrap date and scrap mileage appear only for natureCar "1" and "3" through "11". The
        // value "2", null and any other string skip both rows. The match is on exact strings, so a
        // padded code such as "01" would not match.
        if (response.natureCar == "1" || response.natureCar == "3" || response.natureCar == "4" || response.natureCar == "5" || response.natureCar == "6" || response.natureCar == "7" || response.natureCar == "8" || response.natureCar == "9" || response.natureCar == "10" || response.natureCar == "11") {
            mEditHelper.addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("强制报废日期"),
                    key = "scrapDate",
                    value = response.scrapDate
                )
            )
            mEditHelper.addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("强制报废公里数"),
                    key = "scrapMileage",
                    value = response.scrapMileage
                )
            )
        }
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("交强险截止日期"), key = "jqDate", value = response.jqDate))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("年检截止日期"), key = "njDate", value = response.njDate))
        mEditHelper.addContent(DesignTitleBean(
            "手续情况",
            "tender_procedure_info",
            0f,
            bgColor = R.color.color_00FFFFFF
        ))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("手续是否齐全"), key = "procedures", value = response.proceduresTwoText))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("是否有违章"), key = "peccancy", value = response.peccancyText))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("车辆状态"), key = "carLoan", value = response.isMortgageText))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("档案库名"), key = "carStorageName", value = response.carStorageName))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("档案编号"), key = "carCode", value = response.carCode))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("档案状态"), key = "carCodeStatus", value = response.carCodeStatusText))
        mEditHelper.addContent(DesignTitleBean(
            "车辆状况",
            "tender_car_info",
            0f,
            bgColor = R.color.color_00FFFFFF
        ))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("车牌"), key = "carNoNum", value = response.carLicenseNumText))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("钥匙"), key = "carKeyNum", value = response.carKeyNumText))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("备胎"), key = "spareTire", value = response.spareTireText))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("电瓶"), key = "carBattery", value = response.carBatteryText))
        // The same fuelType codes drive the vehicle-condition rows. "3" gets the engine and
        // gearbox rows and also the charging-line, battery and motor-number rows. "4" gets only
        // the charging-line, battery and motor-number rows. Any other value, null included, gets
        // only the engine-side rows. Keep these checks in step with the fuelType branch in the
        // registration section.
        if (response.fuelType == "4" || response.fuelType == "3") {
            mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("充电线"), key = "chargingLine", value = response.chargingLineText))
        }
        // Skipped only for "4", so "3", null and every other value keep these rows.
        if (response.fuelType != "4") {
            mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("发动机损坏程度"), key = "engine", value = response.engineText))
            mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("变速箱损坏程度"), key = "gearbox", value = response.gearBoxText))
        }
        if (response.fuelType == "4" || response.fuelType == "3") {
            mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("电池损坏程度"), key = "carBatteryLevel", value = response.carBatteryLevelText))
        }
        mEditHelper.addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("车架号损坏程度"),
                key = "carSteel",
                value = response.carSteelNumDamageText
            )
        )
        if (response.fuelType != "4") {
            mEditHelper.addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("发动机号损坏程度"),
                    key = "engineCard",
                    value = response.engineNumText
                )
            )
        }
        if (response.fuelType == "4" || response.fuelType == "3") {
            mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("电机号损坏程度"), key = "motorNumberDmage", value = response.motorNumberDamageText))
        }
        mEditHelper.addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("历史事故"),
                key = "historAccidents",
                value = response.historyAccidentText
            )
        )
        // The description row is added only when historAccidents is exactly "1". The row above
        // shows historyAccidentText whatever the code is.
        if (response.historAccidents == "1") {
            mEditHelper.addContent(
                DesignTitleTextVerticalBean(
                    title = notModifyTitleSpan("历史事故描述"),
                    key = "historAccidentsDesc",
                    value = response.historAccidentsDesc
                )
            )
        }
        mEditHelper.addContent(DesignTitleTextVerticalBean(title = notModifyTitleSpan("车况其他备注"), key = "otherAccidents", value = response.otherAccidents))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("车辆停放地"), key = "place", value = response.place))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("详细地址"), key = "fullAddress", value = response.fullAddress))
        // The title is not fixed. getWXTitle derives it from carType, so this row's label changes
        // with the business type while the key stays "wxsx".
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan(getWXTitle(response.carType)), key = "wxsx", value = response.wxsx))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("拖车要求"), key = "trailerRequr", value = response.trailerRequrText, topDp = 10f))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("提车相关费用"), key = "trailerCost", value = response.trailerCostText))
        mEditHelper.addContent(DesignTitleTextVerticalBean(title = notModifyTitleSpan("提车备注"), key = "trailerRemark", value = response.trailerRemark))
        // remark is converted from HTML to spanned text before display. The other remark fields
        // are passed through as they arrive.
        mEditHelper.addContent(DesignTitleTextVerticalBean(title = notModifyTitleSpan("车辆摘要(注意事项)"), key = "remark", value = response.remark.htmlToSpanned))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("实际费用"), key = "assistfee", value = response.assistfee))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("保险管理费"), key = "comMangerMoney", value = response.comMangerMoney, topDp = 10f))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("会员过户押金"), key = "wxMoney", value = response.wxMoney))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("车主过户押金"), key = "transferMon", value = response.transferMon))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("保全人"), key = "memberName", value = response.memberName))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("原始保留价"), key = "originalPrice", value = response.originalPrice))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("修正价"), key = "xzPrice", value = response.xzPrice))
        // payObj, like carType, is a raw value mapped through dataAbnormal, here with the
        // revised-rate text table.
        mEditHelper.addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("修正价支付对象"),
                key = "payObj",
                value = LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.REVISED_RATE_TEXT,
                    response.payObj
                )
            )
        )
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("特殊情况备注"), key = "userRemark", value = response.userRemark))

        // 请求图片
        getTenderImages(response.preId ?: "", 102)

        // This is the only row whose value comes from none of the response fields. It is added
        // after the getTenderImages call, so it follows every row built above.
        mEditHelper.addContent(DesignSpinnerBean("车主(受托人)收款信息", "ownerCollection", "", "@100000@", 10f, false))
    }
}
