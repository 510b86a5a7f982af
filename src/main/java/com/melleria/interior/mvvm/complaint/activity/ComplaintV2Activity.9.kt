package com.melleria.interior.mvvm.complaint.activity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.ComplaintV2Response
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleFoldBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.auditRemarkTitleSpan
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.complaint.viewmodel.ComplaintV2ViewModel

/*
 * This file is one section of the activity class. It covers the audit, status and
 * detail screens and builds the display items for the complaint information groups.
 * Members used here but declared in other sections:
 *
 * private fun getComplainCarInfo(response: ComplaintV2Response, isCheck: Boolean): ArrayList<DisplayableItem>
 * private fun getComplainPersonInfo(response: ComplaintV2Response, isCheck: Boolean): ArrayList<DisplayableItem>
 * private fun getComplainSubmitPersonInfo(response: ComplaintV2Response, isCheck: Boolean): ArrayList<DisplayableItem>
 * private fun getProcessingCarRecords(response: ComplaintV2Response, isCheck: Boolean): ArrayList<DisplayableItem>
 * private fun getProcessingPersonalRecords(response: ComplaintV2Response, isCheck: Boolean): ArrayList<DisplayableItem>
 * private fun getTextColorRes(isCheck: Boolean): Int
 */
class ComplaintV2Activity : DesignReceiptsDocumentActivity<ComplaintV2ViewModel>() {

    /**
     * Action codes for the bottom buttons. They stay -1 until showAuditContent sets them, so the
     * status and detail screens leave them unset.
     */
    private var bottomLeftAction = -1
    private var bottomRightAction = -1
    // region 审核内容
    private fun showAuditContent(response: ComplaintV2Response) {
        // Audit screen. Any kind other than "2", including null, takes the else branch. That
        // branch has no vehicle group and reads personal processing records instead of vehicle
        // ones. Every group here passes isCheck = false.
        if (response.kind == "2") {
            addContent(
                DesignTitleFoldBean(
                    title = "投诉信息",
                    fold = "complaintInfoGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    items = getComplainInfo(response, false)
                ),
                DesignTitleFoldBean(
                    title = "投诉车辆信息",
                    fold = "complaintCarInfoGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    items = getComplainCarInfo(response, false)
                ),
                DesignTitleFoldBean(
                    title = "投诉人信息",
                    fold = "complaintPersonInfoGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    items = getComplainPersonInfo(response, false)
                ),
                DesignTitleFoldBean(
                    title = "提交人信息",
                    fold = "submitPersonInfoGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    items = getComplainSubmitPersonInfo(response, false)
                )
            )
            // The processing record group starts collapsed, while the four groups above keep the
            // bean's default isExpand. It is added even when the response has no handle records.
            addContent(
                DesignTitleFoldBean(
                    title = "处理记录",
                    fold = "processingRecordGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    isExpand = false,
                    items = getProcessingCarRecords(response, false)
                )
            )
        } else {
            addContent(
                DesignTitleFoldBean(
                    title = "投诉信息",
                    fold = "complaintInfoGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    items = getComplainInfo(response, false)
                ),
                DesignTitleFoldBean(
                    title = "投诉人信息",
                    fold = "complaintPersonInfoGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    items = getComplainPersonInfo(response, false)
                ),
                DesignTitleFoldBean(
                    title = "提交人信息",
                    fold = "submitPersonInfoGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    items = getComplainSubmitPersonInfo(response, false)
                )
            )
            addContent(
                DesignTitleFoldBean(
                    title = "处理记录",
                    fold = "processingRecordGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    isExpand = false,
                    items = getProcessingPersonalRecords(response, false)
                )
            )
        }

        // Only the audit screen adds the editable remark, keyed "checkRemark", after the records
        // group.
        addContent(
            DesignTitleEditMultiLineBean(
                title = auditRemarkTitleSpan,
                key = "checkRemark"
            )
        )
        // 设置底部按钮
        bottomLeftAction = 4
        // Left code 4 goes with the reject label and right code 3 with the pass label. Keep each
        // code and label pair together if either button changes.
        bottomRightAction = 3
        settingBottomAction(
            ReceiptsEditBottomConfig(
                bottomLeftViewShowType = 3,
                bottomLeftTextResId = R.string.string_reject,
                bottomRightTextResId = R.string.string_pass
            )
        )

        // Every screen ends with showStatusContent, after its own groups have been added.
        showStatusContent()
    }

    // endregion 审核内容

