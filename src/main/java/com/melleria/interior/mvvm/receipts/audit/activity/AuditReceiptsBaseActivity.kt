/*
 * Handles one receipt audit screen. It reads the bill number, bill type, data type and id from the
 * launching Intent, builds the title from the data type and bill type, and sends approve or reject
 * requests through AuditReceiptsBaseViewModel. Subclasses supply the response bean class, render
 * its data in showContent, and may supply car cash pledge auction or refund payloads for member
 * bills. The observers registered in addSubscriptions close the screen after a result and post a
 * refresh event. Before every request, the audit idea is read from the content item keyed
 * RECEIPTS_AUDIT_EDIT_KEY.
 */
package com.melleria.interior.mvvm.receipts.audit.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.melleria.basics.ktx.isAllNum
import com.melleria.basics.ktx.show
import com.melleria.interior.mode.bean.requst.ReceiptsCarCashPledgeRequest
import com.melleria.interior.mode.bean.response.ReceiptsCarCashPledgeAuctionDetailResponse
import com.melleria.interior.mode.bean.response.VehicleDepositRefundCheckResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.receipts.audit.viewmodel.AuditReceiptsBaseViewModel
import com.melleria.interior.mvvm.receipts.refund.activity.OwnerTransferDepositRefundActivity
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsAuditCarOwner
import com.melleria.interior.util.ReceiptsAuditMember
import com.melleria.interior.util.ReceiptsAuditUtil
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXDialogUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class AuditReceiptsBaseActivity : DesignReceiptsDocumentActivity<AuditReceiptsBaseViewModel>() {

    /**
     * Intent extra keys, shared by newInstance when it builds the Intent and by initData when it
     * reads it back.
     */
    companion object {


        //Id
        const val INTENT_ID = "id"

        //单据编号
        const val INTENT_BILL_NO = "billNo"

        //dataType 单据类型
        const val INTENT_DATA_TYPE = "dataType"

        //单据子类型
        const val INTENT_BILL_TYPE = "billType"

        //单据审核意见
        const val RECEIPTS_AUDIT_EDIT_KEY = "receiptsAuditIdeaKey"

        //启动Activity
        inline fun <reified T : AuditReceiptsBaseActivity> newInstance(
            mActivity: FragmentActivity,
            billNo: String? = null,
            dataType: String? = null,
            billType: String? = null,
            id: String? = null
        ) = Intent(
            mActivity,
            T::class.java
        ).putExtra(INTENT_BILL_NO, billNo).putExtra(INTENT_BILL_TYPE, billType)
            .putExtra(INTENT_DATA_TYPE, dataType).putExtra(INTENT_ID, id)
    }

    // Fields without accessors, so subclasses may use them as properties or through the get/set
    // functions below.
    @JvmField
    var mBillNo: String? = ""

    @JvmField
    var mBillType = ""

    @JvmField
    var mDataType = ""

    @JvmField
    var mId: String? = ""

    /**
     * Passed as the first argument of vm.check on the member bill type "5" approve path.
     */
    @JvmField
    var mPreId: String? = ""

    /**
     * Stays null until setVersionCode is called, and is forwarded unchanged as the last argument
     * of every audit request.
     */
    @JvmField
    var versionCode: String? = null

    fun getMBillNo() = mBillNo

    fun getMBillType() = mBillType

    fun getMDataType() = mDataType

    fun getMId() = mId

    fun getMPreId() = mPreId

    fun setVersionCode(code: String?) {
        versionCode = code
    }

    override fun getViewModel(): AuditReceiptsBaseViewModel = AuditReceiptsBaseViewModel()

    /**
     * The fields are read before super.initData so that anything the base class runs from there
     * already sees them. Bill type and data type fall back to "", while bill number and id may
     * stay null.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mBillNo = intent.getStringExtra(INTENT_BILL_NO)
        mBillType = intent.getStringExtra(INTENT_BILL_TYPE) ?: ""
        mDataType = intent.getStringExtra(INTENT_DATA_TYPE) ?: ""
        mId = intent.getStringExtra(INTENT_ID)
        super.initData(savedInstanceState)

    }

    override fun addSubscriptions() {
        // Only the runtime class of getResponseBean is used here. A failure shows an error status,
        // and a success hands the data to showContent.
        observe(getResponseBean()::class.java, fail = {
            showStatusError(it.msg ?: "")
        }, success = {
            showContent(it.data)
        })

        // Receives the approve result; 2 is the same number onClickRightBtn sends as the audit
        // status. Only a member bill of type "7" or "5" whose result passes isAllNum gets the
        // dialog. There, the result is used as the id for OwnerTransferDepositRefundActivity.
        // Every other case posts the refresh event and closes at once.
        observe(String::class.java, 2, success = {
            dissLoadingDialog()
            show("已经通过")
            if (isAllNum(it.data)) {
                //如果是会员可能有下一步
                if (mDataType == ReceiptsAuditUtil.RECEIPTS_MEMBER) {
                    if (mBillType == "7" || mBillType == "5") {
                        ZXDialogUtil.showYesNoDialog(this, "提示", "是否继续退车主过户押金", "是", "取消",
                            { dialog, _ ->
                                dialog.dismiss()
                                launchActivity(
                                    OwnerTransferDepositRefundActivity.newInstance(
                                        this,
                                        1, id = it.data
                                    )
                                )
                                postEventBus("refresh", "receiptsAuditResult")
                                // Closing is delayed one second after launching the refund screen,
                                // while the cancel branch closes immediately.
                                lifecycleScope.launch {
                                    delay(1000)
                                    killMyself()
                                }
                            }, { dialog, _ ->
                                dialog.dismiss()
                                postEventBus("refresh", "receiptsAuditResult")
                                killMyself()
                            }, false)
                    } else {
                        postEventBus("refresh", "receiptsAuditResult")
                        killMyself()
                    }
                } else {
                    postEventBus("refresh", "receiptsAuditResult")
                    killMyself()
                }
            } else {
                postEventBus("refresh", "receiptsAuditResult")
                killMyself()
            }
        }, fail = {
            dissLoadingDialog()
            it.msg?.let { msg -> show(msg) }
        }, loading = {
            showLoadingDialog("正在通过")
        })

        // Receives the reject result; 12 is the status onClickLeftBtn sends.
        observe(String::class.java, 12, success = {
            dissLoadingDialog()
            show("已经驳回")
            postEventBus("refresh", "receiptsAuditResult")
            killMyself()
        }, fail = {
            dissLoadingDialog()
            it.msg?.let { msg -> show(msg) }
        }, loading = {
            showLoadingDialog("正在驳回")
        })

        //校验检测
        observe(VehicleDepositRefundCheckResponse::class.java, success = {
            dissLoadingDialog()
            val flag = it.data?.flag ?: false
            val content = it.data?.content ?: ""
            if (flag) {
                // When the check returns flag true, its content is shown, and the refund is
                // submitted only if the user picks continue. Cancelling leaves the screen open
                // with nothing sent.
                ZXDialogUtil.showYesNoDialog(this, "提示！", content, "继续", "取消", { dialog, _ ->
                    dialog.dismiss()
                    submitCarCashPledgeRefund()
                }, { dialog, _ ->
                    dialog.dismiss()
                })
            } else {
                // A false flag, or a null data body, which defaults to false, submits the refund
                // without asking.
                submitCarCashPledgeRefund()
            }

        }, fail = {
            it.msg?.let { msg -> show(msg) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在校验")
        })
    }

    abstract fun getResponseBean(): Any
    /**
     * Member and car owner data types look the bill type up in their own RECEIPTS_TYPE_TEXT table.
     * Preserve cost gets fixed text, and any other data type gets the unknown-document text.
     */
    override fun getTitleText(): String {
        return if (mDataType == ReceiptsAuditUtil.RECEIPTS_MEMBER) LocalDataAbnormalUtil.dataAbnormal(
            ReceiptsAuditMember.RECEIPTS_TYPE_TEXT,
            mBillType
        ) else if (mDataType == ReceiptsAuditUtil.RECEIPTS_CAR_OWNER) LocalDataAbnormalUtil.dataAbnormal(
            ReceiptsAuditCarOwner.RECEIPTS_TYPE_TEXT,
            mBillType
        ) else if (mDataType == ReceiptsAuditUtil.RECEIPTS_PRESERVE_COST) "费用单据" else "未知单据"
    }

    /**
     * Called with the data of the response-bean observer, which may be null.
     */
    abstract fun showContent(response: Any?)

    /**
     * 审核意见
     */
    private var auditIdea: String? = ""

    /**
     * Approve path. The loop keeps the value of the last matching item; if no item matches,
     * auditIdea keeps its earlier value. Unlike reject, approval is sent even with an empty idea.
     */
    override fun onClickRightBtn() {
        for (item in this.contentList) {
            if (item is DesignBaseBean) {
                if (item.key == RECEIPTS_AUDIT_EDIT_KEY) {
                    auditIdea = item.valueContent
                }
            }
        }
        // Car owner and preserve cost bills always use the plain audit call with status 2.
        if (mDataType == ReceiptsAuditUtil.RECEIPTS_CAR_OWNER
            || mDataType == ReceiptsAuditUtil.RECEIPTS_PRESERVE_COST
        ) {
            vm.receiptsAudit(
                mId ?: "", mBillNo ?: "", mDataType, mBillType, 2, auditIdea ?: "",
                versionCode
            )
        } else {
            if (mDataType == ReceiptsAuditUtil.RECEIPTS_MEMBER) {
                if (mBillType == "7") {
                    // For bill type "7", the auction payload comes from the subclass; if it is
                    // null, nothing is sent.
                    val carCashPledgeAuction = getCarCashPledgeAuction()
                    if (carCashPledgeAuction != null) {
                        vm.receiptsAuditCarCashPledgeAuction(
                            mId ?: "", mBillNo ?: "", mDataType, mBillType,
                            2, auditIdea ?: "", carCashPledgeAuction, versionCode
                        )
                    }
                } else if (mBillType == "5") {
                    // For bill type "5", a null payload sends nothing. A blank id submits
                    // directly, versionControl "2" first runs vm.check, and any other value
                    // submits directly.
                    val carCashPledgeRefund = getCarCashPledgeRefund()
                    if (carCashPledgeRefund != null) {
                        if (carCashPledgeRefund.id.isNullOrBlank()) {
                            submitCarCashPledgeRefund()
                            return
                        } else if (carCashPledgeRefund.versionControl == "2") {
                            // The answer comes back through the VehicleDepositRefundCheckResponse
                            // observer, which decides whether submitCarCashPledgeRefund runs.
                            vm.check(
                                mPreId,
                                "5",
                                carCashPledgeRefund.carType,
                                carCashPledgeRefund.applyReason
                            )
                        } else {
                            submitCarCashPledgeRefund()
                        }
                    }
                } else {
                    vm.receiptsAudit(
                        mId ?: "", mBillNo ?: "", mDataType, mBillType, 2, auditIdea ?: "",
                        versionCode
                    )
                }
            } else {
                // An unrecognised data type shows an error status instead of sending any request.
                showStatusError("数据类型错误，请联系后台人员")
            }
        }
    }

    /**
     * Reject path. It reads the idea the same way as approve, but refuses to send while the idea
     * is null or empty, and uses status 12.
     */
    override fun onClickLeftBtn() {
        for (item in this.contentList) {
            if (item is DesignBaseBean) {
                if (item.key == RECEIPTS_AUDIT_EDIT_KEY) {
                    auditIdea = item.valueContent
                }
            }
        }
        if (!auditIdea.isNullOrEmpty()) {
            vm.receiptsAudit(
                mId ?: "", mBillNo ?: "", mDataType, mBillType, 12,
                auditIdea, versionCode
            )
        } else {
            show("请输入驳回意见")
        }
    }

    /**
     * The default null makes the bill type "7" approve path send nothing; subclasses override it
     * to supply the payload.
     */
    open fun getCarCashPledgeAuction(): ReceiptsCarCashPledgeAuctionDetailResponse? {
        return null
    }

    /**
     * The default null makes the bill type "5" approve path send nothing; subclasses override it
     * to supply the payload.
     */
    open fun getCarCashPledgeRefund(): ReceiptsCarCashPledgeRequest? {
        return null
    }

    /**
     * The payload is fetched again at call time, so a submit triggered from the check dialog uses
     * the current value. It returns silently if the payload is null.
     */
    private fun submitCarCashPledgeRefund() {
        val carCashPledgeRefund = getCarCashPledgeRefund() ?: return
        vm.receiptsAuditCarCashPledge(
            mId ?: "", mBillNo ?: "", mDataType, mBillType,
            2, auditIdea ?: "", carCashPledgeRefund, versionCode
        )
    }
}
