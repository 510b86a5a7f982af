package com.melleria.interior.mvvm.receipts.tender.impl

import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.interior.mode.bean.response.ReceiptsTenderDetailResponse
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextVerticalBean
import com.melleria.interior.mvvm.common.bean.getAuditRemarkTitleSpan
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil

class AccidentTenderContentV2Helper : AccidentTenderContentParentHelper() {

    // Builds the vehicle, accident and fee rows of the tender audit form.
    override fun combinationReceiptAudit(response: ReceiptsTenderDetailResponse) {

        // carType is run through LocalDataAbnormalUtil.dataAbnormal with RECEIPTS_CAR_TYPE_TEXT
        // before display, rather than being shown as the raw value.
        mEditHelper.addContent(
            DesignTitleTextBean(
                title = "业务类型".notModifyTitleSpan(),
                field = "carType",
                showContent = LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                    response.carType
                ).notModifyContentSpan()
            )
        )

        mEditHelper.addContent(
            DesignTitleTextBean(
                title = "询价编号".notModifyTitleSpan(),
                field = "enquiryNo",
                showContent = response.enquiryNo.notModifyContentSpan()
            )
        )

        mEditHelper.addContent(
            DesignTitleTextBean(
                title = "保险公司".notModifyTitleSpan(),
                field = "comName",
                showContent = response.comName.notModifyContentSpan()
            )
        )

        // modelNo is passed as both the shown and the verify value, so no text mapping is applied.
        // The date spinners below do the same with their raw dates.
        mEditHelper.addContent(
            DesignSpinnerBean(
                "故障类型", "modelNo", response.modelNo, response.modelNo
            )
        )

        // The floodLevel spinner is added only when modelNo equals "水淹" exactly. Any other text,
        // null, or a value with extra spaces leaves the row out.
        if (response.modelNo == "水淹") {
            mEditHelper.addContent(
                DesignSpinnerBean(
                    "水淹级别", "floodLevel", response.floodLevel, response.floodLevelText
                )
            )
        }

        // marginTop = 10f opens a new visual group. The same spacing begins the brand, trailer,
        // fee, storage and enquiryType groups.
        mEditHelper.addContent(
            DesignTitleTextBean(
                title = "车牌号".notModifyTitleSpan(),
                field = "carNo",
                showContent = response.carNo.notModifyContentSpan(),
                marginTop = 10f
            )
        )

        mEditHelper.addContent(
            DesignSpinnerBean(
                "燃料类型", "fuelType", response.fuelType, response.fuelTypeText
            )
        )

        mEditHelper.addContent(
            DesignSpinnerBean(
                "车辆处置方式", "handWay", response.handWay, response.disposalModeText
            )
        )


        // The spinner shows brandName but carries brandId as its verify value, so the stored value
        // is the id even though the field key is "brandName". seriesName below follows the same
        // split.
        mEditHelper.addContent(
            DesignSpinnerBean(
                "车辆品牌",
                "brandName",
                response.brandId,
                response.brandName,
                marginTop = 10f
            )
        )

        mEditHelper.addContent(
            DesignSpinnerBean(
                "车系",
                "seriesName",
                response.seriesId,
                response.seriesName

            )
        )

        mEditHelper.addContent(
            DesignTitleEditBean(
                title = "车辆型号",
                field = "brandNo",
                defaultContent = response.brandNo
            )
        )

        // Any fuelType other than "4" or "3", including null, falls to the else branch and gets
        // only dismp. "3" is the one value that gets both dismp and motorPower.
        when (response.fuelType) {
            "4" ->
                mEditHelper.addContent(
                    DesignTitleEditBean(
                        title = "电机功率",
                        field = "motorPower",
                        defaultContent = response.motorPower,
                        maxLength = 6
                    )
                )
            "3" -> {
                mEditHelper.addContent(
                    DesignTitleEditBean(
                        title = "排量",
                        field = "dismp",
                        defaultContent = response.dismp
                    )
                )
                mEditHelper.addContent(
                    DesignTitleEditBean(
                        title = "电机功率",
                        field = "motorPower",
                        defaultContent = response.motorPower,
                        maxLength = 6
                    )
                )
            }
            else ->
                mEditHelper.addContent(
                    DesignTitleEditBean(
                        title = "排量",
                        field = "dismp",
                        defaultContent = response.dismp
                    )
                )
        }

