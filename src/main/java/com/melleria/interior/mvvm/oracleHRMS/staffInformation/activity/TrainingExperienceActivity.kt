/*
 * Shows one staff member's training experience record as a form with three modes, chosen by the
 * actionType extra: 1 opens an empty editable form, 2 loads an existing record into editable rows,
 * and 3 loads it into read-only rows. Loading calls the view model's getDetail with kind "3". Its
 * response is observed in addSubscriptions and passed through showContent to showEdit or
 * showDetail. On submit, the keyed rows are copied into a request and sent as add or update. The
 * String observer then posts a "receiptsChange" event so the list screen reloads, and closes this
 * screen.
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

class TrainingExperienceActivity : DesignReceiptsActivity<StaffPerformanceRecordViewModel>() {

    companion object {
        private const val INTENT_STAFF_ID = "staffId"
        private const val INTENT_RECEIPTS_ID = "receiptsId"
        /**
         * Builds the launch intent; type selects the mode (1 add, 2 edit, 3 view), and null ids
         * are read back as empty strings in initData.
         */
        fun newInstance(activity: FragmentActivity, staffId: String?, receiptsId: String?, type: Int): Intent {
            val intent = Intent(
                activity,
                TrainingExperienceActivity::class.java
            )
            intent.putPairs(
                INTENT_STAFF_ID to staffId, INTENT_RECEIPTS_ID to receiptsId, "actionType" to type
            )
            return intent
        }
    }

    private var mStaffId = ""
    private var mReceiptsId: String = ""//详情需要根据id 来去获取

    /**
     * The initial 3 is replaced in initData, where a missing extra falls back to 1 (add).
     */
    private var mType: Int = 3

    override fun getViewModel(): StaffPerformanceRecordViewModel {
        return StaffPerformanceRecordViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        mStaffId = intent.getStringExtra(INTENT_STAFF_ID) ?: ""
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""
        mType = intent.getIntExtra("actionType", 1)
        // Extras are read before delegating to the base setup, so the mode and ids are already set
        // when that setup continues.
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // A response with null data is shown as an empty response, so the rows render with empty
        // values.
        observe(StaffPerformanceRecordResponse::class.java, success = {
            showContent(it.data ?: StaffPerformanceRecordResponse())
        }, fail = {
            showStatusError(it.msg)
        })
        // String results come from add or update; on success the list screen is told through the
        // "receiptsChange" tag to reload, then this screen closes.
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
        // Add mode needs no request; edit and view both fetch the record by mReceiptsId with kind
        // "3".
        if (mType == 1) {
            showContent(StaffPerformanceRecordResponse())
        } else {
            vm.getDetail(mReceiptsId, "3")
        }
    }

    override fun getTitleText(): String {
        return getString(R.string.string_training_experience)
    }

    override fun onViewClick(position: Int) {
        val item = contentList[position]
        if (item is DesignBaseBean) {
            when (item.key) {
                "beginTime" -> {
                    CommonDateDialog.getInstance("请选择开始日期").apply {
                        mCallBack = { calendar: String ->
                            (item as DesignSpinnerBean).apply {
                                value = calendar
                                valueText = calendar
                            }
                            notifyDataChanged(position)
                        }
                    }.show(supportFragmentManager, "beginTimeDialog")
                }
                "endTime" -> {
                    CommonDateDialog.getInstance("请选择结束日期").apply {
                        mCallBack = { calendar: String ->
                            (item as DesignSpinnerBean).apply {
                                value = calendar
                                valueText = calendar
                            }
                            notifyDataChanged(position)
                        }
                    }.show(supportFragmentManager, "endTimeDialog")
                }
            }
        }
    }

    override fun onClickRightBtn() {
        if (isCanSubmit()) {
            // For add, id is whatever receipts id was passed, and the list screen passes an empty
            // one; kind "3" matches the kind used when loading.
            val bean = StaffPerformanceRecordRequest()
            bean.id = mReceiptsId
            bean.userId = mStaffId
            bean.kind = "3"
            // Rows are matched by key, so a row with an unlisted key is ignored, and a listed
            // field with no row keeps the request's default.
            contentList.forEach {
                if (it is DesignBaseBean) {
                    when (it.key) {
                        "beginTime" -> bean.beginTime = it.valueContent
                        "endTime" -> bean.endTime = it.valueContent
                        "position" -> bean.position = it.valueContent
                        "type" -> bean.type = it.valueContent
                        "lever" -> bean.lever = it.valueContent
                        "context" -> bean.context = it.valueContent
                        "remark" -> bean.remark = it.valueContent
                    }
                }
            }
            // Mode 3 builds the request but sends nothing.
            if (mType == 1) {
                vm.add(bean)
            } else if (mType == 2) {
                vm.update(bean)
            }
        }
    }

    private fun showContent(response: StaffPerformanceRecordResponse) {
        // Only mode 3 is read-only; modes 1 and 2 both get editable rows.
        if (mType == 3) {
            showDetail(response)
        } else {
            showEdit(response)
        }
        notifyDataChanged(-1)
        showStatusContent()
    }

    private fun showEdit(response: StaffPerformanceRecordResponse) {
        addContent(
            //培训课程
            DesignTitleEditBean(
                "培训课程", "position", response.position
            ),
            DesignTitleEditBean(
                "培训方式", "type", response.type
            ), //类型
            DesignTitleEditBean(
                "组织人", "lever", response.lever
            ),
            //开始日期
            DesignSpinnerBean(
                "开始日期", "beginTime", response.beginTime, response.beginTime
            ), //时间
            //结束日期
            DesignSpinnerBean(
                "结束日期", "endTime", response.endTime, response.endTime
            ), //结束时间
            //培训结果
            DesignTitleEditBean(
                "培训结果", "context", response.context
            ),
            DesignTitleEditMultiLineBean(
                "备注", "remark", response.remark
            ) //备注
        )
        // Only the editable layout sets a bottom action bar; showDetail leaves it out.
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    /**
     * Uses the same seven keys as showEdit, but as plain text rows whose titles pass through
     * notModifyTitleSpan; the remark row adds a 10F argument.
     */
    private fun showDetail(response: StaffPerformanceRecordResponse) {
        addContent(
            //培训课程
            DesignTitleTextBean(
                "培训课程".notModifyTitleSpan(), "position", response.position
            ),
            DesignTitleTextBean(
                "培训方式".notModifyTitleSpan(), "type", response.type
            ), //类型
            DesignTitleTextBean(
                "组织人".notModifyTitleSpan(), "lever", response.lever
            ),
            //开始日期
            DesignTitleTextBean(
                "开始日期".notModifyTitleSpan(), "beginTime", response.beginTime
            ), //时间
            //结束日期
            DesignTitleTextBean(
                "结束日期".notModifyTitleSpan(), "endTime", response.endTime
            ), //结束时间
            //培训结果
            DesignTitleTextBean(
                "培训结果".notModifyTitleSpan(), "context", response.context
            ),
            DesignTitleTextBean(
                "备注".notModifyTitleSpan(), "remark", response.remark, 10F
            ) //备注
        )
    }
}
