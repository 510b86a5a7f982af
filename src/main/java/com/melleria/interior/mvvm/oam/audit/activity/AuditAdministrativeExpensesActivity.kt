/*
 * Shows a read-only audit detail for an administrative expense claim. onLoadData asks the view
 * model for the record identified by mId. showContent receives the parsed
 * AdministrativeExpenseAccountZip, fills in the category name, then appends rows in display order:
 * applicant, payment and payee sections, invoice images, PDF documents, receipt pictures and a
 * remark. Text rows are wrapped with the notModify span helpers, and attachments are built with
 * isEdit = false.
 */
package com.melleria.interior.mvvm.oam.audit.activity

import com.melleria.interior.R
import com.melleria.interior.mvvm.common.bean.DesignDocumentBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.oam.audit.base.OAAuditBaseActivity
import com.melleria.interior.mvvm.oam.audit.viewmodel.AuditAdministrativeExpensesViewModel
import com.melleria.interior.mvvm.oam.mode.zip.AdministrativeExpenseAccountZip
import com.melleria.interior.util.DocumentUtil

class AuditAdministrativeExpensesActivity : OAAuditBaseActivity<AuditAdministrativeExpensesViewModel>() {
    override fun getViewModel(): AuditAdministrativeExpensesViewModel = AuditAdministrativeExpensesViewModel()

    override fun onLoadData() =
        vm.getBranchCostApplicantDetail(mId)

    /**
     * showContent casts its argument to this same class, so the two must stay in step or the cast
     * fails.
     */
    override fun getResponseBean(): Class<*> = AdministrativeExpenseAccountZip::class.java
    override fun showContent(response: Any?) {
        // Throws ClassCastException for a null response or any other type; nothing here guards it.
        val data = response as AdministrativeExpenseAccountZip

        // Resolve the expense category name from its code
        for (expense in data.types) {
            // Matches the record's manageName against each type's codeNumber. If several match,
            // the last one wins; if none match, codeName keeps whatever value the response already
            // carried.
            if (expense.codeNumber == data.response.manageName) {
                data.response.codeName = expense.codeName
            }
        }
        // Rows appear in the order they are passed, so each section title must come before its
        // fields.
        addContent(
            DesignTitleBean("申请人信息", "applyInfo", bgColor = R.color.color_00FFFFFF),
            DesignTitleTextBean("申请人".notModifyTitleSpan(), "userName",data.response.applicant.notModifyContentSpan()),
            DesignTitleTextBean("申请部门".notModifyTitleSpan(), "deptId",data.response.deptName.notModifyContentSpan()),
            DesignTitleTextBean("申请日期".notModifyTitleSpan(), "time",data.response.applicantTime.notModifyContentSpan()),

            DesignTitleBean("付款信息", "payment", bgColor = R.color.color_00FFFFFF),
            DesignTitleTextBean("费用类目".notModifyTitleSpan(), "manageName",data.response.codeName.notModifyContentSpan()),
            DesignTitleTextBean("申请金额".notModifyTitleSpan(), "money",data.response.money.notModifyContentSpan()),
            DesignTitleTextBean("付款日期".notModifyTitleSpan(), "payTime",data.response.payTime.notModifyContentSpan()),

            DesignTitleBean("收款人信息", "payee", bgColor = R.color.color_00FFFFFF),
            DesignTitleTextBean("收款人".notModifyTitleSpan(), "payer",data.response.payer.notModifyContentSpan()),
            DesignTitleTextBean("收款账号".notModifyTitleSpan(), "bankNo",data.response.bankNo.notModifyContentSpan()),
            DesignTitleTextBean("开户行".notModifyTitleSpan(), "bankName",data.response.bankName.notModifyContentSpan()),

            DesignTitleBean("发票", "invoiceUrl"),
        )

        // A null or blank value skips both the image rows and the trailing placeholder, leaving
        // the invoice title with nothing under it.
        if (!data.response.invoiceUrl.isNullOrBlank()){
            val invoiceUrlArray = data.response.invoiceUrl.split(",")
            for (value in invoiceUrlArray) {
                addContent(DesignImageBean("invoiceUrl", value, type = 2, systemType = "100202", isEdit = false))
            }
            // The placeholder gets the number of images already added, e.g. 2 for "a.jpg,b.jpg".
            addContent(getEmptyImage("invoiceUrl","100202",invoiceUrlArray.size))
        }

        addContent(DesignTitleBean("电子发票".notModifyTitleSpan(),"pdfUrl"))

        //文档样式
        if (data.response.pdfUrl != null) {
            // Only null is skipped here. Each comma-separated segment becomes one document row,
            // and its display name comes from DocumentUtil.getFileName.
            val arrays = data.response.pdfUrl.split(",")
            for (url in arrays) {
                val fileName = DocumentUtil.getFileName(url)
                addContent(
                    DesignDocumentBean(
                        fileName,
                        "pdfUrl",
                        url,
                        type = 2,
                        systemType = "100215",
                        isEdit = false
                    )
                )
            }
        }
        // This title is added even when no pictures follow it.
        addContent(DesignTitleBean("合同收据(转账记录等)","picture"))
        if (!data.response.picture.isNullOrBlank()){
            val pictureArray = data.response.picture.split(",")
            for (value in pictureArray) {
                addContent(DesignImageBean("picture", value, type = 2, systemType = "100202", isEdit = false))
            }
            // As in the invoice block, the placeholder receives the count of picture rows just
            // added.
            addContent(getEmptyImage("picture","100210",pictureArray.size))
        }
        addContent(
            DesignTitleTextBean("备注".notModifyTitleSpan(),"remark",data.response.remark.notModifyContentSpan(),1f),
        )
    }
}
