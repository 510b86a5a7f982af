/*
 * Shows a read-only audit detail for a background account application. onLoadData requests the
 * record for mId, and showContent casts the parsed BackgroundAccountApplicantResponse and adds
 * five label and value rows in a fixed order.
 */
package com.melleria.interior.mvvm.oam.audit.activity

import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.oam.audit.base.OAAuditBaseActivity
import com.melleria.interior.mvvm.oam.audit.viewmodel.AuditBackgroundAccountViewModel
import com.melleria.interior.mvvm.oam.mode.response.BackgroundAccountApplicantResponse

class AuditBackgroundAccountActivity : OAAuditBaseActivity<AuditBackgroundAccountViewModel>() {
    override fun getViewModel(): AuditBackgroundAccountViewModel = AuditBackgroundAccountViewModel()

    override fun onLoadData() =
        vm.getBackgroundAccountApplicantDetail(mId)

    /**
     * Must match the cast in showContent, which fails for any other type or for a null response.
     */
    override fun getResponseBean(): Class<*> = BackgroundAccountApplicantResponse::class.java
    override fun showContent(response: Any?) {
        val data = response as BackgroundAccountApplicantResponse
        addContent(
            DesignTitleTextBean("分公司".notModifyTitleSpan(),"deptId",data.orgName.notModifyContentSpan()),
            DesignTitleTextBean("岗位".notModifyTitleSpan(),"positionName",data.positionName.notModifyContentSpan()),
            DesignTitleTextBean("姓名".notModifyTitleSpan(),"userName",data.userName.notModifyContentSpan()),
            DesignTitleTextBean("电话".notModifyTitleSpan(),"tele",data.tele.notModifyContentSpan()),
            DesignTitleTextBean("备注".notModifyTitleSpan(),"remark",data.remark.getHtmlToSpanned().notModifyContentSpan()),
        )
    }
}
