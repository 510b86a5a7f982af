/*
 * Shows an accident-car auction application for review on top of OAAuditBaseActivity. onLoadData
 * asks the view model for the detail by mId, and getResponseBean names the expected response
 * class. showContent casts the response and appends read-only rows in display order: branch,
 * plate, model, type, an image section, reason and remark. The image section has a title row, then
 * one image row per comma-separated path, then an empty-image row that is given the path count.
 */
package com.melleria.interior.mvvm.oam.audit.activity

import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.oam.audit.base.OAAuditBaseActivity
import com.melleria.interior.mvvm.oam.audit.viewmodel.AuditAccidentCarAuctionViewModel
import com.melleria.interior.mvvm.oam.mode.response.AccidentCarAuctionApplicantResponse

/**
 * 事故车拍卖
 */
class AuditAccidentCarAuctionActivity : OAAuditBaseActivity<AuditAccidentCarAuctionViewModel>() {
    override fun getViewModel(): AuditAccidentCarAuctionViewModel = AuditAccidentCarAuctionViewModel()

    override fun onLoadData() {
        vm.getDetail(mId)
    }

    /**
     * This must be the same class that showContent casts to; if they differ, the cast in
     * showContent fails.
     */
    override fun getResponseBean(): Class<*> = AccidentCarAuctionApplicantResponse::class.java

    override fun showContent(response: Any?) {
        // Throws if the response is null or of another type.
        response as AccidentCarAuctionApplicantResponse
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("分公司"),
                "deptId", notModifyContentSpan(response.orgName)
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("车牌号"),
                "carNo", notModifyContentSpan(response.carNo)
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("车型号"),
                "brandNo", notModifyContentSpan(response.brandNo)
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("类型"),
                "type", notModifyContentSpan(response.typeText)
            )
        )
        addContent(
            DesignTitleBean(
                notModifyTitleSpan("图片"),
                "image"
            )
        )
        // A null picPath adds no image rows and no empty-image row, so the "图片" title stands
        // alone. Every image row uses key "image", the same key as the title.
        response.picPath?.let {
            it.split(",").let { list ->
                list.forEach{ str ->
                    addContent(DesignImageBean( key = "image", imagePath = str, 0, 2, "100203", false))
                }
                // Gets the number of paths already added; for "a.jpg,b.jpg" that number is 2.
                addContent(getEmptyImage("image", "100203", list.size))
            }
        }
        // Reason and remark are converted from HTML to spanned text before display.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("事由"),
                "reason", notModifyContentSpan(getHtmlToSpanned(response.reason)), 1f
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("备注"),
                "remark", notModifyContentSpan(getHtmlToSpanned(response.remark)), 1f
            )
        )

    }
}
