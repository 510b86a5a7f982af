/*
 * Shows one learning-history record as a form that is read-only, editable, or blank for a new
 * entry, depending on the action type carried in the launching Intent. initData reads the staff
 * ID, record ID and type before the base class runs. onLoadData then either builds an empty form
 * or asks the view model for the record, and the response observer turns the result into rows
 * through showContent. Date rows open a picker that checks start against end. The right button
 * gathers every row's value by key into a request sent as an add or an update. A successful submit
 * posts a "receiptsChange" event and closes the screen.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonDateDialog
import com.melleria.interior.mvvm.oracleHRMS.mode.request.StaffPerformanceRecordRequest
import com.melleria.interior.mvvm.oracleHRMS.mode.response.StaffPerformanceRecordResponse
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.viewModel.StaffPerformanceRecordViewModel
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXTimeUtil

class LearningResumeActivity : DesignReceiptsActivity<StaffPerformanceRecordViewModel>() {

    // 操作类型：1新增，2编辑，3查看
    private var mType = 3
    /**
     * Sent as the request's userId on submit.
     */
    private var mStaffId = ""
    /**
     * Empty for a new record; passed to getDetail when loading and sent as the request id when
     * submitting.
     */
    private var mReceiptsId = ""

    companion object {
        private const val INTENT_STAFF_ID = "staffId"        // StaffId员工ID
        private const val INTENT_RECEIPTS_ID = "receiptsId"  // 单据ID

        /**
         * @param staffId 员工ID
         */
        fun newInstance(activity: FragmentActivity, staffId: String?, receiptsId: String?,type: Int): Intent =
            Intent(activity, LearningResumeActivity::class.java).apply {
                // The "actionType" key is written here as a literal and must match the literal
                // read back in initData.
                putPairs(
                    INTENT_STAFF_ID to staffId,
                    INTENT_RECEIPTS_ID to receiptsId,
                    "actionType" to type
                )
            }
    }

    override fun getViewModel(): StaffPerformanceRecordViewModel = StaffPerformanceRecordViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        mStaffId = intent.getStringExtra(INTENT_STAFF_ID) ?: ""
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""
        // If the Intent has no action type, this falls back to 1 (add), not to the field's initial
        // 3 (view).
        mType = intent.getIntExtra("actionType", 1)
        // The fields are filled before delegating to the base class, so any loading it starts
        // already sees the action type and record ID.
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // A null data payload is replaced with an empty response, so the form still renders with
        // blank values instead of failing.
        observe(StaffPerformanceRecordResponse::class.java, success = {
            showContent(it.data ?: StaffPerformanceRecordResponse())
        }, fail = {
            showStatusError(it.msg)
        })

        // A String result means the submit succeeded. The "receiptsChange" tag is the one the list
        // screen subscribes to, so the list reloads before this screen closes.
        observe(String::class.java, success = {
            show("提交成功")
            postEventBus("refresh", "receiptsChange")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.let { msg -> show(msg) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在提交")
        })
    }

    override fun onLoadData() {
        // 新增时不需要加载数据
        if (mType == 1) {
            showContent(StaffPerformanceRecordResponse())
        } else {
            // "6" is the same kind value sent on submit and used by the list screen's query, so
            // all three must stay in step.
            vm.getDetail(mReceiptsId, "6")
        }
    }

    override fun getTitleText(): String = getString(R.string.string_learning_resume)

    override fun onViewClick(position: Int) {
        // Only DesignBaseBean rows keyed "beginTime" or "endTime" react to clicks; every other row
        // is ignored here.
        when (val bean = contentList[position]) {
            is DesignBaseBean -> when (bean.key) {
                "beginTime" -> {
                    // 选择时间
                    val beginTimeDialog = CommonDateDialog.getInstance("请选择开始日期")
                    beginTimeDialog.mCallBack = {
                        (bean as DesignSpinnerBean).apply {
                            // Finds the end-date row by key. If no such row exists, the index
                            // falls outside the list and the picked date is silently dropped.
                            val index = getItemIndex("endTime")
                            // An empty end date accepts any start. Otherwise a negative getDelta
                            // from the chosen start to the end date rejects the pick, and the row
                            // keeps its old value.
                            if (index in 0 until contentList.size) {
                                (contentList[index] as DesignSpinnerBean).let { endTimeBean ->
                                    if (!endTimeBean.value.isNullOrEmpty()) {
                                        // 如果开始日期晚于结束日期，则提示错误
                                        if (ZXTimeUtil.getDelta(it, endTimeBean.valueContent, "yyyy-MM-dd") < 0) {
                                            show("开始日期不能晚于结束日期")
                                        } else {
                                            // Stores the stored value and the displayed text as
                                            // the same date string, then redraws only this row.
                                            value = it
                                            valueText = it
                                            notifyDataChanged(position)
                                        }
                                    } else {
                                        value = it
                                        valueText = it
                                        notifyDataChanged(position)
                                    }
                                }
                            }
                        }
                    }
                    // The callback is assigned before the dialog is shown, so a date picked in the
                    // dialog is never missed.
                    beginTimeDialog.show(supportFragmentManager, "beginTimeDialog")
                }
                "endTime" -> {
                    // 选择时间
                    val endTimeDialog = CommonDateDialog.getInstance("请选择结束日期")
                    endTimeDialog.mCallBack = {
                        (bean as DesignSpinnerBean).apply {
                            // Mirrors the start-date check with the roles swapped: an empty start
                            // accepts any end, and a negative delta from start to the chosen end
                            // is rejected.
                            val index = getItemIndex("beginTime")
                            if (index in 0 until contentList.size) {
                                (contentList[index] as DesignSpinnerBean).let { beginTimeBean ->
                                    if (!beginTimeBean.value.isNullOrEmpty()) {
                                        // 如果开始日期晚于结束日期，则提示错误
                                        if (ZXTimeUtil.getDelta(beginTimeBean.valueContent, it, "yyyy-MM-dd") < 0) {
                                            show("结束日期不能早于开始日期")
                                        } else {
                                            value = it
                                            valueText = it
                                            notifyDataChanged(position)
                                        }
                                    } else {
                                        value = it
                                        valueText = it
                                        notifyDataChanged(position)
                                    }
                                }
                            }
                        }
                    }
                    endTimeDialog.show(supportFragmentManager, "endTimeDialog")
                }
            }
        }
    }

    override fun onClickRightBtn() {
        // Nothing is built or sent unless isCanSubmit passes.
        if (isCanSubmit()) {
            val request = StaffPerformanceRecordRequest().apply {
                id = mReceiptsId
                userId = mStaffId
                kind = "6"
                // Rows are matched to request fields by key, and these keys must equal those given
                // in showEdit. Rows of other types, or with unknown keys, contribute nothing.
                contentList.forEach {
                    if (it is DesignBaseBean) {
                        when (it.key) {
                            "beginTime" -> beginTime = it.valueContent
                            "endTime" -> endTime = it.valueContent
                            "type" -> type = it.valueContent
                            "position" -> position = it.valueContent
                            "lever" -> lever = it.valueContent
                            "pamentName" -> pamentName = it.valueContent
                            "remark" -> remark = it.valueContent
                        }
                    }
                }
            }
            // In view mode (3), neither branch runs, so the button sends no request.
            if (mType == 1) {
                // 新增
                vm.add(request)
            } else if (mType == 2) {
                // 编辑
                vm.update(request)
            }
        }
    }

    private fun showContent(response: StaffPerformanceRecordResponse) {
        // Type 3 gets read-only text rows; types 1 and 2 share the editable form.
        if (mType == 3) {
            showDetail(response)
        } else {
            showEdit(response)
        }
        // The refresh and the switch to the content state come after the rows are added, so the
        // list draws the new rows.
        notifyDataChanged(-1)
        showStatusContent()
    }

    private fun showEdit(response: StaffPerformanceRecordResponse) {
        addContent(
            DesignTitleEditBean("学校", "pamentName", response.pamentName),
            DesignTitleEditBean("专业", "position", response.position),
            DesignTitleEditBean("学历", "lever", response.lever),
            DesignSpinnerBean("开始日期", "beginTime", response.beginTime, response.beginTime),
            DesignSpinnerBean("结束日期", "endTime", response.endTime, response.endTime),
            DesignTitleEditBean("培训方式", "type", response.type),
            DesignTitleEditMultiLineBean("备注", "remark", response.remark)
        )
        // Only the edit form gets this bottom action bar; showDetail sets none.
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    private fun showDetail(response: StaffPerformanceRecordResponse) {
        // The rows are plain text with titles marked by notModifyTitleSpan. The dates are text,
        // not clickable spinner rows as in showEdit.
        addContent(
            DesignTitleTextBean("学校".notModifyTitleSpan(), "pamentName", response.pamentName),
            DesignTitleTextBean("专业".notModifyTitleSpan(), "position", response.position),
            DesignTitleTextBean("学历".notModifyTitleSpan(), "lever", response.lever),
            DesignTitleTextBean("开始日期".notModifyTitleSpan(), "beginTime", response.beginTime),
            DesignTitleTextBean("结束日期".notModifyTitleSpan(), "endTime", response.endTime),
            DesignTitleTextBean("培训方式".notModifyTitleSpan(), "type", response.type),
            DesignTitleTextBean("备注".notModifyTitleSpan(), "remark", response.remark, 10F)
        )
    }
}
