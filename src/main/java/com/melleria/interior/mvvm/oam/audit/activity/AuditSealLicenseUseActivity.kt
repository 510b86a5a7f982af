/*
 * Shows a read-only detail page for a seal or licence use request, built from text rows, a
 * document list, an image list and a remark. The overrides give the audit base a new view model, a
 * load step keyed by mId, the response class, and a renderer. showContent casts the response and
 * adds rows in a fixed order: seven text rows and a document title, one row per comma-separated
 * document path, a picture title, one row per picture path, and the remark. Documents and pictures
 * carry different systemType strings, and every attachment row is built with isEdit = false.
 */
package com.melleria.interior.mvvm.oam.audit.activity

import com.melleria.interior.mvvm.common.bean.DesignDocumentBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextVerticalBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.oam.audit.base.OAAuditBaseActivity
import com.melleria.interior.mvvm.oam.audit.viewmodel.AuditSealLicenseUseViewModel
import com.melleria.interior.mvvm.oam.mode.response.SealLicenseUseApplicantResponse
import com.melleria.interior.util.DocumentUtil

/**
 * OA审批 - 证件用途（印章、执照）
 */
class AuditSealLicenseUseActivity : OAAuditBaseActivity<AuditSealLicenseUseViewModel>() {

    override fun getViewModel(): AuditSealLicenseUseViewModel {
        return AuditSealLicenseUseViewModel()
    }

    override fun onLoadData() {
        vm.getDetail(mId)
    }

    override fun getResponseBean(): Class<*> {
        return SealLicenseUseApplicantResponse::class.java
    }

    /**
     * The cast throws on null or on a response of another class.
     */
    override fun showContent(response: Any?) {
        (response as SealLicenseUseApplicantResponse).apply {
            // The "证件类型" row sets marginTop = 10f to start a second group of rows. The documents
            // title row is added even when docUrl is null, so the heading appears with no
            // documents under it.
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("申请人"),
                    "userName",
                    notModifyContentSpan(this.applicant)
                )
                , DesignTitleTextBean(
                    notModifyTitleSpan("申请部门"),
                    "deptId",
                    notModifyContentSpan(this.deptName)
                )
                , DesignTitleTextBean(
                    notModifyTitleSpan("申请日期"),
                    "time",
                    notModifyContentSpan(this.applicantTime)
                )
                , DesignTitleTextBean(
                    notModifyTitleSpan("证件类型"),
                    "cardKind",
                    notModifyContentSpan(this.cardKindText),
                    marginTop = 10f
                )
                , DesignTitleTextBean(
                    notModifyTitleSpan("用章/执照名称"),
                    "cardName",
                    notModifyContentSpan(this.cardName)
                )
                , DesignTitleTextBean(
                    notModifyTitleSpan("事由"),
                    "applyReason",
                    notModifyContentSpan(this.applyReason)
                )
                , DesignTitleTextBean(
                    notModifyTitleSpan("使用日期"),
                    "useTime",
                    notModifyContentSpan(this.useTime)
                )
                , DesignTitleBean(
                    notModifyTitleSpan("相关文件(doc、docx、xls、xlsx、pdf)"),
                    "docUrl",
                    marginTop = 1f
                )
            )
            if (this.docUrl != null) {
                // Splits on commas, so "a.pdf,b.xlsx" gives two document rows. An empty but
                // non-null string still gives one entry, the empty path.
                val docList = this.docUrl!!.split(",")
                for (path in docList) {
                    // The display name comes from DocumentUtil.getFileName for each path, while
                    // the full path is what the row stores.
                    val fileName = DocumentUtil.getFileName(path)
                    addContent(
                        DesignDocumentBean(
                            fileName,
                            "docUrl",
                            path,
                            type = 2,
                            systemType = "100211",
                            isEdit = false
                        )
                    )
                }
            }
            // The pictures title is added whether or not picture is null.
            addContent(
                DesignTitleBean(
                    notModifyTitleSpan("相关图片(png、jpg)"),
                    "picture",
                    marginTop = 1f
                )
            )

            // When picture is null, neither image rows nor the getEmptyImage row are added.
            this.picture?.let { result ->
                val split = result.split(",")
                for (path in split) {
                    addContent(
                        DesignImageBean(
                            "picture",
                            path,
                            type = 2,
                            systemType = "100205",
                            isEdit = false
                        )
                    )
                }
                // The key "picture" and systemType "100205" match the image rows above, and the
                // count passed is the number of split paths, e.g. 3 for "a.jpg,b.jpg,c.jpg".
                addContent(getEmptyImage("picture", "100205", split.size))
            }
            // Unlike the other text rows, the remark goes into a vertical bean as the raw string,
            // without notModifyContentSpan.
            addContent(
                DesignTitleTextVerticalBean(notModifyTitleSpan("备注"), "remark", this.remark)
            )
        }
    }
}
