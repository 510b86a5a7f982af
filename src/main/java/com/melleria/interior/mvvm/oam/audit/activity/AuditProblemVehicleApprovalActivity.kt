/*
 * Shows a read-only detail page for a problem-vehicle approval. The overrides give the audit base
 * a new view model, a load step that asks it for the detail keyed by mId, the response class, and
 * a renderer. showContent casts the response it gets and adds seven rows through separate
 * addContent calls, one row per call, in the order written.
 */
package com.melleria.interior.mvvm.oam.audit.activity

import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.oam.audit.base.OAAuditBaseActivity
import com.melleria.interior.mvvm.oam.audit.viewmodel.AuditProblemVehicleApprovalViewModel
import com.melleria.interior.mvvm.oam.mode.response.ProblemVehicleApprovalResponse

/**
 * OA审批 - 问题车辆审批
 */
class AuditProblemVehicleApprovalActivity : OAAuditBaseActivity<AuditProblemVehicleApprovalViewModel>() {

    override fun getViewModel(): AuditProblemVehicleApprovalViewModel {
        return AuditProblemVehicleApprovalViewModel()
    }

    override fun onLoadData() {
        vm.getDetail(mId)
    }

    override fun getResponseBean(): Class<*> {
        return ProblemVehicleApprovalResponse::class.java
    }

    /**
     * The cast throws on a null response or one of another class, so it relies on the object built
     * from getResponseBean.
     */
    override fun showContent(response: Any?) {
        (response as ProblemVehicleApprovalResponse).apply {
            // The key "deptId" is paired with orgName rather than with a matching property; keys
            // are passed as literal strings, so changing one here changes only this row.
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("分公司"),
                    "deptId",
                    notModifyContentSpan(this.orgName)
                )
            )
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("车牌号"),
                    "carNo",
                    notModifyContentSpan(this.carNo)
                )
            )
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("车型号"),
                    "brandNo",
                    notModifyContentSpan(this.brandNo)
                )
            )
            // comId is shown exactly as received, with no lookup, so whatever string the response
            // holds is what the approver reads.
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("保险公司"),
                    "comId",
                    notModifyContentSpan(this.comId)
                )
            )
            // The last three rows are free text and go through getHtmlToSpanned before wrapping,
            // while the four rows above wrap the raw strings.
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("保全问题"),
                    "reason",
                    notModifyContentSpan(this.reason.getHtmlToSpanned())
                )
            )
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("大案意见"),
                    "majorIdea",
                    notModifyContentSpan(this.majorIdea.getHtmlToSpanned())
                )
            )
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("原车主意见"),
                    "carIdea",
                    notModifyContentSpan(this.carIdea.getHtmlToSpanned())
                )
            )
        }
    }
}
