/*
 * Builds and drives a form screen for a member's transfer-deposit refund receipt, which can be
 * created, edited, corrected after an account error, or viewed read-only. The form is a list of
 * keyed rows (DesignBaseBean subclasses). Intent extras set the mode, onLoadData asks the view
 * model for init data or an existing receipt, and the observed response goes to showContent.
 * showContent picks a version-one or version-two layout and, inside it, an editable, account-error
 * or read-only builder. Row clicks are routed by key in onViewClick, which can swap rows and
 * recompute the refund amount. On submit, row values and response fields are copied into one
 * shared request that the view model saves or updates, and image URLs from upload events collect
 * in that same request.
 */
package com.melleria.interior.mvvm.receipts.refund.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.basics.ktx.show
import com.melleria.basics.ktx.transitionMoney
import com.melleria.interior.R
import com.melleria.interior.mode.bean.requst.ReceiptsCarCashPledgeRequest
import com.melleria.interior.mode.bean.response.ReceiptsCarCashPledgeResponse
import com.melleria.interior.mode.bean.response.VehicleDepositRefundCheckResponse
import com.melleria.interior.mode.event.ImageUploadSuccessEvent
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.CommonSingleSelectBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageUploadBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonBankBranchDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.complaint.activity.ComplaintListActivity
import com.melleria.interior.mvvm.receipts.audit.activity.AuditImagesActivity
import com.melleria.interior.mvvm.receipts.manager.viewmodel.MemberTransferDepositRefundViewModel
import com.melleria.interior.util.AuctionBailRefundReceipts
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil
import com.melleria.interior.util.VehicleDepositRefundReceipts
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXDialogUtil

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * Row builders, click handlers and submit code share the fields mResponse, mType, mPreId,
 * imageEditType and request, so the order in which these are set matters. showContent sets
 * mResponse and mPreId, and the layout selectors set imageEditType before any builder runs.
 */
