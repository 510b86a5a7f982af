package com.melleria.interior.mvvm.receipts.tender.impl

import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.basics.ktx.transitionMoney
import com.melleria.interior.mode.bean.response.ReceiptsTenderDetailResponse
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerVerticalBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditVerticalBean
import com.melleria.interior.mvvm.common.dialog.CommonDateDialog
import com.melleria.interior.mvvm.common.dialog.CommonDateTimeDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.common.dialog.CommonVehicleBrandDialog
import com.melleria.interior.mvvm.common.dialog.CommonVehicleSeriesDialog
import com.melleria.interior.mvvm.common.dialog.CommonWarehouseDialog
import com.melleria.interior.mvvm.receipts.tender.activity.HistoryAccidentDescActivity
import com.melleria.interior.util.CarUtil
import com.melleria.interior.util.ReceiptsManagerUtil
import com.zx.zxutils.util.ZXTimeUtil

/**
 * Handles taps on the rows of the V3 accident tender form. A tapped row is routed first by its
 * bean type and then by its key. Keys not listed here are ignored, so adding a row means adding a
 * branch here as well.
 */
class AccidentTenderContentV3Helper : AccidentTenderContentParentHelper() {


    /**
     * Each branch opens a picker or another screen. The picked value is written back into the bean
     * and the row is refreshed. Where other rows depend on the choice, a CarUtil helper is called
     * with this helper and the position instead.
     */
    override fun respondViewClick(
        activity: FragmentActivity,
        response: ReceiptsTenderDetailResponse,
        position: Int
    ) {
        // position must be a valid index into mEditHelper.contentList. The cast throws
        // ClassCastException if the element there is not a DisplayableItem.
        val item = mEditHelper.contentList.get(position) as DisplayableItem
        // The vehicle kind is read once, when the row is tapped. The bidDocType callback uses this
        // captured value even if the dialog returns later.
        var isCar = response.isLotTypeCar
        when (item) {
            is DesignSpinnerBean -> {
                when (item.key) {
                    "bidDocType" -> {//拍品
                        CommonSingleSelectDialog.newInstance(
                            "拍品",
                            CarUtil.TENDER_LOT_TYPE_TEXT
                        ).apply {
                            // The key of the block to replace depends on the vehicle kind:
                            // carFailureType for car lots, trailerFailureType otherwise. The same
                            // key is passed to CarUtil to build the content for the chosen lot
                            // type, and then to updateItemList.
                            mSelectBack = { statusStr ->
                                item.value = statusStr
                                val oldItemIndex =
                                    if (isCar) "carFailureType" else "trailerFailureType"
                                val newMData: ArrayList<DesignTitleEditBean> =
                                    if (isCar) CarUtil.getTenderAccidentContent(
                                        statusStr,
                                        oldItemIndex
                                    )
                                    else CarUtil.getTenderTrailerContent(
                                        statusStr,
                                        oldItemIndex
                                    )
                                updateItemList(oldItemIndex, newMData)
                            }
                        }.show(activity.supportFragmentManager, "tenderLoseKindDialog")
                    }
                    "modelNo" -> {//故障类型
                        CommonSingleSelectDialog.newInstance(
                            "故障类型",
                            CarUtil.TENDER_MODEINO_TEXT
                        ).apply {
                            // Most callbacks re-read contentList[position] when the dialog returns
                            // instead of using the captured item. The value therefore goes to
                            // whatever bean sits at that index at that moment, and the cast
                            // requires it to still be a DesignSpinnerBean.
                            mSelectBack = { statusStr ->
                                (mEditHelper.contentList[position] as DesignSpinnerBean).value = statusStr
                                mEditHelper.updateDataChanged(position)
                            }
                        }.show(activity.supportFragmentManager, "tenderLoseKindDialog")
                    }
                    "seriesName" -> {//车系
                        // The series list is scoped to the brand chosen in the brandName row. If
                        // that row's index is outside the list, the tap does nothing at all.
                        val brandIndex = mEditHelper.getItemIndex("brandName")
                        if (brandIndex in 0 until mEditHelper.contentList.size) {
                            val bandBean = mEditHelper.contentList[brandIndex] as DesignSpinnerBean
                            // Emptiness is checked on value, the brand name, but valueContent, the
                            // brand id, is what gets passed on. The brandName branch sets both
                            // together.
                            if (!bandBean.value.isNullOrEmpty()) {
                                CommonVehicleSeriesDialog.newInstance(bandBean.valueContent).apply {
                                    // The series name goes into value and its id into
                                    // valueContent. Brand and warehouse rows use the same layout.
                                    mItemsBack = { series ->
                                        item.value = series.name
                                        item.valueContent = series.id
                                        mEditHelper.updateDataChanged(position)
                                    }
                                }.show(activity.supportFragmentManager, "seriesDialog")
                            } else {
                                // A brandName row with no brand chosen yet gets a prompt instead
                                // of the series picker.
                                show("请先选择车辆品牌")
                            }
                        }
                    }
                    "procedures" -> {//是否手续齐全
                        CommonSingleSelectDialog.newInstance(
                            "是否手续齐全",
                            CarUtil.TENDER_PROCEDURES_TWO_TEXT
                        )
                            .apply {
                                mSelectBack = { statusStr ->
                                    (mEditHelper.contentList[position] as DesignSpinnerBean).value = statusStr
                                    mEditHelper.updateDataChanged(position)
                                }
                            }
                            .show(activity.supportFragmentManager, "tenderProceduresDialog")
                    }
                    "carNoNum" -> {//车牌号
                        CommonSingleSelectDialog.newInstance("车牌", CarUtil.TENDER_CAR_LICENSE_NUM_TEXT)
                            .apply {
                                mSelectBack = { statusStr ->
                                    (mEditHelper.contentList[position] as DesignSpinnerBean).value = statusStr
                                    mEditHelper.updateDataChanged(position)
                                }
                            }
                            .show(activity.supportFragmentManager, "carNoNumDialog")
                    }
                    "carBattery" -> {//电瓶
                        CommonSingleSelectDialog.newInstance("电瓶", CarUtil.TENDER_CAR_BATTERY_TEXT)
                            .apply {
                                mSelectBack = { statusStr ->
                                    (mEditHelper.contentList[position] as DesignSpinnerBean).value = statusStr
                                    mEditHelper.updateDataChanged(position)
                                }
                            }
                            .show(activity.supportFragmentManager, "carBatteryDialog")
                    }
                    "carKeyNum" -> {//钥匙
                        CommonSingleSelectDialog.newInstance("钥匙", CarUtil.TENDER_CAR_KEY_NUM_TEXT)
                            .apply {
                                mSelectBack = { statusStr ->
                                    (mEditHelper.contentList[position] as DesignSpinnerBean).value = statusStr
                                    mEditHelper.updateDataChanged(position)
                                }
                            }
                            .show(activity.supportFragmentManager, "carKeyNumDialog")
                    }
                    "spareTire" -> {//备胎
                        CommonSingleSelectDialog.newInstance("备胎", CarUtil.TENDER_SPARE_TIRE_TEXT)
                            .apply {
                                mSelectBack = { statusStr ->
                                    (mEditHelper.contentList[position] as DesignSpinnerBean).value = statusStr
                                    mEditHelper.updateDataChanged(position)
                                }
                            }
                            .show(activity.supportFragmentManager, "spareTireDialog")
                    }
                    "carStorageId" -> {//车辆仓库
                        // The warehouse row keeps the display name in value and the warehouse id
                        // in valueContent.
                        CommonWarehouseDialog.newInstance().apply {
                            mItemsBack = { warehouse ->
                                (mEditHelper.contentList[position] as DesignSpinnerBean).apply {
                                    value = warehouse.name
                                    valueContent = warehouse.id
                                }
                                mEditHelper.updateDataChanged(position)
                            }
                        }.show(activity.supportFragmentManager, "carStorageDialog")
                    }
                    "carLoan" -> {//车辆状态
                        CommonSingleSelectDialog.newInstance(
                            "车辆状态",
                            CarUtil.TENDER_IS_MORTGAGE_TEXT
                        ).apply {
                            mSelectBack = { statusStr ->
                                (mEditHelper.contentList[position] as DesignSpinnerBean).value = statusStr
                                mEditHelper.updateDataChanged(position)
                            }
                        }
                            .show(activity.supportFragmentManager, "isMortgageDialog")
                    }
                    "firstTime" -> {//初次登记日期
                        // maxTime is taken when the row is tapped, not when the date is confirmed.
                        CommonDateTimeDialog.getInstance("初次登记日期", maxTime = ZXTimeUtil.getCurrentTime())
                            .apply {
                                mCallBack = { dateTime ->
                                    (mEditHelper.contentList[position] as DesignSpinnerBean).value = dateTime
                                    mEditHelper.updateDataChanged(position)
                                }
                            }
                            .show(activity.supportFragmentManager, "tenderPrimaryDateDialog")
                    }
                    "motorNumberDmage" -> {//电机号损坏程度
                        CommonSingleSelectDialog.newInstance(
                            "电机号损坏程度",
                            CarUtil.TENDER_MOTOR_NUM_DAMAGE_TEXT
                        ).apply {
                            mSelectBack = { statusStr ->
                                (mEditHelper.contentList[position] as DesignSpinnerBean).value = statusStr
                                mEditHelper.updateDataChanged(position)
                            }
                        }.show(activity.supportFragmentManager, "motorNumberDmageDialog")
                    }
                    "carSteel" -> {//车架号损坏程度
                        CommonSingleSelectDialog.newInstance(
                            "车架号损坏程度",
                            CarUtil.TENDER_CAR_STEEL_NUM_DAMAGE_TEXT
                        ).apply {
                            mSelectBack = { statusStr ->
                                (mEditHelper.contentList[position] as DesignSpinnerBean).value = statusStr
                                mEditHelper.updateDataChanged(position)
                            }
                        }.show(activity.supportFragmentManager, "tendercarSteelDialog")
                    }
                    "peccancy" -> {//是否有违章
                        CommonSingleSelectDialog.newInstance(
                            "是否有违章",
                            CarUtil.TENDER_PECCANCY_TEXT
                        ).apply {
                            mSelectBack = { statusStr ->
                                (mEditHelper.contentList[position] as DesignSpinnerBean).value = statusStr
                                mEditHelper.updateDataChanged(position)
                            }
                        }.show(activity.supportFragmentManager, "tenderPeccancyDialog")
                    }
                    "enquiryType" -> {//竞拍类型
                        CommonSingleSelectDialog.newInstance(
                            "竞拍类型",
                            CarUtil.TENDER_ENQUIRY_TYPE
                        ).apply {
                            // A change of enquiry type is not refreshed row by row here. The
                            // response, this helper and the position go to
                            // CarUtil.managementExpensesHelperData. historAccidents and fuelType
                            // use the same hook.
                            mSelectBack = { statusStr ->
                                item.value = statusStr
                                CarUtil.managementExpensesHelperData(response, this@AccidentTenderContentV3Helper, position)
                            }
                        }.show(activity.supportFragmentManager, "enquiryTypeDialog")
                    }
                    "handWay" -> {//处置方式
                        CommonSingleSelectDialog.newInstance(
                            "请选择车辆处置方式",
                            CarUtil.DISPOSAL_MODE_TEXT
                        ).apply {
                            mSelectBack = { statusStr ->
                                (mEditHelper.contentList[position] as DesignSpinnerBean).value = statusStr
                                mEditHelper.updateDataChanged(position)
                            }
                        }
                            .show(activity.supportFragmentManager, "handWayDialog")
                    }
                    "scrapDate" -> {//强制报废日期
                        CommonDateDialog.getInstance("强制报废日期")
                            .apply {
                                mCallBack = { dateTime ->
                                    (mEditHelper.contentList[position] as DesignSpinnerBean).value = dateTime
                                    mEditHelper.updateDataChanged(position)
                                }
                            }
                            .show(activity.supportFragmentManager, "scrapDateDialog")
                    }
                    "njDate" -> {//年检截止日期
                        // njDate passes isLimit = false. scrapDate and jqDate leave that parameter
                        // at the dialog's default.
                        CommonDateDialog.getInstance("年检截止日期", isLimit = false)
                            .apply {
                                mCallBack = { dateTime ->
                                    (mEditHelper.contentList[position] as DesignSpinnerBean).value = dateTime
                                    mEditHelper.updateDataChanged(position)
                                }
                            }
                            .show(activity.supportFragmentManager, "tenderNjDateDialog")
                    }
                    "jqDate" -> {//交强险截止日期
                        CommonDateDialog.getInstance("交强险截止日期")
                            .apply {
                                mCallBack = { dateTime ->
                                    (mEditHelper.contentList[position] as DesignSpinnerBean).value = dateTime
                                    mEditHelper.updateDataChanged(position)
                                }
                            }
                            .show(activity.supportFragmentManager, "tenderJqDateDialog")
                    }
                    "carStusta" -> {//车辆进度
                        CommonSingleSelectDialog.newInstance(
                            "车辆进度",
                            CarUtil.TENDER_CAR_STATUS_TEXT
                        ).apply {
                            mSelectBack = { statusStr ->
                                (mEditHelper.contentList[position] as DesignSpinnerBean).value = statusStr
                                mEditHelper.updateDataChanged(position)
                            }
                        }
                            .show(activity.supportFragmentManager, "carStatusDialog")
                    }
                    "historAccidents" -> {//历史事故
                        CommonSingleSelectDialog.newInstance(
                            "历史事故",
                            CarUtil.TENDER_HISTORY_ACCIDENT_TEXT
                        )
                            .apply {
                                mSelectBack = { statusStr ->
                                    (mEditHelper.contentList[position] as DesignSpinnerBean).value = statusStr
                                    CarUtil.managementExpensesHelperData(
                                        response,
                                        this@AccidentTenderContentV3Helper,
                                        position
                                    )
                                }
                            }
                            .show(activity.supportFragmentManager, "historAccidentsDialog")
                    }
                    "trailerCost" -> {//提车相关费用
                        CommonSingleSelectDialog.newInstance(
                            "提车相关费用",
                            CarUtil.TENDER_TRAILER_COST_TEXT
                        )
                            .apply {
                                mSelectBack = { statusStr ->
                                    (mEditHelper.contentList[position] as DesignSpinnerBean).value = statusStr
                                    mEditHelper.updateDataChanged(position)
                                }
                            }
                            .show(activity.supportFragmentManager, "trailerCostDialog")
                    }
                    "transferName" -> {//过户记录
                        CommonSingleSelectDialog.newInstance(
                            "是否有过户记录",
                            CarUtil.TENDER_TRANSFER_NAME_TEXT
                        )
                            .apply {
                                mSelectBack = { statusStr ->
                                    (mEditHelper.contentList[position] as DesignSpinnerBean).value = statusStr
                                    mEditHelper.updateDataChanged(position)
                                }
                            }
                            .show(activity.supportFragmentManager, "transferNameDialog")
                    }
                    "trailerRequr" -> {//拖车要求
                        CommonSingleSelectDialog.newInstance(
                            "拖车要求",
                            CarUtil.TENDER_TRAILER_REQUR_TEXT
                        )
                            .apply {
                                mSelectBack = { statusStr ->
                                    (mEditHelper.contentList[position] as DesignSpinnerBean).value = statusStr
                                    mEditHelper.updateDataChanged(position)
                                }
                            }
                            .show(activity.supportFragmentManager, "trailerRequrDialog")
                    }
                    "carOwner" -> {//车辆所有人
                        CommonSingleSelectDialog.newInstance(
                            "车辆所有人",
                            CarUtil.TENDER_CAR_OWNER_TEXT
                        )
                            .apply {
                                mSelectBack = { statusStr ->
                                    (mEditHelper.contentList[position] as DesignSpinnerBean).value = statusStr
                                    mEditHelper.updateDataChanged(position)
                                }
                            }
                            .show(activity.supportFragmentManager, "tenderCarOwnerDialog")
                    }
                    "engine" -> {//发动机损坏程度
                        CommonSingleSelectDialog.newInstance(
                            "发动机损坏程度",
                            CarUtil.TENDER_ENGINE_THREE_TEXT
                        )
                            .apply {
                                mSelectBack = { statusStr ->
                                    (mEditHelper.contentList[position] as DesignSpinnerBean).value = statusStr
                                    mEditHelper.updateDataChanged(position)
                                }
                            }
                            .show(activity.supportFragmentManager, "tenderEngineDialog")
                    }
                    "engineCard" -> {//发动机号损坏程度
                        CommonSingleSelectDialog.newInstance(
                            "发动机号损坏程度",
                            CarUtil.TENDER_ENGINE_NUM_DAMAGE_TEXT
                        )
                            .apply {
                                mSelectBack = { statusStr ->
                                    (mEditHelper.contentList[position] as DesignSpinnerBean).value = statusStr
                                    mEditHelper.updateDataChanged(position)
                                }
                            }
                            .show(activity.supportFragmentManager, "engineCardDialog")
                    }
                    "gearbox" -> {//变速箱损坏程度
                        CommonSingleSelectDialog.newInstance(
                            "变速箱损坏程度",
                            CarUtil.TENDER_GEAR_BOX_THREE_TEXT
                        )
                            .apply {
                                mSelectBack = { statusStr ->
                                    (mEditHelper.contentList[position] as DesignSpinnerBean).value = statusStr
                                    mEditHelper.updateDataChanged(position)
                                }
                            }
                            .show(activity.supportFragmentManager, "tenderGearBoxDialog")
                    }
                    "carBatteryLevel" -> {//电池损坏程度
                        CommonSingleSelectDialog.newInstance(
                            "电池损坏程度",
                            CarUtil.TENDER_CAR_BATTERY_LEVEL_TEXT
                        )
                            .apply {
                                mSelectBack = { statusStr ->
                                    (mEditHelper.contentList[position] as DesignSpinnerBean).value = statusStr
                                    mEditHelper.updateDataChanged(position)
                                }
                            }
                            .show(activity.supportFragmentManager, "carBatteryLevelDialog")
                    }
                    "payObj" -> {//修正价支付对象
                        CommonSingleSelectDialog.newInstance(
                            "修正价支付对象",
                            ReceiptsManagerUtil.REVISED_RATE_TEXT
                        )
                            .apply {
                                mSelectBack = { statusStr ->
                                    (mEditHelper.contentList[position] as DesignSpinnerBean).value = statusStr
                                    mEditHelper.updateDataChanged(position)
                                }
                            }
                            .show(activity.supportFragmentManager, "payObjDialog")
                    }
                    "brandName" -> {//车辆品牌
                        // Only the brand row is updated. An already chosen series row is left as
                        // it is.
                        CommonVehicleBrandDialog.newInstance().apply {
                            mItemsBack = { brand ->
                                item.value = brand.name
                                item.valueContent = brand.id
                                mEditHelper.updateDataChanged(position)
                            }
                        }.show(activity.supportFragmentManager, "brandNoDialog")
                    }
                    "haveLease" -> {//是否落户过租赁公司
                        CommonSingleSelectDialog.newInstance(
                            "是否落户过租赁公司",
                            CarUtil.TENDER_HAVE_LEASE_TEXT
                        )
                            .apply {
                                mSelectBack = { statusStr ->
                                    (mEditHelper.contentList[position] as DesignSpinnerBean).value = statusStr
                                    mEditHelper.updateDataChanged(position)
                                }
                            }
                            .show(activity.supportFragmentManager, "tenderCanLoadDialog")
                    }
                    "natureCar" -> {//车辆性质
                        CommonSingleSelectDialog.newInstance(
                            "车辆性质",
                            CarUtil.TENDER_NATURE_CAR_TEXT
                        )
                            .apply {
                                // Vehicle nature goes through CarUtil.natureCarHelperData rather
                                // than a single-row refresh, so rows that depend on it are handled
                                // there.
                                mSelectBack = { statusStr ->
                                    (mEditHelper.contentList[position] as DesignSpinnerBean).value = statusStr
                                    CarUtil.natureCarHelperData(
                                        response,
                                        this@AccidentTenderContentV3Helper,
                                        position
                                    )
                                }
                            }
                            .show(activity.supportFragmentManager, "tendernatureCarDialog")
                    }
                    "chargingLine" -> {//充电线
                        CommonSingleSelectDialog.newInstance(
                            "充电线",
                            CarUtil.TENDER_CHARGING_LINE_TEXT
                        )
                            .apply {
                                mSelectBack = { statusStr ->
                                    (mEditHelper.contentList[position] as DesignSpinnerBean).value = statusStr
                                    mEditHelper.updateDataChanged(position)
                                }
                            }
                            .show(activity.supportFragmentManager, "chargingLineDialog")
                    }
                    "energyType" -> {//能源类型
                        CommonSingleSelectDialog.newInstance(
                            "能源类型",
                            CarUtil.TENDER_ENERGY_TYPE_TEXT
                        )
                            .apply {
                                mSelectBack = { statusStr ->
                                    (mEditHelper.contentList[position] as DesignSpinnerBean).value = statusStr
                                    mEditHelper.updateDataChanged(position)
                                }
                            }
                            .show(activity.supportFragmentManager, "energyTypeDialog")
                    }
                    "fuelType" -> {//燃料类型
                        CommonSingleSelectDialog.newInstance(
                            "燃料类型",
                            CarUtil.TENDER_FUEL_TYPE_TEXT
                        )
                            .apply {
                                mSelectBack = { statusStr ->
                                    (mEditHelper.contentList[position] as DesignSpinnerBean).value = statusStr
                                    CarUtil.managementExpensesHelperData(
                                        response,
                                        this@AccidentTenderContentV3Helper,
                                        position
                                    )
                                }
                            }
                            .show(activity.supportFragmentManager, "fuelTypeDialog")
                    }
                    "floodLevel" -> {//水淹级别
                        CommonSingleSelectDialog.newInstance(
                            "水淹级别",
                            CarUtil.TENDER_FLOOD_LEVEL_TEXT
                        )
                            .apply {
                                mSelectBack = { statusStr ->
                                    (mEditHelper.contentList[position] as DesignSpinnerBean).value = statusStr
                                    mEditHelper.updateDataChanged(position)
                                }
                            }
                            .show(activity.supportFragmentManager, "floodLevelDialog")
                    }
                }
            }
            is DesignSpinnerVerticalBean -> {
                when (item.key) {
                    "historAccidentsDesc" -> {//历史事故描述
                        // A null valueContent is passed as an empty string. The screen is started
                        // without a request for a result, so nothing is written back into this row
                        // from here.
                        activity.startActivity(
                            HistoryAccidentDescActivity.newInstance(
                                activity,
                                item.valueContent ?: ""
                            )
                        )
                    }
                }
            }
            is DesignTitleEditBean -> {
                when (item.key) {
                    "scrapMileage" -> {//实际里程
                        // Edits to scrapMileage, trailerRemark and otherAccidents all end in
                        // updateRemark.
                        updateRemark()
                    }
                    "assistfee" -> { //佣金 服务费改变
                        // A change to the commission or service fee recomputes comMangerMoney from
                        // it.
                        val assistfee =
                            transitionMoney(item.valueContent)
                        val comManagerMoneyIndex =
                            mEditHelper.getItemIndex("comMangerMoney")
                        // If no comMangerMoney row is found within the list, a commission change
                        // has no side effect.
                        if (comManagerMoneyIndex in 0 until mEditHelper.contentList.size) {
                            (mEditHelper.contentList[comManagerMoneyIndex] as DesignTitleEditBean).apply {
                                // The amount is rounded up to the next whole thousand. An exact
                                // thousand still moves up by one: 2500 gives "3000", 3000 gives
                                // "4000", and 0 gives "1000". The result is written as text into
                                // value.
                                value =
                                    ((assistfee / 1000).toInt() + 1).toString() + "000"
                            }
                            // Only the comMangerMoney row is refreshed here. The assistfee row
                            // that was edited is not refreshed by this code.
                            mEditHelper.updateDataChanged(comManagerMoneyIndex)
                        }
                    }
                }
            }
            is DesignTitleEditVerticalBean -> {
                when (item.key) {
                    "trailerRemark", "otherAccidents" -> {
                        updateRemark()
                    }
                }
            }
        }

    }
}
