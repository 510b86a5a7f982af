package com.melleria.interior.mvvm.complaint.activity

import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.ComplaintV2Response
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleFoldBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.complaint.viewmodel.ComplaintV2ViewModel
import com.melleria.interior.util.ComplaintReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil

// Builds the content rows and bottom actions of the complaint receipt screens.
class ComplaintV2Activity : DesignReceiptsDocumentActivity<ComplaintV2ViewModel>() {
    /**
     * The action codes stay at -1 until a screen assigns them. Each screen sets them just before
     * settingBottomAction so the codes match the buttons configured there.
     */
    private var bottomLeftAction = -1
    private var bottomRightAction = -1

    /**
     * This is the first-entry screen. Kind and respondent are shown read-only, while reasons,
     * descriptions, photos and complainant details stay editable. The bottom bar has a refuse
     * button on the left.
     */
    private fun showPersonalInfoFromAuction(response: ComplaintV2Response) {
        addContent(
            DesignSpinnerBean(
                title = "投诉类型",
                fieldName = "kind",
                value = response.kind,
                showValue = LocalDataAbnormalUtil.dataAbnormal(
                    ComplaintReceipts.KIND_TEXT,
                    response.kind
                ),
                isNonEditable = true
            ),
            DesignSpinnerBean(
                title = "被投诉人员",
                fieldName = "respondent",
                value = response.preId,
                showValue = response.respondent,
                isNonEditable = true
            ),
            DesignSpinnerBean(
                title = "投诉原因",
                fieldName = "reasons",
                value = response.reasons,
                showValue = response.reasonsStr
            ),
            DesignTitleEditMultiLineBean(
                title = "投诉内容说明",
                fieldName = "data2",
                contentString = response.data2,
                hintString = "请输入补充说明，以便我们了解具体情况",
                weightSum = 1.0f,
                isClickEditInner = true
            ),
            DesignTitleEditMultiLineBean(
                title = "投诉诉求",
                fieldName = "appeals",
                contentString = response.appeals,
                hintString = "请输入您的诉求，以便我们快速为您处理",
                weightSum = 1.0f
            ),
            DesignTitleBean(title = "相关照片", "path", 10f)
        )

        // The photo list arrives as one comma-separated string, and each piece becomes its own
        // image row under the "path" field. For example, "a.jpg,b.jpg" gives two image rows, then
        // the add tile, then an empty image with maxCount 3. A trailing comma still yields an
        // empty piece that gets a row.
        val path = response.path
        if (!path.isNullOrEmpty()) {
            val split = path.split(",")
            split.forEach {
                addContent(
                    DesignImageBean(
                        fieldName = "path",
                        filePath = it,
                        maxCount = 2,
                        releaseParameter = "100601"
                    )
                )
            }
            // The add tile and the empty image use the same field name and release parameter as
            // the photo rows, so they sit in the same "path" group.
            addContent(
                getDesignImageAdd(
                    fieldName = "path",
                    releaseParameter = "100601"
                )
            )
            // maxCount is one more than the number of existing photos, so it matches the count
            // used in the empty-path branch below, where it is 1.
            addContent(
                getEmptyImage(
                    fieldName = "path",
                    releaseParameter = "100601",
                    maxCount = split.size + 1
                )
            )
        } else {
            // With no stored photos, only the add tile and an empty image with maxCount 1 are
            // shown. Null and "" are treated the same.
            addContent(
                getDesignImageAdd(
                    fieldName = "path",
                    releaseParameter = "100601"
                )
            )
            addContent(
                getEmptyImage(
                    fieldName = "path",
                    releaseParameter = "100601",
                    maxCount = 1
                )
            )
        }

        // memberType drives the hint text of both the name field and the mobile field.
        addContent(
            DesignSpinnerBean(
                title = "投诉人类型",
                fieldName = "memberType",
                value = response.memberType,
                showValue = LocalDataAbnormalUtil.dataAbnormal(
                    ComplaintReceipts.SEARCH_PERSON_TYPE_SHOW_TEXT,
                    response.memberType
                ),
                marginTop = 10f
            ),
            DesignSpinnerBean(
                title = "投诉人账号",
                fieldName = "memberId",
                value = response.memberId,
                showValue = response.data1
            ),
            DesignTitleEditBean(
                title = "投诉人姓名",
                fieldName = "complaintName",
                contentString = response.complaintName,
                hintString = getComplaintName(response.memberType)
            ),
            DesignTitleEditBean(
                title = "投诉人电话",
                fieldName = "mobile",
                contentString = response.mobile,
                hintString = getComplaintMobile(response.memberType),
                inputType = 2
            ),
            DesignTitleEditMultiLineBean(
                title = "拒绝原因（拒绝必填）",
                fieldName = "checkRemark"
            )
        )

        // Left action 5 is paired with the string_refuse label in the config below, and the right
        // action here is 1, unlike the other screens.
        bottomRightAction = 1
        bottomLeftAction = 5
        settingBottomAction(
            ReceiptsEditBottomConfig(
                maxMainBtn = 3,
                bottomLeftRes = R.string.string_refuse
            )
        )
        // The content rows and the bottom bar are both set before the status content is shown.
        // Every screen builder follows this same order.
        showStatusContent()
    }

