/*
 * Loads one preserve feedback record by its preId, shows it as an editable form of rows, and
 * submits the edited record after checks and a confirmation dialog. The flow is: initData reads
 * the id and builds the status options, then onLoadData requests the detail. The
 * PreserveFeedbackResponse observer calls showFeedBack, which fills mResponse and mCollection and
 * appends the rows. Row taps open selection dialogs or the owner collection screen, whose result
 * comes back through the event bus. onClickRightBtn reads the rows by key, validates them, copies
 * them into mResponse and saves it. The String observer then posts a list refresh event and closes
 * the screen. Both lateinit fields are set only in showFeedBack, so submitting or tapping the
 * collection row before the detail loads throws.
 */
package com.melleria.interior.mvvm.receipts.phaseSale.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.basics.ktx.show
import com.melleria.basics.ktx.transitionMoney
import com.melleria.interior.R
import com.melleria.interior.mode.bean.intent.OwnerCollectionInfoIntent
import com.melleria.interior.mode.bean.response.PreserveFeedbackResponse
import com.melleria.interior.mode.event.CarListStatusEvent
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageUploadBean
import com.melleria.interior.mvvm.common.bean.DesignNoteBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.receipts.general.activity.OwnerCollectionActivity
import com.melleria.interior.mvvm.receipts.phaseSale.viewmodel.PreserveFeedbackAmendViewModel
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.PreserveFeedBackReceipts
import com.melleria.interior.util.PreserveReceipts
import com.melleria.interior.util.ReceiptsManagerUtil
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXDialogUtil
import com.zx.zxutils.util.ZXStringUtil

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 分期保全反馈修正页
 */
class PhaseSalePreserveFeedbackAmendActivity : DesignReceiptsActivity<PreserveFeedbackAmendViewModel>() {
    /**
     * Starts as the record's ownerCollection and is replaced whole by the ownerCollectionSubmit
     * subscriber. Its fields are sent on submit and it is passed to OwnerCollectionActivity.
     */
    private lateinit var mCollection: OwnerCollectionInfoIntent
    /**
     * The loaded record. onClickRightBtn overwrites its fields with the form values and sends this
     * same object, and saveFeedBackSuccess reads its ztStatus afterwards.
     */
    private lateinit var mResponse: PreserveFeedbackResponse

    /**
     * The vehicle status codes offered in the ztStatus dialog, in this order. Code "2" also
     * relaxes the image and owner collection requirements elsewhere in this class.
     */
    private val usePreserveStatus = arrayOf(
        "0",
        "1",
        "2",
        "6"
    )
    /**
     * Maps each status code to its display text. A linked map keeps insertion order, so the dialog
     * lists the statuses in the order of usePreserveStatus.
     */
    private val statusList = linkedMapOf<String, String>()

    /**
     * The record id. It is used for the detail request, the image upload row and the refresh
     * event.
     */
    private var mPreId = ""

    override fun getViewModel(): PreserveFeedbackAmendViewModel {
        return PreserveFeedbackAmendViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Comes from the extra that newInstance puts under INTENT_PRE_ID.
        mPreId = intent.getStringExtra(INTENT_PRE_ID).toString()

        super.initData(savedInstanceState)
        // Each code's label comes from the same PRESERVE_FEEDBACK_TEXT lookup that showFeedBack
        // uses for the ztStatus row, so the dialog and the row show the same text.
        usePreserveStatus.forEach { statusCode ->
            statusList[statusCode] =
                LocalDataAbnormalUtil.dataAbnormalStatus(PreserveFeedBackReceipts.PRESERVE_FEEDBACK_TEXT, statusCode)
        }
    }

    /**
     * The two observers are told apart by result type: PreserveFeedbackResponse carries the detail
     * load and String carries the save result.
     */
    override fun addSubscriptions() {
        // A success with null data still builds the form, from a default PreserveFeedbackResponse.
        // A failure shows the status error view with the message, or an empty message.
        observe(PreserveFeedbackResponse::class.java,
            success = {
                showFeedBack(it.data ?: PreserveFeedbackResponse())
            }, fail = {
                showStatusError(it.msg ?: "")
            }, loading = {

            })
        // The loading callback opens the submit dialog. Both saveFeedBackSuccess and
        // saveFeedBackError close it again.
        observe(String::class.java, success = {
            saveFeedBackSuccess()
        }, fail = {
            saveFeedBackError(it.msg ?: "")

        }, loading = {
            showLoadingDialog("正在提交...")
        })
    }

