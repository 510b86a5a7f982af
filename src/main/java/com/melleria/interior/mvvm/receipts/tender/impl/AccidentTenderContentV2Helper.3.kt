package com.melleria.interior.mvvm.receipts.tender.impl

import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.interior.mode.bean.response.ReceiptsTenderDetailResponse
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextVerticalBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil

/**
 * The parent class supplies mEditHelper, getWXTitle and getTenderImages. This class only decides
 * which rows are added and in what order.
 */
class AccidentTenderContentV2Helper : AccidentTenderContentParentHelper() {

    /**
     * Rows are added in a fixed top-to-bottom order. Some are included only on exact string
     * matches of modelNo, fuelType, natureCar, isDismount and historAccidents. Each string key is
     * the row's field name, and no key is added twice in one call.
     */
    override fun combinationEditContent(response: ReceiptsTenderDetailResponse) {
        //车辆委托摘要-编辑部分
        //业务类型
        mEditHelper.apply {
            // Inside apply, every addContent call goes to mEditHelper. Moving a call changes where
            // its row sits among the others.
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("业务类型"),
                    "carType",
                    notModifyContentSpan(
                        LocalDataAbnormalUtil.dataAbnormal(
                            ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                            response.carType
                        )
                    )
                )
            )
            //询价编号
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("询价编号"),
                    "enquiryNo",
                    notModifyContentSpan(response.enquiryNo)
                )
            )
            //保险公司
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("保险公司"),
                    "comName",
                    notModifyContentSpan(response.comName)
                )
            )
            //故障类型
            addContent(
                DesignSpinnerBean(
                    "故障类型",
                    "modelNo",
                    response.modelNo,
                    response.modelNo
                )
            )
            // The flood level row is added only when modelNo matches the literal "水淹" exactly. For
            // any other fault type, or a null one, the "floodLevel" key is never added, even if
            // response.floodLevel has a value.
            if (response.modelNo == "水淹") {
                //水淹级别，水淹才显示
                addContent(
                    DesignSpinnerBean(
                        "水淹级别",
                        "floodLevel",
                        response.floodLevel,
                        response.floodLevelText
                    )
                )
            }
            //车牌号
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("车牌号"),
                    "carNo",
                    notModifyContentSpan(response.carNo),
                    10f
                )
            )
            //燃料种类--fuelType
            addContent(
                DesignSpinnerBean(
                    "燃料类型",
                    "fuelType",
                    response.fuelType,
                    response.fuelTypeText
                )
            )
            //车辆处置方式
            addContent(
                DesignSpinnerBean(
                    "车辆处置方式",
                    "handWay",
                    response.handWay,
                    response.disposalModeText
                )
            )
            //车辆品牌
            addContent(
                DesignSpinnerBean(
                    "车辆品牌",
                    "brandName",
                    response.brandId,
                    response.brandName,
                    10f
                )
            )
            //车系名称
            addContent(
                DesignSpinnerBean(
                    "车系",
                    "seriesName",
                    response.seriesId,
                    response.seriesName
                )
            )
            //车辆型号
            addContent(
                DesignTitleEditBean(
                    "车辆型号",
                    "brandNo",
                    response.brandNo
                )
            )
            //排量dismp--fuelType为3是混合动力需要填写排量，4纯电动不需要填写，1、2需要填写
            val fuelType = response.fuelType
            // fuelType is compared as an exact string, so a null or unrecognised code such as "04"
            // falls to the final else and gets only the displacement row. Code "4" gets only motor
            // power, "3" gets both, and "1", "2" or anything else gets displacement only.
            if (fuelType == "4") {
                // Code "4" has no displacement row, so no "dismp" key is added for it.
                addContent(
                    DesignTitleEditBean(
                        "电机功率",
                        "motorPower",
                        response.motorPower,
                        inputType = 6
                    )
                )
            } else if (fuelType == "3") {
                // For code "3" the displacement row comes before the motor power row. The branches
                // are exclusive, so "dismp" and "motorPower" are each added at most once.
                addContent(
                    DesignTitleEditBean(
                        "排量",
                        "dismp",
                        response.dismp
                    )
                )
                // This is the same motor power row as in the "4" branch, with the same key and
                // inputType 6. Keep the two in step.
                addContent(
                    DesignTitleEditBean(
                        "电机功率",
                        "motorPower",
                        response.motorPower,
                        inputType = 6
                    )
                )
            } else {
                // This also catches a null fuelType, because the == tests above are null-safe in
                // Kotlin and both return false.
                addContent(
                    DesignTitleEditBean(
                        "排量",
                        "dismp",
                        response.dismp
                    )
                )
            }
            //车架号--vin
            addContent(
                DesignTitleEditBean(
                    "车架号",
                    "vin",
                    response.vin,
                    inputType = 9
                )
            )
            //发动机号--engineNo--电动汽车不需要填写
            if (response.fuelType != "4") {
                // The test is != "4", so a null or unknown fuelType still shows the engine number
                // row. Only code "4" hides it.
                addContent(
                    DesignTitleEditBean(
                        "发动机号",
                        "engineNo",
                        response.engineNo,
                    )
                )
            }
            //初次登记日期--firstTime
            addContent(
                DesignSpinnerBean(
                    "初次登记日期",
                    "firstTime",
                    response.firstTime,
                    response.firstTime
                )
            )
            //年检截止日期
            addContent(
                DesignSpinnerBean(
                    "年检截止日期",
                    "njDate",
                    response.njDate,
                    response.njDate
                )
            )
            //交强险截止日期
            addContent(
                DesignSpinnerBean(
                    "交强险截止日期",
                    "jqDate",
                    response.jqDate,
                    response.jqDate
                )
            )
            //车辆性质---natureCar
            addContent(
                DesignSpinnerBean(
                    "车辆性质",
                    "natureCar",
                    response.natureCar,
                    response.natureCarText
                )
            )
            //强制报废日期,强制报废公里数(仅特定车辆性质时才显示)
            if (response.natureCar == "1"
                || response.natureCar == "3"
                || response.natureCar == "4"
                || response.natureCar == "5"
                || response.natureCar == "6"
                || response.natureCar == "7"
                || response.natureCar == "8"
                || response.natureCar == "9"
                || response.natureCar == "10"
            ) {
                //强制报废日期-scrapDate
                addContent(
                    DesignSpinnerBean(
                        "强制报废日期", "scrapDate",
                        response.scrapDate, response.scrapDate,
                        wrapEnabled = false
                    )
                )
                //强制报废公里数-scrapMileage
                addContent(
                    DesignTitleEditBean(
                        "强制报废公里数", "scrapMileage",
                        response.scrapMileage,
                        wrapEnabled = false,
                        inputType = 6
                    )
                )
            }
            //车辆所有人--carOwner
            addContent(
                DesignSpinnerBean(
                    "车辆所有人",
                    "carOwner",
                    response.carOwner,
                    response.carOwnerText
                )
            )
            //车辆是否有贷款--carLoan
            addContent(
                DesignSpinnerBean(
                    "车辆状态",
                    "carLoan",
                    response.carLoan,
                    response.isMortgageText
                )
            )
            //是否有过户记录--transferName
            addContent(
                DesignSpinnerBean(
                    "是否有过户记录",
                    "transferName",
                    response.transferName,
                    response.transferNameText
                )
            )
            //是否落户过租赁公司--haveLease
            addContent(
                DesignSpinnerBean(
                    "是否落户过租赁公司",
                    "haveLease",
                    response.haveLease,
                    response.haveLeaseText
                )
            )
            //是否手续齐全--procedures
            addContent(
                DesignSpinnerBean(
                    "是否手续齐全",
                    "procedures",
                    response.procedures,
                    response.proceduresTwoText
                )
            )
            //是否有违章
            addContent(
                DesignSpinnerBean(
                    "是否有违章",
                    "peccancy",
                    response.peccancy,
                    response.peccancyText
                )
            )
            //车牌---carNoNum
            addContent(
                DesignSpinnerBean(
                    "车牌", "carNoNum",
                    response.carNoNum,
                    response.carLicenseNumText
                )
            )
            //钥匙---carKeyNum
            addContent(
                DesignSpinnerBean(
                    "钥匙", "carKeyNum",
                    response.carKeyNum,
                    response.carKeyNumText
                )
            )
            //备胎----spareTire
            addContent(
                DesignSpinnerBean(
                    "备胎", "spareTire",
                    response.spareTire,
                    response.spareTireText
                )
            )
            //电瓶---carBattery
            addContent(
                DesignSpinnerBean(
                    "电瓶", "carBattery",
                    response.carBattery,
                    response.carBatteryText
                )
            )
            //充电线--fuelType是纯电动汽车、混合动力，有充电线
            if (response.fuelType == "4" || response.fuelType =="3") {
                // The charging line, battery damage and motor number damage rows all use the same
                // "4" or "3" test. If a code is added, all three checks and the branches above
                // need to change together.
                addContent(
                    DesignSpinnerBean(
                        "充电线",
                        "chargingLine",
                        response.chargingLine,
                        response.chargingLineText
                    )
                )
            }
            //车辆是否拆解
            addContent(
                DesignSpinnerBean(
                    "车辆是否拆解",
                    "isDismount",
                    response.isDismount,
                    response.isDismountText
                )
            )
            //拆解状况描述--isDismount=0，拆解
            if (response.isDismount == "0") {
                // The description row appears only when isDismount is exactly "0". Any other
                // value, null included, leaves out the "dismountRemark" key.
                addContent(
                    DesignTitleEditBean(
                        "拆解状况描述",
                        "dismountRemark",
                        response.dismountRemark,
                        isMultipleLine = true
                    )
                )
            }
            //发动机损坏程度--engine--电动汽车没有发动机
            if (response.fuelType != "4") {
                // The engine and gearbox damage rows share one != "4" guard, so they always appear
                // or disappear together. Their order stays fixed: engine first, then gearbox.
                addContent(
                    DesignSpinnerBean(
                        "发动机损坏程度",
                        "engine",
                        response.engine,
                        response.engineText
                    )
                )
                //变速箱损坏程度---gearbox--电动汽车没有变速箱
                addContent(
                    DesignSpinnerBean(
                        "变速箱损坏程度",
                        "gearbox",
                        response.gearbox,
                        response.gearBoxText
                    )
                )
            }

            //电池损坏程度-carBatteryLevel--仅纯电动/混合动力有
            if (response.fuelType == "4" || response.fuelType == "3") {
                // This guard is the opposite of the engine guard just above. Code "4" or "3" gets
                // battery damage, and every other value, null included, gets engine and gearbox
                // damage. Code "3" gets the battery row plus the engine and gearbox rows.
                addContent(
                    DesignSpinnerBean(
                        "电池损坏程度", "carBatteryLevel",
                        response.carBatteryLevel,
                        response.carBatteryLevelText
                    )
                )
            }

            //历史事故--historAccidents
            addContent(
                DesignSpinnerBean(
                    "历史事故", "historAccidents",
                    response.historAccidents,
                    response.historyAccidentText
                )
            )
            //历史事故描述--historAccidentsDesc
            if (response.historAccidents == "1") {
                // The history description appears only when historAccidents is exactly "1". With
                // no match the key is left out, and any text in historAccidentsDesc is not shown.
                addContent(
                    DesignTitleEditBean(
                        "历史事故描述",
                        "historAccidentsDesc",
                        response.historAccidentsDesc,
                        isMultipleLine = true
                    )
                )
            }
            //发动机号损伤--engineCard--=电动汽车不需要填写
            if (response.fuelType != "4") {
                addContent(
                    DesignSpinnerBean(
                        "发动机号损伤",
                        "engineCard",
                        response.engineCard,
                        response.engineNumText
                    )
                )
            }
            //车架号损伤--carSteel
            addContent(
                DesignSpinnerBean(
                    "车架号损伤",
                    "carSteel",
                    response.carSteel,
                    response.carSteelNumDamageText
                )
            )

            //电机号损伤--motorNumberDmage--仅纯电/混合
            if (response.fuelType == "4" || response.fuelType == "3") {
                // The motor number damage row sits after the frame number damage row. For codes
                // other than "4" the engine number damage row comes before it, so the damage rows
                // stay in engine, frame, motor order.
                addContent(
                    DesignSpinnerBean(
                        "电机号损伤", "motorNumberDmage",
                        response.motorNumberDmage,
                        response.motorNumberDamageText
                    )
                )
            }
            //车况其他备注
            addContent(
                DesignTitleEditBean(
                    "车况其他备注",
                    "otherAccidents",
                    response.otherAccidents,
                    wrapEnabled = false,
                    isMultipleLine = true
                )
            )
            //提车要求，提车相关费用--trailerRequr
            addContent(
                DesignSpinnerBean(
                    "拖车要求",
                    "trailerRequr",
                    response.trailerRequr,
                    response.trailerRequrText,
                    10f
                )
            )
            // This row and the trailer remark after it belong to the trailer group started by
            // trailerRequr. Only that first row sets the 10f spacing, so the group reads as one
            // block.
            addContent(
                DesignSpinnerBean(
                    "提车相关费用",
                    "trailerCost",
                    response.trailerCost,
                    response.trailerCostText
                )
            )
            // wrapEnabled = false and isMultipleLine = true go together here, the same pair used
            // on the other free-text remark rows.
            addContent(
                DesignTitleEditBean(
                    "提车备注",
                    "trailerRemark",
                    response.trailerRemark,
                    wrapEnabled = false,
                    isMultipleLine = true
                )
            )
            //保险管理费
            addContent(
                DesignTitleEditBean(
                    "保险管理费",
                    "comMangerMoney",
                    response.comMangerMoney,
                    padding = 10f,
                    inputType = 3
                )
            )
            //实际费用
            addContent(
                DesignTitleEditBean(
                    "实际费用",
                    "assistfee",
                    response.assistfee,
                    inputType = 3
                )
            )
            //会员过户押金
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("会员过户押金"),
                    "wxMoney",
                    notModifyContentSpan(response.wxMoney)
                )
            )
            //车主过户押金
            addContent(
                DesignTitleEditBean(
                    "车主过户押金",
                    "transferMon",
                    response.transferMon,
                    inputType = 3
                )
            )
            //车辆入库机构---carName
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("车辆入库机构"),
                    "carName",
                    notModifyContentSpan(response.carName),
                    10f
                )
            )
            //车辆停放地---place
            addContent(
                DesignTitleEditBean(
                    "车辆停放地",
                    "place",
                    response.place
                )
            )
            //车辆停放地详细地址
            addContent(
                DesignTitleEditBean(
                    "详细地址",
                    "fullAddress",
                    response.fullAddress,
                    "请输入车辆停放地详细地址"
                )
            )
            //外修资损--wxsx
            addContent(
                DesignSpinnerBean(
                    getWXTitle(response.carType),
                    "wxsx",
                    response.wxsx,
                    response.wxsx
                )
            )
            //保全人---memberName
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("保全人"),
                    "memberName",
                    notModifyContentSpan(response.memberName)
                )
            )
            //原始保留价---originalPrice
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("原始保留价"),
                    "originalPrice",
                    notModifyContentSpan(response.originalPrice)
                )
            )
            //修正价---xzPrice
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("修正价"),
                    "xzPrice",
                    notModifyContentSpan(response.xzPrice)
                )
            )
            //修正价支付对象---
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("修正价支付对象"),
                    "payObj",
                    notModifyContentSpan(
                        LocalDataAbnormalUtil.dataAbnormal(
                            ReceiptsManagerUtil.REVISED_RATE_TEXT,
                            response.payObj
                        )
                    )
                )
            )
            //特殊情况备注-userRemark
            val pattern = "有修正价的备注："
            // The fourth argument goes in the same position as the prompt text for the detailed
            // address row. Here it is the fixed pattern plus a template whose "*" marks are filled
            // in by hand. "$pattern" gives the same string as pattern itself.
            addContent(
                DesignTitleEditBean(
                    "特殊情况备注",
                    "userRemark",
                    response.userRemark,
                    "$pattern" +
                            "原价*元，因*降价*元，现价*元， " +
                            "按原价/现价反馈"
                )
            )
            //车辆摘要(注意事项)
            addContent(
                DesignTitleTextVerticalBean(
                    notModifyTitleSpan("车辆摘要(注意事项)"),
                    "remark",
                    notModifyContentSpan(getHtmlToSpanned(response.remark))
                )
            )
            //车辆图片
            getTenderImages(response.preId.orEmpty(), 101)
            //车主(受托人)收款信息
            addContent(
                DesignSpinnerBean(
                    "车主(受托人)收款信息",
                    "ownerCollection",
                    "",
                    "@100000@",
                    padding = 10f
                )
            )
        }
    }

}