    // region 审核状态
    private fun showAuditStatusError(response: ComplaintV2Response) {
        // Shows the same groups as the audit screen with isCheck = false, but without processing
        // records, the remark field or bottom buttons.
        if (response.kind == "2") {
            addContent(
                DesignTitleFoldBean(
                    title = "投诉信息",
                    fold = "complaintInfoGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    items = getComplainInfo(response, false)
                ),
                DesignTitleFoldBean(
                    title = "投诉车辆信息",
                    fold = "complaintCarInfoGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    items = getComplainCarInfo(response, false)
                ),
                DesignTitleFoldBean(
                    title = "投诉人信息",
                    fold = "complaintPersonInfoGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    items = getComplainPersonInfo(response, false)
                ),
                DesignTitleFoldBean(
                    title = "提交人信息",
                    fold = "submitPersonInfoGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    items = getComplainSubmitPersonInfo(response, false)
                )
            )
        } else {
            addContent(
                DesignTitleFoldBean(
                    title = "投诉信息",
                    fold = "complaintInfoGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    items = getComplainInfo(response, false)
                ),
                DesignTitleFoldBean(
                    title = "投诉人信息",
                    fold = "complaintPersonInfoGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    items = getComplainPersonInfo(response, false)
                ),
                DesignTitleFoldBean(
                    title = "提交人信息",
                    fold = "submitPersonInfoGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    items = getComplainSubmitPersonInfo(response, false)
                )
            )
        }

        showStatusContent()
    }
    // endregion 审核状态

    // region 详情
    private fun showDetail(response: ComplaintV2Response) {
        // Detail screen. isCheck = true in every group, so getComplainInfo adds the complaint
        // level row. The first groups start collapsed, and the submitter group keeps the default
        // isExpand.
        if (response.kind == "2") {
            addContent(
                DesignTitleFoldBean(
                    title = "投诉信息",
                    fold = "complaintInfoGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    isExpand = false,
                    items = getComplainInfo(response, true)
                ),
                DesignTitleFoldBean(
                    title = "投诉车辆信息",
                    fold = "complaintCarInfoGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    isExpand = false,
                    items = getComplainCarInfo(response, true)
                ),
                DesignTitleFoldBean(
                    title = "投诉人信息",
                    fold = "complaintPersonInfoGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    isExpand = false,
                    items = getComplainPersonInfo(response, true)
                ),
                DesignTitleFoldBean(
                    title = "提交人信息",
                    fold = "submitPersonInfoGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    items = getComplainSubmitPersonInfo(response, true)
                )
            )
            // The safe call yields null for a null list, so comparing with false adds the records
            // group only when handleList is non-null and non-empty.
            if (response.handleList?.isNullOrEmpty() == false) {
                addContent(
                    DesignTitleFoldBean(
                        title = "处理记录",
                        fold = "processingRecordGroup",
                        backgroundColor = R.color.color_00FFFFFF,
                        isExpand = false,
                        items = getProcessingCarRecords(response, true)
                    )
                )
            }
            // A null payPicth gives a null list and skips the whole section. A value of "a,b"
            // yields two image beans and a count of 2 for getEmptyImage.
            val payPictList = response.payPicth?.split(",")
            if (!payPictList.isNullOrEmpty()) {
                // The title is added only inside this check, so it never appears without at least
                // one entry.
                addContent(
                    DesignTitleBean(
                        title = "付款凭证",
                        key = "payPicth",
                        height = 10f
                    )
                )
                // Each entry becomes a read-only image (isDelete = false) with pathType "100604".
                // getEmptyImage gets the same key and type.
                payPictList.forEach {
                    addContent(
                        DesignImageBean(
                            "payPicth",
                            it,
                            showType = 2,
                            pathType = "100604",
                            isDelete = false
                        )
                    )
                }
                addContent(getEmptyImage("payPicth", "100604", payPictList.size))
            }
        } else {
            // Payment pictures are shown only when kind is "2", so this branch has none.
            addContent(
                DesignTitleFoldBean(
                    title = "投诉信息",
                    fold = "complaintInfoGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    isExpand = false,
                    items = getComplainInfo(response, true)
                ),
                DesignTitleFoldBean(
                    title = "投诉人信息",
                    fold = "complaintPersonInfoGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    isExpand = false,
                    items = getComplainPersonInfo(response, true)
                ),
                DesignTitleFoldBean(
                    title = "提交人信息",
                    fold = "submitPersonInfoGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    items = getComplainSubmitPersonInfo(response, true)
                )
            )
            // Same null-and-empty rule as the vehicle branch, but the group is built from personal
            // records.
            if (response.handleList?.isNullOrEmpty() == false) {
                addContent(
                    DesignTitleFoldBean(
                        title = "处理记录",
                        fold = "processingRecordGroup",
                        backgroundColor = R.color.color_00FFFFFF,
                        isExpand = false,
                        items = getProcessingPersonalRecords(response, true)
                    )
                )
            }
        }
        showStatusContent()
    }

