/*
 * Shows a staff performance form in one of three modes, chosen by the actionType extra: a blank
 * new form, an editable form filled from a fetched record, or a read-only detail view. initData
 * reads the extras. onLoadData then either shows an empty response at once or asks the view model
 * for the record, and the response observer builds the rows through showContent. Date rows open a
 * date dialog that writes back into the row. The right button gathers row values by key into a
 * request and sends it as an add or an update. A successful submit posts the receiptsChange event
 * and closes the screen.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffPerformance.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonDateDialog
import com.melleria.interior.mvvm.oracleHRMS.mode.request.StaffPerformanceRequest
import com.melleria.interior.mvvm.oracleHRMS.mode.response.StaffPerformanceResponse
import com.melleria.interior.mvvm.oracleHRMS.staffPerformance.viewModel.StaffPerformanceIncreaseViewModel
import com.melleria.interior.util.postEventBus

/**
 * @describe#所有员工绩效 详情
 */
class StaffPerformanceIncreaseActivity : DesignReceiptsActivity<StaffPerformanceIncreaseViewModel>() {
    override fun getViewModel() = StaffPerformanceIncreaseViewModel()

    //传递过来的id
    private var mReceiptsId = ""
    /**
     * Mode switch: 1 is a new record, 2 is an editable existing record, and any other value is the
     * read-only detail view. It also picks add or update when submitting.
     */
    private var mType = 1

    override fun initData(savedInstanceState: Bundle?) {
        // Both extras are read before super.initData, so base-class steps that run afterwards see
        // the passed id and mode. A missing or null id becomes an empty string.
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""
        mType = intent.getIntExtra("actionType", 1)
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // The fetched record builds the rows. A null data payload falls back to an empty response,
        // so an empty form still appears instead of nothing.
        observe(StaffPerformanceResponse::class.java, success = {
            showContent(it.data ?: StaffPerformanceResponse())
        }, fail = {
            showStatusError(it.msg)
        })

        // Handles the submit result for both add and update. On success, the receiptsChange event
        // lets the list screen reload before this screen closes. On failure, only the loading
        // dialog is dismissed, so the form stays open for another try.
        observe(String::class.java, success = {
            "提交成功".show()
            postEventBus("", "receiptsChange")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.show()
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在提交")
        })
    }

    override fun onLoadData() {
        // New records skip the network request and render empty fields straight away.
        if (mType == 1) {
            showContent(StaffPerformanceResponse())
        } else {
            vm.getDetail(mReceiptsId)
        }
    }

    override fun getTitleText() = "所有员工绩效"

    override fun onViewClick(position: Int) {
        val item = contentList[position]
        if (item is DesignBaseBean) {
            when (item.key) {
                "beginTime" -> {
                    val beginDialog = CommonDateDialog.getInstance("请选择开始日期")
                    beginDialog.mCallBack = {
                        (item as DesignSpinnerBean).apply {
                            value = it
                            valueText = it
                            notifyDataChanged(position)
                        }
                    }
                    beginDialog.show(supportFragmentManager, "beginTimeDialog")
                }

                "endTime" -> {
                    val endDialog = CommonDateDialog.getInstance("请选择结束日期")
                    endDialog.mCallBack = {
                        (item as DesignSpinnerBean).apply {
                            value = it
                            valueText = it
                            notifyDataChanged(position)
                        }
                    }
                    endDialog.show(supportFragmentManager, "endTimeDialog")
                }
            }
        }
    }

    override fun onClickRightBtn() {
        // Stops when isCanSubmit rejects the form. Otherwise, row values are copied into the
        // request by key, and rows with other keys are ignored, such as the fixed
        // assessment-target row with an empty key.
        if (!isCanSubmit()) return

        val request = StaffPerformanceRequest()
        // In new-record mode, this is the empty string passed by the list screen's plus button.
        request.id = mReceiptsId
        contentList.forEach {
            if (it is DesignBaseBean) {
                when (it.key) {
                    "title" -> request.title = it.valueContent
                    "beginTime" -> request.beginTime = it.valueContent
                    "endTime" -> request.endTime = it.valueContent
                }
            }
        }

        if (mType == 1) {
            vm.add(request)
        } else {
            vm.update(request)
        }
    }

    /**
     * 数据展示
     */
    private fun showContent(response: StaffPerformanceResponse) {
        // Modes 1 and 2 share the editable layout, so a new record is simply the edit form over an
        // empty response.
        when (mType) {
            1, 2 -> {
                showEdit(response)
            }
            else -> { //DETAIL_TYPE
                showDetail(response)
            }
        }

        // Redraws the whole list after the rows are appended, then switches the status view to the
        // content.
        notifyDataChanged()
        showStatusContent()
    }

    /**
     * 编辑界面
     */
    private fun showEdit(response: StaffPerformanceResponse) {
        addContent(
            DesignTitleEditBean("绩效名称", "title", response.title, "请输入"),
            DesignSpinnerBean("绩效开始日期", "beginTime", response.beginTime, response.beginTime),
            DesignSpinnerBean("绩效结束日期", "endTime", response.endTime, response.endTime),
            DesignTitleTextBean(
                "考核对象".notModifyTitleSpan(),
                "", "全体员工".notModifyContentSpan()
            )
        )

        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    /**
     * 详情界面
     */
    private fun showDetail(response: StaffPerformanceResponse) {
        // Read-only rows only; unlike showEdit, no bottom action is configured here.
        addContent(
            DesignTitleTextBean("绩效名称".notModifyTitleSpan(), "title", response.title),
            DesignTitleTextBean("绩效开始日期".notModifyTitleSpan(), "beginTime", response.beginTime),
            DesignTitleTextBean("考核结束日期".notModifyTitleSpan(),"endTime",response.endTime),
            DesignTitleTextBean("考核对象".notModifyTitleSpan(),"","全体员工")
        )
    }

    companion object {
        //传递过来的详情id
        private const val INTENT_RECEIPTS_ID = "receiptsId"

        /**
         * The extra keys must match the ones read in initData, where a missing actionType defaults
         * to 1.
         */
        fun newInstance(activity: FragmentActivity, receiptsId: String?, type: Int): Intent {
            val intent = Intent(activity, StaffPerformanceIncreaseActivity::class.java)
            intent.putPairs("receiptsId" to receiptsId, "actionType" to type)
            return intent
        }
    }
}