        // vin input is capped at 9 characters.
        mEditHelper.addContent(
            DesignTitleEditBean(
                title = "车架号",
                field = "vin",
                defaultContent = response.vin,
                maxLength = 9

            )
        )

        // engineNo is left out only for fuelType "4". The same test guards the engine and gearbox
        // rows and engineCard further down, so all of them must change together.
        if (response.fuelType != "4")
            mEditHelper.addContent(
                DesignTitleEditBean(
                    title = "发动机号",
                    field = "engineNo",
                    defaultContent = response.engineNo
                )
            )
        mEditHelper.addContent(
            DesignSpinnerBean("初次登记日期", "firstTime", response.firstTime, response.firstTime)
        )

        mEditHelper.addContent(
            DesignSpinnerBean("年检截止日期", "njDate", response.njDate, response.njDate)
        )

        mEditHelper.addContent(
            DesignSpinnerBean("交强险截止日期", "jqDate", response.jqDate, response.jqDate)
        )

        mEditHelper.addContent(
            DesignSpinnerBean(
                "车辆性质", "natureCar", response.natureCar, response.natureCarText
            )
        )

        // Only natureCar values "1" and "3" through "10" add the scrap rows. "2", null and
        // anything outside that set skip them. Both rows are optional, so they never block
        // submission when blank.
        if (response.natureCar == "1" || response.natureCar == "3" || response.natureCar == "4" || response.natureCar == "5" || response.natureCar == "6" || response.natureCar == "7" ||
            response.natureCar == "8" || response.natureCar == "9" || response.natureCar == "10") {
            mEditHelper.addContent(
                DesignSpinnerBean(
                    "强制报废日期", "scrapDate", response.scrapDate, response.scrapDate,
                    isNotEmpty = false
                )
            )

            mEditHelper.addContent(
                DesignTitleEditBean(
                    title = "强制报废公里数",
                    field = "scrapMileage",
                    defaultContent = response.scrapMileage,
                    isNotEmpty = false,
                    maxLength = 6

                )
            )
        }

        mEditHelper.addContent(
            DesignSpinnerBean(
                "车辆所有人", "carOwner", response.carOwner, response.carOwnerText
            )
        )

        mEditHelper.addContent(
            DesignSpinnerBean(
                "车辆状态", "carLoan", response.carLoan, response.isMortgageText
            )
        )


        mEditHelper.addContent(
            DesignSpinnerBean(
                "是否有过户记录", "transferName", response.transferName, response.transferNameText
            )
        )

        mEditHelper.addContent(
            DesignSpinnerBean(
                "是否落户过租赁公司", "haveLease", response.haveLease, response.haveLeaseText
            )
        )

        mEditHelper.addContent(
            DesignSpinnerBean(
                "是否手续齐全", "procedures", response.procedures, response.proceduresTwoText
            )
        )

        mEditHelper.addContent(
            DesignSpinnerBean(
                "是否有违章", "peccancy", response.peccancy, response.peccancyText
            )
        )

        mEditHelper.addContent(
            DesignSpinnerBean(
                "车牌", "carNoNum", response.carNoNum, response.carLicenseNumText
            )
        )

        mEditHelper.addContent(
            DesignSpinnerBean(
                "钥匙", "carKeyNum", response.carKeyNum, response.carKeyNumText
            )
        )

        mEditHelper.addContent(
            DesignSpinnerBean(
                "备胎", "spareTire", response.spareTire, response.spareTireText
            )
        )

        mEditHelper.addContent(
            DesignSpinnerBean(
                "电瓶", "carBattery", response.carBattery, response.carBatteryText
            )
        )

