package com.melleria.interior.mvvm.receipts.tender.impl

import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.ReceiptsTenderDetailResponse
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerVerticalBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditVerticalBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextVerticalBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil

// Fills the edit helper with the accident tender content: basic vehicle information,
// registration, driving licence, procedures, vehicle condition, damage and costs.
class AccidentTenderContentV3Helper : AccidentTenderContentParentHelper() {

    /**
     * Rows are added in the order the calls run, and several groups depend on fuelType, modelNo,
     * natureCar or historAccidents. So reordering or moving a condition changes which keys are
     * present and where.
     */
    override fun combinationEditContent(response: ReceiptsTenderDetailResponse) {
        // Most fields below take isMustFillIn from this flag, so one response value makes the
        // whole form mandatory or optional. Rows that pass false, or pass nothing, do not follow
        // it.
        val isSupplement = response.isLotTypeCar
        // A null bidDocType is shown as "1" rather than left empty. The business type is shown as
        // text looked up from carType.
        mEditHelper.addContent(
            DesignTitleBean("基本信息", "tender_basic_info", 0f, bgColor = R.color.color_00FFFFFF),
            DesignTitleTextBean(notModifyTitleSpan("业务类型"), "carType", notModifyContentSpan(LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT, response.carType))),

            DesignSpinnerBean("拍品", "bidDocType", response.bidDocType ?: "1", response.lotTypeText),
            DesignSpinnerBean("车辆处置方式", "handWay", response.handWay, response.disposalModeText),
            DesignTitleTextBean(notModifyTitleSpan("询价编号"), "enquiryNo", notModifyContentSpan(response.enquiryNo)),
            DesignTitleTextBean(notModifyTitleSpan("车牌号"), "carNo", notModifyContentSpan(response.carNo)),
            DesignTitleTextBean(notModifyTitleSpan("保险公司"), "comName", notModifyContentSpan(response.comName)),
            DesignSpinnerBean("故障类型", "modelNo", response.modelNo, response.modelNo, isMustFillIn = isSupplement)
        )

