/*
 * Shows a paged list of vehicle dispatch orders with a filter drawer, voiding, and event-driven
 * updates. initData requests the client (insurance) list, and its result builds the drawer.
 * btnSure copies the drawer choices into the filter fields, and loadData sends those fields with
 * paging values to the view model. The observers send list, client-list and void results back to
 * the screen. A successful void reuses changeStatus to set that row's status to "0" in place, so
 * the list is not reloaded.
 */
package com.melleria.interior.mvvm.receipts.dispatchForm.activity

import android.content.Intent
import android.os.Bundle

import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.bean.recycle.VehicleDispatchingBean
import com.melleria.interior.mode.bean.response.VehicleDispatchingListResponse
import com.melleria.interior.mode.event.ReceiptsTrailerFeedbackEvent
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.CommonInsuranceBean
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerSearchEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.receipts.dispatchForm.adapter.VehicleDispatchingAdapter
import com.melleria.interior.mvvm.receipts.dispatchForm.viewmodel.VehicleDispatchingListViewModel
import com.melleria.interior.util.VehicleDispatchingFiltrate
import com.zx.zxutils.util.ZXDialogUtil

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * @description 派车单列表页
 * */
class VehicleDispatchingListActivity : RecyclerDrawerActivity<VehicleDispatchingListViewModel>() {
    companion object {
        fun newInstance(mActivity: FragmentActivity) = Intent(mActivity, VehicleDispatchingListActivity::class.java)
    }

    /**
     * The callback gets an item position and casts contentItems at that position to
     * VehicleDispatchingBean. It then asks for confirmation before voiding. A null carNo shows as
     * empty in the prompt, and a null id sends "" to cancel.
     */
    private val mAdapter = VehicleDispatchingAdapter(this) {
        val mBean = contentItems[it] as VehicleDispatchingBean
        ZXDialogUtil.showYesNoDialog(this, "", "是否要作废车牌号为：【${mBean.carNo ?: ""}】的派车单？", "作废", "取消", { d, _ ->
            vm.cancel(mBean.id ?: "")
            d.dismiss()
        }, { d, _ ->
            d.dismiss()
        })
    }

    /**
     * Holds the latest client list. showDrawerData clears and refills it on each call.
     */
    private var mInsuranceBeans = arrayListOf<CommonInsuranceBean>()

    private var mCarNo = ""
    private var mStartTime = ""
    private var mEndTime = ""
    private var mComId = ""
    /**
     * "-100" is the id of the drawer's "全部" client entry and the default passed for the status
     * list. loadData treats it as no filter.
     */
    private var mStatus = "-100"

    override fun getViewModel(): VehicleDispatchingListViewModel = VehicleDispatchingListViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The drawer is built only when this request finishes. On failure it is built with no
        // client entries.
        vm.getInsuranceList()
    }

    override fun addSubscriptions() {
        observe(VehicleDispatchingListResponse::class.java, success = {
            settingShowPlus(it.data?.isShowPlus ?: false)
            showList(it.data?.rows)
        }, fail = {
            showError(it.msg ?: "")
        })
        observeList(CommonInsuranceBean::class.java, success = {
            showDrawerData(it.data ?: mutableListOf())
        }, fail = {
            showDrawerData(mutableListOf())
        })
        // This observer handles the void result. udf1 carries the voided order's id and is turned
        // into a String for changeStatus. The loading dialog is closed on both success and
        // failure.
        observe(String::class.java, success = {
            show("作废成功")
            it.udf1?.let { udf1 ->
                changeStatus(ReceiptsTrailerFeedbackEvent(sendCarId = udf1.toString(), sendCarStatus = "0"))
            }
            dissLoadingDialog()
        }, fail = {
            showError(it.msg)
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("作废中...")
        })
    }

    override fun getAdapter(): BaseAdapter = mAdapter

    override fun loadData() {
        vm.getList(ArrayMap<String, Any>().apply {
            this["carNo"] = mCarNo
            this["startTime"] = mStartTime
            this["endTime"] = mEndTime
            // The two sentinels are handled differently. A comId of "-100" is sent as an empty
            // string, while a status of "-100" leaves the key out entirely. For example, choosing
            // "全部" as client sends comId="".
            this["comId"] = if (mComId == "-100") "" else mComId
            if (mStatus != "-100") {
                this["status"] = mStatus
            }
            // offset and limit come from the paging state of RecyclerDrawerActivity.
            this["offset"] = offset
            this["limit"] = limit
        })
    }

    override fun onPlusClick() {
        launchActivity(VehicleDispatchingActivity.newInstance(this))
    }

    override fun settingTitleText() = R.string.string_vehicle_dispatching_list

    /**
     * The plus button starts hidden. After each list response, settingShowPlus sets it from the
     * response's isShowPlus.
     */
    override fun isShowPlus() = false

    /**
     * Every filter is reset first, so any section missing from sureItems falls back to empty or
     * "-100". If several items have the same type, the later one wins. Content items of type 3 set
     * the client and type 4 set the status; other types are ignored.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mCarNo = ""
        mStartTime = ""
        mEndTime = ""
        mComId = ""
        mStatus = "-100"
        sureItems.forEach {
            when (it) {
                is DrawerEditBean -> {
                    mCarNo = it.content
                }
                is DrawerDateChooseBean -> {
                    mStartTime = it.startDate
                    mEndTime = it.endDate
                }
                is DrawerContentBean -> {
                    when (it.type) {
                        3 -> mComId = it.id
                        4 -> mStatus = it.id
                        else -> {
                        }
                    }
                }
            }
        }
    }

    private fun showDrawerData(mBeans: List<CommonInsuranceBean>) {
        mInsuranceBeans.clear()
        mInsuranceBeans.addAll(mBeans)
        // Each group number, 1 to 4, pairs a title with its content items. The client group starts
        // with the "-100" entry, followed by one entry per client, and a null client id becomes
        // "".
        initializeDrawerData { items ->
            items.add(DrawerTitleBean(1, getString(R.string.string_car_no), false, false))
            items.add(DrawerEditBean(1, "", getString(R.string.string_input_car_no)))
            items.add(DrawerTitleBean(2, "派车时间", false, false))
            items.add(DrawerDateChooseBean(2, "", ""))
            items.add(DrawerTitleBean(3, "委托方", true))
            items.add(DrawerSearchEditBean(3))
            items.add(DrawerContentBean(3, "-100", "全部", true))
            mInsuranceBeans.forEach { bean ->
                items.add(DrawerContentBean(3, bean.id ?: "", bean.name, false))
            }
            items.add(DrawerTitleBean(4, "状态", true))
            drawerContentList(items, 4, VehicleDispatchingFiltrate.STATUS_TEXT, "-100")
        }
    }

    /**
     * The message text is ignored. The list is reloaded using the filters currently stored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "vehicleDispatchingRefresh")
    fun refresh(msg: String) {
        showStatusLoading()
        loadData()
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "trailerFeedbackSubmit")
    fun changeStatus(event: ReceiptsTrailerFeedbackEvent) {
        // The predicate changes the first matching bean as a side effect, setting its status and
        // calling initData, and the search stops there.
        contentItems.indexOfFirst {
            if (it is VehicleDispatchingBean) {
                if (it.id == event.sendCarId) {
                    it.status = event.sendCarStatus
                    it.initData()
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }.apply {
            // indexOfFirst returns -1 when no row matches, so no notification is sent in that
            // case.
            if (this in contentItems.indices) mAdapter.notifyItemChanged(this)
        }
    }
}
