package com.melleria.interior.mvvm.receipts.tender.impl

import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.ReceiptsTenderDetailResponse
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerVerticalBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditVerticalBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextVerticalBean
import com.melleria.interior.mvvm.common.bean.getAuditRemarkTitleSpan
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil

/**
 * Builds the audit form rows of an accident tender receipt and adds them to the edit helper.
 */
class AccidentTenderContentV3Helper : AccidentTenderContentParentHelper() {
    /**
     * Rows are appended to mEditHelper in call order, and that order is the order of the form. The
     * conditional rows are chosen once from the response passed in here, by modelNo, fuelType,
     * natureCar, historAccidents, isTenderReviewPost and enquiryType.
     */
    override fun combinationReceiptAudit(response: ReceiptsTenderDetailResponse) {
        // isLotTypeCar drives isRequired on most rows, so a non-car lot makes those rows optional.
        // Rows that pass isRequired = false stay optional either way, and rows that omit it keep
        // the bean's default.
        val isEnable = response.isLotTypeCar
        // A null bidDocType is shown in the spinner as id "1".
        val bidDocType = response.bidDocType
        /**
         * 基本信息
         */
        mEditHelper.addContent(
            DesignTitleBean(
                title = "基本信息",
                anchor = "tender_basic_info",
                boundaryPixel = 0f,
                backgroundColor = R.color.color_00FFFFFF
            ),
            DesignTitleTextBean(
                title = notModifyTitleSpan("业务类型"),
                viewModelKey = "carType",
                content = notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                        response.carType
                    )
                ),
            ),
            DesignSpinnerBean(
                title = "拍品",
                viewModelKey = "bidDocType",
                id = bidDocType ?: "1",
                content = response.lotTypeText,
            ),
            DesignSpinnerBean(
                title = "车辆处置方式",
                viewModelKey = "handWay",
                id = response.handWay,
                content = response.disposalModeText,
            ),
            DesignTitleTextBean(
                title = notModifyTitleSpan("询价编号"),
                viewModelKey = "enquiryNo",
                content = notModifyContentSpan(response.enquiryNo),
            ),
            DesignTitleTextBean(
                title = notModifyTitleSpan("车牌号"),
                viewModelKey = "carNo",
                content = notModifyContentSpan(response.carNo),
            ),
            DesignTitleTextBean(
                title = notModifyTitleSpan("保险公司"),
                viewModelKey = "comName",
                content = notModifyContentSpan(response.comName),
            ),


