/*
 * Shows a trailer outsourcing approval as a read-only detail page built on the shared OA audit
 * base activity. onLoadData asks the view model for the record identified by mId. showContent then
 * receives the result, casts it to TrailerOutsourcingApplicantResponse and appends rows in screen
 * order with addContent: applicant fields, a vehicle section, a cost section, attachment images
 * and finally the description.
 */
package com.melleria.interior.mvvm.oam.audit.activity

import com.melleria.interior.R
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.oam.audit.base.OAAuditBaseActivity
import com.melleria.interior.mvvm.oam.audit.viewmodel.AuditTrailerOutsourcingViewModel
import com.melleria.interior.mvvm.oam.mode.response.TrailerOutsourcingApplicantResponse
import com.melleria.interior.util.DocumentUtil

/**
 * 拖车外包审批
 */
class AuditTrailerOutsourcingActivity : OAAuditBaseActivity<AuditTrailerOutsourcingViewModel>() {
    override fun getViewModel(): AuditTrailerOutsourcingViewModel {
        return AuditTrailerOutsourcingViewModel()
    }

    override fun onLoadData() {
        vm.getTrailerOutSourcingApplicantDetail(mId)

    }

    override fun getResponseBean(): Class<*> {
        return TrailerOutsourcingApplicantResponse::class.java
    }

    override fun getImagesType(): Map<String, Int> {
        return DocumentUtil.IMAGE_OA_TRAILER_OUTSOURCING_MAP
    }


    /**
     * The cast throws unless data is a non-null TrailerOutsourcingApplicantResponse, the same
     * class that getResponseBean reports.
     */
    override fun showContent(data: Any?) {
        val response = data as TrailerOutsourcingApplicantResponse
        addContent(
            DesignTitleTextBean(notModifyTitleSpan("申请人"), "userName", notModifyContentSpan(response.applicant)),
            DesignTitleTextBean(notModifyTitleSpan("申请部门"), "deptId", notModifyContentSpan(response.deptName)),
            DesignTitleTextBean(notModifyTitleSpan("申请日期"), "time", notModifyContentSpan(response.applicantTime)),
            DesignTitleBean("车辆信息", "carInfo", 0f, false, R.color.color_00FFFFFF),
            DesignTitleTextBean(notModifyTitleSpan("车牌号"), "carNo", notModifyContentSpan(response.carNo)),
            DesignTitleTextBean(notModifyTitleSpan("车辆型号"), "brandNo", notModifyContentSpan(response.brandNo)),
            DesignTitleBean("费用", "moneyInfo", 0f, false, R.color.color_00FFFFFF),
            DesignTitleTextBean(
                notModifyTitleSpan("申请费用"),
                "money",
                notModifyContentSpan(response.money)
            ),
            DesignTitleBean("附件", key = "picture", marginTop = 10f)
        )
        // A null or blank picture adds nothing, so the attachment title added above stays with no
        // rows under it.
        if ((response.picture.isNullOrBlank())) {
        } else {
            // The picture string holds comma-separated entries. For example, "a.jpg,b.jpg" yields
            // two image rows keyed "picture", and then getEmptyImage receives the count 2.
            val split = response.picture.split(",")
            for (s in split) {
                addContent(DesignImageBean("picture", s, 0, 2, "100201", false))
            }
            addContent(getEmptyImage("picture", "100201", split.size))
        }
        // The description row is added after the image branch, so it appears below the attachments
        // whether or not any images were added.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("申请描述"),
                "remark",
                notModifyContentSpan(response.remark),
                marginTop = 1f
            ),
        )
    }
}