        // 水淹级别
        if (response.modelNo == "水淹") {
            // The flood level row appears only when modelNo is exactly "水淹". Any other fault type,
            // null included, leaves floodLevel out of the form.
            mEditHelper.addContent(
                DesignSpinnerBean("水淹级别", "floodLevel", response.floodLevel, response.floodLevelText, isMustFillIn = isSupplement)
            )
        }

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("车辆所属机构"), "carName", notModifyContentSpan(response.carName)),
            DesignTitleBean("登记证信息", "tender_registration_certificate_info", 0f, bgColor = R.color.color_00FFFFFF),

            DesignSpinnerBean("车辆品牌", "brandName", response.brandId, response.brandName, isMustFillIn = isSupplement),
            DesignSpinnerBean("车系", "seriesName", response.seriesId, response.seriesName, isMustFillIn = isSupplement),
            DesignTitleEditBean("车辆型号", "brandNo", response.brandNo, isMustFillIn = isSupplement),
            DesignTitleEditBean("车架号", "vin", response.vin, isMustFillIn = isSupplement, inputEditLimitType = 9),
        )
        // The fuel type row is added on its own, ahead of the rows that depend on its value.
        mEditHelper.addContent(
            DesignSpinnerBean("燃料类型", "fuelType", response.fuelType, response.fuelTypeText, isMustFillIn = isSupplement),
        )
        // The fuel-type code decides which engine fields appear. "4" gets engine number and motor
        // power but no displacement. "3" gets engine number, displacement and motor power. Any
        // other value, null included, gets engine number and displacement only.
        when (response.fuelType) {
            "4" -> {
                mEditHelper.addContent(
                    DesignTitleEditBean("发动机号", "engineNo", response.engineNo, isMustFillIn = isSupplement),
                )
                mEditHelper.addContent(
                    DesignTitleEditBean("电机功率", "motorPower", response.motorPower, isMustFillIn = isSupplement, inputEditLimitType = 6),
                )
            }
            "3" -> {
                mEditHelper.addContent(
                    DesignTitleEditBean("发动机号", "engineNo", response.engineNo, isMustFillIn = isSupplement),
                )
                mEditHelper.addContent(
                    DesignTitleEditBean("排量", "dismp", response.dismp, isMustFillIn = isSupplement),
                )
                mEditHelper.addContent(
                    DesignTitleEditBean("电机功率", "motorPower", response.motorPower, isMustFillIn = isSupplement, inputEditLimitType = 6),
                )
            }
            else -> {
                mEditHelper.addContent(
                    DesignTitleEditBean("发动机号", "engineNo", response.engineNo, isMustFillIn = isSupplement),
                )
                mEditHelper.addContent(
                    DesignTitleEditBean("排量", "dismp", response.dismp, isMustFillIn = isSupplement),
                )
            }
        }
        mEditHelper.addContent(
            DesignSpinnerBean("能源类型", "energyType", response.energyType, response.energyTypeText, isMustFillIn = isSupplement),
            DesignSpinnerBean("初登日期", "firstTime", response.firstTime, response.firstTime, isMustFillIn = isSupplement),
            DesignSpinnerBean("是否有过户记录", "transferName", response.transferName, response.transferNameText, isMustFillIn = isSupplement),
            DesignSpinnerBean("是否落户过租赁公司", "haveLease", response.haveLease, response.haveLeaseText, isMustFillIn = isSupplement),
            DesignTitleBean("行驶证信息", "tender_driving_license_info", 0f, bgColor = R.color.color_00FFFFFF),
            DesignSpinnerBean("车辆所有人", "carOwner", response.carOwner, response.carOwnerText, isMustFillIn = isSupplement),
            DesignSpinnerBean("使用性质", "natureCar", response.natureCar, response.natureCarText, isMustFillIn = isSupplement)
        )

        // 这些使用性质需要填写强制报废日期和公里数
        if (response.natureCar == "1" || response.natureCar == "3" || response.natureCar == "4"
            || response.natureCar == "5" || response.natureCar == "6" || response.natureCar == "7"
            || response.natureCar == "8" || response.natureCar == "9" || response.natureCar == "10"
            || response.natureCar == "11"
        ) {
            // The scrap date and mileage appear only for use-nature codes "1" and "3" through
            // "11". "2", null or any other code leaves both keys out. Both stay optional even when
            // isSupplement is true.
            mEditHelper.addContent(
                DesignSpinnerBean("强制报废日期", "scrapDate", response.scrapDate, response.scrapDate, isMustFillIn = false),
            )
            mEditHelper.addContent(
                DesignTitleEditBean("强制报废公里数", "scrapMileage", response.scrapMileage, isCentered = true, isMustFillIn = false, inputEditLimitType = 6)
            )
        }
        mEditHelper.addContent(
            DesignSpinnerBean("交强险截止日期", "jqDate", response.jqDate, response.jqDate, isMustFillIn = isSupplement),
            DesignSpinnerBean("年检截止日期", "njDate", response.njDate, response.njDate, isMustFillIn = isSupplement),
            DesignTitleBean("手续情况", "tender_procedure_info", 0f, bgColor = R.color.color_00FFFFFF),
            DesignSpinnerBean("手续是否齐全", "procedures", response.procedures, response.proceduresTwoText, isMustFillIn = isSupplement),
            DesignSpinnerBean("是否有违章", "peccancy", response.peccancy, response.peccancyText, isMustFillIn = isSupplement),
            DesignSpinnerBean("车辆状态", "carLoan", response.carLoan, response.isMortgageText, isMustFillIn = isSupplement),
            DesignSpinnerBean("档案库名", "carStorageId", response.carStorageId, response.carStorageName, isMustFillIn = false),
            DesignTitleTextBean(notModifyTitleSpan("档案编号"), "carCode", notModifyContentSpan(response.carCode)),
            DesignTitleTextBean(notModifyTitleSpan("档案状态"), "carCodeStatus", notModifyContentSpan(response.carCodeStatusText)),
            DesignTitleBean("车辆状况", "tender_car_info", 0f, bgColor = R.color.color_00FFFFFF),
            DesignSpinnerBean("车牌", "carNoNum", response.carNoNum, response.carLicenseNumText, isMustFillIn = isSupplement),
            DesignSpinnerBean("钥匙", "carKeyNum", response.carKeyNum, response.carKeyNumText, isMustFillIn = isSupplement),
            DesignSpinnerBean("备胎", "spareTire", response.spareTire, response.spareTireText, isMustFillIn = isSupplement),
            DesignSpinnerBean("电瓶", "carBattery", response.carBattery, response.carBatteryText, isMustFillIn = isSupplement)
        )
        // The damage rows follow the same fuel-type split. "4" gets charging line and battery
        // level only. "3" gets all four rows. Any other value, null included, gets engine and
        // gearbox only.
        when (response.fuelType) {
            "4" -> {
                mEditHelper.addContent(
                    DesignSpinnerBean("充电线", "chargingLine", response.chargingLine, response.chargingLineText, isMustFillIn = isSupplement),
                )
                mEditHelper.addContent(
                    DesignSpinnerBean("电池损坏程度", "carBatteryLevel", response.carBatteryLevel, response.carBatteryLevelText, isMustFillIn = isSupplement)
                )
            }
            "3" -> {
                mEditHelper.addContent(
                    DesignSpinnerBean("充电线", "chargingLine", response.chargingLine, response.chargingLineText, isMustFillIn = isSupplement),
                )
                mEditHelper.addContent(
                    DesignSpinnerBean("发动机损坏程度", "engine", response.engine, response.engineText, isMustFillIn = isSupplement),
                )
                mEditHelper.addContent(
                    DesignSpinnerBean("变速箱损坏程度", "gearbox", response.gearbox, response.gearBoxText, isMustFillIn = isSupplement),
                )
                mEditHelper.addContent(
                    DesignSpinnerBean("电池损坏程度", "carBatteryLevel", response.carBatteryLevel, response.carBatteryLevelText, isMustFillIn = isSupplement)
                )
            }
            else -> {
                mEditHelper.addContent(
                    DesignSpinnerBean("发动机损坏程度", "engine", response.engine, response.engineText, isMustFillIn = isSupplement),
                )
                mEditHelper.addContent(
                    DesignSpinnerBean("变速箱损坏程度", "gearbox", response.gearbox, response.gearBoxText, isMustFillIn = isSupplement)
                )
            }
        }
        mEditHelper.addContent(
            DesignSpinnerBean("车架号损坏程度", "carSteel", response.carSteel, response.carSteelNumDamageText, isMustFillIn = isSupplement),
        )
        if (response.fuelType != "4") {
            mEditHelper.addContent(
                DesignSpinnerBean("发动机号损坏程度", "engineCard", response.engineCard, response.engineNumText, isMustFillIn = isSupplement),
            )
        }
        if (response.fuelType == "4" || response.fuelType == "3") {
            mEditHelper.addContent(
                DesignSpinnerBean("电机号损坏程度", "motorNumberDmage", response.motorNumberDmage, response.motorNumberDamageText, isMustFillIn = isSupplement),
            )
        }
        mEditHelper.addContent(
            DesignSpinnerBean("历史事故", "historAccidents", response.historAccidents, response.historyAccidentText, isMustFillIn = isSupplement),
        )
        // The description row appears only when historAccidents is "1". Any other answer, null
        // included, leaves historAccidentsDesc out.
        if (response.historAccidents == "1") {
            mEditHelper.addContent(
                DesignSpinnerVerticalBean("历史事故描述", "historAccidentsDesc", response.historAccidentsDesc, response.historAccidentsDesc, isMustFillIn = isSupplement),
            )
        }
        mEditHelper.addContent(
            DesignTitleEditVerticalBean("车况其他备注", "otherAccidents", response.otherAccidents, isMustFillIn = false, isCentered = true),
        )
        mEditHelper.addContent(
            DesignTitleEditBean("车辆停放地", "place", response.place),
        )
        mEditHelper.addContent(
            DesignTitleEditBean("详细地址", "fullAddress", response.fullAddress, hints = "请输入车辆停放地详细地址"),
        )
        // The label comes from getWXTitle for the business type, so it can differ between car
        // types. The key is always "wxsx".
        mEditHelper.addContent(
            DesignSpinnerBean(getWXTitle(response.carType), "wxsx", response.wxsx, response.wxsx, isMustFillIn = isSupplement),
        )
        mEditHelper.addContent(
            DesignSpinnerBean("拖车要求", "trailerRequr", response.trailerRequr, response.trailerRequrText, isMustFillIn = isSupplement),
        )
        mEditHelper.addContent(
            DesignSpinnerBean("提车相关费用", "trailerCost", response.trailerCost, response.trailerCostText, isMustFillIn = isSupplement),
        )
        mEditHelper.addContent(
            DesignTitleEditVerticalBean("提车备注", "trailerRemark", response.trailerRemark, isMustFillIn = false, isCentered = true),
        )
        // The remark is parsed from HTML into spans and shown read-only, so markup in it shows as
        // formatting, not as raw tags.
        mEditHelper.addContent(
            DesignTitleTextVerticalBean(notModifyTitleSpan("车辆摘要(注意事项)"), "remark", notModifyContentSpan(response.remark.getHtmlToSpanned())),
        )
        mEditHelper.addContent(
            DesignTitleEditBean("实际费用", "assistfee", response.assistfee, isCentered = true, inputEditLimitType = 4),
        )
        mEditHelper.addContent(
            DesignTitleEditBean("保险管理费", "comMangerMoney", response.comMangerMoney, inputEditLimitType = 4),
        )
        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("会员过户押金"), "wxMoney", notModifyContentSpan(response.wxMoney)),
        )
        mEditHelper.addContent(
            DesignTitleEditBean("车主过户押金", "transferMon", response.transferMon, inputEditLimitType = 3),
        )
        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("保全人"), "memberName", notModifyContentSpan(response.memberName)),
        )
        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("原始保留价"), "originalPrice", notModifyContentSpan(response.originalPrice)),
        )
        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("修正价"), "xzPrice", notModifyContentSpan(response.xzPrice)),
        )
        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("修正价支付对象"), "payObj", notModifyContentSpan(LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.REVISED_RATE_TEXT, response.payObj))),
        )
        mEditHelper.addContent(
            DesignTitleEditBean("特殊情况备注", "userRemark", response.userRemark, hints = "有修正价的备注：原价*元，因*降价*元，现价*元， 按原价/现价反馈"),
        )

        // A null preId is passed on as an empty string. The images are requested after every field
        // above and before the collection row below.
        getTenderImages(response.preId ?: "", 101)

        // This row starts with an empty value. It is the last row this method adds.
        mEditHelper.addContent(DesignSpinnerBean("车主(受托人)收款信息", "ownerCollection", "", "@100000@", 10f))
    }

}