            DesignSpinnerBean(
                title = "故障类型",
                viewModelKey = "modelNo",
                isRequired = isEnable,
                id = response.modelNo,
                content = response.modelNo,
            )
        )
        // Exact string match on modelNo, so the flood level row appears only for this value. Null
        // or any other fault type leaves it out. modelNo is used as both the spinner id and its
        // text.
        if (response.modelNo == "水淹") {
            // The flood level text comes from floodLevelText, while the id keeps the raw
            // floodLevel.
            mEditHelper.addContent(
                DesignSpinnerBean(
                    title = "水淹级别",
                    viewModelKey = "floodLevel",
                    isRequired = isEnable,
                    id = response.floodLevel,
                    content = response.floodLevelText,
                ),
            )
        }

        // The owning-organisation row is read-only. It stays in the basic info block, just before
        // the registration certificate header.
        mEditHelper.addContent(
            //所属机构
            DesignTitleTextBean(
                title = notModifyTitleSpan("车辆所属机构"),
                viewModelKey = "carName",
                content = notModifyContentSpan(response.carName),
            ),

            //登记证信息
            DesignTitleBean(
                title = "登记证信息",
                anchor = "tender_registration_certificate_info",
                boundaryPixel = 0f,
                backgroundColor = R.color.color_00FFFFFF
            ),
            //车辆品牌
            DesignSpinnerBean(
                title = "车辆品牌",
                viewModelKey = "brandName",
                isRequired = isEnable,
                id = response.brandId,
                content = response.brandName,
            ),
            //车系
            DesignSpinnerBean(
                title = "车系",
                viewModelKey = "seriesName",
                isRequired = isEnable,
                id = response.seriesId,
                content = response.seriesName,
            ),
            DesignTitleEditBean(
                title = "车辆型号",
                viewModelKey = "brandNo",
                content = response.brandNo,
                isRequired = isEnable,
            ),
            //车架号vin
            DesignTitleEditBean(
                title = "车架号",
                viewModelKey = "vin",
                content = response.vin,
                isRequired = isEnable,
                inputType = 9,
            ),
        )
        //燃料类型
        mEditHelper.addContent(
            DesignSpinnerBean(
                title = "燃料类型",
                viewModelKey = "fuelType",
                id = response.fuelType,
                content = response.fuelTypeText,
                isRequired = isEnable,
            )
        )
        // Engine rows split three ways on fuelType. "4" gives engine number plus motor power and
        // no displacement. "3" gives engine number, displacement and motor power. Any other value,
        // null included, gives engine number and displacement only, so an unknown fuel type falls
        // back to the combustion layout.
        val fuelType: String? = response.fuelType
        if (fuelType == "4") { //电动车
            // This branch has no displacement row. A saved dismp value is therefore not shown for
            // fuelType "4".
            mEditHelper.addContent(

                //发动机号
                DesignTitleEditBean(
                    title = "发动机号",
                    viewModelKey = "engineNo",
                    content = response.engineNo,
                    isRequired = isEnable,
                ),
                //电机功率
                DesignTitleEditBean(
                    title = "电机功率",
                    viewModelKey = "motorPower",
                    content = response.motorPower,
                    inputType = 6,
                    isRequired = isEnable,
                ),
            )
        } else if (fuelType == "3") { //混合动力
            // This branch is the only one with all three engine fields.
            mEditHelper.addContent(
                //发动机号
                DesignTitleEditBean(
                    title = "发动机号",
                    viewModelKey = "engineNo",
                    content = response.engineNo,
                    isRequired = isEnable,
                ),
                //排量
                DesignTitleEditBean(
                    title = "排量",
                    viewModelKey = "dismp",
                    content = response.dismp,
                    isRequired = isEnable,
                ),
                //电机功率
                DesignTitleEditBean(
                    title = "电机功率",
                    viewModelKey = "motorPower",
                    content = response.motorPower,
                    inputType = 6,
                    isRequired = isEnable,
                ),
            )
        } else {
            // Null and unrecognised fuel types land here as well.
            mEditHelper.addContent(
                //发动机号
                DesignTitleEditBean(
                    title = "发动机号",
                    viewModelKey = "engineNo",
                    content = response.engineNo,
                    isRequired = isEnable,
                ),
                //排量
                DesignTitleEditBean(
                    title = "排量",
                    viewModelKey = "dismp",
                    content = response.dismp,
                    isRequired = isEnable,
                ),
            )
        }
        // The first registration date is passed as both id and content, so the spinner shows the
        // raw stored value.
        mEditHelper.addContent(
            //能源类型
            DesignSpinnerBean(
                title = "能源类型",
                viewModelKey = "energyType",
                id = response.energyType,
                content = response.energyTypeText,
                isRequired = isEnable,
            ),
            //初登日期
            DesignSpinnerBean(
                title = "初登日期",
                viewModelKey = "firstTime",
                isRequired = isEnable,
                id = response.firstTime,
                content = response.firstTime,
            ),
            //是否有过户记录
            DesignSpinnerBean(
                title = "是否有过户记录",
                viewModelKey = "transferName",
                id = response.transferName,
                content = response.transferNameText,
                isRequired = isEnable,
            ),
            //是否落户过租赁公司
            DesignSpinnerBean(
                title = "是否落户过租赁公司",
                viewModelKey = "haveLease",
                id = response.haveLease,
                content = response.haveLeaseText,
                isRequired = isEnable,
            ),
        )
        /**
         * 行驶证信息
         */
        mEditHelper.addContent(
            DesignTitleBean(
                title = "行驶证信息",
                anchor = "tender_driving_license_info",
                boundaryPixel = 0f,
                backgroundColor = R.color.color_00FFFFFF
            ),
            //车辆所有人
            DesignSpinnerBean(
                title = "车辆所有人",
                viewModelKey = "carOwner",
                isRequired = isEnable,
                id = response.carOwner,
                content = response.carOwnerText,
            ),
            //使用性质
            DesignSpinnerBean(
                title = "使用性质",
                viewModelKey = "natureCar",
                isRequired = isEnable,
                id = response.natureCar,
                content = response.natureCarText,
            ),
        )
        // The scrap date and scrap mileage rows appear only for natureCar "1" and "3" through "11"
        // as exact strings. "2", null and any other value skip them. Both rows stay optional
        // whatever isEnable is.
        if (response.natureCar == "1" ||
            response.natureCar == "3" ||
            response.natureCar == "4" ||
            response.natureCar == "5" ||
            response.natureCar == "6" ||
            response.natureCar == "7" ||
            response.natureCar == "8" ||
            response.natureCar == "9" ||
            response.natureCar == "10" ||
            response.natureCar == "11"
        ) {
            // Both scrap rows pass isRequired = false explicitly instead of isEnable.
            mEditHelper.addContent(
                //强制报废日期
                DesignSpinnerBean(
                    title = "强制报废日期",
                    viewModelKey = "scrapDate",
                    isRequired = false,
                    id = response.scrapDate,
                    content = response.scrapDate,
                ),
                //强制报废公里数
                DesignTitleEditBean(
                    title = "强制报废公里数",
                    viewModelKey = "scrapMileage",
                    content = response.scrapMileage,
                    isRequired = false,
                    isAutoLayout = true,
                    inputType = 6,
                ),
            )
        }
        // The compulsory insurance and annual inspection dates likewise use the raw date string as
        // both id and content.
        mEditHelper.addContent(
            //交强险截止日期
            DesignSpinnerBean(
                title = "交强险截止日期",
                viewModelKey = "jqDate",
                isRequired = isEnable,
                id = response.jqDate,
                content = response.jqDate,
            ),
            //年检截止日期
            DesignSpinnerBean(
                title = "年检截止日期",
                viewModelKey = "njDate",
                isRequired = isEnable,
                id = response.njDate,
                content = response.njDate,
            ),
        )
        /**
         * 手续情况
         */
        mEditHelper.addContent(
            DesignTitleBean(
                title = "手续情况",
                anchor = "tender_procedure_info",
                boundaryPixel = 0f,
                backgroundColor = R.color.color_00FFFFFF
            ),
            //手续是否齐全
            DesignSpinnerBean(
                title = "手续是否齐全",
                viewModelKey = "procedures",
                id = response.procedures,
                isRequired = isEnable,
                content = response.proceduresTwoText,
            ),
            DesignSpinnerBean(
                title = "是否有违章",
                viewModelKey = "peccancy",
                isRequired = isEnable,
                id = response.peccancy,
                content = response.peccancyText,
            ),
            DesignSpinnerBean(
                title = "车辆状态",
                viewModelKey = "carLoan",
                isRequired = isEnable,
                id = response.carLoan,
                content = response.isMortgageText,
            ),
            //档案库名
            DesignSpinnerBean(
                title = "档案库名",
                viewModelKey = "carStorageId",
                isRequired = false,
                id = response.carStorageId,
                content = response.carStorageName,
            ),
            DesignTitleTextBean(
                title = notModifyTitleSpan("档案编号"),
                viewModelKey = "carCode",
                content = notModifyContentSpan(response.carCode),
            ),
            DesignTitleTextBean(
                title = notModifyTitleSpan("档案状态"),
                viewModelKey = "carCodeStatus",
                content = notModifyContentSpan(response.carCodeStatusText),
            ),


            /**
             * 车辆状况
             */
            DesignTitleBean(
                title = "车辆状况",
                anchor = "tender_car_info",
                boundaryPixel = 0f,
                backgroundColor = R.color.color_00FFFFFF
            ),
            DesignSpinnerBean(
                title = "车牌",
                viewModelKey = "carNoNum",
                isRequired = isEnable,
                id = response.carNoNum,
                content = response.carLicenseNumText,
            ),
            //钥匙
            DesignSpinnerBean(
                title = "钥匙",
                viewModelKey = "carKeyNum",
                isRequired = isEnable,
                id = response.carKeyNum,
                content = response.carKeyNumText,
            ),
            //备胎
            DesignSpinnerBean(
                title = "备胎",
                viewModelKey = "spareTire",
                isRequired = isEnable,
                id = response.spareTire,
                content = response.spareTireText,
            ),
            //电瓶
            DesignSpinnerBean(
                title = "电瓶",
                viewModelKey = "carBattery",
                isRequired = isEnable,
                id = response.carBattery,
                content = response.carBatteryText,
            ),

        )
        // Rows from here on are interleaved by fuelType to fix their order. "3" and "4" add
        // charging line, battery damage and motor number damage rows. Anything other than "4" adds
        // engine, gearbox and engine number rows. Merging these checks into one branch would
        // regroup the rows and change the displayed order.
        if (response.fuelType == "4" || response.fuelType == "3") {
            //充电线
            mEditHelper.addContent(
                DesignSpinnerBean(
                    title = "充电线",
                    viewModelKey = "chargingLine",
                    isRequired = isEnable,
                    id = response.chargingLine,
                    content = response.chargingLineText,
                ),
            )
        }
        // Null and every value except "4" reach this branch, so the hybrid "3" shows both the
        // engine rows and the battery rows above and below.
        if (response.fuelType != "4") {
            mEditHelper.addContent(
                //发动机损坏程度
                DesignSpinnerBean(
                    title = "发动机损坏程度",
                    viewModelKey = "engine",
                    isRequired = isEnable,
                    id = response.engine,
                    content = response.engineText,
                ),
                //变速箱损坏程度
                DesignSpinnerBean(
                    title = "变速箱损坏程度",
                    viewModelKey = "gearbox",
                    isRequired = isEnable,
                    id = response.gearbox,
                    content = response.gearBoxText,
                ),
            )
        }
        // The battery damage row follows the engine and gearbox rows for hybrids, keeping
        // mechanical rows ahead of electrical ones.
        if (response.fuelType == "4" || response.fuelType == "3") {
            //电池损坏程度
            mEditHelper.addContent(
                DesignSpinnerBean(
                    title = "电池损坏程度",
                    viewModelKey = "carBatteryLevel",
                    isRequired = isEnable,
                    id = response.carBatteryLevel,
                    content = response.carBatteryLevelText,
                ),
            )
        }

        // The frame number damage row is shown for every fuel type.
        mEditHelper.addContent(
            //车架号损坏程度
            DesignSpinnerBean(
                title = "车架号损坏程度",
                viewModelKey = "carSteel",
                isRequired = isEnable,
                id = response.carSteel,
                content = response.carSteelNumDamageText,
            ),
        )

        // The engine number damage row is left out only for "4". Null and other values keep it.
        if (response.fuelType != "4") {
            mEditHelper.addContent(
                //发动机号损坏程度
                DesignSpinnerBean(
                    title = "发动机号损坏程度",
                    viewModelKey = "engineCard",
                    isRequired = isEnable,
                    id = response.engineCard,
                    content = response.engineNumText,
                ),
            )
        }
        // The motor number damage row comes last in the damage group, after the engine number row
        // for hybrids.
        if (response.fuelType == "4" || response.fuelType == "3") {
            //电机号损坏程度
            mEditHelper.addContent(
                DesignSpinnerBean(
                    title = "电机号损坏程度",
                    viewModelKey = "motorNumberDmage",
                    isRequired = isEnable,
                    id = response.motorNumberDmage,
                    content = response.motorNumberDamageText,
                ),
            )
        }
        // The history accident spinner is always present. Only its description row below depends
        // on the selected value.
        mEditHelper.addContent(
            //历史事故
            DesignSpinnerBean(
                title = "历史事故",
                viewModelKey = "historAccidents",
                isRequired = isEnable,
                id = response.historAccidents,
                content = response.historyAccidentText,
            ), )
        // Kotlin's String?.equals treats a null historAccidents as false, so the description row
        // appears only for exactly "1". Without braces, this if governs just the next addContent
        // call. Any row added below it must not go inside the condition by accident.
        if(response.historAccidents.equals("1"))
        // The description uses a vertical spinner whose id and content are both
        // historAccidentsDesc.
        mEditHelper.addContent(
                //历史事故描述
                DesignSpinnerVerticalBean(
                    title = "历史事故描述",
                    viewModelKey = "historAccidentsDesc",
                    isRequired = isEnable,
                    id = response.historAccidentsDesc,
                    content = response.historAccidentsDesc,
                ),
            )
        // The wxsx row's title comes from getWXTitle(carType), so its label varies with carType.
        // Its id and content both hold wxsx. Place and full address are added without isRequired,
        // so they keep the bean's default.
        mEditHelper.addContent(
            //车况其他备注
            DesignTitleEditVerticalBean(
                title = "车况其他备注",
                viewModelKey = "otherAccidents",
                isRequired = false,
                isAutoLayout = true,
                content = response.otherAccidents,
            ),
            // 车辆停放地
            DesignTitleEditBean(
                title = "车辆停放地",
                viewModelKey = "place",
                content = response.place,
            ),
            // 详细地址
            DesignTitleEditBean(
                title = "详细地址",
                viewModelKey = "fullAddress",
                hint = "请输入车辆停放地详细地址",
                content = response.fullAddress,
            ),
            DesignSpinnerBean(
                title = getWXTitle(response.carType),
                viewModelKey = "wxsx",
                isRequired = isEnable,
                id = response.wxsx,
                content = response.wxsx,
            ),
            //拖车要求
            DesignSpinnerBean(
                title = "拖车要求",
                viewModelKey = "trailerRequr",
                isRequired = isEnable,
                id = response.trailerRequr,
                content = response.trailerRequrText,
            ),
            //提车相关费用
            DesignSpinnerBean(
                title = "提车相关费用",
                viewModelKey = "trailerCost",
                isRequired = isEnable,
                id = response.trailerCost,
                content = response.trailerCostText,
            ),
            //提车备注
            DesignTitleEditVerticalBean(
                title = "提车备注",
                viewModelKey = "trailerRemark",
                isRequired = false,
                isAutoLayout = true,
                content = response.trailerRemark,
            ),
            //车辆摘要
            DesignTitleTextVerticalBean(
                title = notModifyTitleSpan("车辆摘要(注意事项)"),
                viewModelKey = "remark",
                content = notModifyContentSpan(getHtmlToSpanned(response.remark)),
            ),
            //实际费用
            DesignTitleEditBean(
                title = "实际费用",
                isAutoLayout = true,
                viewModelKey = "assistfee",
                inputType = 4,
                content = response.assistfee,
            ),
//                 保险管理费
            DesignTitleEditBean(
                title = "保险管理费",
                viewModelKey = "comMangerMoney",
                inputType = 4,
                content = response.comMangerMoney,
            ),
//                 会员过户押金
            DesignTitleTextBean(
                title = notModifyTitleSpan("会员过户押金"),
                viewModelKey = "wxMoney",
                content = notModifyContentSpan(response.wxMoney),
            ),
//                车主过户押金
            DesignTitleEditBean(
                title = "车主过户押金",
                viewModelKey = "transferMon",
                inputType = 3,
                content = response.transferMon,
            ),
            DesignTitleTextBean(
                title = notModifyTitleSpan("保全人"),
                viewModelKey = "memberName",
                content = notModifyContentSpan(response.memberName),
            ),
        )
        // When isTenderReviewPost is true, the form gets an auction-type spinner and then price
        // rows chosen by enquiryType. Otherwise no auction-type row is added and only
        // getAgencyDirectorItems is appended.
        if (response.isTenderReviewPost) {
            // The auction-type row uses a 10f boundary, unlike the header rows, which use 0f.
            mEditHelper.addContent(
                DesignSpinnerBean(
                    title = "竞拍类型",
                    viewModelKey = "enquiryType",
                    id = response.enquiryType,
                    content = response.enquiryTypeText,
                    boundaryPixel = 10f,
                ),
            )
            // Only the exact string "3" selects the one-price items. Null and every other
            // enquiryType fall through to getNormalItems.
            if (response.enquiryType == "3") {    //一口价
                // One-price rows replace the normal price rows and are never added alongside them.
                mEditHelper.addContent(
                    getOnePriceItems(response) //一口价价格
                )
            } else {
                // All enquiryType values other than "3" use these items, including a null
                // enquiryType.
                mEditHelper.addContent(
                    getNormalItems(response) //价格项
                )
            }
        } else {
            // The agency-director price rows take the place of both the auction-type row and the
            // price rows of the review branch.
            mEditHelper.addContent(
                getAgencyDirectorItems(response)
            )
        }

        mEditHelper.addContent(
            //特殊情况备注
            DesignTitleEditBean(
                title = "特殊情况备注",
                viewModelKey = "userRemark",
                content = response.userRemark,
                hint = "有修正价的备注：原价*元，因*降价*元，现价*元， 按原价/现价反馈",
            )
        )
        // This call sits between the special-remark row and the owner-collection row. Moving it
        // moves anything it contributes relative to those rows. A null preId is passed on as an
        // empty string.
        getTenderImages(response.preId.orEmpty(), 101)
        // The owner-collection row takes a fixed empty id and a fixed literal content instead of
        // response fields. The audit opinion always starts empty, so no earlier opinion is
        // prefilled from the response.
        mEditHelper.addContent(
            //车主(受托人)收款信息
            DesignSpinnerBean(
                title = "车主(受托人)收款信息",
                viewModelKey = "ownerCollection",
                id = "",
                content = "@100000@",
                boundaryPixel = 10f,
            ),
            //审核意见
            DesignTitleEditMultiLineBean(
                title = getAuditRemarkTitleSpan(),
                viewModelKey = "auditIdea",
                content = "",
            )
        )
    }
}
