/*
 * Builds a deposit-refund form as a list of row beans that the DesignReceiptsActivity base class
 * renders, then sends it back to the server. The launch type picks the data path: type 1 loads an
 * add-init record and saves, and every other type loads an existing bill and updates it. For type
 * 2 the bill status picks one of three forms: an editable form, an account-error form where only
 * the payee bank rows can be edited, or a read-only detail view. The loaded response is kept in
 * mResponse, and every click and submit handler reads it, so showContent must have run first. On
 * submit, row values are read back by key into a request; when versionControl is "2", a server
 * check runs first and its observer calls submit.
 */
package com.melleria.interior.mvvm.receipts.second.activity

import android.content.DialogInterface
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

/**
 *
 * 会员过户押金退款单
 */
class SecondMemberTransferDepositRefundActivity : DesignReceiptsActivity<MemberTransferDepositRefundViewModel>() {

    companion object {
        const val INTENT_TYPE = "type"
        const val INTENT_BILL_NO = "billNo"
        const val INTENT_ID = "id"
        /**
         * billNo and id default to empty strings but callers may pass null; getStringExtra then
         * returns null, which is why the fields are nullable and every later use falls back with
         * ?: "".
         */
        fun newInstance(activity: FragmentActivity, type: Int, billNo: String? = "", id: String? = ""): Intent {
            val intent = Intent(activity, SecondMemberTransferDepositRefundActivity::class.java)
            intent.putExtra(INTENT_TYPE, type)
            intent.putExtra(INTENT_BILL_NO, billNo)
            intent.putExtra(INTENT_ID, id)
            return intent
        }
    }

    /**
     * Overwritten in initData with the same default of 3. Any value other than 1 or 2 leads to the
     * read-only detail layout and, in submit and onLoadData, to the update and detail-load paths.
     */
    private var mType = 3
    private var mBillNo: String? = ""
    private var mId: String? = ""

    /**
     * Assigned only in showContent; reading it earlier (for example a button click before the load
     * succeeds) throws UninitializedPropertyAccessException, because it is lateinit.
     */
    private lateinit var mResponse: ReceiptsCarCashPledgeResponse
    /**
     * Copied from response.preId, or "" when that is null. It is passed to every image upload
     * bean, to the server check in submitData and to the complaint list opened from the
     * isComplaints row.
     */
    private var mPreId = ""

    /**
     * A single dialog instance serves every bankName click; each click replaces mCallBack, so only
     * the row clicked last receives the chosen bank.
     */
    private val mBankDialog = CommonBankBranchDialog.newInstance()

    /**
     * Written by the layout selection before any image bean is built, because each
     * DesignImageUploadBean takes the value at construction. In this code 101 goes with the
     * editable layouts and 102 with the account-error and detail layouts.
     */
    private var imageEditType = 102

    override fun getViewModel() = MemberTransferDepositRefundViewModel()