    /**
     * This screen is always built in read-only mode. isEstimateEdit reaches only the car settings
     * group, and isShowRefuse decides between the three-button and two-button bottom bar.
     */
    private fun showComplaintPostProcessing(
        response: ComplaintV2Response,
        isEstimateEdit: Boolean,
        isShowRefuse: Boolean
    ) {
        // Kind "2" adds the vehicle group and uses the car record and setting builders. Every
        // other kind uses the personal builders and has no vehicle group.
        if (response.kind == "2") {
            addContent(
                DesignTitleFoldBean(
                    title = "投诉信息",
                    fieldName = "complaintInfoGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    contentItems = getComplainInfo(response,false)
                ),
                DesignTitleFoldBean(
                    title = "投诉车辆信息",
                    fieldName = "complaintCarInfoGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    contentItems = getComplainCarInfo(response,false)
                ),
                DesignTitleFoldBean(
                    title = "投诉人信息",
                    fieldName = "complaintPersonInfoGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    contentItems = getComplainPersonInfo(response,false)
                ),
                DesignTitleFoldBean(
                    title = "提交人信息",
                    fieldName = "submitPersonInfoGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    contentItems = getComplainSubmitPersonInfo(response,false)
                )
            )
            // 有处理记录
            response.handleList?.let {
                // The record group is added only when handleList is non-null and has at least one
                // entry.
                if (it.isNotEmpty()) {
                    addContent(
                        DesignTitleFoldBean(
                            title = "处理记录",
                            fieldName = "processingRecordGroup",
                            backgroundColor = R.color.color_00FFFFFF,
                            isOpen = false,
                            contentItems = getProcessingCarRecords(response,false)
                        )
                    )
                }
            }
            addContent(
                DesignTitleFoldBean(
                    title = "处理设置",
                    fieldName = "processingSettingGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    isOpen = false,
                    contentItems = getProcessingCarSettings(response, isEstimateEdit)
                )
            )
        } else {
            addContent(
                DesignTitleFoldBean(
                    title = "投诉信息",
                    fieldName = "complaintInfoGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    contentItems = getComplainInfo(response,false)
                ),
                DesignTitleFoldBean(
                    title = "投诉人信息",
                    fieldName = "complaintPersonInfoGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    contentItems = getComplainPersonInfo(response,false)
                ),
                DesignTitleFoldBean(
                    title = "提交人信息",
                    fieldName = "submitPersonInfoGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    contentItems = getComplainSubmitPersonInfo(response,false)
                )
            )

            // 有处理记录
            response.handleList?.let {
                if (it.isNotEmpty()) {
                    addContent(
                        DesignTitleFoldBean(
                            title = "处理记录",
                            fieldName = "processingRecordGroup",
                            backgroundColor = R.color.color_00FFFFFF,
                            isOpen = false,
                            contentItems = getProcessingPersonalRecords(response,false)
                        )
                    )
                }
            }
            addContent(
                DesignTitleFoldBean(
                    title = "处理设置",
                    fieldName = "processingSettingGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    isOpen = false,
                    contentItems = getProcessingPersonalSettings()
                )
            )
        }
        // The checkRemark field is added whether or not the refuse button is shown.
        addContent(
            DesignTitleEditMultiLineBean(
                title = "拒绝原因（拒绝必填）",
                fieldName = "checkRemark"
            )
        )
        if (isShowRefuse) {
            bottomLeftAction = 5
            bottomRightAction = 2
            settingBottomAction(
                ReceiptsEditBottomConfig(
                    maxMainBtn = 3,
                    bottomLeftRes = R.string.string_refuse
                )
            )
        } else {
            // This is the two-button layout with no left label. bottomLeftAction is not
            // reassigned, so it keeps whatever value it already had.
            bottomRightAction = 2
            settingBottomAction(
                ReceiptsEditBottomConfig(maxMainBtn = 2)
            )
        }
        showStatusContent()

    }

