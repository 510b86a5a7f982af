package com.melleria.interior.mvvm.complaint.activity

import android.content.Intent
import android.graphics.Typeface
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.itxca.spannablex.spannable
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.putPairs
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.ComplaintV2ProcessingRecordsBean
import com.melleria.interior.mode.bean.response.ComplaintV2Response
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignFlowMultipleButtonBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignMultipleChoiceBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleFoldBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.complaint.viewmodel.ComplaintV2ViewModel
import com.melleria.interior.util.ComplaintReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil

/**
 * Builds the complaint receipt form as lists of DisplayableItem rows. Each row's key is the field
 * name used for that value, and "--" splits a key into a group prefix and a sub-field.
 */
class ComplaintV2Activity : DesignReceiptsDocumentActivity<ComplaintV2ViewModel>() {

    companion object {
        /** [mActivity] 上下文
         *  [receiptsId] 单据ID
         *  [preId] 前置单据ID
         *  [receiptsKind] 单据类型
         *  [type] 操作类型
         */
        fun newInstance(
            mActivity: FragmentActivity,
            receiptsId: String? = "",
            preId: String? = "",
            memberId: String? = "",
            receiptsKind: String = "-99",
            type: Int = 3
        ): Intent {
            // The parameter type is stored under the extra "actionType", not "type". The other
            // extras keep their parameter names.
            val intent = Intent(
                mActivity, ComplaintV2Activity::class.java
            )
            intent.putPairs(
                "receiptsId" to receiptsId,
                "preId" to preId,
                "receiptsKind" to receiptsKind,
                "actionType" to type,
                "memberId" to memberId

            )
            return intent
        }
    }


