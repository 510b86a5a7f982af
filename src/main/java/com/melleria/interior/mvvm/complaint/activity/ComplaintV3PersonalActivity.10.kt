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
import com.melleria.interior.mvvm.common.bean.getAuditRemarkTitleSpan
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.complaint.viewmodel.ComplaintV3PersonalViewModel

class ComplaintV3PersonalActivity :
    DesignReceiptsDocumentActivity<ComplaintV3PersonalViewModel>() {
    companion object {
        //待审核操作
        private const val BottomActionReject = 3
        private const val BottomActionPass = 4

    }

    /**
     * -1 means no action has been set yet. Only showAuditContent assigns real values.
     */
    private var bottomLeftAction = -1
    private var bottomRightAction = -1

    //审核单据
    private fun showAuditContent(response: ComplaintV2Response) {
        // Any kind other than "2", including null, falls to the personnel branch. The same split
        // is repeated in each show method and in getComplainInfo, so a new kind must be added to
        // all of them.
        when (response.kind) {
            "2" -> {//车辆投诉
                // The groups are added in one call. Argument order is display order, and the
                // viewModel keys match those used in the other show methods.
                addContent(
                    DesignTitleFoldBean(
                        title = "投诉信息",
                        viewModel = "complaintInfoGroup",
                        bgColor = R.color.color_00FFFFFF,
                        children = getComplainInfo(response, false)
                    ),
                    DesignTitleFoldBean(
                        title = "投诉车辆信息",
                        viewModel = "complaintCarInfoGroup",
                        bgColor = R.color.color_00FFFFFF,
                        children = getComplainCarInfo(response, false)
                    ),
                    DesignTitleFoldBean(
                        title = "投诉人信息",
                        viewModel = "complaintPersonInfoGroup",
                        bgColor = R.color.color_00FFFFFF,
                        children = getComplainPersonInfo(response, false)
                    ),
                    DesignTitleFoldBean(
                        title = "提交人信息",
                        viewModel = "submitPersonInfoGroup",
                        bgColor = R.color.color_00FFFFFF,
                        children = getComplainSubmitPersonInfo(response, false)
                    ),
                )


                // In the audit view the processing record group is always added, collapsed, even
                // when there are no records.
                addContent(
                    DesignTitleFoldBean(
                        title = "处理记录",
                        viewModel = "processingRecordGroup",
                        bgColor = R.color.color_00FFFFFF,
                        isExpand = false,
                        children = getProcessingCarRecords(response, false)
                    )
                )


            }

            else -> {//人员投诉
                addContent(
                    DesignTitleFoldBean(
                        title = "投诉信息",
                        viewModel = "complaintInfoGroup",
                        bgColor = R.color.color_00FFFFFF,
                        children = getComplainInfo(response, false)
                    ),
                    DesignTitleFoldBean(
                        title = "投诉人信息",
                        viewModel = "complaintPersonInfoGroup",
                        bgColor = R.color.color_00FFFFFF,
                        children = getComplainPersonInfo(response, false)
                    ),
                    DesignTitleFoldBean(
                        title = "提交人信息",
                        viewModel = "submitPersonInfoGroup",
                        bgColor = R.color.color_00FFFFFF,
                        children = getComplainSubmitPersonInfo(response, false)
                    ),
                )

                addContent(
                    DesignTitleFoldBean(
                        title = "处理记录",
                        viewModel = "processingRecordGroup",
                        bgColor = R.color.color_00FFFFFF,
                        isExpand = false,
                        children = getProcessingPersonalRecords(response, false)
                    )
                )
            }
        }

        // The remark field is added after every group, so it always sits below the processing
        // records.
        addContent(
            DesignTitleEditMultiLineBean(
                title = getAuditRemarkTitleSpan(),
                viewModel = "checkRemark",
            ),

            )

        bottomLeftAction = BottomActionPass
        bottomRightAction = BottomActionReject


        // The left button is the reject string, and checkLeftButtonValue carries
        // BottomActionReject.
        settingBottomAction(
            config = ReceiptsEditBottomConfig(
                checkLeftButtonValue = BottomActionReject,
                leftButtonResId = R.string.string_reject,
                rightButtonResId = R.string.string_pass,
            )
        )


        // Called only after every section has been added, in each show method.
        showStatusContent()
    }

    //显示审核状态 错误
    private fun showAuditStatusError(response: ComplaintV2Response) {
        when (response.kind) {
            "2" -> {//车辆投诉
                addContent(
                    DesignTitleFoldBean(
                        title = "投诉信息",
                        viewModel = "complaintInfoGroup",
                        bgColor = R.color.color_00FFFFFF,
                        children = getComplainInfo(response, false)
                    ),
                    DesignTitleFoldBean(
                        title = "投诉车辆信息",
                        viewModel = "complaintCarInfoGroup",
                        bgColor = R.color.color_00FFFFFF,
                        children = getComplainCarInfo(response, false)
                    ),
                    DesignTitleFoldBean(
                        title = "投诉人信息",
                        viewModel = "complaintPersonInfoGroup",
                        bgColor = R.color.color_00FFFFFF,
                        children = getComplainPersonInfo(response, false)
                    ),
                    DesignTitleFoldBean(
                        title = "提交人信息",
                        viewModel = "submitPersonInfoGroup",
                        bgColor = R.color.color_00FFFFFF,
                        children = getComplainSubmitPersonInfo(response, false)
                    ),
                )
            }

            else -> {//人员投诉
                addContent(
                    DesignTitleFoldBean(
                        title = "投诉信息",
                        viewModel = "complaintInfoGroup",
                        bgColor = R.color.color_00FFFFFF,
                        children = getComplainInfo(response, false)
                    ),

                    DesignTitleFoldBean(
                        title = "投诉人信息",
                        viewModel = "complaintPersonInfoGroup",
                        bgColor = R.color.color_00FFFFFF,
                        children = getComplainPersonInfo(response, false)
                    ),
                    DesignTitleFoldBean(
                        title = "提交人信息",
                        viewModel = "submitPersonInfoGroup",
                        bgColor = R.color.color_00FFFFFF,
                        children = getComplainSubmitPersonInfo(response, false)
                    ),
                )
            }
        }

        showStatusContent()
    }

    //显示文档详情
    private fun showDetail(response: ComplaintV2Response) {
        when (response.kind) {
            "2" -> {//车辆投诉
                addContent(
                    DesignTitleFoldBean(
                        title = "投诉信息",
                        viewModel = "complaintInfoGroup",
                        bgColor = R.color.color_00FFFFFF,
                        isExpand = false,
                        children = getComplainInfo(response, true)
                    ),
                    DesignTitleFoldBean(
                        title = "投诉车辆信息",
                        viewModel = "complaintCarInfoGroup",
                        bgColor = R.color.color_00FFFFFF,
                        isExpand = false,
                        children = getComplainCarInfo(response, true)
                    ),
                    DesignTitleFoldBean(
                        title = "投诉人信息",
                        viewModel = "complaintPersonInfoGroup",
                        bgColor = R.color.color_00FFFFFF,
                        isExpand = false,
                        children = getComplainPersonInfo(response, true)
                    ),
                    DesignTitleFoldBean(
                        title = "提交人信息",
                        viewModel = "submitPersonInfoGroup",
                        bgColor = R.color.color_00FFFFFF,
                        children = getComplainSubmitPersonInfo(response, true)
                    ),
                )

                // Unlike the audit view, the detail view adds the processing record group only
                // when handleList has entries.
                if (!response.handleList.isNullOrEmpty()) {

                    addContent(
                        DesignTitleFoldBean(
                            title = "处理记录",
                            viewModel = "processingRecordGroup",
                            bgColor = R.color.color_00FFFFFF,
                            isExpand = false,
                            children = getProcessingCarRecords(response, true)
                        )
                    )

                }

                // Splitting an empty payPicth gives one blank entry, not an empty list, so this
                // list is empty only when payPicth is null.
                val payImageList = response.payPicth?.split(",")
                if (!payImageList.isNullOrEmpty()) {
                    addContent(
                        DesignTitleBean(
                            title = "付款凭证",
                            viewModel = "payPicth",
                            drawWidthScale = 10f
                        )
                    )

                    // Each payment image is added as a read-only row (isEdit = false) under the
                    // payPicth key, after the header.
                    payImageList.forEach { image ->
                        addContent(
                            DesignImageBean(
                                viewModel = "payPicth",
                                value = image,
                                showType = 2,
                                fileExtra = "100604",
                                isEdit = false
                            )
                        )
                    }
                    // Uses the same key and fileExtra as the image rows above, with the count of
                    // split entries.
                    addContent(getEmptyImage("payPicth", "100604", payImageList.size))

                }

            }

            else -> {//人员投诉
                addContent(
                    DesignTitleFoldBean(
                        title = "投诉信息",
                        viewModel = "complaintInfoGroup",
                        bgColor = R.color.color_00FFFFFF,
                        isExpand = false,
                        children = getComplainInfo(response, true)
                    ),

                    DesignTitleFoldBean(
                        title = "投诉人信息",
                        viewModel = "complaintPersonInfoGroup",
                        bgColor = R.color.color_00FFFFFF,
                        isExpand = false,
                        children = getComplainPersonInfo(response, true)
                    ),
                    DesignTitleFoldBean(
                        title = "提交人信息",
                        viewModel = "submitPersonInfoGroup",
                        bgColor = R.color.color_00FFFFFF,
                        children = getComplainSubmitPersonInfo(response, true)
                    ),
                )

                if (!response.handleList.isNullOrEmpty()) {

                    addContent(
                        DesignTitleFoldBean(
                            title = "处理记录",
                            viewModel = "processingRecordGroup",
                            bgColor = R.color.color_00FFFFFF,
                            isExpand = false,
                            children = getProcessingPersonalRecords(response, true)
                        )
                    )

                }
            }
        }

        showStatusContent()
    }

    //获取投诉信息
    private fun getComplainInfo(response: ComplaintV2Response, isCheck: Boolean): ArrayList<DisplayableItem> {
        val complainInfo = ArrayList<DisplayableItem>()

        complainInfo.add(
            DesignTitleTextBean(
                title = "投诉来源".notModifyTitleSpan(),
                viewModel = "tsKind",
                content = notModifyContentSpan(response.sourcesText, getTextColorRes(isCheck)),
            )
        )

        // The complaint upgrade row appears only in the detail view (isCheck = true). Audit views
        // never show it.
        if (isCheck) {

            complainInfo.add(
                DesignTitleTextBean(
                    title = "投诉升级".notModifyTitleSpan(),
                    viewModel = "compLevel",
                    content = notModifyContentSpan(response.compLevelText, getTextColorRes(isCheck)),
                )
            )
        }

        complainInfo.add(
            DesignTitleTextBean(
                title = "提交时间".notModifyTitleSpan(),
                viewModel = "createTime",
                content = notModifyContentSpan(response.createTime, getTextColorRes(isCheck)),
            )
        )

        complainInfo.add(
            DesignTitleTextBean(
                title = "投诉类型".notModifyTitleSpan(),
                viewModel = "kind",
                content = notModifyContentSpan(response.kindText, getTextColorRes(isCheck)),
            )
        )

        // Must pick the same branch as the caller, so the rows match the groups added for this
        // kind.
        when (response.kind) {
            "2" -> {//车辆投诉


                complainInfo.add(
                    DesignTitleTextBean(
                        title = "投诉车牌号".notModifyTitleSpan(),
                        viewModel = "carNo",
                        content = notModifyContentSpan(response.carNo, getTextColorRes(isCheck)),
                    )
                )

                complainInfo.add(
                    DesignTitleTextBean(
                        title = "投诉原因".notModifyTitleSpan(),
                        viewModel = "reasons",
                        content = notModifyContentSpan(response.reasonsStr, getTextColorRes(isCheck)),
                    )

                )


                complainInfo.add(
                    DesignTitleTextBean(
                        title = "会员反馈是否提车".notModifyTitleSpan(),
                        viewModel = "isExtract",
                        content = notModifyContentSpan(response.extractText, getTextColorRes(isCheck)),
                    )
                )

                complainInfo.add(
                    DesignTitleTextBean(
                        title = "保全反馈是否提车".notModifyTitleSpan(),
                        viewModel = "isSysTc",
                        content = notModifyContentSpan(response.sysTcText, getTextColorRes(isCheck)),
                    )
                )
            }

            else -> {//人员投诉
                complainInfo.add(
                    DesignTitleTextBean(
                        title = "投诉人员".notModifyTitleSpan(),
                        viewModel = "respondent",
                        content = notModifyContentSpan(response.respondent, getTextColorRes(isCheck)),
                    )
                )


                complainInfo.add(
                    DesignTitleTextBean(
                        title = "投诉原因".notModifyTitleSpan(),
                        viewModel = "reasons",
                        content = notModifyContentSpan(response.reasonsStr, getTextColorRes(isCheck)),
                    )

                )
            }
        }

        complainInfo.add(

            DesignTitleTextBean(
                title = "投诉内容说明".notModifyTitleSpan(),
                viewModel = "data2",
                content = notModifyContentSpan(response.data2, getTextColorRes(isCheck)),
            )
        )



        complainInfo.add(

            DesignTitleTextBean(
                title = "投诉诉求".notModifyTitleSpan(),
                viewModel = "",
                content = notModifyContentSpan(response.appeals, getTextColorRes(isCheck)),
            )
        )

        complainInfo.add(

            DesignTitleBean(
                title = "相关照片",
                viewModel = "path"

            )

        )

        // Checking path before splitting keeps a null or empty path from producing a blank image.
        // Each comma-separated entry then becomes one image, so "a,b" gives two.
        if (!response.path.isNullOrEmpty()) {
            val splitString = response.path.split(",")
            splitString.forEach {
                complainInfo.add(
                    DesignImageBean(
                        viewModel = "path",
                        value = it,
                        showType = 2,
                        fileExtra = "100601",
                        isEdit = false
                    )
                )
            }

            // The number of real images is passed so getEmptyImage works from the same count that
            // was just added.
            complainInfo.addAll(getEmptyImage("path", "100601", splitString.size))
        }


        // The video header is added for vehicle complaints even when videoUrl is empty. Only the
        // image row depends on a URL being present.
        if (response.kind == "2") {//车辆投诉详情
            complainInfo.add(

                DesignTitleBean(
                    title = "相关视频",
                    viewModel = "videoUrl", drawWidthScale = 1f
                )
            )


            if (!response.videoUrl.isNullOrEmpty()) {
                complainInfo.add(
                    DesignImageBean(
                        viewModel = "videoUrl", value = response.videoUrl, showType = 2, fileExtra = "100603",
                        isEdit = false
                    )
                )
                complainInfo.addAll(getEmptyImage("path", "100601", 1))
            }


        }

        return complainInfo
    }
}
