/*
 * Shows one staff work-experience record as a form that can be added, edited or only viewed, and
 * submits it through StaffPerformanceRecordViewModel. The mode comes from the actionType extra set
 * by newInstance. Add mode builds empty rows at once, while edit and detail modes first fetch the
 * record by receiptsId and render it when the response observer fires. Editable rows are
 * DesignBaseBean items in contentList identified by string keys: onViewClick opens date dialogs
 * for the two date rows and checks them against each other, and onClickRightBtn reads every keyed
 * row back into a request. After a successful add or update it posts a receiptsChange event and
 * closes.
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

/**
 *  工作经历详情
 * **/
class WorkExperienceActivity : DesignReceiptsActivity<StaffPerformanceRecordViewModel>() {

    companion object {
        private const val INTENT_STAFF_ID = "staffId"
        private const val INTENT_RECEIPTS_ID = "receiptsId"

        /**
         * staffId and receiptsId may be null, and initData turns a missing string extra into an
         * empty string. The actionType key is a literal here and the same literal is read in
         * initData, so the two must change together.
         */
        fun newInstance(activity: FragmentActivity,staffId: String?,receiptsId:String?,type:Int): Intent {
            val intent = Intent(activity, WorkExperienceActivity::class.java)
            intent.putPairs(
                    INTENT_STAFF_ID to staffId,
                    INTENT_RECEIPTS_ID to receiptsId,
                    "actionType" to type
            )
            return intent
        }
    }

    // 1 = add, 2 = edit, 3 = detail
    private var mType = 3
    private var mStaffId = ""
    private var mReceiptsId = ""

    override fun getViewModel(): StaffPerformanceRecordViewModel = StaffPerformanceRecordViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        mStaffId = intent.getStringExtra(INTENT_STAFF_ID) ?: ""
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""
        // The fallback here is 1, not the field's initial 3, so an Intent without actionType opens
        // in add mode.
        mType = intent.getIntExtra("actionType",1)
        // The extras are read before super.initData, so these fields are already set if the base
        // setup goes on to load data.
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // A null data payload becomes an empty response, so the form still renders, with blank
        // values, instead of failing.
        observe(StaffPerformanceRecordResponse::class.java,success = {
            showContent(it.data ?: StaffPerformanceRecordResponse())
        },fail = {
            showStatusError(it.msg)
        })
        // String results come from add and update. Success shows a toast, posts the receiptsChange
        // event that WorkExperienceListActivity subscribes to for reloading, hides the dialog and
        // finishes this screen. On failure the screen stays open with the entered values.
        observe(String::class.java,success = {
            show("提交成功")
            postEventBus("refresh","receiptsChange")
            dissLoadingDialog()
            killMyself()
        },fail = {
            it.msg?.let { msg -> show(msg) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在提交")
        })
    }

    override fun getTitleText(): String = getString(R.string.string_work_experience)

    override fun onLoadData() {
        // Add mode needs no request. Modes 2 and 3 both fetch by mReceiptsId with kind "1", the
        // same kind the submit request sets.
        if (mType == 1){
            showContent(StaffPerformanceRecordResponse())
        }else{
            vm.getDetail(mReceiptsId, "1")
        }
    }

    override fun onViewClick(position: Int) {
        val designBase = contentList[position]
        // Only DesignBaseBean rows with the beginTime or endTime key react to a click. Clicks on
        // other rows do nothing.
        if (designBase is DesignBaseBean){
            when(designBase.key){
                //开始时间
                "beginTime" ->{
                    //需要选择时间
                    CommonDateDialog.getInstance("请选择开始日期").apply {
                        // The picked start is checked against the endTime row found by key. When
                        // that row has a value and ZXTimeUtil.getDelta(start, end) is negative, a
                        // toast is shown and the row keeps its old value. When the end is empty
                        // the pick is accepted as is. If no endTime row is found, the pick is not
                        // stored.
                        mCallBack = {
                            designBase as DesignSpinnerBean
                            val endIndex = getItemIndex("endTime")
                            if (endIndex in contentList.indices){
                                // The cast relies on showEdit building endTime as a
                                // DesignSpinnerBean.
                                val endSpinner = contentList[endIndex] as DesignSpinnerBean
                                if (!endSpinner.valueContent.isNullOrEmpty()){
                                    //当不为空的时候校验
                                    val delta = ZXTimeUtil.getDelta(it,endSpinner.valueContent,"yyyy-MM-dd")
                                    if (delta<0){
                                        show("开始日期不能晚于结束日期")
                                    }else{
                                        designBase.value = it
                                        designBase.valueText = it
                                        notifyDataChanged(position)
                                    }
                                }else{
                                    designBase.value = it
                                    designBase.valueText = it
                                    notifyDataChanged(position)
                                }

                            }
                        }
                    }.show(supportFragmentManager,"beginTimeDialog")
                }
                //结束时间
                "endTime" ->{
                    //需要选择时间
                    CommonDateDialog.getInstance("请选择结束日期").apply {
                        // This mirrors the start-date callback, with the stored start passed first
                        // and the picked end second. The same "negative means start after end"
                        // rule therefore rejects an end earlier than the start.
                        mCallBack = {
                            designBase as DesignSpinnerBean
                            val beginIndex = getItemIndex("beginTime")
                            if (beginIndex in contentList.indices){
                                val beginSpinner = contentList[beginIndex] as DesignSpinnerBean
                                if (!beginSpinner.valueContent.isNullOrEmpty()){
                                    //当不为空的时候校验
                                    val delta = ZXTimeUtil.getDelta(beginSpinner.valueContent,it,"yyyy-MM-dd")
                                    if (delta<0){
                                        show("结束日期不能早于开始日期")
                                    }else{
                                        designBase.value = it
                                        designBase.valueText = it
                                        notifyDataChanged(position)
                                    }
                                }else{
                                    designBase.value = it
                                    designBase.valueText = it
                                    notifyDataChanged(position)
                                }

                            }
                        }
                    }.show(supportFragmentManager,"endTimeDialog")
                }
            }
        }
    }

