/*
 * Shows one leave request as read-only rows. onLoadData requests the detail for mId, and
 * showContent casts the response to the class that getResponseBean names. It then adds every row
 * in one addContent call, from branch through the handover person, followed by the reason and the
 * remark.
 */
package com.melleria.interior.mvvm.oam.audit.activity

import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.oam.audit.base.OAAuditBaseActivity
import com.melleria.interior.mvvm.oam.audit.viewmodel.AuditLeaveViewModel
import com.melleria.interior.mvvm.oam.mode.response.LeaveResponse

class AuditLeaveActivity : OAAuditBaseActivity<AuditLeaveViewModel>() {
    override fun getViewModel(): AuditLeaveViewModel = AuditLeaveViewModel()

    override fun onLoadData() {
        vm.getDetail(mId)
    }

    /**
     * This must name the same class that showContent casts to.
     */
    override fun getResponseBean(): Class<*> = LeaveResponse::class.java

    override fun showContent(response: Any?) {
        // A null or differently typed response makes this cast throw.
        val detail = response as LeaveResponse
        // The reason and the remark are converted from HTML to spans before display and get
        // marginTop = 1f. The other values are passed in as they are.
        addContent(
            DesignTitleTextBean(notModifyTitleSpan("分公司"), "deptId", notModifyContentSpan(detail.orgName)),
            DesignTitleTextBean(notModifyTitleSpan("请假类型"), "billType", notModifyContentSpan(detail.typeText)),
            DesignTitleTextBean(notModifyTitleSpan("开始时间"), "beginTime", notModifyContentSpan(detail.beginTime)),
            DesignTitleTextBean(notModifyTitleSpan("结束时间"), "endTime", notModifyContentSpan(detail.endTime)),
            DesignTitleTextBean(notModifyTitleSpan("请假天数"), "tatolDay", notModifyContentSpan(detail.tatolDay)),
            DesignTitleTextBean(notModifyTitleSpan("交接人"), "handOver", notModifyContentSpan(detail.handOver)),
            DesignTitleTextBean(notModifyTitleSpan("请假事由"), "reason", notModifyContentSpan(detail.reason.getHtmlToSpanned()), marginTop = 1f),
            DesignTitleTextBean(notModifyTitleSpan("备注"), "remark", notModifyContentSpan(detail.remark.getHtmlToSpanned()), marginTop = 1f),
        )
    }
}
