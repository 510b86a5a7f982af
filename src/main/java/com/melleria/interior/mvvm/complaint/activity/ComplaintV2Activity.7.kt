package com.melleria.interior.mvvm.complaint.activity

import android.text.InputType
import com.melleria.basics.ktx.isAllNum
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.ComplaintV2Response
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignMultipleChoiceBean
import com.melleria.interior.mvvm.common.bean.DesignReviewProcessBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.complaint.viewmodel.ComplaintV2ViewModel
import com.melleria.interior.util.ComplaintReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil

class ComplaintV2Activity : DesignReceiptsDocumentActivity<ComplaintV2ViewModel>() {

    /**
     * Must be assigned before handleRejectStatus runs, or reading it throws
     * UninitializedPropertyAccessException. The show methods take their response as a parameter
     * and never read this field.
     */
    private lateinit var mResponse: ComplaintV2Response
    /**
     * Both stay -1 until a show method sets them. showAdd and showCarAdd set only the right
     * action, so the left one stays -1.
     */
    private var bottomLeftAction = -1
    private var bottomRightAction = -1

    private fun handleRejectStatus(recordList: List<DesignReviewProcessBean>) {

        // Runs only while the status is one of these codes. For any other status, mResponse is
        // left unchanged.
        if (arrayListOf("10", "12", "14", "16", "18", "51").contains(mResponse.status)) {//投诉为拒绝状态
            var status = 0
            //检测审核情况
            val process = recordList.find {
                it.userId == LoginResponse.userId
            }
            // indexOf(null) gives -1 when no record matches the logged-in user, so the range check
            // below also covers "no own record".
            val indexof = recordList.indexOf(process)
            if (indexof in 0 until recordList.size) {
                // A missing or non-numeric checkStatus counts as 0. "3" gives 3, but an all-digit
                // value too large for Int, such as "99999999999", also falls to 0 through
                // toIntOrNull.
                status = with(recordList[indexof].checkStatus) {
                    if (this.isAllNum()) {
                        recordList[indexof].checkStatus?.toIntOrNull() ?: 0
                    } else {
                        0
                    }
                }
                if (status > 0)//检测时 状态大于0 需要显现
                    // The raw string is copied, not the parsed number, so a value like "03" keeps
                    // its leading zero.
                    mResponse.status = recordList[indexof].checkStatus
            }
            //当前审核人为最终负责人(即状态这个时候为待自己处理)
            if (mResponse.zjUserId == LoginResponse.userId) {
                mResponse.status = "3"
            }
            if (mResponse.lastHanleUser == LoginResponse.userId && mResponse.zjUserId != LoginResponse.userId) {
                //最后审核人(非最终负责人)
                mResponse.status = "4"
            }
            // This re-reads the status after the overrides above. A status already set to "3" or
            // "4" is not in the list, so this block is skipped.
            if (arrayListOf("10", "12", "14", "16", "18", "51").contains(mResponse.status)) {//投诉为拒绝状态

                if (process != null) {
                    // Even while the complaint stays in a listed state, a user whose own record is
                    // "3", "4" or "5" is shown "4".
                    when (process?.checkStatus) {
                        "3", "4", "5" -> {//处理中
                            mResponse.status = "4"
                        }
                    }
                }
            }
        }
    }

    /**
     * Blank form for a new complaint: every value is empty and each media section starts with only
     * its add tile.
     */
    private fun showAdd() {
        //投诉类型
        addContent(
            DesignSpinnerBean(
                "投诉类型",
                "kind",
                "",
                ""
            )
        )
        //投诉原因
        addContent(
            DesignSpinnerBean(
                "投诉原因",
                "reasons",
                "",
                ""
            )
        )
        //投诉内容
        addContent(
            DesignTitleEditMultiLineBean(
                "投诉内容说明",
                "data2",
                "",
                "请输入补充说明，以便我们了解具体情况",
                1f,
                true
            )
        )
        addContent(
            DesignTitleEditMultiLineBean(
                "投诉诉求",
                "appeals",
                "",
                "请输入您的诉求，以便我们快速为您处理",
                1f
            )
        )

        // The shared key "path" ties the title, image cells, add tile and trailing empty cell into
        // one section.
        addContent(
            DesignTitleBean(
                "相关照片",
                "path",
                10f
            )
        )
        //相关照片
        addContent(
            getDesignImageAdd(
                "path",
                "100601"
            )
        )
        // The last argument equals the number of cells added for this key before it. Here that is
        // just the add tile, so 1.
        addContent(
            getEmptyImage(
                "path",
                "100601",
                1
            )
        )

        //投诉人类型
        addContent(
            DesignSpinnerBean(
                "投诉人类型",
                "memberType",
                "",
                marginTop = 10f
            )
        )

        //投诉人账号
        addContent(
            DesignSpinnerBean(
                "投诉人账号",
                "memberId",
                ""
            )
        )

        //投诉人姓名
        addContent(
            DesignTitleEditBean(
                "投诉人姓名",
                "complaintName",
                "",
                getComplaintName(null)
            )
        )

        //投诉人电话
        addContent(
            DesignTitleEditBean(
                "投诉人电话",
                "mobile",
                "",
                getComplaintMobile(null),
                editInputType = InputType.TYPE_CLASS_NUMBER
            )
        )


        bottomRightAction = 1
        showStatusContent()
        settingBottomAction(
            ReceiptsEditBottomConfig(
                2
            )
        )
    }

