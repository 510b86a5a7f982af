/*
 * Shows a read-only page of figures for one record, loaded by an id passed in through the
 * launching Intent. newInstance stores the id, initData reads it back, and onLoadData passes it to
 * the view model's getSchedule. The observer registered in addSubscriptions receives the result:
 * on success it fills the page with title/value rows and shows the content, and on failure it
 * shows the error message.
 */
package com.melleria.interior.mvvm.member.activity.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.member.activity.viewmodel.MemberActivityScheduleViewModel
import com.melleria.interior.mvvm.member.mode.response.MemberActivityScheduleResponse

class MemberActivityScheduleActivity : DesignReceiptsActivity<MemberActivityScheduleViewModel>() {

    /**
     * Starts as an empty string, but initData replaces it with getStringExtra, which gives null
     * when the extra is absent, so getSchedule can receive null.
     */
    private var mId: String? = ""

    companion object {
        private const val INTENT_RECEIPTS_ID = "receiptsId"

        /**
         * The id may be null; it is stored unchanged under INTENT_RECEIPTS_ID, the same key
         * initData reads.
         */
        fun newInstance(activity: FragmentActivity, id: String?): Intent {
            val intent = Intent(activity, MemberActivityScheduleActivity::class.java)
            intent.putExtra(INTENT_RECEIPTS_ID, id)
            return intent
        }
    }

    override fun getViewModel() = MemberActivityScheduleViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        // Reads the id before calling super.initData, so it is already set if the base setup goes
        // on to call onLoadData.
        mId = intent.getStringExtra(INTENT_RECEIPTS_ID)
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        observe<MemberActivityScheduleResponse>({
            // Missing data still shows a page, built from a default response, rather than the
            // error state.
            showContent(it.data ?: MemberActivityScheduleResponse())
        }, {
            showStatusError(it.msg)
        })
    }

    override fun onLoadData() {
        vm.getSchedule(mId)
    }


    override fun getTitleText() = "活动关联车辆情况"

    private fun showContent(response: MemberActivityScheduleResponse) {
        // Adds eight rows in a fixed order, each with a fixed title and an empty second argument,
        // and takes each value from the matching response field.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("活动ID"), "",
                value = response.activeId
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("活动名称"), "",
                value = response.activeName
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("参加时间"), "",
                value = response.checkTime
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("任务台数"), "",
                value = response.taskCarCount
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("中标未过户台数"), "",
                value = response.noGhCount
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("未关联中标未过户台数"), "",
                value = response.noConnUnGhCount
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("已完成过户台数"), "",
                value = response.ghCount
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("未关联已完成过户台数"), "",
                value = response.noConnGhCount
            )
        )
        // 刷新列表
        notifyDataChanged()
        // 显示页面
        showStatusContent()
    }
}
