/*
 * Shows a read-only detail page for a system-data change request, made of text rows and an
 * attachment image list. The overrides give the audit base a new view model, a load step keyed by
 * mId, the response class, an image-type map and a renderer. showContent casts the response and
 * adds six text rows and an attachment title in one call. It then adds one image row per
 * comma-separated path in picPath, followed by a getEmptyImage row.
 */
package com.melleria.interior.mvvm.oam.audit.activity

import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.oam.audit.base.OAAuditBaseActivity
import com.melleria.interior.mvvm.oam.audit.viewmodel.AuditSystemDataModificationViewModel
import com.melleria.interior.mvvm.oam.mode.response.SystemDataModificationApplicantResponse
import com.melleria.interior.util.DocumentUtil

/**
 * OA审批 - 系统数据修改
 */
class AuditSystemDataModificationActivity :
    OAAuditBaseActivity<AuditSystemDataModificationViewModel>() {

    override fun getViewModel(): AuditSystemDataModificationViewModel {
        return AuditSystemDataModificationViewModel()
    }

    override fun onLoadData() {
        vm.getDetail(mId)
    }

    override fun getResponseBean(): Class<*> {
        return SystemDataModificationApplicantResponse::class.java
    }

    /**
     * Returns DocumentUtil.IMAGE_OA_SYSTEM_DATA_MODIFICATION_MAP; of the activities here, only
     * this one overrides getImagesType.
     */
    override fun getImagesType(): Map<String, Int> {
        return DocumentUtil.IMAGE_OA_SYSTEM_DATA_MODIFICATION_MAP
    }

    /**
     * The cast throws on null or on a response of another class.
     */
    override fun showContent(response: Any?) {
        (response as SystemDataModificationApplicantResponse).apply {
            // The "申请单据" row sets marginTop = 10f to start a second group. The attachment title
            // uses key "image" and is added even when picPath is null.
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
                    notModifyTitleSpan("申请单据"),
                    "billType",
                    notModifyContentSpan(this.billType),
                    marginTop = 10f
                )
                , DesignTitleTextBean(
                    notModifyTitleSpan("申请事由"),
                    "reason",
                    notModifyContentSpan(this.reason)
                )
                , DesignTitleTextBean(
                    notModifyTitleSpan("修改内容"),
                    "content",
                    notModifyContentSpan(this.content)
                )
                , DesignTitleBean(
                    notModifyTitleSpan("附件"),
                    "image"
                )
            )
            // When picPath is null, no image rows and no getEmptyImage row are added.
            this.picPath?.let { result ->
                val split = result.split(",")
                // Splitting "x.jpg,y.png" gives two rows. A non-null empty string still gives one
                // row with an empty path.
                for (path in split) {
                    addContent(
                        DesignImageBean(
                            "image",
                            path,
                            type = 2,
                            systemType = "100204",
                            isEdit = false
                        )
                    )
                }
                // Uses the same key "image" and systemType "100204" as the rows above and passes
                // the path count, e.g. 2 for "x.jpg,y.png".
                addContent(getEmptyImage("image", "100204", split.size))
            }

        }
    }

}
