/*
 * Shows a read-only detail page for a personnel transfer approval. Each override feeds the audit
 * base: a new view model, a load step that asks it for the detail keyed by mId, the response
 * class, and a renderer. showContent casts the response it receives and passes seven title/content
 * rows to addContent in one call, in the order written.
 */
package com.melleria.interior.mvvm.oam.audit.activity

import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.oam.audit.base.OAAuditBaseActivity
import com.melleria.interior.mvvm.oam.audit.viewmodel.AuditPersonnelMobilizeViewModel
import com.melleria.interior.mvvm.oam.mode.response.PersonnelMobilizeResponse

/**
 * OA审批 - 人员调动
 */
class AuditPersonnelMobilizeActivity : OAAuditBaseActivity<AuditPersonnelMobilizeViewModel>() {

    /**
     * Builds a new AuditPersonnelMobilizeViewModel on every call; nothing here keeps or reuses an
     * instance.
     */
    override fun getViewModel(): AuditPersonnelMobilizeViewModel {
        return AuditPersonnelMobilizeViewModel()
    }

    override fun onLoadData() {
        vm.getDetail(mId)
    }

    override fun getResponseBean(): Class<*> {
        return PersonnelMobilizeResponse::class.java
    }

    /**
     * The cast throws if response is null or of another type, so the object passed in must match
     * the class returned by getResponseBean.
     */
    override fun showContent(response: Any?) {
        (response as PersonnelMobilizeResponse).apply {
            // Each row pairs a title, a key string passed unchanged, and a value; the key need not
            // match the property, as "deptId" carries orgName. Only the reason and remark rows run
            // their text through getHtmlToSpanned and set marginTop = 1f; the other five wrap the
            // raw strings and keep the default margin.
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("原机构"),
                    "deptId",
                    notModifyContentSpan(this.orgName)
                )
                , DesignTitleTextBean(
                    notModifyTitleSpan("调动人"),
                    "transferName",
                    notModifyContentSpan(this.userName)
                )
                , DesignTitleTextBean(
                    notModifyTitleSpan("新入机构"),
                    "newOrg",
                    notModifyContentSpan(this.newOrgName)
                )
                , DesignTitleTextBean(
                    notModifyTitleSpan("是否新机构负责人"),
                    "isNewManage",
                    notModifyContentSpan(this.newManagerText)
                )
                , DesignTitleTextBean(
                    notModifyTitleSpan("交接人"),
                    "handOver",
                    notModifyContentSpan(this.handOverName)
                )
                , DesignTitleTextBean(
                    notModifyTitleSpan("调动原因"),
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