    /**
     * The complaint groups are always built with the vehicle group here, whatever the kind. After
     * them come the assessor's name as read-only text and the editable compensation, fault and
     * remark fields.
     */
    private fun showEstimateProcessing(response: ComplaintV2Response) {
        val content = response.estimateRemark
        // The remark's inner click-to-edit is enabled only when estimateFault is exactly "1". Null
        // or any other value disables it.
        val isErrorNoValue = response.estimateFault == "1"
        addContent(
            DesignTitleFoldBean(
                title = "投诉信息",
                fieldName = "complaintInfoGroup",
                backgroundColor = R.color.color_00FFFFFF,
                contentItems = getComplainInfo(response,false)
            ),
            DesignTitleFoldBean(
                title = "投诉车辆信息",
                fieldName = "complaintCarInfoGroup",
                backgroundColor = R.color.color_00FFFFFF,
                contentItems = getComplainCarInfo(response,false)
            ),
            DesignTitleFoldBean(
                title = "投诉人信息",
                fieldName = "complaintPersonInfoGroup",
                backgroundColor = R.color.color_00FFFFFF,
                contentItems = getComplainPersonInfo(response,false)
            ),
            DesignTitleFoldBean(
                title = "提交人信息",
                fieldName = "submitPersonInfoGroup",
                backgroundColor = R.color.color_00FFFFFF,
                contentItems = getComplainSubmitPersonInfo(response,false)
            ),
            DesignTitleTextBean(
                contentTitleText = "评估师".notModifyTitleSpan(),
                fieldName = "estimateName",
                contentString = response.estimateName.notModifyContentSpan(),
                marginTop = 10f
            ),
            DesignTitleEditBean(
                title = "评估赔偿价（元）",
                fieldName = "estimateMoney",
                contentString = response.estimateMoney,
                inputType = 4
            ),
            DesignSpinnerBean(
                title = "机构责任",
                fieldName = "estimateFault",
                value = response.estimateFault,
                showValue = LocalDataAbnormalUtil.dataAbnormal(
                    ComplaintReceipts.IS_ESTIMATE_FAULT,
                    response.estimateFault
                )
            ),
            // 备注
            DesignTitleEditMultiLineBean(
                title = "备注",
                fieldName = "estimateRemark",
                contentString = content,
                weightSum = 1.0f,
                isClickEditInner = isErrorNoValue
            )
        )
        // This is a submit-only bottom bar, and bottomLeftAction is not changed here.
        bottomRightAction = 2
        settingBottomAction(
            ReceiptsEditBottomConfig(maxMainBtn = 2)
        )
        showStatusContent()
    }