        // chargingLine appears only for fuelType "3" or "4". It must stay in step with the
        // battery-level and motor-number rows, which use the same test.
        if (response.fuelType == "4" || response.fuelType == "3") {
            mEditHelper.addContent(
                DesignSpinnerBean(
                    "充电线", "chargingLine", response.chargingLine, response.chargingLineText
                )
            )
        }

        mEditHelper.addContent(
            DesignSpinnerBean(
                "车辆是否拆解", "isDismount", response.isDismount(), response.isDismountText()
            )
        )

        // dismountRemark is shown only when isDismount() returns "0"; any other return value hides
        // it.
        if (response.isDismount() == "0")
            mEditHelper.addContent(
                DesignTitleEditBean(
                    title = "拆解状况描述",
                    field = "dismountRemark",
                    defaultContent = response.dismountRemark,
                    isMultiLine = true
                )
            )

        if (response.fuelType != "4") {
            mEditHelper.addContent(
                DesignSpinnerBean(
                    "发动机损坏程度", "engine", response.engine, response.engineText
                )
            )

            mEditHelper.addContent(
                DesignSpinnerBean(
                    "变速箱损坏程度", "gearbox", response.gearbox, response.gearBoxText
                )
            )

        }

        if (response.fuelType == "4" || response.fuelType == "3") {
            mEditHelper.addContent(
                DesignSpinnerBean(
                    "电池损坏程度", "carBatteryLevel", response.carBatteryLevel, response.carBatteryLevelText
                )
            )
        }

        mEditHelper.addContent(
            DesignSpinnerBean(
                "历史事故", "historAccidents", response.historAccidents, response.historyAccidentText
            )
        )

        // historAccidentsDesc is shown only when historAccidents is "1"; any other value,
        // including null, hides it.
        if (response.historAccidents == "1")
            mEditHelper.addContent(
                DesignTitleEditBean(
                    title = "历史事故描述",
                    field = "historAccidentsDesc",
                    defaultContent = response.historAccidentsDesc,
                    isMultiLine = true
                )
            )

        if (response.fuelType != "4") {
            mEditHelper.addContent(
                DesignSpinnerBean(
                    "发动机号损伤", "engineCard", response.engineCard, response.engineNumText
                )
            )
        }

        mEditHelper.addContent(
            DesignSpinnerBean(
                "车架号损伤", "carSteel", response.carSteel, response.carSteelNumDamageText
            )
        )

        if (response.fuelType == "4" || response.fuelType == "3") {
            mEditHelper.addContent(
                DesignSpinnerBean(
                    "电机号损伤", "motorNumberDmage", response.motorNumberDmage, response.motorNumberDamageText
                )
            )
        }

        // Optional multi-line field; an empty value does not block submission. trailerRemark below
        // is set up the same way.
        mEditHelper.addContent(
            DesignTitleEditBean(
                title = "车况其他备注",
                field = "otherAccidents",
                defaultContent = response.otherAccidents,
                isNotEmpty = false,
                isMultiLine = true
            )
        )

        mEditHelper.addContent(
            DesignSpinnerBean(
                "拖车要求", "trailerRequr", response.trailerRequr, response.trailerRequrText,
                marginTop = 10f
            )
        )


        mEditHelper.addContent(
            DesignSpinnerBean(
                "提车相关费用", "trailerCost", response.trailerCost, response.trailerCostText
            )
        )

        mEditHelper.addContent(
            DesignTitleEditBean(
                title = "提车备注",
                field = "trailerRemark",
                defaultContent = response.trailerRemark,
                isNotEmpty = false,
                isMultiLine = true
            )
        )

        // Capped at 3 characters, so "999" fits and "1000" cannot be typed. The same cap applies
        // to assistfee and transferMon.
        mEditHelper.addContent(
            DesignTitleEditBean(
                title = "保险管理费",
                field = "comMangerMoney",
                marginTop = 10f,
                defaultContent = response.comMangerMoney,
                maxLength = 3
            )
        )

        mEditHelper.addContent(
            DesignTitleEditBean(
                title = "实际费用",
                field = "assistfee",
                defaultContent = response.assistfee,
                maxLength = 3
            )
        )

