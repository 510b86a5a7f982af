/*
 * Builds and maintains the row list for the accident-vehicle tender screens, all of it held in the
 * shared `mEditHelper.contentList`. Four builders each append the rows for one screen mode from a
 * `ReceiptsTenderDetailResponse`: an editable form, a read-only check view, an audit detail view
 * and an editable audit form. `respondViewClick` opens a dialog for a tapped spinner row, and its
 * callback writes the choice back, adding or removing the dependent rows. A fuel type change
 * removes nine fuel-dependent rows and inserts them again next to neighbouring rows found by key.
 * `updateRemark` scans every row and rewrites the read-only `remark` row. Row keys and their
 * relative order are the contract between all of these steps.
 */
package com.melleria.interior.mvvm.receipts.tender.impl

import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.basics.ktx.show
import com.melleria.interior.mode.bean.response.ReceiptsTenderDetailResponse
import com.melleria.interior.mvvm.common.bean.CommonSingleSelectBean
import com.melleria.interior.mvvm.common.bean.CommonVehicleBrandBean
import com.melleria.interior.mvvm.common.bean.CommonVehicleSeriesBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextVerticalBean
import com.melleria.interior.mvvm.common.bean.getAuditRemarkTitleSpan
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonDateDialog
import com.melleria.interior.mvvm.common.dialog.CommonDateTimeDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.common.dialog.CommonVehicleBrandDialog
import com.melleria.interior.mvvm.common.dialog.CommonVehicleSeriesDialog
import com.melleria.interior.mvvm.common.impl.DesignReceiptsHelper
import com.melleria.interior.util.CarUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil
import com.zx.zxutils.util.ZXTimeUtil

