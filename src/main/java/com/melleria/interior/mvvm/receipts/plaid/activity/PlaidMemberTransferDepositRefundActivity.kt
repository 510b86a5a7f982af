/*
 * Runs a receipt screen for a member transfer-deposit refund in one of three modes taken from the
 * launching intent: create, edit or view. onLoadData asks the view model for either add-init data
 * or an existing bill. The load observer stores the result in mResponse, and showContent builds
 * the row list with one of six layout builders, chosen by versionControl, mType and status,
 * followed by image-upload rows. onViewClick reacts to row taps by opening pickers, swapping
 * dependent rows and recomputing the actual refund. The right button copies mResponse and row
 * values into one shared request, runs a server check first for version-two bills, then saves or
 * updates, and a successful result closes the screen.
 */
package com.melleria.interior.mvvm.receipts.plaid.activity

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
 * 会员过户押金退款单据
 */

class PlaidMemberTransferDepositRefundActivity :
    DesignReceiptsActivity<MemberTransferDepositRefundViewModel>() {

    /**
     * Returns a new MemberTransferDepositRefundViewModel on every call; nothing here caches the
     * instance.
     */
    override fun getViewModel(): MemberTransferDepositRefundViewModel =
        MemberTransferDepositRefundViewModel()

    /**
     * Extra keys used by newInstance, which writes them, and by initData, which reads them back;
     * renaming one without the other leaves the screen on its defaults.
     */
    companion object {
        const val INTENT_ID = "id"
        const val INTENT_BILL_NO = "billNo"
        const val INTENT_TYPE = "type"

        /**
         * 跳转
         * @param type 1新增 2编辑 3详情
         */
        fun newInstance(activity: FragmentActivity, type: Int, billNo: String? = "", id: String? = ""): Intent {
            // billNo and id may be null. getStringExtra then returns null, and onLoadData sends it
            // as an empty string.
            val intent = Intent(activity, PlaidMemberTransferDepositRefundActivity::class.java)
            // Any type other than 1 or 2 reaches the read-only builders and the detail request,
            // just as 3 does.
            intent.putExtra(INTENT_TYPE, type)
            intent.putExtra(INTENT_BILL_NO, billNo)
            intent.putExtra(INTENT_ID, id)
            return intent
        }
    }

    /**
     * Screen mode. initData overwrites this default and also falls back to 3 when the extra is
     * absent.
     */
    private var mType = 3
    private var mBillNo: String? = ""
    private var mId: String? = ""
    /**
     * Pre-id copied from the loaded response. The image-upload rows, the complaint list, the
     * audit-free check call and the upload groups all use it, so it stays empty until showContent
     * runs.
     */
    private var mPreId = ""
    /**
     * Business type from the response. It is shown through getCarTypeCommon and passed to the
     * car-list screen, and it is null until data arrives.
     */
    private var mCarType: String? = null
    /**
     * Loaded receipt, assigned only in showContent. The button and row handlers read it, so they
     * must not run before the first successful load, or Kotlin throws for an uninitialized
     * lateinit property.
     */
    private lateinit var mResponse: ReceiptsCarCashPledgeResponse
    /**
     * One bank-branch dialog is reused for every bank-row tap. Its callback is replaced on each
     * tap, so it always writes into the row tapped last.
     */
    private val mBankDialog = CommonBankBranchDialog.newInstance()

    //图片类型
    private var imageEditType = 102

    /**
     * Reads the launch extras first and only then calls the base initData; the three fields set
     * here feed onLoadData and every layout decision.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mType = intent.getIntExtra(INTENT_TYPE, 3)
        mBillNo = intent.getStringExtra(INTENT_BILL_NO)
        mId = intent.getStringExtra(INTENT_ID)
        super.initData(savedInstanceState)
    }

    /**
     * Registers three observers, told apart by the response class passed to observe: the loaded
     * receipt, the save or update result, and the pre-submit check.
     */
    override fun addSubscriptions() {
        // A null data payload still builds the screen from an empty response instead of failing. A
        // failure shows the error status with its message, or an empty string when the message is
        // null.
        observe(ReceiptsCarCashPledgeResponse::class.java, success = {
            showContent(it.data ?: ReceiptsCarCashPledgeResponse())
        }, fail = {
            showStatusError(it.msg ?: "")
        }, loading = {
        })

        // Save and update share this observer. Its loading callback shows the submitting dialog,
        // and both success and failure dismiss it through saveSuccess or saveError.
        observe(String::class.java, success = {
            saveSuccess()
        }, loading = {
            showLoadingDialog("正在提交...")
        }, fail = {
            saveError(it.msg ?: "")
        })

        //过户押金退款校验
        observe(VehicleDepositRefundCheckResponse::class.java, success = {
            dissLoadingDialog()
            val flag = it.data?.flag ?: false
            val content = it.data?.content ?: ""
            if (flag) {
                // A true flag means confirmation is needed. The returned content text is shown, 继续
                // goes on to submit, and 取消 only closes the dialog, leaving the request unsent. A
                // null flag counts as false.
                ZXDialogUtil.showYesNoDialog(this,
                    "提示！",
                    content,
                    "继续",
                    "取消",
                    { dialog, _ ->
                        dialog.dismiss()
                        // Continuing sends the request that submitData filled before it called the
                        // check.
                        submit()
                    }, { dialog, _ ->
                        dialog.dismiss()
                    })
            } else {
                // With no warning, the prepared request is sent at once. A failed check only shows
                // its message and sends nothing.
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
     * Render step after each load. mResponse must be set first because some builders, for example
     * showChangeVersionOne and showDetailVersionOne, read mResponse instead of the parameter; here
     * both refer to the same object.
     */
    private fun showContent(response: ReceiptsCarCashPledgeResponse) {
        mResponse = response
        // A null preId becomes an empty string, so the image rows and the check call never receive
        // null.
        mPreId = mResponse.preId ?: ""
        mCarType = mResponse.carType
        // Only the exact string 2 selects the version-two builders. Null or any other value falls
        // to version one.
        if (response.versionControl == "2") {
            showContentVersionTwo(response)
        } else {
            showContentVersionOne(response)
        }
        // One refresh after all rows have been added, then the loading status is replaced by the
        // content.
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * Picks the version-one builder and the image edit type together, then appends a single upload
     * group. Every DesignImageUploadBean created afterwards reads imageEditType, so it has to be
     * set before the image rows are built.
     */
    private fun showContentVersionOne(response: ReceiptsCarCashPledgeResponse) {
        // Create mode always gets the editable layout with edit type 101, whatever status the
        // response carries.
        if (mType == 1) {
            imageEditType = 101
            showChangeVersionOne(response)
        } else if (mType == 2) {
            // In edit mode the status decides the layout. 99 gets the layout where only the bank
            // account and bank can change, the listed statuses get the fully editable layout, and
            // anything else, null included, is read-only. For example, status 4 yields the
            // editable rows with 101, while status 5 yields the detail rows with 102.
            when (response.status) {
                "99" -> {
                    imageEditType = 102
                    showChangeAccountErrorVersionOne(response)
                }

                "1", "4", "6", "12", "13", "17", "22" -> {
                    imageEditType = 101
                    showChangeVersionOne(response)
                }
                else -> {
                    imageEditType = 102
                    showDetailVersionOne(response)
                }
            }
        } else {
            // View mode, and any unrecognized mode, always gets the read-only layout.
            imageEditType = 102
            showDetailVersionOne(response)
        }
        //图片信息
        addContent(
            DesignTitleBean(
                "图片上传",
                key = "image",
                marginTop = 10f
            ),
            //过户证明
            DesignImageUploadBean(
                carType = "1",
                icon = R.mipmap.icon_procedure,
                titleId = R.string.string_transfer_pick,
                preId = mPreId,
                editType = imageEditType,
                false,
                imageTypes = DocumentUtil.IMAGE_PROCEDURE_SECOND_SERVICE_MAP
            )
        )
        // Version one passes 1 as the sort argument, matching the single upload group added just
        // above.
        addContent(getDesignImageUploadEmpty(1))
    }

    /**
     * Same routing as showContentVersionOne, but it uses the version-two builders and takes the
     * image rows from getImageItems, whose groups depend on applyReason.
     */
    private fun showContentVersionTwo(response: ReceiptsCarCashPledgeResponse) {
        if (mType == 1) {
            imageEditType = 101
            showChangeVersionTwo(response)
        } else if (mType == 2) {
            // The status strings and edit types mirror the version-one routing exactly, so a
            // change to one list usually needs the same change here.
            when (response.status) {
                "99" -> {
                    imageEditType = 102
                    showChangeAccountErrorVersionTwo(
                        response
                    )
                }

                "1", "4", "6", "12", "13", "17", "22" -> {
                    imageEditType = 101
                    showChangeVersionTwo(response)
                }
                else -> {
                    imageEditType = 102
                    showDetailVersionTwo(response)
                }
            }
        } else {
            imageEditType = 102
            showDetailVersionTwo(response)
        }
        //图片信息
        addContent(
            DesignTitleBean(
                "图片上传".notModifyTitleSpan(),
                key = "image",
                marginTop = 10f
            )
        )
        // getImageItems fills and returns the shared mCacheItems list. When the apply reason
        // changes, onViewClick relies on removeImages to take these rows out again.
        addContent(
            getImageItems(response.applyReason)
        )
    }

    /**
     * V2可编辑版本
     */
    private fun showChangeVersionTwo(response: ReceiptsCarCashPledgeResponse) {
        // Editable version-two layout. Most rows are display-only with notModify spans. The apply
        // reason, the deduction, the refund target, the bank fields and both remarks are the
        // inputs that submitData later reads back by key.
        addContent(
            getCarTypeCommon(true),
            //车牌号
            DesignTitleTextBean(
                "车牌号".notModifyTitleSpan(),
                key = "carNo",
                value = response.carNo.notModifyContentSpan(),
                marginTop = 10f
            ),
            //车辆型号
            DesignTitleTextBean(
                "车辆型号".notModifyTitleSpan(),
                key = "brandNo",
                value = response.brandNo.notModifyContentSpan()
            ),
            //车辆数
            DesignSpinnerBean(
                "车辆数".notModifyTitleSpan(),
                value = (response.carCount ?: 0).toString(),
                key = "carCount",
                valueText = (response.carCount ?: 0).toString().notModifyContentSpan(),
                isMust = false
            ),
            //是否投诉
            DesignSpinnerBean(
                "是否投诉".notModifyTitleSpan(),
                value = response.isComplaints,
                key = "isComplaints",
                valueText = LocalDataAbnormalUtil.dataAbnormal(
                    VehicleDepositRefundReceipts.IS_HAVE_COMPLAINT_TEXT,
                    response.isComplaints
                ).notModifyContentSpan(),
                isMust = false
            ),
            //申请理由
            DesignSpinnerBean(
                "申请理由",
                value = response.applyReason,
                key = "applyReason",
                valueText = LocalDataAbnormalUtil.dataAbnormal(
                    VehicleDepositRefundReceipts.MEMBER_REASON_TEXT,
                    response.applyReason
                )
            ),
            //是否超过户时效
            DesignTitleTextBean(
                "是否超过户时效".notModifyTitleSpan(),
                key = "isOverdue",
                value = response.serviceOverTimeText.notModifyContentSpan()
            ),
            //应退
            DesignTitleTextBean(
                "应退金额（过户押金）".notModifyTitleSpan(),
                key = "rellMoney",
                value = (response.rellMoney ?: 0.0).toString().notModifyContentSpan(),
                marginTop = 10f
            )
        )
        //是否超时效
        if (response.isServiceOverTime) {
            //超时效扣款
            addContent(
                DesignTitleEditBean(
                    title = "超时效扣款 ",
                    key = "realityCutPayment",
                    value = (response.realityCutPayment ?: 0.0).toString(),
                    hint = "请输入扣款金额",
                    isMust = false,
                    inputType = 3,
                    isDelay = true
                )
            )
        } else {
            //其他扣款
            addContent(
                DesignTitleEditBean(
                    title = "其他扣款",
                    key = "downMoney",
                    value = (response.downMoney ?: 0.0).toString(),
                    hint = "请输入扣款金额",
                    isMust = false,
                    inputType = 3,
                    isDelay = true
                )
            )
        }
        //退款金额
        addContent(
            DesignTitleTextBean(
                "实退金额（过户押金）".notModifyTitleSpan(),
                key = "payMoney",
                value = (response.payMoney ?: 0.0).toString().notModifyContentSpan()
            )
        )
        //来源类型
        addContent(
            DesignSpinnerBean(
                "退至",
                value = mResponse.sourceMoney,
                key = "sourceMoney",
                valueText = LocalDataAbnormalUtil.dataAbnormal(
                    AuctionBailRefundReceipts.REFUND_TYPE_TEXT,
                    mResponse.sourceMoney
                )
            )
        )

        // Bank rows appear only when the refund target is 3. onViewClick removes and re-inserts
        // the same three keys when the target changes, so the keys here must stay ramark, bankNo
        // and bankName.
        if (mResponse.sourceMoney == "3") {
            addContent(
                //收款人
                DesignTitleEditBean(
                    title = "收款人",
                    key = "ramark",
                    value = mResponse.ramark,
                    marginTop = 10f
                ),
                //收款账户
                DesignTitleEditBean(
                    title = "收款账户",
                    key = "bankNo",
                    value = mResponse.bankNo,
                    inputType = 5
                ),
                //收款银行
                DesignSpinnerBean(
                    "收款银行",
                    value = mResponse.bankName,
                    key = "bankName",
                    valueText = mResponse.bankName
                )
            )
        }

        //特殊情况备注
        addContent(
            DesignTitleEditMultiLineBean(
                title = "特殊情况备注",
                key = "data3",
                value = response.data3.getHtmlToSpanned()
            )
        )

        //退款说明
        addContent(
            DesignTitleEditMultiLineBean(
                title = "退款说明(展示给会员)",
                key = "userRemark",
                value = response.userRemark.getHtmlToSpanned()
            )
        )

        //是否展示审核标识
        if (response.isShowAuditImage) {
            // The two bottom configurations differ only in type and leftText. The account-error
            // layouts always use type 2, and the read-only layouts set no bottom action.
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
     * V2 账户异常版本
     */
    private fun showChangeAccountErrorVersionTwo(response: ReceiptsCarCashPledgeResponse) {
        // Layout for edit mode with status 99. Every row is display text except the bank-account
        // edit and the bank picker, and those two are the only row values
        // submitBecauseAccountError reads back. The identity rows show carId and brandNo under the
        // 批售包 titles instead of the plate number.
        addContent(
            getCarTypeCommon(true),
            /**批售包编号*/
            DesignTitleTextBean(
                "批售包ID".notModifyTitleSpan(),
                key = "carId",
                value = response.carId.notModifyContentSpan(),
                marginTop = 10f
            ),
            //批售包名称
            DesignTitleTextBean(
                "批售包名称".notModifyTitleSpan(),
                key = "brandNo",
                value = response.brandNo.notModifyContentSpan()
            ),
            //车辆数
            DesignSpinnerBean(
                "车辆数".notModifyTitleSpan(),
                value = (response.carCount ?: 0).toString(),
                key = "carCount",
                valueText = (response.carCount ?: 0).toString().notModifyContentSpan(),
                isMust = false
            ),
            //是否投诉
            DesignSpinnerBean(
                "是否投诉".notModifyTitleSpan(),
                value = response.isComplaints,
                key = "isComplaints",
                valueText = LocalDataAbnormalUtil.dataAbnormal(
                    VehicleDepositRefundReceipts.IS_HAVE_COMPLAINT_TEXT,
                    response.isComplaints
                ).notModifyContentSpan(),
                isMust = false
            ),
            //申请理由
            DesignTitleTextBean(
                "申请理由".notModifyTitleSpan(),
                key = "applyReason",
                value = LocalDataAbnormalUtil.dataAbnormal(
                    VehicleDepositRefundReceipts.MEMBER_REASON_TEXT,
                    response.applyReason
                ).notModifyContentSpan(),
                marginTop = 10f
            ),
            //是否超过户时效
            DesignTitleTextBean(
                "是否超过户时效".notModifyTitleSpan(),
                key = "isOverdue",
                value = response.serviceOverTimeText.notModifyContentSpan(),
                marginTop = 10f
            ),
            //应退
            DesignTitleTextBean(
                "应退金额（过户押金）".notModifyTitleSpan(),
                key = "rellMoney",
                value = (response.rellMoney ?: 0.0).toString().notModifyContentSpan()
            )
        )
        //是否超时效
        if (response.isServiceOverTime) {
            //超时效扣款
            addContent(
                DesignTitleTextBean(
                    title = "超时效扣款".notModifyTitleSpan(),
                    key = "realityCutPayment",
                    value = (response.realityCutPayment ?: 0.0).toString()
                        .notModifyContentSpan()
                )
            )
        } else {
            //其他扣款
            addContent(
                DesignTitleTextBean(
                    title = "其他扣款".notModifyTitleSpan(),
                    key = "downMoney",
                    value = (response.downMoney ?: 0.0).toString()
                        .notModifyContentSpan()
                )
            )
        }
        //退款金额
        addContent(
            DesignTitleTextBean(
                "实退金额（过户押金）".notModifyTitleSpan(),
                key = "payMoney",
                value = (response.payMoney ?: 0.0).toString().notModifyContentSpan()
            )
        )
        //来源类型
        addContent(
            DesignTitleTextBean(
                "退至".notModifyTitleSpan(),
                key = "sourceMoney",
                value = LocalDataAbnormalUtil.dataAbnormal(
                    VehicleDepositRefundReceipts.REFUND_TYPE_TEXT,
                    response.sourceMoney
                ).notModifyContentSpan()
            )
        )
        // Bank rows exist only for refund target 3. A null bank name shows the 请选择银行 prompt while
        // the row value stays null.
        if (response.sourceMoney == "3") {
            addContent(
                //收款人
                DesignTitleTextBean(
                    title = "收款人".notModifyTitleSpan(),
                    key = "ramark",
                    value = response.ramark.notModifyContentSpan(),
                    marginTop = 10f
                ),
                //收款账户
                DesignTitleEditBean(
                    title = "收款账户",
                    key = "bankNo",
                    value = response.bankNo,
                    marginTop = 1f,
                    hint = "请输入",
                    inputType = 5
                ),
                //收款银行
                DesignSpinnerBean(
                    "收款银行",
                    value = response.bankName,
                    key = "bankName",
                    valueText = response.bankName ?: "请选择银行"
                )
            )
        }
        // Both remarks are converted from HTML and marked unmodifiable, so they are only shown.
        // The account-error submit takes them from mResponse rather than from these rows.
        addContent(
            //特殊情况备注
            DesignTitleTextBean(
                title = "特殊情况备注".notModifyTitleSpan(),
                key = "data3",
                value = response.data3.getHtmlToSpanned().notModifyContentSpan(),
                marginTop = 10f
            ),
            //退款说明
            DesignTitleTextBean(
                title = "退款说明(展示给会员)".notModifyTitleSpan(),
                key = "userRemark",
                value = response.userRemark.getHtmlToSpanned().notModifyContentSpan(),
                marginTop = 10f
            )
        )
        settingBottomAction(
            ReceiptsEditBottomConfig(
                type = 2
            )
        )
    }

    /**
     * V2 不可编辑版本
     */
    private fun showDetailVersionTwo(response: ReceiptsCarCashPledgeResponse) {
        // Read-only version-two layout. Spans are applied to titles only, not to values. It keeps
        // the same keys as the editable layout, so a key lookup such as getItemIndex on payMoney
        // still finds a row here.
        addContent(
            getCarTypeCommon(false),
            /**批售包编号*/
            DesignTitleTextBean(
                "批售包ID".notModifyTitleSpan(),
                key = "carId",
                value = response.carId,
                marginTop = 10f
            ),
            //批售包名称
            DesignTitleTextBean(
                "批售包名称".notModifyTitleSpan(),
                key = "brandNo",
                value = response.brandNo
            ),
            //车辆数
            DesignSpinnerBean(
                "车辆数".notModifyTitleSpan(),
                value = (response.carCount ?: 0).toString(),
                key = "carCount",
                valueText = (response.carCount ?: 0).toString(),
                isMust = false
            ),
            //是否投诉
            DesignSpinnerBean(
                "是否投诉".notModifyTitleSpan(),
                value = response.isComplaints,
                key = "isComplaints",
                valueText = LocalDataAbnormalUtil.dataAbnormal(
                    VehicleDepositRefundReceipts.IS_HAVE_COMPLAINT_TEXT,
                    response.isComplaints
                ),
                isMust = false
            ),
            //申请理由
            DesignTitleTextBean(
                "申请理由".notModifyTitleSpan(),
                key = "applyReason",
                value = LocalDataAbnormalUtil.dataAbnormal(
                    VehicleDepositRefundReceipts.MEMBER_REASON_TEXT,
                    response.applyReason
                ),
                marginTop = 10f
            ),
            //是否超过户时效
            DesignTitleTextBean(
                "是否超过户时效".notModifyTitleSpan(),
                key = "isOverdue",
                value = response.serviceOverTimeText,
                marginTop = 10f
            ),
            //应退
            DesignTitleTextBean(
                "应退金额（过户押金）".notModifyTitleSpan(),
                key = "rellMoney",
                value = (response.rellMoney ?: 0.0).toString()
            )
        )
        //是否超时效
        if (response.isServiceOverTime) {
            //超时效扣款
            addContent(
                DesignTitleTextBean(
                    title = "超时效扣款".notModifyTitleSpan(),
                    key = "realityCutPayment",
                    value = (response.realityCutPayment ?: 0.0).toString()
                )
            )
        } else {
            //其他扣款
            addContent(
                DesignTitleTextBean(
                    title = "其他扣款".notModifyTitleSpan(),
                    key = "downMoney",
                    value = (response.downMoney ?: 0.0).toString()
                )
            )
        }
        //退款金额
        addContent(
            DesignTitleTextBean(
                "实退金额（过户押金）".notModifyTitleSpan(),
                key = "payMoney",
                value = (response.payMoney ?: 0.0).toString()
            ),
            //来源类型
            DesignTitleTextBean(
                "退至".notModifyTitleSpan(),
                key = "sourceMoney",
                value = LocalDataAbnormalUtil.dataAbnormal(
                    VehicleDepositRefundReceipts.REFUND_TYPE_TEXT,
                    response.sourceMoney
                )
            )
        )
        // Payee, account and bank appear as plain text only for refund target 3; for other targets
        // none of the three rows exists.
        if (response.sourceMoney == "3") {
            addContent(
                //收款人
                DesignTitleTextBean(
                    title = "收款人".notModifyTitleSpan(),
                    key = "ramark",
                    value = response.ramark,
                    marginTop = 10f
                ),
                //收款账户
                DesignTitleTextBean(
                    "收款账户".notModifyTitleSpan(),
                    key = "bankNo",
                    value = response.bankNo
                ),
                //收款银行
                DesignTitleTextBean(
                    "收款银行".notModifyTitleSpan(),
                    key = "bankName",
                    value = response.bankName
                )
            )
        }
        // data3 and userRemark arrive as HTML, so getHtmlToSpanned turns them into styled text for
        // display.
        addContent(
            //特殊情况备注
            DesignTitleTextBean(
                title = "特殊情况备注".notModifyTitleSpan(),
                key = "data3",
                value = response.data3.getHtmlToSpanned(),
                marginTop = 10f
            ),
            //退款说明
            DesignTitleTextBean(
                title = "退款说明(展示给会员)".notModifyTitleSpan(),
                key = "userRemark",
                value = response.userRemark.getHtmlToSpanned(),
                marginTop = 10f
            )
        )
    }

    /**
     * V1可编辑版本
     */
    private fun showChangeVersionOne(response: ReceiptsCarCashPledgeResponse) {
        // Editable version-one layout. In place of the complaint and reason rows it has the 是否真实过户
        // picker, whose value decides which deduction row follows. changeRealTransfer rebuilds
        // those rows when the choice changes.
        addContent(
            getCarTypeCommon(true),
            //车牌号
            DesignTitleTextBean(
                "车牌号".notModifyTitleSpan(),
                key = "carNo",
                value = response.carNo.notModifyContentSpan(),
                marginTop = 10f
            ),
            //车辆型号
            DesignTitleTextBean(
                "车辆型号".notModifyTitleSpan(),
                key = "brandNo",
                value = response.brandNo.notModifyContentSpan()
            ),
            //车辆数
            DesignSpinnerBean(
                "车辆数".notModifyTitleSpan(),
                value = (response.carCount ?: 0).toString(),
                key = "carCount",
                valueText = (response.carCount ?: 0).toString().notModifyContentSpan(),
                isMust = false
            ),
            DesignSpinnerBean(
                "是否真实过户",
                value = response.isCheck,
                key = "isCheck",
                valueText = LocalDataAbnormalUtil.dataAbnormalChoose(
                    ReceiptsManagerUtil.CAR_CASH_PLEDGE_REAL_TRANSFER_TEXT,
                    response.isCheck
                ),
                marginTop = 10f
            )
        )

        // Choice 0 shows the other deduction and choice 1 the over-time deduction. Any other
        // value, null included, adds no amount rows, so changeRealBack then finds no payMoney row
        // and writes nothing.
        when (response.isCheck) {
            "0" -> {
                // Keys and order here match what changeRealTransfer inserts after the isCheck row.
                // That method removes these keys and adds replacements at pos + 1 to pos + 3, so
                // both places must change together.
                addContent(
                    DesignTitleTextBean(
                        "应退金额".notModifyTitleSpan(),
                        key = "rellMoney",
                        value = (response.rellMoney ?: 0.0).toString()
                            .notModifyContentSpan(),
                        marginTop = 10f
                    ),
                    //其他扣款
                    DesignTitleEditBean(
                        title = "其他扣款",
                        key = "downMoney",
                        value = (response.downMoney ?: 0.0).toString(),
                        hint = "请输入扣款金额",
                        isMust = false,
                        inputType = 3,
                        isDelay = true
                    ),
                    //退款金额
                    DesignTitleTextBean(
                        "实退金额".notModifyTitleSpan(),
                        key = "payMoney",
                        value = (response.payMoney ?: 0.0).toString().notModifyContentSpan()
                    )
                )
            }
            "1" -> {
                // Same three rows as choice 0, but the editable row is keyed realityCutPayment, so
                // onViewClick caps it and changeRealBack subtracts it.
                addContent(
                    DesignTitleTextBean(
                        "应退金额".notModifyTitleSpan(),
                        key = "rellMoney",
                        value = (response.rellMoney ?: 0.0).toString()
                            .notModifyContentSpan(),
                        marginTop = 10f
                    ),
                    //超时效扣款
                    DesignTitleEditBean(
                        title = "超时效扣款 ",
                        key = "realityCutPayment",
                        value = (response.realityCutPayment ?: 0.0).toString(),
                        hint = "请输入扣款金额",
                        isMust = false,
                        inputType = 3,
                        isDelay = true
                    ),
                    //退款金额
                    DesignTitleTextBean(
                        "实退金额".notModifyTitleSpan(),
                        key = "payMoney",
                        value = (response.payMoney ?: 0.0).toString().notModifyContentSpan()
                    )
                )
            }
        }
        //来源类型
        addContent(
            DesignSpinnerBean(
                "退至",
                value = mResponse.sourceMoney,
                key = "sourceMoney",
                valueText = LocalDataAbnormalUtil.dataAbnormal(
                    AuctionBailRefundReceipts.REFUND_TYPE_TEXT,
                    mResponse.sourceMoney
                )
            )
        )

        // Bank rows here take raw response values, so a null bank name leaves the picker text
        // null, while the account-error layouts show a prompt instead.
        if (mResponse.sourceMoney == "3") {
            addContent(
                //收款人
                DesignTitleEditBean(
                    title = "收款人",
                    key = "ramark",
                    value = mResponse.ramark,
                    marginTop = 10f
                ),
                //收款账户
                DesignTitleEditBean(
                    title = "收款账户",
                    key = "bankNo",
                    value = mResponse.bankNo,
                    inputType = 5
                ),
                //收款银行
                DesignSpinnerBean(
                    "收款银行",
                    value = mResponse.bankName,
                    key = "bankName",
                    valueText = mResponse.bankName
                )
            )
        }

        //特殊情况备注
        addContent(
            DesignTitleEditMultiLineBean(
                title = "特殊情况备注",
                key = "data3",
                value = response.data3.getHtmlToSpanned()
            )
        )
        //退款说明
        addContent(
            DesignTitleEditMultiLineBean(
                title = "退款说明(展示给会员)",
                key = "userRemark",
                value = response.userRemark.getHtmlToSpanned()
            )
        )

        //是否展示审核标识
        if (response.isShowAuditImage) {
            // The audit flag adds a left button with its label. onClickLeftBtn answers that button
            // by opening the audit-images screen for this pre-id.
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
     * V1 账户异常版本
     */
    private fun showChangeAccountErrorVersionOne(response: ReceiptsCarCashPledgeResponse) {
        // Version-one counterpart of the status 99 layout. The transfer choice and every amount
        // are fixed text, and only the bank account and bank can change.
        addContent(
            getCarTypeCommon(true),
            /**批售包编号*/
            DesignTitleTextBean(
                "批售包ID".notModifyTitleSpan(),
                key = "carId",
                value = response.carId.notModifyContentSpan(),
                marginTop = 10f
            ),
            //批售包名称
            DesignTitleTextBean(
                "批售包名称".notModifyTitleSpan(),
                key = "brandNo",
                value = response.brandNo.notModifyContentSpan()
            ),
            //车辆数
            DesignSpinnerBean(
                "车辆数".notModifyTitleSpan(),
                value = (response.carCount ?: 0).toString(),
                key = "carCount",
                valueText = (response.carCount ?: 0).toString().notModifyContentSpan(),
                isMust = false
            ),
            DesignTitleTextBean(
                "是否真实过户".notModifyTitleSpan(),
                key = "isCheck",
                value = LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.CAR_CASH_PLEDGE_REAL_TRANSFER_TEXT,
                    response.isCheck
                ).notModifyContentSpan(),
                marginTop = 10f
            )
        )

        // Deduction rows follow the stored transfer choice: 0 shows the other deduction and 1 the
        // over-time deduction. Other values show no amounts.
        when (response.isCheck) {
            "0" -> {
                addContent(
                    DesignTitleTextBean(
                        "应退金额".notModifyTitleSpan(),
                        key = "rellMoney",
                        value = (response.rellMoney ?: 0.0).toString()
                            .notModifyContentSpan()
                    ),
                    //其他扣款
                    DesignTitleTextBean(
                        "其他扣款".notModifyTitleSpan(),
                        key = "downMoney",
                        value = (response.downMoney ?: 0.0).toString()
                            .notModifyContentSpan()
                    ),
                    //退款金额
                    DesignTitleTextBean(
                        "实退金额".notModifyTitleSpan(),
                        key = "payMoney",
                        value = (response.payMoney ?: 0.0).toString().notModifyContentSpan()
                    )
                )
            }
            "1" -> {
                addContent(
                    DesignTitleTextBean(
                        "应退金额".notModifyTitleSpan(),
                        key = "rellMoney",
                        value = (response.rellMoney ?: 0.0).toString()
                            .notModifyContentSpan()
                    ),
                    //超时效扣款
                    DesignTitleTextBean(
                        "超时效扣款".notModifyTitleSpan(),
                        key = "realityCutPayment",
                        value = (response.realityCutPayment ?: 0.0).toString()
                            .notModifyContentSpan()
                    ),
                    //退款金额
                    DesignTitleTextBean(
                        "实退金额".notModifyTitleSpan(),
                        key = "payMoney",
                        value = (response.payMoney ?: 0.0).toString().notModifyContentSpan()
                    )
                )
            }
        }

        //来源类型
        addContent(
            DesignTitleTextBean(
                "退至".notModifyTitleSpan(),
                key = "sourceMoney",
                value = LocalDataAbnormalUtil.dataAbnormal(
                    VehicleDepositRefundReceipts.REFUND_TYPE_TEXT,
                    response.sourceMoney
                ).notModifyContentSpan()
            )
        )
        // Only target 3 shows the editable account and bank, the two rows that
        // submitBecauseAccountError reads back.
        if (response.sourceMoney == "3") {
            addContent(
                //收款人
                DesignTitleTextBean(
                    title = "收款人".notModifyTitleSpan(),
                    key = "ramark",
                    value = response.ramark.notModifyContentSpan(),
                    marginTop = 10f
                ),
                //收款账户
                DesignTitleEditBean(
                    title = "收款账户",
                    key = "bankNo",
                    value = response.bankNo,
                    marginTop = 1f,
                    hint = "请输入",
                    inputType = 5
                ),
                //收款银行
                DesignSpinnerBean(
                    "收款银行",
                    value = response.bankName,
                    key = "bankName",
                    valueText = response.bankName ?: "请选择银行"
                )
            )
        }
        addContent(
            //特殊情况备注
            DesignTitleTextBean(
                title = "特殊情况备注".notModifyTitleSpan(),
                key = "data3",
                value = response.data3.getHtmlToSpanned().notModifyContentSpan(),
                marginTop = 10f
            ),
            //退款说明
            DesignTitleTextBean(
                title = "退款说明(展示给会员)".notModifyTitleSpan(),
                key = "userRemark",
                value = response.userRemark.getHtmlToSpanned().notModifyContentSpan(),
                marginTop = 10f
            )
        )
        settingBottomAction(
            ReceiptsEditBottomConfig(
                type = 2
            )
        )
    }

    /**
     * V1 不可编辑版本
     */
    private fun showDetailVersionOne(response: ReceiptsCarCashPledgeResponse) {
        // Read-only version-one layout. Values carry no content spans, and it mirrors
        // showDetailVersionTwo but with the transfer choice in place of the complaint and reason
        // rows.
        addContent(
            getCarTypeCommon(false),
            /**批售包编号*/
            DesignTitleTextBean(
                "批售包ID".notModifyTitleSpan(),
                key = "carId",
                value = response.carId,
                marginTop = 10f
            ),
            //批售包名称
            DesignTitleTextBean(
                "批售包名称".notModifyTitleSpan(),
                key = "brandNo",
                value = response.brandNo
            ),
            //车辆数
            DesignSpinnerBean(
                "车辆数".notModifyTitleSpan(),
                value = (response.carCount ?: 0).toString(),
                key = "carCount",
                valueText = (response.carCount ?: 0).toString(),
                isMust = false
            ),
            DesignTitleTextBean(
                "是否真实过户".notModifyTitleSpan(),
                key = "isCheck",
                value = LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.CAR_CASH_PLEDGE_REAL_TRANSFER_TEXT,
                    response.isCheck
                ),
                marginTop = 10f
            )
        )

        // Reads mResponse here while the rows read response. showContent assigned both to the same
        // object before calling, so the choice always matches the values shown.
        when (mResponse.isCheck) {
            "0" -> {
                addContent(
                    DesignTitleTextBean(
                        "应退金额".notModifyTitleSpan(),
                        key = "rellMoney",
                        value = (response.rellMoney ?: 0.0).toString()
                    ),
                    //其他扣款
                    DesignTitleTextBean(
                        "其他扣款".notModifyTitleSpan(),
                        key = "downMoney",
                        value = (response.downMoney ?: 0.0).toString()
                    ),
                    //退款金额
                    DesignTitleTextBean(
                        "实退金额".notModifyTitleSpan(),
                        key = "payMoney",
                        value = (response.payMoney ?: 0.0).toString()
                    )
                )
            }
            "1" -> {
                addContent(
                    DesignTitleTextBean(
                        "应退金额".notModifyTitleSpan(),
                        key = "rellMoney",
                        value = (response.rellMoney ?: 0.0).toString()
                    ),
                    //超时效扣款
                    DesignTitleTextBean(
                        "超时效扣款".notModifyTitleSpan(),
                        key = "realityCutPayment",
                        value = (response.realityCutPayment ?: 0.0).toString()
                    ),
                    //退款金额
                    DesignTitleTextBean(
                        "实退金额".notModifyTitleSpan(),
                        key = "payMoney",
                        value = (response.payMoney ?: 0.0).toString()
                    )
                )
            }
        }
        addContent(
            //来源类型
            DesignTitleTextBean(
                "退至".notModifyTitleSpan(),
                key = "sourceMoney",
                value = LocalDataAbnormalUtil.dataAbnormal(
                    VehicleDepositRefundReceipts.REFUND_TYPE_TEXT,
                    response.sourceMoney
                )
            )
        )
        // As in the other layouts, the three payment rows exist only for target 3.
        if (response.sourceMoney == "3") {
            addContent(
                //收款人
                DesignTitleTextBean(
                    title = "收款人".notModifyTitleSpan(),
                    key = "ramark",
                    value = response.ramark,
                    marginTop = 10f
                ),
                //收款账户
                DesignTitleTextBean(
                    "收款账户".notModifyTitleSpan(),
                    key = "bankNo",
                    value = response.bankNo
                ),
                //收款银行
                DesignTitleTextBean(
                    "收款银行".notModifyTitleSpan(),
                    key = "bankName",
                    value = response.bankName
                )
            )
        }
        addContent(
            //特殊情况备注
            DesignTitleTextBean(
                title = "特殊情况备注".notModifyTitleSpan(),
                key = "data3",
                value = response.data3.getHtmlToSpanned(),
                marginTop = 10f
            ),
            //退款说明
            DesignTitleTextBean(
                title = "退款说明(展示给会员)".notModifyTitleSpan(),
                key = "userRemark",
                value = response.userRemark.getHtmlToSpanned(),
                marginTop = 10f
            )
        )
    }

    /**
     * Scratch list shared by getImageItems and removeImages. Each clears it before use, so a
     * caller must be done with the list one of them returns before the other runs.
     */
    private val mCacheItems = ArrayList<DisplayableItem>()

    /**
     * 获取图片信息
     */
    private fun getImageItems(applyReason: String?): List<DisplayableItem> {
        // Cleared first because the same list is reused across calls; without this, a second
        // reason change would append a second copy of every group.
        mCacheItems.clear()
        //一般图片

        //过户证明
        mCacheItems.add(
            DesignImageUploadBean(
                carType = "1",
                icon = R.mipmap.icon_transfer_ownership_image,
                titleId = R.string.string_transfer_ownership,
                preId = mPreId,
                editType = imageEditType,
                false,
                imageTypes = DocumentUtil.IMAGE_TRANSFER_OWNERSHIP_MAP
            )
        )
        //变卡图
        mCacheItems.add(
            DesignImageUploadBean(
                carType = "1",
                icon = R.mipmap.icon_change_card_image,
                titleId = R.string.string_bid_winner_change_card,
                preId = mPreId,
                editType = imageEditType,
                false,
                imageTypes = DocumentUtil.IMAGE_BID_WINNER_CHANGE_CARD_MAP
            )
        )
        //特殊流程图
        mCacheItems.add(
            DesignImageUploadBean(
                carType = "1",
                icon = R.mipmap.icon_special_procedure_image,
                titleId = R.string.string_special_image,
                preId = mPreId,
                editType = imageEditType,
                false,
                imageTypes = DocumentUtil.IMAGE_TRANSFER_OWNERSHIP_SPECIAL_MAP
            )
        )
        // Reason 2 adds a fourth upload group for the approval screenshot, which raises the group
        // count from 3 to 4.
        if (applyReason == "2") {
            //审批截图
            mCacheItems.add(
                DesignImageUploadBean(
                    carType = "1",
                    icon = R.mipmap.icon_transfer_ownership_image,
                    titleId = R.string.string_approval_screenshot,
                    preId = mPreId,
                    editType = imageEditType,
                    false,
                    imageTypes = DocumentUtil.IMAGE_APPROVAL_SCREENSHOT_MAP
                )
            )
        }
        // The number of groups added so far becomes the sort argument of
        // getDesignImageUploadEmpty: 3 for most reasons and 4 for reason 2.
        val sort = mCacheItems.size
        mCacheItems.addAll(getDesignImageUploadEmpty(sort))
        // Returns the shared list itself, not a copy.
        return mCacheItems
    }

    /**
     * Gathers every DesignImageUploadBean now in contentList into the scratch list and removes
     * them together. Rows of other types, such as the 图片上传 title, stay. It must run before
     * getImageItems, which clears and refills the same list.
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
     * 业务类型
     */
    private fun getCarTypeCommon(isEdit: Boolean): DesignTitleTextBean =
        if (isEdit) {
            // Editable layouts mark the business type as unmodifiable, while the read-only branch
            // shows the same text with no span. Both read mCarType, so showContent must have
            // stored it first.
            DesignTitleTextBean(
                "业务类型".notModifyTitleSpan(),
                key = "carType",
                value = LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                    mCarType
                ).notModifyContentSpan()
            )
        } else {
            DesignTitleTextBean(
                "业务类型".notModifyTitleSpan(),
                key = "carType",
                value = LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                    mCarType
                )
            )
        }

    /**
     * Dismisses the submit dialog and shows 修改成功 in edit mode or 保存成功 otherwise. It then posts
     * receiptsChange with an empty payload on the event bus and closes the screen.
     */
    private fun saveSuccess() {
        dissLoadingDialog()
        showMessage(if (mType == 2) "修改成功" else "保存成功")
        postEventBus("", "receiptsChange")
        killMyself()
    }

    /**
     * Dismisses the dialog and shows the message, leaving the screen and its rows as they are.
     */
    private fun saveError(msg: String) {
        dissLoadingDialog()
        showMessage(msg)
    }


    /**
     * Create mode requests initial data by id only; every other mode loads the existing bill by
     * bill number and id. Null values are sent as empty strings.
     */
    override fun onLoadData() {
        if (mType == 1) {
            vm.getReceiptsServiceAddInit(mId ?: "")
            return
        }
        vm.getReceiptsDetail(mBillNo ?: "", mId ?: "")
    }

    override fun getTitleText(): String = "会员过户押金退款单据"

    /**
     * Opens the audit-images screen with the loaded car type, pre-id and id, plus the constant 5
     * that submitData also passes to the check call.
     */
    override fun onClickLeftBtn() {
        launchActivity(
            AuditImagesActivity.newInstance(
                this,
                mResponse.carType,
                mResponse.preId,
                mResponse.id,
                "5"
            )
        )
    }

    /**
     * Status 99 takes the account-error path, which sends mostly stored values and skips the
     * pre-submit check, and every other status goes through submitData. This follows the edit-mode
     * routing in showContent, where status 99 builds the account-error layouts.
     */
    override fun onClickRightBtn() {
        if (mResponse.status == "99") {
            submitBecauseAccountError()
            return
        }
        submitData()
    }

    /**
     * 提交数据
     */
    private fun submitData() {
        // When isCanSubmit returns false, nothing is written to the request and nothing is sent.
        if (!isCanSubmit()) {
            return
        }
        // Fixed fields are copied from the loaded response. carType is always sent as 1, whatever
        // mResponse.carType holds, while the check and the audit screen still use
        // mResponse.carType.
        request.billNo = mResponse.billNo
        request.id = mResponse.id
        request.preId = mResponse.preId
        request.rellBillId = mResponse.rellBillId
        request.carType = "1"
        request.carNo = mResponse.carNo
        request.brandNo = mResponse.brandNo
        request.rellMoney = mResponse.rellMoney
        request.cutPayment = mResponse.cutPayment
        request.versionCode = mResponse.versionCode
        request.isComplaints = mResponse.isComplaints
        request.versionControl = mResponse.versionControl
        request.isOverdue = mResponse.isOverdue
        // Row values then overwrite the request by key, counting only DesignBaseBean rows. A key
        // absent from the current layout leaves its request field unchanged, because request is
        // one instance kept for the whole life of the screen.
        for (item in contentList) {
            if (item is DesignBaseBean) {
                when (item.key) {
                    "applyReason" -> {
                        //申请理由
                        request.applyReason = item.valueContent
                    }

                    "bankName" -> {
                        //银行名称
                        request.bankName = item.valueContent
                    }

                    "bankNo" -> {
                        //银行账户
                        request.bankNo = item.valueContent
                    }

                    "ramark" -> {
                        //收款人
                        request.ramark = item.valueContent
                    }

                    "realityCutPayment" -> {
                        //超时效扣款
                        request.realityCutPayment = item.valueContent?.toDoubleOrNull()
                    }

                    "sourceMoney" -> {
                        //退款账户
                        request.sourceMoney = item.valueContent
                    }

                    "data3" -> {
                        //特殊情况备注
                        request.data3 = item.valueContent
                    }

                    "downMoney" -> {
                        //其他扣款
                        request.downMoney = item.valueContent?.toDoubleOrNull()
                    }

                    "payMoney" -> {
                        //实退金额
                        request.payMoney = item.valueContent?.toDoubleOrNull()
                    }

                    "userRemark" -> {
                        //退款说明
                        request.userRemark = item.valueContent
                    }

                    "isCheck" -> {
                        //真实过户
                        request.isCheck = item.valueContent
                    }
                }
            }
        }

        // Version-two bills are checked on the server first, using the pre-id, the constant 5, the
        // car type and the apply reason just read from the rows; the check observer then submits
        // or asks for confirmation. Version one submits at once.
        if (mResponse.versionControl == "2") {
            vm.check(mPreId, "5", mResponse.carType, request.applyReason)
        } else {
            submit()
        }
    }

    /**
     * 提交数据
     */
    private fun submit() {
        // Create mode saves a new bill and every other mode updates; either way the request built
        // above is sent unchanged.
        if (mType == 1) {
            vm.saveReceiptsService(request)
            return
        }
        vm.updateReceiptsService(request)
    }

    /**
     * The one request object. submitData and submitBecauseAccountError fill it and it is then
     * sent, and its fields persist between submit attempts.
     */
    private val request = ReceiptsCarCashPledgeRequest()

    /**
     * 账户信息错误提交数据
     */
    private fun submitBecauseAccountError() {
        // Copies almost every field from mResponse instead of from the rows, then reads only
        // bankNo and bankName back. It always calls update and never runs the check, even for
        // version-two bills.
        if (!isCanSubmit()) {
            return
        }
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
        request.applyReason = mResponse.applyReason
        request.sourceMoney = mResponse.sourceMoney

        // Only the account and bank rows are read. Neither row exists for refund targets other
        // than 3, and the two fields are then left untouched.
        for (item in contentList) {
            if (item is DesignBaseBean) {
                when (item.key) {
                    "bankNo" -> {
                        //银行账户
                        request.bankNo = item.valueContent
                    }

                    "bankName" -> {
                        //银行名称
                        request.bankName = item.valueContent
                    }
                }
            }
        }
        vm.updateReceiptsService(request)
    }


    /**
     * 点击选择事件处理
     */
    override fun onViewClick(position: Int) {
        // Casts the tapped row to DesignBaseBean and dispatches on its key. Keys not listed below
        // are ignored.
        val bean = contentList[position] as DesignBaseBean
        // carCount opens the car list for mCarType and the loaded carId, and isComplaints opens
        // the complaint list filtered by preId. Both only navigate and change no row.
        when (bean.key) {
            "carCount" -> {
                //车辆数
                launchActivity(
                    PlaidCarListActivity.newInstance(
                        this,
                        mCarType,
                        mResponse.carId
                    )
                )
            }

            "isComplaints" -> {
                //是否投诉
                launchActivity(
                    ComplaintListActivity.newInstance(
                        this,
                        mapOf("preId" to mPreId)
                    )
                )
            }

            "applyReason" -> {
                //申请理由
                val dialog = CommonSingleSelectDialog.newInstance(
                    "请选择申请理由",
                    VehicleDepositRefundReceipts.MEMBER_REASON_TEXT
                )
                // On a reason choice, the spinner stores the option id as value and its name as
                // text. The upload groups are then rebuilt because reason 2 needs an extra group.
                // The removal must come before getImageItems because both use mCacheItems, and the
                // new groups are added through addContent without a position.
                dialog.setMSelectBack {
                    val spinnerBean = bean as DesignSpinnerBean
                    spinnerBean.value = it.id
                    spinnerBean.valueText = it.name
                    //刷新图片
                    removeImages()
                    addContent(
                        getImageItems(it.id)
                    )
                    // Full refresh because rows were both removed and added.
                    notifyDataChanged()
                }
                dialog.show(supportFragmentManager, "applyReasonDialog")
            }

            "sourceMoney" -> {
                //来源类型换成银行账号
                val dialog = CommonSingleSelectDialog.newInstance(
                    "退至",
                    AuctionBailRefundReceipts.REFUND_TYPE_TEXT
                )
                // A new refund target first removes any payee, bank and account rows, then
                // re-inserts them right after the target row only for option 3. position stays
                // valid because those rows always come after the target row, so removing them
                // never shifts it. For example, a target row at 12 puts the payee at 13, the bank
                // at 14 and the account at 15.
                dialog.setMSelectBack {
                    val spinnerBean = bean as DesignSpinnerBean
                    spinnerBean.value = it.id
                    spinnerBean.valueText = it.name

                    //下一个位置显示银行相关信息
                    removeItemsByKeys("ramark", "bankName", "bankNo")
                    // Re-inserted rows start from the loaded mResponse values, not from anything
                    // typed before the switch. The order here is payee, bank, account.
                    if (it.id == "3") {
                        addContent(
                            position + 1,
                            DesignTitleEditBean(
                                "收款人姓名",
                                key = "ramark",
                                value = mResponse.ramark,
                                marginTop = 10f
                            )
                        )
                        addContent(
                            position + 2,
                            DesignSpinnerBean(
                                "收款银行",
                                value = mResponse.bankName,
                                key = "bankName",
                                valueText = mResponse.bankName
                            )
                        )
                        addContent(
                            position + 3,
                            DesignTitleEditBean(
                                "收款人账户",
                                key = "bankNo",
                                value = mResponse.bankNo
                            )
                        )
                    }
                    notifyDataChanged()
                }
                dialog.show(supportFragmentManager, "sourceMoneyDialog")
            }

            "bankName" -> {
                //银行联行号
                mBankDialog.setMCallBack {
                    // The chosen branch's bankNumber becomes both the value and the text of the
                    // tapped bank row, and only that row is redrawn.
                    val spinnerBean = bean as DesignSpinnerBean
                    spinnerBean.value = it.bankNumber
                    spinnerBean.valueText = it.bankNumber
                    notifyDataChanged(position)
                }
                // The dialog instance is shared, so the callback set just above replaces the one
                // from any earlier tap.
                mBankDialog.show(supportFragmentManager, "bankSubDialog")
            }

            "realityCutPayment" -> {
                //超时效扣款
                val rellMoney = mResponse.rellMoney ?: 0.0
                // The deduction is parsed with transitionMoney and capped at the refundable
                // amount, which is 0.0 when rellMoney is null. For example, with rellMoney 500.0,
                // an input of 650 resets the row to 500.0, while an input of 120 is kept.
                if (bean.valueContent.transitionMoney() > rellMoney) {
                    "超时效扣款不能大于应退金额".show()
                    bean.value = rellMoney.toString()
                    notifyDataChanged(position)
                }
                //计算实退金额
                changeRealBack("realityCutPayment")
            }

            "downMoney" -> {
                //其他扣款
                val rellMoney = mResponse.rellMoney ?: 0.0
                // Same cap as the over-time deduction, applied to the other-deduction row. Each
                // path ends in changeRealBack with its own key.
                if (bean.valueContent.transitionMoney() > rellMoney) {
                    "其他扣款不能大于应退金额".show()
                    bean.value = rellMoney.toString()
                    notifyDataChanged(position)
                }
                //计算实退金额
                changeRealBack("downMoney")
            }

            "isCheck" -> {
                //是否真实过户
                val dialog = CommonSingleSelectDialog.newInstance(
                    "请选择是否真实过户",
                    ReceiptsManagerUtil.CAR_CASH_PLEDGE_REAL_TRANSFER_TEXT
                )
                // The transfer choice goes to changeRealTransfer, which updates the picker and
                // rebuilds the amount rows after it.
                dialog.setMSelectBack {
                    changeRealTransfer(it)
                }
                dialog.show(supportFragmentManager, "checkDialog")
            }
        }
    }

    /**
     * 计算实退金额
     */
    private fun changeRealBack(key: String) {
        // Recomputes the actual refund as rellMoney minus the deduction in the row with the given
        // key. That row must be a DesignTitleEditBean or the cast throws. For example, rellMoney
        // 500.0 with a deduction of 120 sets payMoney to 380.0, and after a cap to 500.0 it
        // becomes 0.0.
        val rellMoney = mResponse.rellMoney ?: 0.0
        var editText = 0.00
        val pos = getItemIndex(key)
        // When no row has the key, the deduction counts as 0.0, so payMoney then equals rellMoney.
        if (pos != -1) {
            val bean = contentList[pos] as DesignTitleEditBean
            editText = bean.valueContent.transitionMoney()
        }

        val payMoneyPos = getItemIndex("payMoney")
        // Without a payMoney row, as when the transfer choice is neither 0 nor 1, nothing is
        // written.
        if (payMoneyPos != -1) {
            val bean = contentList[payMoneyPos] as DesignTitleTextBean
            // The text is plain Double.toString output, so 500.0 minus 120.0 shows as 380.0.
            bean.value = (rellMoney - editText).toString()
            notifyDataChanged(payMoneyPos)
        }
    }

    /**
     * 是否真实过户
     */
    private fun changeRealTransfer(selectBean: CommonSingleSelectBean) {
        // Does nothing when there is no isCheck row. Otherwise the picker takes the chosen id and
        // name, all amount rows are removed, and new rows go directly after the picker at pos + 1
        // to pos + 3.
        val pos = getItemIndex("isCheck")
        if (pos != -1) {
            val checkBean = contentList[pos] as DesignSpinnerBean
            checkBean.value = selectBean.id
            checkBean.valueText = selectBean.name
            // Removing both deduction keys leaves at most one deduction row afterwards, and
            // changeRealBack relies on that when it subtracts a single value.
            removeItemsByKeys(
                "rellMoney",
                "downMoney",
                "cutPayment",
                "realityCutPayment",
                "payMoney"
            )
            // Choice 0 inserts the other-deduction edit row and choice 1 the over-time one. Any
            // other id leaves the picker with no amount rows after it.
            when (selectBean.id) {
                "0" -> {
                    // All three new rows start from the loaded mResponse amounts, not from the
                    // rows just removed, so payMoney shows the stored value until a deduction edit
                    // calls changeRealBack.
                    addContent(
                        pos + 1,
                        DesignTitleTextBean(
                            "应退金额（过户押金）".notModifyTitleSpan(),
                            key = "rellMoney",
                            value = (mResponse.rellMoney ?: 0.0).toString()
                                .notModifyContentSpan(),
                            marginTop = 10f
                        )
                    )
                    //其他扣款
                    addContent(
                        pos + 2,
                        DesignTitleEditBean(
                            title = "其他扣款",
                            key = "downMoney",
                            value = (mResponse.downMoney ?: 0.0).toString(),
                            hint = "请输入扣款金额",
                            isMust = false,
                            inputType = 3,
                            isDelay = true
                        )
                    )
                    addContent(
                        pos + 3,
                        //支付金额
                        DesignTitleTextBean(
                            "实退金额（过户押金）".notModifyTitleSpan(),
                            key = "payMoney",
                            value = (mResponse.payMoney ?: 0.0).toString()
                                .notModifyContentSpan()
                        )
                    )
                }

                "1" -> {
                    addContent(
                        pos + 1,
                        DesignTitleTextBean(
                            "应退金额（过户押金）".notModifyTitleSpan(),
                            key = "rellMoney",
                            value = (mResponse.rellMoney ?: 0.0).toString()
                                .notModifyContentSpan(),
                            marginTop = 10f
                        )
                    )
                    // Editable over-time deduction, keyed so that onViewClick applies the cap and
                    // changeRealBack finds it.
                    addContent(
                        pos + 2,
                        DesignTitleEditBean(
                            title = "超时效扣款",
                            key = "realityCutPayment",
                            value = (mResponse.realityCutPayment ?: 0.0).toString(),
                            hint = "请输入扣款金额",
                            isMust = false,
                            inputType = 3,
                            isDelay = true
                        )
                    )
                    addContent(
                        pos + 3,
                        //支付金额
                        DesignTitleTextBean(
                            "实退金额（过户押金）".notModifyTitleSpan(),
                            key = "payMoney",
                            value = (mResponse.payMoney ?: 0.0).toString()
                                .notModifyContentSpan()
                        )
                    )
                }
            }
            // Full refresh after the removals and insertions.
            notifyDataChanged(-1)
        }
    }
}