    /**
     *++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
     * func name : getProcessingCarSettings
     * param : [response]
     * return : [java.util.ArrayList<DisplayableItem>]
     *-----------------------------------------------------------------------------
     */
    private fun getProcessingCarSettings(response: ComplaintV2Response, isEstimateEdit: Boolean): ArrayList<DisplayableItem> {
        val list = ArrayList<DisplayableItem>()

        //投诉级别
        if (ComplaintReceipts.LEVEL_TEXT.containsKey(response.compLevel)) {
            list.add(
                DesignSpinnerBean(
                    key = "compLevel",
                    name = "投诉级别",
                    value = response.compLevel.toString(),
                    nameList = LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.LEVEL_TEXT, response.compLevel)
                )
            )
        } else {
            // A level that is not a key in LEVEL_TEXT falls back to "1", so the spinner always has
            // a selected level.
            list.add(
                DesignSpinnerBean(
                    key = "compLevel",
                    name = "投诉级别",
                    value = "1",
                    nameList = LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.LEVEL_TEXT, "1")
                )
            )
        }

        //第一处理人
        list.add(
            DesignSpinnerBean(
                key = "zjUserId",
                name = "第一处理人",
                value = response.zjUserId,
                nameList = response.zjUserName
            )
        )

        //评估师可以选择
        if (isEstimateEdit) {
            // Both branches keep the key "estimateId", so the estimator value is carried either
            // way. Only the editable spinner lets it change.
            list.add(
                DesignSpinnerBean(
                    key = "estimateId",
                    name = "评估师",
                    value = response.estimateId,
                    nameList = response.estimateName,
                    lastLine = false
                )
            )
        } else {//不可选择
            // The read-only row still carries estimateId as its value, with the name shown greyed
            // via notModifyContentSpan.
            list.add(
                DesignTitleTextBean(
                    key = "estimateId",
                    title = "评估师".notModifyTitleSpan(),
                    content = response.estimateName.notModifyContentSpan(),
                    value = response.estimateId
                )
            )
        }

        return list
    }


    /**
     *++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
     * func name : getHandlingCarOpinions    处理意见 - 车辆
     * 1.车辆处理 disposeCar -- 包括赔偿，代金券、责任划分等
     *   （1）代金券赔偿 (数组动态加减) voucherAdd--时间戳--money
     *   （2）责任划分 (数组动态加减) staffLossAdd--时间戳--sysUserName
     * 2.总赔偿金额 smoney
     * 3.公司承担 companyLoss
     * 4.员工承担 staffLoss
     * 5.车主承担 ownerLoss
     *
     * param : [response]
     * return : [java.util.ArrayList<DisplayableItem>]
     *-----------------------------------------------------------------------------
     */
    private fun getHandlingCarOpinions(response: ComplaintV2Response, isComplaintPost: Boolean): ArrayList<DisplayableItem> {
        // Every variant starts with a new follow-up entry keyed by complaint id and current user,
        // ending in "--1". Existing records in getProcessingPersonalRecordsGroup end in "--0".
        // When isComplaintPost is true the liability and amount fields are shown; otherwise only
        // the progress choice is shown.
        val list = ArrayList<DisplayableItem>()

        //跟进记录
        list.add(DesignSpinnerBean(
            key = "followUpRecords--${response.id ?: ""}--${LoginResponse.userId}--1",
            name = "跟进记录",
            value = "",
            nameList = "@100000@",
            lastLine = false
        ))

        //车辆处理
        list.add(DesignMultipleChoiceBean(
            key = "disposeCar",
            name = "车辆处理",
            contents = ComplaintReceipts.VEHICLE_HANDLING_TEXT
        ))

        //现金赔偿
        list.add(
            DesignTitleEditBean(
                key = "cash",
                name = "现金赔偿（元）",
                value = "",
                lastLine = false,
                inputType = 4
            )
        )

        //代金券赔偿 - 可以多选择
        val time = System.currentTimeMillis()
        // The same time value is used in the next key, so this amount field and its add button
        // share the "voucherAdd--<time>" prefix. That shared prefix is what ties them into one
        // voucher row.
        list.add(
            DesignTitleEditBean(
                key = "voucherAdd--${time}--money",
                name = "代金券赔偿（元）",
                value = "",
                lastLine = false,
                inputType = 4
            )
        )

        //新增按钮
        list.add(
            DesignFlowMultipleButtonBean(
                key = "voucherAdd--${time}--flow",
                buttonList = listOf(DesignFlowMultipleButtonBean.MultipleButtonBean(
                    name = "新增",
                    color = R.color.color_ff6600,
                    key = "btnAdd"
                ))
            )
        )

        //投诉提交时
        if (isComplaintPost) {
            //责任划分
            val time = System.currentTimeMillis()
            // A new timestamp, shadowing the outer one, gives the liability rows their own
            // "staffLossAdd--<time>" prefix. The user, money and flow keys below must all use this
            // same value to stay in one row.
            list.add(
                DesignSpinnerBean(
                    key = "staffLossAdd--${time}--sysUserName",
                    name = "责任划分",
                    lastLine = false
                )
            )

            //扣款
            list.add(
                DesignTitleEditBean(
                    key = "staffLossAdd--${time}--money",
                    name = "扣款（元）",
                    lastLine = false,
                    inputType = 4
                )
            )

            //新增
            list.add(
                DesignFlowMultipleButtonBean(
                    key = "staffLossAdd--${time}--flow",
                    buttonList = listOf(DesignFlowMultipleButtonBean.MultipleButtonBean(
                        name = "新增",
                        color = R.color.color_ff6600,
                        key = "btnAdd"
                    ))
                )
            )

            //总赔偿金额
            list.add(
                DesignTitleEditBean(
                    key = "smoney",
                    name = "总赔偿金额（元）",
                    lastLine = false,
                    inputType = 4
                )
            )

            //公司承担
            list.add(
                DesignTitleEditBean(
                    key = "companyLoss",
                    name = "公司承担（元）",
                    lastLine = false,
                    inputType = 4
                )
            )

            //员工承担
            list.add(
                DesignTitleEditBean(
                    key = "staffLoss",
                    name = "员工承担（元）",
                    lastLine = false,
                    inputType = 4
                )
            )

            //车主承担
            list.add(
                DesignTitleEditBean(
                    key = "ownerLoss",
                    name = "车主承担（元）",
                    lastLine = false,
                    inputType = 4
                )
            )

        } else {//处理
            // Handling, not submitting, shows only the progress choice, so smoney and the loss
            // split fields are absent from this form.
            list.add(
                DesignMultipleChoiceBean(
                    key = "processResult",
                    name = "投诉进度",
                    contents = ComplaintReceipts.COMPLAINT_PROGRESS_TEXT
                )
            )
        }

        //补充意见
        list.add(
            DesignTitleEditMultiLineBean(
                "补充意见", "remark", "", "请输入补充意见", 1.0f, true
            )
        )

        //相关照片
        list.add(DesignTitleBean("相关照片", "picture"))

        //添加按钮
        list.add(getDesignImageAdd("picture", "100602"))

        //空白图片
        list.addAll(getEmptyImage("picture", "100602", 1))

        return list
    }


    /**
     *++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
     * func name : getProcessingPersonalRecords
     * param : [response]
     * return : [java.util.ArrayList<DisplayableItem>]
     *-----------------------------------------------------------------------------
     */
    private fun getProcessingPersonalRecords(response: ComplaintV2Response, isCheck: Boolean): ArrayList<DisplayableItem> {
        // A null handleList yields an empty list rather than an error.
        val list = ArrayList<DisplayableItem>()

        //处理记录
        response.handleList?.forEachIndexed { index, recordsBean ->
            //标题
            val title = "${recordsBean.createTime ?: ""}"
            // One fold group per handling record. The index in the key keeps group keys unique
            // even when two records share a time and user.
            list.add(
                DesignTitleFoldBean(
                    key = "processingRecordsGroup--${index}",
                    titleSpannable = spannable("${title}    ${recordsBean.sysUserName ?: ""}") {
                        // Title text is createTime and sysUserName separated by four spaces, with
                        // null parts shown as empty. It is drawn bold at the default text size in
                        // color_333333.
                        textAppearance(
                            Typeface.BOLD,
                            resources.getDimensionPixelSize(R.dimen.text_default_size),
                            ContextCompat.getColor(this@ComplaintV2Activity, R.color.color_333333)
                        )
                    },
                    titleEndImageId = R.drawable.icon_arrow_down_666666,
                    data = getProcessingPersonalRecordsGroup(recordsBean, isCheck)
                )
            )
        }

        return list
    }


    /**
     *++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
     * func name : getProcessingPersonalRecordsGroup
     * param : [recordsBean]
     * return : [java.util.ArrayList<DisplayableItem>]
     *-----------------------------------------------------------------------------
     */
    private fun getProcessingPersonalRecordsGroup(
        recordsBean: ComplaintV2ProcessingRecordsBean,
        isCheck: Boolean
    ): ArrayList<DisplayableItem> {
        // Read-only view of one past record. Its follow-up key uses rellId and sysUserId with the
        // trailing "--0", and the value is the record id.
        val list = ArrayList<DisplayableItem>()

        //跟进记录
        list.add(
            DesignSpinnerBean(
                key = "followUpRecords--${recordsBean.rellId ?: ""}--${recordsBean.sysUserId}--0",
                name = "跟进记录",
                value = recordsBean.id,
                nameList = "@100000@",
                lastLine = false
            )
        )

        //扣款
        list.add(
            DesignTitleTextBean(
                key = "old_money",
                title = "扣款（元）".notModifyTitleSpan(),
                content = recordsBean.staffLoss.notModifyContentSpan(getTextColorRes(isCheck))
            )
        )

        //补充意见
        list.add(
            DesignTitleTextBean(
                key = "old_remark",
                title = "补充意见".notModifyTitleSpan(),
                content = recordsBean.remark.notModifyContentSpan(getTextColorRes(isCheck))
            )
        )

        //相关照片
        list.add(DesignTitleBean("相关照片", "old_picture"))
        // A null or empty picture leaves only the photo title, with no images or blanks.
        if (!recordsBean.picture.isNullOrEmpty()) {
            // picture holds comma-separated image entries. Each one becomes a non-deletable image,
            // and the count is passed on so the blanks fill out the row.
            val srcArray = recordsBean.picture.split(",")
            srcArray.forEach { item ->
                list.add(
                    DesignImageBean(
                        "old_picture", item,
                        type = 2,
                        pictureType = "100602",
                        canDelete = false
                    )
                )
            }
            //空白图片
            list.addAll(getEmptyImage("old_picture", "100602", srcArray.size))
        }

        return list
    }


    /**
     *++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
     * func name : getProcessingPersonalSettings
     * param : []
     * return : [java.util.ArrayList<DisplayableItem>]
     *-----------------------------------------------------------------------------
     */
    private fun getProcessingPersonalSettings(): ArrayList<DisplayableItem> {
        // The first handler starts empty, with no preset value or name list.
        val list = ArrayList<DisplayableItem>()

        //第一处理人
        list.add(
            DesignSpinnerBean(
                key = "zjUserId",
                name = "第一处理人",
                value = ""
            )
        )

        return list
    }


    /**
     *++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
     * func name : getHandlingPersonalOpinions 处理意见 - 个人
     * param : [response]
     * return : [java.util.ArrayList<DisplayableItem>]
     *-----------------------------------------------------------------------------
     */
    private fun getHandlingPersonalOpinions(response: ComplaintV2Response): ArrayList<DisplayableItem> {
        // Personal variant. A single downMoney deduction replaces the vehicle compensation fields;
        // the follow-up, remark and photo rows match the vehicle form.
        val list = ArrayList<DisplayableItem>()

        //跟进记录
        list.add(DesignSpinnerBean(
            key = "followUpRecords--${response.id ?: ""}--${LoginResponse.userId}--1",
            name = "跟进记录",
            value = "",
            nameList = "@100000@",
            lastLine = false
        ))

        //扣款
        list.add(
            DesignTitleEditBean(
                key = "downMoney",
                name = "扣款（元）",
                lastLine = false,
                inputType = 4
            )
        )

        //补充意见
        list.add(
            DesignTitleEditMultiLineBean(
                "补充意见", "remark", "", "请输入补充意见", 1.0f, true
            )
        )

        //相关照片
        list.add(DesignTitleBean("相关照片", "picture"))

        //添加按钮
        list.add(getDesignImageAdd("picture", "100602"))

        //空白图片
        list.addAll(getEmptyImage("picture", "100602", 1))

        return list
    }


    /**
     * Hint text by complainant type: "1" and "2" get their own wording, and any other value gets
     * the generic prompt.
     */
    private fun getComplaintName(type: String) = when (type) {
        "1" -> "请输入会员姓名"
        "2" -> "请输入员工姓名"
        else -> "请输入投诉人的姓名"
    }

    private fun getComplaintMobile(type: String) = when (type) {
        "1" -> "请输入会员电话"
        "2" -> "请输入员工电话"
        else -> "请输入投诉人的电话"
    }


    /**
     * Record content is drawn dark (color_333333) when isCheck is true and grey (color_999999)
     * otherwise.
     */
    @ColorRes
    private fun getTextColorRes(isCheck: Boolean) = if (isCheck) R.color.color_333333 else R.color.color_999999


}