    /**
     * Appends rows in display order. Each row's key is what onClickRightBtn and onViewClick match
     * on, so renaming a key here means changing both of those too.
     */
    private fun showFeedBack(response: PreserveFeedbackResponse) {
        // Only a notice; the form is still built.
        if (response.isShowPayDialog) {
            show("该车已产生费用及支付车款")
        }

        // Stored before any row is added, because row taps and submit read these fields.
        mResponse = response
        mCollection = response.ownerCollection

        addContent(
            DesignTitleEditBean(
                title = "车牌号",
                key = "carNo",
                value = response.carNo
            )
        )

        addContent(
            DesignTitleEditBean(title = "车辆型号", key = "brandNo", value = response.brandNo)
        )

        addContent(
            DesignTitleEditBean(
                title = "车主过户押金(¥)",
                key = "transferMon",
                value = response.transferMon,
                inputMaxLength = 3
            )
        )

        addContent(
            DesignSpinnerBean(
                title = "手续是否齐全",
                key = "procedures",
                value = response.procedures,
                valueText = LocalDataAbnormalUtil.dataAbnormalChoose(
                    PreserveFeedBackReceipts.PRESERVE_FEEDBACK_PROCEDURE_TEXT,
                    response.procedures
                )
            ),
            DesignNoteBean(
                title = "手续齐全指过户必需手续齐全，含登记证书、行驶证、交强险保单、身份证复印件或者营业执照复印件，如不齐全，则选择“否”，请尽快联系车主补齐，以免耽误会员过户。",
                key = "proceduresNote"
            ),
            DesignSpinnerBean(
                title = "是否有违章",
                key = "violation",
                value = response.violation,
                valueText = LocalDataAbnormalUtil.dataAbnormalChoose(
                    PreserveFeedBackReceipts.PRESERVE_FEEDBACK_VIOLATION_TEXT,
                    response.violation
                )
            ),
            DesignNoteBean(
                title = "违章情况以12123车辆状态截图为准，如有违章则选择“是”请尽快联系车主，以免耽误过户。",
                key = "violationNote"
            )
        )

        // Read-only row. Its key is not matched in onClickRightBtn, so it never goes into the
        // submitted record.
        addContent(
            DesignTitleTextBean(
                title = "是否已支付车款".notModifyTitleSpan(),
                key = "isPay",
                value = response.getIsPayText().notModifyContentSpan(),
                marginTop = 10F
            )
        )

        // The row stores the status code in value and the looked-up label in valueText. Every
        // spinner row here follows this pattern.
        addContent(
            DesignSpinnerBean(
                title = "车辆状态",
                key = "ztStatus",
                value = response.ztStatus,
                valueText = LocalDataAbnormalUtil.dataAbnormalStatus(
                    PreserveFeedBackReceipts.PRESERVE_FEEDBACK_TEXT,
                    response.ztStatus
                )
            )
        )

        addContent(
            DesignSpinnerBean(
                title = "是否清空保全时间",
                key = "isEmptyBqTime",
                value = response.isEmptyBqTime,
                valueText = LocalDataAbnormalUtil.dataAbnormal(
                    PreserveFeedBackReceipts.PRESERVE_FEEDBACK_CLEAN_TIME_TEXT,
                    response.isEmptyBqTime
                )
            )
        )

        // Read-only. On submit, comName is taken from mResponse rather than from this row.
        addContent(
            DesignTitleTextBean(
                title = "入库机构".notModifyTitleSpan(),
                key = "comName",
                value = response.comName.notModifyContentSpan()
            )
        )

        // Read-only, but its key is matched in onClickRightBtn, so whatever valueContent returns
        // is written back to mResponse.carCode.
        addContent(
            DesignTitleTextBean(
                title = "档案编号".notModifyTitleSpan(),
                key = "carCode",
                value = response.carCode.notModifyContentSpan()
            )
        )

        // The stored remark is converted from HTML to spanned text for editing. Submit sends the
        // row's valueContent.
        addContent(
            DesignTitleEditBean(
                title = "反馈内容",
                key = "remark",
                value = response.remark.getHtmlToSpanned(),
            )
        )

        // The image title is required unless the loaded status is "2". The ztStatus dialog
        // re-evaluates this flag when the status changes.
        addContent(
            DesignTitleBean(key = "image", title = "图片上传", isRequired = response.ztStatus != "2"),
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_procedure,
                R.string.string_phase_sale_procedure,
                mPreId,
                101,
                false,
                DocumentUtil.IMAGE_PHASE_SALE_FEEDBACK_MAP
            )
        )