    // region 投信息
    private fun getComplainInfo(response: ComplaintV2Response, isCheck: Boolean): ArrayList<DisplayableItem> {
        // Builds the rows of the complaint information group in display order. The rows depend on
        // response.kind and on isCheck, and isCheck also picks the text colour through
        // getTextColorRes.
        val entities = ArrayList<DisplayableItem>()

        entities.add(
            DesignTitleTextBean(
                title = "投诉来源".notModifyTitleSpan(),
                key = "tsKind",
                content = notModifyContentSpan(response.sourcesText, getTextColorRes(isCheck))
            )
        )
        // The complaint level row appears only on the detail screen, where isCheck is true.
        if (isCheck) {
            entities.add(
                DesignTitleTextBean(
                    title = "投诉升级".notModifyTitleSpan(),
                    key = "compLevel",
                    content = notModifyContentSpan(response.compLevelText, getTextColorRes(isCheck))
                )
            )
        }
        entities.add(
            DesignTitleTextBean(
                title = "提交时间".notModifyTitleSpan(),
                key = "createTime",
                content = notModifyContentSpan(response.createTime, getTextColorRes(isCheck))
            )
        )
        entities.add(
            DesignTitleTextBean(
                title = "投诉类型".notModifyTitleSpan(),
                key = "kind",
                content = notModifyContentSpan(response.kindText, getTextColorRes(isCheck))
            )
        )
        // Kind "2" shows the plate number, the reason and the two pickup feedback rows. Other
        // kinds show the respondent and the reason instead.
        if (response.kind == "2") {
            entities.add(
                DesignTitleTextBean(
                    title = "投诉车牌号".notModifyTitleSpan(),
                    key = "carNo",
                    content = notModifyContentSpan(response.carNo, getTextColorRes(isCheck))
                )
            )
            // 投诉原因
            entities.add(
                DesignTitleTextBean(
                    title = "投诉原因".notModifyTitleSpan(),
                    key = "reasons",
                    content = notModifyContentSpan(response.reasonsStr, getTextColorRes(isCheck))
                )
            )
            // 会员反馈是否提车
            entities.add(
                DesignTitleTextBean(
                    title = "会员反馈是否提车".notModifyTitleSpan(),
                    key = "isExtract",
                    content = notModifyContentSpan(response.extractText, getTextColorRes(isCheck))
                )
            )
            // 保全反馈是否提车
            entities.add(
                DesignTitleTextBean(
                    title = "保全反馈是否提车".notModifyTitleSpan(),
                    key = "isSysTc",
                    content = notModifyContentSpan(response.sysTcText, getTextColorRes(isCheck))
                )
            )
        } else {
            // 投诉人员
            entities.add(
                DesignTitleTextBean(
                    title = "投诉人员".notModifyTitleSpan(),
                    key = "respondent",
                    content = notModifyContentSpan(response.respondent, getTextColorRes(isCheck))
                )
            )
            // 投诉原因
            entities.add(
                DesignTitleTextBean(
                    title = "投诉原因".notModifyTitleSpan(),
                    key = "reasons",
                    content = notModifyContentSpan(response.reasonsStr, getTextColorRes(isCheck))
                )
            )
        }
        // 投诉内容
        entities.add(
            DesignTitleTextBean(
                title = "投诉内容说明".notModifyTitleSpan(),
                key = "data2",
                content = notModifyContentSpan(response.data2, getTextColorRes(isCheck))
            )
        )
        // 投诉诉求
        entities.add(
            DesignTitleTextBean(
                title = "投诉诉求".notModifyTitleSpan(),
                key = "",
                content = notModifyContentSpan(response.appeals, getTextColorRes(isCheck))
            )
        )

        // The photo title is added even when path is null or empty; only the images depend on it.
        entities.add(
            DesignTitleBean(
                title = "相关照片",
                key = "path"
            )
        )

        if (!response.path.isNullOrEmpty()) {
            // path was checked non-empty just above. A value of "p1,p2,p3" yields three image
            // beans and getEmptyImage("path", "100601", 3).
            val pathList = response.path!!.split(",")
            pathList.forEach {
                entities.add(
                    DesignImageBean(
                        "path",
                        it,
                        showType = 2,
                        pathType = "100601",
                        isDelete = false
                    )
                )
            }
            entities.addAll(getEmptyImage("path", "100601", pathList.size))
        }

        // The video title appears only for kind "2", and is added even without a video URL.
        if (response.kind == "2") {
            entities.add(
                DesignTitleBean(
                    title = "相关视频",
                    key = "videoUrl",
                    height = 1f
                )
            )
            // At most one video is shown, because videoUrl is used whole rather than split.
            if (!response.videoUrl.isNullOrEmpty()) {
                entities.add(
                    DesignImageBean(
                        "videoUrl",
                        response.videoUrl,
                        showType = 2,
                        pathType = "100603",
                        isDelete = false
                    )
                )
                // Called with a count of 1 for the single video bean above.
                entities.addAll(getEmptyImage("path", "100601", 1))
            }
        }
        // The list can end with a title and no images when path or videoUrl is empty.
        return entities
    }

    // endregion 投信息

}