    /**
     * isCanSubmit, from the base class, gates the request. Each row's valueContent is copied by
     * key, so these keys must match the ones given in showEdit, and a row with any other key is
     * ignored.
     */
    override fun onClickRightBtn() {
        if (isCanSubmit()) {
            val staffRequest = StaffPerformanceRecordRequest()
            // In add mode this is the empty receiptsId passed by
            // WorkExperienceListActivity.onPlusClick.
            staffRequest.id = mReceiptsId
            staffRequest.userId = mStaffId
            staffRequest.kind = "1"
            contentList.forEach {
                if (it is DesignBaseBean) {
                    when (it.key) {
                        "pamentName" -> staffRequest.pamentName = it.valueContent
                        "position" -> staffRequest.position = it.valueContent
                        "endTime" -> staffRequest.endTime = it.valueContent
                        "beginTime" -> staffRequest.beginTime= it.valueContent
                        "remark" -> staffRequest.remark = it.valueContent
                        "lever" -> staffRequest.lever = it.valueContent
                        "tel" -> staffRequest.tel = it.valueContent
                    }
                }
            }
            // Only modes 1 and 2 send anything. In detail mode (3), or with any other value, the
            // request is built and then dropped.
            when (mType) {
                1 -> {
                    vm.add(staffRequest)
                }
                2 -> {
                    vm.update(staffRequest)
                }
            }
        }
    }

    private fun showContent(staffRecord: StaffPerformanceRecordResponse) {
        // Mode 3 gets read-only text rows. Modes 1, 2 and any other value get editable rows.
        if (mType == 3){
            showDetail(staffRecord)
        }else{
            showEdit(staffRecord)
        }
        // The refresh and the switch to content come only after the rows have been added.
        notifyDataChanged(-1)
        showStatusContent()
    }

    private fun showEdit(staffRecord: StaffPerformanceRecordResponse) {
        // Each date row starts with the stored date as both its value and its display text, and a
        // picked date replaces both. Only 证明人 and 联系方式 are passed isMust = false.
        addContent(
                DesignTitleEditBean("岗位", "position", staffRecord.position),
                DesignTitleEditBean("就职单位", "pamentName", staffRecord.pamentName),
                DesignSpinnerBean("开始日期", "beginTime", staffRecord.beginTime,
                        staffRecord.beginTime),
                DesignSpinnerBean("结束日期", "endTime", staffRecord.endTime,
                        staffRecord.endTime),
                DesignTitleEditBean("证明人", "lever", staffRecord.lever, isMust = false),
                DesignTitleEditBean("联系方式", "tel", staffRecord.tel, isMust = false),
                DesignTitleEditMultiLineBean("备注", "remark", staffRecord.remark)
        )
        // Only the edit layout sets this bottom configuration; showDetail sets none.
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    private fun showDetail(staffRecord: StaffPerformanceRecordResponse){
        // These rows use the same keys as showEdit, but as DesignTitleTextBean rows with
        // notModifyTitleSpan titles. Only the remark row gets a 10F top margin.
        addContent(
                DesignTitleTextBean("岗位".notModifyTitleSpan(), "position", staffRecord.position),
                DesignTitleTextBean("就职单位".notModifyTitleSpan(), "pamentName", staffRecord.pamentName),
                DesignTitleTextBean("开始日期".notModifyTitleSpan(), "beginTime", staffRecord.beginTime),
                DesignTitleTextBean("结束日期".notModifyTitleSpan(), "endTime", staffRecord.endTime),
                DesignTitleTextBean("证明人".notModifyTitleSpan(), "lever", staffRecord.lever),
                DesignTitleTextBean("联系方式".notModifyTitleSpan(), "tel", staffRecord.tel),
                DesignTitleTextBean("备注".notModifyTitleSpan(), "remark", staffRecord.remark, marginTop = 10F)
        )
    }
}