        addContent(getDesignImageUploadEmpty(1))

        // Computed once from the loaded price and used only for the initial required flags of
        // payObj and xzRemark. A price that converts to 0.0 leaves both optional; any other amount
        // marks both required.
        val transferPrice = response.xzPrice.transitionMoney()
        // A null loaded price is shown as "0".
        addContent(
            DesignTitleEditBean(
                "修正价",
                "xzPrice",
                response.xzPrice ?: "0",
                "请输入",
                10F,
                false,
                true,
                3
            )
        )

        addContent(
            DesignNoteBean(
                title = getString(R.string.string_revised_rate_note),
                key = "note"
            )
        )

        // Required only when the loaded correction price is nonzero. Tapping the xzPrice row
        // recomputes this flag.
        addContent(
            DesignSpinnerBean(
                title = "修正价支付对象",
                key = "payObj",
                value = response.payObj,
                valueText = LocalDataAbnormalUtil.dataAbnormalChoose(
                    ReceiptsManagerUtil.REVISED_RATE_TEXT,
                    response.payObj
                ),
                isMust = transferPrice != 0.0
            )
        )

        // The stored reason is stripped from HTML to plain text for editing.
        addContent(
            DesignTitleEditBean(
                "修正原因",
                "xzRemark",
                ZXStringUtil.getHtmlToText(response.xzRemark ?: ""),
                "请输入",
                1.0F,
                transferPrice != 0.0
            )
        )

        // Starts with an empty value and is required unless the status is "2". The actual
        // collection data lives in mCollection, not in this row.
        addContent(
            DesignSpinnerBean(
                "车主(受托人)收款信息",
                "ownerCollection",
                "",
                "@100000@",
                10.0F,
                response.ztStatus != "2"
            )
        )
        settingBottomAction(ReceiptsEditBottomConfig(2))

        // One refresh after all rows are appended, passing -1 instead of a row position.
        notifyDataChanged(-1)

