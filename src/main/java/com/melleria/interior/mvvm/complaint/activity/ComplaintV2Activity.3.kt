package com.melleria.interior.mvvm.complaint.activity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.ComplaintV2Response
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.CommonComplaintCarBean
import com.melleria.interior.mvvm.common.bean.CommonComplaintPersonBean
import com.melleria.interior.mvvm.common.bean.CommonComplaintReasonBean
import com.melleria.interior.mvvm.common.bean.CommonSingleSelectBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignMultipleChoiceBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleFoldBean
import com.melleria.interior.mvvm.complaint.viewmodel.ComplaintV2ViewModel
import com.melleria.interior.util.ComplaintReceipts

class ComplaintV2Activity : DesignReceiptsDocumentActivity<ComplaintV2ViewModel>() {
    companion object

    private lateinit var mResponse: ComplaintV2Response

    private val mRemoveItems = ArrayList<DisplayableItem>()

    /**
     * Applies a kind picked for the spinner at index and rebuilds the rows that depend on it.
     * Nothing happens when the same kind is picked again, so rows already filled in under that
     * kind are kept.
     */
    private fun onKindSelected(index: Int, it: CommonSingleSelectBean) {
        val component = contentList[index] as DesignSpinnerBean
        if (component.getValueContent() != it.id) {
            component.value = it.id
            component.valueText = it.name
            mResponse.kind = it.id
            // Rows of both kinds are dropped before the new kind's rows are added. Without this,
            // switching between kinds would stack duplicate rows.
            removeItemsByKeys("carNo", "respondent", "isExtract", "videoUrl")
            // 投诉类型：1 人员，2 车辆
            when (it.id) {
                "1" -> {
                    addContent(
                        index + 1,
                        DesignSpinnerBean(
                            "被投诉人员",
                            "respondent",
                            "",
                            hint = "请选择人员姓名"
                        )
                    )
                }
                "2" -> {
                    // The car rows go straight after the kind spinner. The pick-up row uses index
                    // + 2 so that it lands below the plate row.
                    addContent(
                        index + 1,
                        DesignSpinnerBean(
                            "投诉车牌号",
                            "carNo",
                            "",
                            hint = "请选择车牌号"
                        )
                    )
                    addContent(
                        index + 2,
                        DesignMultipleChoiceBean(
                            "用户反馈是否提车",
                            "isExtract",
                            "",
                            required = false,
                            value1 = ComplaintReceipts.MEMBER_PICKING_CAR_TEXT
                        )
                    )
                    // This index shadows the parameter. It points at the memberType row, and the
                    // video rows are inserted above it. If that row is absent, no video rows are
                    // added.
                    val index = getItemIndex("memberType")
                    if (index in 0 until contentList.size) {
                        // mRemoveItems is a reused buffer. It is emptied before and after use so
                        // that no rows carry over from an earlier call.
                        mRemoveItems.clear()
                        //视频图片
                        mRemoveItems.add(
                            DesignTitleBean(
                                "相关视频",
                                "videoUrl",
                                marginTop = 1F
                            )
                        )
                        //添加视频
                        mRemoveItems.add(getDesignImageAdd("videoUrl", "100603"))
                        mRemoveItems.addAll(getEmptyImage("videoUrl", "100603", 1))
                        addContent(index, mRemoveItems)
                        mRemoveItems.clear()
                    }
                }
                else -> {}
            }

            // Any chosen reasons are cleared whenever the kind changes, so the form never keeps
            // reasons picked under the other kind.
            val reasonsIndex = getItemIndex("reasons")
            if (reasonsIndex in 0 until contentList.size) {
                (contentList[reasonsIndex] as DesignSpinnerBean).apply {
                    value = ""
                    valueText = ""
                }
            }

            // Rows were inserted or removed and positions have shifted, so the whole list is
            // refreshed rather than a single row.
            notifyDataChanged()
        }

    }

    /**
     * Only the first car is used. An empty list clears the spinner and every car field in
     * mResponse, so no stale car data remains.
     */
    private fun onCarsSelected(index: Int, it: List<CommonComplaintCarBean>) {
        val component = contentList[index] as DesignSpinnerBean
        if (it.isEmpty()) {
            component.value = ""
            component.valueText = ""
            mResponse.carNo = ""
            mResponse.carId = ""
            mResponse.preId = ""
            mResponse.place = ""
            mResponse.comId = ""
            mResponse.comName = ""
        } else {
            component.value = it[0].carId
            component.valueText = it[0].carNo
            mResponse.carNo = it[0].carNo
            mResponse.carId = it[0].carId
            mResponse.preId = it[0].preId
            mResponse.place = it[0].place
            mResponse.comId = it[0].comId
            mResponse.comName = it[0].comName
        }
        notifyDataChanged(index)
    }

    private fun onPersonsSelected(index: Int, it: List<CommonComplaintPersonBean>) {
        val component = contentList[index] as DesignSpinnerBean
        if (it.isEmpty()) {
            component.value = ""
            component.valueText = ""
        } else {
            component.value = it[0].id
            component.valueText = it[0].name
        }
        notifyDataChanged(index)
    }