        // wxMoney is display-only and built with the not-modify spans, even though it sits between
        // editable fee fields.
        mEditHelper.addContent(
            DesignTitleTextBean(
                title = "会员过户押金".notModifyTitleSpan(),
                field = "wxMoney",
                showContent = response.wxMoney.notModifyContentSpan()
            )
        )

        mEditHelper.addContent(
            DesignTitleEditBean(
                title = "车主过户押金",
                field = "transferMon",
                defaultContent = response.transferMon,
                maxLength = 3
            )
        )

        mEditHelper.addContent(
            DesignTitleTextBean(
                title = "车辆入库机构".notModifyTitleSpan(),
                field = "carName",
                showContent = response.carName.notModifyContentSpan(),
                marginTop = 10f
            )
        )

        mEditHelper.addContent(
            DesignTitleEditBean(
                title = "车辆停放地",
                field = "place",
                defaultContent = response.place
            )
        )

        mEditHelper.addContent(
            DesignTitleEditBean(
                title = "详细地址",
                field = "fullAddress",
                defaultContent = response.fullAddress,
                hint = "请输入车辆停放地详细地址"
            )
        )

        // The title comes from getWXTitle(response.carType), so it varies with the business type.
        // wxsx serves as both the shown and the verify value.
        mEditHelper.addContent(
            DesignSpinnerBean(
                field = "wxsx",
                title = getWXTitle(response.carType),
                showContent = response.wxsx,
                verifyContent = response.wxsx,
            )
        )

        mEditHelper.addContent(
            DesignTitleTextBean(
                title = "保全人".notModifyTitleSpan(),
                field = "memberName",
                showContent = response.memberName.notModifyContentSpan()
            )
        )

        // The price section depends on isTenderReviewPost(). In that case enquiryType "3" picks
        // the one-price items and every other value, null included, picks the normal items.
        // Otherwise the agency-director items are used and no enquiryType row is added.
        if (response.isTenderReviewPost()) {
            mEditHelper.addContent(
                DesignSpinnerBean(
                    title = "竞拍类型",
                    field = "enquiryType",
                    response.enquiryType,
                    response.enquiryTypeText,
                    marginTop = 10f
                )
            )

            if (response.enquiryType == "3")
                mEditHelper.addContent(getOnePriceItems(response = response))
            else
                mEditHelper.addContent(getNormalItems(response = response))
        } else
            mEditHelper.addContent(getAgencyDirectorItems(response = response))

        mEditHelper.addContent(
            DesignTitleEditBean(
                title = "特殊情况备注",
                field = "userRemark",
                defaultContent = response.userRemark,
                hint = "有修正价的备注：原价*元，因*降价*元，现价*元， 按原价/现价反馈",
            )
        )

        // remark is converted from HTML to a Spanned first, then given the not-modify content
        // span.
        mEditHelper.addContent(
            DesignTitleTextVerticalBean(
                title = "车辆摘要(注意事项)".notModifyTitleSpan(),
                field = "remark",
                showContent = response.remark.getHtmlToSpanned().notModifyContentSpan()
            )
        )

        // A null preId is replaced with "" before the image rows are requested. The call sits
        // between the remark row and the ownerCollection row, so moving it moves where the images
        // fall in the sequence handed to mEditHelper.
        getTenderImages(preId = response.preId?:"", showType = 101)

        // This spinner gets no value from the response. showContent is always empty and
        // verifyContent is always the fixed literal, so the row starts blank for every receipt.
        mEditHelper.addContent(
            DesignSpinnerBean(
                field = "ownerCollection",
                title = "车主(受托人)收款信息",
                verifyContent = "@100000@",
                showContent = "",
                marginTop = 10f
            )
        )

        // auditIdea always starts empty and is never pre-filled from the response.
        mEditHelper.addContent(
            DesignTitleEditMultiLineBean(
                title = getAuditRemarkTitleSpan(),
                field = "auditIdea",
                defaultContent = ""
            )
        )
    }
}
