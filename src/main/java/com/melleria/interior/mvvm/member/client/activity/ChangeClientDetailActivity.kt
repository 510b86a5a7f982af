/*
 * Shows one change-client request as read-only details. The id comes from the launch Intent and is
 * used by onLoadData to fetch the detail, which the ChangeClientResponse observer turns into rows.
 * Unlike the audit screen, there is no remark field and no bottom action. Instead, a final row
 * shows the stored review remark from rejectReason.
 */
package com.melleria.interior.mvvm.member.client.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.member.client.viewmodel.ChangeClientDetailViewModel
import com.melleria.interior.mvvm.member.mode.response.ChangeClientResponse

class ChangeClientDetailActivity :
    DesignReceiptsActivity<ChangeClientDetailViewModel>() {

    companion object {
        fun newInstance(mActivity: FragmentActivity, receiptsId: String?) =
            Intent(mActivity, ChangeClientDetailActivity::class.java).apply {
                putExtra(INTENT_RECEIPTS_ID, receiptsId)
            }

        private const val INTENT_RECEIPTS_ID = "receiptsId"

    }

    private var mReceiptsId: String = ""


    override fun getViewModel(): ChangeClientDetailViewModel = ChangeClientDetailViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // A reply with null data falls back to an empty ChangeClientResponse so the rows are still
        // built.
        observe(
            ChangeClientResponse::class.java,
            success = {
                showContent(it.data ?: ChangeClientResponse())
            }, fail = {
                showStatusError(it.msg)
            })
    }

    override fun onLoadData() {
        vm.getDetail(mReceiptsId)
    }

    override fun getTitleText(): String = "客服修改详情"

    /**
     * Values are passed without notModifyContentSpan, unlike the audit screen. Only the reason and
     * rejectReason go through HTML-to-Spanned conversion, and those two rows get a 10f top margin.
     */
    private fun showContent(response: ChangeClientResponse) {

        addContent(

            DesignTitleTextBean(
                "会员名称".notModifyTitleSpan(),
                "createName",
                response.createName
            ),
            DesignTitleTextBean(
                "会员电话".notModifyTitleSpan(),
                "memberTele",
                response.memberTele
            ),
            DesignTitleTextBean(
                "所属客服".notModifyTitleSpan(),
                "beforeName",
                response.beforeName
            ),
            DesignTitleTextBean(
                "期望客服".notModifyTitleSpan(),
                "name",
                response.name
            ),
            DesignTitleTextBean(
                "申请时间".notModifyTitleSpan(),
                "createTime",
                response.createTime
            ),
            DesignTitleTextBean(
                "申请原因".notModifyTitleSpan(),
                "reason",
                response.reason.getHtmlToSpanned(),
                marginTop = 10f
            ),
            DesignTitleTextBean(
                "审核意见".notModifyTitleSpan(),
                "rejectReason",
                response.rejectReason.getHtmlToSpanned(),
                marginTop = 10f
            )
        )


        // The adapter is refreshed with the rows before the status view switches to content.
        notifyDataChanged()
        showStatusContent()
    }

}
