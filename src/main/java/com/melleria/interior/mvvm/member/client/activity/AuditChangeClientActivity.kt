/*
 * Shows one change-client request for review and sends a pass or reject decision for it. The
 * receipts id comes from the launch Intent and is used to fetch the detail. The
 * ChangeClientResponse observer then builds read-only rows plus one editable remark field. The
 * bottom buttons call audit with PASS or REJECT, and audit reads the remark back out of
 * contentList. Two String observers, told apart by flag, report the outcome, notify the list
 * screen over EventBus and close this screen.
 */
package com.melleria.interior.mvvm.member.client.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.getAuditRemarkTitleSpan
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.member.client.viewmodel.AuditChangeClientViewModel
import com.melleria.interior.mvvm.member.mode.response.ChangeClientResponse

import org.simple.eventbus.EventBus

class AuditChangeClientActivity : DesignReceiptsActivity<AuditChangeClientViewModel>() {

    companion object {
        /**
         * Only builds the Intent, so the caller must start it; a null receiptsId is stored as is,
         * and initData turns a missing or null extra into an empty string.
         */
        fun newInstance(mActivity: FragmentActivity, receiptsId: String?) =
            Intent(mActivity, AuditChangeClientActivity::class.java).apply {
                putExtra(INTENT_RECEIPTS_ID, receiptsId)
            }

        private const val INTENT_RECEIPTS_ID = "receiptsId"
        /**
         * These values are both the status sent to vm.audit and the flag that picks which String
         * observer handles the reply, so they must stay distinct.
         */
        private const val REJECT = 3
        private const val PASS = 2

    }

    private var mReceiptsId: String = ""


    override fun getViewModel(): AuditChangeClientViewModel = AuditChangeClientViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        // Set before super.initData, so anything the base class runs from that call already sees
        // the id.
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        observe(
            ChangeClientResponse::class.java,
            success = {
                showContent(it.data ?: ChangeClientResponse())
            }, fail = {
                showStatusError(it.msg)
            })

        // Success posts "refresh" under tag receiptsAuditResult, which
        // AuditChangeClientListActivity.refreshData subscribes to, and then closes this screen.
        observe(String::class.java, flag = PASS,
            success = {
                "已经通过".show()
                dissLoadingDialog()
                EventBus.getDefault().post("refresh", "receiptsAuditResult")
                killMyself()
            }, fail = {
                it.msg?.show()
                dissLoadingDialog()
            }, loading = {
                showLoadingDialog("通过中")
            })

        observe(String::class.java, flag = REJECT,
            success = {
                "已经驳回".show()
                dissLoadingDialog()
                EventBus.getDefault().post("refresh", "receiptsAuditResult")
                killMyself()
            }, fail = {
                it.msg?.show()
                dissLoadingDialog()
            }, loading = {
                showLoadingDialog("驳回中")
            })

    }

    override fun onLoadData() {
        vm.getDetail(mReceiptsId)
    }

    override fun getTitleText(): String = "修改客服审核"

    /**
     * The rows carry keys matching the response fields. The reason is converted from HTML to
     * Spanned, and the last row is an empty multi-line edit keyed checkRemark, which audit reads
     * back.
     */
    private fun showContent(response: ChangeClientResponse) {

        addContent(
            DesignTitleTextBean(
                "会员名称".notModifyTitleSpan(),
                "createName",
                response.createName.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "会员电话".notModifyTitleSpan(),
                "memberTele",
                response.memberTele.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "所属客服".notModifyTitleSpan(),
                "beforeName",
                response.beforeName.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "期望客服".notModifyTitleSpan(),
                "name",
                response.name.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "申请时间".notModifyTitleSpan(),
                "createTime",
                response.createTime.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "申请原因",
                "reason",
                response.reason.getHtmlToSpanned().notModifyContentSpan(),
                marginTop = 10f
            ),
            DesignTitleEditMultiLineBean(
                title = getAuditRemarkTitleSpan(),
                value = "",
                key = "checkRemark"
            )
        )

        // The labels are given as reject then pass; onClickLeftBtn maps to REJECT and
        // onClickRightBtn to PASS.
        settingBottomAction(config =
        ReceiptsEditBottomConfig(
            3,
            R.string.string_reject,
            R.string.string_pass
        )
        )

        // The adapter is refreshed with the new rows before the status view switches to content.
        notifyDataChanged()
        showStatusContent()
    }

    override fun onClickRightBtn() {
        audit(PASS)
    }

    override fun onClickLeftBtn() {
        // The base handling runs first, then the reject is attempted.
        super.onClickLeftBtn()
        audit(REJECT)
    }

    private fun audit(status: Int) {
        // Stays empty if contentList holds no multi-line bean, which then blocks a reject.
        var remarks: String? = ""
        // If several DesignTitleEditMultiLineBean entries exist, the last one in contentList supplies
        // the remark.
        for (bean in contentList) {
            if (bean is DesignTitleEditMultiLineBean) {
                remarks = bean.valueContent
            }
        }
        // Only a reject needs a non-blank remark. For example, a remark of "   " with REJECT shows
        // the prompt and sends nothing, while with PASS it is sent as is.
        if (status == REJECT && remarks.isNullOrBlank()) {
            "请输入审核意见".show()
            return
        }
        // A null remark is sent as an empty string.
        vm.audit(mReceiptsId, status, remarks ?: "")
    }

}
