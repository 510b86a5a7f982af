/*
 * Shows one other-application request as read-only rows. onLoadData requests the detail for mId,
 * and showContent casts the response to the class that getResponseBean names. It then adds rows
 * for applicant, department, date, applied item, estimated cost and reason.
 */
package com.melleria.interior.mvvm.oam.audit.activity

import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextVerticalBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.oam.audit.base.OAAuditBaseActivity
import com.melleria.interior.mvvm.oam.audit.viewmodel.AuditOtherApplicantViewModel
import com.melleria.interior.mvvm.oam.mode.response.OtherApplicantResponse

class AuditOtherApplicantActivity : OAAuditBaseActivity<AuditOtherApplicantViewModel>() {
    override fun getViewModel(): AuditOtherApplicantViewModel = AuditOtherApplicantViewModel()

    override fun onLoadData() {
        vm.getDetail(mId)
    }

    override fun getResponseBean(): Class<*> = OtherApplicantResponse::class.java

    override fun showContent(response: Any?) {
        // The cast throws on a null or differently typed response.
        val detail = response as OtherApplicantResponse
        // Unlike the leave screens, the reason here uses a vertical title-text row and is shown as
        // plain text with no HTML conversion. No remark row is added.
        addContent(
            DesignTitleTextBean(notModifyTitleSpan("申请人"), "userName", notModifyContentSpan(detail.applyUserName)),
            DesignTitleTextBean(notModifyTitleSpan("申请部门"), "deptId", notModifyContentSpan(detail.deptName)),
            DesignTitleTextBean(notModifyTitleSpan("申请日期"), "time", notModifyContentSpan(detail.createTime)),
            DesignTitleTextBean(notModifyTitleSpan("申请事项"), "applyItems", notModifyContentSpan(detail.applyItemsText)),
            DesignTitleTextBean(notModifyTitleSpan("预估费用"), "money", notModifyContentSpan(detail.money)),
            DesignTitleTextVerticalBean(notModifyTitleSpan("事由"), "appyReason", notModifyContentSpan(detail.appyReason)),
        )
    }
}
