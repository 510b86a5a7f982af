package com.melleria.interior.mvvm.complaint.activity

import android.view.inputmethod.EditorInfo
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
import com.melleria.interior.mvvm.complaint.viewmodel.ComplaintV3PersonalViewModel
import com.melleria.interior.util.ComplaintReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil

/**
 * Each show method adds its fields with addContent in display order, then sets the bottom actions,
 * then calls showStatusContent. The second argument of each bean is the field key.
 */
class ComplaintV3PersonalActivity : DesignReceiptsDocumentActivity<ComplaintV3PersonalViewModel>() {

    /**
     * Stays -1 until a show method sets it. Only the branches that use bottom config 3 assign it,
     * so a screen with config 2 leaves it at -1 or at an earlier value.
     */
    private var bottomLeftAction: Int = -1//底部左边点击状态
    /**
     * Set to 1 for the editable entry screen and to 2 for every processing screen.
     */
    private var bottomRightAction: Int = -1//底部右边点击状态

    /**
     * Builds the editable entry form from a loaded response. Kind and respondent are marked
     * required, and the kind and member-type texts are looked up from their codes with
     * dataAbnormal.
     */
    private fun showPersonalInfoFromAuction(response: ComplaintV2Response) {
        addContent(
            //投诉类型
            DesignSpinnerBean(
                "投诉类型",
                "kind",
                response.kind,
                LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.KIND_TEXT,response.kind),
                isRequired = true
            ),
            //被投诉人员
            DesignSpinnerBean(
                "被投诉人员",
                "respondent",
                response.preId,
                response.respondent,
                isRequired = true
            ),
            //投诉原因
            DesignSpinnerBean(
                "投诉原因",
                "reasons",
                response.reasons,
                response.reasonsStr
            ),
            //投诉补充
            DesignTitleEditMultiLineBean(
                "投诉补充",
                "data2",
                response.data2,
                "请输入补充说明，以便我们了解具体情况",
                1f,
                true
            ),
            //投诉诉求
            DesignTitleEditMultiLineBean(
                "投诉诉求",
                "appeals",
                response.appeals,
                "请输入您的诉求，以便我们快速为您处理",
                1f
            ),
            //相关照片
            DesignTitleBean(
                "相关照片",
                "path", 10f
            )
        )
        // A null or empty path still gets the add tile and an empty image, so the photo section
        // never renders with no entries.
        if (response.path.isNullOrEmpty()) {
            addContent(
                getDesignImageAdd(
                    "path",
                    "100601"
                )
            )
            addContent(
                getEmptyImage(
                    "path",
                    "100601", 1
                )
            )
        } else {
            // The path string is split on commas and each piece becomes one photo entry under key
            // "path" with tag "100601". Kotlin's split keeps empty pieces, so "a.jpg,,b.jpg" gives
            // three entries, one of them blank.
            val mutableListOf = response.path.split(",")
            mutableListOf.forEach {
                addContent(
                    DesignImageBean(
                        "path",
                        it,
                        type = 2,
                        tag = "100601"
                    )
                )
            }
            addContent(
                getDesignImageAdd(
                    "path",
                    "100601"
                )
            )
            // Passes one more than the photo count, matching the empty branch, which passes 1 for
            // zero photos. For "a.jpg,b.jpg" this is 3.
            addContent(
                getEmptyImage(
                    "path",
                    "100601", mutableListOf.size + 1
                )
            )
        }
        // The name and phone hints depend on memberType, so they follow the complainant type
        // loaded in the response.
        addContent(
            //投诉人类型
            DesignSpinnerBean(
                "投诉人类型",
                "memberType",
                response.memberType,
                LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.SEARCH_PERSON_TYPE_SHOW_TEXT,response.memberType), 10f
            ),
            //投诉人账号
            DesignSpinnerBean(
                "投诉人账号",
                "memberId",
                response.memberId,
                response.data1
            ),
            //投诉人员姓名、手机号
            DesignTitleEditBean(
                "投诉人姓名",
                "complaintName",
                response.complaintName, getComplaintName(response.memberType),
            ),
            DesignTitleEditBean(
                "投诉人电话",
                "mobile",
                response.mobile, getComplaintMobile(response.memberType), inputType = EditorInfo.TYPE_CLASS_NUMBER
            ),
            DesignTitleEditMultiLineBean(
                "拒绝原因（拒绝必填）", "checkRemark"
            )
        )
        //单据操作按钮
        bottomRightAction = 1
        bottomLeftAction = 5
        // Config 3 always comes with a left action and its button label. Config 2 is used where
        // only the right action is set.
        settingBottomAction(
            ReceiptsEditBottomConfig(
                3,
                R.string.string_refuse
            )
        )
        // Called last in every show method, after all fields and bottom actions are set.
        showStatusContent()
    }

    /**
     * Read-only groups are followed by a settings group. With kind "2", a vehicle group and
     * vehicle-specific records and settings are used.
     */
    private fun showComplaintPostProcessing(
        response: ComplaintV2Response,
        isEstimateEdit: Boolean,
        isShowRefuse: Boolean
    ) {
        //kind 为 "2" 时显示车辆相关分组
        if (response.kind == "2") {
            addContent(
                DesignTitleFoldBean(
                    "投诉信息", "complaintInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    childList = getComplainInfo(response, false)
                ),
                DesignTitleFoldBean(
                    "投诉车辆信息", "complaintCarInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    childList = getComplainCarInfo(response, false)
                ),
                DesignTitleFoldBean(
                    "投诉人信息", "complaintPersonInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    childList = getComplainPersonInfo(response, false)
                ),
                DesignTitleFoldBean(
                    "提交人信息", "submitPersonInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    childList = getComplainSubmitPersonInfo(response, false)
                )
            )
            //有处理记录时才显示
            if (!response.handleList.isNullOrEmpty()) {
                addContent(
                    DesignTitleFoldBean(
                        "处理记录", "processingRecordGroup",
                        bgColor = R.color.color_00FFFFFF,
                        isExpand = false,
                        childList = getProcessingCarRecords(response, false)
                    )
                )
            }
            addContent(
                DesignTitleFoldBean(
                    "处理设置", "processingSettingGroup",
                    bgColor = R.color.color_00FFFFFF,
                    isExpand = false,
                    childList = getProcessingCarSettings(response, isEstimateEdit)
                )
            )
        } else {
            addContent(
                DesignTitleFoldBean(
                    "投诉信息", "complaintInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    childList = getComplainInfo(response, false)
                ),
                DesignTitleFoldBean(
                    "投诉人信息", "complaintPersonInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    childList = getComplainPersonInfo(response, false)
                ),
                DesignTitleFoldBean(
                    "提交人信息", "submitPersonInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    childList = getComplainSubmitPersonInfo(response, false)
                )
            )
            //有处理记录时才显示
            if (!response.handleList.isNullOrEmpty()) {
                addContent(
                    DesignTitleFoldBean(
                        "处理记录", "processingRecordGroup",
                        bgColor = R.color.color_00FFFFFF,
                        isExpand = false,
                        childList = getProcessingPersonalRecords(response, false)
                    )
                )
            }
            addContent(
                DesignTitleFoldBean(
                    "处理设置", "processingSettingGroup",
                    bgColor = R.color.color_00FFFFFF,
                    isExpand = false,
                    childList = getProcessingPersonalSettings()
                )
            )
        }
        // The reason field is added even when isShowRefuse is false, in which case no refuse
        // button is shown.
        addContent(
            DesignTitleEditMultiLineBean(
                "拒绝原因（拒绝必填）", "checkRemark"
            )
        )
        //单据操作按钮
        if (isShowRefuse) {
            bottomLeftAction = 5
            bottomRightAction = 2
            settingBottomAction(
                ReceiptsEditBottomConfig(
                    3,
                    R.string.string_refuse
                )
            )
        } else {
            bottomRightAction = 2
            settingBottomAction(ReceiptsEditBottomConfig(2))
        }
        showStatusContent()
    }

    /**
     * Always shows the vehicle group whatever kind is, unlike the other processing screens, which
     * check kind == "2".
     */
    private fun showEstimateProcessing(response: ComplaintV2Response) {
        addContent(
            DesignTitleFoldBean(
                "投诉信息", "complaintInfoGroup",
                bgColor = R.color.color_00FFFFFF,
                childList = getComplainInfo(response, false)
            ),
            DesignTitleFoldBean(
                "投诉车辆信息", "complaintCarInfoGroup",
                bgColor = R.color.color_00FFFFFF,
                childList = getComplainCarInfo(response, false)
            ),
            DesignTitleFoldBean(
                "投诉人信息", "complaintPersonInfoGroup",
                bgColor = R.color.color_00FFFFFF,
                childList = getComplainPersonInfo(response, false)
            ),
            DesignTitleFoldBean(
                "提交人信息", "submitPersonInfoGroup",
                bgColor = R.color.color_00FFFFFF,
                childList = getComplainSubmitPersonInfo(response, false)
            ),
            //评估师
            DesignTitleTextBean(
                "评估师".notModifyTitleSpan(),
                "estimateName",
                response.estimateName.notModifyContentSpan(),
                10f
            ),
            //评估赔偿价
            DesignTitleEditBean(
                "评估赔偿价（元）",
                "estimateMoney",
                response.estimateMoney,
                inputType = 4
            ),
            //机构责任
            DesignSpinnerBean(
                "机构责任",
                "estimateFault",
                response.estimateFault,
                LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.IS_ESTIMATE_FAULT, response.estimateFault)
            ),
            //机构有责任时备注必填
            DesignTitleEditMultiLineBean(
                "备注",
                "estimateRemark",
                response.estimateRemark,
                topMargin = 1f,
                requiredStar = response.estimateFault == "1"
            )
        )
        //单据操作按钮
        bottomRightAction = 2
        settingBottomAction(ReceiptsEditBottomConfig(2))
        showStatusContent()
    }

    /**
     * Read-only groups are followed by an opinions group. The bottom buttons and the remark
     * caption depend on isOnlySubmit and isRefuse.
     */
    private fun showFirstProcessingProcessing(
        response: ComplaintV2Response,
        isComplaintPost: Boolean,
        isRefuse: Boolean,
        isOnlySubmit: Boolean
    ) {
        //kind 为 "2" 时显示车辆相关分组
        if (response.kind == "2") {
            addContent(
                DesignTitleFoldBean(
                    "投诉信息", "complaintInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    childList = getComplainInfo(response, false)
                ),
                DesignTitleFoldBean(
                    "投诉车辆信息", "complaintCarInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    childList = getComplainCarInfo(response, false)
                ),
                DesignTitleFoldBean(
                    "投诉人信息", "complaintPersonInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    childList = getComplainPersonInfo(response, false)
                ),
                DesignTitleFoldBean(
                    "提交人信息", "submitPersonInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    childList = getComplainSubmitPersonInfo(response, false)
                )
            )
            // In the kind "2" branch the record group is added even when handleList is empty. The
            // other branch, and showComplaintPostProcessing, add it only when the list has
            // entries.
            addContent(
                DesignTitleFoldBean(
                    "处理记录", "processingRecordGroup",
                    bgColor = R.color.color_00FFFFFF,
                    isExpand = false,
                    childList = getProcessingCarRecords(response, false)
                )
            )
            addContent(
                DesignTitleFoldBean(
                    "处理意见", "processingOpinionsGroup",
                    bgColor = R.color.color_00FFFFFF,
                    isExpand = false,
                    childList = getHandlingCarOpinions(response, isComplaintPost)
                )
            )
        } else {
            addContent(
                DesignTitleFoldBean(
                    "投诉信息", "complaintInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    childList = getComplainInfo(response, false)
                ),
                DesignTitleFoldBean(
                    "投诉人信息", "complaintPersonInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    childList = getComplainPersonInfo(response, false)
                ),
                DesignTitleFoldBean(
                    "提交人信息", "submitPersonInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    childList = getComplainSubmitPersonInfo(response, false)
                )
            )
            //有处理记录时才显示
            if (!response.handleList.isNullOrEmpty()) {
                addContent(
                    DesignTitleFoldBean(
                        "处理记录", "processingRecordGroup",
                        bgColor = R.color.color_00FFFFFF,
                        isExpand = false,
                        childList = getProcessingPersonalRecords(response, false)
                    )
                )
            }
            addContent(
                DesignTitleFoldBean(
                    "处理意见", "processingOpinionsGroup",
                    bgColor = R.color.color_00FFFFFF,
                    isExpand = false,
                    childList = getHandlingPersonalOpinions(response)
                )
            )
        }
        //单据操作按钮
        if (isOnlySubmit) {
            bottomRightAction = 2
            settingBottomAction(ReceiptsEditBottomConfig(2))
        } else {
            if (isRefuse) {
                // Both labels write to the same "checkRemark" key, so only the shown caption
                // differs between refuse and reject.
                addContent(
                    DesignTitleEditMultiLineBean(
                        "拒绝原因（拒绝必填）", "checkRemark"
                    )
                )
            } else {
                addContent(
                    DesignTitleEditMultiLineBean(
                        "审核意见(驳回必填)", "checkRemark"
                    )
                )
            }
            // The left action is 5 with the refuse label and 4 with the reject label, the same
            // pairing used in the other show methods. Keep the code and the label in step.
            bottomLeftAction = if (isRefuse) 5 else 4
            bottomRightAction = 2
            settingBottomAction(
                ReceiptsEditBottomConfig(
                    3,
                    if (isRefuse) R.string.string_refuse else R.string.string_reject
                )
            )
        }
        showStatusContent()
    }
}
