/*
 * Builds the rows of an accident tender receipt for four screens: an editable form, a read-only
 * check view, a read-only audit view with prices, and an editable audit form. Each builder appends
 * beans in display order to the shared mEditHelper list. respondViewClick opens a picker for a
 * tapped row, and the picker's callback writes the choice through changeTenderData, then inserts
 * or removes dependent rows by key. updateRemark and updateBrandNo rebuild the numbered remark and
 * the vehicle model text from the current rows. Rows are found by key with getItemIndex, so the
 * keys used by the builders and by the handlers must match.
 */
package com.melleria.interior.mvvm.receipts.tender.impl

import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.basics.ktx.htmlToSpanned
import com.melleria.basics.ktx.show
import com.melleria.basics.ktx.transitionMoney
import com.melleria.interior.R
import com.melleria.interior.mode.bean.recycle.WarehouseBean
import com.melleria.interior.mode.bean.response.ReceiptsTenderDetailResponse
import com.melleria.interior.mvvm.common.bean.CommonSingleSelectBean
import com.melleria.interior.mvvm.common.bean.CommonVehicleBrandBean
import com.melleria.interior.mvvm.common.bean.CommonVehicleSeriesBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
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
import com.melleria.interior.mvvm.common.dialog.CommonDateDialog
import com.melleria.interior.mvvm.common.dialog.CommonDateTimeDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.common.dialog.CommonVehicleBrandDialog
import com.melleria.interior.mvvm.common.dialog.CommonVehicleSeriesDialog
import com.melleria.interior.mvvm.common.dialog.CommonWarehouseDialog
import com.melleria.interior.mvvm.common.impl.DesignReceiptsHelper
import com.melleria.interior.mvvm.receipts.tender.activity.HistoryAccidentDescActivity
import com.melleria.interior.util.CarUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil
import com.zx.zxutils.util.ZXTimeUtil
import kotlin.jvm.internal.Ref

/**
 * Declares only the key array below. All other state lives in the inherited mEditHelper content
 * list and in the response passed to each call. A builder has to fill that list before any click
 * arrives, because every handler finds its rows by the tapped position or by key.
 */
class AccidentTenderContentV3Helper(editHelper: DesignReceiptsHelper) : AccidentTenderContentParentHelper(editHelper) {


    // Field keys that are not required for accessories.
    private val ACCESSORY_NOT_REQUIRED = arrayOf(
        "modelNo",
        "floodLevel",
        "brandName",
        "seriesName",
        "brandNo",
        "vin",
        "engineNo",
        "fuelType",
        "motorPower",
        "dismp",
        "energyType",
        "firstTime",
        "transferName",
        "haveLease",
        "carOwner",
        "natureCar",
        "scrapDate",
        "scrapMileage",
        "jqDate",
        "njDate",
        "procedures",
        "peccancy",
        "carLoan",
        "carNoNum",
        "carKeyNum",
        "spareTire",
        "carBattery",
        "chargingLine",
        "engine",
        "gearbox",
        "carBatteryLevel",
        "carSteel",
        "engineCard",
        "motorNumberDmage",
        "historAccidents",
        "historAccidentsDesc",
        "trailerRequr",
        "trailerCost",
        "handWay",
        "wxsx"
    )

