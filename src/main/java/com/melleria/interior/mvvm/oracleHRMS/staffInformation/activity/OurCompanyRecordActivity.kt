/*
 * Shows one of a staff member's own-company records as a form that can be filled in as new,
 * edited, or only viewed, depending on the action type passed in the launching intent. newInstance
 * packs the staff id, record id and type; initData reads them back; onLoadData either starts an
 * empty form or asks the view model for the record's detail. The loaded or empty response goes
 * through showContent, which builds read-only or editable rows. Row clicks open department and
 * date pickers, and the right button collects every row by key into a request sent as an add or
 * update.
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
import com.melleria.interior.mvvm.common.dialog.CommonHeadquartersBranchOfficeDeptDialog
import com.melleria.interior.mvvm.oracleHRMS.mode.request.StaffPerformanceRecordRequest
import com.melleria.interior.mvvm.oracleHRMS.mode.response.StaffPerformanceRecordResponse
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.viewModel.StaffPerformanceRecordViewModel
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXTimeUtil

/**
 * @describe 内勤- 人事- 员工资料- 我司记录
 */

class OurCompanyRecordActivity : DesignReceiptsActivity<StaffPerformanceRecordViewModel>() {

    /**
     * Action type: 1 starts a new record, 2 edits an existing one, and 3 shows a read-only detail.
     * initData always overwrites this from the intent, so the value 3 here is not what an intent
     * without the extra gets.
     */
    private var mType: Int = 3
    private var mStaffId = ""
    private var mReceiptsId = ""

    /**
     * One department dialog is kept for the whole activity, and its callback is replaced on every
     * department click.
     */
    private val mDeptDialog = CommonHeadquartersBranchOfficeDeptDialog.getInstance()

    override fun getViewModel(): StaffPerformanceRecordViewModel = StaffPerformanceRecordViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        // Missing or null extras become empty strings, so the id is never null when it is sent to
        // getDetail or written into the request.
        mStaffId = intent.getStringExtra(INTENT_STAFF_ID) ?: ""
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""
        // When the intent has no "actionType" extra the form opens as a new record (1). The extras
        // are read before super.initData runs, so the type and ids are already set for whatever
        // the base class does next.
        mType = intent.getIntExtra("actionType", 1)
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // The two observers are told apart by response class: the record detail arrives as
        // StaffPerformanceRecordResponse and the submit result as a String. A null detail falls
        // back to an empty response, so the rows still get built.
        observe(StaffPerformanceRecordResponse::class.java, success = {
            showContent(it.data ?: StaffPerformanceRecordResponse())
        }, fail = {
            this.showStatusError(it.msg)
        })

        // After a successful add or update, a "refresh"/"receiptsChange" event is posted so other
        // screens can reload. The loading dialog is then closed and the activity finishes; on
        // failure the dialog is only closed and the form stays open.
        observe(String::class.java, success = {
            show("提交成功")
            postEventBus("refresh", "receiptsChange")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.let { it1 -> show(it1) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在提交")
        })
    }

    override fun onLoadData() {
        // A new record needs no request and renders an empty response. Edit and detail both fetch
        // by record id with the same kind "2" that onClickRightBtn puts on submitted requests.
        if (mType == 1) {
            showContent(StaffPerformanceRecordResponse())
        } else {
            vm.getDetail(mReceiptsId, "2")
        }
    }

    override fun getTitleText(): String = getString(R.string.string_our_company_record)


    override fun onViewClick(position: Int) {
        // Dispatch uses each row's key, so these strings must match the keys given in showEdit.
        when (val item = contentList[position]) {
            is DesignBaseBean -> {
                when (item.key) {
                    "pamentId" -> {
                        // The dialog returns a list and only its first entry is used. An empty
                        // list clears both the submitted id and the shown name.
                        mDeptDialog.mItemsBack = {
                            val bean = item as DesignSpinnerBean
                            if (it.isEmpty()) {
                                bean.value = ""
                                bean.valueText = ""
                            } else {
                                bean.value = it[0].id
                                bean.valueText = it[0].dialogTitle
                            }
                            notifyDataChanged(position)
                        }
                        mDeptDialog.show(supportFragmentManager, "deptDialog")
                    }
                    "beginTime" -> {
                        val dateDialog = CommonDateDialog.getInstance("请选择生效日期")
                        // Before the start date is accepted it is checked against the end row. If
                        // no end date is set, any date is taken. Otherwise a negative delta from
                        // the picked start to the set end means the start is later, so it is
                        // refused with a toast. A delta of zero, meaning the same day, is
                        // accepted.
                        dateDialog.mCallBack = {
                            val bean = item as DesignSpinnerBean
                            val temp =
                                getItemIndex("endTime").takeIf { it >= 0 && it < contentList.size }
                                    ?.let { contentList[it] as DesignSpinnerBean }

                            if (temp != null) {
                                if (temp.valueContent.isNullOrEmpty()) {
                                    bean.value = it
                                    bean.valueText = it
                                    notifyDataChanged(position)
                                } else {
                                    if (ZXTimeUtil.getDelta(it, temp.valueContent, "yyyy-MM-dd") < 0) {
                                        show("开始日期不能晚于结束日期")
                                    } else {
                                        bean.value = it //传值用
                                        bean.valueText = it //显示用
                                        notifyDataChanged(position)
                                    }
                                }
                            }
                        }
                        dateDialog.show(supportFragmentManager, "beginTimeDialog")
                    }
                    "endTime" -> {
                        val dateDialog = CommonDateDialog.getInstance("请选择结束日期")
                        // This mirrors the start-date check with the arguments swapped: the delta
                        // runs from the existing start to the picked end, and a negative result
                        // refuses the end date.
                        dateDialog.mCallBack = {
                            val bean = item as DesignSpinnerBean
                            val temp =
                                getItemIndex("beginTime").takeIf { it >= 0 && it < contentList.size }
                                    ?.let { contentList[it] as DesignSpinnerBean }
                            if (temp != null) {
                                if (temp.valueContent.isNullOrEmpty()) {
                                    bean.value = it
                                    bean.valueText = it
                                    notifyDataChanged(position)
                                } else {
                                    if (ZXTimeUtil.getDelta(temp.valueContent, it, "yyyy-MM-dd") < 0) {
                                        show("结束日期不能早于开始日期")
                                    } else {
                                        bean.value = it //传值用
                                        bean.valueText = it //显示用
                                        notifyDataChanged(position)
                                    }
                                }
                            }
                        }
                        dateDialog.show(supportFragmentManager, "endTimeDialog")
                    }
                }
            }
        }
    }

