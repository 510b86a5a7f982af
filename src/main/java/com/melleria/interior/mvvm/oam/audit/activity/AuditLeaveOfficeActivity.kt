/*
 * Shows one leave-office request as read-only rows. onLoadData requests the detail for mId, and
 * showContent casts the response to the class that getResponseBean names. It then adds nine rows
 * in a single addContent call: branch, position, start date, last working day, handover status,
 * handover person, existing account, reason and remark.
 */
package com.melleria.interior.mvvm.oam.audit.activity

import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.oam.audit.base.OAAuditBaseActivity
import com.melleria.interior.mvvm.oam.audit.viewmodel.AuditLeaveOfficeViewModel
import com.melleria.interior.mvvm.oam.mode.response.LeaveOfficeResponse

class AuditLeaveOfficeActivity : OAAuditBaseActivity<AuditLeaveOfficeViewModel>() {
    override fun getViewModel(): AuditLeaveOfficeViewModel = AuditLeaveOfficeViewModel()

    override fun onLoadData() {
        vm.getDetail(mId)
    }

    override fun getResponseBean(): Class<*> = LeaveOfficeResponse::class.java

    override fun showContent(response: Any?) {
        // Throws if the response is null or is not this class.
        val detail = response as LeaveOfficeResponse
        // The handover status shows the text form handOverText under the isHandOver key. Only the
        // reason and the remark go through HTML-to-span conversion and take marginTop = 1f.
        addContent(
            DesignTitleTextBean(notModifyTitleSpan("分公司"), "deptId", notModifyContentSpan(detail.orgName)),
            DesignTitleTextBean(notModifyTitleSpan("职位名称"), "postionName", notModifyContentSpan(detail.postionName)),
            DesignTitleTextBean(notModifyTitleSpan("入职时间"), "beginTime", notModifyContentSpan(detail.beginTime)),
            DesignTitleTextBean(notModifyTitleSpan("最后工作日"), "endTime", notModifyContentSpan(detail.endTime)),
            DesignTitleTextBean(notModifyTitleSpan("工作是否交接"), "isHandOver", notModifyContentSpan(detail.handOverText)),
            DesignTitleTextBean(notModifyTitleSpan("交接人"), "handOver", notModifyContentSpan(detail.handOver)),
            DesignTitleTextBean(notModifyTitleSpan("现有后台账户"), "account", notModifyContentSpan(detail.account)),
            DesignTitleTextBean(notModifyTitleSpan("申请事由"), "reason", notModifyContentSpan(detail.reason.getHtmlToSpanned()), marginTop = 1f),
            DesignTitleTextBean(notModifyTitleSpan("备注"), "remark", notModifyContentSpan(detail.remark.getHtmlToSpanned()), marginTop = 1f),
        )
    }
}
