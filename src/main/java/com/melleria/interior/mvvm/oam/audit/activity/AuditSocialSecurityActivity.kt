/*
 * Shows a read-only detail page for a social-insurance application. The overrides give the audit
 * base a new view model, a load step that asks it for the detail keyed by mId, the response class,
 * and a renderer. showContent casts the response and passes five rows to addContent in a single
 * call, in the order written.
 */
package com.melleria.interior.mvvm.oam.audit.activity

import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.oam.audit.base.OAAuditBaseActivity
import com.melleria.interior.mvvm.oam.audit.viewmodel.AuditSocialSecurityViewModel
import com.melleria.interior.mvvm.oam.mode.response.SocialSecurityResponse

/**
 * OA审批 - 五险两金
 */
class AuditSocialSecurityActivity : OAAuditBaseActivity<AuditSocialSecurityViewModel>() {

    override fun getViewModel(): AuditSocialSecurityViewModel {
        return AuditSocialSecurityViewModel()
    }

    override fun onLoadData() {
        vm.getDetail(mId)
    }

    override fun getResponseBean(): Class<*> {
        return SocialSecurityResponse::class.java
    }

    /**
     * The cast throws if the response is null or not a SocialSecurityResponse.
     */
    override fun showContent(response: Any?) {
        (response as SocialSecurityResponse).apply {
            // The key "deptId" carries orgName; keys are literal strings and need not match
            // property names. Only the reason and remark rows go through getHtmlToSpanned and set
            // marginTop = 1f; the three rows above wrap raw strings with the default margin.
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("分公司"),
                    "deptId",
                    notModifyContentSpan(this.orgName)
                )
                , DesignTitleTextBean(
                    notModifyTitleSpan("入职时间"),
                    "workTime",
                    notModifyContentSpan(this.workTime)
                )
                , DesignTitleTextBean(
                    notModifyTitleSpan("职位名称"),
                    "position",
                    notModifyContentSpan(this.position)
                )
                , DesignTitleTextBean(
                    notModifyTitleSpan("申请事由"),
                    "reason",
                    notModifyContentSpan(this.reason.getHtmlToSpanned()),
                    marginTop = 1f
                )
                , DesignTitleTextBean(
                    notModifyTitleSpan("备注"),
                    "remark",
                    notModifyContentSpan(this.remark.getHtmlToSpanned()),
                    marginTop = 1f
                )
            )
        }
    }
}
