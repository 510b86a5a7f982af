/*
 * Shows one bid-application receipt in one of three modes, chosen by the "actionType" extra: 1 for
 * editing, 5 for auditing, and any other value for read-only detail. newInstance packs the
 * receipts id, member id, member name and mode into the Intent, and initData copies them into
 * fields. onLoadData then either builds a blank response locally (edit) or asks the view model for
 * the detail, whose result reaches showContent through an observer. showContent stores mResponse
 * and adds the rows for the mode. The bottom buttons read the rows back by key and call save or
 * audit, and the String observers close the screen on success.
 */
package com.melleria.interior.mvvm.member.applicationBid.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.member.applicationBid.viewmodel.ApplicationBidViewModel
import com.melleria.interior.mvvm.member.mode.request.ApplicationBidRequest
import com.melleria.interior.mvvm.member.mode.response.ApplicationBidResponse
import com.melleria.interior.util.postEventBus

class ApplicationBidActivity : DesignReceiptsActivity<ApplicationBidViewModel>() {


    companion object {

        /**
         * Each constant is both the status value passed to audit and the tag that routes that
         * call's String result to its own observer in addSubscriptions.
         */
        private val AUDIT_PASS = 2
        private val AUDIT_REJECT = 3

        private const val INTENT_RECEIPTS_ID = "receiptsId"
        private const val INTENT_MEMBER_ID = "memberId"
        private const val INTENT_MEMBER_NAME = "memberName"

        /**
         * Extras go in under the constant keys plus a literal "actionType" key, which must match
         * the key initData reads. A null receiptsId is read back as an empty string.
         */
        fun newInstance(
            activity: FragmentActivity, receiptsId: String? = "",
            memberId: String = "", memberName: String = "", type: Int = 1
        ) = Intent(activity, ApplicationBidActivity::class.java).also {
            it.putPairs(
                INTENT_RECEIPTS_ID to receiptsId,
                INTENT_MEMBER_ID to memberId,
                INTENT_MEMBER_NAME to memberName,
                "actionType" to type
            )
        }

    }

    /**
     * Assigned only in showContent, so submitReceipts and auditReceipts throw
     * UninitializedPropertyAccessException if a button is used before content has been shown.
     */
    private lateinit var mResponse: ApplicationBidResponse
    private var mReceiptsId: String = ""
    private var mMemberId: String = ""
    private var mMemberName: String = ""
    // 1: edit, 5: audit, anything else: detail
    private var mType: Int = 1

