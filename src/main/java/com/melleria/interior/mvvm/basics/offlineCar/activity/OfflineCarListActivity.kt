/*
 * Lists offline car records with a filter drawer and lets the user void a single record. Five
 * fields hold the filters, and "-100" marks processing type or status as unfiltered. initData
 * builds drawer sections 1–4, and btnSure copies the chosen values into the fields. loadData turns
 * those fields into request parameters, mapping "-100" to an empty string. The adapter's click
 * callback asks for confirmation and then calls vm.cancel, and the String observer patches the
 * voided row in place. A "receiptsChange" event reloads the list from a reset offset.
 */
package com.melleria.interior.mvvm.basics.offlineCar.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.getMapToIntent
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.basics.mode.recycle.OfflineCarBean
import com.melleria.interior.mvvm.basics.offlineCar.adapter.OfflineCarAdapter
import com.melleria.interior.mvvm.basics.offlineCar.viewModel.OfflineCarListViewModel
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.util.OfflineCarManagerFiltrate
import com.zx.zxutils.util.ZXDialogUtil
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class OfflineCarListActivity : RecyclerDrawerActivity<OfflineCarListViewModel>() {

    override fun getViewModel() = OfflineCarListViewModel()

    // 处理方式
    private var mProcessingType = "-100"

    // 状态
    private var mStatus = "-100"

    // 车牌
    private var mCarNo = ""

    // 开始时间
    private var mStartDate = ""

    // 结束时间
    private var mEndDate = ""

    // adapter
    private val mAdapter = OfflineCarAdapter(this) {
        // it is the clicked position in contentItems, and the cast expects an OfflineCarBean
        // there.
        val bean = contentItems[it] as OfflineCarBean
        // Shows a dialog with an empty title. Only the positive button calls vm.cancel; both
        // buttons dismiss the dialog.
        ZXDialogUtil.showYesNoDialog(
            this@OfflineCarListActivity,
            "",
            "是否要作废此单据",
            "作废",
            "取消",
            { dialog, _ ->
                vm.cancel(bean.id)
                dialog.dismiss()
            },
            { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Read before super.initData and before the drawer is built, so the status section is
        // created with this value passed as the selection. If the extra is absent, status stays
        // "-100".
        mStatus = intent.getStringExtra("receipts_status") ?: "-100"
        super.initData(savedInstanceState)
        initializeDrawerData { mItems ->
            mItems.add(DrawerTitleBean(1, getString(R.string.string_car_no), false, false))
            mItems.add(
                DrawerEditBean(
                    1,
                    "",
                    getString(R.string.string_input_car_no)
                )
            )
            mItems.add(DrawerTitleBean(2, "处理时间", false, false))
            mItems.add(DrawerDateChooseBean(2, "", ""))
            mItems.add(DrawerTitleBean(3, "处理方式"))
            drawerContentList(
                mItems,
                3,
                OfflineCarManagerFiltrate.PROCESSING_TYPE_TEXT,
                mProcessingType
            )
            mItems.add(DrawerTitleBean(4, "状态"))
            drawerContentList(mItems, 4, OfflineCarManagerFiltrate.STATUS_TEXT, mStatus)
        }
    }

    override fun addSubscriptions() {
        observeList(OfflineCarBean::class.java, success = {
            showList(it.data as List<DisplayableItem>)
        }, fail = { showError(it.code, it.msg) })

        // Handles the void request. On success, udf1 of the result is used as the receipt id for
        // changeReceiptStatus. On failure the message is shown only if it is non-null, and the
        // loading dialog closes in both cases.
        observe(String::class.java, success = {
            show("作废成功")
            changeReceiptStatus(it.udf1.toString())
            dissLoadingDialog()
        }, fail = {
            it.msg?.let { it1 -> show(it1) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("作废中")
        })
    }

    override fun settingTitleText() = R.string.string_offline_car_manager

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun loadData() {
        // Example: processing type "2" and status "-100" give kind "2" and status "". Car number
        // and dates are sent as they are, empty when unset.
        val map = getLimitOffsetArrayMap()
        map["carNo"] = mCarNo
        map["startTime"] = mStartDate
        map["endTime"] = mEndDate
        map["kind"] = if (mProcessingType == "-100") "" else mProcessingType
        map["status"] = if (mStatus == "-100") "" else mStatus
        vm.getList(map)
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // Every filter is reset first, so a section missing from sureItems means "no filter"
        // rather than keeping an old value. This method only stores the values and does not call
        // loadData.
        mCarNo = ""
        mStartDate = ""
        mEndDate = ""
        mProcessingType = "-100"
        mStatus = "-100"
        for (item in sureItems) {
            if (item is DrawerEditBean) {
                mCarNo = item.content
            } else if (item is DrawerDateChooseBean) {
                mStartDate = item.startDate
                mEndDate = item.endDate
            } else if (item is DrawerContentBean) {
                // DrawerContentBean items of any other type are ignored.
                when (item.type) {
                    3 -> {
                        mProcessingType = item.id
                    }
                    4 -> {
                        mStatus = item.id
                    }
                }
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "receiptsChange")
    fun refreshData(tag: String) {
        // Same restart order as elsewhere: reset offset, show the loading state, then load.
        resetOffset()
        showStatusLoading()
        loadData()
    }

    /**
     * 更改单据状态
     * @param receiptId 单据id
     */
    private fun changeReceiptStatus(receiptId: String) {
        val index =
            contentItems.indexOfFirst { it is OfflineCarBean && it.id == receiptId }
        // indexOfFirst gives -1 when no row has this id; the record is then left as is.
        if (index < 0 || index >= contentItems.size) return
        (contentItems[index] as OfflineCarBean).run {
            // The row is updated locally to status "10". The bean's initData is then re-run, and
            // only that position is redrawn instead of reloading the whole list.
            status = "10"
            initData()
            mAdapter.notifyItemChanged(index)
        }
    }

    companion object {

        fun newInstance(activity: FragmentActivity, tagMap: Map<String, Any>? = null): Intent {
            // The optional tagMap entries are handed to getMapToIntent together with the target
            // class.
            return getMapToIntent(activity, OfflineCarListActivity::class.java, tagMap)
        }
    }
}