    /**
     * Several reasons are allowed. Codes are submitted and names are shown. For example, codes A1
     * and B2 named X and Y give value "A1,B2" and text "X,Y".
     */
    private fun onReasonsSelected(index: Int, it: List<CommonComplaintReasonBean>) {
        val component = contentList[index] as DesignSpinnerBean
        if (it.isEmpty()) {
            component.value = ""
            component.valueText = ""
        } else {
            //提交的是编码
            val sb1 = StringBuilder()
            //显示的是名称
            val sb2 = StringBuilder()
            it.forEach {
                sb2.append(it.codeName).append(",")
                sb1.append(it.codeNumber).append(",")
            }
            // Removes the trailing comma left by the loop.
            if (sb2.isNotEmpty()) {
                sb2.deleteCharAt(sb2.length - 1)
            }
            if (sb1.isNotEmpty()) {
                sb1.deleteCharAt(sb1.length - 1)
            }
            component.value = sb1.toString()
            component.valueText = sb2.toString()
        }
        notifyDataChanged(index)
    }

    /**
     * Only the hints of the name and mobile rows follow the complaint type. Their values are left
     * as they are. No rows move, so each row is refreshed by itself.
     */
    private fun onComplaintTypeSelected(index: Int, it: CommonSingleSelectBean) {
        val component = contentList[index] as DesignSpinnerBean
        component.value = it.id
        component.valueText = it.name
        notifyDataChanged(index)

        val nameIndex = getItemIndex("complaintName")
        if (nameIndex in 0 until contentList.size) {
            val c = contentList[nameIndex] as DesignTitleEditBean
            c.inputHint = getComplaintName(it.id)
            notifyDataChanged(nameIndex)
        }
        val mobileIndex = getItemIndex("mobile")
        if (mobileIndex in 0 until contentList.size) {
            val c = contentList[mobileIndex] as DesignTitleEditBean
            c.inputHint = getComplaintMobile(it.id)
            notifyDataChanged(mobileIndex)
        }

    }

    /**
     * The first chosen person fills the name and mobile rows. An empty list clears both rows and
     * the spinner.
     */
    private fun onPersonFilled(index: Int, it: List<CommonComplaintPersonBean>) {
        val component = contentList[index] as DesignSpinnerBean
        val nameIndex = getItemIndex("complaintName")
        val mobileIndex = getItemIndex("mobile")
        if (it.isEmpty()) {
            if (nameIndex in 0 until contentList.size) {
                (contentList[nameIndex] as DesignBaseBean).value = ""
            }
            if (mobileIndex in 0 until contentList.size) {
                (contentList[mobileIndex] as DesignBaseBean).value = ""
            }

            component.value = ""
            component.valueText = ""
        } else {
            if (nameIndex in 0 until contentList.size) {
                (contentList[nameIndex] as DesignBaseBean).value = it[0].name
            }
            if (mobileIndex in 0 until contentList.size) {
                (contentList[mobileIndex] as DesignBaseBean).value = it[0].tele
            }

            component.value = it[0].id
            component.valueText = it[0].name
        }
        notifyDataChanged(index)
        notifyDataChanged(nameIndex)
        notifyDataChanged(mobileIndex)
    }

    private fun onSingleSelected(index: Int, it: CommonSingleSelectBean) {
        val component = contentList[index] as DesignSpinnerBean
        component.valueText = it.name
        component.value = it.id
        notifyDataChanged(index)
    }


    /**
     * An empty list clears the handler and removes the opinions group. Any other selection is
     * handled only when the handler id actually changes.
     */
    private fun onHandlerChanged(index: Int, it: List<CommonComplaintPersonBean>) {
        val component = contentList[index] as DesignSpinnerBean

        //未选择处理人
        if (it.isEmpty()) {
            component.value = ""
            component.valueText = ""

            //移除处理意见
            removeItemsByKeys("processingOpinionsGroup")

        } else if (component.value != it[0].id) {
            component.value = it[0].id
            component.valueText = it[0].name

            // For car complaints, opinions are added only when the current user is the handler and
            // estimateId has no value. The group then goes two rows below the handler. For other
            // kinds it goes one row below.
            if (mResponse.kind == "2") {
                val estimateIdIndex = getItemIndex("estimateId")
                if (estimateIdIndex in 0 until contentList.size) {

                    val estimateIdBean = contentList[estimateIdIndex] as DesignBaseBean
                    // 自己处理 登录用户ID 车辆信息处理
                    if (it[0].id == LoginResponse.userId && estimateIdBean.getValueContent().isNullOrEmpty()) {
                        // The existing group is removed first so that the opinions group never
                        // appears twice.
                        removeItemsByKeys("processingOpinionsGroup")
                        addContent(
                            index + 2,
                            DesignTitleFoldBean(
                                "处理意见",
                                "processingOpinionsGroup",
                                bgColor = R.color.color_00FFFFFF,
                                isExpand = false,
                                items = getHandlingCarOpinions(mResponse, true)
                            )
                        )
                    }
                }
            } else {
                // 自己处理 登录用户ID 个人信息处理
                if (it[0].id == LoginResponse.userId) {
                    removeItemsByKeys("processingOpinionsGroup")
                    addContent(
                        index + 1,
                        DesignTitleFoldBean(
                            "处理意见",
                            "processingOpinionsGroup",
                            bgColor = R.color.color_00FFFFFF,
                            isExpand = false,
                            items = getHandlingPersonalOpinions(mResponse)
                        )
                    )
                }
            }

        }
        // The list may have gained or lost rows, so it is fully refreshed.
        notifyDataChanged()
    }

}