    /**
     * Type and plate number come from the response and are shown read-only through the not-modify
     * spans. The remaining fields start blank.
     */
    private fun showCarAdd(response: ComplaintV2Response) {

        addContent(
            DesignTitleTextBean(
                "投诉类型".notModifyTitleSpan(),
                "kind",
                LocalDataAbnormalUtil.dataAbnormal(
                    ComplaintReceipts.KIND_TEXT,
                    response.kind
                ).notModifyContentSpan(),
                topHasSpace = false
            )
        )

        addContent(
            DesignTitleTextBean(
                "投诉车牌号".notModifyTitleSpan(),
                "carNo",
                response.carNo.notModifyContentSpan(),
                topHasSpace = false
            )
        )

        // This starts with the response's answer, or with no choice when that is null.
        addContent(
            DesignMultipleChoiceBean(
                "用户反馈是否提车",
                "isExtract",
                response.isExtract ?: "",
                topHasSpace = false,
                choiceList = ComplaintReceipts.MEMBER_PICKING_CAR_TEXT
            )
        )

        //投诉原因
        addContent(
            DesignSpinnerBean(
                "投诉原因",
                "reasons",
                "",
                ""
            )
        )


        addContent(
            DesignTitleEditMultiLineBean(
                "投诉内容说明",
                "data2",
                "",
                "请输入补充说明，以便我们了解具体情况",
                1f,
                true
            )
        )

        addContent(
            DesignTitleEditMultiLineBean(
                "投诉诉求",
                "appeals",
                "",
                "请输入您的诉求，以便我们快速为您处理",
                1f
            )
        )


        addContent(
            DesignTitleBean(
                "相关照片",
                "path",
                10f
            )
        )
        addContent(
            getDesignImageAdd(
                "path",
                "100601"
            )
        )
        addContent(
            getEmptyImage(
                "path",
                "100601",
                1
            )
        )

        addContent(
            DesignTitleBean(
                "相关视频",
                "videoUrl",
                1f
            )
        )
        addContent(
            getDesignImageAdd(
                "videoUrl",
                "100603"
            )
        )
        addContent(
            getEmptyImage(
                "videoUrl",
                "100603",
                1
            )
        )

        //投诉人类型
        addContent(
            DesignSpinnerBean(
                "投诉人类型",
                "memberType",
                "",
                marginTop = 10f
            )
        )

        //投诉人账号
        addContent(
            DesignSpinnerBean(
                "投诉人账号",
                "memberId",
                ""
            )
        )

        //投诉人姓名
        addContent(
            DesignTitleEditBean(
                "投诉人姓名",
                "complaintName",
                "",
                getComplaintName(null)
            )
        )

        //投诉人电话
        addContent(
            DesignTitleEditBean(
                "投诉人电话",
                "mobile",
                "",
                getComplaintMobile(null),
                editInputType = InputType.TYPE_CLASS_NUMBER
            )
        )


        bottomRightAction = 1
        showStatusContent()
        settingBottomAction(
            ReceiptsEditBottomConfig(
                2
            )
        )

    }