    /**
     * The intent extras are read before delegating to super.initData, so mType, mBillNo and mId
     * are already set when the base class runs its own setup.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mType = intent.getIntExtra(INTENT_TYPE, 3)
        mBillNo = intent.getStringExtra(INTENT_BILL_NO)
        mId = intent.getStringExtra(INTENT_ID)
        super.initData(savedInstanceState)
    }

    /**
     * Three observers are registered, one per result type: the bill response feeds the layout, a
     * String result is treated as the save or update outcome, and the check response decides
     * whether submission goes ahead.
     */
    override fun addSubscriptions() {
        // A successful load with null data still builds a layout from an empty response, so the
        // screen moves to its content state instead of staying in loading.
        observe<ReceiptsCarCashPledgeResponse>(success = {
            showContent(it.data ?: ReceiptsCarCashPledgeResponse())
        }, fail = {
            showStatusError(it.msg ?: "")
        }, loading = {})
        // Both the success and the error branch close the "正在提交..." loading dialog opened here;
        // saveError keeps the screen open so the user can retry.
        observe<String>(success = { saveSuccess() }, fail = { saveError(it.msg ?: "") }, loading = {
            showLoadingDialog("正在提交...")
        })
        // Handles the result of vm.check from submitData. It is only reached for versionControl
        // "2", and it relies on the request field that submitData has already filled.
        observe<VehicleDepositRefundCheckResponse>(success = {
            dissLoadingDialog()
            val flag = it.data?.flag ?: false
            val content = it.data?.content ?: ""
            if (flag) {
                // When the server raises a flag, its content is shown in a yes/no dialog. "继续"
                // submits the prepared request, and "取消" only closes the dialog, so the form stays
                // editable.
                ZXDialogUtil.showYesNoDialog(this, "提示！", content, "继续", "取消",
                    { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                        submit()
                    },
                    { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                    })
            } else {
                // With no flag there is nothing to confirm, so the same prepared request goes
                // straight to save or update.
                submit()
            }

        }, fail = {
            it.msg?.let { it1 -> show(it1) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在校验")
        })
    }

    /**
     * Entry point for every layout. It stores the response, picks a builder by version, then
     * refreshes the list and leaves the status view.
     */
    private fun showContent(response: ReceiptsCarCashPledgeResponse) {
        // mResponse must be set before the builders run, because some builders (the sourceMoney
        // spinner and payee rows) read mResponse rather than their parameter.
        mResponse = response
        mPreId = response.preId ?: ""
        // Only the exact string "2" selects the second layout; null or any other value falls
        // through to the first.
        if (response.versionControl == "2") {
            //    第二版逻辑
            showContentVersionTwo(response)
        } else {
            //第一版逻辑
            showContentVersionOne(response)
        }
        // Called once after all rows, including the image section, have been added, so the adapter
        // redraws the whole rebuilt list together.
        notifyDataChanged(-1)
        showStatusContent()
    }

    //第一版逻辑
    private fun showContentVersionOne(response: ReceiptsCarCashPledgeResponse) {
        // Example: mType 2 with status "4" gives the editable form with imageEditType 101. Status
        // "99" gives the account-error form with 102. Status "5" gives the detail view with 102.
        // mType 1 always gives the editable form, whatever the status.
        when (mType) {
            1 -> {
                imageEditType = 101
                showChangeVersionOne(response)
            }
            2 -> {
                when (response.status) {
                    "1", "4", "6", "17", "22", "12", "13" -> {
                        imageEditType = 101
                        showChangeVersionOne(response)
                    }
                    //账户异常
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
        // The first layout always has a fixed image section: a title and one procedure-image
        // upload bean bound to mPreId, with the edit mode chosen above.
        addContent(
            listOf(
                DesignTitleBean("图片上传", "image", 10f),
                DesignImageUploadBean(
                    "1",
                    R.mipmap.icon_procedure,
                    R.string.string_transfer_pick,
                    mPreId,
                    imageEditType,
                    false,
                    DocumentUtil.IMAGE_PROCEDURE_SECOND_SERVICE_MAP
                )
            )
        )
        // The argument 1 matches the number of upload beans added just above. getImageItems passes
        // its own bean count to the same helper in the same way.
        addContent(getDesignImageUploadEmpty(1))
    }

    //第二版逻辑
    private fun showContentVersionTwo(response: ReceiptsCarCashPledgeResponse) {
        // Same type and status table as showContentVersionOne, but it routes to the second-layout
        // builders.
        when (mType) {
            1 -> {
                imageEditType = 101
                showChangeVersionTwo(response)
            }
            2 -> {
                when (response.status) {
                    "1", "4", "6", "17", "22", "12", "13" -> {
                        imageEditType = 101
                        showChangeVersionTwo(response)
                    }
                    //账户异常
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

        // In the second layout, the upload beans depend on the apply reason, so they come from
        // getImageItems instead of a fixed list.
        addContent(DesignTitleBean(notModifyTitleSpan("图片上传"), "image", 10f))
        // getImageItems returns the shared mCacheItems list; removeImages later clears and refills
        // that same list when the reason changes.
        addContent(getImageItems(response.applyReason))
    }

    private fun showChangeVersionTwo(response: ReceiptsCarCashPledgeResponse) {
        // Header rows wrapped in the notModify spans are display-only. Their keys are never read
        // back in submitData; the request takes these values from mResponse instead.
        addContent(DesignTitleTextBean(notModifyTitleSpan("业务类型"), "carType", notModifyContentSpan("二手车")))
        addContent(DesignTitleTextBean(notModifyTitleSpan("车牌号"), "carNo", notModifyContentSpan(response.carNo), 10f))
        addContent(DesignTitleTextBean(notModifyTitleSpan("车辆型号"), "brandNo", notModifyContentSpan(response.brandNo)))

        // Although built as a spinner, clicking this row opens the complaint list for mPreId
        // rather than a selection dialog, so its value is never changed on this screen.
        addContent(
            DesignSpinnerBean(
                notModifyTitleSpan("是否投诉"),
                "isComplaints",
                response.isComplaints,
                notModifyContentSpan(LocalDataAbnormalUtil.dataAbnormal(VehicleDepositRefundReceipts.IS_HAVE_COMPLAINT_TEXT, response.isComplaints)),
                0f,
                false
            )
        )
        // Editable apply-reason spinner. Choosing a value in onViewClick stores the new id and
        // rebuilds the image rows, since reason "2" adds an extra upload bean.
        addContent(
            DesignSpinnerBean(
                "申请理由",
                "applyReason",
                response.applyReason,
                LocalDataAbnormalUtil.dataAbnormal(VehicleDepositRefundReceipts.MEMBER_REASON_TEXT, response.applyReason)
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("是否超过过户时效"),
                "isOverdue",
                notModifyContentSpan(response.serviceOverTimeText)
            )
        )
        // The amount due is shown read-only and taken from mResponse.rellMoney, not from this row,
        // both when payMoney is recalculated and when the request is built.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("应退金额（过户押金）"),
                "rellMoney",
                notModifyContentSpan((response.rellMoney ?: 0.0).toString()),
                10f
            )
        )
        // Which deduction row is editable depends on isServiceOverTime. The key chosen here
        // (realityCutPayment or downMoney) is the one onViewClick checks against rellMoney and the
        // one changeRealBack subtracts.
        if (response.isServiceOverTime) {
            //超过过户时效
            addContent(
                DesignTitleEditBean(
                    "超时效扣款 ",
                    "realityCutPayment",
                    (response.realityCutPayment ?: 0.0).toString(),
                    "请输入扣款金额",
                    0f,
                    false,
                    true,
                    3
                )
            )
        } else {
            //未超过过户时效
            addContent(
                DesignTitleEditBean(
                    "其他扣款",
                    "downMoney",
                    (response.downMoney ?: 0.0).toString(),
                    "请输入扣款金额",
                    0f,
                    false,
                    true,
                    3
                )
            )
        }
        // Recalculated by changeRealBack whenever a deduction row is clicked. Example: rellMoney
        // 1000.0 with a deduction of 150 sets this row to "850.0".
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("实退金额（过户押金）"),
                "payMoney",
                notModifyContentSpan((response.payMoney ?: 0.0).toString())
            )
        )
        // Refund destination spinner. Its value decides whether the payee rows below exist;
        // picking a new value in onViewClick removes and re-adds them.
        addContent(
            DesignSpinnerBean(
                "退至",
                "sourceMoney",
                mResponse.sourceMoney,
                LocalDataAbnormalUtil.dataAbnormal(AuctionBailRefundReceipts.REFUND_TYPE_TEXT, mResponse.sourceMoney)
            )
        )
        // Payee name, account and bank rows are only added when the destination is "3". Outside
        // that case their keys are absent, so submitData leaves those request fields unset from
        // the list.
        if (mResponse.sourceMoney == "3") {
            addContent(DesignTitleEditBean("收款人", "ramark", mResponse.ramark, null, 10f))
            addContent(
                DesignTitleEditBean(
                    "收款账户",
                    "bankNo",
                    mResponse.bankNo,
                    inputType = 5
                )
            )
            addContent(DesignSpinnerBean("收款银行", "bankName", mResponse.bankName, mResponse.bankName))
        }
        // Stored remark text is turned into a Spanned with getHtmlToSpanned before editing, and
        // submitData reads the edited valueContent back under the same keys.
        addContent(DesignTitleEditMultiLineBean("特殊情况备注", "data3", response.data3.getHtmlToSpanned()))
        addContent(DesignTitleEditMultiLineBean("退款说明(展示给会员)", "userRemark", response.userRemark.getHtmlToSpanned()))
        //底部按钮
        if (response.isShowAuditImage) {
            //显示用户审核图片按钮
            settingBottomAction(ReceiptsEditBottomConfig(3, R.string.string_audit_transfer_pick))
        } else {
            // When isShowAuditImage is set, the other bottom config adds the audit-image button
            // that onClickLeftBtn serves; without it only this config is used.
            settingBottomAction(ReceiptsEditBottomConfig(2))
        }
    }

    /**
     * Account-error form: every row is display-only except bankNo and bankName. Those are exactly
     * the two keys submitBecauseAccountError reads from the list; everything else is resent from
     * mResponse.
     */
    private fun showChangeAccountErrorVersionTwo(response: ReceiptsCarCashPledgeResponse) {
        addContent(DesignTitleTextBean(notModifyTitleSpan("业务类型"), "carType", notModifyContentSpan("二手车")))
        addContent(DesignTitleTextBean(notModifyTitleSpan("车牌号"), "carNo", notModifyContentSpan(response.carNo), 10f))
        addContent(DesignTitleTextBean(notModifyTitleSpan("车辆型号"), "brandNo", notModifyContentSpan(response.brandNo)))
        addContent(
            DesignSpinnerBean(
                notModifyTitleSpan("是否投诉"),
                "isComplaints",
                response.isComplaints,
                notModifyContentSpan(LocalDataAbnormalUtil.dataAbnormal(VehicleDepositRefundReceipts.IS_HAVE_COMPLAINT_TEXT, response.isComplaints)),
                0f,
                false
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("申请理由"),
                "applyReason",
                notModifyContentSpan(LocalDataAbnormalUtil.dataAbnormal(VehicleDepositRefundReceipts.MEMBER_REASON_TEXT, response.applyReason)),
                10f
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("是否超过过户时效"),
                "isOverdue",
                notModifyContentSpan(response.serviceOverTimeText),
                10f
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("应退金额（过户押金）"),
                "rellMoney",
                notModifyContentSpan((response.rellMoney ?: 0.0).toString())
            )
        )
        // The deduction row shown read-only follows the same isServiceOverTime rule as the
        // editable form, so the same key appears in both layouts.
        if (response.isServiceOverTime) {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("超时效扣款"),
                    "realityCutPayment",
                    notModifyContentSpan((response.realityCutPayment ?: 0.0).toString())
                )
            )
        } else {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("其他扣款"),
                    "downMoney",
                    notModifyContentSpan((response.downMoney ?: 0.0).toString())
                )
            )
        }
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("实退金额（过户押金）"),
                "payMoney",
                notModifyContentSpan((response.payMoney ?: 0.0).toString())
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("退至"),
                "sourceMoney",
                notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(
                        VehicleDepositRefundReceipts.REFUND_TYPE_TEXT,
                        response.sourceMoney
                    )
                )
            )
        )
        // The payee name stays read-only, while account and bank below become editable so the
        // payee details can be corrected.
        if (response.sourceMoney == "3") {
            addContent(DesignTitleTextBean(notModifyTitleSpan("收款人"), "ramark", notModifyContentSpan(response.ramark), 10f))
            // Editable account number. Its valueContent under key bankNo replaces mResponse.bankNo
            // in the account-error request.
            addContent(
                DesignTitleEditBean(
                    "收款账户",
                    "bankNo",
                    response.bankNo,
                    "请输入",
                    1f,
                    inputType = 5
                )
            )
            // When the response has no bank name, the row shows "请选择银行" as its text; choosing a
            // bank through mBankDialog fills both value and text.
            addContent(
                DesignSpinnerBean(
                    "收款银行",
                    "bankName",
                    response.bankName,
                    response.bankName ?: "请选择银行"
                )
            )
        }
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("特殊情况备注"),
                "data3",
                notModifyContentSpan(response.data3.getHtmlToSpanned()),
                10f
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("退款说明(展示给会员)"),
                "userRemark",
                notModifyContentSpan(response.userRemark.getHtmlToSpanned()),
                10f
            )
        )
        //底部按钮
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    /**
     * Read-only detail layout: values are plain strings without the notModify content span, and no
     * bottom action is set, so no submit button is configured here.
     */
    private fun showDetailVersionTwo(response: ReceiptsCarCashPledgeResponse) {
        addContent(DesignTitleTextBean(notModifyTitleSpan("业务类型"), "carType", "二手车"))
        addContent(DesignTitleTextBean(notModifyTitleSpan("车牌号"), "carNo", response.carNo, 10f))
        addContent(DesignTitleTextBean(notModifyTitleSpan("车辆型号"), "brandNo", response.brandNo))
        addContent(
            DesignSpinnerBean(
                notModifyTitleSpan("是否投诉"),
                "isComplaints",
                response.isComplaints,
                LocalDataAbnormalUtil.dataAbnormal(VehicleDepositRefundReceipts.IS_HAVE_COMPLAINT_TEXT, response.isComplaints),
                0f,
                false
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("申请理由"),
                "applyReason",
                LocalDataAbnormalUtil.dataAbnormal(VehicleDepositRefundReceipts.MEMBER_REASON_TEXT, response.applyReason),
                10f
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("是否超过过户时效"),
                "isOverdue",
                response.serviceOverTimeText,
                10f
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("应退金额（过户押金）"),
                "rellMoney",
                (response.rellMoney ?: 0.0).toString()
            )
        )

        // Shows the over-time deduction or the other deduction, by the same isServiceOverTime rule
        // the editable layouts use.
        if (response.isServiceOverTime) {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("超时效扣款"),
                    "realityCutPayment",
                    (response.realityCutPayment ?: 0.0).toString()
                )
            )
        } else {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("其他扣款"),
                    "downMoney",
                    (response.downMoney ?: 0.0).toString()
                )
            )
        }
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("实退金额（过户押金）"),
                "payMoney",
                (response.payMoney ?: 0.0).toString()
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("退至"),
                "sourceMoney",
                LocalDataAbnormalUtil.dataAbnormal(
                    VehicleDepositRefundReceipts.REFUND_TYPE_TEXT,
                    response.sourceMoney
                )
            )
        )
        // The payee rows appear only for destination "3", matching the editable and account-error
        // layouts.
        if (response.sourceMoney == "3") {
            addContent(DesignTitleTextBean(notModifyTitleSpan("收款人"), "ramark", response.ramark, 10f))
            addContent(DesignTitleTextBean(notModifyTitleSpan("收款账户"), "bankNo", response.bankNo))
            addContent(DesignTitleTextBean(notModifyTitleSpan("收款银行"), "bankName", response.bankName))
        }
        addContent(DesignTitleTextBean(notModifyTitleSpan("特殊情况备注"), "data3", response.data3.getHtmlToSpanned(), 10f))
        addContent(DesignTitleTextBean(notModifyTitleSpan("退款说明(展示给会员)"), "userRemark", response.userRemark.getHtmlToSpanned(), 10f))
    }


    //第一版逻辑
    private fun showChangeVersionOne(response: ReceiptsCarCashPledgeResponse) {
        // The first layout starts with the same read-only header rows as the second, then branches
        // on isCheck instead of the apply reason.
        addContent(DesignTitleTextBean(notModifyTitleSpan("业务类型"), "carType", notModifyContentSpan("二手车")))
        addContent(DesignTitleTextBean(notModifyTitleSpan("车牌号"), "carNo", notModifyContentSpan(response.carNo), 10f))
        addContent(DesignTitleTextBean(notModifyTitleSpan("车辆型号"), "brandNo", notModifyContentSpan(response.brandNo)))

        val isCheck = response.isCheck
        // Editable spinner; a selection in onViewClick goes to changeRealTransfer, which rebuilds
        // the money rows right after this one.
        addContent(
            DesignSpinnerBean(
                "是否真实过户",
                "isCheck",
                isCheck,
                LocalDataAbnormalUtil.dataAbnormalChoose(
                    ReceiptsManagerUtil.CAR_CASH_PLEDGE_REAL_TRANSFER_TEXT,
                    response.isCheck
                ),
                10f
            )
        )
        // "0" makes the other deduction editable and "1" the over-time deduction; any other value
        // adds no money rows until the user picks one in the dialog.
        when (isCheck) {
            "0" -> {
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("应退金额（过户押金）"),
                        "rellMoney",
                        notModifyContentSpan((response.rellMoney ?: 0.0).toString()),
                        10f
                    )
                )
                addContent(
                    DesignTitleEditBean(
                        "其他扣款",
                        "downMoney",
                        (response.downMoney ?: 0.0).toString(),
                        "请输入扣款金额",
                        0f,
                        false,
                        true,
                        3
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("实退金额（过户押金）"),
                        "payMoney",
                        notModifyContentSpan((response.payMoney ?: 0.0).toString())
                    )
                )
            }
            "1" -> {
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("应退金额（过户押金）"),
                        "rellMoney",
                        notModifyContentSpan((response.rellMoney ?: 0.0).toString()),
                        10f
                    )
                )
                addContent(
                    DesignTitleEditBean(
                        "超时效扣款",
                        "realityCutPayment",
                        (response.realityCutPayment ?: 0.0).toString(),
                        "请输入扣款金额",
                        0f,
                        false,
                        true,
                        3
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("实退金额（过户押金）"),
                        "payMoney",
                        notModifyContentSpan((response.payMoney ?: 0.0).toString())
                    )
                )
            }
        }
        // The refund destination spinner behaves as in the second layout; it reads mResponse,
        // which showContent has already set to this same response.
        addContent(
            DesignSpinnerBean(
                "退至",
                "sourceMoney",
                mResponse.sourceMoney,
                LocalDataAbnormalUtil.dataAbnormal(
                    AuctionBailRefundReceipts.REFUND_TYPE_TEXT,
                    mResponse.sourceMoney
                )
            )
        )
        // Payee rows for destination "3". The order here is name, account, bank, while the
        // sourceMoney dialog re-inserts them as name, bank, account.
        if (mResponse.sourceMoney == "3") {
            addContent(DesignTitleEditBean("收款人", "ramark", mResponse.ramark, null, 10f))
            addContent(
                DesignTitleEditBean(
                    "收款账户",
                    "bankNo",
                    mResponse.bankNo,
                    inputType = 5
                )
            )
            addContent(DesignSpinnerBean("收款银行", "bankName", mResponse.bankName, mResponse.bankName))
        }
        // Both remarks stay editable in this form and are read back under keys data3 and
        // userRemark.
        addContent(DesignTitleEditMultiLineBean("特殊情况备注", "data3", response.data3.getHtmlToSpanned()))
        addContent(DesignTitleEditMultiLineBean("退款说明(展示给会员)", "userRemark", response.userRemark.getHtmlToSpanned()))
        //底部按钮
        if (response.isShowAuditImage) {
            //显示用户审核图片按钮
            settingBottomAction(ReceiptsEditBottomConfig(3, R.string.string_audit_transfer_pick))
        } else {
            settingBottomAction(ReceiptsEditBottomConfig(2))
        }
    }

    /**
     * Account-error form for the first layout. isCheck and the amounts are display-only, so
     * submitBecauseAccountError takes them from mResponse and reads only the bank rows from the
     * list.
     */
    private fun showChangeAccountErrorVersionOne(response: ReceiptsCarCashPledgeResponse) {
        addContent(DesignTitleTextBean(notModifyTitleSpan("业务类型"), "carType", notModifyContentSpan("二手车")))
        addContent(DesignTitleTextBean(notModifyTitleSpan("车牌号"), "carNo", notModifyContentSpan(response.carNo), 10f))
        addContent(DesignTitleTextBean(notModifyTitleSpan("车辆型号"), "brandNo", notModifyContentSpan(response.brandNo)))
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("是否真实过户"),
                "isCheck",
                notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.CAR_CASH_PLEDGE_REAL_TRANSFER_TEXT,
                        response.isCheck
                    )
                ),
                10f
            )
        )
        // Shows the deduction row that matches the stored isCheck; with neither "0" nor "1", no
        // amount rows appear.
        when (response.isCheck) {
            "0" -> {
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("应退金额（过户押金）"),
                        "rellMoney",
                        notModifyContentSpan((response.rellMoney ?: 0.0).toString())
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("其他扣款"),
                        "downMoney",
                        notModifyContentSpan((response.downMoney ?: 0.0).toString())
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("实退金额（过户押金）"),
                        "payMoney",
                        notModifyContentSpan((response.payMoney ?: 0.0).toString())
                    )
                )
            }
            "1" -> {
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("应退金额（过户押金）"),
                        "rellMoney",
                        notModifyContentSpan((response.rellMoney ?: 0.0).toString())
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("超时效扣款"),
                        "realityCutPayment",
                        notModifyContentSpan((response.realityCutPayment ?: 0.0).toString())
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("实退金额（过户押金）"),
                        "payMoney",
                        notModifyContentSpan((response.payMoney ?: 0.0).toString())
                    )
                )
            }
        }
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("退至"),
                "sourceMoney",
                notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(
                        VehicleDepositRefundReceipts.REFUND_TYPE_TEXT,
                        response.sourceMoney
                    )
                )
            )
        )
        if (response.sourceMoney == "3") {
            addContent(DesignTitleTextBean(notModifyTitleSpan("收款人"), "ramark", notModifyContentSpan(response.ramark), 10f))
            // The one editable text row in this form; its content becomes request.bankNo on
            // resubmission.
            addContent(
                DesignTitleEditBean(
                    "收款账户",
                    "bankNo",
                    response.bankNo,
                    "请输入",
                    1f,
                    inputType = 5
                )
            )
            addContent(
                DesignSpinnerBean(
                    "收款银行",
                    "bankName",
                    response.bankName,
                    response.bankName ?: "请选择银行"
                )
            )
        }
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("特殊情况备注"),
                "data3",
                notModifyContentSpan(response.data3.getHtmlToSpanned()),
                10f
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("退款说明(展示给会员)"),
                "userRemark",
                notModifyContentSpan(response.userRemark.getHtmlToSpanned()),
                10f
            )
        )
        //底部按钮
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    /**
     * Detail view for the first layout, built only from plain text rows with no editable beans and
     * no bottom action.
     */
    private fun showDetailVersionOne(response: ReceiptsCarCashPledgeResponse) {
        addContent(DesignTitleTextBean(notModifyTitleSpan("业务类型"), "carType", "二手车"))
        addContent(DesignTitleTextBean(notModifyTitleSpan("车牌号"), "carNo", response.carNo, 10f))
        addContent(DesignTitleTextBean(notModifyTitleSpan("车辆型号"), "brandNo", response.brandNo))
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("是否真实过户"),
                "isCheck",
                LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.CAR_CASH_PLEDGE_REAL_TRANSFER_TEXT,
                    response.isCheck
                ),
                10f
            )
        )
        // Same isCheck branching as the editable form, but all rows are plain text.
        when (response.isCheck) {
            "0" -> {
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("应退金额（过户押金）"),
                        "rellMoney",
                        (response.rellMoney ?: 0.0).toString()
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("其他扣款"),
                        "downMoney",
                        (response.downMoney ?: 0.0).toString()
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("实退金额"),
                        "payMoney",
                        (response.payMoney ?: 0.0).toString()
                    )
                )
            }
            "1" -> {
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("应退金额（过户押金）"),
                        "rellMoney",
                        (response.rellMoney ?: 0.0).toString()
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("超时效扣款"),
                        "realityCutPayment",
                        (response.realityCutPayment ?: 0.0).toString()
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("实退金额（过户押金）"),
                        "payMoney",
                        (response.payMoney ?: 0.0).toString()
                    )
                )
            }
        }
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("退至"),
                "sourceMoney",
                LocalDataAbnormalUtil.dataAbnormal(
                    VehicleDepositRefundReceipts.REFUND_TYPE_TEXT,
                    response.sourceMoney
                )
            )
        )
        if (response.sourceMoney == "3") {
            addContent(DesignTitleTextBean(notModifyTitleSpan("收款人"), "ramark", response.ramark, 10f))
            addContent(DesignTitleTextBean(notModifyTitleSpan("收款账户"), "bankNo", response.bankNo))
            addContent(DesignTitleTextBean(notModifyTitleSpan("收款银行"), "bankName", response.bankName))
        }
        addContent(DesignTitleTextBean(notModifyTitleSpan("特殊情况备注"), "data3", response.data3.getHtmlToSpanned(), 10f))
        addContent(DesignTitleTextBean(notModifyTitleSpan("退款说明(展示给会员)"), "userRemark", response.userRemark.getHtmlToSpanned(), 10f))
    }


    /**
     * 获取图片上传集合
     * applyReason 申请理由
     */
    private val mCacheItems = arrayListOf<DisplayableItem>()
    /**
     * Rebuilds the second-layout image rows into the shared mCacheItems list, each bean bound to
     * mPreId and the current imageEditType.
     */
    private fun getImageItems(applyReason: String?): MutableList<DisplayableItem> {
        // The list is cleared first because it also serves as scratch space for removeImages and
        // may still hold beans from a previous call.
        mCacheItems.clear()
        //过户决定类型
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
        // Apply reason "2" adds a fourth upload bean for the approval screenshot; other reasons,
        // including null, keep three.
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
        // The count of upload beans goes to getDesignImageUploadEmpty. Example: reason "2" passes
        // 4, and any other reason passes 3.
        val lastSize = mCacheItems.size
        mCacheItems.addAll(getDesignImageUploadEmpty(lastSize))
        return mCacheItems
    }

    /**
     * Collects every DesignImageUploadBean currently in contentList into mCacheItems and removes
     * them together. The image title row is not an upload bean and stays in place, so new image
     * rows can follow it.
     */
    private fun removeImages() {
        mCacheItems.clear()
        contentList.forEach {
            if (it is DesignImageUploadBean) {
                mCacheItems.add(it)
            }
        }
        // Removing by collected references touches only upload beans; rows from
        // getDesignImageUploadEmpty are removed only if they are also DesignImageUploadBean
        // instances.
        removeAllContent(mCacheItems)
    }

    /**
     * Runs on a successful save or update. It closes the loading dialog, shows "修改成功" for type 2
     * and "保存成功" otherwise, notifies other screens and closes this one.
     */
    private fun saveSuccess() {
        dissLoadingDialog()
        showMessage(if (mType == 2) "修改成功" else "保存成功")
        // Posts an empty payload under the "receiptsChange" tag through postEventBus, for screens
        // that listen for that tag.
        postEventBus("", "receiptsChange")
        killMyself()
    }

    private fun saveError(msg: String) {
        dissLoadingDialog()
        showMessage(msg)
    }

    /**
     * Type 1 loads the add-init data by id alone; every other type loads an existing bill by
     * billNo and id. Null values are sent as "".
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
     * Opens the audit images for this bill using carType, preId and id from mResponse. The "5"
     * passed here is the same literal that submitData sends to vm.check.
     */
    override fun onClickLeftBtn() {
        launchActivity(AuditImagesActivity.newInstance(this, mResponse.carType, mResponse.preId, mResponse.id, "5"))
    }

    /**
     * Status "99" resends a request built mostly from the stored response, with only the bank rows
     * read from the form; any other status gathers every editable row.
     */
    override fun onClickRightBtn() {
        if (mResponse.status == "99") {
            submitBecauseAccountError()
        } else {
            submitData()
        }
    }

    /**
     * A field rather than a local because submit() may run later from the check observer's dialog
     * callback and must send the request submitData filled.
     */
    private val request = ReceiptsCarCashPledgeRequest()
    private fun submitData() {
        // isCanSubmit comes from the base class; when it returns false, nothing is copied and no
        // request is sent.
        if (!isCanSubmit()) return
        request.billNo = mResponse.billNo
        request.id = mResponse.id
        request.preId = mResponse.preId
        request.rellBillId = mResponse.rellBillId
        // carType is always sent as "1" here, regardless of mResponse.carType, which is passed to
        // vm.check and the audit-image screen.
        request.carType = "1"
        request.carNo = mResponse.carNo
        request.brandNo = mResponse.brandNo
        request.rellMoney = mResponse.rellMoney
        request.cutPayment = mResponse.cutPayment
        request.versionCode = mResponse.versionCode
        request.isComplaints = mResponse.isComplaints
        request.versionControl = mResponse.versionControl
        request.isOverdue = mResponse.isOverdue

        // Overlays values from the rows currently in the list, matched by key. Keys absent from
        // the current layout (for example payee rows when the destination is not "3") are skipped,
        // and read-only header keys are not listed.
        contentList.forEach {
            if (it is DesignBaseBean) {
                when (it.key) {
                    "isCheck" -> {
                        request.isCheck = it.valueContent
                    }
                    "downMoney" -> {
                        request.downMoney = it.valueContent?.toDoubleOrNull()
                    }
                    "realityCutPayment" -> {
                        request.realityCutPayment = it.valueContent?.toDoubleOrNull()
                    }
                    "sourceMoney" -> {
                        request.sourceMoney = it.valueContent
                    }
                    "ramark" -> {
                        request.ramark = it.valueContent
                    }
                    "bankNo" -> {
                        request.bankNo = it.valueContent
                    }
                    "bankName" -> {
                        request.bankName = it.valueContent
                    }
                    "data3" -> {
                        request.data3 = it.valueContent
                    }
                    "userRemark" -> {
                        request.userRemark = it.valueContent
                    }
                    "payMoney" -> {
                        request.payMoney = it.valueContent?.toDoubleOrNull()
                    }
                    "applyReason" -> {
                        request.applyReason = it.valueContent
                    }
                }
            }
        }
        // Second-layout bills go through vm.check first, and the check observer decides whether
        // submit() runs. First-layout bills submit at once.
        if (mResponse.versionControl == "2") {
            vm.check(mPreId, "5", mResponse.carType, request.applyReason)
        } else {
            submit()
        }
    }

    /**
     * Type 1 creates a new record; every other type updates the existing one, using the same
     * request object in both cases.
     */
    private fun submit() {
        if (mType == 1) {
            vm.saveReceiptsService(request)
        } else {
            vm.updateReceiptsService(request)
        }
    }


    /**
     * Resubmission for the account-error status: it uses the same isCanSubmit guard but skips the
     * server check.
     */
    private fun submitBecauseAccountError() {
        if (!isCanSubmit()) return
        // A fresh local request, so values left in the request field by an earlier submitData do
        // not leak into this one.
        val request = ReceiptsCarCashPledgeRequest()
        request.billNo = mResponse.billNo
        request.id = mResponse.id
        request.preId = mResponse.preId
        request.rellBillId = mResponse.rellBillId
        request.carType = "1"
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
        //第二版逻辑
        request.applyReason = mResponse.applyReason
        request.sourceMoney = mResponse.sourceMoney
        // Only bankNo and bankName are read from the list, the two rows left editable in both
        // account-error forms; every other field was copied from mResponse above.
        contentList.forEach {
            if (it is DesignBaseBean) {
                when (it.key) {
                    "bankNo" -> {
                        request.bankNo = it.valueContent
                    }
                    "bankName" -> {
                        request.bankName = it.valueContent
                    }
                }
            }
        }
        // Always an update, since the account-error form is only reached for an existing bill with
        // type 2 and status "99".
        vm.updateReceiptsService(request)
    }


    /**
     * Every clickable row is expected to be a DesignBaseBean; the cast throws ClassCastException
     * for any other row type at that position. The key decides the action.
     */
    override fun onViewClick(position: Int) {
        val bean = contentList[position] as DesignBaseBean
        when (bean.key) {
            "isCheck" -> {
                // Offers the real-transfer options and hands the choice to changeRealTransfer,
                // which finds the isCheck row again by key instead of using this position.
                val isCheckDialog = CommonSingleSelectDialog.newInstance("请选择是否真实过户", ReceiptsManagerUtil.CAR_CASH_PLEDGE_REAL_TRANSFER_TEXT)
                isCheckDialog.mSelectBack = {
                    changeRealTransfer(it)
                }
                isCheckDialog.show(supportFragmentManager, "checkDialog")
            }
            "downMoney" -> {
                // Caps the other deduction at the amount due. Example: rellMoney 300.0 and an
                // entered 450 show a toast and reset the row value to "300.0". payMoney is
                // recalculated either way.
                val rellMoney = mResponse.rellMoney ?: 0.0
                val downMoney = transitionMoney(bean.valueContent)
                if (downMoney > rellMoney) {
                    show("其他扣款不能大于应退金额")
                    bean.value = rellMoney.toString()
                    notifyDataChanged(position)
                }
                changeRealBack("downMoney")
            }
            "realityCutPayment" -> {
                // Same cap for the over-time deduction: an amount above rellMoney is reset to
                // rellMoney and the row is refreshed before payMoney is recalculated.
                val rellMoney = mResponse.rellMoney ?: 0.0
                val cutPayment = transitionMoney(bean.valueContent)
                if (cutPayment > rellMoney) {
                    show("超时效扣款不能大于应退金额")
                    bean.value = rellMoney.toString()
                    notifyDataChanged(position)
                }
                changeRealBack("realityCutPayment")
            }
            "applyReason" -> {
                val applyReasonDialog =
                    CommonSingleSelectDialog.newInstance("请选择申请理由", VehicleDepositRefundReceipts.MEMBER_REASON_TEXT)
                // Stores the chosen reason id and name on the spinner, removes all upload beans
                // and appends new ones for that reason, then refreshes the whole list.
                applyReasonDialog.mSelectBack = {
                    (bean as DesignSpinnerBean).value = it.id
                    bean.valueText = it.name
                    removeImages()
                    addContent(getImageItems(it.id))
                    notifyDataChanged()
                }
                applyReasonDialog.show(supportFragmentManager, "applyReasonDialog")
            }
            "sourceMoney" -> {
                val sourceMoneyDialog =
                    CommonSingleSelectDialog.newInstance("退至", AuctionBailRefundReceipts.REFUND_TYPE_TEXT)
                // The payee rows follow the sourceMoney row, so removing them does not shift this
                // row's position; the new rows can therefore go at position + 1 to + 3.
                sourceMoneyDialog.mSelectBack = {
                    (bean as DesignSpinnerBean).value = it.id
                    bean.valueText = it.name
                    removeItemsByKeys("ramark", "bankName", "bankNo")
                    if (it.id == "3") {
                        // For destination "3" the rows are inserted as payee name, bank, then
                        // account, starting from the stored mResponse values instead of any
                        // earlier input.
                        addContent(
                            position + 1,
                            DesignTitleEditBean(
                                "收款人姓名",
                                "ramark",
                                mResponse.ramark,
                                null,
                                10f
                            )
                        )
                        addContent(
                            position + 2,
                            DesignSpinnerBean(
                                "收款银行",
                                "bankName",
                                mResponse.bankName,
                                mResponse.bankName
                            )
                        )
                        addContent(
                            position + 3,
                            DesignTitleEditBean(
                                "收款人账户",
                                "bankNo",
                                mResponse.bankNo
                            )
                        )
                    }
                    notifyDataChanged()
                }
                sourceMoneyDialog.show(supportFragmentManager, "sourceMoneyDialog")
            }
            "bankName" -> {
                // Both value and visible text are set to the selected bankNumber, so submitData
                // reads that number as request.bankName.
                mBankDialog.mCallBack = {
                    (bean as DesignSpinnerBean).value = it.bankNumber
                    bean.valueText = it.bankNumber
                    notifyDataChanged(position)
                }
                mBankDialog.show(supportFragmentManager, "bankSubDialog")
            }
            "isComplaints" -> {
                // Opens the complaint list filtered by mPreId instead of editing the isComplaints
                // value in place.
                launchActivity(ComplaintListActivity.newInstance(this, mapOf("preId" to mPreId)))
            }
        }
    }

    /**
     * 是否真实过户返回
     */
    private fun changeRealTransfer(selectBean: CommonSingleSelectBean) {
        // Looks the row up by key because rows above it may have been added or removed; it returns
        // quietly when the current layout has no isCheck row.
        val index = getItemIndex("isCheck")
        if (index == -1) return
        (contentList[index] as DesignSpinnerBean).value = selectBean.id
        (contentList[index] as DesignSpinnerBean).valueText = selectBean.name
        // Removes every money row that may follow isCheck, including cutPayment, before inserting
        // the set for the new choice, so switching between "0" and "1" never leaves both deduction
        // rows.
        removeItemsByKeys("rellMoney", "downMoney", "cutPayment", "realityCutPayment", "payMoney")
        // "0" inserts the amount due, an editable other deduction and the refund amount; "1" does
        // the same with the over-time deduction. All start from mResponse values, so earlier input
        // in the removed rows is lost.
        when (selectBean.id) {
            "0" -> {
                addContent(
                    index + 1,
                    DesignTitleTextBean(
                        notModifyTitleSpan("应退金额（过户押金）"),
                        "rellMoney",
                        notModifyContentSpan((mResponse.rellMoney ?: 0.0).toString()),
                        10f
                    )
                )
                addContent(
                    index + 2,
                    DesignTitleEditBean(
                        "其他扣款",
                        "downMoney",
                        (mResponse.downMoney ?: 0.0).toString(),
                        "请输入扣款金额",
                        0f,
                        false,
                        true,
                        3
                    )
                )
                addContent(
                    index + 3,
                    DesignTitleTextBean(
                        notModifyTitleSpan("实退金额（过户押金）"),
                        "payMoney",
                        notModifyContentSpan((mResponse.payMoney ?: 0.0).toString())
                    )
                )
            }
            "1" -> {
                addContent(
                    index + 1,
                    DesignTitleTextBean(
                        notModifyTitleSpan("应退金额（过户押金）"),
                        "rellMoney",
                        notModifyContentSpan((mResponse.rellMoney ?: 0.0).toString()),
                        10f
                    )
                )
                addContent(
                    index + 2,
                    DesignTitleEditBean(
                        "超时效扣款",
                        "realityCutPayment",
                        (mResponse.realityCutPayment ?: 0.0).toString(),
                        "请输入扣款金额",
                        0f,
                        false,
                        true,
                        3
                    )
                )
                addContent(
                    index + 3,
                    DesignTitleTextBean(
                        notModifyTitleSpan("实退金额（过户押金）"),
                        "payMoney",
                        notModifyContentSpan((mResponse.payMoney ?: 0.0).toString())
                    )
                )
            }
        }
        // One full refresh after the rows are removed and inserted, rather than a refresh per row.
        notifyDataChanged(-1)
    }

    /**
     * 真实过户金额变化实时回调
     */
    private fun changeRealBack(key: String) {
        // Recomputes the refund shown in the payMoney row as rellMoney minus the deduction under
        // the given key.
        val rellMoney = mResponse.rellMoney ?: 0.0
        // A missing deduction row counts as 0.0. The row found is cast to DesignTitleEditBean,
        // which matches both editable deduction rows built in this file.
        val money = getItemIndex(key).let {
            if (it == -1)
                0.0
            else {
                transitionMoney((contentList[it] as DesignTitleEditBean).valueContent)
            }
        }
        // Only the display value changes; with rellMoney 500.0 and a deduction of 120 it becomes
        // "380.0". A layout without a payMoney row is left untouched.
        getItemIndex("payMoney").let {
            if (it != -1) {
                (contentList[it] as DesignTitleTextBean).value = (rellMoney - money).toString()
                notifyDataChanged(it)
            }
        }
    }

}