class MemberTransferDepositRefundActivity :
    DesignReceiptsActivity<MemberTransferDepositRefundViewModel>() {

    /**
     * These keys are shared by newInstance, which writes the extras, and initData, which reads
     * them back.
     */
    companion object {
        const val INTENT_TYPE = "type"
        const val INTENT_BILL_NO = "billNo"
        const val INTENT_ID = "id"

        /**
         * type selects the mode. 1 loads init data by id and submit saves a new receipt. Any other
         * value loads an existing receipt by billNo and id and submit updates it. billNo and id
         * may be null. A null goes through to initData unchanged and is turned into "" only when
         * onLoadData calls the view model.
         */
        fun newInstance(
            activity: FragmentActivity,
            type: Int,
            billNo: String? = "",
            id: String? = ""
        ) =
            Intent(activity, MemberTransferDepositRefundActivity::class.java).apply {
                // The extra is written as an Int, and initData reads it with getIntExtra, which
                // falls back to 3 when the extra is absent.
                putExtra(INTENT_TYPE, type)
                putExtra(INTENT_BILL_NO, billNo)
                putExtra(INTENT_ID, id)
            }
    }

    /**
     * Assigned only in showContent when a load result arrives. Kotlin throws
     * UninitializedPropertyAccessException if the button handlers or submit code read it before
     * that, so they depend on a completed load.
     */
    private lateinit var mResponse: ReceiptsCarCashPledgeResponse

    /**
     * 3 matches the getIntExtra default. Both layout selectors send any value other than 1 or 2 to
     * the read-only detail builders.
     */
    private var mType = 3
    private var mBillNo: String? = ""
    private var mId: String? = ""
    /**
     * Copied from response.preId in showContent, with null turned into "". Every image upload
     * bean, the complaint-list launch and the version-two check call use this value.
     */
    private var mPreId: String = ""


    /**
     * Created once with the activity and reused. Each bankName click sets a new mCallBack, so the
     * callback always targets the row that was clicked last.
     */
    private val mBankDialog = CommonBankBranchDialog.newInstance()


    override fun getViewModel(): MemberTransferDepositRefundViewModel =
        MemberTransferDepositRefundViewModel()

    /**
     * The extras are read before super.initData, so any code that the base call reaches already
     * sees mType, mBillNo and mId.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mType = intent.getIntExtra(INTENT_TYPE, 3)
        // getStringExtra can return null, so both fields stay nullable here and are defaulted
        // later in onLoadData.
        mBillNo = intent.getStringExtra(INTENT_BILL_NO)
        mId = intent.getStringExtra(INTENT_ID)
        super.initData(savedInstanceState)
    }

    /**
     * Registers three observers, each told apart by its payload type: the loaded receipt, a String
     * result treated as a finished submission, and the check result that gates version-two
     * submits.
     */
    override fun addSubscriptions() {
        // A null data payload is replaced by a default response, so the layout is still built and
        // null fields render through their own ?: fallbacks.
        observe<ReceiptsCarCashPledgeResponse>(success = {
            showContent(it.data ?: ReceiptsCarCashPledgeResponse())
        }, fail = {
            showStatusError(it.msg ?: "")
        }, loading = {})
        // The loading callback shows the submitting dialog. saveSuccess or saveError then
        // dismisses it.
        observe<String>(success = {
            saveSuccess()
        }, fail = {
            saveError(it.msg ?: "")
        }, loading = {
            showLoadingDialog("正在提交...")
        })
        // A true flag shows a yes/no dialog with the server's content. Confirm calls submit and
        // cancel only closes the dialog, which leaves the request unsent. A false or null flag
        // submits at once. On failure the message is shown and the loading dialog is closed.
        observe<VehicleDepositRefundCheckResponse>(success = {
            val isHint = it.data?.flag ?: false
            val content = it.data?.content ?: ""
            if (isHint) {
                // The check's loading dialog is closed first, because the confirm dialog waits for
                // the user and the save stream shows its own loading dialog once submit starts.
                dissLoadingDialog()
                ZXDialogUtil.showYesNoDialog(
                    this@MemberTransferDepositRefundActivity,
                    "提示！",
                    content,
                    "确定",
                    "取消",
                    { dialog, which ->
                        dialog.dismiss()
                        // submit sends the request that submitData has just filled, so confirming
                        // does not read the rows again.
                        submit()
                    },
                    { dialog, which ->
                        dialog.dismiss()
                    })
            } else {
                submit()
            }
        }, fail = {
            it.msg?.show()
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在校验")
        })
    }

    /**
     * Single entry point for a loaded receipt. It stores the response, derives mPreId, builds the
     * rows for the chosen version, then refreshes the list and switches the status view to
     * content.
     */
    private fun showContent(response: ReceiptsCarCashPledgeResponse) {
        // Must come first. Several builders and getImageItems read mResponse instead of their
        // response argument, and submit and the button handlers use it later.
        mResponse = response
        mPreId = response.preId ?: ""
        // Only the exact string "2" selects version two. null and every other value use the
        // version-one layout.
        if (response.versionControl == "2") {
            showContentVersionTwo(response)
        } else {
            showContentVersionOne(response)
        }
        notifyDataChanged()
        showStatusContent()
    }

    /**
     * Chooses the version-one builder and the image edit mode. mType 1 gets the editable layout
     * with editable images (101). mType 2 picks by status: the listed codes also get 101 and the
     * editable layout, "99" gets the account-error layout, and null or any other code gets the
     * detail layout. All of those non-editable cases use 102. Every other mType gets the detail
     * layout with 102. For example, mType 2 with status "13" gives 101.
     */
    private fun showContentVersionOne(response: ReceiptsCarCashPledgeResponse) {
        when (mType) {
            1 -> {
                // imageEditType must be set before the builder runs, because the image beans take
                // it as a constructor argument.
                imageEditType = 101
                showChangeVersionOne(response)
            }
            2 -> {
                // null needs its own branch because a when on a nullable String matches null only
                // by an explicit null case. Here it leads to the same result as else.
                when (response.status) {
                    null -> {
                        imageEditType = 102
                        showDetailVersionOne(response)
                    }
                    "1",
                    "4",
                    "6",
                    "12",
                    "13",
                    "17",
                    "22" -> {
                        imageEditType = 101
                        showChangeVersionOne(response)
                    }
                    "99" -> {
                        imageEditType = 102
                        showChangeAccountErrorVersionOne(response)
                    }
                    else -> {
                        imageEditType = 102
                        showDetailVersionOne(response)
                    }
                }
            }
            else -> {
                imageEditType = 102
                showDetailVersionOne(response)
            }
        }
        // Version-one builders add no image rows themselves. After whichever builder ran, this
        // header and one procedure-image upload bean are appended here.
        addContent(
            DesignTitleBean(
                getString(R.string.string_image_upload),
                "image"
            )
        )
        // carType "7" selects the scrap variant of the procedure-image document map. Every other
        // carType, null included, uses the service map.
        addContent(
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_procedure,
                R.string.string_transfer_pick,
                mPreId,
                imageEditType,
                false,
                if (response.carType == "7") DocumentUtil.IMAGE_PROCEDURE_SERVICE_SCRAP_MAP else DocumentUtil.IMAGE_PROCEDURE_SERVICE_MAP
            )
        )
        // 1 is the number of upload beans added just above. This matches getImageItems, which
        // passes its own bean count to the same helper.
        addContent(getDesignImageUploadEmpty(1))
    }

    /**
     * Uses the same mode and status table as version one, but each version-two builder appends its
     * own image rows through getImageItems, which reads the imageEditType set here.
     */
    private fun showContentVersionTwo(response: ReceiptsCarCashPledgeResponse) {
        when (mType) {
            1 -> {
                imageEditType = 101
                showChangeVersionTwo(response)
            }
            2 -> {
                when (response.status) {
                    null -> {
                        imageEditType = 102
                        showDetailVersionTwo(response)
                    }
                    "1",
                    "4",
                    "6",
                    "12",
                    "13",
                    "17",
                    "22" -> {
                        imageEditType = 101
                        showChangeVersionTwo(response)
                    }
                    "99" -> {
                        imageEditType = 102
                        showChangeAccountErrorVersionTwo(response)
                    }
                    else -> {
                        imageEditType = 102
                        showDetailVersionTwo(response)
                    }
                }
            }
            else -> {
                imageEditType = 102
                showDetailVersionTwo(response)
            }
        }
        notifyDataChanged(-1)
        showStatusContent()
    }


    /**
     * Editable version-two layout. Fixed vehicle fields use the not-modify spans. applyReason, the
     * deduction, the payee fields and both remarks can be changed, and sourceMoney can be changed
     * only when mType is 1. Which deduction row appears depends on isServiceOverTime, and payMoney
     * is shown as text that changeRealBack rewrites.
     */
    private fun showChangeVersionTwo(response: ReceiptsCarCashPledgeResponse) {
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("业务类型"),
                key = "carType",
                value = notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                        response.carType
                    )
                )
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("车牌号"),
                key = "carNo",
                value = notModifyContentSpan(response.carNo),
                marginTop = 10f
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("车辆型号"),
                key = "brandNo",
                value = notModifyContentSpan(response.brandNo)
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("保险公司"),
                key = "comName",
                value = notModifyContentSpan(response.comName)
            )
        )
        // Shown in the not-modify style, but it is still a spinner row. onViewClick answers its
        // key by opening the complaint list for mPreId, not a select dialog.
        addContent(
            DesignSpinnerBean(
                title = notModifyTitleSpan("是否投诉"),
                key = "isComplaints",
                value = response.isComplaints,
                valueText = notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(
                        VehicleDepositRefundReceipts.IS_HAVE_COMPLAINT_TEXT,
                        response.isComplaints
                    )
                ),
                isMust = false
            )
        )
        // Editable. Choosing a reason in onViewClick replaces the image rows, because
        // getImageItems adds an approval-screenshot row only for reason "2".
        addContent(
            DesignSpinnerBean(
                title = "申请理由",
                key = "applyReason",
                value = response.applyReason,
                valueText = LocalDataAbnormalUtil.dataAbnormal(
                    VehicleDepositRefundReceipts.MEMBER_REASON_TEXT,
                    response.applyReason
                )
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("是否超过户时效"),
                key = "isOverdue",
                value = notModifyContentSpan(response.serviceOverTimeText)
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("应退金额（过户押金）"),
                key = "rellMoney",
                value = notModifyContentSpan((response.rellMoney ?: "").toString()),
                marginTop = 10f
            )
        )
        // Only one deduction key exists on screen at a time, realityCutPayment when overtime and
        // downMoney otherwise. onViewClick passes that same key to changeRealBack.
        if (response.isServiceOverTime) {
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("超时效应扣"),
                    key = "cutPayment",
                    value = notModifyContentSpan((response.cutPayment ?: "").toString())
                )
            )
            // A null amount becomes "", not "null", because the elvis gives an empty String before
            // toString.
            addContent(
                DesignTitleEditBean(
                    title = "超时效实扣",
                    key = "realityCutPayment",
                    value = (response.realityCutPayment ?: "").toString(),
                    hint = "请输入扣款金额",
                    isMust = false,
                    isDelay = true,
                    inputType = 3
                )
            )
        } else {
            addContent(
                DesignTitleEditBean(
                    title = "其他扣款",
                    key = "downMoney",
                    value = (response.downMoney ?: "").toString(),
                    hint = "请输入扣款金额",
                    isMust = false,
                    isDelay = true,
                    inputType = 3
                )
            )
        }
        // When the response has no payMoney, the shown value is rellMoney minus the shown
        // deduction. For example, 500.0 and 120.0 give 380.0, and nulls count as 0.0.
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("实退金额（过户押金）"),
                key = "payMoney",
                value = notModifyContentSpan(
                    (response.payMoney ?: initRealBack(
                        response.rellMoney,
                        if (response.isServiceOverTime) response.realityCutPayment else response.downMoney
                    )).toString()
                )
            )
        )
        // With mType 1, sourceMoney is a spinner that the user can change. Otherwise it is a text
        // row whose raw code is kept in tag, and submitData reads tag for a DesignTitleTextBean
        // with this key instead of its displayed label.
        if (mType == 1) {
            addContent(
                DesignSpinnerBean(
                    title = "退至",
                    key = "sourceMoney",
                    value = mResponse.sourceMoney,
                    valueText = LocalDataAbnormalUtil.dataAbnormal(
                        AuctionBailRefundReceipts.REFUND_TYPE_TEXT,
                        mResponse.sourceMoney
                    )
                )
            )
        } else {
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("退至"),
                    key = "sourceMoney",
                    value = notModifyContentSpan(
                        LocalDataAbnormalUtil.dataAbnormal(
                            AuctionBailRefundReceipts.REFUND_TYPE_TEXT,
                            mResponse.sourceMoney
                        )
                    ),
                    tag = mResponse.sourceMoney
                )
            )
        }
        // Payee rows appear only for sourceMoney "3". onViewClick inserts the same three keys when
        // "3" is picked later and removes them for any other choice.
        if (mResponse.sourceMoney == "3") {
            addContent(
                DesignTitleEditBean(
                    "收款人",
                    key = "ramark",
                    value = mResponse.ramark,
                    marginTop = 10f
                )
            )
            addContent(
                DesignTitleEditBean(
                    title = "收款账户",
                    key = "bankNo",
                    value = mResponse.bankNo,
                    inputType = 5
                )
            )
            // Tapping this row opens the shared bank dialog, and the chosen bank.bankNumber
            // becomes both its value and its text.
            addContent(
                DesignSpinnerBean(
                    title = "收款银行",
                    key = "bankName",
                    value = mResponse.bankName,
                    valueText = mResponse.bankName
                )
            )
        }
        // The stored remark is converted from HTML to Spanned before it is edited. submitData
        // later sends the row's valueContent back as data3.
        addContent(
            DesignTitleEditMultiLineBean(
                title = "特殊情况备注",
                key = "data3",
                value = response.data3.getHtmlToSpanned()
            )
        )
        addContent(
            DesignTitleEditMultiLineBean(
                title = "退款说明(展示给会员)",
                key = "userRemark",
                value = response.userRemark.getHtmlToSpanned()
            )
        )
        // The image rows come last in this layout. That is why the applyReason handler can remove
        // them and append a new set at the end of the list.
        addContent(DesignTitleBean(title = notModifyTitleSpan("图片上传"), key = "image", marginTop = 10f))
        addContent(getImageItems(response.applyReason))

        // With isShowAuditImage, bottom config type 3 is used with a left label, and
        // onClickLeftBtn opens AuditImagesActivity. Otherwise type 2 is used with no left label.
        if (response.isShowAuditImage) {
            settingBottomAction(
                ReceiptsEditBottomConfig(
                    type = 3,
                    leftText = R.string.string_audit_transfer_pick
                )
            )
        } else {
            settingBottomAction(
                ReceiptsEditBottomConfig(
                    type = 2
                )
            )
        }
    }

    /**
     * Correction layout for status "99". Every row is read-only except bankNo (an edit row) and
     * bankName (a spinner). submitBecauseAccountError reads only those two keys from the list and
     * takes everything else from mResponse.
     */
    private fun showChangeAccountErrorVersionTwo(response: ReceiptsCarCashPledgeResponse) {
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("业务类型"),
                key = "carType",
                value = notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                        response.carType
                    )
                )
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("车牌号"),
                key = "carNo",
                value = notModifyContentSpan(response.carNo),
                marginTop = 10f
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("车辆型号"),
                key = "brandNo",
                value = notModifyContentSpan(response.brandNo)
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("保险公司"),
                key = "comName",
                value = notModifyContentSpan(response.comName)
            )
        )
        addContent(
            DesignSpinnerBean(
                title = notModifyTitleSpan("是否投诉"),
                key = "isComplaints",
                value = response.isComplaints,
                valueText = notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(
                        VehicleDepositRefundReceipts.IS_HAVE_COMPLAINT_TEXT,
                        response.isComplaints
                    )
                ),
                isMust = false
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("申请理由"),
                key = "applyReason",
                value = notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(
                        VehicleDepositRefundReceipts.MEMBER_REASON_TEXT,
                        response.applyReason
                    )
                ),
                marginTop = 10f
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("是否超过户时效"),
                key = "isOverdue",
                value = notModifyContentSpan(response.serviceOverTimeText),
                marginTop = 10f
            )
        )
        // Read-only amounts show 0.0 for null, where the editable layouts show "". For example, a
        // null rellMoney reads "0.0" here.
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("应退金额（过户押金）"),
                key = "rellMoney",
                value = notModifyContentSpan((response.rellMoney ?: 0.0).toString())
            )
        )
        if (response.isServiceOverTime) {
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("超时效应扣"),
                    key = "cutPayment",
                    value = notModifyContentSpan((response.cutPayment ?: 0.0).toString())
                )
            )
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("超时效实扣"),
                    key = "realityCutPayment",
                    value = notModifyContentSpan((response.realityCutPayment ?: 0.0).toString())
                )
            )
        } else {
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("其他扣款"),
                    key = "downMoney",
                    value = notModifyContentSpan((response.downMoney ?: 0.0).toString())
                )
            )
        }
        // payMoney is taken as stored, with no initRealBack fallback, because no deduction can be
        // edited in this layout.
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("实退金额（过户押金）"),
                key = "payMoney",
                value = notModifyContentSpan((response.payMoney ?: 0.0).toString())
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("退至"),
                key = "sourceMoney",
                value = notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(
                        VehicleDepositRefundReceipts.REFUND_TYPE_TEXT,
                        response.sourceMoney
                    )
                )
            )
        )
        if (response.sourceMoney == "3") {
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("收款人"),
                    key = "ramark",
                    value = notModifyContentSpan(response.ramark),
                    marginTop = 10f
                )
            )
            addContent(
                DesignTitleEditBean(
                    title = "收款账户",
                    key = "bankNo",
                    value = response.bankNo,
                    hint = "请输入",
                    marginTop = 1f,
                    inputType = 5
                )
            )
            // With no bankName on file, the spinner shows the prompt text as its label while its
            // value stays null.
            addContent(
                DesignSpinnerBean(
                    title = "收款银行",
                    key = "bankName",
                    value = response.bankName,
                    valueText = response.bankName ?: "请选择银行"
                )
            )
        }
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("特殊情况备注"),
                key = "data3",
                value = notModifyContentSpan(response.data3.getHtmlToSpanned()),
                marginTop = 10f
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("退款说明(展示给会员)"),
                key = "userRemark",
                value = notModifyContentSpan(response.userRemark.getHtmlToSpanned()),
                marginTop = 10f
            )
        )
        addContent(DesignTitleBean(title = notModifyTitleSpan("图片上传"), key = "image", marginTop = 10f))
        addContent(getImageItems(response.applyReason))
        // Always bottom type 2 here, whatever isShowAuditImage says, so no audit-image left label
        // is set.
        settingBottomAction(
            ReceiptsEditBottomConfig(
                type = 2
            )
        )
    }

    /**
     * Read-only version-two layout. Values are plain strings without the not-modify spans, and
     * settingBottomAction is never called, so this builder configures no bottom action. Its image
     * rows use the imageEditType of 102 that the selector set.
     */
    private fun showDetailVersionTwo(response: ReceiptsCarCashPledgeResponse) {
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("业务类型"),
                key = "carType",
                value = LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                    response.carType
                )
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("车牌号"),
                key = "carNo",
                value = response.carNo,
                marginTop = 10f
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("车辆型号"),
                key = "brandNo",
                value = response.brandNo
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("保险公司"),
                key = "comName",
                value = response.comName
            )
        )
        // Still a spinner with this key, so onViewClick opens the complaint list from this
        // read-only layout as well.
        addContent(
            DesignSpinnerBean(
                title = notModifyTitleSpan("是否投诉"),
                key = "isComplaints",
                value = response.isComplaints,
                valueText = LocalDataAbnormalUtil.dataAbnormal(
                    VehicleDepositRefundReceipts.IS_HAVE_COMPLAINT_TEXT,
                    response.isComplaints
                ),
                isMust = false
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("申请理由"),
                key = "applyReason",
                value = LocalDataAbnormalUtil.dataAbnormal(
                    VehicleDepositRefundReceipts.MEMBER_REASON_TEXT,
                    response.applyReason
                ),
                marginTop = 10f
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("是否超过户时效"),
                key = "isOverdue",
                value = response.serviceOverTimeText,
                marginTop = 10f
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("应退金额（过户押金）"),
                key = "rellMoney",
                value = (response.rellMoney ?: 0.0).toString()
            )
        )
        // The same overtime switch as the editable layout, except that both deduction values are
        // shown as text.
        if (response.isServiceOverTime) {
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("超时效应扣"),
                    key = "cutPayment",
                    value = (response.cutPayment ?: 0.0).toString()
                )
            )
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("超时效实扣"),
                    key = "realityCutPayment",
                    value = (response.realityCutPayment ?: 0.0).toString()
                )
            )
        } else {
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("其他扣款"),
                    key = "downMoney",
                    value = (response.downMoney ?: 0.0).toString()
                )
            )
        }
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("实退金额（过户押金）"),
                key = "payMoney",
                value = (response.payMoney ?: 0.0).toString()
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("退至"),
                key = "sourceMoney",
                value = LocalDataAbnormalUtil.dataAbnormal(
                    VehicleDepositRefundReceipts.REFUND_TYPE_TEXT,
                    response.sourceMoney
                )
            )
        )
        // The payee rows depend only on the stored sourceMoney, because nothing on this screen can
        // change it.
        if (response.sourceMoney == "3") {

            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("收款人"),
                    key = "ramark",
                    value = response.ramark,
                    marginTop = 10f
                )
            )
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("收款账户"),
                    key = "bankNo",
                    value = response.bankNo
                )
            )
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("收款银行"),
                    key = "bankName",
                    value = response.bankName
                )
            )

        }
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("特殊情况备注"),
                key = "data3",
                value = response.data3.getHtmlToSpanned(),
                marginTop = 10f
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("退款说明(展示给会员)"),
                key = "userRemark",
                value = response.userRemark.getHtmlToSpanned(),
                marginTop = 10f
            )
        )
        addContent(DesignTitleBean(title = notModifyTitleSpan("图片上传"), key = "image", marginTop = 10f))
        // getImageItems receives the stored applyReason, so an approval-screenshot row is added
        // only when that reason is "2".
        addContent(getImageItems(response.applyReason))
    }








    /**
     * Editable version-one layout. Amount rows depend on isCheck, not isServiceOverTime, and there
     * are no complaint, reason or image rows, because showContentVersionOne appends the single
     * procedure image afterwards. sourceMoney is always a spinner here, for mType 1 and for the
     * editable mType 2 statuses alike.
     */
    private fun showChangeVersionOne(response: ReceiptsCarCashPledgeResponse) {
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("业务类型"),
                key = "carType",
                value = notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                        response.carType
                    )
                )
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("车牌号"),
                key = "carNo",
                value = notModifyContentSpan(response.carNo),
                marginTop = 10f
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("车辆型号"),
                key = "brandNo",
                value = notModifyContentSpan(response.brandNo)
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("保险公司"),
                key = "comName",
                value = response.comName
            )
        )
        // Tapping opens the real-transfer dialog, and the choice goes to changeRealTransfer, which
        // replaces every amount row placed after this one.
        addContent(
            DesignSpinnerBean(
                title = "是否真实过户",
                key = "isCheck",
                value = response.isCheck,
                valueText = LocalDataAbnormalUtil.dataAbnormalChoose(
                    ReceiptsManagerUtil.CAR_CASH_PLEDGE_REAL_TRANSFER_TEXT,
                    response.isCheck
                ),
                marginTop = 10f
            )
        )
        // "1" shows cutPayment and an editable realityCutPayment, and "0" shows an editable
        // downMoney. Any other value, null included, adds no amount rows until the user picks one,
        // at which point changeRealTransfer inserts them after isCheck.
        when (response.isCheck) {
            "1" -> {
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("应退金额（过户押金）"),
                        key = "rellMoney",
                        value = notModifyContentSpan((response.rellMoney ?: 0.0).toString()),
                        marginTop = 10f
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("超时效应扣"),
                        key = "cutPayment",
                        value = notModifyContentSpan((response.cutPayment ?: "").toString())
                    )
                )
                addContent(
                    DesignTitleEditBean(
                        title = "超时效实扣",
                        key = "realityCutPayment",
                        value = (response.realityCutPayment ?: "").toString(),
                        hint = "请输入扣款金额",
                        isMust = false,
                        isDelay = true,
                        inputType = 3
                    )
                )
                // If payMoney is null, rellMoney 500.0 with a null realityCutPayment shows 500.0,
                // because initRealBack counts null as 0.0.
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("实退金额（过户押金）"),
                        key = "payMoney",
                        value = notModifyContentSpan(
                            (response.payMoney ?: initRealBack(
                                response.rellMoney, response.realityCutPayment
                            )).toString()
                        )
                    )
                )
            }
            "0" -> {
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("应退金额（过户押金）"),
                        key = "rellMoney",
                        value = notModifyContentSpan((response.rellMoney ?: 0.0).toString()),
                        marginTop = 10f
                    )
                )
                addContent(
                    DesignTitleEditBean(
                        title = "其他扣款",
                        key = "downMoney",
                        value = (response.downMoney ?: "").toString(),
                        hint = "请输入扣款金额",
                        isMust = false,
                        isDelay = true,
                        inputType = 3
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("实退金额（过户押金）"),
                        key = "payMoney",
                        value = notModifyContentSpan(
                            (response.payMoney ?: initRealBack(
                                response.rellMoney, response.downMoney
                            )).toString()
                        )
                    )
                )
            }
        }
        // Because this is always a spinner, submitData takes sourceMoney from valueContent in
        // version one and never from tag.
        addContent(
            DesignSpinnerBean(
                title = "退至",
                key = "sourceMoney",
                value = mResponse.sourceMoney,
                valueText = LocalDataAbnormalUtil.dataAbnormal(
                    AuctionBailRefundReceipts.REFUND_TYPE_TEXT,
                    mResponse.sourceMoney
                )
            )
        )
        // Only code "3" adds the payee rows, in the order ramark, bankNo, bankName.
        if (mResponse.sourceMoney == "3") {
            addContent(
                DesignTitleEditBean(
                    "收款人",
                    key = "ramark",
                    value = mResponse.ramark,
                    marginTop = 10f
                )
            )
            addContent(
                DesignTitleEditBean(
                    title = "收款账户",
                    key = "bankNo",
                    value = mResponse.bankNo,
                    inputType = 5
                )
            )
            addContent(
                DesignSpinnerBean(
                    title = "收款银行",
                    key = "bankName",
                    value = mResponse.bankName,
                    valueText = mResponse.bankName
                )
            )
        }
        // Both remarks can be edited as multi-line text and are sent back through the data3 and
        // userRemark keys in submitData.
        addContent(
            DesignTitleEditMultiLineBean(
                title = "特殊情况备注",
                key = "data3",
                value = response.data3.getHtmlToSpanned()
            )
        )
        addContent(
            DesignTitleEditMultiLineBean(
                title = "退款说明(展示给会员)",
                key = "userRemark",
                value = response.userRemark.getHtmlToSpanned()
            )
        )

        // Uses the same audit-image button rule as the editable version-two layout.
        if (response.isShowAuditImage) {
            settingBottomAction(
                ReceiptsEditBottomConfig(
                    type = 3,
                    leftText = R.string.string_audit_transfer_pick
                )
            )
        } else {
            settingBottomAction(
                ReceiptsEditBottomConfig(
                    type = 2
                )
            )
        }
    }

    /**
     * Version-one correction layout for status "99". Only bankNo and bankName can be edited, which
     * matches what submitBecauseAccountError reads from the list.
     */
    private fun showChangeAccountErrorVersionOne(response: ReceiptsCarCashPledgeResponse) {
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("业务类型"),
                key = "carType",
                value = notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                        response.carType
                    )
                )
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("车牌号"),
                key = "carNo",
                value = notModifyContentSpan(response.carNo),
                marginTop = 10f
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("车辆型号"),
                key = "brandNo",
                value = notModifyContentSpan(response.brandNo)
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("保险公司"),
                key = "comName",
                value = notModifyContentSpan(response.comName)
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("是否真实过户"),
                key = "isCheck",
                value = notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.CAR_CASH_PLEDGE_REAL_TRANSFER_TEXT,
                        response.isCheck
                    )
                ),
                marginTop = 10f
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("应退金额（过户押金）"),
                key = "rellMoney",
                value = notModifyContentSpan((response.rellMoney ?: 0.0).toString())
            )
        )
        // mResponse is the same object as response here, because showContent assigns it before
        // calling any builder. isCheck "1" shows the overtime deductions and "0" shows downMoney.
        // Any other value shows neither.
        when (mResponse.isCheck) {
            "1" -> {
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("超时效应扣"),
                        key = "cutPayment",
                        value = notModifyContentSpan((response.cutPayment ?: 0.0).toString())
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("超时效实扣"),
                        key = "realityCutPayment",
                        value = notModifyContentSpan(
                            (response.realityCutPayment ?: 0.0).toString()
                        )
                    )
                )
            }
            "0" -> {
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("其他扣款"),
                        key = "downMoney",
                        value = notModifyContentSpan((response.downMoney ?: 0.0).toString())
                    )
                )
            }
        }
        // Shown as stored, with 0.0 for null and no recomputation.
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("实退金额（过户押金）"),
                key = "payMoney",
                value = notModifyContentSpan((response.payMoney ?: 0.0).toString())
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("退至"),
                key = "sourceMoney",
                value = notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(
                        VehicleDepositRefundReceipts.REFUND_TYPE_TEXT,
                        response.sourceMoney
                    )
                )
            )
        )
        if (response.sourceMoney == "3") {
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("收款人"),
                    key = "ramark",
                    value = notModifyContentSpan(response.ramark),
                    marginTop = 10f
                )
            )
            addContent(
                DesignTitleEditBean(
                    title = "收款账户",
                    key = "bankNo",
                    value = response.bankNo,
                    hint = "请输入",
                    marginTop = 1f,
                    inputType = 5
                )
            )
            addContent(
                DesignSpinnerBean(
                    title = "收款银行",
                    key = "bankName",
                    value = response.bankName,
                    valueText = response.bankName ?: "请选择银行"
                )
            )
        }
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("特殊情况备注"),
                key = "data3",
                value = notModifyContentSpan(response.data3.getHtmlToSpanned()),
                marginTop = 10f
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("退款说明(展示给会员)"),
                key = "userRemark",
                value = notModifyContentSpan(response.userRemark.getHtmlToSpanned()),
                marginTop = 10f
            )
        )
        // Always bottom type 2, with no audit label.
        settingBottomAction(
            ReceiptsEditBottomConfig(
                type = 2
            )
        )
    }

    /**
     * Read-only version-one layout with plain-string values and no bottom action set.
     * showContentVersionOne appends its image header and procedure image afterwards.
     */
    private fun showDetailVersionOne(response: ReceiptsCarCashPledgeResponse) {
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("业务类型"),
                key = "carType",
                value = LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                    response.carType
                )
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("车牌号"),
                key = "carNo",
                value = response.carNo,
                marginTop = 10f
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("车辆型号"),
                key = "brandNo",
                value = response.brandNo
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("保险公司"),
                key = "comName",
                value = response.comName
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("是否真实过户"),
                key = "isCheck",
                value = LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.CAR_CASH_PLEDGE_REAL_TRANSFER_TEXT,
                    response.isCheck
                ),
                marginTop = 10f
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("应退金额（过户押金）"),
                key = "rellMoney",
                value = (response.rellMoney ?: 0.0).toString()
            )
        )
        // Deduction rows follow the stored isCheck. Values other than "1" and "0" show no
        // deduction row, but rellMoney and payMoney are still shown.
        when (response.isCheck) {
            "1" -> {
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("超时效应扣"),
                        key = "cutPayment",
                        value = (response.cutPayment ?: 0.0).toString()
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("超时效实扣"),
                        key = "realityCutPayment",
                        value = (response.realityCutPayment ?: 0.0).toString()
                    )
                )
            }
            "0" -> {
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("其他扣款"),
                        key = "downMoney",
                        value = (response.downMoney ?: 0.0).toString()
                    )
                )
            }
        }
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("实退金额（过户押金）"),
                key = "payMoney",
                value = (response.payMoney ?: 0.0).toString()
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("退至"),
                key = "sourceMoney",
                value = LocalDataAbnormalUtil.dataAbnormal(
                    VehicleDepositRefundReceipts.REFUND_TYPE_TEXT,
                    response.sourceMoney
                )
            )
        )
        // Payee details are listed only for sourceMoney "3", in the order ramark, bankNo,
        // bankName.
        if (response.sourceMoney == "3") {

            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("收款人"),
                    key = "ramark",
                    value = response.ramark,
                    marginTop = 10f
                )
            )
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("收款账户"),
                    key = "bankNo",
                    value = response.bankNo
                )
            )
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("收款银行"),
                    key = "bankName",
                    value = response.bankName
                )
            )

        }
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("特殊情况备注"),
                key = "data3",
                value = response.data3.getHtmlToSpanned(),
                marginTop = 10f
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("退款说明(展示给会员)"),
                key = "userRemark",
                value = response.userRemark.getHtmlToSpanned(),
                marginTop = 10f
            )
        )
    }


    /**
     * Scratch list shared by getImageItems and removeImages. Each clears and refills it, so its
     * contents reflect only the last of those calls.
     */
    private val mCacheItems: ArrayList<DisplayableItem> = arrayListOf()


    // 101: images can be edited, 102: images are read-only
    private var imageEditType = 102


    /**
     * Builds the ordered image rows for version-two layouts: the ownership image (scrap map when
     * carType is "7"), the change-card image, the special image, an approval screenshot only when
     * applyReason is "2", then the result of getDesignImageUploadEmpty for that count. Each bean
     * reads mPreId and imageEditType at call time, so both must already be set.
     */
    private fun getImageItems(applyReason: String?): List<DisplayableItem> {
        mCacheItems.clear()
        // Reads carType from mResponse, not from a parameter, so this works only after showContent
        // has stored the response.
        if (mResponse.carType == "7") {
            mCacheItems.add(
                DesignImageUploadBean(
                    "1",
                    R.mipmap.icon_transfer_ownership_image,
                    R.string.string_transfer_ownership,
                    mPreId,
                    imageEditType,
                    false,
                    DocumentUtil.IMAGE_TRANSFER_OWNERSHIP_SCRAP
                )
            )
        } else {
            mCacheItems.add(
                DesignImageUploadBean(
                    "1",
                    R.mipmap.icon_transfer_ownership_image,
                    R.string.string_transfer_ownership,
                    mPreId,
                    imageEditType,
                    false,
                    DocumentUtil.IMAGE_TRANSFER_OWNERSHIP_MAP
                )
            )
        }
        mCacheItems.add(
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_change_card_image,
                R.string.string_bid_winner_change_card,
                mPreId,
                imageEditType,
                false,
                DocumentUtil.IMAGE_BID_WINNER_CHANGE_CARD_MAP
            )
        )
        mCacheItems.add(
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_special_procedure_image,
                R.string.string_special_image,
                mPreId,
                imageEditType,
                false,
                DocumentUtil.IMAGE_TRANSFER_OWNERSHIP_SPECIAL_MAP
            )
        )
        // Compares the reason passed in. The applyReason handler in onViewClick passes the newly
        // picked id, so the row follows the user's choice and not the stored reason.
        if (applyReason == "2") {
            mCacheItems.add(
                DesignImageUploadBean(
                    "1",
                    R.mipmap.icon_transfer_ownership_image,
                    R.string.string_approval_screenshot,
                    mPreId,
                    imageEditType,
                    false,
                    DocumentUtil.IMAGE_APPROVAL_SCREENSHOT_MAP
                )
            )
        }

        // The count is taken before the extra items are appended. With reason "2" it is 4,
        // otherwise 3.
        val size = mCacheItems.size
        mCacheItems.addAll(getDesignImageUploadEmpty(size))
        return mCacheItems
    }


    /**
     * Gathers every DesignImageUploadBean currently in contentList and removes them all in one
     * call. The applyReason handler runs this before appending a fresh set from getImageItems, so
     * image rows from the old reason do not stay on screen.
     */
    private fun removeImages() {
        mCacheItems.clear()
        contentList.forEach {
            if (it is DesignImageUploadBean) {
                mCacheItems.add(it)
            }
        }
        removeAllContent(mCacheItems)
    }


    /**
     * Closes the loading dialog, shows a message that depends on whether mType is 2, posts an
     * empty "receiptsChange" event on the event bus, then finishes the screen.
     */
    private fun saveSuccess() {
        dissLoadingDialog()
        showMessage(if (mType == 2) "修改成功" else "保存成功")
        postEventBus("", "receiptsChange")
        killMyself()
    }

    private fun saveError(msg: String) {
        dissLoadingDialog()
        showMessage(msg)
    }


    /**
     * mType 1 asks for new-receipt init data by id. Every other mode fetches the existing receipt
     * by billNo and id, with null extras sent as "".
     */
    override fun onLoadData() {
        if (mType == 1) {
            vm.getReceiptsServiceAddInit(mId ?: "")
        } else {
            vm.getReceiptsDetail(mBillNo ?: "", mId ?: "")
        }
    }

    override fun getTitleText(): String = "会员过户押金退款单据"

    /**
     * Opens the audit-images screen for this receipt. It reads mResponse, so it assumes the load
     * has finished. "5" is the same literal that submitData passes to vm.check.
     */
    override fun onClickLeftBtn() {
        launchActivity(
            AuditImagesActivity.newInstance(
                this,
                mResponse.carType,
                mResponse.preId,
                mResponse.id,
                "5",
            )
        )
    }

    /**
     * Status "99" marks the account-error layout. Its submit changes only the bank fields, so it
     * must not go through submitData, which would read keys that are missing from that layout.
     */
    override fun onClickRightBtn() {
        if (mResponse.status == "99") {
            submitBecauseAccountError()
            return
        }
        submitData()
    }


    /**
     * A single request instance is reused for every submit attempt. Fields that an attempt does
     * not assign keep their earlier values, and fileUrls keeps growing from upload events for as
     * long as the activity lives.
     */
    private val request = ReceiptsCarCashPledgeRequest()

    /**
     * Stops when isCanSubmit fails. Otherwise it copies the fixed fields from mResponse, then
     * walks every DesignBaseBean row and maps known keys to request fields. A key that is not on
     * screen leaves its request field unchanged, for example isCheck in a version-two layout.
     */
    private fun submitData() {
        if (!isCanSubmit()) return
        request.billNo = mResponse.billNo
        request.id = mResponse.id
        request.preId = mResponse.preId
        request.rellBillId = mResponse.rellBillId
        request.carType = mResponse.carType
        request.carNo = mResponse.carNo
        request.brandNo = mResponse.brandNo
        request.rellMoney = mResponse.rellMoney
        request.cutPayment = mResponse.cutPayment
        request.versionCode = mResponse.versionCode
        request.isComplaints = mResponse.isComplaints
        request.versionControl = mResponse.versionControl
        request.isOverdue = mResponse.isOverdue
        contentList.forEach {
            if (it is DesignBaseBean) {
                when (it.key) {
                    "isCheck" -> request.isCheck = it.valueContent
                    "realityCutPayment" -> request.realityCutPayment =
                        it.valueContent?.toDoubleOrNull()
                    "downMoney" -> request.downMoney = it.valueContent?.toDoubleOrNull()
                    "payMoney" -> request.payMoney = it.valueContent?.toDoubleOrNull()
                    "ramark" -> request.ramark = it.valueContent
                    "bankNo" -> request.bankNo = it.valueContent
                    "bankName" -> request.bankName = it.valueContent
                    "data3" -> request.data3 = it.valueContent
                    "userRemark" -> request.userRemark = it.valueContent
                    "applyReason" -> request.applyReason = it.valueContent
                    "sourceMoney" -> request.sourceMoney =
                        if (it is DesignTitleTextBean) it.tag as String else it.valueContent
                }
            }
        }

        // Version two first calls vm.check. The check observer then shows an optional confirmation
        // and calls submit. Version one submits at once.
        if (mResponse.versionControl == "2") {
            vm.check(mPreId, "5", mResponse.carType, request.applyReason)
        } else {
            submit()
        }
    }

    /**
     * mType 1 creates the receipt and every other mode updates it. Either way the result arrives
     * on the String observer.
     */
    private fun submit() {
        if (mType == 1) {
            vm.saveReceiptsService(request)
        } else {
            vm.updateReceiptsService(request)
        }
    }

    /**
     * Sends the correction update for status "99". Every business field is copied unchanged from
     * mResponse, and only bankNo and bankName come from the rows, so user edits elsewhere cannot
     * enter this update. It never goes through vm.check.
     */
    private fun submitBecauseAccountError() {
        if (!isCanSubmit()) {
            return
        }
        request.billNo = mResponse.billNo
        request.id = mResponse.id
        request.preId = mResponse.preId
        request.rellBillId = mResponse.rellBillId
        request.carType = mResponse.carType
        request.carNo = mResponse.carNo
        request.brandNo = mResponse.brandNo
        request.rellMoney = mResponse.rellMoney
        request.cutPayment = mResponse.cutPayment
        request.realityCutPayment = mResponse.realityCutPayment
        request.downMoney = mResponse.downMoney
        request.payMoney = mResponse.payMoney
        request.ramark = mResponse.ramark
        request.data3 = mResponse.data3
        request.userRemark = mResponse.userRemark
        request.isCheck = mResponse.isCheck
        request.versionCode = mResponse.versionCode
        request.isComplaints = mResponse.isComplaints
        request.versionControl = mResponse.versionControl
        request.isOverdue = mResponse.isOverdue
        request.applyReason = mResponse.applyReason
        request.sourceMoney = mResponse.sourceMoney
        contentList.forEach {
            if (it is DesignBaseBean) {
                when (it.key) {
                    "bankNo" -> request.bankNo = it.valueContent
                    "bankName" -> request.bankName = it.valueContent
                }
            }
        }
        vm.updateReceiptsService(request)
    }


    /**
     * Runs after a real-transfer choice. It updates the isCheck spinner, removes all five amount
     * keys, then inserts new rows right after isCheck using pre-increment. With isCheck at index 5
     * and choice "0", rellMoney goes to 6, downMoney to 7 and payMoney to 8. If no isCheck row
     * exists, nothing changes.
     */
    private fun changeRealTransfer(selectBean: CommonSingleSelectBean) {
        var index = getItemIndex("isCheck")
        if (index != -1) {
            (contentList[index] as DesignSpinnerBean).apply {
                value = selectBean.id
                valueText = selectBean.name
            }
            // Removing every amount key first lets a repeated choice replace the rows instead of
            // adding a second copy. The amounts come back from mResponse, not from values typed
            // before the switch.
            removeItemsByKeys(
                "rellMoney",
                "downMoney",
                "cutPayment",
                "realityCutPayment",
                "payMoney"
            )
            when (selectBean.id) {
                "0" -> {
                    addContent(
                        ++index,
                        DesignTitleTextBean(
                            title = notModifyTitleSpan("应退金额（过户押金）"),
                            key = "rellMoney",
                            value = notModifyContentSpan((mResponse.rellMoney ?: 0.0).toString()),
                            marginTop = 10f
                        )
                    )
                    addContent(
                        ++index,
                        DesignTitleEditBean(
                            title = "其他扣款",
                            key = "downMoney",
                            value = (mResponse.downMoney ?: "").toString(),
                            hint = "请输入扣款金额",
                            isMust = false,
                            isDelay = true,
                            inputType = 3
                        )
                    )
                    // With no stored payMoney, rellMoney 500.0 and downMoney 50.0 show 450.0.
                    addContent(
                        ++index,
                        DesignTitleTextBean(
                            title = notModifyTitleSpan("实退金额（过户押金）"),
                            key = "payMoney",
                            value = notModifyContentSpan(
                                (mResponse.payMoney ?: (mResponse.payMoney
                                    ?: initRealBack(
                                        mResponse.rellMoney,
                                        mResponse.downMoney
                                    ))).toString()
                            )
                        )
                    )
                }
                "1" -> {
                    addContent(
                        ++index,
                        DesignTitleTextBean(
                            title = notModifyTitleSpan("应退金额（过户押金）"),
                            key = "rellMoney",
                            value = notModifyContentSpan((mResponse.rellMoney ?: 0.0).toString()),
                            marginTop = 10f
                        )
                    )
                    addContent(
                        ++index,
                        DesignTitleTextBean(
                            title = notModifyTitleSpan("超时效应扣"),
                            key = "cutPayment",
                            value = notModifyContentSpan((mResponse.cutPayment ?: 0.0).toString())
                        )
                    )
                    // A null realityCutPayment is shown here as "0.0", while the first version-one
                    // build shows "".
                    addContent(
                        ++index,
                        DesignTitleEditBean(
                            title = "超时效实扣",
                            key = "realityCutPayment",
                            value = (mResponse.realityCutPayment ?: 0.0).toString(),
                            hint = "请输入扣款金额",
                            isMust = false,
                            isDelay = true,
                            inputType = 3
                        )
                    )
                    // With no stored payMoney, rellMoney 500.0 and realityCutPayment 0.0 show
                    // 500.0.
                    addContent(
                        ++index,
                        DesignTitleTextBean(
                            title = notModifyTitleSpan("实退金额（过户押金）"),
                            key = "payMoney",
                            value = notModifyContentSpan(
                                (mResponse.payMoney ?: (mResponse.payMoney
                                    ?: initRealBack(
                                        mResponse.rellMoney,
                                        mResponse.realityCutPayment
                                    ))).toString()
                            )
                        )
                    )
                }
            }
            // Refreshes with -1 after the rows are inserted, because several positions changed.
            notifyDataChanged(-1)
        }
    }

    /**
     * Dispatches on the clicked row's key. Keys not listed do nothing. The apply receiver is the
     * clicked row, so value and valueContent in the branches refer to that row.
     */
    override fun onViewClick(position: Int) {
        (contentList[position] as DesignBaseBean).apply {
            when (key) {
                "isComplaints" -> {
                    launchActivity(
                        ComplaintListActivity.newInstance(
                            this@MemberTransferDepositRefundActivity,
                            mapOf("preId" to mPreId)
                        )
                    )
                }
                "isCheck" -> {
                    // A new single-select dialog is created on each tap, and its selection
                    // callback hands the chosen bean to changeRealTransfer.
                    CommonSingleSelectDialog.newInstance(
                        "请选择是否真实过户",
                        ReceiptsManagerUtil.CAR_CASH_PLEDGE_REAL_TRANSFER_TEXT
                    ).run {
                        mSelectBack = {
                            changeRealTransfer(it)
                        }
                        show(supportFragmentManager, "checkDialog")
                    }
                }
                "realityCutPayment" -> {
                    // Caps the deduction at rellMoney, with null counted as 0.0. For example,
                    // typing 600 against 500.0 shows a message, resets the row to "500.0" and
                    // refreshes that position.
                    if (transitionMoney(valueContent) > (mResponse.rellMoney ?: 0.0)) {
                        "超时效实扣不能大于应退金额".show()
                        value = (mResponse.rellMoney ?: 0.0).toString()
                        notifyDataChanged(position)
                    }
                    // Runs whether or not the cap applied, so payMoney always reflects the row's
                    // current text.
                    changeRealBack("realityCutPayment")
                }
                "downMoney" -> {
                    // Same cap as realityCutPayment, applied to downMoney.
                    if (transitionMoney(valueContent) > (mResponse.rellMoney ?: 0.0)) {
                        "其他扣款不能大于应退金额".show()
                        value = (mResponse.rellMoney ?: 0.0).toString()
                        notifyDataChanged(position)
                    }
                    changeRealBack("downMoney")
                }
                "sourceMoney" -> {
                    // Updates the clicked spinner, removes any payee rows, and when the choice is
                    // "3" inserts ramark, bankName and bankNo at the next three positions. Removal
                    // does not shift the insertion point, because the payee rows always sit after
                    // the sourceMoney row.
                    CommonSingleSelectDialog.newInstance(
                        "退至",
                        AuctionBailRefundReceipts.REFUND_TYPE_TEXT
                    ).run {
                        // this@apply is the clicked sourceMoney row, which the callback updates in
                        // place before rebuilding the payee rows.
                        mSelectBack = {
                            (this@apply as DesignSpinnerBean).also { bean ->
                                bean.value = it.id
                                bean.valueText = it.name
                            }
                            removeItemsByKeys("ramark", "bankName", "bankNo")
                            if (it.id == "3") {
                                // The new payee rows start from the values in mResponse, not from
                                // anything typed into rows that were just removed.
                                addContent(
                                    position + 1,
                                    DesignTitleEditBean(
                                        title = "收款人姓名",
                                        key = "ramark",
                                        value = mResponse.ramark,
                                        marginTop = 10f
                                    )
                                )
                                addContent(
                                    position + 2,
                                    DesignSpinnerBean(
                                        title = "收款银行",
                                        key = "bankName",
                                        value = mResponse.bankName,
                                        valueText = mResponse.bankName
                                    )
                                )
                                addContent(
                                    position + 3,
                                    DesignTitleEditBean(
                                        title = "收款人账户",
                                        key = "bankNo",
                                        value = mResponse.bankNo
                                    )
                                )
                            }
                            notifyDataChanged()
                        }
                        // A full refresh follows the callback's inserts and removals, because a
                        // single-position refresh would not cover the rows that moved.
                        show(supportFragmentManager, "sourceMoneyDialog")
                    }
                }
                "bankName" -> {
                    // The callback is replaced on every tap, so the shared dialog writes to the
                    // row at this position. bank.bankNumber becomes both the row's value and its
                    // text.
                    mBankDialog.mCallBack = { bank ->
                        (this as DesignSpinnerBean).also {
                            it.value = bank.bankNumber
                            it.valueText = bank.bankNumber
                        }
                        notifyDataChanged(position)
                    }
                    mBankDialog.show(supportFragmentManager, "bankSubDialog")
                }
                "applyReason" -> {
                    // After a reason is picked, the reason row is updated, every image bean is
                    // removed, and getImageItems is called with the new id. The new image rows are
                    // appended at the end, which is where the version-two layouts keep them.
                    CommonSingleSelectDialog.newInstance(
                        "请选择申请理由",
                        VehicleDepositRefundReceipts.MEMBER_REASON_TEXT
                    ).run {
                        mSelectBack = {
                            (this@apply as DesignSpinnerBean).also { bean ->
                                bean.value = it.id
                                bean.valueText = it.name
                            }
                            removeImages()
                            addContent(getImageItems(it.id))
                            notifyDataChanged()
                        }
                        show(supportFragmentManager, "applyReasonDialog")
                    }
                }
            }
        }
    }

    /**
     * Recomputes payMoney as rellMoney minus the deduction in the row with this key. For example,
     * 500.0 minus 120 shows 380.0. If the key is not on screen, the deduction counts as 0.0. If no
     * payMoney row exists, nothing is written.
     */
    private fun changeRealBack(key: String) {
        var realPay = 0.0
        val appPay = mResponse.rellMoney ?: 0.0
        val index = getItemIndex(key)
        if (index != -1) {
            // The row is cast to DesignTitleEditBean, so the key must belong to one of the
            // editable deduction rows.
            realPay =
                transitionMoney((contentList[index] as DesignTitleEditBean).valueContent)
        }
        val indexPay = getItemIndex("payMoney")
        if (indexPay != -1) {
            (contentList[indexPay] as DesignTitleTextBean).run {
                value = notModifyContentSpan((appPay - realPay).toString())
            }
            notifyDataChanged(indexPay)
        }
    }

    /**
     * A null on either side counts as 0.0, and the result is not clamped. rellMoney 100.0 with a
     * withholdMoney of 150.0 gives -50.0.
     */
    private fun initRealBack(rellMoney: Double?, withholdMoney: Double?): Double {
        return (rellMoney ?: 0.0) - (withholdMoney ?: 0.0)
    }

    /**
     * Receives the uploaded image URLs on the main thread under the "imageUploadSuccess" tag and
     * adds each URL that is not yet in request.fileUrls. A repeated event does not duplicate
     * entries, and these URLs go out with the next submit.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "imageUploadSuccess")
    fun uploadImageSuccess(event: ImageUploadSuccessEvent) {
        event.imageList.forEach {
            if (!request.fileUrls.contains(it)) {
                request.fileUrls.add(it)
            }
        }
    }

}