    /**
     * Reopens an existing complaint with every field prefilled from the response. Type and plate
     * number are spinners here, not read-only text.
     */
    private fun showCarInfoFromAuction(response: ComplaintV2Response) {

        // 投诉类型
        addContent(
            DesignSpinnerBean(
                "投诉类型",
                "kind",
                response.kind,
                LocalDataAbnormalUtil.dataAbnormal(
                    ComplaintReceipts.KIND_TEXT,
                    response.kind
                )
            )
        )

        //投诉车牌号
        addContent(
            DesignSpinnerBean(
                "投诉车牌号".notModifyTitleSpan(),
                "carNo",
                response.carId,
                response.carNo
            )
        )
        //用户反馈是否提车
        addContent(
            DesignMultipleChoiceBean(
                "用户反馈是否提车",
                "isExtract",
                response.isExtract ?: "",
                topHasSpace = false,
                choiceList = ComplaintReceipts.MEMBER_PICKING_CAR_TEXT
            )
        )


        //投诉原因
        addContent(
            DesignSpinnerBean(
                "投诉原因",
                "reasons",
                response.reasons,
                response.reasonsStr
            )
        )


        //投诉内容
        addContent(
            DesignTitleEditMultiLineBean(
                "投诉内容说明",
                "data2",
                response.data2,
                "请输入补充说明，以便我们了解具体情况",
                1f,
                true
            )
        )

        addContent(
            DesignTitleEditMultiLineBean(
                "投诉诉求",
                "appeals",
                response.appeals,
                "请输入您的诉求，以便我们快速为您处理",
                1f
            )
        )



        addContent(
            DesignTitleBean(
                "相关照片",
                "path",
                10f
            )
        )


        // <editor-fold defaultstate="collapsed" desc="相关照片">
        // 相关照片
        if (!response.path.isNullOrEmpty()) {
            // "a.jpg,b.jpg" gives two image cells. A trailing comma, as in "a.jpg,", adds a cell
            // with an empty path.
            val list = response.path.split(",")
            list.forEach { path ->
                addContent(
                    DesignImageBean(
                        "path",
                        path,
                        state = 2,
                        fileType = "100601"
                    )
                )
            }
            addContent(
                getDesignImageAdd(
                    "path",
                    "100601"
                )
            )
            // With 3 paths there are 3 image cells plus the add tile, so the count is 4.
            addContent(
                getEmptyImage(
                    "path",
                    "100601",
                    list.size + 1
                )
            )
        } else {
            addContent(
                getDesignImageAdd(
                    "path",
                    "100601"
                )
            )
            addContent(
                getEmptyImage(
                    "path",
                    "100601",
                    1
                )
            )
        }
        // </editor-fold>


        // <editor-fold defaultstate="collapsed" desc="相关视频">
        // 相关视频
        addContent(
            DesignTitleBean(
                "相关视频",
                "videoUrl",
                1f
            )
        )
        // Only one video is held. When it exists, no add tile is placed after it, and the empty
        // cell counts just that video.
        if (!response.videoUrl.isNullOrEmpty()) {
            addContent(
                DesignImageBean(
                    "videoUrl",
                    response.videoUrl,
                    state = 2,
                    fileType = "100603"
                )
            )
            addContent(
                getEmptyImage(
                    "videoUrl",
                    "100603",
                    1
                )
            )
        } else {
            addContent(
                getDesignImageAdd(
                    "videoUrl",
                    "100603"
                )
            )
            addContent(
                getEmptyImage(
                    "videoUrl",
                    "100603",
                    1
                )
            )
        }
        // </editor-fold>


        // ---------------------------- 投诉人信息 --------------------------------
        addContent(
            DesignSpinnerBean(
                "投诉人类型",
                "memberType",
                response.memberType,
                LocalDataAbnormalUtil.dataAbnormal(
                    ComplaintReceipts.SEARCH_PERSON_TYPE_SHOW_TEXT,
                    response.memberType
                ), marginTop = 10f
            )
        )
        // The stored value is memberId and the displayed text is data1.
        addContent(
            DesignSpinnerBean(
                "投诉人账号",
                "memberId",
                response.memberId,
                response.data1

            )
        )
        // Unlike the blank forms, the hint here depends on the saved member type.
        addContent(
            DesignTitleEditBean(
                "投诉人姓名",
                "complaintName",
                response.complaintName,
                getComplaintName(response.memberType)
            )
        )
        addContent(
            DesignTitleEditBean(
                "投诉人电话",
                "mobile",
                response.mobile,
                getComplaintMobile(response.memberType),
                editInputType = InputType.TYPE_CLASS_NUMBER
            )

        )

        // This field exists only on this screen, which is also the only one that sets a left
        // action. It is paired with the refuse label set below.
        addContent(
            DesignTitleEditMultiLineBean(
                "拒绝原因（拒绝必填）",
                "checkRemark"
            )
        )
        // Set before settingBottomAction so both actions are in place when the bottom bar is
        // configured.
        bottomRightAction = 1
        bottomLeftAction = 5
        settingBottomAction(
            ReceiptsEditBottomConfig(
                3,
                R.string.string_refuse
            )
        )
        showStatusContent()

    }

}
