/*
 * Shows a paged list of issued tasks that can be filtered from a side drawer. btnSure copies the
 * confirmed drawer items into five filter fields, and loadData turns those fields plus the paging
 * limit and offset into a query map for the view model. Responses come back through observe: a
 * list response fills the rows and sets the plus button, and a String response reports a void
 * request, after which paging restarts and the list reloads. A row's void action asks for
 * confirmation before calling vm.cancel, and a "receiptsChange" bus event also reloads from the
 * first page.
 */
package com.melleria.interior.mvvm.todayTask.inform.activity

import android.content.Intent
import android.os.Bundle

import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.todayTask.inform.adapter.TaskInformationListAdapter
import com.melleria.interior.mvvm.todayTask.inform.viewmodel.TaskInformationListViewModel
import com.melleria.interior.mvvm.todayTask.mode.recycle.TodayTaskInformationBean
import com.melleria.interior.mvvm.todayTask.mode.response.TodayTaskInformationListResponse
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.TodayTaskInformationFiltrate
import com.melleria.interior.util.TodayTaskInformationReceipts
import com.zx.zxutils.util.ZXDialogUtil

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 今日任务-下发任务
 */
class TaskInformationListActivity : RecyclerDrawerActivity<TaskInformationListViewModel>() {
    companion object {
        fun newInstance(activity: FragmentActivity) = Intent(activity, TaskInformationListActivity::class.java)
    }

    override fun getViewModel(): TaskInformationListViewModel {
        return TaskInformationListViewModel()
    }

    override fun settingTitleText(): Int {
        return R.string.string_assign_mission_list
    }

    /**
     * An empty string means no filter for the text and date fields, and TOTAL means all for type
     * and receiver, which loadData sends as an empty string.
     */
    private var mOrgice = ""
    private var mBeginTime = ""
    private var mEndTime = ""
    private var mType = TodayTaskInformationFiltrate.TOTAL
    private var mApplicant = TodayTaskInformationFiltrate.TOTAL

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The number in each bean groups a drawer title with its content, and btnSure only checks
        // groups 3 and 4 on DrawerContentBean; edit and date beans are told apart by class alone.
        initializeDrawerData { items ->
            items.add(DrawerTitleBean(1, "下发人", isCanClick = false))
            items.add(DrawerEditBean(1, "", hint = "请输入"))

            items.add(DrawerTitleBean(2, "执行日期", isCanClick = false))
            items.add(DrawerDateChooseBean(2, "", ""))

            items.add(DrawerTitleBean(3, "任务类型"))
            drawerContentList(items, 3, TodayTaskInformationFiltrate.TYPE_TEXT_FILTRATE, TodayTaskInformationFiltrate.TOTAL)

            items.add(DrawerTitleBean(4, "接收类型"))
            drawerContentList(items, 4, TodayTaskInformationFiltrate.RECEIVE_TYPE_TEXT_FILTRATE, TodayTaskInformationFiltrate.TOTAL)

        }
    }

    override fun addSubscriptions() {
        // A null data block hides the plus button and passes null rows to showList.
        observe(TodayTaskInformationListResponse::class.java, success = {
            settingShowPlus(it.data?.isShowPlus ?: false)
            showList(it.data?.rows)
            dissLoadingDialog()
        }, fail = {
            showError(it.msg)
            dissLoadingDialog()
        })
        // Any String result is treated as the void outcome; on success the offset is reset so the
        // reload starts again from the first page.
        observe(String::class.java, success = {
            "作废成功".show()
            showLoadingDialog("数据更新中")
            resetOffset()
            loadData()
            dissLoadingDialog()
        }, fail = {
            it.msg?.show()
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("作废中")
        })

    }

    /**
     * The position indexes contentItems and is cast to TodayTaskInformationBean, so the row at
     * that index must be that type; a null id is sent to vm.cancel as an empty string.
     */
    private var mAdapter = TaskInformationListAdapter(this) { position ->
        val bean = contentItems[position] as TodayTaskInformationBean
        ZXDialogUtil.showYesNoDialog(this, "作废提示",
            "是否要作废标题为【${bean.title ?: ""}】的${
                LocalDataAbnormalUtil.dataAbnormal(
                    TodayTaskInformationReceipts.TYPE_TEXT,
                    bean.type
                )
            }？", "作废", "取消", { dia, which ->
                vm.cancel(bean.id ?: "")
                dia.dismiss()
            }, { dia, which ->
                dia.dismiss()
            }, false)
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun loadData() {
        val map = ArrayMap<String, Any>()
        map["orgice"] = mOrgice
        // For example, with mApplicant left at TOTAL the server gets receiverType "" and with a
        // chosen option it gets that option's id.
        map["receiverType"] = if (mApplicant == TodayTaskInformationFiltrate.TOTAL) "" else mApplicant
        map["beginTime"] = mBeginTime
        map["endTime"] = mEndTime
        // The condition is written the other way round from receiverType, but the result is the
        // same: TOTAL is sent as "".
        map["type"] = if (mType != TodayTaskInformationFiltrate.TOTAL) mType else ""
        map["limit"] = limit
        map["offset"] = offset
        vm.getData(map)
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // Every filter is cleared before the scan, so a group that is missing from sureItems goes
        // back to unfiltered rather than keeping its old value.
        mOrgice = ""
        mBeginTime = ""
        mEndTime = ""
        mType = TodayTaskInformationFiltrate.TOTAL
        mApplicant = TodayTaskInformationFiltrate.TOTAL
        for (item in sureItems) {
            if (item is DrawerEditBean) {
                mOrgice = item.content
            } else if (item is DrawerDateChooseBean) {
                mBeginTime = item.startDate
                mEndTime = item.endDate
            } else if (item is DrawerContentBean) {
                // Content beans in any group other than 3 or 4 are ignored.
                when (item.type) {
                    3 -> {
                        mType = item.id
                    }
                    4 -> {
                        mApplicant = item.id
                    }
                }
            }
        }
    }

    override fun onPlusClick() {
        // Opens the detail screen with an empty id.
        launchActivity(TaskInformationDetailActivity.newInstance(this, ""))
    }

    /**
     * Runs on the main thread for events tagged "receiptsChange", showing the loading status and
     * reloading from offset zero.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "receiptsChange")
    fun refreshData(receiptsId: String) {
        resetOffset()
        showStatusLoading()
        loadData()
    }

}