    override fun onClickRightBtn() {
        // Each editable row is read by its key. The department row is the only one that sends both
        // its id and its display text, as pamentId and pamentName.
        if (isCanSubmit()) {
            val request = StaffPerformanceRecordRequest()
            request.id = mReceiptsId
            request.userId = mStaffId
            request.kind = "2"
            contentList.forEach {
                when (it) {
                    is DesignBaseBean -> {
                        when (it.key) {
                            "pamentId" -> {
                                val spinner = it as DesignSpinnerBean
                                request.pamentId = spinner.valueContent
                                request.pamentName = spinner.valueTextContent
                            }
                            "position" -> request.position = it.valueContent
                            "lever" -> request.lever = it.valueContent
                            "beginTime" -> request.beginTime = it.valueContent
                            "endTime" -> request.endTime = it.valueContent
                            "type" -> request.type = it.valueContent
                            "remark" -> request.remark = it.valueContent
                        }
                    }
                }
            }
            // Only types 1 and 2 send anything. In type 3, showContent builds only read-only rows
            // and never sets up the bottom action.
            if (mType == 1) {
                vm.add(request)
            } else if (mType == 2) {
                vm.update(request)
            }
        }
    }

    /**
     * 绘制内容
     */
    private fun showContent(bean: StaffPerformanceRecordResponse) {
        // Type 3 gets read-only text rows and every other type gets editable rows. After the rows
        // are added, the list is refreshed with -1 instead of a single row position, and then the
        // content state is shown.
        if (mType == 3) {
            showDetail(bean)
        } else {
            showEdit(bean)
        }
        notifyDataChanged(-1)
        showStatusContent()
    }

    private fun showEdit(bean: StaffPerformanceRecordResponse) {
        // These keys are the ones onViewClick and onClickRightBtn match on. The date rows use the
        // stored date as both their value and their display text, and the picker callbacks keep
        // the two equal.
        addContent(
            DesignSpinnerBean("部门", "pamentId", bean.pamentId, bean.pamentName),
            DesignTitleEditBean("岗位", "position", bean.position),
            DesignTitleEditBean("评级", "lever", bean.lever, isMust = false),
            DesignSpinnerBean("生效日期", "beginTime", bean.beginTime, bean.beginTime),
            DesignSpinnerBean("结束日期", "endTime", bean.endTime, bean.endTime, isMust = false),
            DesignTitleEditBean("变更类型", "type", bean.type, isMust = false),
            DesignTitleEditMultiLineBean("备注", "remark", bean.remark)
        )
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    private fun showDetail(bean: StaffPerformanceRecordResponse) {
        // The department row here shows pamentName, while the editable form keys its row by
        // pamentId.
        addContent(
            DesignTitleTextBean("部门".notModifyTitleSpan(), "pamentName", bean.pamentName),
            DesignTitleTextBean("岗位".notModifyTitleSpan(), "position", bean.position),
            DesignTitleTextBean("评级".notModifyTitleSpan(), "lever", bean.lever),
            DesignTitleTextBean("生效日期".notModifyTitleSpan(), "beginTime", bean.beginTime),
            DesignTitleTextBean("结束日期".notModifyTitleSpan(), "endTime", bean.endTime),
            DesignTitleTextBean("变更类型".notModifyTitleSpan(), "type", bean.type),
            DesignTitleTextBean("备注".notModifyTitleSpan(), "remark", bean.remark, 10f)
        )
    }

    companion object {

        private const val INTENT_STAFF_ID = "staffId"
        private const val INTENT_RECEIPTS_ID = "receiptsId"

        /**
         * Builds the launch intent for this screen. The type is stored under the literal
         * "actionType" key, which initData reads back with the same literal.
         */
        fun newInstance(
            activity: FragmentActivity,
            staffId: String?,
            receiptsId: String?,
            type: Int
        ): Intent {
            val intent = Intent(activity, OurCompanyRecordActivity::class.java)
            intent.putPairs(
                INTENT_STAFF_ID to staffId,
                INTENT_RECEIPTS_ID to receiptsId,
                "actionType" to type
            )
            return intent
        }
    }
}