    override fun getViewModel() = ApplicationBidViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID)?:""
        mMemberId = intent.getStringExtra(INTENT_MEMBER_ID)?:""
        mMemberName = intent.getStringExtra(INTENT_MEMBER_NAME)?:""
        mType = intent.getIntExtra("actionType",1)
        // The extras are copied before the base initialization runs, so the fields are already set
        // when it is called.
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // A successful response with null data still renders as an empty ApplicationBidResponse
        // rather than an error state.
        observe(ApplicationBidResponse::class.java,
            success = {
                showContent(it.data ?: ApplicationBidResponse())
            },
            fail = {
                showStatusError(it.msg)
            })

        // This untagged String observer receives the result of save. On failure a null msg shows
        // no toast, and the loading dialog is dismissed on both paths.
        observe(String::class.java,
            success = {
                show("提交成功")
                dissLoadingDialog()
                killMyself()
            },
            fail = {
                it.msg?.let { it1 -> show(it1) }
                dissLoadingDialog()
            },
            loading = {
                showLoadingDialog("提交中")
            })

        // Unlike the save observer, the pass and reject observers also post a "receiptsChange"
        // event before closing.
        observe(String::class.java, AUDIT_PASS,
            success = {
                show("已经通过")
                postEventBus("","receiptsChange")
                dissLoadingDialog()
                killMyself()
            },
            fail = {
                it.msg?.let { it1 -> show(it1) }
                dissLoadingDialog()
            },
            loading = {
                showLoadingDialog("通过中")
            })

        observe(String::class.java, AUDIT_REJECT,
            success = {
                show("已经驳回")
                postEventBus("","receiptsChange")
                dissLoadingDialog()
                killMyself()
            },
            fail = {
                it.msg?.let { it1 -> show(it1) }
                dissLoadingDialog()
            },
            loading = {
                showLoadingDialog("驳回中")
            })

    }

    override fun onLoadData() {
        // Edit mode makes no request: the response carries only the member id and name from the
        // Intent, so its id is whatever ApplicationBidResponse defaults to.
        if (mType == 1){
            showContent(ApplicationBidResponse(memberId = mMemberId, memberName = mMemberName))
        }else{
            getVm().getDetail(mReceiptsId)
        }
    }

    override fun getTitleText(): String {
        return "申请出价"
    }

    /**
     * The right button means pass only in mode 5. In every other mode it submits, including detail
     * mode.
     */
    override fun onClickRightBtn() {
        if (mType == 5){
            auditReceipts(AUDIT_PASS)
        }else{
            submitReceipts()
        }
    }

    /**
     * The left button always rejects, whatever the mode.
     */
    override fun onClickLeftBtn() {
        auditReceipts(AUDIT_REJECT)
    }

    /**
     * The id and member fields come from mResponse, and only the remark comes from the rows. If
     * several rows have the key "remark", the last one wins.
     */
    private fun submitReceipts() {
        var bean = ApplicationBidRequest()
        bean.id = mResponse.id
        bean.memberId = mResponse.memberId
        bean.memberName = mResponse.memberName

        for (it in getContentList()){
            if (it is DesignBaseBean){
                when(it.key){
                    "remark" ->{bean.remark = it.valueContent}
                }
            }
        }
        // Both null and "" stop the save with a toast, so the required remark is enforced here
        // rather than by the isMust flag alone.
        if (bean.remark.isNullOrEmpty()){
            show("请输入备注")
            return
        }
        getVm().save(bean)
    }

    /**
     * status is AUDIT_PASS or AUDIT_REJECT. It is sent as the audit status and also selects which
     * tagged observer handles the reply.
     */
    private fun auditReceipts(status:Int) {
        var message = ""
        for (it in getContentList()){
            if (it is DesignBaseBean){
                when(it.key){
                    "checkRemark" ->{message = it.valueContent?:""}
                }
            }
        }
        // An empty or missing "checkRemark" row blocks both pass and reject. For example, clicking
        // reject with a blank opinion only shows a toast.
        if (message.isEmpty()){
            show("请输入审核意见")
            return
        }
        getVm().audit(mResponse.id,status,message)
    }


    /**
     * Rows are added first, then notifyDataChanged refreshes the list, then the status view
     * switches to content. Modes 1 and 5 match the same values tested in onLoadData and
     * onClickRightBtn.
     */
    private fun showContent(data: ApplicationBidResponse) {
        mResponse = data
        when (mType) {
            1 -> {
                showEdit(data)
            }
            5 -> {
                showAudit(data)
            }
            else -> {
                showDetail(data)
            }
        }
        notifyDataChanged()
        showStatusContent()
    }

    /**
     * Shows the member fields read-only and adds an empty, required remark field keyed "remark",
     * which submitReceipts later reads.
     */
    private fun showEdit(data: ApplicationBidResponse) {
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("用户名"),
                "memberName",
                notModifyContentSpan(data.memberName)
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("用户ID"),
                "memberId",
                notModifyContentSpan(data.memberId)
            ),
            DesignTitleEditMultiLineBean(
                "备注",
                "remark",
                inputHint = "",
                value = "",
                isMust = true
            )
        )
        settingBottomAction(
            ReceiptsEditBottomConfig(
                2,
            )
        )
    }

    /**
     * Detail mode passes raw strings rather than notModifyContentSpan values, and sets no bottom
     * action here.
     */
    private fun showDetail(data: ApplicationBidResponse) {
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("用户名"),
                "memberName",
                data.memberName
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("用户ID"),
                "memberId",
                data.memberId
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("申请时间"),
                "createTime",
                data.createTime
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("申请人"),
                "clientName",
                data.clientName
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("备注"),
                "remark",
                data.remark,
                10f
            )
        )

        // The audit-opinion row appears only when status differs from "1". For example, a status
        // of "2" shows it, while "1" hides it.
        if (data.status != "1"){
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("审核意见"),
                    "checkRemark",
                    data.checkRemark,
                    10f
                )
            )
        }
    }

    /**
     * Shows every detail field read-only and adds an editable "checkRemark" field, which is the
     * value auditReceipts sends with pass or reject.
     */
    private fun showAudit(data: ApplicationBidResponse) {
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("用户名"),
                "memberName",
                notModifyContentSpan(data.memberName)
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("用户ID"),
                "memberId",
                notModifyContentSpan(data.memberId)
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("申请时间"),
                "createTime",
                notModifyContentSpan(data.createTime)
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("申请人"),
                "clientName",
                notModifyContentSpan(data.clientName)
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("备注"),
                "remark",
                notModifyContentSpan(data.remark),
                10f
            ),
            DesignTitleEditMultiLineBean(
                "审核意见",
                "checkRemark",
                inputHint = "",
                value = "",
                isMust = true
            )
        )
        // This config supplies the reject and pass string resources for the two bottom buttons
        // that onClickLeftBtn and onClickRightBtn handle in audit mode.
        settingBottomAction(
            ReceiptsEditBottomConfig(
                3,
                R.string.string_reject,
                R.string.string_pass
            )
        )
    }
    
}
