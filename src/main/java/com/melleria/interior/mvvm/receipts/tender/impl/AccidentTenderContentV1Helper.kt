/*
 * Builds the rows of an accident tender form into the content list owned by mEditHelper, in one of
 * four layouts: an editable form, a read-only check view, a read-only audit detail and a partly
 * editable receipt-audit form. The caller picks the layout by which combination method it runs.
 * Each layout calls getTenderImages and then appends an owner-collection row. respondViewClick
 * then maps a tapped spinner row's key to a selection or date dialog. The dialog's callback writes
 * the choice back into that row, and sometimes into linked rows, then asks mEditHelper to refresh.
 */
package com.melleria.interior.mvvm.receipts.tender.impl

import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.basics.ktx.show
import com.melleria.interior.mode.bean.response.ReceiptsTenderDetailResponse
import com.melleria.interior.mvvm.common.bean.CommonVehicleBrandBean
import com.melleria.interior.mvvm.common.bean.CommonVehicleSeriesBean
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

/**
 *  车祸标案内容构建类
 */
class AccidentTenderContentV1Helper(editHelper: DesignReceiptsHelper) :
    AccidentTenderContentParentHelper(editHelper) {

    /**
     * Handles taps on form rows. position indexes mEditHelper.contentList as one of the
     * combination methods filled it, so a layout must be built before any tap arrives. The row's
     * key, not its title, chooses the dialog. If a key is renamed in a combination method, it must
     * be renamed here too, or taps on that row will do nothing.
     */
    override fun respondViewClick(activity: FragmentActivity, response: ReceiptsTenderDetailResponse, position: Int) {
        // The element at position is cast directly, so position must lie inside contentList; this
        // method does no range check of its own.
        val items = mEditHelper.contentList[position] as DisplayableItem
        // Title-text, edit and multi-line rows fall through without effect; only DesignSpinnerBean
        // rows open a dialog.
        if (items is DesignSpinnerBean) {
            // Keys without a branch are ignored silently. wxsx and ownerCollection, for example,
            // are added as spinners in the editable layouts but have no branch here.
            when (items.key) {
                "modelNo" -> {
                    //故障类型
                    val dialog = CommonSingleSelectDialog.newInstance(
                        "故障类型",
                        CarUtil.TENDER_MODEINO_TEXT
                    )
                    // The fault type stores the option name as both value and display text. The
                    // other single-selects store the option id as value. This matches the layouts
                    // building the modelNo row with response.modelNo for both fields.
                    dialog.mSelectBack = {
                        changeTenderData(position, it.name, it.name)
                    }
                    // The tag only names the dialog fragment in the activity's FragmentManager;
                    // each branch uses its own tag string.
                    dialog.show(activity.supportFragmentManager, "tenderLoseKindDialog")
                }
                "brandName" -> {
                    //汽车品牌
                    val dialog = CommonVehicleBrandDialog.newInstance()
                    // The brand dialog returns a list. Only its first element is read, and it is
                    // cast to CommonVehicleBrandBean, so the dialog must deliver that type.
                    dialog.mItemsBack = {
                        if (it.isEmpty()) {
                            // An empty result clears the brand. The seriesName branch checks that
                            // this value is not null or empty, so clearing here blocks the series
                            // picker until a brand is chosen again.
                            items.value = ""
                            items.valueText = ""
                        } else {
                            // The brand id becomes the value and its title the display text.
                            // Changing the brand here leaves the seriesName and brandNo rows as
                            // they were; only a later series pick rewrites brandNo.
                            items.value = (it[0] as CommonVehicleBrandBean).id
                            items.valueText = (it[0] as CommonVehicleBrandBean).title
                        }
                        mEditHelper.updateDataChanged(position)
                    }
                    dialog.show(activity.supportFragmentManager, "brandNoDialog")
                }
                "seriesName" -> {
                    //汽车车系
                    val brandPosition = mEditHelper.getItemIndex("brandName")
                    // The series depends on the brand row, found by key. If getItemIndex gives a
                    // negative index or one past the end, the tap is dropped without any message.
                    if (brandPosition < 0 || brandPosition >= mEditHelper.contentList.size) {
                        return
                    }
                    // This cast holds in both editable layouts, which build brandName as a
                    // DesignSpinnerBean. The read-only layouts build it as a text row, but their
                    // seriesName rows are not spinners, so a tap there never reaches this code.
                    val brandBean = mEditHelper.contentList[brandPosition] as DesignSpinnerBean
                    // With no brand value, show displays a prompt to choose the vehicle brand
                    // first, and no dialog is opened.
                    if (brandBean.value.isNullOrEmpty()) {
                        show("请先选择车辆品牌")
                        return
                    }
                    // The series dialog gets the brand row's valueContent, so the series options
                    // follow whichever brand is currently selected.
                    val dialog = CommonVehicleSeriesDialog.newInstance(brandBean.valueContent)
                    // Runs when a series is confirmed. The local modelNo is the brand row's
                    // valueTextContent, read at callback time and falling back to an empty string.
                    // It is unrelated to the fault-type key of the same name. As with brands, only
                    // the first returned item is used.
                    dialog.mItemsBack = {
                        val modelNo = brandBean.valueTextContent ?: ""
                        if (it.isEmpty()) {
                            // Clearing the series empties this row only. The brandNo text stays as
                            // it was.
                            items.value = ""
                            items.valueText = ""
                        } else {
                            // The series id and title go into value and display text, cast from
                            // the first returned item as CommonVehicleSeriesBean.
                            items.value = (it[0] as CommonVehicleSeriesBean).id
                            items.valueText = (it[0] as CommonVehicleSeriesBean).title
                            //车型型号
                            val carPosition = mEditHelper.getItemIndex("brandNo")
                            // brandNo is written only when that row is found inside the list.
                            // Without it, the series is still stored and only the model text
                            // update is skipped.
                            if (carPosition >= 0 && carPosition < mEditHelper.contentList.size) {
                                // Both editable layouts build brandNo as a DesignTitleEditBean,
                                // which this cast relies on.
                                val carBean = mEditHelper.contentList[carPosition] as DesignTitleEditBean
                                // A brand text containing 其他 drops the brand prefix. Brand 其他 with
                                // series X gives brandNo X, while brand A with series X gives A-X.
                                if (modelNo.contains("其他")) {
                                    carBean.value = (it[0] as CommonVehicleSeriesBean).title.orEmpty()
                                } else {
                                    // A null series title becomes an empty string, so brand A with
                                    // an untitled series gives A- here.
                                    carBean.value = "$modelNo-" + (it[0] as CommonVehicleSeriesBean).title.orEmpty()
                                }
                                // The model row and the series row are refreshed separately, each
                                // by its own position, rather than by a full list refresh.
                                mEditHelper.updateDataChanged(carPosition)
                            }
                        }
                        mEditHelper.updateDataChanged(position)
                    }
                    dialog.show(activity.supportFragmentManager, "seriesDialog")
                }
                "carOwner" -> {
                    //车辆所属人
                    val dialog = CommonSingleSelectDialog.newInstance(
                        "车辆所属人",
                        CarUtil.TENDER_CAR_OWNER_TEXT
                    )
                    // From here on, most single-selects go through changeTenderData with the
                    // option id as value and the option name as display text. The options come
                    // from the named list in CarUtil or ReceiptsManagerUtil.
                    dialog.mSelectBack = {
                        changeTenderData(position, it.id, it.name)
                    }
                    dialog.show(activity.supportFragmentManager, "tenderCarOwnerDialog")
                }
                "natureCar" -> {
                    //车辆性质
                    val dialog = CommonSingleSelectDialog.newInstance(
                        "车辆性质",
                        CarUtil.TENDER_NATURE_CAR_TEXT
                    )
                    dialog.mSelectBack = {
                        changeTenderData(position, it.id, it.name)
                    }
                    dialog.show(activity.supportFragmentManager, "tenderNatureCarDialog")
                }
                "firstTime" -> {
                    //初次登记日期
                    val currentTime = ZXTimeUtil.getCurrentTime()
                    // The current time is passed as maxDate to the first-registration picker. No
                    // maximum is passed to the two deadline pickers below.
                    val dialog = CommonDateTimeDialog.getInstance(
                        "初次登记日期",
                        maxDate = currentTime
                    )
                    // The returned date string is stored unchanged as both value and display text,
                    // the same way the row is built from response.firstTime for both.
                    dialog.mCallBack = {
                        //设置初次登记日期
                        changeTenderData(position, it, it)
                    }
                    dialog.show(activity.supportFragmentManager, "tenderPrimaryDateDialog")
                }
                "njDate" -> {
                    //年检截至日期
                    val dialog = CommonDateDialog.getInstance("年检截止日期", isShowDay = false)
                    // The inspection deadline picker is created with isShowDay = false, while the
                    // compulsory insurance picker keeps the default. Both store the returned
                    // string as value and text.
                    dialog.mCallBack = {
                        changeTenderData(position, it, it)
                    }
                    dialog.show(activity.supportFragmentManager, "tenderNjDateDialog")
                }
                "jqDate" -> {
                    //交强险截止日期
                    val dialog = CommonDateDialog.getInstance("交强险截止日期")
                    dialog.mCallBack = {
                        changeTenderData(position, it, it)
                    }
                    dialog.show(activity.supportFragmentManager, "tenderJqDateDialog")
                }
                "carLoan" -> {
                    //是否有贷款
                    val dialog = CommonSingleSelectDialog.newInstance(
                        "车辆状态",
                        CarUtil.TENDER_IS_MORTGAGE_TEXT
                    )
                    // The loan question follows the same id-and-name pattern. Its result lands in
                    // the carLoan row at position.
                    dialog.mSelectBack = {
                        changeTenderData(position, it.id, it.name)
                    }
                    dialog.show(activity.supportFragmentManager, "isMortgageDialog")
                }
                "procedures" -> {
                    //是否手续齐全
                    val dialog = CommonSingleSelectDialog.newInstance(
                        "是否手续齐全",
                        CarUtil.TENDER_PROCEDURES_TEXT
                    )
                    dialog.mSelectBack = {
                        changeTenderData(position, it.id, it.name)
                    }
                    dialog.show(activity.supportFragmentManager, "tenderProceduresDialog")
                }
                "transferName" -> {
                    //是否有过户记录
                    val dialog = CommonSingleSelectDialog.newInstance(
                        "是否有过户记录",
                        CarUtil.TENDER_TRANSFER_NAME_TEXT
                    )
                    dialog.mSelectBack = {
                        changeTenderData(position, it.id, it.name)
                    }
                    dialog.show(activity.supportFragmentManager, "transferNameDialog")
                }
                "isDismount" -> {
                    //是否拆检
                    val dialog = CommonSingleSelectDialog.newInstance(
                        "是否拆检",
                        CarUtil.TENDER_DISMOUNT_TEXT
                    )
                    dialog.mSelectBack = {
                        changeTenderData(position, it.id, it.name)
                    }
                    dialog.show(activity.supportFragmentManager, "tenderOverhaulDialog")
                }
                "carSteel" -> {
                    //车架号钢印是否受损
                    val dialog = CommonSingleSelectDialog.newInstance(
                        "车架号钢印是否受损",
                        CarUtil.TENDER_CAR_STEEL_TEXT
                    )
                    dialog.mSelectBack = {
                        changeTenderData(position, it.id, it.name)
                    }
                    dialog.show(activity.supportFragmentManager, "tendercarSteelDialog")
                }
                "peccancy" -> {
                    //是否有违章
                    val dialog = CommonSingleSelectDialog.newInstance(
                        "是否有违章",
                        CarUtil.TENDER_PECCANCY_TEXT
                    )
                    dialog.mSelectBack = {
                        changeTenderData(position, it.id, it.name)
                    }
                    dialog.show(activity.supportFragmentManager, "tenderPeccancyDialog")
                }
                "engine" -> {
                    //发动机损坏程度
                    val dialog = CommonSingleSelectDialog.newInstance(
                        "发动机损坏程度",
                        CarUtil.TENDER_ENGINE_ONE_TEXT
                    )
                    // Engine and gearbox damage each use their own option list. The chosen id is
                    // what ends up as the row's value.
                    dialog.mSelectBack = {
                        changeTenderData(position, it.id, it.name)
                    }
                    dialog.show(activity.supportFragmentManager, "tenderEngineDialog")
                }
                "gearbox" -> {
                    //变速箱损坏程度
                    val dialog = CommonSingleSelectDialog.newInstance(
                        "变速箱损坏程度",
                        CarUtil.TENDER_GEAR_BOX_ONE_TEXT
                    )
                    dialog.mSelectBack = {
                        changeTenderData(position, it.id, it.name)
                    }
                    dialog.show(activity.supportFragmentManager, "tenderGearBoxDialog")
                }
                "payObj" -> {
                    //修正价支付对象
                    val dialog = CommonSingleSelectDialog.newInstance(
                        "修正价支付对象",
                        ReceiptsManagerUtil.REVISED_RATE_TEXT
                    )
                    // This branch reacts only where payObj exists as a spinner. The edit and
                    // detail layouts in this class add payObj as a title-text row, so taps on
                    // those rows never reach here.
                    dialog.mSelectBack = {
                        changeTenderData(position, it.id, it.name)
                    }
                    dialog.show(activity.supportFragmentManager, "payObjDialog")
                }
                "enquiryType" -> {
                    //竞拍类型
                    val dialog = CommonSingleSelectDialog.newInstance(
                        "竞拍类型",
                        CarUtil.TENDER_ENQUIRY_TYPE
                    )
                    // This is the auction-type change. Nothing happens when the picked id equals
                    // the row's current valueContent, so re-picking the same type keeps any price
                    // rows the user has already filled.
                    dialog.mSelectBack = {
                        //判断是否更改了类型
                        if (it.id != items.valueContent) {
                            // The type row is updated first. Then every row whose key belongs to
                            // either price set is removed, so a switch never leaves rows of the
                            // old set behind. Any key added to getOnePriceItems or getNormalItems
                            // must also be added to this removal list.
                            changeTenderData(position, it.id, it.name)
                            //移除对应项目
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
                            //添加对应项目
                            if (it.id == "3") {
                                // Inserting at position + 1 places the new set directly under the
                                // type row. In the receipt-audit layout, none of the removed keys
                                // sit above the enquiryType row, so position still points at it
                                // after removal. Id 3 selects getOnePriceItems; every other id
                                // selects getNormalItems.
                                mEditHelper.addContent(
                                    position + 1,
                                    getOnePriceItems(response)
                                )
                            } else {
                                mEditHelper.addContent(
                                    position + 1,
                                    getNormalItems(
                                        response
                                    )
                                )
                            }
                            // A full refresh is used instead of updateDataChanged(position),
                            // because rows were removed and inserted and every position below the
                            // type row may have shifted.
                            mEditHelper.updateDataChanged()
                        }
                    }
                    dialog.show(activity.supportFragmentManager, "enquiryTypeDialog")
                }
                "carStusta" -> {
                    //车辆进度
                    val dialog = CommonSingleSelectDialog.newInstance(
                        "车辆进度",
                        CarUtil.TENDER_CAR_STATUS_TEXT
                    )
                    // Vehicle progress is an id-and-name single-select. It is one of the keys
                    // removed and re-added on an auction-type change, so its position is not
                    // stable across such changes.
                    dialog.mSelectBack = {
                        changeTenderData(position, it.id, it.name)
                    }
                    dialog.show(activity.supportFragmentManager, "carStatusDialog")
                }
                "handWay" -> {
                    //车辆处置方式
                    val dialog = CommonSingleSelectDialog.newInstance(
                        "请选择车辆处置方式",
                        CarUtil.DISPOSAL_MODE_TEXT
                    )
                    // The disposal choice also drives the wxsx row. Id 6 writes 15 into its value
                    // and text; any other id writes empty strings to both.
                    dialog.mSelectBack = {
                        changeTenderData(position, it.id, it.name)
                        if (it.id == "6") {
                            // wxsx is looked up by key inside the callback rather than when the
                            // tap happened, so rows inserted or removed in between do not give a
                            // stale position.
                            val wxPosition = mEditHelper.getItemIndex("wxsx")
                            if (wxPosition >= 0 && wxPosition < mEditHelper.contentList.size) {
                                changeTenderData(wxPosition, "15", "15")
                            }
                        } else {
                            changeTenderData(mEditHelper.getItemIndex("wxsx"), "", "")
                        }
                    }
                    dialog.show(activity.supportFragmentManager, "handWayDialog")
                }
            }
        }
    }

    /**
     * Builds the editable layout. Fixed fields are text rows styled by notModifyTitleSpan and
     * notModifyContentSpan. Choice fields are spinners whose keys match branches in
     * respondViewClick, and typed fields are edit rows. Rows appear in the order of the arguments,
     * and respondViewClick finds linked rows such as brandName, brandNo and wxsx by key, not by
     * their place here.
     */
    override fun combinationEditContent(response: ReceiptsTenderDetailResponse) {
        // Business type and payObj both pass a list constant and the raw response value through
        // LocalDataAbnormalUtil.dataAbnormal. In this layout wxMoney is read-only, while the
        // receipt-audit layout makes it editable. The wxsx title comes from
        // getWXTitle(response.carType), so it can differ by business type.
        mEditHelper.addContent(
                DesignTitleTextBean(
                notModifyTitleSpan("业务类型"),
                "carType",
                notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                        response.carType
                    )
                )
                ), DesignTitleTextBean(
                notModifyTitleSpan("询价编号"),
                "enquiryNo",
                notModifyContentSpan(response.enquiryNo)
            ), DesignTitleTextBean(
                notModifyTitleSpan("保险公司"),
                "comName",
                notModifyContentSpan(response.comName)
            ), DesignSpinnerBean("故障类型", "modelNo", response.modelNo, response.modelNo), DesignTitleTextBean(
                notModifyTitleSpan("车牌号"),
                "carNo",
                notModifyContentSpan(response.carNo)
            ), DesignSpinnerBean("车辆品牌", "brandName", response.brandId, response.brandName),
            DesignSpinnerBean("车系", "seriesName", response.seriesId, response.seriesName), DesignTitleEditBean(
                "车辆型号",
                "brandNo",
                response.brandNo
            ), DesignTitleEditBean(
                "车架号", "vin", response.vin,
                inputType = 9
            ), DesignTitleEditBean("发动机号", "engineNo", response.engineNo),
            DesignSpinnerBean("车辆性质", "natureCar", response.natureCar, response.natureCarText),
            DesignSpinnerBean("车辆所有人", "carOwner", response.carOwner, response.carOwnerText),
            DesignTitleEditBean("排量", "dismp", response.dismp), DesignSpinnerBean(
                "初次登记日期", "firstTime",
                response.firstTime, response.firstTime
            ),
            DesignSpinnerBean("年检截止日期", "njDate", response.njDate, response.njDate),
            DesignSpinnerBean("交强险截止日期", "jqDate", response.jqDate, response.jqDate),
            DesignSpinnerBean(
                "是否有贷款",
                "carLoan",
                response.carLoan,
                response.carLoanText,
                10f
            ),
            DesignSpinnerBean(
                "是否手续齐全",
                "procedures",
                response.procedures,
                response.proceduresText
            ),
            DesignSpinnerBean(
                "是否有过户记录",
                "transferName",
                response.transferName,
                response.transferNameText
            ),
            DesignSpinnerBean("是否拆检", "isDismount", response.isDismount, response.isDismountText),
            DesignSpinnerBean(
                "车架号钢印是否受损", "carSteel", response.carSteel,
                response.carSteelText
            ),
            DesignSpinnerBean("是否有违章", "peccancy", response.peccancy, response.peccancyText),
            DesignSpinnerBean("发动机损坏程度", "engine", response.engine, response.engineText),
            DesignSpinnerBean("变速箱损坏程度", "gearbox", response.gearbox, response.gearBoxText),
            DesignTitleEditBean("保险管理费", "comMangerMoney", response.comMangerMoney, inputType = 3, marginTop = 10f),
            DesignTitleEditBean("实际费用", "assistfee", response.assistfee, inputType = 3),
            DesignTitleTextBean(
                notModifyTitleSpan("会员过户押金"), "wxMoney",
                notModifyContentSpan(response.wxMoney)
            ),
            DesignTitleEditBean("车主过户押金", "transferMon", response.transferMon, inputType = 3),
            DesignTitleTextBean(notModifyTitleSpan("车辆入库机构"), "carName", notModifyContentSpan(response.carName), marginTop = 10f),
            DesignTitleEditBean("车辆停放地", "place", response.place),
            DesignTitleEditBean(
                "详细地址",
                "fullAddress",
                response.fullAddress,
                "请输入车辆停放地详细地址"
            ),
            DesignSpinnerBean(getWXTitle(response.carType), "wxsx", response.wxsx, response.wxsx),
            DesignTitleTextBean(notModifyTitleSpan("保全人"), "memberName", notModifyContentSpan(response.memberName)),
            DesignTitleTextBean(notModifyTitleSpan("原始保留价"), "originalPrice", notModifyContentSpan(response.originalPrice)),
            DesignTitleTextBean(notModifyTitleSpan("修正价"), "xzPrice",  notModifyContentSpan(response.xzPrice)),
            DesignTitleTextBean(notModifyTitleSpan("修正价支付对象"), "payObj", notModifyContentSpan(
                LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.REVISED_RATE_TEXT,
                    response.payObj
                )
            )),
            DesignSpinnerBean("车辆处置方式", "handWay", response.handWay, response.disposalModeText),
            DesignTitleEditBean(
                "特殊情况备注",
                "userRemark",
                response.userRemark,
                "有修正价的备注：原价*元，因*降价*元，现价*元， 按原价/现价反馈"
            ),
            DesignTitleEditMultiLineBean(
                "车辆摘要(注意事项)",
                "remark",
                getHtmlToSpanned(response.remark),
                isMust = true
            )
        )
        // A null preId becomes an empty string before it is passed on.
        val preId = response.preId ?:""
        // getTenderImages receives 101 here and in the receipt-audit layout, and 102 in both
        // read-only layouts; the number is passed through unchanged.
        getTenderImages(preId, 101)
        // The owner-collection row is appended after the getTenderImages call, with an empty value
        // and the display text @100000@. respondViewClick has no branch for its key.
        mEditHelper.addContent(
            DesignSpinnerBean("车主(受托人)收款信息", "ownerCollection", "", "@100000@",10f)
        )
    }

    /**
     * Builds the read-only check layout. It covers the same fields as the edit form, but every row
     * is a DesignTitleTextBean showing plain response values without notModifyContentSpan, and the
     * summary is a vertical text row. No row here is a spinner, so respondViewClick changes
     * nothing in this layout.
     */
    override fun combinationCheckContent(response: ReceiptsTenderDetailResponse) {
        // The business type title is a plain string here, while every other title in this layout
        // is wrapped in notModifyTitleSpan.
        mEditHelper.addContent(
            DesignTitleTextBean(
                "业务类型",
                "carType",
                LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT, response.carType)
            ), DesignTitleTextBean(
                notModifyTitleSpan("询价编号"),
                "enquiryNo",
                response.enquiryNo
            ), DesignTitleTextBean(
                notModifyTitleSpan("保险公司"),
                "comName",
                response.comName
            ), DesignTitleTextBean(
                notModifyTitleSpan("故障类型"),
                "modelNo",
                response.modelNo
            ), DesignTitleTextBean(
                notModifyTitleSpan("车牌号"),
                "carNo",
                response.carNo
            ), DesignTitleTextBean(
                notModifyTitleSpan("车辆品牌"),
                "brandName",
                response.brandName
            ), DesignTitleTextBean(
                notModifyTitleSpan("车系"),
                "seriesName",
                response.seriesName
            ), DesignTitleTextBean(
                notModifyTitleSpan("车辆型号"),
                "brandNo",
                response.brandNo
            ), DesignTitleTextBean(
                notModifyTitleSpan("车架号"),
                "vin",
                response.vin
            ), DesignTitleTextBean(
                notModifyTitleSpan("发动机号"),
                "engineNo",
                response.engineNo
            ), DesignTitleTextBean(
                notModifyTitleSpan("车辆性质"),
                "natureCar",
                response.natureCarText
            ), DesignTitleTextBean(
                notModifyTitleSpan("车辆所有人"),
                "carOwner",
                response.carOwnerText
            ), DesignTitleTextBean(
                notModifyTitleSpan("排量"),
                "dismp",
                response.dismp
            ), DesignTitleTextBean(
                notModifyTitleSpan("初次登记日期"),
                "firstTime",
                response.firstTime
            ), DesignTitleTextBean(
                notModifyTitleSpan("年检截止日期"),
                "njDate",
                response.njDate
            ), DesignTitleTextBean(
                notModifyTitleSpan("交强险截止日期"),
                "jqDate",
                response.jqDate
            ), DesignTitleTextBean(
                notModifyTitleSpan("是否有贷款"),
                "carLoan",
                response.carLoanText,
                marginTop = 10f
            ), DesignTitleTextBean(
                notModifyTitleSpan("是否手续齐全"),
                "procedures",
                response.proceduresText
            ), DesignTitleTextBean(
                notModifyTitleSpan("是否有过户记录"),
                "transferName",
                response.transferNameText
            ), DesignTitleTextBean(
                notModifyTitleSpan("是否拆检"),
                "isDismount",
                response.isDismountText
            ), DesignTitleTextBean(
                notModifyTitleSpan("车架号钢印是否受损"),
                "carSteel",
                response.carSteelText
            ), DesignTitleTextBean(
                notModifyTitleSpan("是否有违章"),
                "peccancy",
                response.peccancyText
            ), DesignTitleTextBean(
                notModifyTitleSpan("发动机损坏程度"),
                "engine",
                response.engineText
            ), DesignTitleTextBean(
                notModifyTitleSpan("变速箱损坏程度"),
                "gearbox",
                response.gearBoxText
            ), DesignTitleTextBean(
                notModifyTitleSpan("保险管理费"),
                "comMangerMoney",
                response.comMangerMoney,
                marginTop = 10f
            ), DesignTitleTextBean(
                notModifyTitleSpan("实际费用"),
                "assistfee",
                response.assistfee
            ), DesignTitleTextBean(
                notModifyTitleSpan("会员过户押金"),
                "wxMoney",
                response.wxMoney
            ), DesignTitleTextBean(
                notModifyTitleSpan("车主过户押金"),
                "transferMon",
                response.transferMon
            ), DesignTitleTextBean(
                notModifyTitleSpan("车辆入库机构"),
                "carName",
                response.carName,
                marginTop = 10f
            ), DesignTitleTextBean(
                notModifyTitleSpan("车辆停放地"),
                "place",
                response.place
            ), DesignTitleTextBean(
                notModifyTitleSpan("详细地址"),
                "fullAddress",
                response.fullAddress
            ),
            DesignTitleTextBean(
                notModifyTitleSpan(getWXTitle(response.carType)),
                "wxsx",
                response.wxsx
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("保全人"),
                "memberName",
                response.memberName
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("原始保留价"),
                "originalPrice",
                response.originalPrice,
                marginTop = 10f
            ),
            DesignTitleTextBean(
                    notModifyTitleSpan("修正价"),
                    "xzPrice",
                    response.xzPrice
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("修正价支付对象"), "payObj",
                LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.REVISED_RATE_TEXT, response.payObj)
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("车辆处置方式"),
                "handWay",
                response.disposalModeText
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("特殊情况备注"),
                "userRemark",
                response.userRemark
            ),
            DesignTitleTextVerticalBean(
                notModifyTitleSpan("车辆摘要(注意事项)"),
                "remark",
                getHtmlToSpanned(response.remark),
                marginTop = 10f
            )
        )
        // As in the edit form, a null preId is passed on as an empty string.
        val preId = response.preId ?:""
        // This layout passes 102 instead of the edit form's 101.
        getTenderImages(preId, 102)
        // Here the owner-collection row sets isMust = false, while the edit form leaves isMust at
        // the constructor default.
        mEditHelper.addContent(
            DesignSpinnerBean("车主(受托人)收款信息", "ownerCollection", "", "@100000@",10f, isMust = false)
        )
    }

    /**
     * Builds the read-only audit detail. Unlike the check layout, it shows the auction fields
     * (type text, vehicle progress, deposit and starting price) plus a price block chosen by
     * response.enquiryType. xzPrice and payObj come before the fee rows here, and originalPrice is
     * shown only inside the price block.
     */
    override fun combinationAuditWordDetail(response: ReceiptsTenderDetailResponse) {
        // The main list ends with auctionPrice. The price rows and remarks are appended after it
        // in separate addContent calls, so their order depends on those later calls.
        mEditHelper.addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("业务类型"),
                "carType",
                LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT, response.carType)
            ), DesignTitleTextBean(
                notModifyTitleSpan("询价编号"),
                "enquiryNo",
                response.enquiryNo
            ), DesignTitleTextBean(
                notModifyTitleSpan("保险公司"),
                "comName",
                response.comName
            ), DesignTitleTextBean(
                notModifyTitleSpan("故障类型"),
                "modelNo",
                response.modelNo
            ), DesignTitleTextBean(
                notModifyTitleSpan("车牌号"),
                "carNo",
                response.carNo
            ), DesignTitleTextBean(
                notModifyTitleSpan("车辆品牌"),
                "brandName",
                response.brandName
            ), DesignTitleTextBean(
                notModifyTitleSpan("车系"),
                "seriesName",
                response.seriesName
            ), DesignTitleTextBean(
                notModifyTitleSpan("车辆型号"),
                "brandNo",
                response.brandNo
            ), DesignTitleTextBean(
                notModifyTitleSpan("车架号"),
                "vin",
                response.vin
            ), DesignTitleTextBean(
                notModifyTitleSpan("发动机号"),
                "engineNo",
                response.engineNo
            ), DesignTitleTextBean(
                notModifyTitleSpan("车辆性质"),
                "natureCar",
                response.natureCarText
            ), DesignTitleTextBean(
                notModifyTitleSpan("车辆所属人"),
                "carOwner",
                response.carOwnerText
            ), DesignTitleTextBean(
                notModifyTitleSpan("排量"),
                "dismp",
                response.dismp
            ), DesignTitleTextBean(
                notModifyTitleSpan("初次登记日期"),
                "firstTime",
                response.firstTime
            ), DesignTitleTextBean(
                notModifyTitleSpan("年检截止日期"),
                "njDate",
                response.njDate
            ), DesignTitleTextBean(
                notModifyTitleSpan("交强险截止日期"),
                "jqDate",
                response.jqDate
            ), DesignTitleTextBean(
                notModifyTitleSpan("是否有贷款"),
                "carLoan",
                response.carLoanText,
                marginTop = 10f
            ), DesignTitleTextBean(
                notModifyTitleSpan("是否手续齐全"),
                "procedures",
                response.proceduresText
            ), DesignTitleTextBean(
                notModifyTitleSpan("是否有过户记录"),
                "transferName",
                response.transferNameText
            ), DesignTitleTextBean(
                notModifyTitleSpan("是否拆检"),
                "isDismount",
                response.isDismountText
            ), DesignTitleTextBean(
                notModifyTitleSpan("车架号钢印是否受损"),
                "carSteel",
                response.carSteelText
            ), DesignTitleTextBean(
                notModifyTitleSpan("是否有违章"),
                "peccancy",
                response.peccancyText
            ), DesignTitleTextBean(
                notModifyTitleSpan("发动机损坏程度"),
                "engine",
                response.engineText
            ), DesignTitleTextBean(
                notModifyTitleSpan("变速箱损坏程度"),
                "gearbox",
                response.gearBoxText
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("修正价"),
                "xzPrice",
                response.xzPrice,
                marginTop = 10f
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("修正价支付对象"), "payObj",
                LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.REVISED_RATE_TEXT, response.payObj)
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("保险管理费"),
                "comMangerMoney",
                response.comMangerMoney,
                marginTop = 10f
            ), DesignTitleTextBean(
                notModifyTitleSpan("实际费用"),
                "assistfee",
                response.assistfee
            ), DesignTitleTextBean(
                notModifyTitleSpan("会员过户押金"),
                "wxMoney",
                response.wxMoney
            ), DesignTitleTextBean(
                notModifyTitleSpan("车主过户押金"),
                "transferMon",
                response.transferMon
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("车辆入库机构"),
                "carName",
                response.carName,
                marginTop = 10f
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("车辆停放地"),
                "place",
                response.place
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("详细地址"),
                "fullAddress",
                response.fullAddress
            ),
            DesignTitleTextBean(
                notModifyTitleSpan(getWXTitle(response.carType)),
                "wxsx",
                response.wxsx
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("保全人"),
                "memberName",
                response.memberName
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("竞拍类型"),
                "enquiryType",
                response.enquiryTypeText,
                marginTop = 10f
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("车辆进度"),
                "carStusta",
                response.carStatusText
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("保证金"),
                "cashDeposit",
                response.cashDeposit
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("起拍价"),
                "auctionPrice",
                response.auctionPrice
            )
        )
        // An enquiryType of exactly 3 adds markUp, currentPrice, originalPrice, reservePrice,
        // successPrice and sfqc, with sfqc taken from response.isPhaseCar. Any other value,
        // including null, takes the else set.
        if (response.enquiryType == "3") {
            mEditHelper.addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("加价幅度"),
                    "markUp",
                    response.markUp
                ),
                DesignTitleTextBean(
                    notModifyTitleSpan("当前价"),
                    "currentPrice",
                    response.currentPrice
                ),
                DesignTitleTextBean(
                    notModifyTitleSpan("原始保留价"),
                    "originalPrice",
                    response.originalPrice
                ),
                DesignTitleTextBean(
                    notModifyTitleSpan("可成交价"),
                    "reservePrice",
                    response.reservePrice
                ),
                DesignTitleTextBean(
                    notModifyTitleSpan("一口成交价"),
                    "successPrice",
                    response.successPrice
                ),
                DesignTitleTextBean(
                    notModifyTitleSpan("是否期车"),
                    "sfqc",
                    response.isPhaseCar
                )
            )
        } else {
            // The else set has comPlatformMoney but no successPrice or sfqc. markUp, currentPrice,
            // originalPrice and reservePrice appear in both sets.
            mEditHelper.addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("加价幅度"),
                    "markUp",
                    response.markUp
                ),
                DesignTitleTextBean(
                    notModifyTitleSpan("当前价"),
                    "currentPrice",
                    response.currentPrice
                ),
                DesignTitleTextBean(
                    notModifyTitleSpan("保险综合服务费"),
                    "comPlatformMoney",
                    response.comPlatformMoney
                ),
                DesignTitleTextBean(
                    notModifyTitleSpan("原始保留价"),
                    "originalPrice",
                    response.originalPrice
                ),
                DesignTitleTextBean(
                    notModifyTitleSpan("可成交价"),
                    "reservePrice",
                    response.reservePrice
                )
            )
        }
        // The remark rows are added after the price block, so they stay at the bottom whichever
        // set was chosen.
        mEditHelper.addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("特殊情况备注"),
                "userRemark",
                response.userRemark
            ),
            DesignTitleTextVerticalBean(
                notModifyTitleSpan("车辆摘要(注意事项)"),
                "remark",
                getHtmlToSpanned(response.remark),
                marginTop = 10f
            )
        )
        //图片信息
        val preId = response.preId ?:""
        // Like the check layout, this passes 102 with preId defaulted to an empty string.
        getTenderImages(preId, 102)
        // This owner-collection title is wrapped in notModifyTitleSpan, while the other layouts
        // pass a plain string.
        mEditHelper.addContent(
            DesignSpinnerBean(
                notModifyTitleSpan("车主(受托人)收款信息"), "ownerCollection", "", "@100000@",10f, isMust = false)
        )
    }

    /**
     * Builds the receipt-audit layout. It is editable like combinationEditContent, but brand and
     * series are optional (isMust = false), all four money fields including wxMoney are edit rows,
     * and the parking fields are read-only. The auction block depends on
     * response.isTenderReviewPost, and an audit opinion row closes the list.
     */
    override fun combinationReceiptAudit(response: ReceiptsTenderDetailResponse) {
        // None of the keys in this first block are in the removal list of the enquiryType branch.
        // That keeps the type row's position fixed when respondViewClick swaps the price rows
        // below it.
        mEditHelper.addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("业务类型"),
                "carType",
                notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                        response.carType
                    )
                )
            ), DesignTitleTextBean(
                notModifyTitleSpan("询价编号"),
                "enquiryNo",
                notModifyContentSpan(response.enquiryNo)
            ), DesignTitleTextBean(
                notModifyTitleSpan("保险公司"),
                "comName",
                notModifyContentSpan(response.comName)
            ), DesignSpinnerBean(
                "故障类型",
                "modelNo",
                response.modelNo,
                response.modelNo
            ), DesignTitleTextBean(
                notModifyTitleSpan("车牌号"),
                "carNo",
                notModifyContentSpan(response.carNo)
            ), DesignSpinnerBean(
                "车辆品牌",
                "brandName",
                response.brandId,
                response.brandName,
                isMust = false
            ),
            DesignSpinnerBean("车系", "seriesName", response.seriesId, response.seriesName, isMust = false),
            DesignTitleEditBean("车辆型号", "brandNo", response.brandNo), DesignTitleEditBean(
                "车架号", "vin", response.vin,
                inputType = 9
            ),
            DesignTitleEditBean("发动机号", "engineNo", response.engineNo),
            DesignSpinnerBean("车辆性质", "natureCar", response.natureCar, response.natureCarText),
            DesignSpinnerBean("车辆所属人", "carOwner", response.carOwner, response.carOwnerText),
            DesignTitleEditBean("排量", "dismp", response.dismp), DesignSpinnerBean(
                "初次登记日期", "firstTime",
                response.firstTime, response.firstTime
            ),
            DesignSpinnerBean("年检截止日期", "njDate", response.njDate, response.njDate),
            DesignSpinnerBean("交强险截止日期", "jqDate", response.jqDate, response.jqDate),
            DesignSpinnerBean(
                "是否有贷款",
                "carLoan",
                response.carLoan,
                response.carLoanText,
                10f
            ),
            DesignSpinnerBean(
                "是否手续齐全",
                "procedures",
                response.procedures,
                response.proceduresText
            ),
            DesignSpinnerBean(
                "是否有过户记录",
                "transferName",
                response.transferName,
                response.transferNameText
            ),
            DesignSpinnerBean("是否拆检", "isDismount", response.isDismount, response.isDismountText),
            DesignSpinnerBean(
                "车架号钢印是否受损", "carSteel", response.carSteel,
                response.carSteelText
            ),
            DesignSpinnerBean("是否有违章", "peccancy", response.peccancy, response.peccancyText),
            DesignSpinnerBean("发动机损坏程度", "engine", response.engine, response.engineText),
            DesignSpinnerBean("变速箱损坏程度", "gearbox", response.gearbox, response.gearBoxText),
            DesignTitleEditBean("保险管理费", "comMangerMoney", response.comMangerMoney, inputType = 3, marginTop = 10f),
            DesignTitleEditBean("实际费用", "assistfee", response.assistfee, inputType = 3),
            DesignTitleEditBean("会员过户押金", "wxMoney", response.wxMoney, inputType = 3),
            DesignTitleEditBean("车主过户押金", "transferMon", response.transferMon, inputType = 3),
            DesignTitleTextBean(
                notModifyTitleSpan("车辆入库机构"),
                "carName",
                notModifyContentSpan(response.carName),
                marginTop = 10f
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("车辆停放地"),
                "place",
                notModifyContentSpan(response.place)
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("详细地址"),
                "fullAddress",
                notModifyContentSpan(response.fullAddress)
            ),
            DesignSpinnerBean(getWXTitle(response.carType), "wxsx", response.wxsx, response.wxsx),
            DesignTitleTextBean(
                notModifyTitleSpan("保全人"),
                "memberName",
                notModifyContentSpan(response.memberName)
            )
        )
        // When isTenderReviewPost is true, an editable enquiryType spinner is added, followed by
        // the matching price set. These are the two sets respondViewClick swaps on a type change.
        // Otherwise getAgencyDirectorItems supplies the rows and no type spinner is added here.
        if (response.isTenderReviewPost) {
            //竞拍类型
            mEditHelper.addContent(
                DesignSpinnerBean(
                    "竞拍类型",
                    "enquiryType",
                    response.enquiryType,
                    response.enquiryTypeText,
                    marginTop = 10f
                )
            )
            // This follows the same rule as the click handler: type 3 gets getOnePriceItems, and
            // any other value, including null, gets getNormalItems.
            if (response.enquiryType == "3") {
                mEditHelper.addContent(getOnePriceItems(response))
            } else {
                mEditHelper.addContent(getNormalItems(response))
            }
        }else{
            // getAgencyDirectorItems supplies this block when isTenderReviewPost is false.
            mEditHelper.addContent(getAgencyDirectorItems(response))
        }
        // Disposal, special remark and summary follow the auction block. handWay is a spinner, so
        // a tap on it also updates wxsx through respondViewClick.
        mEditHelper.addContent(
            DesignSpinnerBean("车辆处置方式", "handWay", response.handWay, response.disposalModeText),
            DesignTitleEditBean(
                "特殊情况备注",
                "userRemark",
                response.userRemark,
                "有修正价的备注：原价*元，因*降价*元，现价*元， 按原价/现价反馈"
            ),
            DesignTitleEditMultiLineBean(
                "车辆摘要(注意事项)",
                "remark",
                getHtmlToSpanned(response.remark),
                isMust = true
            )
        )
        //图片信息
        val preId = response.preId ?:""
        // This uses the same 101 as the edit form, again with preId defaulted to an empty string.
        getTenderImages(preId, 101)
        // The owner-collection row is required here (isMust = true). After it comes an auditIdea
        // multi-line row with empty text and a title from getAuditRemarkTitleSpan, which only this
        // layout adds.
        mEditHelper.addContent(
            DesignSpinnerBean("车主(受托人)收款信息", "ownerCollection", "", "@100000@", 10f, isMust = true)
        )
        //添加备注
        mEditHelper.addContent(
            DesignTitleEditMultiLineBean(
                getAuditRemarkTitleSpan(),
                "auditIdea",
                ""
            )
        )
    }
}