    /**
     * Each branch opens a picker or another screen. The picked value is written back into the bean
     * and the row is refreshed by the selection handler of its key, which also rebuilds the rows
     * and the remark that depend on the choice.
     */
    override fun respondViewClick(
        activity: FragmentActivity,
        response: ReceiptsTenderDetailResponse,
        position: Int
    ) {
        // The tapped row is read by position and dispatched first on its bean class, then on its
        // key. A key reacts only when its row has the class listed here, so "scrapMileage" is
        // handled only as a DesignTitleEditBean. A key with no branch does nothing, and so does a
        // bean class with no branch, such as the read-only text rows.
        val item = mEditHelper.contentList.get(position) as DisplayableItem
        // The vehicle kind is read once, when the row is tapped. The bidDocType handler updates it
        // for the fuel type and history accident handlers.
        val isLotTypeCar = Ref.BooleanRef().apply { element = response.isLotTypeCar }
        when (item) {
            is DesignSpinnerBean -> {
                // No spinner branch changes the list itself. Each one shows a dialog on the
                // activity's fragment manager and passes it a callback into one of the handlers
                // further down, and every change happens in that handler once the dialog calls
                // back with a choice.
                when (item.key) {
                    "bidDocType" -> {//拍品
                        // The lot type handler receives the row and the shared isLotTypeCar
                        // reference. With the row it can skip a pick equal to the current value.
                        // With the reference it recomputes the required flag of every row named in
                        // ACCESSORY_NOT_REQUIRED.
                        CommonSingleSelectDialog.newInstance(
                            "拍品",
                            CarUtil.TENDER_LOT_TYPE_TEXT
                        ).apply {
                            mSelectBack = { onBidDocTypeSelected(position, response, item, isLotTypeCar, it) }
                        }.show(activity.supportFragmentManager, "tenderLoseKindDialog")
                    }
                    "modelNo" -> {//故障类型
                        // The fault type is stored by its name, not an id, as both value and text.
                        // That is why the builders and onFloodStateSelected compare modelNo with
                        // the flood name itself rather than with a code.
                        CommonSingleSelectDialog.newInstance(
                            "故障类型",
                            CarUtil.TENDER_MODEINO_TEXT
                        ).apply {
                            mSelectBack = { onFloodStateSelected(position, response, it) }
                        }.show(activity.supportFragmentManager, "tenderLoseKindDialog")
                    }
                    "seriesName" -> {//车系
                        // The series picker depends on the brand row. When no brandName row
                        // exists, the tap does nothing at all, not even the prompt. When the row
                        // exists with an empty value, only the prompt below is shown. Otherwise
                        // the brand id held in its valueContent is handed to the series dialog.
                        val brandIndex = mEditHelper.getItemIndex("brandName")
                        if (brandIndex in 0 until mEditHelper.contentList.size) {
                            val bandBean = mEditHelper.contentList[brandIndex] as DesignSpinnerBean
                            if (!bandBean.value.isNullOrEmpty()) {
                                CommonVehicleSeriesDialog.newInstance(bandBean.valueContent).apply {
                                    // The series id goes into value and its title into
                                    // valueText, as for the brand row.
                                    mItemsBack = { onVehicleSeriesSelected(item, position, it) }
                                }.show(activity.supportFragmentManager, "seriesDialog")
                            } else {
                                show("请先选择车辆品牌")
                            }
                        }
                    }
                    "procedures" -> {//是否手续齐全
                        // Procedure completeness is written back on its own. updateRemark has no
                        // branch for the procedures key, so the remark is left as it is.
                        CommonSingleSelectDialog.newInstance(
                            "是否手续齐全",
                            CarUtil.TENDER_PROCEDURES_TWO_TEXT
                        )
                            .apply {
                                mSelectBack = { onOptionSelected8(position, it) }
                            }
                            .show(activity.supportFragmentManager, "tenderProceduresDialog")
                    }
                    "carNoNum" -> {//车牌号
                        // The plate, battery, key and spare tyre choices each feed the key detail
                        // sentence of the remark. Their handlers therefore rebuild the remark
                        // right after writing the value and text.
                        CommonSingleSelectDialog.newInstance("车牌", CarUtil.TENDER_CAR_LICENSE_NUM_TEXT)
                            .apply {
                                mSelectBack = { onRemarkOptionSelected6(position, it) }
                            }
                            .show(activity.supportFragmentManager, "carNoNumDialog")
                    }
                    "carBattery" -> {//电瓶
                        // The battery choice takes the same write-then-remark path as the plate.
                        // Its title and option text join the key details whenever a value is set.
                        CommonSingleSelectDialog.newInstance("电瓶", CarUtil.TENDER_CAR_BATTERY_TEXT)
                            .apply {
                                mSelectBack = { onRemarkOptionSelected9(position, it) }
                            }
                            .show(activity.supportFragmentManager, "carBatteryDialog")
                    }
                    "carKeyNum" -> {//钥匙
                        // The key count is listed among the key details as well, so its handler
                        // rebuilds the remark.
                        CommonSingleSelectDialog.newInstance("钥匙", CarUtil.TENDER_CAR_KEY_NUM_TEXT)
                            .apply {
                                mSelectBack = { onRemarkOptionSelected10(position, it) }
                            }
                            .show(activity.supportFragmentManager, "carKeyNumDialog")
                    }
                    "spareTire" -> {//备胎
                        // The spare tyre choice joins the key details as well, so its handler also
                        // rebuilds the remark.
                        CommonSingleSelectDialog.newInstance("备胎", CarUtil.TENDER_SPARE_TIRE_TEXT)
                            .apply {
                                mSelectBack = { onRemarkOptionSelected19(position, it) }
                            }
                            .show(activity.supportFragmentManager, "spareTireDialog")
                    }
                    "carStorageId" -> {//车辆仓库
                        // The warehouse row keeps the warehouse id in value and its name in
                        // valueText.
                        CommonWarehouseDialog.newInstance().apply {
                            mItemsBack = { onWarehouseSelected(position, it) }
                        }.show(activity.supportFragmentManager, "carStorageDialog")
                    }
                    "carLoan" -> {//车辆状态
                        // updateRemark does not read the mortgage state. Only the value and text
                        // of this row change.
                        CommonSingleSelectDialog.newInstance(
                            "车辆状态",
                            CarUtil.TENDER_IS_MORTGAGE_TEXT
                        ).apply {
                            mSelectBack = { onOptionSelected15(position, it) }
                        }
                            .show(activity.supportFragmentManager, "isMortgageDialog")
                    }
                    "firstTime" -> {//初次登记日期
                        // The date-time dialog caps the pick at the current time. The returned
                        // string becomes both value and text, and the remark is not rebuilt.
                        CommonDateTimeDialog.getInstance("初次登记日期", maxDate = ZXTimeUtil.getCurrentTime())
                            .apply {
                                mCallBack = { onTextOptionSelected7(position, it) }
                            }
                            .show(activity.supportFragmentManager, "tenderPrimaryDateDialog")
                    }
                    "motorNumberDmage" -> {//电机号损坏程度
                        // Motor number damage is written alone, because no remark sentence uses
                        // it.
                        CommonSingleSelectDialog.newInstance(
                            "电机号损坏程度",
                            CarUtil.TENDER_MOTOR_NUM_DAMAGE_TEXT
                        ).apply {
                            mSelectBack = { onOptionSelected16(position, it) }
                        }.show(activity.supportFragmentManager, "motorNumberDmageDialog")
                    }
                    "carSteel" -> {//车架号损坏程度
                        // Frame number damage is written alone, without a remark rebuild.
                        CommonSingleSelectDialog.newInstance(
                            "车架号损坏程度",
                            CarUtil.TENDER_CAR_STEEL_NUM_DAMAGE_TEXT
                        ).apply {
                            mSelectBack = { onOptionSelected17(position, it) }
                        }.show(activity.supportFragmentManager, "tendercarSteelDialog")
                    }
                    "peccancy" -> {//是否有违章
                        // The violation choice is written alone, because updateRemark has no
                        // branch for peccancy.
                        CommonSingleSelectDialog.newInstance(
                            "是否有违章",
                            CarUtil.TENDER_PECCANCY_TEXT
                        ).apply {
                            mSelectBack = { onOptionSelected27(position, it) }
                        }.show(activity.supportFragmentManager, "tenderPeccancyDialog")
                    }
                    "enquiryType" -> {//竞拍类型
                        // The handler compares the pick with the row's current value first.
                        // Picking the same enquiry type again leaves the existing price rows, and
                        // any values typed into them, untouched.
                        CommonSingleSelectDialog.newInstance(
                            "竞拍类型",
                            CarUtil.TENDER_ENQUIRY_TYPE
                        ).apply {
                            // A changed enquiry type replaces the price rows below this row.
                            mSelectBack = { onOperationTypeSelected(item, position, response, it) }
                        }.show(activity.supportFragmentManager, "enquiryTypeDialog")
                    }
                    "handWay" -> {//处置方式
                        // The disposal mode also fills or clears the wxsx row. It changes both the
                        // sale tips and the public-owner tip of the remark, which onWxsxSelected
                        // rebuilds as its last step.
                        CommonSingleSelectDialog.newInstance(
                            "请选择车辆处置方式",
                            CarUtil.DISPOSAL_MODE_TEXT
                        ).apply {
                            mSelectBack = { onWxsxSelected(position, it) }
                        }
                            .show(activity.supportFragmentManager, "handWayDialog")
                    }
                    "scrapDate" -> {//强制报废日期
                        // The scrap date uses a plain date dialog. Its handler rebuilds the remark
                        // because the scrap tip quotes this date.
                        CommonDateDialog.getInstance("强制报废日期")
                            .apply {
                                mCallBack = { onRemarkTextOptionSelected12(position, it) }
                            }
                            .show(activity.supportFragmentManager, "scrapDateDialog")
                    }
                    "njDate" -> {//年检截止日期
                        // The annual inspection date is picked without a day (isShowDay = false)
                        // and written exactly as returned. The remark does not use it.
                        CommonDateDialog.getInstance("年检截止日期", isShowDay = false)
                            .apply {
                                mCallBack = { onTextOptionSelected13(position, it) }
                            }
                            .show(activity.supportFragmentManager, "tenderNjDateDialog")
                    }
                    "jqDate" -> {//交强险截止日期
                        // The compulsory insurance date uses the full date dialog and is written
                        // alone.
                        CommonDateDialog.getInstance("交强险截止日期")
                            .apply {
                                mCallBack = { onTextOptionSelected14(position, it) }
                            }
                            .show(activity.supportFragmentManager, "tenderJqDateDialog")
                    }
                    "carStusta" -> {//车辆进度
                        // Car progress is written alone. It is also one of the keys
                        // onOperationTypeSelected removes when the enquiry type changes.
                        CommonSingleSelectDialog.newInstance(
                            "车辆进度",
                            CarUtil.TENDER_CAR_STATUS_TEXT
                        ).apply {
                            mSelectBack = { onOptionSelected28(position, it) }
                        }
                            .show(activity.supportFragmentManager, "carStatusDialog")
                    }
                    "historAccidents" -> {//历史事故
                        // The history accident handler adds or removes the description row under
                        // this row. It then rebuilds the remark, whose final entries are that
                        // description.
                        CommonSingleSelectDialog.newInstance(
                            "历史事故",
                            CarUtil.TENDER_HISTORY_ACCIDENT_TEXT
                        )
                            .apply {
                                mSelectBack = { onHistoryAccidentSelected(position, response, isLotTypeCar, it) }
                            }
                            .show(activity.supportFragmentManager, "historAccidentsDialog")
                    }
                    "trailerCost" -> {//提车相关费用
                        // A lifting cost of "1" adds the buyer-pays sentence to the towing lines
                        // of the remark. That is why this handler rebuilds the remark.
                        CommonSingleSelectDialog.newInstance(
                            "提车相关费用",
                            CarUtil.TENDER_TRAILER_COST_TEXT
                        )
                            .apply {
                                mSelectBack = { onRemarkOptionSelected20(position, it) }
                            }
                            .show(activity.supportFragmentManager, "trailerCostDialog")
                    }
                    "transferName" -> {//过户记录
                        // The transfer record choice is written alone, without a remark rebuild.
                        CommonSingleSelectDialog.newInstance(
                            "是否有过户记录",
                            CarUtil.TENDER_TRANSFER_NAME_TEXT
                        )
                            .apply {
                                mSelectBack = { onOptionSelected29(position, it) }
                            }
                            .show(activity.supportFragmentManager, "transferNameDialog")
                    }
                    "trailerRequr" -> {//拖车要求
                        // A towing requirement of "1" or "2" adds one of two vehicle length
                        // sentences to the towing lines. Other values add nothing, but the remark
                        // is still rebuilt so an old sentence is dropped.
                        CommonSingleSelectDialog.newInstance(
                            "拖车要求",
                            CarUtil.TENDER_TRAILER_REQUR_TEXT
                        )
                            .apply {
                                mSelectBack = { onRemarkOptionSelected21(position, it) }
                            }
                            .show(activity.supportFragmentManager, "trailerRequrDialog")
                    }
                    "carOwner" -> {//车辆所有人
                        // An owner of "2", "3" or "4" adds the public-owner tip, unless the
                        // disposal mode is "3" or "6". The remark is rebuilt after each pick.
                        CommonSingleSelectDialog.newInstance(
                            "车辆所有人",
                            CarUtil.TENDER_CAR_OWNER_TEXT
                        )
                            .apply {
                                mSelectBack = { onRemarkOptionSelected22(position, it) }
                            }
                            .show(activity.supportFragmentManager, "tenderCarOwnerDialog")
                    }
                    "engine" -> {//发动机损坏程度
                        // The engine damage text goes into the condition sentence of the remark.
                        // Values "5" and "12" are prefixed with the row title.
                        CommonSingleSelectDialog.newInstance(
                            "发动机损坏程度",
                            CarUtil.TENDER_ENGINE_THREE_TEXT
                        )
                            .apply {
                                mSelectBack = { onRemarkOptionSelected23(position, it) }
                            }
                            .show(activity.supportFragmentManager, "tenderEngineDialog")
                    }
                    "engineCard" -> {//发动机号损坏程度
                        // Engine number damage is written alone. It does not appear in the remark.
                        CommonSingleSelectDialog.newInstance(
                            "发动机号损坏程度",
                            CarUtil.TENDER_ENGINE_NUM_DAMAGE_TEXT
                        )
                            .apply {
                                mSelectBack = { onOptionSelected34(position, it) }
                            }
                            .show(activity.supportFragmentManager, "engineCardDialog")
                    }
                    "gearbox" -> {//变速箱损坏程度
                        // The gearbox damage text goes into the condition sentence. Values "5" and
                        // "10" are prefixed with the row title.
                        CommonSingleSelectDialog.newInstance(
                            "变速箱损坏程度",
                            CarUtil.TENDER_GEAR_BOX_THREE_TEXT
                        )
                            .apply {
                                mSelectBack = { onRemarkOptionSelected24(position, it) }
                            }
                            .show(activity.supportFragmentManager, "tenderGearBoxDialog")
                    }
                    "carBatteryLevel" -> {//电池损坏程度
                        // The battery damage level goes into the condition sentence for values "1"
                        // to "3". Only "3" carries the row title.
                        CommonSingleSelectDialog.newInstance(
                            "电池损坏程度",
                            CarUtil.TENDER_CAR_BATTERY_LEVEL_TEXT
                        )
                            .apply {
                                mSelectBack = { onRemarkOptionSelected25(position, it) }
                            }
                            .show(activity.supportFragmentManager, "carBatteryLevelDialog")
                    }
                    "payObj" -> {//修正价支付对象
                        // The revised price payee is written alone, using the same option table
                        // the builders pass to dataAbnormal.
                        CommonSingleSelectDialog.newInstance(
                            "修正价支付对象",
                            ReceiptsManagerUtil.REVISED_RATE_TEXT
                        )
                            .apply {
                                mSelectBack = { onOptionSelected36(position, it) }
                            }
                            .show(activity.supportFragmentManager, "payObjDialog")
                    }
                    "brandName" -> {//车辆品牌
                        // A new brand clears an already chosen series.
                        CommonVehicleBrandDialog.newInstance().apply {
                            mItemsBack = { onVehicleBrandSelected(item, position, it) }
                        }.show(activity.supportFragmentManager, "brandNoDialog")
                    }
                    "haveLease" -> {//是否落户过租赁公司
                        // A lease history of "1" adds the lease tip to the remark. Any other value
                        // drops it on the rebuild.
                        CommonSingleSelectDialog.newInstance(
                            "是否落户过租赁公司",
                            CarUtil.TENDER_HAVE_LEASE_TEXT
                        )
                            .apply {
                                mSelectBack = { onRemarkOptionSelected26(position, it) }
                            }
                            .show(activity.supportFragmentManager, "tenderCanLoadDialog")
                    }
                    "natureCar" -> {//车辆性质
                        CommonSingleSelectDialog.newInstance(
                            "车辆性质",
                            CarUtil.TENDER_NATURE_CAR_TEXT
                        )
                            .apply {
                                // Vehicle nature also adds or removes the scrap date and mileage
                                // rows below this row.
                                mSelectBack = { onScrapStateSelected(position, response, it) }
                            }
                            .show(activity.supportFragmentManager, "tendernatureCarDialog")
                    }
                    "chargingLine" -> {//充电线
                        // The charging line choice is listed among the key details, so its handler
                        // rebuilds the remark.
                        CommonSingleSelectDialog.newInstance(
                            "充电线",
                            CarUtil.TENDER_CHARGING_LINE_TEXT
                        )
                            .apply {
                                mSelectBack = { onRemarkOptionSelected31(position, it) }
                            }
                            .show(activity.supportFragmentManager, "chargingLineDialog")
                    }
                    "energyType" -> {//能源类型
                        // An energy type of "1" adds the new energy tip. The remark is rebuilt for
                        // every pick so the tip appears or disappears.
                        CommonSingleSelectDialog.newInstance(
                            "能源类型",
                            CarUtil.TENDER_ENERGY_TYPE_TEXT
                        )
                            .apply {
                                mSelectBack = { onRemarkOptionSelected32(position, it) }
                            }
                            .show(activity.supportFragmentManager, "energyTypeDialog")
                    }
                    "fuelType" -> {//燃料类型
                        // The fuel type handler replaces whole groups of rows under the fuelType,
                        // carBattery and carSteel rows. The shared reference supplies the isMust
                        // flag of the rebuilt rows.
                        CommonSingleSelectDialog.newInstance(
                            "燃料类型",
                            CarUtil.TENDER_FUEL_TYPE_TEXT
                        )
                            .apply {
                                mSelectBack = { onFuelTypeSelected(position, response, isLotTypeCar, it) }
                            }
                            .show(activity.supportFragmentManager, "fuelTypeDialog")
                    }
                    "floodLevel" -> {//水淹级别
                        // The flood level changes only the flood suffix of the model text, through
                        // updateBrandNo. The remark is not rebuilt.
                        CommonSingleSelectDialog.newInstance(
                            "水淹级别",
                            CarUtil.TENDER_FLOOD_LEVEL_TEXT
                        )
                            .apply {
                                mSelectBack = { onBrandNoOptionSelected(position, it) }
                            }
                            .show(activity.supportFragmentManager, "floodLevelDialog")
                    }
                }
            }
            is DesignSpinnerVerticalBean -> {
                when (item.key) {
                    "historAccidentsDesc" -> {//历史事故描述
                        // Opens the description screen with the row's current text, or an empty
                        // string when the row has none. Nothing in this branch writes the row.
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
                        // Edits to the scrap mileage reach this branch. Rebuilding the remark lets
                        // the scrap tip quote the new figure.
                        updateRemark()
                    }
                    "assistfee" -> { //佣金 服务费改变
                        // The management fee is derived from this fee as its whole thousands plus
                        // one, written as a string ending in 000. For 2350, 2350 / 1000 gives 2,
                        // plus 1 gives 3, written as "3000". An exact 2000 also gives "3000", so
                        // the result is the next thousand above the floor even on a round amount.
                        val assistfee =
                            transitionMoney(item.valueContent)
                        val comManagerMoneyIndex =
                            mEditHelper.getItemIndex("comMangerMoney")
                        // Nothing is written when the comMangerMoney row is absent. Otherwise only
                        // that one row is refreshed.
                        if (comManagerMoneyIndex in 0 until mEditHelper.contentList.size) {
                            (mEditHelper.contentList[comManagerMoneyIndex] as DesignTitleEditBean).apply {
                                value =
                                    ((assistfee / 1000).toInt() + 1).toString() + "000"
                            }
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

    // Selection callbacks used by respondViewClick. Each one writes the chosen value into
    // the tender data and adjusts the edit list around it.
    private fun onBidDocTypeSelected(
        position: Int,
        response: ReceiptsTenderDetailResponse,
        item: DisplayableItem,
        isLotTypeCar: Ref.BooleanRef,
        selected: CommonSingleSelectBean
    ) {
        // The id decides what is written. A blank id falls back to type "1" with its fixed text. A
        // non-blank id equal to the row's current value writes nothing. In every case the required
        // flags below are recomputed and the whole list is refreshed.
        if (!selected.id.isNullOrBlank()) {
            if (selected.id != (item as DesignSpinnerBean).valueContent) {
                changeTenderData(position, selected.id, selected.name)
                // The response receives the new type as well, and its isLotTypeCar is read again
                // just below, after bidDocType has been set.
                response.bidDocType = selected.id
            }
        } else {
            // No selection falls back to the accident-car document type
            changeTenderData(position, "1", "事故车")
            response.bidDocType = "1"
        }
        isLotTypeCar.element = response.isLotTypeCar
        for (contentItem in mEditHelper.contentList) {
            if (contentItem is DesignBaseBean) {
                // Only rows whose key is in ACCESSORY_NOT_REQUIRED change. Each gets isRequired
                // equal to the new flag, true or false, and rows with other keys keep their flags.
                // Rows added later by other handlers take the flag from the shared reference
                // instead.
                if (ACCESSORY_NOT_REQUIRED.contains(contentItem.key)) {
                    contentItem.isRequired = isLotTypeCar.element
                }
            }
        }
        // A full refresh is needed because the changed flags can sit on any row of the list.
        mEditHelper.updateDataChanged()
    }

    /**
     * The fault type is stored by name. Any floodLevel row is removed first. It is re-added
     * directly below this row only for the flood name, seeded from the response's stored level and
     * text. For example, picking flood with a stored level text L inserts a row showing L, and
     * updateBrandNo then appends the L flood suffix to the model text.
     */
    private fun onFloodStateSelected(position: Int, response: ReceiptsTenderDetailResponse, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.name, selected.name)
        mEditHelper.removeItemsByKeys("floodLevel")
        if (selected.name == "水淹") {
            mEditHelper.addContent(
                position + 1, DesignSpinnerBean(
                    "水淹级别",
                    "floodLevel",
                    response.floodLevel,
                    response.floodLevelText
                )
            )
        }
        // The model text is rebuilt after the list change, so a removed flood row drops its
        // suffix. The whole list is refreshed last because a row may have been inserted.
        updateBrandNo()
        mEditHelper.updateDataChanged()
    }

    /**
     * The flood level affects only the model text, so the remark stays unchanged.
     */
    private fun onBrandNoOptionSelected(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
        updateBrandNo()
    }

    /**
     * Only the first returned brand is used, and an empty list clears the row. The brand id goes
     * into value and its title into valueText, the same split the series dialog relies on.
     */
    private fun onVehicleBrandSelected(item: DisplayableItem, position: Int, brands: List<CommonVehicleBrandBean>) {
        if (brands.isEmpty()) {
            (item as DesignSpinnerBean).value = ""
            item.valueText = ""
        } else {
            (item as DesignSpinnerBean).value = brands[0].id
            item.valueText = brands[0].title
        }
        mEditHelper.updateDataChanged(position)

        // A new brand clears the chosen series
        val indexOfSeriesIndex = mEditHelper.getItemIndex("seriesName")
        // A changed brand empties the series row, when there is one. updateBrandNo then writes the
        // brand followed by a dash until a series is chosen.
        if (indexOfSeriesIndex in 0 until mEditHelper.contentList.size) {
            (mEditHelper.contentList[indexOfSeriesIndex] as DesignSpinnerBean).value = ""
            (mEditHelper.contentList[indexOfSeriesIndex] as DesignSpinnerBean).valueText = ""
            mEditHelper.updateDataChanged(indexOfSeriesIndex)
        }

        updateBrandNo()
    }

    /**
     * Series uses the same first-item rule as the brand. An empty list clears the row; otherwise
     * the first series id and title are written. The model text is then rebuilt with the new
     * series.
     */
    private fun onVehicleSeriesSelected(item: DisplayableItem, position: Int, series: List<CommonVehicleSeriesBean>) {
        if (series.isEmpty()) {
            (item as DesignSpinnerBean).value = ""
            item.valueText = ""
        } else {
            (item as DesignSpinnerBean).value = series[0].id
            item.valueText = series[0].title
        }
        mEditHelper.updateDataChanged(position)
        updateBrandNo()
    }

    /**
     * The order of steps matters. The value is written first, the dependent rows are rebuilt next,
     * and the remark comes last, because updateRemark reads the charging line, engine, gearbox and
     * battery level rows that the rebuild replaces. A null id is passed as an empty string, which
     * selects the default layout.
     */
    private fun onFuelTypeSelected(
        position: Int,
        response: ReceiptsTenderDetailResponse,
        isLotTypeCar: Ref.BooleanRef,
        selected: CommonSingleSelectBean
    ) {
        changeTenderData(position, selected.id, selected.name)
        updatePageAfterFuelType(selected.id ?: "", response, isLotTypeCar.element)
        updateRemark()
    }

    /**
     * The plate choice feeds the key detail sentence, which is why the remark is rebuilt.
     */
    private fun onRemarkOptionSelected6(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
        updateRemark()
    }

    /**
     * For the first registration date, the picked string is stored as both value and text.
     */
    private fun onTextOptionSelected7(position: Int, selected: String) {
        changeTenderData(position, selected, selected)
    }

    private fun onOptionSelected8(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
    }

    /**
     * The battery choice, like the plate, is listed in the key details.
     */
    private fun onRemarkOptionSelected9(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
        updateRemark()
    }

    /**
     * The key count feeds the key details too.
     */
    private fun onRemarkOptionSelected10(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
        updateRemark()
    }

    /**
     * The use nature decides whether the scrap rows exist. Both scrap rows are removed first. For
     * the ten listed ids they are re-inserted as optional rows, seeded from the response's stored
     * scrap date and mileage. Any other id, null included, leaves them out.
     */
    private fun onScrapStateSelected(position: Int, response: ReceiptsTenderDetailResponse, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
        mEditHelper.removeItemsByKeys("scrapDate", "scrapMileage")

        when (selected.id) {
            "1", "3", "4", "5", "6", "7", "8", "9", "10", "11" -> {
                // The date row goes directly below the nature row and the mileage row below it.
                // updateRemark depends on that order, because it reads the date before it reaches
                // the mileage row.
                mEditHelper.addContent(
                    position + 1,
                    DesignSpinnerBean(
                        "强制报废日期",
                        "scrapDate",
                        response.scrapDate,
                        response.scrapDate,
                        isMust = false
                    )
                )
                mEditHelper.addContent(
                    position + 2,
                    DesignTitleEditBean(
                        "强制报废公里数",
                        "scrapMileage",
                        response.scrapMileage,
                        isMust = false,
                        inputType = 6
                    )
                )
                // The full refresh runs only in this branch, where rows were inserted.
                mEditHelper.updateDataChanged()
            }
        }
        // The remark is rebuilt in every case, so the scrap tip disappears once both scrap rows
        // are gone.
        updateRemark()
    }

    /**
     * For the scrap date, both value and text are the picked string, and the remark is rebuilt so
     * the scrap tip quotes it.
     */
    private fun onRemarkTextOptionSelected12(position: Int, selected: String) {
        changeTenderData(position, selected, selected)
        updateRemark()
    }

    /**
     * The inspection and compulsory insurance dates are written without touching the remark.
     */
    private fun onTextOptionSelected13(position: Int, selected: String) {
        changeTenderData(position, selected, selected)
    }

    private fun onTextOptionSelected14(position: Int, selected: String) {
        changeTenderData(position, selected, selected)
    }

    private fun onOptionSelected15(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
    }

    private fun onOptionSelected16(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
    }

    private fun onOptionSelected17(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
    }

    /**
     * An empty warehouse list clears both id and name. Otherwise the first warehouse's id and name
     * are written.
     */
    private fun onWarehouseSelected(position: Int, warehouses: List<WarehouseBean>) {
        if (warehouses.isEmpty()) {
            changeTenderData(position, "", "")
        } else {
            changeTenderData(position, warehouses[0].id, warehouses[0].name)
        }
    }

    /**
     * The spare tyre choice feeds the key details.
     */
    private fun onRemarkOptionSelected19(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
        updateRemark()
    }

    /**
     * A lifting cost of "1" adds the buyer-pays and storage-days sentence to the towing lines.
     */
    private fun onRemarkOptionSelected20(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
        updateRemark()
    }

    /**
     * A towing requirement of "1" or "2" selects one of the two vehicle length sentences.
     */
    private fun onRemarkOptionSelected21(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
        updateRemark()
    }

    /**
     * The owner choice may add or drop the public-owner tip, depending also on the disposal mode
     * row.
     */
    private fun onRemarkOptionSelected22(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
        updateRemark()
    }

    /**
     * Engine damage is listed in the condition sentence, with its title for "5" or "12" and as
     * bare text for any other value.
     */
    private fun onRemarkOptionSelected23(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
        updateRemark()
    }

    /**
     * Gearbox damage is listed in the condition sentence, with its title for "5" or "10".
     */
    private fun onRemarkOptionSelected24(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
        updateRemark()
    }

    /**
     * The battery damage level reaches the condition sentence for "1", "2" and "3".
     */
    private fun onRemarkOptionSelected25(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
        updateRemark()
    }

    /**
     * A lease value of "1" produces the lease tip.
     */
    private fun onRemarkOptionSelected26(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
        updateRemark()
    }

    /**
     * Violations, car progress and transfer record are written without a remark rebuild.
     */
    private fun onOptionSelected27(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
    }

    private fun onOptionSelected28(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
    }

    private fun onOptionSelected29(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
    }

    private fun onHistoryAccidentSelected(
        position: Int,
        response: ReceiptsTenderDetailResponse,
        isLotTypeCar: Ref.BooleanRef,
        selected: CommonSingleSelectBean
    ) {
        // The description row is removed first and, for "1" only, re-inserted directly below with
        // the response's stored description. Its isRequired comes from the shared reference. The
        // remark is rebuilt either way, so a dropped description also leaves the remark.
        changeTenderData(position, selected.id, selected.name)
        mEditHelper.removeItemsByKeys("historAccidentsDesc")
        if (selected.id == "1") {
            mEditHelper.addContent(
                position + 1,
                DesignSpinnerVerticalBean(
                    "历史事故描述",
                    "historAccidentsDesc",
                    response.historAccidentsDesc,
                    response.historAccidentsDesc,
                    isRequired = isLotTypeCar.element
                )
            )
        }
        updateRemark()
    }

    /**
     * The charging line feeds the key details.
     */
    private fun onRemarkOptionSelected31(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
        updateRemark()
    }

    /**
     * An energy type of "1" adds the new energy tip.
     */
    private fun onRemarkOptionSelected32(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
        updateRemark()
    }

    private fun onWxsxSelected(position: Int, selected: CommonSingleSelectBean) {
        // Disposal mode "6" sets the wxsx row to "15" as both value and text, when that row
        // exists. Any other mode writes empty strings to it. The remark is rebuilt last for the
        // sale, transfer and owner tips, which all read the disposal mode.
        changeTenderData(position, selected.id, selected.name)

        if (selected.id == "6") {
            val indexOfWxsx = mEditHelper.getItemIndex("wxsx")
            if (indexOfWxsx in 0 until mEditHelper.contentList.size) {
                changeTenderData(indexOfWxsx, "15", "15")
            }
        } else {
            changeTenderData(mEditHelper.getItemIndex("wxsx"), "", "")
        }
        updateRemark()
    }

    private fun onOptionSelected34(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
    }

    private fun onOperationTypeSelected(
        item: DisplayableItem,
        position: Int,
        response: ReceiptsTenderDetailResponse,
        selected: CommonSingleSelectBean
    ) {
        // Nothing happens when the pick equals the current value. Otherwise every price-related
        // key listed below is removed wherever it sits, and a new group is inserted starting right
        // after this row. The group comes from getOnePriceItems for "3" and from getNormalItems
        // for anything else, null included.
        if (selected.id != (item as DesignSpinnerBean).valueContent) {
            changeTenderData(position, selected.id, selected.name)

            mEditHelper.removeItemsByKeys(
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

            // Type "3" uses the one-price item set
            if (selected.id == "3") {
                mEditHelper.addContent(position + 1, getOnePriceItems(response))
            } else {
                mEditHelper.addContent(position + 1, getNormalItems(response))
            }

            mEditHelper.updateDataChanged()
        }
    }

    private fun onOptionSelected36(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
    }

    // Fills the edit helper with the accident tender content: basic vehicle information,
    // registration, driving licence, procedures, vehicle condition, damage and costs.
    override fun combinationEditContent(response: ReceiptsTenderDetailResponse) {
        // isSupplement, taken from the response's isLotTypeCar, sets isMust on most editable rows.
        // The scrap rows, the archive library and the free-text remarks are built with isMust =
        // false. Handlers later insert rows relative to the fuelType, carBattery and carSteel
        // rows, so those anchors must keep their place in this order.
        val isSupplement = response.isLotTypeCar
        mEditHelper.addContent(
            DesignTitleBean("基本信息", "tender_basic_info", 0f, bgColor = R.color.color_00FFFFFF),
            DesignTitleTextBean(notModifyTitleSpan("业务类型"), "carType", notModifyContentSpan(LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT, response.carType))),

            DesignSpinnerBean("拍品", "bidDocType", response.bidDocType ?: "1", response.lotTypeText),
            DesignSpinnerBean("车辆处置方式", "handWay", response.handWay, response.disposalModeText),
            DesignTitleTextBean(notModifyTitleSpan("询价编号"), "enquiryNo", notModifyContentSpan(response.enquiryNo)),
            DesignTitleTextBean(notModifyTitleSpan("车牌号"), "carNo", notModifyContentSpan(response.carNo)),
            DesignTitleTextBean(notModifyTitleSpan("保险公司"), "comName", notModifyContentSpan(response.comName)),
            DesignSpinnerBean("故障类型", "modelNo", response.modelNo, response.modelNo, isMust = isSupplement)
        )

        // 水淹级别
        if (response.modelNo == "水淹") {
            mEditHelper.addContent(
                DesignSpinnerBean("水淹级别", "floodLevel", response.floodLevel, response.floodLevelText, isMust = isSupplement)
            )
        }

        // The flood row sits directly after the fault row, the same place onFloodStateSelected
        // inserts it.
        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("车辆所属机构"), "carName", notModifyContentSpan(response.carName)),
            DesignTitleBean("登记证信息", "tender_registration_certificate_info", 0f, bgColor = R.color.color_00FFFFFF),

            DesignSpinnerBean("车辆品牌", "brandName", response.brandId, response.brandName, isMust = isSupplement),
            DesignSpinnerBean("车系", "seriesName", response.seriesId, response.seriesName, isMust = isSupplement),
            DesignTitleEditBean("车辆型号", "brandNo", response.brandNo, isMust = isSupplement),
            DesignTitleEditBean("车架号", "vin", response.vin, isMust = isSupplement, inputType = 9),
        )
        mEditHelper.addContent(
            DesignSpinnerBean("燃料类型", "fuelType", response.fuelType, response.fuelTypeText, isMust = isSupplement),
        )
        // Three engine row layouts follow the fuel type, the same ones
        // addMotorPowerWithDismpAfterFuelType produces. "4" gives engine number and motor power.
        // "3" gives engine number, displacement and motor power. Any other value, null included,
        // gives engine number and displacement.
        when (response.fuelType) {
            "4" -> {
                mEditHelper.addContent(
                    DesignTitleEditBean("发动机号", "engineNo", response.engineNo, isMust = isSupplement),
                )
                mEditHelper.addContent(
                    DesignTitleEditBean("电机功率", "motorPower", response.motorPower, isMust = isSupplement, inputType = 6),
                )
            }
            "3" -> {
                mEditHelper.addContent(
                    DesignTitleEditBean("发动机号", "engineNo", response.engineNo, isMust = isSupplement),
                )
                mEditHelper.addContent(
                    DesignTitleEditBean("排量", "dismp", response.dismp, isMust = isSupplement),
                )
                mEditHelper.addContent(
                    DesignTitleEditBean("电机功率", "motorPower", response.motorPower, isMust = isSupplement, inputType = 6),
                )
            }
            else -> {
                mEditHelper.addContent(
                    DesignTitleEditBean("发动机号", "engineNo", response.engineNo, isMust = isSupplement),
                )
                mEditHelper.addContent(
                    DesignTitleEditBean("排量", "dismp", response.dismp, isMust = isSupplement),
                )
            }
        }
        // These rows come before the condition rows. carOwner and natureCar later drive the owner
        // tip and the scrap rows.
        mEditHelper.addContent(
            DesignSpinnerBean("能源类型", "energyType", response.energyType, response.energyTypeText, isMust = isSupplement),
            DesignSpinnerBean("初登日期", "firstTime", response.firstTime, response.firstTime, isMust = isSupplement),
            DesignSpinnerBean("是否有过户记录", "transferName", response.transferName, response.transferNameText, isMust = isSupplement),
            DesignSpinnerBean("是否落户过租赁公司", "haveLease", response.haveLease, response.haveLeaseText, isMust = isSupplement),
            DesignTitleBean("行驶证信息", "tender_driving_license_info", 0f, bgColor = R.color.color_00FFFFFF),
            DesignSpinnerBean("车辆所有人", "carOwner", response.carOwner, response.carOwnerText, isMust = isSupplement),
            DesignSpinnerBean("使用性质", "natureCar", response.natureCar, response.natureCarText, isMust = isSupplement)
        )

        // 这些使用性质需要填写强制报废日期和公里数
        if (response.natureCar == "1" || response.natureCar == "3" || response.natureCar == "4"
            || response.natureCar == "5" || response.natureCar == "6" || response.natureCar == "7"
            || response.natureCar == "8" || response.natureCar == "9" || response.natureCar == "10"
            || response.natureCar == "11"
        ) {
            // The same ten nature ids appear in onScrapStateSelected and in all four builders, and
            // a change to the list has to be made in all five places. The mileage row here is
            // delayed, unlike the one the nature handler inserts.
            mEditHelper.addContent(
                DesignSpinnerBean("强制报废日期", "scrapDate", response.scrapDate, response.scrapDate, isMust = false),
            )
            mEditHelper.addContent(
                DesignTitleEditBean("强制报废公里数", "scrapMileage", response.scrapMileage, isDelay = true, isMust = false, inputType = 6)
            )
        }
        // The archive library row is optional, and the archive number and status are read-only.
        // carBattery is the anchor after which a fuel type change re-inserts the charging line and
        // damage rows.
        mEditHelper.addContent(
            DesignSpinnerBean("交强险截止日期", "jqDate", response.jqDate, response.jqDate, isMust = isSupplement),
            DesignSpinnerBean("年检截止日期", "njDate", response.njDate, response.njDate, isMust = isSupplement),
            DesignTitleBean("手续情况", "tender_procedure_info", 0f, bgColor = R.color.color_00FFFFFF),
            DesignSpinnerBean("手续是否齐全", "procedures", response.procedures, response.proceduresTwoText, isMust = isSupplement),
            DesignSpinnerBean("是否有违章", "peccancy", response.peccancy, response.peccancyText, isMust = isSupplement),
            DesignSpinnerBean("车辆状态", "carLoan", response.carLoan, response.isMortgageText, isMust = isSupplement),
            DesignSpinnerBean("档案库名", "carStorageId", response.carStorageId, response.carStorageName, isMust = false),
            DesignTitleTextBean(notModifyTitleSpan("档案编号"), "carCode", notModifyContentSpan(response.carCode)),
            DesignTitleTextBean(notModifyTitleSpan("档案状态"), "carCodeStatus", notModifyContentSpan(response.carCodeStatusText)),
            DesignTitleBean("车辆状况", "tender_car_info", 0f, bgColor = R.color.color_00FFFFFF),
            DesignSpinnerBean("车牌", "carNoNum", response.carNoNum, response.carLicenseNumText, isMust = isSupplement),
            DesignSpinnerBean("钥匙", "carKeyNum", response.carKeyNum, response.carKeyNumText, isMust = isSupplement),
            DesignSpinnerBean("备胎", "spareTire", response.spareTire, response.spareTireText, isMust = isSupplement),
            DesignSpinnerBean("电瓶", "carBattery", response.carBattery, response.carBatteryText, isMust = isSupplement)
        )
        // These rows follow carBattery and match addChargingLineAfterFuelType. "4" adds charging
        // line and battery damage. "3" adds charging line, engine, gearbox and battery damage.
        // Other values add engine and gearbox.
        when (response.fuelType) {
            "4" -> {
                mEditHelper.addContent(
                    DesignSpinnerBean("充电线", "chargingLine", response.chargingLine, response.chargingLineText, isMust = isSupplement),
                )
                mEditHelper.addContent(
                    DesignSpinnerBean("电池损坏程度", "carBatteryLevel", response.carBatteryLevel, response.carBatteryLevelText, isMust = isSupplement)
                )
            }
            "3" -> {
                mEditHelper.addContent(
                    DesignSpinnerBean("充电线", "chargingLine", response.chargingLine, response.chargingLineText, isMust = isSupplement),
                )
                mEditHelper.addContent(
                    DesignSpinnerBean("发动机损坏程度", "engine", response.engine, response.engineText, isMust = isSupplement),
                )
                mEditHelper.addContent(
                    DesignSpinnerBean("变速箱损坏程度", "gearbox", response.gearbox, response.gearBoxText, isMust = isSupplement),
                )
                mEditHelper.addContent(
                    DesignSpinnerBean("电池损坏程度", "carBatteryLevel", response.carBatteryLevel, response.carBatteryLevelText, isMust = isSupplement)
                )
            }
            else -> {
                mEditHelper.addContent(
                    DesignSpinnerBean("发动机损坏程度", "engine", response.engine, response.engineText, isMust = isSupplement),
                )
                mEditHelper.addContent(
                    DesignSpinnerBean("变速箱损坏程度", "gearbox", response.gearbox, response.gearBoxText, isMust = isSupplement)
                )
            }
        }
        // carSteel is the anchor for addEngineCardAfterFuelType. The two checks below give engine
        // number damage for every fuel type except "4", and motor number damage for "4" and "3".
        mEditHelper.addContent(
            DesignSpinnerBean("车架号损坏程度", "carSteel", response.carSteel, response.carSteelNumDamageText, isMust = isSupplement),
        )
        if (response.fuelType != "4") {
            mEditHelper.addContent(
                DesignSpinnerBean("发动机号损坏程度", "engineCard", response.engineCard, response.engineNumText, isMust = isSupplement),
            )
        }
        if (response.fuelType == "4" || response.fuelType == "3") {
            mEditHelper.addContent(
                DesignSpinnerBean("电机号损坏程度", "motorNumberDmage", response.motorNumberDmage, response.motorNumberDamageText, isMust = isSupplement),
            )
        }
        mEditHelper.addContent(
            DesignSpinnerBean("历史事故", "historAccidents", response.historAccidents, response.historyAccidentText, isMust = isSupplement),
        )
        // The description row exists only for history "1" and takes isRequired rather than isMust.
        // onHistoryAccidentSelected re-creates it with the same settings directly below the
        // history row.
        if (response.historAccidents == "1") {
            mEditHelper.addContent(
                DesignSpinnerVerticalBean("历史事故描述", "historAccidentsDesc", response.historAccidentsDesc, response.historAccidentsDesc, isRequired = isSupplement),
            )
        }
        // Other accidents and the towing remark are delayed edit rows. Their text goes into the
        // remark word for word.
        mEditHelper.addContent(
            DesignTitleEditVerticalBean("车况其他备注", "otherAccidents", response.otherAccidents, isMust = false, isDelay = true),
        )
        mEditHelper.addContent(
            DesignTitleEditBean("车辆停放地", "place", response.place),
        )
        mEditHelper.addContent(
            DesignTitleEditBean("详细地址", "fullAddress", response.fullAddress, hint = "请输入车辆停放地详细地址"),
        )
        // The wxsx title depends on the car type through getWXTitle. The disposal mode handler
        // writes "15" or an empty value into this row.
        mEditHelper.addContent(
            DesignSpinnerBean(getWXTitle(response.carType), "wxsx", response.wxsx, response.wxsx, isMust = isSupplement),
        )
        mEditHelper.addContent(
            DesignSpinnerBean("拖车要求", "trailerRequr", response.trailerRequr, response.trailerRequrText, isMust = isSupplement),
        )
        mEditHelper.addContent(
            DesignSpinnerBean("提车相关费用", "trailerCost", response.trailerCost, response.trailerCostText, isMust = isSupplement),
        )
        mEditHelper.addContent(
            DesignTitleEditVerticalBean("提车备注", "trailerRemark", response.trailerRemark, isMust = false, isDelay = true),
        )
        // This is the read-only remark row. combinationEditContent does not call updateRemark, so
        // the row shows the response's HTML remark until the first handler that rebuilds it
        // replaces the whole text.
        mEditHelper.addContent(
            DesignTitleTextVerticalBean(notModifyTitleSpan("车辆摘要(注意事项)"), "remark", notModifyContentSpan(response.remark.getHtmlToSpanned())),
        )
        // Editing this delayed fee row recomputes the management fee row just below, through the
        // assistfee branch of respondViewClick.
        mEditHelper.addContent(
            DesignTitleEditBean("实际费用", "assistfee", response.assistfee, isDelay = true, inputType = 4),
        )
        mEditHelper.addContent(
            DesignTitleEditBean("保险管理费", "comMangerMoney", response.comMangerMoney, inputType = 4),
        )
        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("会员过户押金"), "wxMoney", notModifyContentSpan(response.wxMoney)),
        )
        mEditHelper.addContent(
            DesignTitleEditBean("车主过户押金", "transferMon", response.transferMon, inputType = 3),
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
            DesignTitleEditBean("特殊情况备注", "userRemark", response.userRemark, hint = "有修正价的备注：原价*元，因*降价*元，现价*元， 按原价/现价反馈"),
        )

        // The image request gets the pre id, or an empty string when it is null, together with
        // 101, the same value combinationReceiptAudit passes. The two read-only builders pass 102.
        getTenderImages(response.preId ?: "", 101)

        mEditHelper.addContent(DesignSpinnerBean("车主(受托人)收款信息", "ownerCollection", "", "@100000@", 10f))
    }

    // Fills the tender form with its detail rows, built from the receipts tender detail response.
    override fun combinationCheckContent(response: ReceiptsTenderDetailResponse) {
        // This is the read-only variant. Every row is a text bean showing the response's display
        // text instead of ids, and the optional rows follow the same conditions as the editable
        // builder. respondViewClick has no branch for these text beans, so taps change nothing.
        mEditHelper.addContent(DesignTitleBean(
            "基本信息",
            "tender_basic_info",
            0f,
            bgColor = R.color.color_00FFFFFF
        ))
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
        // Values here are plain text with only the titles styled, whereas the editable builders
        // also wrap read-only values with notModifyContentSpan.
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("拍品"), key = "bidDocType", value = response.lotTypeText))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("车辆处置方式"), key = "handWay", value = response.disposalModeText))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("询价编号"), key = "enquiryNo", value = response.enquiryNo))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("车牌号"), key = "carNo", value = response.carNo))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("保险公司"), key = "comName", value = response.comName))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("故障类型"), key = "modelNo", value = response.modelNo))
        // The flood level is shown only for the flood fault name, as in the editable form.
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
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("车辆品牌"), key = "brandName", value = response.brandName, marginTop = 10f))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("车系"), key = "seriesName", value = response.seriesName))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("车辆型号"), key = "brandNo", value = response.brandNo))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("车架号"), key = "vin", value = response.vin))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("燃料类型"), key = "fuelType", value = response.fuelTypeText))
        // These are the same fuel layouts as the editable builder, written as an if chain.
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
        // These are the same ten nature ids as in the other builders and the nature handler.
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
        // This row is keyed carStorageName, while the editable builders key the archive library
        // row as carStorageId.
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
        // The fuel-dependent condition rows come out in the same order as the editable form. For
        // "3": charging line, engine, gearbox, battery damage. For "4": charging line and battery
        // damage. Otherwise: engine and gearbox.
        if (response.fuelType == "4" || response.fuelType == "3") {
            mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("充电线"), key = "chargingLine", value = response.chargingLineText))
        }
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
        // The description is a vertical text row and appears only for history "1".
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
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan(getWXTitle(response.carType)), key = "wxsx", value = response.wxsx))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("拖车要求"), key = "trailerRequr", value = response.trailerRequrText, marginTop = 10f))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("提车相关费用"), key = "trailerCost", value = response.trailerCostText))
        mEditHelper.addContent(DesignTitleTextVerticalBean(title = notModifyTitleSpan("提车备注"), key = "trailerRemark", value = response.trailerRemark))
        // The remark shows the response's HTML converted to spanned text, and this builder does
        // not recompute it.
        mEditHelper.addContent(DesignTitleTextVerticalBean(title = notModifyTitleSpan("车辆摘要(注意事项)"), key = "remark", value = response.remark.htmlToSpanned))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("实际费用"), key = "assistfee", value = response.assistfee))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("保险管理费"), key = "comMangerMoney", value = response.comMangerMoney, marginTop = 10f))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("会员过户押金"), key = "wxMoney", value = response.wxMoney))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("车主过户押金"), key = "transferMon", value = response.transferMon))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("保全人"), key = "memberName", value = response.memberName))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("原始保留价"), key = "originalPrice", value = response.originalPrice))
        mEditHelper.addContent(DesignTitleTextBean(title = notModifyTitleSpan("修正价"), key = "xzPrice", value = response.xzPrice))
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

        mEditHelper.addContent(DesignSpinnerBean("车主(受托人)收款信息", "ownerCollection", "", "@100000@", 10f, false))
    }

    /**
     * 组装招标审核的词条
     */
    override fun combinationAuditWordDetail(response: ReceiptsTenderDetailResponse) {
        // This audit view shows the same data as read-only text rows, like
        // combinationCheckContent. After the keeper row it adds enquiry type, car progress,
        // deposit and starting price. Then comes a price group chosen by enquiryType, and then the
        // revised price rows and the special remark.
        mEditHelper.addContent(
            DesignTitleBean(
                title = "基本信息",
                key = "tender_basic_info",
                marginTop = 0f,
                bgColor = R.color.color_00FFFFFF
            ),
            DesignTitleTextBean(
                title = "业务类型".notModifyTitleSpan(),
                key = "carType",
                value = LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                    response.carType
                ),
            ),
            DesignTitleTextBean(
                title = "拍品".notModifyTitleSpan(),
                key = "bidDocType",
                value = response.lotTypeText
            ),
            DesignTitleTextBean(
                title = "车辆处置方式".notModifyTitleSpan(),
                key = "handWay",
                value = response.disposalModeText
            ),
            DesignTitleTextBean(
                title = "询价编号".notModifyTitleSpan(),
                key = "enquiryNo",
                value = response.enquiryNo
            ),
            DesignTitleTextBean(
                title = "车牌号".notModifyTitleSpan(),
                key = "carNo",
                value = response.carNo
            ),
            DesignTitleTextBean(
                title = "保险公司".notModifyTitleSpan(),
                key = "comName",
                value = response.comName
            ),
            DesignTitleTextBean(
                title = "故障类型".notModifyTitleSpan(),
                key = "modelNo",
                value = response.modelNo
            )
        )
        // The flood level appears only for the flood fault name.
        if ("水淹" == response.modelNo) {
            mEditHelper.addContent(
                DesignTitleTextBean(
                    title = "水淹级别".notModifyTitleSpan(),
                    key = "floodLevel",
                    value = response.floodLevelText
                )
            )
        }
        mEditHelper.addContent(
            DesignTitleTextBean(
                title = "车辆入库机构".notModifyTitleSpan(),
                key = "carName",
                value = response.carName
            ),
            DesignTitleBean(
                title = "登记证信息",
                key = "tender_registration_certificate_info",
                marginTop = 0f,
                bgColor = R.color.color_00FFFFFF
            ),
            DesignTitleTextBean(
                title = "车辆品牌".notModifyTitleSpan(),
                key = "brandName",
                value = response.brandName
            ),
            DesignTitleTextBean(
                title = "车系".notModifyTitleSpan(),
                key = "seriesName",
                value = response.seriesName
            ),
            DesignTitleTextBean(
                title = "车辆型号".notModifyTitleSpan(),
                key = "brandNo",
                value = response.brandNo
            ),
            DesignTitleTextBean(
                title = "车架号".notModifyTitleSpan(),
                key = "vin",
                value = response.vin
            ),
            DesignTitleTextBean(
                title = "燃料类型".notModifyTitleSpan(),
                key = "fuelType",
                value = response.fuelTypeText
            )
        )
        // These are the same three fuel layouts as the other builders.
        when (response.fuelType) {
            "4" -> {
                //纯电动车型
                mEditHelper.addContent(
                    DesignTitleTextBean(
                        title = "发动机号".notModifyTitleSpan(),
                        key = "engineNo",
                        value = response.engineNo
                    ),
                    DesignTitleTextBean(
                        title = "电机功率".notModifyTitleSpan(),
                        key = "motorPower",
                        value = response.motorPower
                    )
                )
            }
            "3" -> {
                mEditHelper.addContent(
                    DesignTitleTextBean(
                        title = "发动机号".notModifyTitleSpan(),
                        key = "engineNo",
                        value = response.engineNo
                    ),
                    DesignTitleTextBean(
                        title = "排量".notModifyTitleSpan(),
                        key = "dismp",
                        value = response.dismp
                    ),
                    DesignTitleTextBean(
                        title = "电机功率".notModifyTitleSpan(),
                        key = "motorPower",
                        value = response.motorPower
                    ),
                )
            }
            else -> {
                mEditHelper.addContent(
                    DesignTitleTextBean(
                        title = "发动机号".notModifyTitleSpan(),
                        key = "engineNo",
                        value = response.engineNo
                    ),
                    DesignTitleTextBean(
                        title = "排量".notModifyTitleSpan(),
                        key = "dismp",
                        value = response.dismp
                    )
                )
            }
        }
        mEditHelper.addContent(
            DesignTitleTextBean(
                title = "能源类型".notModifyTitleSpan(),
                key = "energyType",
                value = response.energyTypeText
            ),
            DesignTitleTextBean(
                title = "初登日期".notModifyTitleSpan(),
                key = "firstTime",
                value = response.firstTime
            ),
            DesignTitleTextBean(
                title = "是否有过户记录".notModifyTitleSpan(),
                key = "transferName",
                value = response.transferNameText
            ),
            DesignTitleTextBean(
                title = "是否落户过租赁公司".notModifyTitleSpan(),
                key = "haveLease",
                value = response.haveLeaseText
            ),
            DesignTitleBean(
                title = "行驶证信息",
                key = "tender_driving_license_info",
                marginTop = 0f,
                bgColor = R.color.color_00FFFFFF
            ),
            DesignTitleTextBean(
                title = "车辆所有人".notModifyTitleSpan(),
                key = "carOwner",
                value = response.carOwnerText
            ),
            DesignTitleTextBean(
                title = "使用性质".notModifyTitleSpan(),
                key = "natureCar",
                value = response.natureCarText
            )
        )
        // These are the same ten nature ids; both scrap rows are added together or not at all.
        if (response.natureCar == "1" || response.natureCar == "3" || response.natureCar == "4" ||
            response.natureCar == "5" || response.natureCar == "6" || response.natureCar == "7" ||
            response.natureCar == "8" || response.natureCar == "9" || response.natureCar == "10" ||
            response.natureCar == "11"
        ) {
            mEditHelper.addContent(
                DesignTitleTextBean(
                    title = "强制报废日期".notModifyTitleSpan(),
                    key = "scrapDate",
                    value = response.scrapDate
                ),
                DesignTitleTextBean(
                    title = "强制报废公里数".notModifyTitleSpan(),
                    key = "scrapMileage",
                    value = response.scrapMileage
                )
            )
        }
        mEditHelper.addContent(
            DesignTitleTextBean(
                title = "交强险截止日期".notModifyTitleSpan(),
                key = "jqDate",
                value = response.jqDate
            ),
            DesignTitleTextBean(
                title = "年检截止日期".notModifyTitleSpan(),
                key = "njDate",
                value = response.njDate
            ),
            DesignTitleBean(
                title = "手续情况",
                key = "tender_procedure_info",
                marginTop = 0f,
                bgColor = R.color.color_00FFFFFF
            ),
            DesignTitleTextBean(
                title = "手续是否齐全".notModifyTitleSpan(),
                key = "procedures",
                value = response.proceduresTwoText
            ),
            DesignTitleTextBean(
                title = "是否有违章".notModifyTitleSpan(),
                key = "peccancy",
                value = response.peccancyText
            )
        )
        mEditHelper.addContent(
            DesignTitleTextBean(
                title = "车辆状态".notModifyTitleSpan(),
                key = "carLoan",
                value = response.isMortgageText
            )
        )
        mEditHelper.addContent(
            DesignTitleTextBean(
                title = "档案库名".notModifyTitleSpan(),
                key = "carStorageName",
                value = response.carStorageName
            ),
            DesignTitleTextBean(
                title = "档案编号".notModifyTitleSpan(),
                key = "carCode",
                value = response.carCode
            ),
            DesignTitleTextBean(
                title = "档案状态".notModifyTitleSpan(),
                key = "carCodeStatus",
                value = response.carCodeStatusText
            )
        )
        mEditHelper.addContent(
            DesignTitleBean(
                title = "车辆状况",
                key = "tender_car_info",
                marginTop = 0f,
                bgColor = R.color.color_00FFFFFF
            ),
            DesignTitleTextBean(
                title = "车牌".notModifyTitleSpan(),
                key = "carNoNum",
                value = response.carLicenseNumText
            ),
            DesignTitleTextBean(
                title = "钥匙".notModifyTitleSpan(),
                key = "carKeyNum",
                value = response.carKeyNumText
            ),
            DesignTitleTextBean(
                title = "备胎".notModifyTitleSpan(),
                key = "spareTire",
                value = response.spareTireText
            ),
            DesignTitleTextBean(
                title = "电瓶".notModifyTitleSpan(),
                key = "carBattery",
                value = response.carBatteryText
            )
        )
        // The separate checks give the editable form's order: charging line, then engine and
        // gearbox, then battery damage.
        if (response.fuelType == "4" || response.fuelType == "3") {
            mEditHelper.addContent(
                DesignTitleTextBean(
                    title = "充电线".notModifyTitleSpan(),
                    key = "chargingLine",
                    value = response.chargingLineText
                )
            )
        }
        if ("4" != response.fuelType) {
            mEditHelper.addContent(
                DesignTitleTextBean(
                    title = "发动机损坏程度".notModifyTitleSpan(),
                    key = "engine",
                    value = response.engineText
                ),
                DesignTitleTextBean(
                    title = "变速箱损坏程度".notModifyTitleSpan(),
                    key = "gearbox",
                    value = response.gearBoxText
                )
            )
        }
        if (response.fuelType == "4" || response.fuelType == "3") {
            mEditHelper.addContent(
                DesignTitleTextBean(
                    title = "电池损坏程度".notModifyTitleSpan(),
                    key = "carBatteryLevel",
                    value = response.carBatteryLevelText
                )
            )
        }
        mEditHelper.addContent(
            DesignTitleTextBean(
                title = "车架号损坏程度".notModifyTitleSpan(),
                key = "carSteel",
                value = response.carSteelNumDamageText
            )
        )
        // After the frame row, engine number damage appears for every fuel type except "4", and
        // motor number damage for "4" and "3".
        if ("4" != response.fuelType) {
            mEditHelper.addContent(
                DesignTitleTextBean(
                    title = "发动机号损坏程度".notModifyTitleSpan(),
                    key = "engineCard",
                    value = response.engineNumText
                )
            )
        }
        if (response.fuelType == "4" || response.fuelType == "3") {
            mEditHelper.addContent(
                DesignTitleTextBean(
                    title = "电机号损坏程度".notModifyTitleSpan(),
                    key = "motorNumberDmage",
                    value = response.motorNumberDamageText
                )
            )
        }
        mEditHelper.addContent(
            DesignTitleTextBean(
                title = "历史事故".notModifyTitleSpan(),
                key = "historAccidents",
                value = response.historyAccidentText
            )
        )
        if ("1" == response.historAccidents) {
            mEditHelper.addContent(
                DesignTitleTextVerticalBean(
                    title = "历史事故描述".notModifyTitleSpan(),
                    key = "historAccidentsDesc",
                    value = response.historAccidentsDesc
                )
            )
        }
        // The remark comes from the response; this view does not run updateRemark.
        mEditHelper.addContent(
            DesignTitleTextVerticalBean(
                title = "车况其他备注".notModifyTitleSpan(),
                key = "otherAccidents",
                value = response.otherAccidents
            ),
            DesignTitleTextBean(
                title = "车辆停放地".notModifyTitleSpan(),
                key = "place",
                value = response.place
            ),
            DesignTitleTextBean(
                title = "详细地址".notModifyTitleSpan(),
                key = "fullAddress",
                value = response.fullAddress
            ),
            DesignTitleTextBean(
                title = getWXTitle(response.carType).notModifyTitleSpan(),
                key = "wxsx",
                value = response.wxsx
            ),
            DesignTitleTextBean(
                title = "拖车要求".notModifyTitleSpan(),
                key = "trailerRequr",
                value = response.trailerRequrText,
                marginTop = 10f
            ),
            DesignTitleTextBean(
                title = "提车相关费用".notModifyTitleSpan(),
                key = "trailerCost",
                value = response.trailerCostText
            ),
            DesignTitleTextVerticalBean(
                title = "提车备注".notModifyTitleSpan(),
                key = "trailerRemark",
                value = response.trailerRemark
            ),
            DesignTitleTextVerticalBean(
                title = "车辆摘要(注意事项)".notModifyTitleSpan(),
                key = "remark",
                value = response.remark.getHtmlToSpanned()
            ),
            DesignTitleTextBean(
                title = "实际费用".notModifyTitleSpan(),
                key = "assistfee",
                value = response.assistfee
            ),
            DesignTitleTextBean(
                title = "保险管理费".notModifyTitleSpan(),
                key = "comMangerMoney",
                value = response.comMangerMoney,
                marginTop = 10f
            ),
            DesignTitleTextBean(
                title = "会员过户押金".notModifyTitleSpan(),
                key = "wxMoney",
                value = response.wxMoney
            ),
            DesignTitleTextBean(
                title = "车主过户押金".notModifyTitleSpan(),
                key = "transferMon",
                value = response.transferMon
            ),
            DesignTitleTextBean(
                title = "保全人".notModifyTitleSpan(),
                key = "memberName",
                value = response.memberName
            ),
            DesignTitleTextBean(
                title = "竞拍类型".notModifyTitleSpan(),
                key = "enquiryType",
                value = response.enquiryTypeText,
                marginTop = 10f
            ), DesignTitleTextBean(
                title = "车辆进度".notModifyTitleSpan(),
                key = "carStusta",
                value = response.carStatusText
            ), DesignTitleTextBean(
                title = "保证金".notModifyTitleSpan(),
                key = "cashDeposit",
                value = response.cashDeposit
            ), DesignTitleTextBean(
                title = "起拍价".notModifyTitleSpan(),
                key = "auctionPrice",
                value = response.auctionPrice
            )
        )
        // Enquiry type "3" shows mark-up, current price, original and reserve price, the one-price
        // deal price and the phase-car flag. Any other value, null included, shows mark-up,
        // current price, the comprehensive service fee, original and reserve price.
        if ("3" == response.enquiryType) {
            mEditHelper.addContent(
                DesignTitleTextBean(
                    title = "加价幅度".notModifyTitleSpan(),
                    key = "markUp",
                    value = response.markUp
                ), DesignTitleTextBean(
                    title = "当前价".notModifyTitleSpan(),
                    key = "currentPrice",
                    value = response.currentPrice
                ), DesignTitleTextBean(
                    title = "原始保留价".notModifyTitleSpan(),
                    key = "originalPrice",
                    value = response.originalPrice
                ), DesignTitleTextBean(
                    title = "可成交价".notModifyTitleSpan(),
                    key = "reservePrice",
                    value = response.reservePrice
                ), DesignTitleTextBean(
                    title = "一口成交价".notModifyTitleSpan(),
                    key = "successPrice",
                    value = response.successPrice
                ),
                DesignTitleTextBean(
                    title = "是否期车".notModifyTitleSpan(),
                    key = "sfqc",
                    value = response.isPhaseCar
                )
            )
        } else {
            mEditHelper.addContent(
                DesignTitleTextBean(
                    title = "加价幅度".notModifyTitleSpan(),
                    key = "markUp",
                    value = response.markUp
                ), DesignTitleTextBean(
                    title = "当前价".notModifyTitleSpan(),
                    key = "currentPrice",
                    value = response.currentPrice
                ), DesignTitleTextBean(
                    title = "保险综合服务费".notModifyTitleSpan(),
                    key = "comPlatformMoney",
                    value = response.comPlatformMoney
                ), DesignTitleTextBean(
                    title = "原始保留价".notModifyTitleSpan(),
                    key = "originalPrice",
                    value = response.originalPrice
                ), DesignTitleTextBean(
                    title = "可成交价".notModifyTitleSpan(),
                    key = "reservePrice",
                    value = response.reservePrice
                )
            )
        }
        // The revised price and its payee close the price section. The payee text is looked up in
        // REVISED_RATE_TEXT through dataAbnormal.
        mEditHelper.addContent(
            DesignTitleTextBean(
                title = "修正价".notModifyTitleSpan(),
                key = "xzPrice",
                value = response.xzPrice,
                marginTop = 5f
            ),
            DesignTitleTextBean(
                title = "修正价支付对象".notModifyTitleSpan(),
                key = "payObj",
                value = LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.REVISED_RATE_TEXT,
                    response.payObj
                )
            ),
            DesignTitleTextBean(
                title = "特殊情况备注".notModifyTitleSpan(),
                key = "userRemark",
                value = response.userRemark
            )
        )

        // This view passes 102, as the check view does.
        getTenderImages(response.preId ?: "", 102)

        mEditHelper.addContent(
            DesignSpinnerBean(
                title = "车主(受托人)收款信息",
                key = "ownerCollection",
                value = "",
                valueText = "@100000@",
                marginTop = 10f,
                isMust = false,
            )
        )
    }

    /**
     * Builds the audit form rows of an accident tender receipt and adds them to the edit helper.
     */
    override fun combinationReceiptAudit(response: ReceiptsTenderDetailResponse) {
        // isEnable, taken from the response's isLotTypeCar, sets isMust on the required rows, as
        // isSupplement does in the editable builder. bidDocType falls back to "1" when null, the
        // same fallback onBidDocTypeSelected uses for a blank pick.
        val isEnable = response.isLotTypeCar
        val bidDocType = response.bidDocType
        /**
         * 基本信息
         */
        mEditHelper.addContent(
            DesignTitleBean(
                title = "基本信息",
                key = "tender_basic_info",
                marginTop = 0f,
                bgColor = R.color.color_00FFFFFF
            ),
            DesignTitleTextBean(
                title = notModifyTitleSpan("业务类型"),
                key = "carType",
                value = notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                        response.carType
                    )
                ),
            ),
            DesignSpinnerBean(
                title = "拍品",
                key = "bidDocType",
                value = bidDocType ?: "1",
                valueText = response.lotTypeText,
            ),
            DesignSpinnerBean(
                title = "车辆处置方式",
                key = "handWay",
                value = response.handWay,
                valueText = response.disposalModeText,
            ),
            DesignTitleTextBean(
                title = notModifyTitleSpan("询价编号"),
                key = "enquiryNo",
                value = notModifyContentSpan(response.enquiryNo),
            ),
            DesignTitleTextBean(
                title = notModifyTitleSpan("车牌号"),
                key = "carNo",
                value = notModifyContentSpan(response.carNo),
            ),
            DesignTitleTextBean(
                title = notModifyTitleSpan("保险公司"),
                key = "comName",
                value = notModifyContentSpan(response.comName),
            ),


            DesignSpinnerBean(
                title = "故障类型",
                key = "modelNo",
                isMust = isEnable,
                value = response.modelNo,
                valueText = response.modelNo,
            )
        )
        // The flood row sits right after the fault row, where onFloodStateSelected would insert
        // it.
        if (response.modelNo == "水淹") {
            mEditHelper.addContent(
                DesignSpinnerBean(
                    title = "水淹级别",
                    key = "floodLevel",
                    isMust = isEnable,
                    value = response.floodLevel,
                    valueText = response.floodLevelText,
                ),
            )
        }

        mEditHelper.addContent(
            //所属机构
            DesignTitleTextBean(
                title = notModifyTitleSpan("车辆所属机构"),
                key = "carName",
                value = notModifyContentSpan(response.carName),
            ),

            //登记证信息
            DesignTitleBean(
                title = "登记证信息",
                key = "tender_registration_certificate_info",
                marginTop = 0f,
                bgColor = R.color.color_00FFFFFF
            ),
            //车辆品牌
            DesignSpinnerBean(
                title = "车辆品牌",
                key = "brandName",
                isMust = isEnable,
                value = response.brandId,
                valueText = response.brandName,
            ),
            //车系
            DesignSpinnerBean(
                title = "车系",
                key = "seriesName",
                isMust = isEnable,
                value = response.seriesId,
                valueText = response.seriesName,
            ),
            DesignTitleEditBean(
                title = "车辆型号",
                key = "brandNo",
                value = response.brandNo,
                isMust = isEnable,
            ),
            //车架号vin
            DesignTitleEditBean(
                title = "车架号",
                key = "vin",
                value = response.vin,
                isMust = isEnable,
                inputType = 9,
            ),
        )
        //燃料类型
        mEditHelper.addContent(
            DesignSpinnerBean(
                title = "燃料类型",
                key = "fuelType",
                value = response.fuelType,
                valueText = response.fuelTypeText,
                isMust = isEnable,
            )
        )
        // The fuel type is read once into a local and drives the same three engine row layouts as
        // the editable form.
        val fuelType: String? = response.fuelType
        if (fuelType == "4") { //电动车
            mEditHelper.addContent(

                //发动机号
                DesignTitleEditBean(
                    title = "发动机号",
                    key = "engineNo",
                    value = response.engineNo,
                    isMust = isEnable,
                ),
                //电机功率
                DesignTitleEditBean(
                    title = "电机功率",
                    key = "motorPower",
                    value = response.motorPower,
                    inputType = 6,
                    isMust = isEnable,
                ),
            )
        } else if (fuelType == "3") { //混合动力
            mEditHelper.addContent(
                //发动机号
                DesignTitleEditBean(
                    title = "发动机号",
                    key = "engineNo",
                    value = response.engineNo,
                    isMust = isEnable,
                ),
                //排量
                DesignTitleEditBean(
                    title = "排量",
                    key = "dismp",
                    value = response.dismp,
                    isMust = isEnable,
                ),
                //电机功率
                DesignTitleEditBean(
                    title = "电机功率",
                    key = "motorPower",
                    value = response.motorPower,
                    inputType = 6,
                    isMust = isEnable,
                ),
            )
        } else {
            mEditHelper.addContent(
                //发动机号
                DesignTitleEditBean(
                    title = "发动机号",
                    key = "engineNo",
                    value = response.engineNo,
                    isMust = isEnable,
                ),
                //排量
                DesignTitleEditBean(
                    title = "排量",
                    key = "dismp",
                    value = response.dismp,
                    isMust = isEnable,
                ),
            )
        }
        mEditHelper.addContent(
            //能源类型
            DesignSpinnerBean(
                title = "能源类型",
                key = "energyType",
                value = response.energyType,
                valueText = response.energyTypeText,
                isMust = isEnable,
            ),
            //初登日期
            DesignSpinnerBean(
                title = "初登日期",
                key = "firstTime",
                isMust = isEnable,
                value = response.firstTime,
                valueText = response.firstTime,
            ),
            //是否有过户记录
            DesignSpinnerBean(
                title = "是否有过户记录",
                key = "transferName",
                value = response.transferName,
                valueText = response.transferNameText,
                isMust = isEnable,
            ),
            //是否落户过租赁公司
            DesignSpinnerBean(
                title = "是否落户过租赁公司",
                key = "haveLease",
                value = response.haveLease,
                valueText = response.haveLeaseText,
                isMust = isEnable,
            ),
        )
        /**
         * 行驶证信息
         */
        mEditHelper.addContent(
            DesignTitleBean(
                title = "行驶证信息",
                key = "tender_driving_license_info",
                marginTop = 0f,
                bgColor = R.color.color_00FFFFFF
            ),
            //车辆所有人
            DesignSpinnerBean(
                title = "车辆所有人",
                key = "carOwner",
                isMust = isEnable,
                value = response.carOwner,
                valueText = response.carOwnerText,
            ),
            //使用性质
            DesignSpinnerBean(
                title = "使用性质",
                key = "natureCar",
                isMust = isEnable,
                value = response.natureCar,
                valueText = response.natureCarText,
            ),
        )
        // These are the same ten nature ids as the other builders and onScrapStateSelected.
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
            // The scrap rows are optional, and the mileage row is delayed as in the editable
            // builder.
            mEditHelper.addContent(
                //强制报废日期
                DesignSpinnerBean(
                    title = "强制报废日期",
                    key = "scrapDate",
                    isMust = false,
                    value = response.scrapDate,
                    valueText = response.scrapDate,
                ),
                //强制报废公里数
                DesignTitleEditBean(
                    title = "强制报废公里数",
                    key = "scrapMileage",
                    value = response.scrapMileage,
                    isMust = false,
                    isDelay = true,
                    inputType = 6,
                ),
            )
        }
        mEditHelper.addContent(
            //交强险截止日期
            DesignSpinnerBean(
                title = "交强险截止日期",
                key = "jqDate",
                isMust = isEnable,
                value = response.jqDate,
                valueText = response.jqDate,
            ),
            //年检截止日期
            DesignSpinnerBean(
                title = "年检截止日期",
                key = "njDate",
                isMust = isEnable,
                value = response.njDate,
                valueText = response.njDate,
            ),
        )
        /**
         * 手续情况
         */
        mEditHelper.addContent(
            DesignTitleBean(
                title = "手续情况",
                key = "tender_procedure_info",
                marginTop = 0f,
                bgColor = R.color.color_00FFFFFF
            ),
            //手续是否齐全
            DesignSpinnerBean(
                title = "手续是否齐全",
                key = "procedures",
                value = response.procedures,
                isMust = isEnable,
                valueText = response.proceduresTwoText,
            ),
            DesignSpinnerBean(
                title = "是否有违章",
                key = "peccancy",
                isMust = isEnable,
                value = response.peccancy,
                valueText = response.peccancyText,
            ),
            DesignSpinnerBean(
                title = "车辆状态",
                key = "carLoan",
                isMust = isEnable,
                value = response.carLoan,
                valueText = response.isMortgageText,
            ),
            //档案库名
            DesignSpinnerBean(
                title = "档案库名",
                key = "carStorageId",
                isMust = false,
                value = response.carStorageId,
                valueText = response.carStorageName,
            ),
            DesignTitleTextBean(
                title = notModifyTitleSpan("档案编号"),
                key = "carCode",
                value = notModifyContentSpan(response.carCode),
            ),
            DesignTitleTextBean(
                title = notModifyTitleSpan("档案状态"),
                key = "carCodeStatus",
                value = notModifyContentSpan(response.carCodeStatusText),
            ),


            /**
             * 车辆状况
             */
            DesignTitleBean(
                title = "车辆状况",
                key = "tender_car_info",
                marginTop = 0f,
                bgColor = R.color.color_00FFFFFF
            ),
            DesignSpinnerBean(
                title = "车牌",
                key = "carNoNum",
                isMust = isEnable,
                value = response.carNoNum,
                valueText = response.carLicenseNumText,
            ),
            //钥匙
            DesignSpinnerBean(
                title = "钥匙",
                key = "carKeyNum",
                isMust = isEnable,
                value = response.carKeyNum,
                valueText = response.carKeyNumText,
            ),
            //备胎
            DesignSpinnerBean(
                title = "备胎",
                key = "spareTire",
                isMust = isEnable,
                value = response.spareTire,
                valueText = response.spareTireText,
            ),
            //电瓶
            DesignSpinnerBean(
                title = "电瓶",
                key = "carBattery",
                isMust = isEnable,
                value = response.carBattery,
                valueText = response.carBatteryText,
            ),

        )
        // These are the same condition rows as the editable builder, written as separate checks in
        // the same order.
        if (response.fuelType == "4" || response.fuelType == "3") {
            //充电线
            mEditHelper.addContent(
                DesignSpinnerBean(
                    title = "充电线",
                    key = "chargingLine",
                    isMust = isEnable,
                    value = response.chargingLine,
                    valueText = response.chargingLineText,
                ),
            )
        }
        if (response.fuelType != "4") {
            mEditHelper.addContent(
                //发动机损坏程度
                DesignSpinnerBean(
                    title = "发动机损坏程度",
                    key = "engine",
                    isMust = isEnable,
                    value = response.engine,
                    valueText = response.engineText,
                ),
                //变速箱损坏程度
                DesignSpinnerBean(
                    title = "变速箱损坏程度",
                    key = "gearbox",
                    isMust = isEnable,
                    value = response.gearbox,
                    valueText = response.gearBoxText,
                ),
            )
        }
        if (response.fuelType == "4" || response.fuelType == "3") {
            //电池损坏程度
            mEditHelper.addContent(
                DesignSpinnerBean(
                    title = "电池损坏程度",
                    key = "carBatteryLevel",
                    isMust = isEnable,
                    value = response.carBatteryLevel,
                    valueText = response.carBatteryLevelText,
                ),
            )
        }

        mEditHelper.addContent(
            //车架号损坏程度
            DesignSpinnerBean(
                title = "车架号损坏程度",
                key = "carSteel",
                isMust = isEnable,
                value = response.carSteel,
                valueText = response.carSteelNumDamageText,
            ),
        )

        if (response.fuelType != "4") {
            mEditHelper.addContent(
                //发动机号损坏程度
                DesignSpinnerBean(
                    title = "发动机号损坏程度",
                    key = "engineCard",
                    isMust = isEnable,
                    value = response.engineCard,
                    valueText = response.engineNumText,
                ),
            )
        }
        if (response.fuelType == "4" || response.fuelType == "3") {
            //电机号损坏程度
            mEditHelper.addContent(
                DesignSpinnerBean(
                    title = "电机号损坏程度",
                    key = "motorNumberDmage",
                    isMust = isEnable,
                    value = response.motorNumberDmage,
                    valueText = response.motorNumberDamageText,
                ),
            )
        }
        mEditHelper.addContent(
            //历史事故
            DesignSpinnerBean(
                title = "历史事故",
                key = "historAccidents",
                isMust = isEnable,
                value = response.historAccidents,
                valueText = response.historyAccidentText,
            ), )
        // For a String?, equals returns false on null, so a missing history value adds no
        // description row.
        if(response.historAccidents.equals("1"))
        mEditHelper.addContent(
                //历史事故描述
                DesignSpinnerVerticalBean(
                    title = "历史事故描述",
                    key = "historAccidentsDesc",
                    isRequired = isEnable,
                    value = response.historAccidentsDesc,
                    valueText = response.historAccidentsDesc,
                ),
            )
        // From here the rows match the editable builder up to the keeper row. That includes the
        // delayed fee row whose edits recompute the management fee.
        mEditHelper.addContent(
            //车况其他备注
            DesignTitleEditVerticalBean(
                title = "车况其他备注",
                key = "otherAccidents",
                isMust = false,
                isDelay = true,
                value = response.otherAccidents,
            ),
            // 车辆停放地
            DesignTitleEditBean(
                title = "车辆停放地",
                key = "place",
                value = response.place,
            ),
            // 详细地址
            DesignTitleEditBean(
                title = "详细地址",
                key = "fullAddress",
                hint = "请输入车辆停放地详细地址",
                value = response.fullAddress,
            ),
            DesignSpinnerBean(
                title = getWXTitle(response.carType),
                key = "wxsx",
                isMust = isEnable,
                value = response.wxsx,
                valueText = response.wxsx,
            ),
            //拖车要求
            DesignSpinnerBean(
                title = "拖车要求",
                key = "trailerRequr",
                isMust = isEnable,
                value = response.trailerRequr,
                valueText = response.trailerRequrText,
            ),
            //提车相关费用
            DesignSpinnerBean(
                title = "提车相关费用",
                key = "trailerCost",
                isMust = isEnable,
                value = response.trailerCost,
                valueText = response.trailerCostText,
            ),
            //提车备注
            DesignTitleEditVerticalBean(
                title = "提车备注",
                key = "trailerRemark",
                isMust = false,
                isDelay = true,
                value = response.trailerRemark,
            ),
            //车辆摘要
            DesignTitleTextVerticalBean(
                title = notModifyTitleSpan("车辆摘要(注意事项)"),
                key = "remark",
                value = notModifyContentSpan(getHtmlToSpanned(response.remark)),
            ),
            //实际费用
            DesignTitleEditBean(
                title = "实际费用",
                isDelay = true,
                key = "assistfee",
                inputType = 4,
                value = response.assistfee,
            ),
//                 保险管理费
            DesignTitleEditBean(
                title = "保险管理费",
                key = "comMangerMoney",
                inputType = 4,
                value = response.comMangerMoney,
            ),
//                 会员过户押金
            DesignTitleTextBean(
                title = notModifyTitleSpan("会员过户押金"),
                key = "wxMoney",
                value = notModifyContentSpan(response.wxMoney),
            ),
//                车主过户押金
            DesignTitleEditBean(
                title = "车主过户押金",
                key = "transferMon",
                inputType = 3,
                value = response.transferMon,
            ),
            DesignTitleTextBean(
                title = notModifyTitleSpan("保全人"),
                key = "memberName",
                value = notModifyContentSpan(response.memberName),
            ),
        )
        // For a tender review post, the enquiry type becomes a spinner followed by the price group
        // for its current type. That group is built by the same helpers onOperationTypeSelected
        // uses when the type changes. Otherwise getAgencyDirectorItems supplies the rows.
        if (response.isTenderReviewPost) {
            mEditHelper.addContent(
                DesignSpinnerBean(
                    title = "竞拍类型",
                    key = "enquiryType",
                    value = response.enquiryType,
                    valueText = response.enquiryTypeText,
                    marginTop = 10f,
                ),
            )
            if (response.enquiryType == "3") {    //一口价
                mEditHelper.addContent(
                    getOnePriceItems(response) //一口价价格
                )
            } else {
                mEditHelper.addContent(
                    getNormalItems(response) //价格项
                )
            }
        } else {
            mEditHelper.addContent(
                getAgencyDirectorItems(response)
            )
        }

        mEditHelper.addContent(
            //特殊情况备注
            DesignTitleEditBean(
                title = "特殊情况备注",
                key = "userRemark",
                value = response.userRemark,
                hint = "有修正价的备注：原价*元，因*降价*元，现价*元， 按原价/现价反馈",
            )
        )
        // orEmpty turns a null pre id into an empty string. The value 101 matches the editable
        // builder.
        getTenderImages(response.preId.orEmpty(), 101)
        // The form ends with the owner collection row and an empty audit opinion row, whose title
        // span comes from getAuditRemarkTitleSpan.
        mEditHelper.addContent(
            //车主(受托人)收款信息
            DesignSpinnerBean(
                title = "车主(受托人)收款信息",
                key = "ownerCollection",
                value = "",
                valueText = "@100000@",
                marginTop = 10f,
            ),
            //审核意见
            DesignTitleEditMultiLineBean(
                title = getAuditRemarkTitleSpan(),
                key = "auditIdea",
                value = "",
            )
        )
    }

    /**
     * 处理所有按燃料类型变化的动态字段
     * @param id 燃料类型ID
     * @param response 数据源
     */
    private fun updatePageAfterFuelType(
        id: String,
        response: ReceiptsTenderDetailResponse,
        isLotTypeCar: Boolean,
    ) {
        // 先移除所有可能的动态字段
        mEditHelper.removeItemsByKeys(
            "dismp", "motorPower", "engineNo", "chargingLine",
            "engine", "gearbox", "carBatteryLevel", "engineCard", "motorNumberDmage"
        )
        // 1. 发动机号 + 排量 / 电机功率
        addMotorPowerWithDismpAfterFuelType(id, response, isLotTypeCar)
        // 2. 充电线 + 发动机、变速箱、电池损坏程度
        addChargingLineAfterFuelType(id, response, isLotTypeCar)
        // 3. 发动机号损伤 + 电机号损伤
        addEngineCardAfterFuelType(id, response, isLotTypeCar)
        // Each group looked up its anchor by key after the earlier removals and insertions, so the
        // shifted positions were already accounted for. One full refresh now covers every row that
        // moved or changed.
        mEditHelper.updateDataChanged()
    }

    /**
     * 发动机号 + 排量 / 电机功率 - 根据燃料类型动态显示
     * @param id 燃料类型ID
     * @param response 数据源
     */
    private fun addMotorPowerWithDismpAfterFuelType(
        id: String,
        response: ReceiptsTenderDetailResponse,
        isLotTypeCar: Boolean,
    ) {
        // The fuelType row is the anchor. If it is absent, nothing is inserted and the rows
        // removed just before stay removed. Example: fuelType at 10 and id "3" puts engineNo at
        // 11, dismp at 12 and motorPower at 13. Each insert pushes the next position down by one.
        val fuelTypeIndex = mEditHelper.getItemIndex("fuelType")
        if (fuelTypeIndex < 0 || fuelTypeIndex >= mEditHelper.getContentList().size) return

        when (id) {
            "4" -> {
                // 发动机号 + 电机功率
                mEditHelper.addContent(
                    fuelTypeIndex + 1,
                    DesignTitleEditBean(
                        title = "发动机号",
                        key = "engineNo",
                        value = response.engineNo,
                        isMust = isLotTypeCar
                    )
                )
                mEditHelper.addContent(
                    fuelTypeIndex + 2,
                    DesignTitleEditBean(
                        title = "电机功率",
                        key = "motorPower",
                        value = response.motorPower,
                        inputType = 6,
                        isMust = isLotTypeCar
                    )
                )
            }

            "3" -> {
                // 发动机号 + 排量 + 电机功率
                mEditHelper.addContent(
                    fuelTypeIndex + 1,
                    DesignTitleEditBean(
                        title = "发动机号",
                        key = "engineNo",
                        value = response.engineNo,
                        isMust = isLotTypeCar
                    )
                )
                mEditHelper.addContent(
                    fuelTypeIndex + 2,
                    DesignTitleEditBean(
                        title = "排量",
                        key = "dismp",
                        value = response.dismp,
                        isMust = isLotTypeCar
                    )
                )
                mEditHelper.addContent(
                    fuelTypeIndex + 3,
                    DesignTitleEditBean(
                        title = "电机功率",
                        key = "motorPower",
                        value = response.motorPower,
                        inputType = 6,
                        isMust = isLotTypeCar
                    )
                )
            }

            else -> {
                // 发动机号 + 排量
                mEditHelper.addContent(
                    fuelTypeIndex + 1,
                    DesignTitleEditBean(
                        title = "发动机号",
                        key = "engineNo",
                        value = response.engineNo,
                        isMust = isLotTypeCar
                    )
                )
                mEditHelper.addContent(
                    fuelTypeIndex + 2,
                    DesignTitleEditBean(
                        title = "排量",
                        key = "dismp",
                        value = response.dismp,
                        isMust = isLotTypeCar
                    )
                )
            }
        }
    }

    /**
     * 充电线 + 发动机损坏 + 变速箱损坏 + 电池损坏 - 根据燃料类型动态显示
     * @param id 燃料类型ID
     * @param response 数据源
     */
    private fun addChargingLineAfterFuelType(
        id: String,
        response: ReceiptsTenderDetailResponse,
        isLotTypeCar: Boolean,
    ) {
        // carBattery is looked up only now, after the engine rows were inserted above it, so its
        // index already counts them. Example: carBattery at 20 and id "4" puts chargingLine at 21
        // and carBatteryLevel at 22. A missing carBattery row skips this whole group.
        val carBatteryIndex = mEditHelper.getItemIndex("carBattery")
        if (carBatteryIndex < 0 || carBatteryIndex >= mEditHelper.getContentList().size) return

        when (id) {
            "4" -> {
                // 充电线 + 电池损坏程度
                mEditHelper.addContent(
                    carBatteryIndex + 1,
                    DesignSpinnerBean(
                        title = "充电线",
                        key = "chargingLine",
                        value = response.chargingLine,
                        valueText = response.chargingLineText,
                        isMust = isLotTypeCar
                    )
                )
                mEditHelper.addContent(
                    carBatteryIndex + 2,
                    DesignSpinnerBean(
                        title = "电池损坏程度",
                        key = "carBatteryLevel",
                        value = response.carBatteryLevel,
                        valueText = response.carBatteryLevelText,
                        isMust = isLotTypeCar
                    )
                )
            }

            "3" -> {
                // 充电线 + 发动机损坏 + 变速箱损坏 + 电池损坏程度
                mEditHelper.addContent(
                    carBatteryIndex + 1,
                    DesignSpinnerBean(
                        title = "充电线",
                        key = "chargingLine",
                        value = response.chargingLine,
                        valueText = response.chargingLineText,
                        isMust = isLotTypeCar
                    )
                )
                mEditHelper.addContent(
                    carBatteryIndex + 2,
                    DesignSpinnerBean(
                        title = "发动机损坏程度",
                        key = "engine",
                        value = response.engine,
                        valueText = response.engineText,
                        isMust = isLotTypeCar
                    )
                )
                mEditHelper.addContent(
                    carBatteryIndex + 3,
                    DesignSpinnerBean(
                        title = "变速箱损坏程度",
                        key = "gearbox",
                        value = response.gearbox,
                        valueText = response.gearBoxText,
                        isMust = isLotTypeCar
                    )
                )
                mEditHelper.addContent(
                    carBatteryIndex + 4,
                    DesignSpinnerBean(
                        title = "电池损坏程度",
                        key = "carBatteryLevel",
                        value = response.carBatteryLevel,
                        valueText = response.carBatteryLevelText,
                        isMust = isLotTypeCar
                    )
                )
            }

            else -> {
                // 发动机损坏 + 变速箱损坏
                mEditHelper.addContent(
                    carBatteryIndex + 1,
                    DesignSpinnerBean(
                        title = "发动机损坏程度",
                        key = "engine",
                        value = response.engine,
                        valueText = response.engineText,
                        isMust = isLotTypeCar
                    )
                )
                mEditHelper.addContent(
                    carBatteryIndex + 2,
                    DesignSpinnerBean(
                        title = "变速箱损坏程度",
                        key = "gearbox",
                        value = response.gearbox,
                        valueText = response.gearBoxText,
                        isMust = isLotTypeCar
                    )
                )
            }
        }
    }

    /**
     * 发动机号损伤 + 电机号损伤 - 根据燃料类型动态显示
     * @param id 燃料类型ID
     * @param response 数据源
     */
    private fun addEngineCardAfterFuelType(
        id: String,
        response: ReceiptsTenderDetailResponse,
        isLotTypeCar: Boolean,
    ) {
        // carSteel is looked up after both earlier groups have shifted it. Example: carSteel at 25
        // and id "3" puts engineCard at 26 and motorNumberDmage at 27. "4" adds only the motor
        // row, and every other id adds only the engine number row.
        val carSteelIndex = mEditHelper.getItemIndex("carSteel")
        if (carSteelIndex < 0 || carSteelIndex >= mEditHelper.getContentList().size) return

        when (id) {
            "4" -> {
                // 电机号损伤
                mEditHelper.addContent(
                    carSteelIndex + 1,
                    DesignSpinnerBean(
                        title = "电机号损伤",
                        key = "motorNumberDmage",
                        value = response.motorNumberDmage,
                        valueText = response.motorNumberDamageText,
                        isMust = isLotTypeCar
                    )
                )
            }

            "3" -> {
                // 发动机号损伤 + 电机号损伤
                mEditHelper.addContent(
                    carSteelIndex + 1,
                    DesignSpinnerBean(
                        title = "发动机号损伤",
                        key = "engineCard",
                        value = response.engineCard,
                        valueText = response.engineNumText,
                        isMust = isLotTypeCar
                    )
                )
                mEditHelper.addContent(
                    carSteelIndex + 2,
                    DesignSpinnerBean(
                        title = "电机号损伤",
                        key = "motorNumberDmage",
                        value = response.motorNumberDmage,
                        valueText = response.motorNumberDamageText,
                        isMust = isLotTypeCar
                    )
                )
            }

            else -> {
                // 发动机号损伤
                mEditHelper.addContent(
                    carSteelIndex + 1,
                    DesignSpinnerBean(
                        title = "发动机号损伤",
                        key = "engineCard",
                        value = response.engineCard,
                        valueText = response.engineNumText,
                        isMust = isLotTypeCar
                    )
                )
            }
        }
    }

    /**
     * Scans the whole list once and sorts each row's contribution into category lists by key. It
     * then joins them in a fixed order into a numbered text written to the remark row. Example: a
     * list holding only the handWay row at "1" and the haveLease row at "1" gives "1.<transfer
     * photo rule>\n2.<lease tip>".
     */
    private fun updateRemark() {
        val remarkRuleList = ArrayList<String>()
        val carSaleTipList = ArrayList<String>()
        val energyCarTipList = ArrayList<String>()
        val scrapTipList = ArrayList<String>()  // 报废提示
        val ownerTipList = ArrayList<String>()  // 抬头提示
        val leaseCarTipList = ArrayList<String>()    // 是否曾经租车提示

        // 其他明细字段
        val spinnerDetailInfoList = ArrayList<String>()
        // 配件明细
        val keyDetailList = ArrayList<String>()

        // 其他事故情况
        val otherAccidentList = ArrayList<String>()

        // 历史事故详情补充
        val historAccidentDesc = ArrayList<String>()

        val trailerList = ArrayList<String>()

        // This value persists across iterations. The date row is visited before the mileage row,
        // which every builder and onScrapStateSelected place directly below it, and the scrap tip
        // is produced at the mileage row. Date D with mileage M gives the combined sentence, M
        // alone the mileage sentence, D alone the date sentence, and neither gives no tip.
        var scrapDate = ""

        // A null content list is treated as empty, both by this scan and by the size checks
        // further down.
        mEditHelper.getContentList()?.forEach {
            if (it is DesignBaseBean) {
                when (it.key) {
                    // 报废日期
                    "scrapDate" -> {
                        val date = it.valueContent ?: ""
                        scrapDate = date
                    }
                    // 报废公里
                    "scrapMileage" -> {
                        val scrapMileage = it.valueContent
                        val isScrapMileageValid = !scrapMileage.isNullOrEmpty()
                        // 如果报废日期和报废公里，只要要有一个有值，就产生备注
                        if (scrapDate.isEmpty() && !isScrapMileageValid) {
                        } else if (isScrapMileageValid && scrapDate.isNotEmpty()) {
                            scrapTipList.add("该车强制报废日期为$scrapDate、强制报废公里数为$scrapMileage，请合理出价。")
                        } else if (isScrapMileageValid) {
                            scrapTipList.add("该车强制报废公里数为$scrapMileage，请合理出价。")
                        } else {
                            scrapTipList.add("该车强制报废日期为$scrapDate，请合理出价。")
                        }
                    }

                    // 历史事故
                    "historAccidents" -> {
                        val historyAccidentType = it.valueContent
                        if (historyAccidentType == "1") {
                        } else {
                        }
                    }

                    "carOwner" -> {
                        // An owner of "2", "3" or "4" adds the public-owner tip unless the
                        // disposal mode is "3" or "6". When no handWay row exists, the tip is
                        // added anyway.
                        val carOwnerValue = it.valueContent
                        if (carOwnerValue == "2" || carOwnerValue == "3" || carOwnerValue == "4") {
                            val handCarTypeIndex = mEditHelper.getItemIndex("handWay")
                            if (handCarTypeIndex >= 0 && handCarTypeIndex < mEditHelper.getContentList()?.size ?: 0) {
                                val handCarTypeBean = mEditHelper.getContentList()?.get(handCarTypeIndex) as? DesignBaseBean
                                val handWay = handCarTypeBean?.valueContent
                                if (handWay == "3" || handWay == "6") {
                                } else {
                                    ownerTipList.add("该车为公户车辆，过户税费由竞买人承担，车辆过户时需联系我司，并按照我司要求金额开具二手车交易发票，若未按要求金额开具发票并造成原车主方损失的，均由买受人承担，我司有权从维修押金中直接扣除。")
                                }
                            } else {
                                ownerTipList.add("该车为公户车辆，过户税费由竞买人承担，车辆过户时需联系我司，并按照我司要求金额开具二手车交易发票，若未按要求金额开具发票并造成原车主方损失的，均由买受人承担，我司有权从维修押金中直接扣除。")
                            }
                        }
                    }
                    // 处理方式
                    "handWay" -> {
                        // Disposal "3" or "6" adds the dismantling and parts sentences. Any other
                        // value, null included, puts the transfer photo rule at index 0. No other
                        // branch writes remarkRuleList during the scan, so that rule leads the
                        // final text.
                        val handWay = it.valueContent
                        if (handWay == "3" || handWay == "6") {
                            carSaleTipList.add(
                                "该车成交后必须通过解体（报废）处理，成交后20天内出具《机动车注销证明书》和《报废汽车回收证明》。"
                            )
                            carSaleTipList.add("车辆状态及配件以照片展示为准，配件如有丢失及更换无法追回。")
                        } else {
                            // 过户提示 放到第一位
                            remarkRuleList.add(0, "过户后需提交清晰的过户照片：行驶证正反面、车辆登记证书信息页、二手车发票。")
                        }
                    }

                    // 如果是有备胎、有电池、有电瓶线显示具体选项
                    "spareTire",
                    "carBattery",
                    "chargingLine" -> {
                        // Each key detail is the row title followed by the option text, only for
                        // rows with a value. The battery level branch below adds the option text
                        // alone for "1" and "2", title plus text for "3", and nothing for other
                        // values.
                        if (!it.valueContent.isNullOrEmpty()) {
                            keyDetailList.add("${it.title}${(it as DesignSpinnerBean).valueTextContent}")
                        }
                    }

                    "carBatteryLevel" -> when (it.valueContent) {
                        "1" -> spinnerDetailInfoList.add((it as DesignSpinnerBean).valueTextContent ?: "")
                        "2" -> spinnerDetailInfoList.add((it as DesignSpinnerBean).valueTextContent ?: "")
                        "3" -> spinnerDetailInfoList.add("${it.title}${(it as DesignSpinnerBean).valueTextContent}")
                    }
                    // 车牌
                    "carNoNum" -> {
                        if (!it.valueContent.isNullOrEmpty()) {
                            keyDetailList.add("${it.title}${(it as DesignSpinnerBean).valueTextContent}")
                        }
                    }
                    "carKeyNum" -> {
                        // 展示钥匙数
                        if (!it.valueContent.isNullOrEmpty()) {
                            keyDetailList.add("${it.title}${(it as DesignSpinnerBean).valueTextContent}")
                        }
                    }
                    // 变速箱
                    "gearbox" -> {
                        // Gearbox "5" or "10" is listed with its title. Any other value, none
                        // included, adds only the option text, or an empty string when it is null.
                        if (it.valueContent == "5" || it.valueContent == "10") {
                            spinnerDetailInfoList.add("${it.title}${(it as DesignSpinnerBean).valueTextContent}")
                        } else {
                            spinnerDetailInfoList.add((it as DesignSpinnerBean).valueTextContent ?: "")
                        }
                    }

                    "engine" -> {
                        // Engine uses "5" or "12" for the titled form and otherwise follows the
                        // same rule as the gearbox.
                        if (it.valueContent == "5" || it.valueContent == "12") {
                            spinnerDetailInfoList.add("${it.title}${(it as DesignSpinnerBean).valueTextContent}")
                        } else {
                            spinnerDetailInfoList.add((it as DesignSpinnerBean).valueTextContent ?: "")
                        }
                    }

                    "otherAccidents" -> {
                        // Text from the other accidents row is copied in as a single entry.
                        if (!it.valueContent.isNullOrEmpty()) {
                            otherAccidentList.add(it.valueContent!!)
                        }
                    }

                    "trailerRequr" -> {
                        // 提车条件
                        if (it.valueContent == "1") {
                            // A towing requirement of "1" or "2" adds one of two vehicle length
                            // sentences, and other values add none.
                            trailerList.add("总长超9.6米的提车车辆无法进入，请提前安排好提车事宜。")
                        } else if (it.valueContent == "2") {
                            trailerList.add("因场地受限，提车车辆超过6.8米及双层拖车无法进出场地。")
                        }
                    }
                    "trailerCost" -> {
                        // Only a lifting cost of "1" adds the buyer-pays sentence.
                        if (it.valueContent == "1") {
                            trailerList.add("该车提车时使用叉车或者吊车的费用由竞买人承担。我司承担车辆中标后三日内停车费用，超出部分由竞买人自行承担。")
                        }
                    }
                    "haveLease" -> {
                        // 落户租车情况
                        if (it.valueContent == "1") {
                            // A lease value of "1" adds the lease tip.
                            leaseCarTipList.add("该车曾落户过租赁公司，请合理出价。")
                        }
                    }
                    "trailerRemark" -> {
                        // 提车备注
                        if (!it.valueContent.isNullOrEmpty()) {
                            // The towing remark text is appended after the towing requirement and
                            // cost sentences that come before it in list order.
                            trailerList.add(it.valueContent!!)
                        }
                    }
                    "historAccidentsDesc" -> {
                        val historAccidentsDesc = it.valueContent ?: ""
                        // The description is added only when non-empty, and it comes out last in
                        // the remark.
                        if (historAccidentsDesc.length > 0) {
                            historAccidentDesc.add(historAccidentsDesc)
                        }
                    }
                    "energyType" -> {
                        // 是不是新能源
                        if (it.valueContent == "1") {
                            // An energy type of "1" adds the new energy tip.
                            energyCarTipList.add("此车为新能源车辆，部分功能可能受限，请竞买人自行查询相关情况及过户政策，谨慎出价。")
                        }
                    }
                }
            }
        }

        //组装备注

        remarkRuleList.addAll(carSaleTipList)
        // The final order is: the disposal mode entries, then the energy, lease, owner and scrap
        // tips, the key detail sentence, the condition sentence, the other accident text, the
        // towing lines and the history description.
        remarkRuleList.addAll(energyCarTipList)
        remarkRuleList.addAll(leaseCarTipList)
        remarkRuleList.addAll(ownerTipList)
        remarkRuleList.addAll(scrapTipList)

        if (keyDetailList.isNotEmpty()) {
            // Key details are joined with "、" and end with "。", so entries A and B give "A、B。".
            remarkRuleList.add("${keyDetailList.joinToString("、")}。")
        }

        if (spinnerDetailInfoList.isNotEmpty()) {
            // Condition details are joined the same way and followed by the sentence pointing the
            // buyer to the photos.
            remarkRuleList.add("${spinnerDetailInfoList.joinToString("、")}；其他具体情况，请根据展示照片自行判断。")
        }

        remarkRuleList.addAll(otherAccidentList)
        remarkRuleList.addAll(trailerList)
        remarkRuleList.addAll(historAccidentDesc)

        val builder = StringBuilder()
        // Each entry gets its 1-based number and a dot, with newlines between entries and none
        // after the last. An empty list gives an empty text.
        remarkRuleList.forEachIndexed { index, rule ->
            builder.append("${index + 1}.").append(rule)
            if (index < remarkRuleList.size - 1) {
                builder.append("\n")
            }
        }

        // The text is written only when a remark row exists, and only that row is refreshed.
        val indexAdvantage: Int = mEditHelper.getItemIndex("remark")
        if (indexAdvantage in 0 until (mEditHelper.getContentList()?.size ?: 0)) {
            (mEditHelper.getContentList()?.get(indexAdvantage) as DesignBaseBean).value = builder.notModifyContentSpan()
            mEditHelper.updateDataChanged(indexAdvantage)
        }
    }

    // 重写父类事故选择信息
    override fun chooseAccidentAfterRefreshUI(accidentDesc: String) {
        // The parent runs first. Then, when a description row exists, the chosen text becomes its
        // value and text and the remark is rebuilt, so the new description appears as its last
        // entry. With no description row, only the parent's work happens.
        super.chooseAccidentAfterRefreshUI(accidentDesc)

        val indexHistor = mEditHelper.getItemIndex("historAccidentsDesc")
        if (indexHistor in 0 until (mEditHelper.getContentList()?.size ?: 0)) {
            // 保存历史事故详情补充信息
            (mEditHelper.getContentList()?.get(indexHistor) as DesignSpinnerVerticalBean).value = accidentDesc
            (mEditHelper.getContentList()?.get(indexHistor) as DesignSpinnerVerticalBean).valueText = accidentDesc
            // 刷新ui
            mEditHelper.updateDataChanged(indexHistor)
            // 备注需要更新
            updateRemark()
        }
    }

    /**
     * Reads the current brand, series and flood level texts from the list and writes the derived
     * model text into the brandNo row.
     */
    private fun updateBrandNo() {
        var brandName = ""
        var brandType = ""
        var floodLevel = ""
        // A missing row leaves its part empty. Later rows with the same key overwrite earlier ones
        // during the scan.
        mEditHelper.getContentList()?.forEach {
            if (it is DesignBaseBean) {
                when (it.key) {
                    "brandName" -> brandName = (it as DesignSpinnerBean).valueText?.toString() ?: ""
                    "seriesName" -> brandType = (it as DesignSpinnerBean).valueText?.toString() ?: ""
                    "floodLevel" -> floodLevel = (it as DesignSpinnerBean).valueText?.toString() ?: ""
                }
            }
        }

        // The model row is written only when it exists, and any text typed into it is replaced by
        // the derived value.
        val index = mEditHelper.getItemIndex("brandNo")
        if (index in 0 until (mEditHelper.getContentList()?.size ?: 0)) {
            // 配置：品牌品系水淹等级
            val brandInfo = StringBuilder()
            // A brand whose text contains the "其他" marker leaves only the series; otherwise brand
            // and series are joined by a dash. Brand A with series B gives "A-B", and an empty
            // brand and series give "-".
            if (brandName.contains("其他")) {
                brandInfo.append(brandType)
            } else {
                brandInfo.append("$brandName-$brandType")
            }
            // A flood level L appends "-L水淹", so A, B and L give "A-B-L水淹". With no flood row, the
            // suffix is absent.
            if (floodLevel.isNotEmpty()) {
                brandInfo.append("-")
                brandInfo.append("${floodLevel}水淹")
            }
            (mEditHelper.getContentList()?.get(index) as DesignTitleEditBean).value = brandInfo.toString()
            mEditHelper.updateDataChanged(index)
        }
    }
}