// Opens the selection or date dialog matching the clicked tender field.
@Suppress("HasPlatformType")
class AccidentTenderContentV2Helper(editHelper: DesignReceiptsHelper) :
    AccidentTenderContentParentHelper(editHelper) {



    /**
     * Click entry point for one row of the shared list. The row at `position` decides which dialog
     * opens. Each dialog callback is a closure that keeps `position` and hands the result to one
     * of the private `respondViewClickLambdaN` functions below. Some branches also pass
     * `response`, because their callback must rebuild dependent rows from the server values. Some
     * pass `item`, because their callback reads or changes the row directly. Rows of any other
     * bean type fall through and nothing happens.
     */
    override fun respondViewClick(
        activity: FragmentActivity,
        response: ReceiptsTenderDetailResponse,
        position: Int
    ) {
        // `position` must be a valid index into `contentList`. It is not range-checked here, so an
        // out-of-range index throws before any dialog opens.
        val item = mEditHelper.contentList[position]
        // Only spinner rows open dialogs. Plain edit rows are handled in the `else` branch below,
        // and every other bean type is ignored.
        if (item is DesignSpinnerBean) {
            // These strings must equal the keys the combination methods give their rows. A spinner
            // whose key has no branch, such as `wxsx` or `ownerCollection`, opens nothing from
            // here.
            when (item.key) {
                "jqDate" -> {
                    // The date callback gets the picked date as a string.
                    // `respondViewClickLambda10` stores it as both value and text.
                    CommonDateDialog.getInstance("交强险截止日期").apply {
                        mCallBack = { respondViewClickLambda10(this@AccidentTenderContentV2Helper, position, it) }
                    }.show(activity.supportFragmentManager, "tenderJqDateDialog")
                }
                "njDate" -> {
                    // Same date dialog, called with three extra arguments that the other date rows
                    // leave at their defaults.
                    CommonDateDialog.getInstance("年检截止日期", "", "", false).apply {
                        mCallBack = { respondViewClickLambda9(this@AccidentTenderContentV2Helper, position, it) }
                    }.show(activity.supportFragmentManager, "tenderNjDateDialog")
                }
                "firstTime" -> {
                    // The registration date cannot be later than now
                    val maxDate = ZXTimeUtil.getCurrentTime()
                    // The current time is passed as the third argument so the picker cannot go
                    // past today. The callback stores the chosen string unchanged as both value
                    // and text.
                    CommonDateTimeDialog.getInstance("初次登记日期", "", maxDate).apply {
                        mCallBack = { respondViewClickLambda8(this@AccidentTenderContentV2Helper, position, it) }
                    }.show(activity.supportFragmentManager, "tenderPrimaryDateDialog")
                }
                "carOwner" -> {
                    // `carOwner` feeds the generated summary, so its callback also calls
                    // `updateRemark`.
                    CommonSingleSelectDialog.newInstance("车辆所属人", CarUtil.TENDER_CAR_OWNER_TEXT).apply {
                        mSelectBack = { respondViewClickLambda7(this@AccidentTenderContentV2Helper, position, it) }
                    }.show(activity.supportFragmentManager, "tenderCarOwnerDialog")
                }
                "scrapDate" -> {
                    // `scrapDate` is optional on the forms and feeds the summary line about the
                    // scrap deadline.
                    CommonDateDialog.getInstance("强制报废日期").apply {
                        mCallBack = { respondViewClickLambda6(this@AccidentTenderContentV2Helper, position, it) }
                    }.show(activity.supportFragmentManager, "scrapDateDialog")
                }
                "natureCar" -> {
                    CommonSingleSelectDialog.newInstance("车辆性质", CarUtil.TENDER_NATURE_CAR_TEXT).apply {
                        // `response` is passed so the callback can insert the `scrapDate` and
                        // `scrapMileage` rows again with the server values when the new choice
                        // needs them.
                        mSelectBack = { respondViewClickLambda5(this@AccidentTenderContentV2Helper, position, response, it) }
                    }.show(activity.supportFragmentManager, "tendernatureCarDialog")
                }
                "fuelType" -> {
                    CommonSingleSelectDialog.newInstance("燃料类型", CarUtil.TENDER_FUEL_TYPE_TEXT).apply {
                        // `response` is passed because a fuel change inserts the fuel-dependent
                        // rows again from the server values. Anything typed into those rows before
                        // the change is not carried over.
                        mSelectBack = { respondViewClickLambda4(this@AccidentTenderContentV2Helper, position, response, it) }
                    }.show(activity.supportFragmentManager, "fuelTypeDialog")
                }
                "floodLevel" -> {
                    CommonSingleSelectDialog.newInstance("水淹级别", CarUtil.TENDER_FLOOD_LEVEL_TEXT).apply {
                        // The flood level row exists only while `modelNo` is "水淹".
                        // `respondViewClickLambda2` adds or removes it.
                        mSelectBack = { respondViewClickLambda3(this@AccidentTenderContentV2Helper, position, it) }
                    }.show(activity.supportFragmentManager, "floodLevelDialog")
                }
                "modelNo" -> {
                    CommonSingleSelectDialog.newInstance("故障类型", CarUtil.TENDER_MODEINO_TEXT).apply {
                        // `modelNo` is the only selection that stores the option name as both
                        // value and text, so its value is the display string. The flood check in
                        // the builders compares against that same name.
                        mSelectBack = { respondViewClickLambda2(this@AccidentTenderContentV2Helper, position, response, it) }
                    }.show(activity.supportFragmentManager, "tenderLoseKindDialog")
                }
                "handWay" -> {
                    CommonSingleSelectDialog.newInstance("请选择车辆处置方式", CarUtil.DISPOSAL_MODE_TEXT).apply {
                        // Disposal way affects two other things. Its callback rewrites the `wxsx`
                        // row, and `updateRemark` reads this row's value when it handles
                        // `carOwner`.
                        mSelectBack = { respondViewClickLambda31(this@AccidentTenderContentV2Helper, position, it) }
                    }.show(activity.supportFragmentManager, "handWayDialog")
                }
                "peccancy" -> {
                    CommonSingleSelectDialog.newInstance("是否有违章", CarUtil.TENDER_PECCANCY_TEXT).apply {
                        mSelectBack = { respondViewClickLambda19(this@AccidentTenderContentV2Helper, position, it) }
                    }.show(activity.supportFragmentManager, "tenderPeccancyDialog")
                }
                "engineCard" -> {
                    CommonSingleSelectDialog.newInstance("发动机号损伤", CarUtil.TENDER_ENGINE_NUM_DAMAGE_TEXT).apply {
                        mSelectBack = { respondViewClickLambda17(this@AccidentTenderContentV2Helper, position, it) }
                    }.show(activity.supportFragmentManager, "engineCardDialog")
                }
                "carLoan" -> {
                    CommonSingleSelectDialog.newInstance("车辆状态", CarUtil.TENDER_IS_MORTGAGE_TEXT).apply {
                        mSelectBack = { respondViewClickLambda11(this@AccidentTenderContentV2Helper, position, it) }
                    }.show(activity.supportFragmentManager, "isMortgageDialog")
                }
                "carKeyNum" -> {
                    CommonSingleSelectDialog.newInstance("钥匙", CarUtil.TENDER_CAR_KEY_NUM_TEXT).apply {
                        mSelectBack = { respondViewClickLambda21(this@AccidentTenderContentV2Helper, position, it) }
                    }.show(activity.supportFragmentManager, "carKeyNumDialog")
                }
                "carNoNum" -> {
                    CommonSingleSelectDialog.newInstance("车牌", CarUtil.TENDER_CAR_LICENSE_NUM_TEXT).apply {
                        mSelectBack = { respondViewClickLambda20(this@AccidentTenderContentV2Helper, position, it) }
                    }.show(activity.supportFragmentManager, "carNoNumDialog")
                }
                "carBattery" -> {
                    CommonSingleSelectDialog.newInstance("电瓶", CarUtil.TENDER_CAR_BATTERY_TEXT).apply {
                        mSelectBack = { respondViewClickLambda23(this@AccidentTenderContentV2Helper, position, it) }
                    }.show(activity.supportFragmentManager, "carBatteryDialog")
                }
                "spareTire" -> {
                    CommonSingleSelectDialog.newInstance("备胎", CarUtil.TENDER_SPARE_TIRE_TEXT).apply {
                        mSelectBack = { respondViewClickLambda22(this@AccidentTenderContentV2Helper, position, it) }
                    }.show(activity.supportFragmentManager, "spareTireDialog")
                }
                "carBatteryLevel" -> {
                    CommonSingleSelectDialog.newInstance(
                        "电池损坏程度",
                        CarUtil.TENDER_CAR_BATTERY_LEVEL_TEXT
                    ).apply {
                        mSelectBack = { respondViewClickLambda27(this@AccidentTenderContentV2Helper, position, it) }
                    }.show(activity.supportFragmentManager, "carBatteryLevelDialog")
                }
                "motorNumberDmage" -> {
                    CommonSingleSelectDialog.newInstance("电机号损伤", CarUtil.TENDER_MOTOR_NUM_DAMAGE_TEXT).apply {
                        mSelectBack = { respondViewClickLambda18(this@AccidentTenderContentV2Helper, position, it) }
                    }.show(activity.supportFragmentManager, "motorNumberDmageDialog")
                }
                "carSteel" -> {
                    CommonSingleSelectDialog.newInstance("车架号损伤", CarUtil.TENDER_CAR_STEEL_NUM_DAMAGE_TEXT).apply {
                        mSelectBack = { respondViewClickLambda16(this@AccidentTenderContentV2Helper, position, it) }
                    }.show(activity.supportFragmentManager, "tendercarSteelDialog")
                }
                "engine" -> {
                    CommonSingleSelectDialog.newInstance("发动机损坏程度", CarUtil.TENDER_ENGINE_TWO_TEXT).apply {
                        mSelectBack = { respondViewClickLambda25(this@AccidentTenderContentV2Helper, position, it) }
                    }.show(activity.supportFragmentManager, "tenderEngineDialog")
                }
                "gearbox" -> {
                    CommonSingleSelectDialog.newInstance("变速箱损坏程度", CarUtil.TENDER_GEAR_BOX_TWO_TEXT).apply {
                        mSelectBack = { respondViewClickLambda26(this@AccidentTenderContentV2Helper, position, it) }
                    }.show(activity.supportFragmentManager, "tenderGearBoxDialog")
                }
                "procedures" -> {
                    CommonSingleSelectDialog.newInstance("是否手续齐全", CarUtil.TENDER_PROCEDURES_TWO_TEXT).apply {
                        mSelectBack = { respondViewClickLambda12(this@AccidentTenderContentV2Helper, position, it) }
                    }.show(activity.supportFragmentManager, "tenderProceduresDialog")
                }
                "isDismount" -> {
                    CommonSingleSelectDialog.newInstance("是否拆检", CarUtil.TENDER_DISMOUNT_TEXT).apply {
                        // `isDismount` controls the `dismountRemark` row. That row is also the
                        // preferred anchor when `addEngineWithGearBoxAfterFuelType` inserts rows.
                        mSelectBack = { respondViewClickLambda15(this@AccidentTenderContentV2Helper, position, response, it) }
                    }.show(activity.supportFragmentManager, "tenderOverhaulDialog")
                }
                "trailerRequr" -> {
                    CommonSingleSelectDialog.newInstance("拖车要求", CarUtil.TENDER_TRAILER_REQUR_TEXT).apply {
                        mSelectBack = { respondViewClickLambda29(this@AccidentTenderContentV2Helper, position, it) }
                    }.show(activity.supportFragmentManager, "trailerRequrDialog")
                }
                "trailerCost" -> {
                    CommonSingleSelectDialog.newInstance("提车相关费用", CarUtil.TENDER_TRAILER_COST_TEXT).apply {
                        mSelectBack = { respondViewClickLambda30(this@AccidentTenderContentV2Helper, position, it) }
                    }.show(activity.supportFragmentManager, "trailerCostDialog")
                }
                "carStusta" -> {
                    CommonSingleSelectDialog.newInstance("车辆进度", CarUtil.TENDER_CAR_STATUS_TEXT).apply {
                        mSelectBack = { respondViewClickLambda34(this@AccidentTenderContentV2Helper, position, it) }
                    }.show(activity.supportFragmentManager, "carStatusDialog")
                }
                "enquiryType" -> {
                    CommonSingleSelectDialog.newInstance("竞拍类型", CarUtil.TENDER_ENQUIRY_TYPE).apply {
                        // The row itself is passed so the callback can compare the new id with the
                        // stored one before changing anything. It rebuilds the price rows only on
                        // a real change.
                        mSelectBack = { respondViewClickLambda33(item, this@AccidentTenderContentV2Helper, position, response, it) }
                    }.show(activity.supportFragmentManager, "enquiryTypeDialog")
                }
                "brandName" -> {
                    CommonVehicleBrandDialog.newInstance().apply {
                        // The brand dialog returns a list. `respondViewClickLambda0` writes the
                        // first entry straight into this row's value and text instead of going
                        // through `changeTenderData`.
                        mItemsBack = { respondViewClickLambda0(item, this@AccidentTenderContentV2Helper, position, it) }
                    }.show(activity.supportFragmentManager, "brandNoDialog")
                }
                "seriesName" -> {
                    // The series dialog needs a brand already chosen, so the brand row is looked
                    // up by key.
                    val index = mEditHelper.getItemIndex("brandName")
                    // If the brand row cannot be found, the click does nothing and shows no
                    // message.
                    if (index >= 0 && index < mEditHelper.contentList.size) {
                        // Assumes every form that has a `seriesName` spinner also built
                        // `brandName` as a `DesignSpinnerBean`. Any other bean type under that key
                        // throws a `ClassCastException`.
                        val brand = mEditHelper.contentList[index] as DesignSpinnerBean
                        // The series list depends on the brand chosen before
                        if (brand.value.isNullOrEmpty()) {
                            // The brand's value is the id stored by `respondViewClickLambda0`, so
                            // an empty or null id means no brand was chosen yet.
                            show("请先选择车辆品牌")
                            return
                        }
                        // The brand id is passed so the dialog can list series for that brand.
                        CommonVehicleSeriesDialog.newInstance(brand.valueContent).apply {
                            // The brand row is passed along so the callback can build the
                            // `brandNo` text from the brand's display name.
                            mItemsBack = { respondViewClickLambda1(item, brand, this@AccidentTenderContentV2Helper, position, it) }
                        }.show(activity.supportFragmentManager, "seriesDialog")
                    }
                }
                "payObj" -> {
                    CommonSingleSelectDialog.newInstance(
                        "修正价支付对象",
                        ReceiptsManagerUtil.REVISED_RATE_TEXT
                    ).apply {
                        mSelectBack = { respondViewClickLambda32(this@AccidentTenderContentV2Helper, position, it) }
                    }.show(activity.supportFragmentManager, "payObjDialog")
                }
                "chargingLine" -> {
                    CommonSingleSelectDialog.newInstance("充电线", CarUtil.TENDER_CHARGING_LINE_TEXT).apply {
                        mSelectBack = { respondViewClickLambda24(this@AccidentTenderContentV2Helper, position, it) }
                    }.show(activity.supportFragmentManager, "chargingLineDialog")
                }
                "historAccidents" -> {
                    CommonSingleSelectDialog.newInstance("历史事故", CarUtil.TENDER_HISTORY_ACCIDENT_TEXT).apply {
                        mSelectBack = { respondViewClickLambda28(this@AccidentTenderContentV2Helper, position, response, it) }
                    }.show(activity.supportFragmentManager, "historAccidentsDialog")
                }
                "transferName" -> {
                    CommonSingleSelectDialog.newInstance("是否有过户记录", CarUtil.TENDER_TRANSFER_NAME_TEXT).apply {
                        mSelectBack = { respondViewClickLambda13(this@AccidentTenderContentV2Helper, position, it) }
                    }.show(activity.supportFragmentManager, "transferNameDialog")
                }
                "haveLease" -> {
                    CommonSingleSelectDialog.newInstance(
                        "是否落户过租赁公司",
                        CarUtil.TENDER_HAVE_LEASE_TEXT
                    ).apply {
                        mSelectBack = { respondViewClickLambda14(this@AccidentTenderContentV2Helper, position, it) }
                    }.show(activity.supportFragmentManager, "tenderCanLoadDialog")
                }
            }
        } else if (item is DesignTitleEditBean) {
            // These four edit rows are copied word for word into the summary by `updateRemark`, so
            // tapping one rebuilds the summary. The rebuild happens on the tap, so it sees
            // whatever text the row holds at that moment.
            when (item.key) {
                "trailerRemark",
                "dismountRemark",
                "otherAccidents",
                "historAccidentsDesc" -> {
                    updateRemark()
                }
            }
        }
    }

    /**
     * Builds the editable form. It mixes locked text rows (wrapped with `notModifyTitleSpan` and
     * `notModifyContentSpan`), spinner rows (value plus display text) and edit rows. The order of
     * rows matters after building: the fuel-type helpers find their insert points by key
     * (`brandNo`, `vin`, `carBattery`, `isDismount`/`dismountRemark`,
     * `historAccidents`/`historAccidentsDesc`, `carSteel`). `updateRemark` depends on the config
     * rows coming before `isDismount` and the damage rows coming before `historAccidents`.
     */
    override fun combinationEditContent(response: ReceiptsTenderDetailResponse) {
        //车辆委托摘要-编辑部分
        //业务类型
        mEditHelper.apply {
            // `carType` is a code, shown as text through `LocalDataAbnormalUtil.dataAbnormal` with
            // the `RECEIPTS_CAR_TYPE_TEXT` table. The row is locked here.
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
            // The match is on the option name "水淹", because `modelNo` stores names. This check
            // must stay in step with `respondViewClickLambda2`, which adds the flood row at
            // runtime when that same name is picked.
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
            // Worked example: fuelType "4" yields only `motorPower`, "3" yields `dismp` then
            // `motorPower`, and any other value (null included) yields only `dismp`.
            // `addMotorPowerWithDismpAfterFuelType` repeats these three cases when the user
            // changes the fuel type.
            if (fuelType == "4") {
                // `motorPower` uses input type 6 on every editable form here except the audit
                // form, which passes 6 as `inputMaxLength`.
                addContent(
                    DesignTitleEditBean(
                        "电机功率",
                        "motorPower",
                        response.motorPower,
                        inputType = 6
                    )
                )
            } else if (fuelType == "3") {
                // For "3" the displacement row comes first and motor power second. The runtime
                // rebuild inserts them in the same order.
                addContent(
                    DesignTitleEditBean(
                        "排量",
                        "dismp",
                        response.dismp
                    )
                )
                addContent(
                    DesignTitleEditBean(
                        "电机功率",
                        "motorPower",
                        response.motorPower,
                        inputType = 6
                    )
                )
            } else {
                // The `else` branch also catches a null or unknown fuel type, so such a tender
                // still gets a displacement row.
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
                // No engine number row for fuelType "4". `addEngineNoAfterFuelType` inserts it
                // again directly under `vin` when the fuel changes to anything else.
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
                        isMust = false
                    )
                )
                //强制报废公里数-scrapMileage
                addContent(
                    DesignTitleEditBean(
                        "强制报废公里数", "scrapMileage",
                        response.scrapMileage,
                        isMust = false,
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
                // The charging cable row sits directly under `carBattery`. That is where
                // `addChargingLineAfterFuelType` puts it back, and that row is one of the config
                // items `updateRemark` collects.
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
                // `isDismount` "0" adds the description row right under `isDismount`. `isDelay` is
                // set on all four free-text summary rows (`dismountRemark`, `historAccidentsDesc`,
                // `otherAccidents`, `trailerRemark`).
                addContent(
                    DesignTitleEditBean(
                        "拆解状况描述",
                        "dismountRemark",
                        response.dismountRemark,
                        isDelay = true
                    )
                )
            }
            //发动机损坏程度--engine--电动汽车没有发动机
            if (response.fuelType != "4") {
                // Engine and gearbox damage are skipped for fuelType "4". These two rows follow
                // `isDismount` or `dismountRemark`, the same place
                // `addEngineWithGearBoxAfterFuelType` inserts them.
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
                // Battery damage is added for "3" and "4". For "3" it lands after engine and
                // gearbox, matching the three-row insert in `addEngineWithGearBoxAfterFuelType`.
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
                // The description appears only when `historAccidents` is "1".
                // `respondViewClickLambda28` adds or removes it the same way at runtime.
                addContent(
                    DesignTitleEditBean(
                        "历史事故描述",
                        "historAccidentsDesc",
                        response.historAccidentsDesc,
                        isDelay = true
                    )
                )
            }
            //发动机号损伤--engineCard--=电动汽车不需要填写
            if (response.fuelType != "4") {
                // `engineCard` comes right after `historAccidents`, or after `historAccidentsDesc`
                // when that row exists. `addEngineCardAfterFuelType` anchors on those two keys.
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
                // `motorNumberDmage` goes right after `carSteel` for fuelType "3" or "4". That is
                // the anchor `addMotorNumberAfterFuelType` uses.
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
                    isMust = false,
                    isDelay = true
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
            // Trailer requirement and trailer cost are both spinners. Their values "1" and "2"
            // pick fixed sentences in `updateRemark`.
            addContent(
                DesignSpinnerBean(
                    "提车相关费用",
                    "trailerCost",
                    response.trailerCost,
                    response.trailerCostText
                )
            )
            // Optional free text. Tapping it reruns `updateRemark`, which copies any non-empty
            // text into the summary.
            addContent(
                DesignTitleEditBean(
                    "提车备注",
                    "trailerRemark",
                    response.trailerRemark,
                    isMust = false,
                    isDelay = true
                )
            )
            //保险管理费
            addContent(
                DesignTitleEditBean(
                    "保险管理费",
                    "comMangerMoney",
                    response.comMangerMoney,
                    marginTop = 10f,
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
            // The hint is `pattern` joined with two literals, one fixed example text. The row's
            // value is still `response.userRemark`.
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
                    marginTop = 10f
                )
            )
        }
    }

    /**
     * Adds the read-only vehicle, damage, fee and remark rows of a tender to the edit helper.
     */
    override fun combinationCheckContent(response : ReceiptsTenderDetailResponse) {
        // Read-only counterpart of the edit form. Every row except the last is a
        // `DesignTitleTextBean`. Titles go through `notModifyTitleSpan`, but values are passed as
        // plain strings. Spinner rows from the edit form show their `...Text` field here instead
        // of the code.
        mEditHelper.addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("业务类型"),"carType"
                ,LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,response.carType)))
        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("询价编号"), "enquiryNo", response.enquiryNo))
        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("保险公司"), "comName", response.comName))
        // Shown unmapped, because `modelNo` already holds the option name.
        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("故障类型"),"modelNo",response.modelNo))
        // Same flood condition as the edit form, so both views show the same rows for one
        // response.
        if(response.modelNo == "水淹"){
            mEditHelper.addContent(
                DesignTitleTextBean(notModifyTitleSpan("水淹级别"), "floodLevel", response.floodLevelText))
        }
        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("车牌号"),"carNo",response.carNo,10f))
        // Shows `fuelTypeText`, but the branch below is still chosen from the `fuelType` code.
        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("燃料类型"),"fuelType",response.fuelTypeText))
        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("车辆处置方式"),"handWay",response.disposalModeText))
        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("车辆品牌"),"brandName",response.brandName,10f))
        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("车系"),"seriesName",response.seriesName))
        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("车辆型号"),"brandNo",response.brandNo))

        // Same three fuel cases as the edit form: "4" shows motor power only, "3" shows
        // displacement and motor power, anything else shows displacement.
        when(response.fuelType){
            "4" ->{
                mEditHelper.addContent(
                    DesignTitleTextBean(notModifyTitleSpan("电机功率"),"motorPower",response.motorPower))
            }
            "3" ->{
                mEditHelper.addContent(
                    DesignTitleTextBean(notModifyTitleSpan("排量"),"dismp",response.dismp))
                mEditHelper.addContent(
                    DesignTitleTextBean(notModifyTitleSpan("电机功率"),"motorPower",response.motorPower))
            }
            else ->{
                mEditHelper.addContent(
                    DesignTitleTextBean(notModifyTitleSpan("排量"),"dismp",response.dismp))
            }
        }


        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("车架号"),"vin",response.vin))

        // Hidden only for "4", so a null fuel type still shows the engine number.
        if(response.fuelType != "4"){
            mEditHelper.addContent(
                DesignTitleTextBean(notModifyTitleSpan("发动机号"),"engineNo",response.engineNo))
        }


        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("初次登记日期"),"firstTime",response.firstTime))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("年检截止日期"),"njDate",response.njDate))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("交强险截止日期"),"jqDate",response.jqDate))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("车辆性质"),"natureCar",response.natureCarText))

        // The scrap rows appear for `natureCar` "1" and "3" through "10". "2", null and any other
        // value hide them. The same list is used in each builder and in `respondViewClickLambda5`.
        if(response.natureCar == "1" ||response.natureCar == "3" ||response.natureCar == "4"
            ||response.natureCar == "5" ||response.natureCar == "6" ||response.natureCar == "7"
            ||response.natureCar == "8" ||response.natureCar == "9" ||response.natureCar == "10"
        ){
            mEditHelper.addContent(
                DesignTitleTextBean(notModifyTitleSpan("强制报废日期"),"scrapDate",response.scrapDate))
            mEditHelper.addContent(
                DesignTitleTextBean(notModifyTitleSpan("强制报废公里数"),"scrapMileage",response.scrapMileage))
        }

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("车辆所有人"),"carOwner",response.carOwnerText))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("车辆状态"),"carLoan",response.isMortgageText))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("是否有过户记录"),"transferName",response.transferNameText))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("是否落户过租赁公司"),"haveLease",response.haveLeaseText))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("是否手续齐全"),"procedures",response.proceduresTwoText))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("是否有违章"),"peccancy",response.peccancyText))


        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("车牌"),"carNoNum",response.carLicenseNumText))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("钥匙"),"carKeyNum",response.carKeyNumText))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("备胎"),"spareTire",response.spareTireText))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("电瓶"),"carBattery",response.carBatteryText))

        // Charging cable, battery damage and motor number damage all depend on fuelType being "3"
        // or "4".
        if(response.fuelType == "4" ||  response.fuelType == "3"){
            mEditHelper.addContent(
                DesignTitleTextBean(notModifyTitleSpan("充电线"),"chargingLine",response.chargingLineText))
        }

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("车辆是否拆解"),"isDismount",response.isDismountText))

        // The dismount description follows the same "0" rule as the edit form.
        if(response.isDismount == "0"){
            mEditHelper.addContent(
                DesignTitleTextBean(notModifyTitleSpan("拆解状况描述"),"dismountRemark",response.dismountRemark))
        }

        // Engine and gearbox damage are both skipped only for "4".
        if(response.fuelType != "4"){
            mEditHelper.addContent(
                DesignTitleTextBean(notModifyTitleSpan("发动机损坏程度"),"engine",response.engineText))

            mEditHelper.addContent(
                DesignTitleTextBean(notModifyTitleSpan("变速箱损坏程度"),"gearbox",response.gearBoxText))
        }


        if(response.fuelType == "4" ||  response.fuelType == "3"){
            mEditHelper.addContent(
                DesignTitleTextBean(notModifyTitleSpan("电池损坏程度"),"carBatteryLevel",response.carBatteryLevelText))
        }

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("历史事故"),"historAccidents",response.historyAccidentText))

        // The history description shows only when `historAccidents` is "1". The text is shown as
        // stored.
        if(response.historAccidents == "1"){
            mEditHelper.addContent(
                DesignTitleTextBean(notModifyTitleSpan("历史事故描述"),"historAccidentsDesc",response.historAccidentsDesc))
        }

        if(response.fuelType != "4"){
            mEditHelper.addContent(
                DesignTitleTextBean(notModifyTitleSpan("发动机号损伤"),"engineCard",response.engineNumText))
        }

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("车架号损伤"),"carSteel",response.carSteelNumDamageText))

        if(response.fuelType == "4" ||  response.fuelType == "3"){
            mEditHelper.addContent(
                DesignTitleTextBean(notModifyTitleSpan("电机号损伤"),"motorNumberDmage",response.motorNumberDamageText))
        }

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("车况其他备注"),"otherAccidents",response.otherAccidents))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("拖车要求"), "trailerRequr",response.trailerRequrText,10f))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("提车相关费用"), "trailerCost",response.trailerCostText))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("提车备注"), "trailerRemark",response.trailerRemark))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("保险管理费"), "comMangerMoney",response.comMangerMoney,10f))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("实际费用"), "assistfee",response.assistfee))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("会员过户押金"), "wxMoney",response.wxMoney))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("车主过户押金"), "transferMon",response.transferMon))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("车辆入库机构"), "carName",response.carName,10f))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("车辆停放地"), "place",response.place))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("详细地址"), "fullAddress",response.fullAddress))

        // The title comes from `getWXTitle` with the car type, so the label of this row can differ
        // between business types.
        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan(getWXTitle(response.carType)), "wxsx",response.wxsx))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("保全人"), "memberName",response.memberName))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("原始保留价"), "originalPrice",response.originalPrice))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("修正价"), "xzPrice",response.xzPrice))

        // Maps the `payObj` code through `REVISED_RATE_TEXT`, the table the `payObj` dialog also
        // lists.
        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("修正价支付对象"), "payObj", LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.REVISED_RATE_TEXT,response.payObj)))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("特殊情况备注"), "userRemark",response.userRemark))

        // `remark` holds HTML and is converted to a span before display.
        mEditHelper.addContent(
            DesignTitleTextVerticalBean(notModifyTitleSpan("车辆摘要(注意事项)"),"remark",getHtmlToSpanned(response.remark))
        )

        //请求图片
        getTenderImages(response.preId ?: "",102)


        // The only spinner in the check view. The two positional arguments after the text are
        // `10f` and `false`.
        mEditHelper.addContent(
            DesignSpinnerBean("车主(受托人)收款信息", "ownerCollection", "", "@100000@", 10f,false)
        )


    }

    /**
     * 根据标的详情组装审核展示项
     */
    override fun combinationAuditWordDetail(response: ReceiptsTenderDetailResponse) {
        // Audit detail view. It shows the same vehicle rows as the check view, then auction
        // fields, with the price rows chosen by enquiry type. Values are plain strings and titles
        // use the extension form of `notModifyTitleSpan`, except this first row, whose title is
        // passed as a plain string.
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

        // `modelNo` stores the option name, so it is shown without mapping.
        mEditHelper.addContent(
            DesignTitleTextBean(
                "故障类型".notModifyTitleSpan(),
                "modelNo",
                response.modelNo
            )
        )
        if (response.modelNo == "水淹") {
            mEditHelper.addContent(
                DesignTitleTextBean(
                    "水淹级别".notModifyTitleSpan(),
                    "floodLevel",
                    response.floodLevelText
                )
            )
        }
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

        // Same `natureCar` list as the other builders.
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
        // The "carLoan" row takes its text from isMortgageText rather than from a plain field.
        mEditHelper.addContent(
            DesignTitleTextBean(
                "车辆状态".notModifyTitleSpan(),
                "carLoan",
                response.isMortgageText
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
        // Adds four rows in one call: enquiry type, car status, deposit and starting price. The
        // 10f on the first row separates the auction block from the rows above.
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
        // `enquiryType` "3" shows markUp, currentPrice, originalPrice, reservePrice, successPrice
        // and `sfqc` (from `isPhaseCar`). Any other value, null included, shows markUp,
        // currentPrice, comPlatformMoney, originalPrice and reservePrice. `originalPrice` is added
        // only inside these two branches in this view.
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
            // The non-"3" set has `comPlatformMoney` and no `successPrice` or `sfqc`.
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
        mEditHelper.addContent(
            DesignTitleTextVerticalBean(
                "车辆摘要(注意事项)".notModifyTitleSpan(),
                "remark",
                getHtmlToSpanned(response.remark)
            )
        )
        getTenderImages(response.preId ?: "", 102)
        // Same receiving-info spinner as the check view, with the same positional `10f, false`.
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

    // Builds the vehicle, accident and fee rows of the tender audit form.
    override fun combinationReceiptAudit(response: ReceiptsTenderDetailResponse) {

        // Editable audit form. It mostly mirrors `combinationEditContent` but uses named
        // arguments. Its price section depends on `isTenderReviewPost`, and it ends with the
        // `auditIdea` input. Keys match the edit form, so `respondViewClick`, the fuel-type
        // helpers and `updateRemark` work on this list the same way.
        mEditHelper.addContent(
            DesignTitleTextBean(
                title = "业务类型".notModifyTitleSpan(),
                key = "carType",
                value = LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                    response.carType
                ).notModifyContentSpan()
            )
        )

        mEditHelper.addContent(
            DesignTitleTextBean(
                title = "询价编号".notModifyTitleSpan(),
                key = "enquiryNo",
                value = response.enquiryNo.notModifyContentSpan()
            )
        )

        mEditHelper.addContent(
            DesignTitleTextBean(
                title = "保险公司".notModifyTitleSpan(),
                key = "comName",
                value = response.comName.notModifyContentSpan()
            )
        )

        // Spinner rows give the code as value and the display string as text. `modelNo` passes its
        // name twice because it stores names.
        mEditHelper.addContent(
            DesignSpinnerBean(
                "故障类型", "modelNo", response.modelNo, response.modelNo
            )
        )

        // The flood row appears only while `modelNo` is "水淹", as in the other builders.
        if (response.modelNo == "水淹") {
            mEditHelper.addContent(
                DesignSpinnerBean(
                    "水淹级别", "floodLevel", response.floodLevel, response.floodLevelText
                )
            )
        }

        mEditHelper.addContent(
            DesignTitleTextBean(
                title = "车牌号".notModifyTitleSpan(),
                key = "carNo",
                value = response.carNo.notModifyContentSpan(),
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
                key = "brandNo",
                value = response.brandNo
            )
        )

        // Same fuel branches as the edit form, but here the 6 for `motorPower` is passed as
        // `inputMaxLength` rather than `inputType`. A fuel change made on this form inserts rows
        // built with `inputType = 6` by `addMotorPowerWithDismpAfterFuelType`.
        when (response.fuelType) {
            "4" ->
                mEditHelper.addContent(
                    DesignTitleEditBean(
                        title = "电机功率",
                        key = "motorPower",
                        value = response.motorPower,
                        inputMaxLength = 6
                    )
                )
            "3" -> {
                mEditHelper.addContent(
                    DesignTitleEditBean(
                        title = "排量",
                        key = "dismp",
                        value = response.dismp
                    )
                )
                mEditHelper.addContent(
                    DesignTitleEditBean(
                        title = "电机功率",
                        key = "motorPower",
                        value = response.motorPower,
                        inputMaxLength = 6
                    )
                )
            }
            else ->
                mEditHelper.addContent(
                    DesignTitleEditBean(
                        title = "排量",
                        key = "dismp",
                        value = response.dismp
                    )
                )
        }

        // vin input uses input type 9, as on the other forms.
        mEditHelper.addContent(
            DesignTitleEditBean(
                title = "车架号",
                key = "vin",
                value = response.vin,
                inputType = 9

            )
        )

        // No braces: only the next `addContent` depends on this condition. The `firstTime` row
        // after it is always added.
        if (response.fuelType != "4")
            mEditHelper.addContent(
                DesignTitleEditBean(
                    title = "发动机号",
                    key = "engineNo",
                    value = response.engineNo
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

        // Same `natureCar` set as elsewhere, with both scrap rows optional.
        if (response.natureCar == "1" || response.natureCar == "3" || response.natureCar == "4" || response.natureCar == "5" || response.natureCar == "6" || response.natureCar == "7" ||
            response.natureCar == "8" || response.natureCar == "9" || response.natureCar == "10") {
            mEditHelper.addContent(
                DesignSpinnerBean(
                    "强制报废日期", "scrapDate", response.scrapDate, response.scrapDate,
                    isMust = false
                )
            )

            // `scrapMileage` here takes 6 as `inputMaxLength`, while the edit form and
            // `respondViewClickLambda5` pass `inputType = 6`.
            mEditHelper.addContent(
                DesignTitleEditBean(
                    title = "强制报废公里数",
                    key = "scrapMileage",
                    value = response.scrapMileage,
                    isMust = false,
                    inputMaxLength = 6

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

        // Charging cable only for fuelType "3" or "4", placed after `carBattery` to match the
        // runtime insert point.
        if (response.fuelType == "4" || response.fuelType == "3") {
            mEditHelper.addContent(
                DesignSpinnerBean(
                    "充电线", "chargingLine", response.chargingLine, response.chargingLineText
                )
            )
        }

        mEditHelper.addContent(
            DesignSpinnerBean(
                "车辆是否拆解", "isDismount", response.isDismount, response.isDismountText
            )
        )

        // dismountRemark is shown only when isDismount is "0"; any other value hides it.
        if (response.isDismount == "0")
            mEditHelper.addContent(
                DesignTitleEditBean(
                    title = "拆解状况描述",
                    key = "dismountRemark",
                    value = response.dismountRemark,
                    isDelay = true
                )
            )

        // Engine and gearbox rows for every fuel type except "4".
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

        // Battery damage for "3" and "4", placed after the engine and gearbox rows.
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

        // No braces again, so only the description row depends on `historAccidents` being "1".
        if (response.historAccidents == "1")
            mEditHelper.addContent(
                DesignTitleEditBean(
                    title = "历史事故描述",
                    key = "historAccidentsDesc",
                    value = response.historAccidentsDesc,
                    isDelay = true
                )
            )

        // `engineCard` follows `historAccidents` or its description, and is skipped for "4".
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

        // `motorNumberDmage` follows `carSteel` for "3" and "4".
        if (response.fuelType == "4" || response.fuelType == "3") {
            mEditHelper.addContent(
                DesignSpinnerBean(
                    "电机号损伤", "motorNumberDmage", response.motorNumberDmage, response.motorNumberDamageText
                )
            )
        }

        // Optional free-text row with `isDelay`. Tapping it reruns `updateRemark` through
        // `respondViewClick`.
        mEditHelper.addContent(
            DesignTitleEditBean(
                title = "车况其他备注",
                key = "otherAccidents",
                value = response.otherAccidents,
                isMust = false,
                isDelay = true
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
                key = "trailerRemark",
                value = response.trailerRemark,
                isMust = false,
                isDelay = true
            )
        )

        // Uses numeric input type 3. The same input type applies to assistfee and transferMon.
        mEditHelper.addContent(
            DesignTitleEditBean(
                title = "保险管理费",
                key = "comMangerMoney",
                marginTop = 10f,
                value = response.comMangerMoney,
                inputType = 3
            )
        )

        mEditHelper.addContent(
            DesignTitleEditBean(
                title = "实际费用",
                key = "assistfee",
                value = response.assistfee,
                inputType = 3
            )
        )

        mEditHelper.addContent(
            DesignTitleTextBean(
                title = "会员过户押金".notModifyTitleSpan(),
                key = "wxMoney",
                value = response.wxMoney.notModifyContentSpan()
            )
        )

        mEditHelper.addContent(
            DesignTitleEditBean(
                title = "车主过户押金",
                key = "transferMon",
                value = response.transferMon,
                inputType = 3
            )
        )

        mEditHelper.addContent(
            DesignTitleTextBean(
                title = "车辆入库机构".notModifyTitleSpan(),
                key = "carName",
                value = response.carName.notModifyContentSpan(),
                marginTop = 10f
            )
        )

        mEditHelper.addContent(
            DesignTitleEditBean(
                title = "车辆停放地",
                key = "place",
                value = response.place
            )
        )

        mEditHelper.addContent(
            DesignTitleEditBean(
                title = "详细地址",
                key = "fullAddress",
                value = response.fullAddress,
                hint = "请输入车辆停放地详细地址"
            )
        )

        // The value is passed as both value and text. `respondViewClickLambda31` later overwrites
        // both with "15" or an empty string when the disposal way changes.
        mEditHelper.addContent(
            DesignSpinnerBean(
                key = "wxsx",
                title = getWXTitle(response.carType),
                value = response.wxsx,
                valueText = response.wxsx,
            )
        )

        mEditHelper.addContent(
            DesignTitleTextBean(
                title = "保全人".notModifyTitleSpan(),
                key = "memberName",
                value = response.memberName.notModifyContentSpan()
            )
        )

        // The price section depends on isTenderReviewPost. In that case enquiryType "3" picks
        // the one-price items and every other value, null included, picks the normal items.
        // Otherwise the agency-director items are used and no enquiryType row is added.
        if (response.isTenderReviewPost) {
            // Added only in the review-post case. `respondViewClickLambda33` later replaces the
            // rows below it when a different type is picked.
            mEditHelper.addContent(
                DesignSpinnerBean(
                    title = "竞拍类型",
                    key = "enquiryType",
                    response.enquiryType,
                    response.enquiryTypeText,
                    marginTop = 10f
                )
            )

            // No braces: each branch is a single `addContent` of the list the price helper
            // returns.
            if (response.enquiryType == "3")
                mEditHelper.addContent(getOnePriceItems(response = response))
            else
                mEditHelper.addContent(getNormalItems(response = response))
        } else
            mEditHelper.addContent(getAgencyDirectorItems(response = response))

        // Same hint text as the edit form, written as a single literal here.
        mEditHelper.addContent(
            DesignTitleEditBean(
                title = "特殊情况备注",
                key = "userRemark",
                value = response.userRemark,
                hint = "有修正价的备注：原价*元，因*降价*元，现价*元， 按原价/现价反馈",
            )
        )

        mEditHelper.addContent(
            DesignTitleTextVerticalBean(
                title = "车辆摘要(注意事项)".notModifyTitleSpan(),
                key = "remark",
                value = response.remark.getHtmlToSpanned().notModifyContentSpan()
            )
        )

        // Requests image rows with 101, the same as the edit form.
        getTenderImages(preId = response.preId?:"", showType = 101)

        mEditHelper.addContent(
            DesignSpinnerBean(
                key = "ownerCollection",
                title = "车主(受托人)收款信息",
                valueText = "@100000@",
                value = "",
                marginTop = 10f
            )
        )

        // The last row: an empty multi-line input keyed `auditIdea`, with a title span from
        // `getAuditRemarkTitleSpan`.
        mEditHelper.addContent(
            DesignTitleEditMultiLineBean(
                title = getAuditRemarkTitleSpan(),
                key = "auditIdea",
                value = ""
            )
        )
    }

    // Dialog callbacks of respondViewClick, one per row key. Each receives the helper the
    // dialog was opened from and the position of the tapped row, writes the choice back with
    // changeTenderData and, for rows that feed the car summary, rebuilds it with updateRemark.

    //汽车品牌: only the first brand is kept, an empty result clears the row
    private fun respondViewClickLambda0(item: DesignSpinnerBean, helper: AccidentTenderContentV2Helper, position: Int, brands: List<CommonVehicleBrandBean>) {
        // An empty result clears both fields, so `respondViewClick` then blocks the series dialog
        // until a brand is picked again.
        if (brands.isEmpty()) {
            item.value = ""
            item.valueText = ""
        } else {
            // Only the first brand is kept. The id becomes the value that `respondViewClick` later
            // passes to the series dialog.
            item.value = brands[0].id
            item.valueText = brands[0].title
        }
        // Only this row's content changed, so only this index is refreshed. The `seriesName` and
        // `brandNo` rows keep their old contents.
        helper.mEditHelper.updateDataChanged(position)
    }

    //汽车车系: the brandNo row becomes "brand-series", or the series alone for a brand named "其他"
    private fun respondViewClickLambda1(item: DesignSpinnerBean, brand: DesignSpinnerBean, helper: AccidentTenderContentV2Helper, position: Int, series: List<CommonVehicleSeriesBean>) {
        // An empty series result clears the series row but leaves `brandNo` as it was.
        if (series.isEmpty()) {
            item.value = ""
            item.valueText = ""
        } else {
            item.value = series[0].id
            item.valueText = series[0].title
            // Uses the brand's display text. A null text becomes "", so series "Y" then gives
            // "-Y".
            val brandName = brand.valueTextContent ?: ""
            val brandNoIndex = helper.mEditHelper.getItemIndex("brandNo")
            // If no `brandNo` row exists, the combined model text is skipped but the series row is
            // still updated.
            if (brandNoIndex in 0 until helper.mEditHelper.contentList.size) {
                val brandNoBean = helper.mEditHelper.contentList[brandNoIndex] as DesignTitleEditBean
                // Worked example: brand "A" with series "B" gives "A-B". A brand text containing
                // "其他" anywhere gives just "B". A null series title counts as "".
                brandNoBean.value = if (brandName.contains("其他")) series[0].title.orEmpty() else "$brandName-" + series[0].title.orEmpty()
                helper.mEditHelper.updateDataChanged(brandNoIndex)
            }
        }
        // The series row is refreshed last, after any `brandNo` change.
        helper.mEditHelper.updateDataChanged(position)
    }

    //故障类型: the name is the value; "水淹" brings the flood level row below it
    private fun respondViewClickLambda2(helper: AccidentTenderContentV2Helper, position: Int, response: ReceiptsTenderDetailResponse, selected: CommonSingleSelectBean) {
        // `modelNo` stores the option name as both value and text, unlike the id/name pairs the
        // other selections use.
        helper.changeTenderData(position, selected.name, selected.name)
        // The flood row is removed on every pick, even when "水淹" is picked again, so it never
        // appears twice. It sits below this row, so `position` stays valid for the insert that
        // follows.
        helper.mEditHelper.removeItemsByKeys("floodLevel")
        // The new flood row is built from the server's `floodLevel`, so a level picked earlier in
        // this session is dropped when the fault type is re-picked.
        if (selected.name == "水淹") {
            helper.mEditHelper.addContent(
                position + 1,
                DesignSpinnerBean("水淹级别", "floodLevel", response.floodLevel, response.floodLevelText)
            )
        }
        // Rows may have been removed or inserted, so the whole list is refreshed rather than one
        // index.
        helper.mEditHelper.updateDataChanged()
    }

    //水淹级别
    private fun respondViewClickLambda3(helper: AccidentTenderContentV2Helper, position: Int, selected: CommonSingleSelectBean) {
        // Flood level does not feed the summary, so there is no `updateRemark` here.
        helper.changeTenderData(position, selected.id, selected.name)
    }

    //燃料类型: the rows that depend on the fuel are rebuilt
    private fun respondViewClickLambda4(helper: AccidentTenderContentV2Helper, position: Int, response: ReceiptsTenderDetailResponse, selected: CommonSingleSelectBean) {
        // The fuel value is stored before the rebuild, so `updateRemark` sees the new fuelType for
        // its new-energy sentence.
        helper.changeTenderData(position, selected.id, selected.name)
        // A null id becomes "", which `updatePageAfterFuelType` treats like any fuel type other
        // than "3" or "4".
        helper.updatePageAfterFuelType(selected.id ?: "", response)
        // Runs after the rebuild so the summary sees the new set of engine, gearbox and battery
        // rows.
        helper.updateRemark()
    }

    //车辆性质: operating natures bring the compulsory scrap date and mileage rows
    private fun respondViewClickLambda5(helper: AccidentTenderContentV2Helper, position: Int, response: ReceiptsTenderDetailResponse, selected: CommonSingleSelectBean) {
        // Stores the new nature before rebuilding the scrap rows that depend on it.
        helper.changeTenderData(position, selected.id, selected.name)
        // Both scrap rows are always removed first, so re-picking the same nature cannot duplicate
        // them.
        helper.mEditHelper.removeItemsByKeys("scrapDate", "scrapMileage")
        // Same set as the builders: "1" and "3" through "10". The date goes at `position + 1` and
        // the mileage at `position + 2`, both directly under `natureCar`. Both are rebuilt from
        // server values.
        if (selected.id in arrayOf("1", "3", "4", "5", "6", "7", "8", "9", "10")) {
            helper.mEditHelper.addContent(
                position + 1,
                DesignSpinnerBean("强制报废日期", "scrapDate", response.scrapDate, response.scrapDate, 1f, false)
            )
            helper.mEditHelper.addContent(
                position + 2,
                DesignTitleEditBean("强制报废公里数", "scrapMileage", response.scrapMileage, isMust = false, inputType = 6)
            )
        }
        // Rows changed, so the whole list is refreshed. `updateRemark` then runs, because
        // `scrapDate` feeds the summary.
        helper.mEditHelper.updateDataChanged()
        helper.updateRemark()
    }

    //强制报废日期
    private fun respondViewClickLambda6(helper: AccidentTenderContentV2Helper, position: Int, date: String) {
        // The date string is stored as both value and text. `updateRemark` puts it into its
        // scrap-deadline sentence.
        helper.changeTenderData(position, date, date)
        helper.updateRemark()
    }

    //车辆所属人
    private fun respondViewClickLambda7(helper: AccidentTenderContentV2Helper, position: Int, selected: CommonSingleSelectBean) {
        // `carOwner` values "2", "3" and "4" add a sentence to the summary, which `updateRemark`
        // also gates on the `handWay` value.
        helper.changeTenderData(position, selected.id, selected.name)
        helper.updateRemark()
    }

    //初次登记日期
    private fun respondViewClickLambda8(helper: AccidentTenderContentV2Helper, position: Int, date: String) {
        // Registration, inspection and insurance dates do not feed the summary, so these three
        // callbacks only store the date.
        helper.changeTenderData(position, date, date)
    }

    //年检截止日期
    private fun respondViewClickLambda9(helper: AccidentTenderContentV2Helper, position: Int, date: String) {
        helper.changeTenderData(position, date, date)
    }

    //交强险截止日期
    private fun respondViewClickLambda10(helper: AccidentTenderContentV2Helper, position: Int, date: String) {
        helper.changeTenderData(position, date, date)
    }

    //车辆状态
    private fun respondViewClickLambda11(helper: AccidentTenderContentV2Helper, position: Int, selected: CommonSingleSelectBean) {
        // Mortgage status, paperwork, transfer record, the three damage-number rows and violations
        // all store id and name without touching the summary.
        helper.changeTenderData(position, selected.id, selected.name)
    }

    //是否手续齐全
    private fun respondViewClickLambda12(helper: AccidentTenderContentV2Helper, position: Int, selected: CommonSingleSelectBean) {
        helper.changeTenderData(position, selected.id, selected.name)
    }

    //是否有过户记录
    private fun respondViewClickLambda13(helper: AccidentTenderContentV2Helper, position: Int, selected: CommonSingleSelectBean) {
        helper.changeTenderData(position, selected.id, selected.name)
    }

    //是否落户过租赁公司
    private fun respondViewClickLambda14(helper: AccidentTenderContentV2Helper, position: Int, selected: CommonSingleSelectBean) {
        // `haveLease` "1" adds a fixed sentence in `updateRemark`, so the summary is rebuilt.
        helper.changeTenderData(position, selected.id, selected.name)
        helper.updateRemark()
    }

    //是否拆检: "0" brings the dismount description row below it
    private fun respondViewClickLambda15(helper: AccidentTenderContentV2Helper, position: Int, response: ReceiptsTenderDetailResponse, selected: CommonSingleSelectBean) {
        // Stores the value first so `updateRemark` reads the new `isDismount` when it decides on
        // the fixed dismount sentence.
        helper.changeTenderData(position, selected.id, selected.name)
        // The description row is removed every time and added again only for "0". That keeps at
        // most one such row, right under `isDismount`, filled from the server's `dismountRemark`.
        helper.mEditHelper.removeItemsByKeys("dismountRemark")
        if (selected.id == "0") {
            helper.mEditHelper.addContent(
                position + 1,
                DesignTitleEditBean("拆解状况描述", "dismountRemark", response.dismountRemark, isDelay = true)
            )
        }
        // The row count may have changed, so the whole list is refreshed before the summary is
        // rebuilt.
        helper.mEditHelper.updateDataChanged()
        helper.updateRemark()
    }

    //车架号损伤
    private fun respondViewClickLambda16(helper: AccidentTenderContentV2Helper, position: Int, selected: CommonSingleSelectBean) {
        helper.changeTenderData(position, selected.id, selected.name)
    }

    //发动机号损伤
    private fun respondViewClickLambda17(helper: AccidentTenderContentV2Helper, position: Int, selected: CommonSingleSelectBean) {
        helper.changeTenderData(position, selected.id, selected.name)
    }

    //电机号损伤
    private fun respondViewClickLambda18(helper: AccidentTenderContentV2Helper, position: Int, selected: CommonSingleSelectBean) {
        helper.changeTenderData(position, selected.id, selected.name)
    }

    //是否有违章
    private fun respondViewClickLambda19(helper: AccidentTenderContentV2Helper, position: Int, selected: CommonSingleSelectBean) {
        helper.changeTenderData(position, selected.id, selected.name)
    }

    //车牌
    private fun respondViewClickLambda20(helper: AccidentTenderContentV2Helper, position: Int, selected: CommonSingleSelectBean) {
        // Plate, keys, spare tire, battery and charging cable are the config items collected by
        // `updateRemark`, so each of these callbacks rebuilds the summary.
        helper.changeTenderData(position, selected.id, selected.name)
        helper.updateRemark()
    }

    //钥匙
    private fun respondViewClickLambda21(helper: AccidentTenderContentV2Helper, position: Int, selected: CommonSingleSelectBean) {
        helper.changeTenderData(position, selected.id, selected.name)
        helper.updateRemark()
    }

    //备胎
    private fun respondViewClickLambda22(helper: AccidentTenderContentV2Helper, position: Int, selected: CommonSingleSelectBean) {
        helper.changeTenderData(position, selected.id, selected.name)
        helper.updateRemark()
    }

    //电瓶
    private fun respondViewClickLambda23(helper: AccidentTenderContentV2Helper, position: Int, selected: CommonSingleSelectBean) {
        helper.changeTenderData(position, selected.id, selected.name)
        helper.updateRemark()
    }

    //充电线
    private fun respondViewClickLambda24(helper: AccidentTenderContentV2Helper, position: Int, selected: CommonSingleSelectBean) {
        helper.changeTenderData(position, selected.id, selected.name)
        helper.updateRemark()
    }

    //发动机损坏程度
    private fun respondViewClickLambda25(helper: AccidentTenderContentV2Helper, position: Int, selected: CommonSingleSelectBean) {
        // Engine, gearbox and battery damage feed the incident group in `updateRemark`, so each
        // callback rebuilds the summary.
        helper.changeTenderData(position, selected.id, selected.name)
        helper.updateRemark()
    }

    //变速箱损坏程度
    private fun respondViewClickLambda26(helper: AccidentTenderContentV2Helper, position: Int, selected: CommonSingleSelectBean) {
        helper.changeTenderData(position, selected.id, selected.name)
        helper.updateRemark()
    }

    //电池损坏程度
    private fun respondViewClickLambda27(helper: AccidentTenderContentV2Helper, position: Int, selected: CommonSingleSelectBean) {
        helper.changeTenderData(position, selected.id, selected.name)
        helper.updateRemark()
    }

    //历史事故: "1" brings the history description row below it
    private fun respondViewClickLambda28(helper: AccidentTenderContentV2Helper, position: Int, response: ReceiptsTenderDetailResponse, selected: CommonSingleSelectBean) {
        // Stores the new value, removes any description row, and for "1" inserts it again from the
        // server value at `position + 1`.
        helper.changeTenderData(position, selected.id, selected.name)
        helper.mEditHelper.removeItemsByKeys("historAccidentsDesc")
        if (selected.id == "1") {
            helper.mEditHelper.addContent(
                position + 1,
                DesignTitleEditBean("历史事故描述", "historAccidentsDesc", response.historAccidentsDesc, isDelay = true)
            )
        }
        // The description row, if present, now sits between `historAccidents` and `engineCard`.
        // That keeps it the first anchor `addEngineCardAfterFuelType` looks for.
        helper.mEditHelper.updateDataChanged()
        helper.updateRemark()
    }

    //拖车要求
    private fun respondViewClickLambda29(helper: AccidentTenderContentV2Helper, position: Int, selected: CommonSingleSelectBean) {
        // Trailer requirement and cost values pick fixed sentences in `updateRemark`.
        helper.changeTenderData(position, selected.id, selected.name)
        helper.updateRemark()
    }

    //提车相关费用
    private fun respondViewClickLambda30(helper: AccidentTenderContentV2Helper, position: Int, selected: CommonSingleSelectBean) {
        helper.changeTenderData(position, selected.id, selected.name)
        helper.updateRemark()
    }

    //车辆处置方式: "6" sets the wxsx row to 15 days, any other choice clears it
    private fun respondViewClickLambda31(helper: AccidentTenderContentV2Helper, position: Int, selected: CommonSingleSelectBean) {
        // The disposal value is stored before `wxsx` and the summary are touched, so
        // `updateRemark` sees it both in its `handWay` case and in the `carOwner` check.
        helper.changeTenderData(position, selected.id, selected.name)
        // `wxsx` is looked up by key because its index differs between forms and shifts as
        // conditional rows come and go.
        val wxsxIndex = helper.mEditHelper.getItemIndex("wxsx")
        // With no `wxsx` row the disposal choice is still stored and the summary still rebuilt.
        if (wxsxIndex in 0 until helper.mEditHelper.contentList.size) {
            if (selected.id == "6") {
                helper.changeTenderData(wxsxIndex, "15", "15")
            } else {
                helper.changeTenderData(wxsxIndex, "", "")
            }
        }
        // The `handWay` value changes which sentences open the summary and whether the `carOwner`
        // sentence appears.
        helper.updateRemark()
    }

    //修正价支付对象
    private fun respondViewClickLambda32(helper: AccidentTenderContentV2Helper, position: Int, selected: CommonSingleSelectBean) {
        // The payment target is stored only and does not enter the summary.
        helper.changeTenderData(position, selected.id, selected.name)
    }

    //竞拍类型: a changed type replaces the price rows below it, "3" with the one-price rows
    private fun respondViewClickLambda33(item: DesignSpinnerBean, helper: AccidentTenderContentV2Helper, position: Int, response: ReceiptsTenderDetailResponse, selected: CommonSingleSelectBean) {
        // Compares with the value stored before this pick. Re-selecting the current type changes
        // nothing and keeps the existing price rows and what was typed in them.
        if (selected.id != item.valueContent) {
            // Must run after the comparison above, because it overwrites `item`'s value.
            helper.changeTenderData(position, selected.id, selected.name)
            // Removes every key either price helper may add, plus `xzPrice` and `payObj`, so
            // switching between the one-price set and the normal set leaves none of the other
            // set's rows behind.
            helper.mEditHelper.removeItemsByKeys(
                "carStusta",
                "cashDeposit",
                "auctionPrice",
                "currentPrice",
                "originalPrice",
                "reservePrice",
                "successPrice",
                "sfqc",
                "markUp",
                "comPlatformMoney",
                "xzPrice",
                "payObj"
            )
            // "3" inserts the one-price list, and any other id (null included) inserts the normal
            // list, both starting at `position + 1`.
            if (selected.id == "3") {
                helper.mEditHelper.addContent(position + 1, helper.getOnePriceItems(response))
            } else {
                helper.mEditHelper.addContent(position + 1, helper.getNormalItems(response))
            }
            // The whole list is refreshed because rows were removed and inserted. Nothing in the
            // price block feeds the summary, so `updateRemark` is not called.
            helper.mEditHelper.updateDataChanged()
        }
    }

    //车辆进度
    private fun respondViewClickLambda34(helper: AccidentTenderContentV2Helper, position: Int, selected: CommonSingleSelectBean) {
        // The car status is stored only.
        helper.changeTenderData(position, selected.id, selected.name)
    }

    /**
     * Rebuilds every fuel-dependent row after a fuel type change. All nine keys are removed first,
     * so no combination of old and new rows survives. Each adder then finds its anchor by key
     * after the earlier inserts, so indexes never go stale. All rows are rebuilt from the server
     * response, so edits typed into removed rows are lost. A missing anchor makes that adder do
     * nothing.
     */
    private fun updatePageAfterFuelType(
        id: String,
        receiptsTenderDetailResponse: ReceiptsTenderDetailResponse
    ) {
        // Removing a key that is not present is expected, for example `engineNo` when the old fuel
        // type was "4".
        mEditHelper.removeItemsByKeys(
            "dismp", "motorPower", "engineNo", "chargingLine",
            "engine", "gearbox", "carBatteryLevel",
            "engineCard", "motorNumberDmage"
        )
        // Displacement and motor power go under `brandNo` first. They sit above every later
        // anchor, and the later lookups are by key, so they still find the right place.
        addMotorPowerWithDismpAfterFuelType(id, receiptsTenderDetailResponse)
        // Each helper skips the fuel types that do not need its row, so the call order only
        // matters for rows that share an anchor. None do here.
        addEngineNoAfterFuelType(id, receiptsTenderDetailResponse)
        addChargingLineAfterFuelType(id, receiptsTenderDetailResponse)
        addEngineWithGearBoxAfterFuelType(id, receiptsTenderDetailResponse)
        addEngineCardAfterFuelType(id, receiptsTenderDetailResponse)
        addMotorNumberAfterFuelType(id, receiptsTenderDetailResponse)
        // One full refresh after all inserts, instead of one per row.
        mEditHelper.updateDataChanged()
    }

    /**
     * 燃料类型后:电机功率/排量
     */
    private fun addMotorPowerWithDismpAfterFuelType(
        id: String,
        receiptsTenderDetailResponse: ReceiptsTenderDetailResponse
    ) {
        // A `var`, because the "3" case shifts it by one after inserting displacement.
        var brandNoIndex = mEditHelper.getItemIndex("brandNo")
        // Without a `brandNo` row neither displacement nor motor power is added.
        if (brandNoIndex in 0 until mEditHelper.contentList.size) {
            val item = when (id) {
                "4" -> DesignTitleEditBean(
                    "电机功率",
                    "motorPower",
                    receiptsTenderDetailResponse.motorPower,
                    inputType = 6
                )

                "3" -> {
                    // Worked example for "3": with `brandNo` at index 10, `dismp` goes to 11, the
                    // index becomes 11, and `motorPower` goes to 12. The order is then brand
                    // model, displacement, motor power.
                    val dismpItem = DesignTitleEditBean(
                        "排量",
                        "dismp",
                        receiptsTenderDetailResponse.dismp
                    )

                    // This insert happens inside the `when` branch, before the branch's value, the
                    // motor power row, is inserted after the `when`.
                    mEditHelper.addContent(brandNoIndex + 1, dismpItem)
                    brandNoIndex++
                    DesignTitleEditBean(
                        "电机功率",
                        "motorPower",
                        receiptsTenderDetailResponse.motorPower,
                        inputType = 6
                    )
                }

                else -> DesignTitleEditBean(
                    "排量",
                    "dismp",
                    receiptsTenderDetailResponse.dismp
                )
            }
            // For "4" and the `else` case, this single insert is the only row added, directly
            // under `brandNo`.
            mEditHelper.addContent(brandNoIndex + 1, item)
        }
    }

    /**
     * 燃料类型后:发动机号
     */
    private fun addEngineNoAfterFuelType(
        id: String,
        receiptsTenderDetailResponse: ReceiptsTenderDetailResponse
    ) {
        // Type "4" gets no engine number row. Every other id, including "", gets one.
        if (id == "4") {
            //为电动-不需要发动机号
            return
        }
        // The engine number goes directly under the VIN row, the same place the builders put it.
        var needAddItemKey = "vin"
        var needAddItemIndex = mEditHelper.getItemIndex(needAddItemKey)
        if (needAddItemIndex in 0 until mEditHelper.contentList.size) {
            val addItem = DesignTitleEditBean(
                title = "发动机号",
                value = receiptsTenderDetailResponse.engineNo,
                key = "engineNo"
            )
            // Rebuilt from `response.engineNo`, so a number typed before the fuel change is
            // replaced by the server value.
            mEditHelper.addContent(needAddItemIndex + 1, addItem)
        }
    }

    /**
     * 燃料类型后:充电线
     */
    private fun addChargingLineAfterFuelType(
        id: String,
        receiptsTenderDetailResponse: ReceiptsTenderDetailResponse
    ) {
        // Only "3" and "4" get a charging cable row.
        if (id != "4" && id != "3") {
            return
        }
        // Anchored under `carBattery`, so the cable stays inside the config group that
        // `updateRemark` collects before `isDismount`.
        var needAddItemKey = "carBattery"
        var needAddItemIndex = mEditHelper.getItemIndex(needAddItemKey)
        if (needAddItemIndex in 0 until mEditHelper.contentList.size) {
            val addItem = DesignSpinnerBean(
                "充电线",
                "chargingLine",
                receiptsTenderDetailResponse.chargingLine,
                receiptsTenderDetailResponse.chargingLineText,
            )
            // Rebuilt from the server's `chargingLine` value and text.
            mEditHelper.addContent(needAddItemIndex + 1, addItem)
        }
    }

    /**
     * Inserts the engine, gearbox and battery damage rows. It prefers to place them after
     * `dismountRemark` when that row exists, otherwise after `isDismount`, matching where the
     * builders place them. "4" adds battery only, "3" adds engine, gearbox and battery, and any
     * other id adds engine and gearbox.
     */
    private fun addEngineWithGearBoxAfterFuelType(
        id: String,
        receiptsTenderDetailResponse: ReceiptsTenderDetailResponse
    ) {
        // For "4" only the battery damage row is added, under `dismountRemark` or else
        // `isDismount`.
        if (id == "4") {
            //为电动-不需要发动机/变速箱/只需要电池
            var dismountRemarkKey = "dismountRemark"
            // `dismountRemark` exists only when `isDismount` is "0". Checking it first keeps the
            // description row directly under `isDismount`.
            var dismountRemarkIndex = mEditHelper.getItemIndex(dismountRemarkKey)
            if (dismountRemarkIndex in 0 until mEditHelper.contentList.size) {
                val addItem = DesignSpinnerBean(
                    "电池损坏程度",
                    "carBatteryLevel",
                    receiptsTenderDetailResponse.carBatteryLevel,
                    receiptsTenderDetailResponse.carBatteryLevelText,
                )
                mEditHelper.addContent(dismountRemarkIndex + 1, addItem)
            } else {
                // Without a description row, `isDismount` is the anchor. With neither row present,
                // nothing is added.
                var isDismountKey = "isDismount"
                var isDismountIndex = mEditHelper.getItemIndex(isDismountKey)
                if (isDismountIndex in 0 until mEditHelper.contentList.size) {
                    val addItem = DesignSpinnerBean(
                        "电池损坏程度",
                        "carBatteryLevel",
                        receiptsTenderDetailResponse.carBatteryLevel,
                        receiptsTenderDetailResponse.carBatteryLevelText
                    )
                    mEditHelper.addContent(isDismountIndex + 1, addItem)
                }
            }
        } else {
            // For "3" all three damage rows are inserted at anchor + 1, + 2 and + 3, keeping the
            // builders' order: engine, gearbox, battery.
            if (id == "3") {
                var dismountRemarkKey = "dismountRemark"
                var dismountRemarkIndex = mEditHelper.getItemIndex(dismountRemarkKey)
                if (dismountRemarkIndex in 0 until mEditHelper.contentList.size) {
                    val engineItem = DesignSpinnerBean(
                        "发动机损坏程度",
                        "engine",
                        receiptsTenderDetailResponse.engine,
                        receiptsTenderDetailResponse.engineText
                    )
                    mEditHelper.addContent(dismountRemarkIndex + 1, engineItem)
                    val gearBoxItem = DesignSpinnerBean(
                        "变速箱损坏程度",
                        "gearbox",
                        receiptsTenderDetailResponse.gearbox,
                        receiptsTenderDetailResponse.gearBoxText
                    )
                    // The index is reused with a growing offset rather than looked up again. This
                    // works because each insert lands just after the previous one.
                    mEditHelper.addContent(dismountRemarkIndex + 2, gearBoxItem)
                    val carBatteryItem = DesignSpinnerBean(
                        "电池损坏程度",
                        "carBatteryLevel",
                        receiptsTenderDetailResponse.carBatteryLevel,
                        receiptsTenderDetailResponse.carBatteryLevelText,
                    )
                    // Battery damage comes last for "3", so it sits right before
                    // `historAccidents`.
                    mEditHelper.addContent(dismountRemarkIndex + 3, carBatteryItem)
                } else {
                    // Same three rows, anchored on `isDismount` when there is no description row.
                    var isDismountKey = "isDismount"
                    var isDismountIndex = mEditHelper.getItemIndex(isDismountKey)
                    if (isDismountIndex in 0 until mEditHelper.contentList.size) {
                        val engineItem = DesignSpinnerBean(
                            "发动机损坏程度",
                            "engine",
                            receiptsTenderDetailResponse.engine,
                            receiptsTenderDetailResponse.engineText
                        )
                        mEditHelper.addContent(isDismountIndex + 1, engineItem)
                        val gearBoxItem = DesignSpinnerBean(
                            "变速箱损坏程度",
                            "gearbox",
                            receiptsTenderDetailResponse.gearbox,
                            receiptsTenderDetailResponse.gearBoxText
                        )
                        mEditHelper.addContent(isDismountIndex + 2, gearBoxItem)
                        val carBatteryItem = DesignSpinnerBean(
                            "电池损坏程度",
                            "carBatteryLevel",
                            receiptsTenderDetailResponse.carBatteryLevel,
                            receiptsTenderDetailResponse.carBatteryLevelText,
                        )
                        mEditHelper.addContent(isDismountIndex + 3, carBatteryItem)
                    }
                }
            } else {
                //不为电动及混合动力-不需要电池
                var dismountRemarkKey = "dismountRemark"
                // Any fuel type other than "3" or "4", including "", gets engine and gearbox only.
                var dismountRemarkIndex = mEditHelper.getItemIndex(dismountRemarkKey)
                if (dismountRemarkIndex in 0 until mEditHelper.contentList.size) {
                    val engineItem = DesignSpinnerBean(
                        "发动机损坏程度",
                        "engine",
                        receiptsTenderDetailResponse.engine,
                        receiptsTenderDetailResponse.engineText
                    )
                    mEditHelper.addContent(dismountRemarkIndex + 1, engineItem)
                    val gearBoxItem = DesignSpinnerBean(
                        "变速箱损坏程度",
                        "gearbox",
                        receiptsTenderDetailResponse.gearbox,
                        receiptsTenderDetailResponse.gearBoxText
                    )
                    mEditHelper.addContent(dismountRemarkIndex + 2, gearBoxItem)
                } else {
                    // Same two rows, under `isDismount` when no description row exists.
                    var isDismountKey = "isDismount"
                    var isDismountIndex = mEditHelper.getItemIndex(isDismountKey)
                    if (isDismountIndex in 0 until mEditHelper.contentList.size) {
                        val engineItem = DesignSpinnerBean(
                            "发动机损坏程度",
                            "engine",
                            receiptsTenderDetailResponse.engine,
                            receiptsTenderDetailResponse.engineText
                        )
                        mEditHelper.addContent(isDismountIndex + 1, engineItem)
                        val gearBoxItem = DesignSpinnerBean(
                            "变速箱损坏程度",
                            "gearbox",
                            receiptsTenderDetailResponse.gearbox,
                            receiptsTenderDetailResponse.gearBoxText
                        )
                        mEditHelper.addContent(isDismountIndex + 2, gearBoxItem)
                    }
                }
            }
        }
    }

    /**
     * 燃料类型后:发动机号损伤
     */
    private fun addEngineCardAfterFuelType(
        id: String,
        receiptsTenderDetailResponse: ReceiptsTenderDetailResponse
    ) {
        // No engine number damage row for "4".
        if (id == "4") {
            return
        }
        // Prefers to place it under `historAccidentsDesc`, which exists only when
        // `historAccidents` is "1", so the description stays directly under its parent row.
        var needAddItemKey = "historAccidentsDesc"
        var needAddItemIndex = mEditHelper.getItemIndex(needAddItemKey)
        if (needAddItemIndex in 0 until mEditHelper.contentList.size) {
            val addItem = DesignSpinnerBean(
                "发动机号损伤",
                "engineCard",
                receiptsTenderDetailResponse.engineCard,
                receiptsTenderDetailResponse.engineNumText
            )
            mEditHelper.addContent(needAddItemIndex + 1, addItem)
        } else {
            // Falls back to `historAccidents`. This inner `needAddItemKey` and `needAddItemIndex`
            // shadow the outer ones. With neither row present, nothing is added.
            var needAddItemKey = "historAccidents"
            var needAddItemIndex = mEditHelper.getItemIndex(needAddItemKey)
            if (needAddItemIndex in 0 until mEditHelper.contentList.size) {
                val addItem = DesignSpinnerBean(
                    "发动机号损伤",
                    "engineCard",
                    receiptsTenderDetailResponse.engineCard,
                    receiptsTenderDetailResponse.engineNumText
                )
                mEditHelper.addContent(needAddItemIndex + 1, addItem)
            }
        }
    }

    /**
     * 燃料类型后:电机号损伤
     */
    private fun addMotorNumberAfterFuelType(
        id: String,
        receiptsTenderDetailResponse: ReceiptsTenderDetailResponse
    ) {
        // Only "3" and "4" get the motor number damage row.
        if (id != "4" && id != "3") {
            return
        }
        // Anchored under `carSteel`, its position in every builder.
        var needAddItemKey = "carSteel"
        var needAddItemIndex = mEditHelper.getItemIndex(needAddItemKey)
        if (needAddItemIndex in 0 until mEditHelper.contentList.size) {
            val addItem = DesignSpinnerBean(
                "电机号损伤",
                "motorNumberDmage",
                receiptsTenderDetailResponse.motorNumberDmage,
                receiptsTenderDetailResponse.motorNumberDamageText,
            )
            mEditHelper.addContent(needAddItemIndex + 1, addItem)

        }
    }

    /**
     * 更新备注信息
     */
    private fun updateRemark(){
        // Rebuilds the numbered summary from the current rows in list order. Several keys do not
        // add text straight away. The config rows fill `configRemarks`, which is flushed when
        // `isDismount` is reached. The damage rows fill `historicalIncidents`, flushed at
        // `historAccidents`. That relies on those rows coming before their flush keys in the list.
        // Texts that are not flushed by then are dropped.
        val remarks = mutableListOf<String>()
        // Collects "title + text" for plate, keys, spare tire, charging cable and battery.
        val configRemarks = mutableListOf<String>()
        // Collects engine, gearbox and battery damage texts, later joined with "；".
        val historicalIncidents = mutableListOf<String>()
        // Holds the repair-trace notice, which is added to the summary only after every row has
        // been scanned.
        val vehicleConditions = mutableListOf<String>()

        // Rows that are not `DesignBaseBean`s are skipped. Keys not listed below add nothing.
        mEditHelper.contentList.forEach { item ->
            if (item is DesignBaseBean) {
                // The casts to `DesignSpinnerBean` below assume these keys are spinners, as the
                // two editable builders make them.
                when(item.key) {
                    "carKeyNum" -> {
                        // An empty or null value means nothing was picked, and the row is left out
                        // of the config sentence.
                        if(!item.valueContent.isNullOrEmpty()) {
                            configRemarks.add("${item.title}${(item as DesignSpinnerBean).valueTextContent}")
                        }
                    }
                    "spareTire" -> {
                        if(!item.valueContent.isNullOrEmpty()) {
                            configRemarks.add("${item.title}${(item as DesignSpinnerBean).valueTextContent}")
                        }
                    }
                    "carNoNum" -> {
                        if(!item.valueContent.isNullOrEmpty()) {
                            configRemarks.add("${item.title}${(item as DesignSpinnerBean).valueTextContent}")
                        }
                    }
                    "chargingLine" -> {
                        if(!item.valueContent.isNullOrEmpty()) {
                            configRemarks.add("${item.title}${(item as DesignSpinnerBean).valueTextContent}")
                        }
                    }
                    "carBattery" -> {
                        if(!item.valueContent.isNullOrEmpty()) {
                            configRemarks.add("${item.title}${(item as DesignSpinnerBean).valueTextContent}")
                        }
                    }
                    "isDismount" -> {
                        // Worked example: if keys gave "K1" and battery gave "B2", the entry added
                        // is "K1,B2。".
                        if (configRemarks.isNotEmpty()) {
                            remarks.add("${configRemarks.joinToString(",")}。")
                        }
                        //车辆及配件以现状展示为准（车辆如果有丢失或被调换配件已无法追回），建议实地看车或与我司当地人员联系了解车况，合理出价。
                        if (item.valueContent == "0") {
                            // Added after the config entry, and only when the user picked dismount
                            // "0".
                            remarks.add("车辆及配件以现状展示为准（车辆如果有丢失或被调换配件已无法追回），建议实地看车或与我司当地人员联系了解车况，合理出价。")
                        }
                    }
                    "gearbox" -> {
                        // "6" and "7" add the bare option text, "5" adds title plus text, and
                        // other values add nothing.
                        if (item.valueContent == "6" || item.valueContent == "7") {
                            historicalIncidents.add((item as DesignSpinnerBean).valueTextContent ?: "")
                        } else if (item.valueContent == "5") {
                            historicalIncidents.add("${item.title}${(item as DesignSpinnerBean).valueTextContent}")
                        }
                    }
                    "engine" -> {
                        // "5" adds title plus text. Any other value, including empty, adds the
                        // bare text, or "" when the text is null.
                        if (item.valueContent == "5") {
                            historicalIncidents.add("${item.title}${(item as DesignSpinnerBean).valueTextContent}")
                        } else {
                            historicalIncidents.add((item as DesignSpinnerBean).valueTextContent ?: "")
                        }
                    }
                    "carBatteryLevel" -> {
                        // "1" and "2" add the bare text, "3" adds title plus text, and other
                        // values add nothing.
                        if (item.valueContent == "1" || item.valueContent == "2") {
                            historicalIncidents.add((item as DesignSpinnerBean).valueTextContent ?: "")
                        } else if (item.valueContent == "3") {
                            historicalIncidents.add("${item.title}${(item as DesignSpinnerBean).valueTextContent}")
                        }
                    }
                    "historAccidents" -> {
                        // Worked example: incidents ["E", "G"] become "E；G；" followed by the fixed
                        // closing sentence, and are added as one summary entry.
                        if (historicalIncidents.isNotEmpty()) {
                            val mergedIncidents = historicalIncidents.joinToString("；") + "；其他具体情况，请根据展示照片自行判断。"
                            remarks.add(mergedIncidents)
                        }
                        // For "1" the repair-trace notice is kept aside and appended after all
                        // other entries.
                        if (item.valueContent == "1") {
                            vehicleConditions.add("“有修复痕迹” 表示车身结构件存在切割、更换或严重整形等历史修复情况，可通过平台图片查看具体修复细节。我司不承担历史记录瑕疵责任且不作为售后依据，以实际车况为准，请参拍前查阅清楚。")
                        }
                    }
                    "historAccidentsDesc" -> {
                        // The four free-text rows are copied unchanged in list order whenever they
                        // are non-empty.
                        if (!item.valueContent.isNullOrEmpty()) {
                            remarks.add(item.valueContent ?: "")
                        }
                    }
                    "trailerRemark" -> {
                        if (!item.valueContent.isNullOrEmpty()) {
                            remarks.add(item.valueContent ?: "")
                        }
                    }
                    "dismountRemark" -> {
                        if (!item.valueContent.isNullOrEmpty()) {
                            remarks.add(item.valueContent ?: "")
                        }
                    }
                    "otherAccidents" -> {
                        if (!item.valueContent.isNullOrEmpty()) {
                            remarks.add(item.valueContent ?: "")
                        }
                    }
                    "carOwner" -> {
                        // Owner values "2", "3" and "4" add the public-account sentence, unless
                        // the disposal way is "3" or "6".
                        if (item.valueContent == "2" || item.valueContent == "3" || item.valueContent == "4") {
                            val result = "该车为公户车辆，过户税费有竞买人承担，车辆过户时需联系我司，并按照我司要求金额开具二手车交易发票，若未按要求金额开具发票并造成原车主方损失的，均由买受人承担，我司有权从维修押金中直接扣除。"
                            // `handWay` is looked up again by key because its value gates this
                            // sentence. Its own case in this loop only adds text.
                            val itemIndex = mEditHelper.getItemIndex("handWay")
                            if (itemIndex >= 0 && itemIndex < mEditHelper.contentList.size) {
                                val handWayValue = (mEditHelper.contentList[itemIndex] as DesignBaseBean).valueContent
                                if (handWayValue != "3" && handWayValue != "6") {
                                    remarks.add(result)
                                }
                            } else {
                                // With no `handWay` row the sentence is always added.
                                remarks.add(result)
                            }
                        }
                    }
                    "handWay" -> {
                        // "3" and "6" append two scrapping sentences. Any other value, empty
                        // included, inserts the transfer-photo sentence at index 0, so it leads
                        // the summary ahead of any config entry.
                        if (item.valueContent == "3" || item.valueContent == "6") {
                            remarks.add("该车成交后必须通过解体（报废）处理，成交后20天内出具《机动车注销证明书》和《报废汽车回收证明》。")
                            remarks.add("车辆状态及配件以照片展示为准，配件如有丢失及更换无法追回。")
                        } else {
                            //过户后需提交清晰的过户照片：行驶证正反面、车辆登记证书信息页、二手车发票。
                            remarks.add(0, "过户后需提交清晰的过户照片：行驶证正反面、车辆登记证书信息页、二手车发票。")
                        }
                    }
                    "scrapDate" -> {
                        // The stored date string goes into the sentence as is, and an empty date
                        // adds nothing.
                        if (!item.valueContent.isNullOrEmpty()) {
                            remarks.add("该车强制报废期止${item.valueContent}，请合理出价。")
                        }
                    }
                    "fuelType" -> {
                        // Only fuelType "4" adds the new-energy sentence. "3" does not.
                        if (item.valueContent == "4") {
                            remarks.add("此车为新能源车辆，部分功能可能受限，请竞买人自行查询相关情况及过户政策，谨慎出价。")
                        }
                    }
                    "haveLease" -> {
                        // `haveLease` adds a sentence only for "1".
                        if (item.valueContent == "1") {
                            remarks.add("该车曾落户过租赁公司，请合理出价。")
                        }
                    }
                    "trailerCost" -> {
                        if (!item.valueContent.isNullOrEmpty()) {
                            // Only trailer cost "1" adds a sentence.
                            if (item.valueContent == "1") {
                                remarks.add("该车提车时使用叉车或者吊车的费用由竞买人承担。我司承担车辆中标后三日内停车费用，超出部分由竞买人自行承担。")
                            }
                        }
                    }
                    "trailerRequr" -> {
                        if (!item.valueContent.isNullOrEmpty()) {
                            // Trailer requirement "1" and "2" each add a different length-limit
                            // sentence, and other values add nothing.
                            if (item.valueContent == "1") {
                                remarks.add("总长超9.6米的提车车辆无法进入，请提前安排好提车事宜。")
                            } else if (item.valueContent == "2") {
                                remarks.add("因场地受限，提车车辆超过6.8米及双层拖车无法进出场地。")
                            }
                        }
                    }
                }
            }
        }

        // Appended after everything else, so the repair-trace notice is always the last entry.
        if (vehicleConditions.isNotEmpty()) {
            remarks.addAll(vehicleConditions)
        }

        val remarkContent = StringBuilder()
        // Worked example: entries ["P", "Q"] give "1.P\n2.Q", numbered from 1 with no trailing
        // newline. An empty list gives an empty summary.
        remarks.forEachIndexed { index, desc ->
            remarkContent.append("${(index + 1)}.")
            remarkContent.append(desc)
            if (index < remarks.size - 1) {
                remarkContent.append("\n")
            }
        }

        // Without a `remark` row the built text is discarded.
        val remarkIndex = mEditHelper.getItemIndex("remark")
        if (remarkIndex >= 0 && remarkIndex < mEditHelper.contentList.size) {
            // The row from the builders is a `DesignTitleTextVerticalBean`. Only its `value` is
            // replaced, so the HTML text loaded from the response is overwritten by the generated
            // summary.
            val item = mEditHelper.contentList[remarkIndex] as DesignBaseBean
            item.value = remarkContent.notModifyContentSpan()
            // Only the summary row's index is refreshed, because no rows were added or removed.
            mEditHelper.updateDataChanged(remarkIndex)
        }
    }
}
