/*
 * Shows one contract record of a staff member as a form, in add (1), edit (2) or read-only (3)
 * mode, taken from the "actionType" extra. Add mode starts from an empty response, while the other
 * modes fetch the record's details first. Mode 3 renders read-only text rows; modes 1 and 2 render
 * editable rows whose clicks open selection or date dialogs that write back into the row bean. The
 * right button collects the row values by key into a StaffPerformanceRecordRequest and calls add
 * or update. On success the screen posts a "receiptsChange" event so lists reload, then closes
 * itself.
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
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonDateDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.oracleHRMS.mode.request.StaffPerformanceRecordRequest
import com.melleria.interior.mvvm.oracleHRMS.mode.response.StaffPerformanceRecordResponse
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.viewModel.StaffPerformanceRecordViewModel
import com.melleria.interior.util.StaffInformationReceipts
import com.melleria.interior.util.postEventBus

/**
 * @property mStaffId                     员工信息id
 * @property mReceiptsId                  单据id
 * @property mType                        操作单据的类型
 */
class ContractInformationActivity :
    DesignReceiptsActivity<StaffPerformanceRecordViewModel>() {

    private var mStaffId = ""
    private var mReceiptsId = ""
    /**
     * The default of 3 is overwritten in initData, where a missing extra becomes 1 instead.
     */
    private var mType = 3

    companion object {
        private const val INTENT_STAFF_ID = "staffId"
        private const val INTENT_RECEIPTS_ID = "receiptsId"

        /**
         * The ids may be null; initData reads a null or missing id back as "".
         */
        fun newInstance(
            activity: FragmentActivity, staffId: String?, receiptsId: String?, type: Int
        ): Intent = Intent(activity, ContractInformationActivity::class.java).also {
            it.putPairs(
                INTENT_STAFF_ID to staffId,
                INTENT_RECEIPTS_ID to receiptsId,
                "actionType" to type
            )
        }
    }

    override fun getViewModel(): StaffPerformanceRecordViewModel = StaffPerformanceRecordViewModel()


    override fun initData(savedInstanceState: Bundle?) {
        // The fields are filled before super.initData runs, so anything the base class does during
        // that call sees the intent values rather than the defaults.
        mStaffId = intent.getStringExtra(INTENT_STAFF_ID) ?: ""
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""
        mType = intent.getIntExtra("actionType", 1)
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // A null payload is replaced by an empty response, so the form still renders with blank
        // values.
        observe(StaffPerformanceRecordResponse::class.java, success = {
            showContent(it.data ?: StaffPerformanceRecordResponse())
        }, fail = {
            showStatusError(it.msg)
        })
        // The String result comes from add/update. The loading dialog opened on submit is
        // dismissed on both success and failure, and a failure message is shown only when it is
        // non-null.
        observe(String::class.java, success = {
            show("提交成功")
            postEventBus("refresh", "receiptsChange")
            dissLoadingDialog()
            killMyself()
        }, fail = { it.msg?.run { show(this) };dissLoadingDialog() }, loading = {showLoadingDialog("正在提交")})
    }

    override fun onLoadData() {
        if (mType == 1) {
            showContent(StaffPerformanceRecordResponse())
        } else {
            // The kind "5" matches the kind sent by onClickRightBtn.
            vm.getDetail(mReceiptsId, "5")
        }
    }

    override fun getTitleText(): String = getString(R.string.string_contract_information)

    override fun onViewClick(position: Int) {
        // Positions follow the order in which showEdit or showDetail added the rows. The "remark"
        // key has no branch here, because its row is edited inline.
        val item = contentList[position]
        // 可编辑的条目
        if (item is DesignBaseBean) {
            when (item.key) {
                "type" -> // 合同类型
                    CommonSingleSelectDialog.newInstance(
                        "请选择合同类型",
                        StaffInformationReceipts.CONTRACT_TYPE_MAP
                    ).also {
                        // The spinner keeps the option id as its value and the name as its text.
                        // onClickRightBtn submits the text (valueTextContent) for "type", not the
                        // id.
                        it.setMSelectBack { bean ->
                            (item as DesignSpinnerBean).also { spinner ->
                                spinner.value = bean.id
                                spinner.valueText = bean.name
                            }
                            // Only the clicked row is refreshed.
                            notifyDataChanged(position)
                        }
                    }.run {
                        show(supportFragmentManager, "typeDialog")
                    }
                "beginTime" -> // 开始时间
                    CommonDateDialog.getInstance("请选择开始日期").also {
                        // Date pickers store the same string as both value and text, and
                        // submission reads the value.
                        it.mCallBack = { date ->
                            (item as DesignSpinnerBean).also { spinner ->
                                spinner.value = date
                                spinner.valueText = date
                            }
                            notifyDataChanged(position)
                        }
                    }.run {
                        show(supportFragmentManager, "beginTimeDialog")
                    }
                "endTime" -> // 结束时间
                    CommonDateDialog.getInstance("请选择结束日期").also {
                        it.mCallBack = { date ->
                            (item as DesignSpinnerBean).also { spinner ->
                                spinner.value = date
                                spinner.valueText = date
                            }
                            notifyDataChanged(position)
                        }
                    }.run {
                        show(supportFragmentManager, "endTimeDialog")
                    }
                "actualDate" -> // 实际结束时间
                    CommonDateDialog.getInstance("请选择实际结束日期").also {
                        it.mCallBack = { date ->
                            (item as DesignSpinnerBean).also { spinner ->
                                spinner.value = date
                                spinner.valueText = date
                            }
                            notifyDataChanged(position)
                        }
                    }.run {
                        show(supportFragmentManager, "actualDateDialog")
                    }
            }

        }
    }

    override fun onClickRightBtn() {
        if (isCanSubmit()) {
            // In add mode mReceiptsId is "", so the request carries an empty id.
            val request = StaffPerformanceRecordRequest().also {
                it.id = mReceiptsId
                it.userId = mStaffId
                it.kind = "5"
            }
            contentList.forEach {
                if (it is DesignBaseBean) {
                    when (it.key) {
                        "type" -> request.type = (it as DesignSpinnerBean).valueTextContent
                        "beginTime" -> request.beginTime = it.valueContent
                        "endTime" -> request.endTime = it.valueContent
                        "remark" -> request.remark = it.valueContent
                        "actualDate" -> request.actualDate = it.valueContent
                    }
                }
            }
            // Mode 3 falls through without any call, so nothing is submitted from the read-only
            // view.
            when (mType) {
                1 -> vm.add(request)
                2 -> vm.update(request)
            }
        }
    }

    /**
     * 显示数据
     * @param response                   后台返回的数据
     */
    private fun showContent(response: StaffPerformanceRecordResponse) {
        // Only mode 3 is read-only; modes 1 and 2 share the editable layout.
        if (mType == 3) {
            showDetail(response)
        } else {
            showEdit(response)
        }
        // This runs after all rows are added, passing -1 rather than the single row position that
        // the dialog callbacks pass.
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * 填充可编辑条目
     * @param response                   后台返回的数据
     */
    private fun showEdit(response: StaffPerformanceRecordResponse) {
        // Row order sets the positions used by onViewClick. The contract type row is seeded with
        // keyOfContractType as its value and type as its text, and only "actualDate" is marked
        // optional.
        addContent(
            DesignSpinnerBean(
                "合同类型",
                "type",
                response.keyOfContractType,
                response.type
            ),
            DesignSpinnerBean(
                "开始日期",
                "beginTime",
                response.beginTime,
                response.beginTime
            ),
            DesignSpinnerBean(
                "结束日期",
                "endTime",
                response.endTime,
                response.endTime
            ),
            DesignSpinnerBean(
                "合同实际结束日期",
                "actualDate",
                response.actualDate,
                response.actualDate,
                isMust = false
            ),
            DesignTitleEditMultiLineBean(
                "备注",
                "remark",
                response.remark
            )
        )
        // The bottom action is configured only in the editable layout; showDetail sets none.
        settingBottomAction(
            ReceiptsEditBottomConfig(
                2
            )
        )
    }

    /**
     * 填充只读条目
     * @param response                   后台返回的数据
     */
    private fun showDetail(response: StaffPerformanceRecordResponse) {
        // The read-only rows reuse the same keys as the editable ones, but take plain values with
        // titles styled by notModifyTitleSpan.
        addContent(
            DesignTitleTextBean(
                "合同类型".notModifyTitleSpan(),
                "type",
                response.type
            ),
            DesignTitleTextBean(
                "开始日期".notModifyTitleSpan(),
                "beginTime",
                response.beginTime
            ),
            DesignTitleTextBean(
                "结束日期".notModifyTitleSpan(),
                "endTime",
                response.endTime
            ),
            DesignTitleTextBean(
                "合同实际结束日期".notModifyTitleSpan(),
                "actualDate",
                response.actualDate
            ),
            DesignTitleTextBean(
                "备注".notModifyTitleSpan(),
                "remark",
                response.remark,
                marginTop = 10f
            )
        )
    }
}
