/*
 * Shows an account special-permission application for review on top of OAAuditBaseActivity.
 * onLoadData requests the detail by mId, getResponseBean names
 * AccountSpecialPermissionApplicantResponse, and getImagesType supplies
 * DocumentUtil.IMAGE_OA_ACCOUNT_PERMISSION_MAP. showContent adds all the text rows and the
 * attachment title in a single addContent call. It then adds one image row per comma-separated
 * path in picth, followed by an empty-image row.
 */
package com.melleria.interior.mvvm.oam.audit.activity

import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.oam.audit.base.OAAuditBaseActivity
import com.melleria.interior.mvvm.oam.audit.viewmodel.AuditAccountSpecialPermissionViewModel
import com.melleria.interior.mvvm.oam.mode.response.AccountSpecialPermissionApplicantResponse
import com.melleria.interior.util.DocumentUtil

/**
 * 权限申请
 */
class AuditAccountSpecialPermissionActivity: OAAuditBaseActivity<AuditAccountSpecialPermissionViewModel>() {
    override fun getViewModel(): AuditAccountSpecialPermissionViewModel = AuditAccountSpecialPermissionViewModel()

    override fun onLoadData() {
        vm.getAccountSpecialPermissionApplicantDetail(mId)
    }

    /**
     * Must match the type cast in showContent, or that cast fails.
     */
    override fun getResponseBean(): Class<*> = AccountSpecialPermissionApplicantResponse::class.java

    /**
     * Overrides the base activity's getImagesType with the account-permission map.
     */
    override fun getImagesType(): Map<String, Int> = DocumentUtil.IMAGE_OA_ACCOUNT_PERMISSION_MAP

    override fun showContent(response: Any?) {
        // Throws if the response is null or of another type.
        response as AccountSpecialPermissionApplicantResponse
        // The arguments are shown in the order they are passed: applicant, department, position,
        // date, user name, requested permission, reason, then the "附件" title.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("申请人"),
                "applicant", notModifyContentSpan(response.applicant)
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("申请部门"),
                "deptId", notModifyContentSpan(response.deptName)
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("职位"),
                "positionName", notModifyContentSpan(response.positionName)
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("申请日期"),
                "time", notModifyContentSpan(response.applicantTime)
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("用户名"),
                "userName", notModifyContentSpan(response.userName), 10f
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("申请权限"),
                "data1", notModifyContentSpan(response.data1)
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("申请原因"),
                "reasons", notModifyContentSpan(response.reasons)
            ),
            DesignTitleBean(
                notModifyTitleSpan("附件"),
                "image"
            )
        )
        // A null picth leaves the attachment title with no image rows after it. Each path becomes
        // a row with key "image" and code "100207".
        response.picth?.let {
            it.split(",").let { list ->
                list.forEach{ str ->
                    addContent(DesignImageBean( key = "image", imagePath = str, 0, 2, "100207", false))
                }
                // Gets the path count; for "a,b,c" that count is 3.
                addContent(getEmptyImage("image", "100207", list.size))
            }
        }
    }
}
