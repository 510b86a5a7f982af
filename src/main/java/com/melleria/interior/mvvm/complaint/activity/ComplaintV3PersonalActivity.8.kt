package com.melleria.interior.mvvm.complaint.activity

import android.text.InputType
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.ComplaintV2Response
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignMultipleChoiceBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.complaint.viewmodel.ComplaintV3PersonalViewModel
import com.melleria.interior.util.ComplaintReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil

// This file shows part 8 of 12 of the class ComplaintV3PersonalActivity. This part builds the
// content rows and the bottom actions for the add, car-add and auction-car-info views.
// Members used here and declared in other parts:
//   private fun getComplaintName(type: String?): String
//   private fun getComplaintMobile(type: String?): String
class ComplaintV3PersonalActivity : DesignReceiptsDocumentActivity<ComplaintV3PersonalViewModel>() {

    /**
     * 主要数据
     */
    private lateinit var mResponse: ComplaintV2Response

    /**
     * Stays -1 until a show method assigns it. The auction-info view is the only one here that
     * sets it.
     */
    private var bottomLeftAction = -1

    /**
     * Every show method here sets this to 1 before settingBottomAction is called.
     */
    private var bottomRightAction = -1

    /**
     * Builds the blank form for a new complaint. Rows are shown in the order passed to addContent.
     */
    private fun showAdd() {
        // Seeds the model with the same kind "2" and member type "1" that the kind and
        // complainant-type spinners show, so the stored values match the screen before the user
        // changes anything.
        mResponse.kind = "2"
        mResponse.memberType = "1"
        addContent(
            DesignSpinnerBean(
                title = "投诉类型",
                key = "kind",
                value = "2",
                showData = LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.KIND_TEXT, "2")
            ),
            DesignSpinnerBean(title = "投诉车牌号", key = "carNo", value = "", showData = ""),
            DesignTitleTextBean(title = "拍卖类型".notModifyTitleSpan(), key = "carKind", value = ""),
            DesignTitleTextBean(title = "保留价".notModifyTitleSpan(), key = "originalPrice", value = ""),
            DesignTitleTextBean(title = "合手价".notModifyTitleSpan(), key = "totalMoney", value = ""),
            DesignTitleTextBean(title = "是否提车".notModifyTitleSpan(), key = "ztStatus", value = ""),
            DesignSpinnerBean(title = "投诉原因类型", key = "reasons", value = "", showData = ""),
            DesignTitleEditMultiLineBean(
                title = "投诉原因详情",
                key = "data2",
                value = "",
                hint = "请对投诉内容进行说明，以便我们了解具体情况",
                size = 1f,
                isMust = true
            ),
            DesignTitleEditMultiLineBean(
                title = "投诉诉求",
                key = "appeals",
                value = "",
                hint = "请输入您的诉求，以便我们快速为您处理",
                size = 1f
            ),
            DesignTitleBean(title = "相关照片", key = "path", size = 5f),
            getDesignImageAdd("path", "100601"),
            getEmptyImage("path", "100601", 1),
            DesignTitleBean(title = "相关视频", key = "videoUrl", size = 5f),
            getDesignImageAdd(key = "videoUrl", type = "100603"),
            getEmptyImage(key = "videoUrl", type = "100603", 1),
            DesignSpinnerBean(
                title = "投诉人类型",
                key = "memberType",
                value = "1",
                showData = LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.SEARCH_PERSON_TYPE_CHOICE_TEXT, "1"),
                size = 5f
            ),
            DesignSpinnerBean(title = "投诉人账号", key = "memberId", value = ""),
            DesignTitleEditBean(
                title = "投诉人姓名",
                key = "complaintName",
                value = "",
                default = getComplaintName(null)
            ),
            DesignTitleEditBean(
                title = "投诉人电话",
                key = "mobile",
                value = "",
                default = getComplaintMobile(null),
                inputType = InputType.TYPE_CLASS_NUMBER
            ),
        )
        // Assigned before settingBottomAction so the action is already set when the two-button bar
        // is built.
        bottomRightAction = 1
        showStatusContent()
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }


    /**
     * Car details come from the response as read-only spans. Reason, detail, appeal and media
     * start empty. The complainant type is fixed to "1" here, not taken from the response.
     */
    private fun showCarAdd(response: ComplaintV2Response) {
        addContent(
            DesignTitleTextBean(
                title = "投诉类型".notModifyTitleSpan(),
                key = "kind",
                value = LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.KIND_TEXT, response.kind).notModifyContentSpan(),
                isEdit = false
            ),
            DesignTitleTextBean(
                title = "投诉车牌号".notModifyTitleSpan(),
                key = "carNo",
                value = response.carNo.notModifyContentSpan(),
                isEdit = true
            ),
            DesignTitleTextBean(
                title = "拍卖类型".notModifyTitleSpan(),
                key = "carKind",
                value = LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.AUCTION_TYPE_TEXT, response.carKind).notModifyContentSpan(),
            ),
            DesignTitleTextBean(
                title = "保留价".notModifyTitleSpan(),
                key = "originalPrice",
                value = response.originalPrice.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "合手价".notModifyTitleSpan(),
                key = "totalMoney",
                value = response.totalMoney.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "是否提车".notModifyTitleSpan(),
                key = "ztStatus",
                value = DesignMultipleChoiceBean.getMultipleChoiceTextById(ComplaintReceipts.PRESERVE_PICKING_CAR_TEXT, response.ztStatus).notModifyContentSpan()
            ),
            DesignSpinnerBean(
                title = "投诉原因类型",
                key = "reasons",
                value = "",
                showData = "",
            ),
            DesignTitleEditMultiLineBean(
                title = "投诉原因详情",
                key = "data2",
                value = "",
                hint = "请对投诉内容进行说明，以便我们了解具体情况",
                size = 1f,
                isMust = true
            ),
            DesignTitleEditMultiLineBean(
                title = "投诉诉求",
                key = "appeals",
                value = "",
                hint = "请输入您的诉求，以便我们快速为您处理",
                size = 1f
            ),
            DesignTitleBean(title = "相关照片", key = "path", size = 10f),
            getDesignImageAdd("path", "100601"),
            getEmptyImage("path", "100601", 1),
            DesignTitleBean(title = "相关视频", key = "videoUrl", size = 1f),
            getDesignImageAdd(key = "videoUrl", type = "100603"),
            getEmptyImage(key = "videoUrl", type = "100603", 1),
            DesignSpinnerBean(
                title = "投诉人类型",
                key = "memberType",
                value = "1",
                showData = LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.SEARCH_PERSON_TYPE_CHOICE_TEXT, "1"),
                size = 5f
            ),
            DesignSpinnerBean(title = "投诉人账号", key = "memberId", value = response.memberId, showData = response.data1),
            DesignTitleEditBean(
                title = "投诉人姓名",
                key = "complaintName",
                value = response.complaintName,
                default = getComplaintName(null)
            ),
            DesignTitleEditBean(
                title = "投诉人电话",
                key = "mobile",
                value = response.mobile,
                default = getComplaintMobile(null),
                inputType = InputType.TYPE_CLASS_NUMBER
            ),
        )
        // Same bottom setup as the blank add form: right action 1, two-button config.
        bottomRightAction = 1
        showStatusContent()
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    /**
     * Fills every row from the response, including existing photos and video, and adds a
     * refusal-reason row and a refuse button.
     */
    private fun showCarInfoFromAuction(response: ComplaintV2Response) {

        addContent(
            DesignSpinnerBean(
                title = "投诉类型",
                key = "kind",
                value = response.kind,
                showData = LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.KIND_TEXT, response.kind)
            ),
            DesignSpinnerBean(title = "投诉车牌号".notModifyTitleSpan(), key = "carNo", value = response.carId, showData = response.carNo),
            DesignMultipleChoiceBean(
                title = "用户反馈是否提车",
                key = "isExtract",
                valueId = response.isExtract,
                isEdit = false,
                chooseList = ComplaintReceipts.MEMBER_PICKING_CAR_TEXT
            ),
            DesignSpinnerBean(title = "投诉原因", key = "reasons", value = response.reasons, showData = response.reasonsStr),
            DesignTitleEditMultiLineBean(
                title = "投诉补充",
                key = "data2",
                hint = "请输入补充说明，以便我们了解具体情况",
                value = response.data2,
                size = 1f,
                isMust = true
            ),
            DesignTitleEditMultiLineBean(
                title = "投诉诉求",
                key = "appeals",
                hint = "请输入您的诉求，以便我们快速为您处理",
                value = response.appeals,
                size = 1f
            ),
            DesignTitleBean(title = "相关照片", key = "path", size = 10f)
        )
        // A null or empty path gets only the add slot and an empty slot at index 1.
        if (response.path.isNullOrEmpty()) {
            addContent(
                getDesignImageAdd(key = "path", type = "100601"),
                getEmptyImage(key = "path", type = "100601", 1)
            )
        } else {
            // Path holds comma-separated URLs, so each part becomes its own image row. The parts
            // are not trimmed or filtered.
            val list = response.path.split(",")
            list.forEach {
                // Status 2 is passed for images that already exist in the response, unlike the add
                // and empty slots.
                addContent(DesignImageBean(key = "path", url = it, status = 2, type = "100601"))
            }
            // The empty-slot index follows the existing images. For example, "a.jpg,b.jpg" gives
            // two images, then the add slot and an empty slot at index 3.
            addContent(
                getDesignImageAdd(key = "path", type = "100601"),
                getEmptyImage(key = "path", type = "100601", list.size + 1)
            )
        }
        addContent(DesignTitleBean(title = "相关视频", key = "videoUrl", size = 1f))
        // Video is a single URL and is never split, so the empty slot is index 1 in both branches.
        if (response.videoUrl.isNullOrEmpty()) {
            addContent(
                getDesignImageAdd(key = "videoUrl", type = "100603"),
                getEmptyImage(key = "videoUrl", type = "100603", 1)
            )
        } else {
            // An existing video replaces the add slot instead of being followed by one, so this
            // view offers no second video slot.
            addContent(
                DesignImageBean(key = "videoUrl", url = response.videoUrl, status = 2, type = "100603"),
                getEmptyImage(key = "videoUrl", type = "100603", 1)
            )
        }
        addContent(
            DesignSpinnerBean(
                title = "投诉人类型",
                key = "memberType",
                value = response.memberType,
                showData = LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.SEARCH_PERSON_TYPE_SHOW_TEXT, response.memberType),
                size = 10f
            ),
            DesignSpinnerBean(title = "投诉人账号", key = "memberId", value = response.memberId, showData = response.data1),
            DesignTitleEditBean(
                title = "投诉人姓名",
                key = "complaintName",
                value = response.complaintName,
                default = getComplaintName(response.memberType)
            ),
            DesignTitleEditBean(
                title = "投诉人电话",
                key = "mobile",
                value = response.mobile,
                default = getComplaintMobile(response.memberType),
                inputType = InputType.TYPE_CLASS_NUMBER
            ),
            DesignTitleEditMultiLineBean(title = "拒绝原因（拒绝必填）", key = "checkRemark")
        )
        // The left action 5 goes with the refuse string in the three-button config. The last row,
        // checkRemark, is labelled as required when refusing.
        bottomRightAction = 1
        bottomLeftAction = 5
        // Here the bottom bar is configured before showStatusContent. The other two views call
        // showStatusContent first.
        settingBottomAction(
            ReceiptsEditBottomConfig(3, R.string.string_refuse)
        )
        showStatusContent()
    }


}
