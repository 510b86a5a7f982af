package com.melleria.interior.mvvm.receipts.tender.impl

import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.show
import com.melleria.interior.mode.bean.response.ReceiptsTenderDetailResponse
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.dialog.CommonDateDialog
import com.melleria.interior.mvvm.common.dialog.CommonDateTimeDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.common.dialog.CommonVehicleBrandDialog
import com.melleria.interior.mvvm.common.dialog.CommonVehicleSeriesDialog
import com.melleria.interior.mvvm.common.impl.DesignReceiptsHelper
import com.melleria.interior.util.CarUtil
import com.melleria.interior.util.ReceiptsManagerUtil
import com.zx.zxutils.util.ZXTimeUtil

// Opens the selection or date dialog matching the clicked tender field.
class AccidentTenderContentV2Helper(editHelper: DesignReceiptsHelper) :
    AccidentTenderContentParentHelper(editHelper) {



    /**
     * Dispatches a click on the row at position to the dialog for that row's key. Each callback
     * gets position so it writes the choice back to the same row. Keys not listed here do nothing.
     */
    override fun respondViewClick(
        activity: FragmentActivity,
        response: ReceiptsTenderDetailResponse,
        position: Int
    ) {
        // position must be a valid index into contentList, otherwise this throws before any key is
        // checked.
        val item = mEditHelper.contentList[position]
        // Only spinner rows and title-edit rows react. Rows of any other type fall through both
        // branches and are ignored.
        if (item is DesignSpinnerBean) {
            when (item.key) {
                "jqDate" -> {
                    // A new dialog instance is made on every click and is shown under its own tag
                    // in the activity's fragment manager.
                    CommonDateDialog.getInstance("交强险截止日期").apply {
                        // Inside apply, this is the dialog, so the helper is named with a label.
                        // Without it, the callback would receive the dialog instead.
                        mCallBack = { respondViewClickLambda10(this@AccidentTenderContentV2Helper, position, it) }
                    }.show(activity.supportFragmentManager, "tenderJqDateDialog")
                }
                "njDate" -> {
                    // This date field is built with extra arguments that the other date fields
                    // here leave at their defaults.
                    CommonDateDialog.getInstance("年检截止日期", null, null, false).apply {
                        mCallBack = { respondViewClickLambda9(this@AccidentTenderContentV2Helper, position, it) }
                    }.show(activity.supportFragmentManager, "tenderNjDateDialog")
                }
                "firstTime" -> {
                    // The registration date cannot be later than now
                    val maxDate = ZXTimeUtil.getCurrentTime()
                    // maxDate is read once, when the dialog is created. A dialog left open keeps
                    // the bound from that moment rather than a moving "now".
                    CommonDateTimeDialog.getInstance("初次登记日期", null, maxDate).apply {
                        mCallBack = { respondViewClickLambda8(this@AccidentTenderContentV2Helper, position, it) }
                    }.show(activity.supportFragmentManager, "tenderPrimaryDateDialog")
                }
                "carOwner" -> {
                    CommonSingleSelectDialog.newInstance("车辆所属人", CarUtil.TENDER_CAR_OWNER_TEXT).apply {
                        mSelectBack = { respondViewClickLambda7(this@AccidentTenderContentV2Helper, position, it) }
                    }.show(activity.supportFragmentManager, "tenderCarOwnerDialog")
                }
                "scrapDate" -> {
                    CommonDateDialog.getInstance("强制报废日期").apply {
                        mCallBack = { respondViewClickLambda6(this@AccidentTenderContentV2Helper, position, it) }
                    }.show(activity.supportFragmentManager, "scrapDateDialog")
                }
                "natureCar" -> {
                    CommonSingleSelectDialog.newInstance("车辆性质", CarUtil.TENDER_NATURE_CAR_TEXT).apply {
                        // Unlike most branches, this callback also gets the detail response, as do
                        // fuelType, modelNo, isDismount, historAccidents and enquiryType.
                        mSelectBack = { respondViewClickLambda5(this@AccidentTenderContentV2Helper, position, response, it) }
                    }.show(activity.supportFragmentManager, "tendernatureCarDialog")
                }
                "fuelType" -> {
                    CommonSingleSelectDialog.newInstance("燃料类型", CarUtil.TENDER_FUEL_TYPE_TEXT).apply {
                        mSelectBack = { respondViewClickLambda4(this@AccidentTenderContentV2Helper, position, response, it) }
                    }.show(activity.supportFragmentManager, "fuelTypeDialog")
                }
                "floodLevel" -> {
                    CommonSingleSelectDialog.newInstance("水淹级别", CarUtil.TENDER_FLOOD_LEVEL_TEXT).apply {
                        mSelectBack = { respondViewClickLambda3(this@AccidentTenderContentV2Helper, position, it) }
                    }.show(activity.supportFragmentManager, "floodLevelDialog")
                }
                "modelNo" -> {
                    CommonSingleSelectDialog.newInstance("故障类型", CarUtil.TENDER_MODEINO_TEXT).apply {
                        mSelectBack = { respondViewClickLambda2(this@AccidentTenderContentV2Helper, position, response, it) }
                    }.show(activity.supportFragmentManager, "tenderLoseKindDialog")
                }
                "handWay" -> {
                    CommonSingleSelectDialog.newInstance("请选择车辆处置方式", CarUtil.DISPOSAL_MODE_TEXT).apply {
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
                        // The clicked row itself is passed along with the response, so the
                        // callback can act on it directly as well as through position.
                        mSelectBack = { respondViewClickLambda33(item, this@AccidentTenderContentV2Helper, position, response, it) }
                    }.show(activity.supportFragmentManager, "enquiryTypeDialog")
                }
                "brandName" -> {
                    CommonVehicleBrandDialog.newInstance().apply {
                        // The brand dialog reports through mItemsBack, not the mSelectBack used by
                        // the single-select dialogs or the mCallBack used by the date dialogs.
                        mItemsBack = { respondViewClickLambda0(item, this@AccidentTenderContentV2Helper, position, it) }
                    }.show(activity.supportFragmentManager, "brandNoDialog")
                }
                "seriesName" -> {
                    // If there is no brand row, the index fails the bounds check below and the
                    // click is silently ignored, with no message shown.
                    val index = mEditHelper.getItemIndex("brandName")
                    if (index >= 0 && index < mEditHelper.contentList.size) {
                        // The cast assumes the brand row is a spinner item. Any other type there
                        // throws ClassCastException instead of being skipped.
                        val brand = mEditHelper.contentList[index] as DesignSpinnerBean
                        // The series list depends on the brand chosen before
                        if (brand.value.isNullOrEmpty()) {
                            show("请先选择车辆品牌")
                            // This leaves the whole of respondViewClick, so nothing after the when
                            // block runs on this path.
                            return
                        }
                        CommonVehicleSeriesDialog.newInstance(brand.valueContent).apply {
                            // Both the series row and the brand row go to the callback, so it can
                            // read the brand the series was picked under.
                            mItemsBack = { respondViewClickLambda1(item, brand, this@AccidentTenderContentV2Helper, position, it) }
                        }.show(activity.supportFragmentManager, "seriesDialog")
                    }
                }
                "payObj" -> {
                    // The payment-object options come from ReceiptsManagerUtil, not from CarUtil
                    // like the other option lists in this method.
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
            // For a title-edit row, only these four remark keys react to a click. Any other key
            // does nothing.
            when (item.key) {
                "trailerRemark",
                "dismountRemark",
                "otherAccidents",
                "historAccidentsDesc" -> {
                    // updateRemark takes no position, so the same call serves all four remark
                    // rows.
                    updateRemark()
                }
            }
        }
    }

}