        // Switches the screen from loading or error to the built form.
        showStatusContent()
    }

    private fun saveFeedBackSuccess() {
        // mResponse.ztStatus already holds the submitted status here, because the confirm callback
        // overwrote it before saving. The mapping is: "0" or "6" becomes "1", "1" becomes "4", and
        // anything else, including "2" or null, becomes "3". For example, submitting status "6"
        // posts "1".
        val ztStatus = when (mResponse.ztStatus) {
            "0", "6" -> "1"
            "1" -> "4"
            else -> "3"
        }
        // Sends the record id and the mapped status to subscribers of the carListStatusRefresh
        // tag.
        postEventBus(CarListStatusEvent(mPreId, ztStatus), "carListStatusRefresh")

        showMessage("提交成功")
        // The dialog is closed before the activity finishes.
        dissLoadingDialog()
        killMyself()
    }

    /**
     * The screen stays open with the entered values, so the user can submit again.
     */
    private fun saveFeedBackError(msg: String) {
        dissLoadingDialog()
        showMessage(msg)
    }

    /**
     * Requests the detail for mPreId. The result arrives in the PreserveFeedbackResponse observer,
     * which builds the form.
     */
    override fun onLoadData() {
        vm.getFeedbackDetail(mPreId)
    }

    override fun getTitleText(): String {
        return "保全反馈修正"
    }

    /**
     * Submit handler. It gathers values, runs the checks in a fixed order and stops at the first
     * failure with a toast. Only after a confirmation does it write the values to mResponse and
     * save.
     */
    override fun onClickRightBtn() {
        var carNo: String? = null
        var brandNo: String? = null
        var transferMon: String? = null
        var memberCarName: String? = null
        var memberCarTele: String? = null
        var skName: String? = null
        var memberCarBankNo: String? = null
        var memberCarBankName: String? = null
        var procedures: String? = null
        var violation: String? = null
        var carCode: String? = null
        var remark: String? = null
        var isEmptyBqTime: String? = null
        var comId: String? = null
        var comName: String? = null
        var ztStatus: String? = null
        var xzPrice: String? = null
        var payObj: String? = null
        var carMoneyObj: String? = null
        var xzRemark: String? = null

        // 机构参数
        comId = mResponse.comId
        comName = mResponse.comName

        // 车主收款信息
        memberCarName = mCollection.memberCarName
        memberCarTele = mCollection.memberCarTele
        skName = mCollection.skName
        memberCarBankNo = mCollection.memberCarBankNo
        memberCarBankName = mCollection.memberCarBankName
        carMoneyObj = mCollection.carMoneyObj

        // The organisation and collection values above come from mResponse and mCollection, not
        // from rows. This loop walks every row; a row that is not a DesignBaseBean throws on the
        // cast. A null key skips to the next row, unmatched keys are ignored, and if two rows
        // share a key the later one wins.
        contentList.forEach {
            it as DesignBaseBean
            when (it.key ?: return@forEach) {
                "transferMon" -> {
                    transferMon = it.valueContent
                }
                "violation" -> {
                    violation = it.valueContent
                }
                "xzPrice" -> {
                    xzPrice = it.valueContent
                }
                "payObj" -> {
                    payObj = it.valueContent
                }
                "remark" -> {
                    remark = it.valueContent
                }
                "isEmptyBqTime" -> {
                    isEmptyBqTime = it.valueContent
                }
                "carNo" -> {
                    carNo = it.valueContent
                }
                "brandNo" -> {
                    brandNo = it.valueContent
                }
                "ztStatus" -> {
                    ztStatus = it.valueContent
                }
                "procedures" -> {
                    procedures = it.valueContent
                }
                "carCode" -> {
                    carCode = it.valueContent
                }
                "xzRemark" -> {
                    xzRemark = it.valueContent
                }
            }
        }
        // Status "0" skips this whole block, leaving only the isEmptyBqTime check. A null status
        // also enters the block, because null differs from "0".
        if (ztStatus != "0") {
            if (carNo.isNullOrEmpty()) {
                show("请输入车牌号")
                return
            }
            if (brandNo.isNullOrEmpty()) {
                show("请输入车辆型号")
                return
            }
            if (transferMon.isNullOrBlank()) {
                show("请输入车主过户押金")
                return
            }
            // Rejects a deposit that converts to a negative amount.
            if (transferMon.transitionMoney() < 0.0) {
                show("请输入有效的车主过户押金")
                return
            }

            // The selected code must be contained in PRESERVE_FEEDBACK_PROCEDURE_TEXT. A null or
            // unknown code counts as unselected. The violation check below works the same way.
            if (procedures !in PreserveFeedBackReceipts.PRESERVE_FEEDBACK_PROCEDURE_TEXT) {
                show("请选择手续是否齐全")
                return
            }

            if (violation !in PreserveFeedBackReceipts.PRESERVE_FEEDBACK_VIOLATION_TEXT) {
                show("请选择是否有违章")
                return
            }

            // Reached only after the earlier checks pass, so an unselected status is reported
            // after any missing plate, model, deposit, procedure or violation value.
            if (ztStatus == null) {
                show("请选择车辆状态")
                return
            }

            if (remark.isNullOrEmpty()) {
                show("请输入反馈内容")
                return
            }

            // Status "2" skips the collection checks, matching the optional flag the ztStatus
            // dialog sets on that row.
            if (ztStatus != "2") {
                if (memberCarName.isNullOrEmpty()) {
                    show("请补全车主(受托人)收款人信息")
                    return
                }

                if (memberCarTele.isNullOrEmpty() || skName.isNullOrEmpty() || memberCarBankNo.isNullOrEmpty() || memberCarBankName.isNullOrEmpty() || carMoneyObj.isNullOrEmpty()
                ) {
                    show("请补全车主(受托人)收款人信息")
                    return
                }
            }

            // A price is required even when it is zero.
            if (xzPrice.isNullOrEmpty()) {
                show("请输入修正价")
                return
            }

            // Example: "150" converts to a nonzero amount and needs both payObj and xzRemark. "0"
            // needs neither.
            if (xzPrice.transitionMoney() != 0.0) {
                if (payObj == null) {
                    show("请选择支付对象")
                    return
                }
                if (xzRemark.isNullOrBlank()) {
                    show("请填写修正价原因")
                    return
                }
            }
        }

        // Applies to every status, including "0".
        if (isEmptyBqTime !in PreserveFeedBackReceipts.PRESERVE_FEEDBACK_CLEAN_TIME_TEXT) {
            show("请选择是否清空保全时间")
            return
        }

        // Nothing is written to mResponse until the user confirms. Cancelling leaves the loaded
        // record unchanged.
        ZXDialogUtil.showYesNoDialog(
            this, "提交确认", "请仔细核对反馈的信息及车辆状态，确认无误后再进行提交。", "确认提交", "取消", { dialog, which ->
                dialog.dismiss()

                // Values are copied whether or not they were validated, since status "0" skips
                // most checks. Null values overwrite the loaded fields.
                mResponse.carCode = carCode
                mResponse.carNo = carNo
                mResponse.brandNo = brandNo
                mResponse.transferMon = transferMon

                mResponse.memberCarName = memberCarName
                mResponse.memberCarTele = memberCarTele
                mResponse.skName = skName
                mResponse.memberCarBankNo = memberCarBankNo
                mResponse.memberCarBankName = memberCarBankName
                mResponse.carMoneyObj = carMoneyObj

                mResponse.comId = comId
                mResponse.comName = comName

                // 车辆状态信息
                mResponse.ztStatus = ztStatus
                // mResponse.ztStatus, set just above, is what saveFeedBackSuccess later maps for
                // the refresh event.
                mResponse.xzPrice = xzPrice
                mResponse.payObj = payObj
                mResponse.remark = remark
                mResponse.procedures = procedures
                mResponse.violation = violation
                mResponse.isEmptyBqTime = isEmptyBqTime
                mResponse.xzRemark = xzRemark

                // The result arrives in the String observer.
                vm.saveFeedback(mResponse)

            }, { dialog, which ->
                dialog.dismiss()
            })
    }

    /**
     * Dispatches on the tapped row's key and ignores rows that are not DesignBaseBean. Each
     * selection dialog writes the chosen id to value and its name to valueText, then refreshes
     * that row.
     */
    override fun onViewClick(position: Int) {
        val content = contentList[position]
        if (content !is DesignBaseBean) {
            return
        }
        when (content.key) {
            "violation" -> {
                CommonSingleSelectDialog.newInstance("是否有违章", PreserveFeedBackReceipts.PRESERVE_FEEDBACK_VIOLATION_TEXT)
                    .apply {
                        // Re-reads the row at selection time and casts it to DesignSpinnerBean.
                        mSelectBack = {
                            val itemSpinner = contentList[position] as DesignSpinnerBean
                            itemSpinner.value = it.id
                            itemSpinner.valueText = it.name
                            notifyDataChanged(position = position)
                        }
                    }.show(supportFragmentManager, "violationDialog")
            }
            "procedures" -> {
                CommonSingleSelectDialog.newInstance("手续是否齐全", PreserveFeedBackReceipts.PRESERVE_FEEDBACK_PROCEDURE_TEXT)
                    .apply {
                        mSelectBack = {
                            val itemSpinner = contentList[position] as DesignSpinnerBean
                            itemSpinner.value = it.id
                            itemSpinner.valueText = it.name
                            notifyDataChanged(position = position)
                        }
                    }.show(supportFragmentManager, "proceduresDialog")
            }
            "ztStatus" -> {
                // Offers the statuses built in initData, in usePreserveStatus order.
                CommonSingleSelectDialog.newInstance("车辆状态", statusList)
                    .apply {
                        mSelectBack = {
                            val itemSpinner = contentList[position] as DesignSpinnerBean
                            itemSpinner.value = it.id
                            itemSpinner.valueText = it.name
                            notifyDataChanged(position = position)

                            // 状态为2时图片上传非必填
                            val indexImage = getItemIndex("image")
                            if (indexImage in contentList.indices) {
                                // The lookup is guarded by indices, so a missing image row is
                                // simply skipped. Selecting "2" makes the images optional; any
                                // other status makes them required again.
                                val itemImageTitle = contentList[indexImage] as DesignTitleBean
                                itemImageTitle.required = it.id != "2"

                                notifyDataChanged(position = indexImage)
                            }

                            // 状态为2时车主（受托人）收款信息非必填
                            val indexCollection = getItemIndex("ownerCollection")
                            if (indexCollection in contentList.indices) {
                                // Same rule for the collection row, matching the submit check that
                                // skips collection info for status "2".
                                val itemSpinner = contentList[indexCollection] as DesignSpinnerBean
                                itemSpinner.required = it.id != "2"

                                notifyDataChanged(position = indexCollection)
                            }
                        }
                    }.show(supportFragmentManager, "statusDialog")
            }
            "isEmptyBqTime" -> {
                CommonSingleSelectDialog.newInstance("是否清空保全时间", PreserveFeedBackReceipts.PRESERVE_FEEDBACK_CLEAN_TIME_TEXT)
                    .apply {
                        // Uses the captured content instead of re-reading the list. This is the
                        // same row object as long as the list has not been rebuilt.
                        mSelectBack = {
                            val itemSpinner = content as DesignSpinnerBean
                            itemSpinner.value = it.id
                            itemSpinner.valueText = it.name
                            notifyDataChanged(position = position)
                        }
                    }.show(supportFragmentManager, "cleanTimeDialog")
            }
            "xzPrice" -> {

                // No dialog opens here; tapping only recomputes the required flags of payObj and
                // xzRemark from the current price. The submit check reads the price itself, so
                // these flags only change what is displayed.
                val transferPrice = content.valueContent.transitionMoney()

                val indexPayObj = getItemIndex("payObj")
                val indexRemark = getItemIndex("xzRemark")

                if (transferPrice == 0.0) {

                    // getItemIndex's -1 result is checked here instead of a range check; both
                    // branches handle a missing row the same way.
                    if (indexPayObj != -1) {
                        val payObj = contentList[indexPayObj] as DesignSpinnerBean
                        payObj.required = false
                        notifyDataChanged(indexPayObj)
                    }

                    if (indexRemark != -1) {
                        val remark = contentList[indexRemark] as DesignTitleEditBean
                        remark.required = false
                        notifyDataChanged(indexRemark)
                    }
                } else {

                    if (indexPayObj != -1) {
                        val payObj = contentList[indexPayObj] as DesignSpinnerBean
                        // Example: after the user enters "200" and taps the row, both payObj and
                        // xzRemark show as required.
                        payObj.required = true
                        notifyDataChanged(indexPayObj)
                    }

                    if (indexRemark != -1) {
                        val remark = contentList[indexRemark] as DesignTitleEditBean
                        remark.required = true
                        notifyDataChanged(indexRemark)
                    }
                }
            }
            "payObj" -> {
                // The options come from REVISED_RATE_TEXT, the same list used to label this row in
                // showFeedBack.
                CommonSingleSelectDialog.newInstance("修正价支付对象", ReceiptsManagerUtil.REVISED_RATE_TEXT)
                    .apply {
                        mSelectBack = {
                            val itemSpinner = contentList[position] as DesignSpinnerBean
                            itemSpinner.value = it.id
                            itemSpinner.valueText = it.name
                            notifyDataChanged(position = position)
                        }
                    }.show(supportFragmentManager, "payObjDialog")
            }
            "ownerCollection" -> {
                // Copies the current plate and model row values into mCollection, so the
                // collection screen sees the user's unsaved edits.
                val indexCarNo = getItemIndex("carNo")
                val indexBrandNo = getItemIndex("brandNo")

                if (indexCarNo in contentList.indices) {
                    mCollection.carNo = (contentList[indexCarNo] as DesignTitleEditBean).valueContent
                }

                if (indexBrandNo in contentList.indices) {
                    mCollection.brandNo =
                        (contentList[indexBrandNo] as DesignTitleEditBean).valueContent
                }

                // Passes mCollection to the collection screen. Edited data returns through the
                // ownerCollection subscriber, not as an activity result.
                launchActivity(
                    OwnerCollectionActivity.newInstance(
                        this,
                        mCollection,
                        true
                    )
                )
            }
            "isOut" -> {
                // Same select-and-refresh pattern, but it sets valueText before value.
                CommonSingleSelectDialog.newInstance("是否拖车外包", PreserveReceipts.TYPE_TRAILER_TEXT)
                    .apply {
                        mSelectBack = {
                            val itemSpinner = contentList[position] as DesignSpinnerBean
                            itemSpinner.valueText = it.name
                            itemSpinner.value = it.id
                            notifyDataChanged(position)
                        }
                    }.show(supportFragmentManager, "isOutDialog")
            }
        }
    }

    /**
     * Runs on the main thread for the ownerCollectionSubmit tag. It replaces mCollection entirely,
     * so the next submit sends the returned values.
     */
    @Subscriber(tag = "ownerCollectionSubmit", mode = ThreadMode.MAIN)
    fun ownerCollection(intent: OwnerCollectionInfoIntent) {
        mCollection = intent
    }

    companion object {
        /**
         * The extra key that newInstance writes and initData reads.
         */
        const val INTENT_PRE_ID = "preId"

        /**
         * Only builds the Intent; the caller launches it.
         */
        fun newInstance(activity: FragmentActivity, preId: String): Intent {
            return Intent(activity, PhaseSalePreserveFeedbackAmendActivity::class.java).apply {
                putExtra(INTENT_PRE_ID, preId)
            }
        }
    }
}
