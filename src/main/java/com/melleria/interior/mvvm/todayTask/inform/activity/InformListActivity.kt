/*
 * Shows a paged list of notifications in one of two modes, chosen by an intent extra, with a
 * drawer for filtering. initData builds the drawer sections, and btnSure records the user's
 * choices in fields. loadData turns those fields, together with limit and offset, into a query map
 * and calls either the pending or the full list request on the view model. Results come back
 * through the observers registered in addSubscriptions: list responses fill the adapter, and
 * String results follow a cancel. A cancel on an item opens a confirm dialog that calls vm.cancel,
 * and the "receiptsChange" event reloads the list.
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
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.todayTask.inform.adapter.InformListAdapter
import com.melleria.interior.mvvm.todayTask.inform.viewmodel.InformListViewModel
import com.melleria.interior.mvvm.todayTask.mode.recycle.TodayTaskInformBean
import com.melleria.interior.mvvm.todayTask.mode.response.TodayTaskInformListResponse
import com.melleria.interior.util.TodayTaskInformFiltrate
import com.zx.zxutils.util.ZXDialogUtil

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class InformListActivity : RecyclerDrawerActivity<InformListViewModel>() {
    companion object {
        private const val INTENT_INFORM_TYPE = "informType"
        /**
         * Mode values for INTENT_INFORM_TYPE; loadData and initData branch on them.
         */
        const val INFORM_PENDING = 1
        const val INFORM_LIST = 2

        fun newInstance(activity: FragmentActivity, informType: Int): Intent {
            return Intent(activity, InformListActivity::class.java).apply {
                putExtra(INTENT_INFORM_TYPE, informType)
            }
        }
    }

    /**
     * The callback gets a position into contentItems and casts that entry to TodayTaskInformBean.
     * A null title shows as empty text, and a null id is sent to cancel as an empty string.
     */
    private var mAdapter: InformListAdapter = InformListAdapter(this) { pos ->
        val bean = contentItems[pos] as TodayTaskInformBean
        ZXDialogUtil.showYesNoDialog(
            this,
            "作废提示",
            "是否要作废标题为【${bean.title ?: ""}】的通知？",
            "作废",
            "取消",
            { dialog, _ ->
                vm.cancel(bean.id ?: "")
                dialog.dismiss()
            },
            { dialog, _ ->
                dialog.dismiss()
            }, false
        )
    }
    /**
     * Defaults to the full list; initData overwrites it from the intent.
     */
    private var mInformType: Int = INFORM_LIST
    /**
     * Filter values where TOTAL means no filter; the query builders send TOTAL as an empty string.
     */
    private var mOrgice: String = TodayTaskInformFiltrate.TOTAL
    private var mApplicant: String = TodayTaskInformFiltrate.TOTAL
    /**
     * Stay empty until a date range is chosen in the drawer.
     */
    private var mStartTime: String = ""
    private var mEndTime: String = ""

    override fun getViewModel(): InformListViewModel {
        return InformListViewModel()
    }

    /**
     * Runs on the main thread for events tagged receiptsChange. The receiptsId argument is
     * ignored; the offset is reset and the list reloaded with the loading status shown.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "receiptsChange")
    fun refreshData(receiptsId: String) {
        resetOffset()
        showStatusLoading()
        loadData()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Read first so that the mode check in the drawer build below already sees the right type.
        mInformType = intent.getIntExtra(INTENT_INFORM_TYPE, INFORM_LIST)

        super.initData(savedInstanceState)
        // Section tags are 3 for date, 1 for notification type and 2 for receive type; btnSure
        // reads the tags 1 and 2 back from DrawerContentBean items.
        initializeDrawerData { list ->
            list.add(DrawerTitleBean(3, "下发时间", false, false))
            list.add(DrawerDateChooseBean(3, "", ""))
            list.add(DrawerTitleBean(1, "通知类型", false, false))
            drawerContentList(
                list, 1,
                TodayTaskInformFiltrate.SEND_TYPE_FILTRATE, TodayTaskInformFiltrate.TOTAL
            )
            // The receive type section exists only in list mode, which matches getList being the
            // only query that sends receiverType.
            if (mInformType == INFORM_LIST) {
                list.add(DrawerTitleBean(2, "接收类型", false, false))
                drawerContentList(
                    list, 2,
                    TodayTaskInformFiltrate.RECEIVE_TYPE_FILTRATE, TodayTaskInformFiltrate.TOTAL
                )
            }
        }
    }

    override fun addSubscriptions() {
        // String results follow a cancel: the success path resets the offset and reloads, and the
        // trailing block shows the 作废中 dialog. The list observer below also dismisses the loading
        // dialog.
        observe(String::class.java, success = {
            show("作废成功")
            showLoadingDialog("数据更新中")
            resetOffset()
            loadData()
            dissLoadingDialog()
        }, fail = {
            it.msg?.let { msg ->
                show(msg)
            }
            dissLoadingDialog()
        }) {
            showLoadingDialog("作废中")
        }
        // isShowPlus falls back to false when data is null, and rows are passed to showList even
        // when null.
        observe(TodayTaskInformListResponse::class.java, success = {
            settingShowPlus(it.data?.isShowPlus ?: false)
            showList(it.data?.rows)
            dissLoadingDialog()
        }, fail = {
            showError(it.msg)
            dissLoadingDialog()
        })
    }

    override fun settingTitleText(): Int {
        return R.string.string_inform_list
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun onPlusClick() {
        launchActivity(InformDetailActivity.newInstance(this, ""))
    }

    /**
     * Any mode other than the two constants shows an error instead of sending a request.
     */
    override fun loadData() {
        when (mInformType) {
            INFORM_PENDING -> {
                getPendingList()
            }
            INFORM_LIST -> {
                getList()
            }
            else -> {
                showError("类型错误")
            }
        }
    }

    private fun getList() {
        val map: ArrayMap<String, Any> = ArrayMap()
        map["limit"] = limit
        map["offset"] = offset
        // Example: leaving the drawer at its default sends receiverType and orgiceType as "".
        map["receiverType"] = if (mApplicant == TodayTaskInformFiltrate.TOTAL) "" else mApplicant
        map["startTime"] = mStartTime
        map["endTime"] = mEndTime
        map["orgiceType"] = if (mOrgice == TodayTaskInformFiltrate.TOTAL) "" else mOrgice
        vm.getList(map)
    }

    /**
     * Same query as getList without receiverType, since pending mode has no receive type section.
     */
    private fun getPendingList() {
        val map: ArrayMap<String, Any> = ArrayMap()
        map["limit"] = limit
        map["offset"] = offset
        map["orgiceType"] = if (mOrgice == TodayTaskInformFiltrate.TOTAL) "" else mOrgice
        map["startTime"] = mStartTime
        map["endTime"] = mEndTime
        vm.getPendingList(map)
    }

    /**
     * Clears every filter first, so a section the user left unselected falls back to TOTAL or
     * empty dates. A date item then sets both dates, and content items of type 1 or 2 set mOrgice
     * or mApplicant from their id. Other types are ignored.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mOrgice = TodayTaskInformFiltrate.TOTAL
        mApplicant = TodayTaskInformFiltrate.TOTAL
        mStartTime = ""
        mEndTime = ""
        for (item in sureItems) {
            if (item is DrawerDateChooseBean) {
                mStartTime = item.startDate
                mEndTime = item.endDate
                continue
            }
            if (item is DrawerContentBean) {
                // Matches the section tags used in initData.
                when (item.type) {
                    1 -> {
                        mOrgice = item.id
                    }
                    2 -> {
                        mApplicant = item.id
                    }
                }
            }
        }
    }
}