    /**
     * Shows the opinion group, built by getHandlingCarOpinions or getHandlingPersonalOpinions
     * depending on kind. isComplaintPost is passed only to the car opinion builder.
     */
    private fun showFirstProcessingProcessing(
        response: ComplaintV2Response,
        isComplaintPost: Boolean,
        isRefuse: Boolean,
        isOnlySubmit: Boolean
    ) {
        if (response.kind == "2") {
            addContent(
                DesignTitleFoldBean(
                    title = "投诉信息",
                    fieldName = "complaintInfoGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    contentItems = getComplainInfo(response,false)
                ),
                DesignTitleFoldBean(
                    title = "投诉车辆信息",
                    fieldName = "complaintCarInfoGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    contentItems = getComplainCarInfo(response,false)
                ),
                DesignTitleFoldBean(
                    title = "投诉人信息",
                    fieldName = "complaintPersonInfoGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    contentItems = getComplainPersonInfo(response,false)
                ),
                DesignTitleFoldBean(
                    title = "提交人信息",
                    fieldName = "submitPersonInfoGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    contentItems = getComplainSubmitPersonInfo(response,false)
                )
            )
            // Unlike the personal branch below, the car branch here adds the record group without
            // checking handleList.
            addContent(
                DesignTitleFoldBean(
                    title = "处理记录",
                    fieldName = "processingRecordGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    isOpen = false,
                    contentItems = getProcessingCarRecords(response,false)
                )
            )
            addContent(
                DesignTitleFoldBean(
                    title = "处理意见",
                    fieldName = "processingOpinionsGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    isOpen = false,
                    contentItems = getHandlingCarOpinions(response,isComplaintPost)
                )
            )
        } else {
            addContent(
                DesignTitleFoldBean(
                    title = "投诉信息",
                    fieldName = "complaintInfoGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    contentItems = getComplainInfo(response,false)
                ),
                DesignTitleFoldBean(
                    title = "投诉人信息",
                    fieldName = "complaintPersonInfoGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    contentItems = getComplainPersonInfo(response,false)
                ),
                DesignTitleFoldBean(
                    title = "提交人信息",
                    fieldName = "submitPersonInfoGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    contentItems = getComplainSubmitPersonInfo(response,false)
                )
            )
            // 有处理记录
            response.handleList?.let {
                if (it.isNotEmpty()) {
                    addContent(
                        DesignTitleFoldBean(
                            title = "处理记录",
                            fieldName = "processingRecordGroup",
                            backgroundColor = R.color.color_00FFFFFF,
                            isOpen = false,
                            contentItems = getProcessingPersonalRecords(response,false)
                        )
                    )
                }
            }
            addContent(
                DesignTitleFoldBean(
                    title = "处理意见",
                    fieldName = "processingOpinionsGroup",
                    backgroundColor = R.color.color_00FFFFFF,
                    isOpen = false,
                    contentItems = getHandlingPersonalOpinions(response)
                )
            )
        }
        // isOnlySubmit overrides isRefuse. No checkRemark field is added, and only the right
        // action is set.
        if (isOnlySubmit) {
            // 仅仅需要提交按钮
            bottomRightAction = 2
            settingBottomAction(
                ReceiptsEditBottomConfig(maxMainBtn = 2)
            )
        } else {
            // isRefuse picks both the checkRemark label and the left action. Action 5 goes with
            // string_refuse and 4 with string_reject. The same pairing of 5 and refuse is used in
            // the other screens.
            if (isRefuse) {
                addContent(
                    DesignTitleEditMultiLineBean(
                        title = "拒绝原因（拒绝必填）",
                        fieldName = "checkRemark"
                    )
                )
            } else {
                addContent(
                    DesignTitleEditMultiLineBean(
                        title = "审核意见(驳回必填)",
                        fieldName = "checkRemark"
                    )
                )
            }
            // 可提交可驳回
            bottomLeftAction = if (isRefuse) {
                5
            } else {
                4
            }
            bottomRightAction = 2
            settingBottomAction(
                ReceiptsEditBottomConfig(
                    maxMainBtn = 3,
                    bottomLeftRes = if (isRefuse) {
                        R.string.string_refuse
                    } else {
                        R.string.string_reject
                    }
                )
            )

        }
        showStatusContent()
    }

}
