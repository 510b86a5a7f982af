/*
 * Lists vehicle acquisition payment receipts, filters them from a side drawer, and lets a row's
 * receipt be voided. The filter state lives in five private fields. btnSure rewrites them from the
 * confirmed drawer items, loadData turns them into a paged request to the view model, and
 * addSubscriptions renders the returned page or error. Voiding runs from the adapter callback
 * through a confirmation dialog to vm.cancelReceipts, and on success the matching row is updated
 * in place instead of reloading the list. An event-bus message tagged carCostCollectionEdit
 * restarts loading from the first page.
 */
package com.melleria.interior.mvvm.receipts.collection.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.getMapToIntent
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.bean.recycle.CarCostCollectionBean
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.receipts.collection.adapter.CarCostListAdapter
import com.melleria.interior.mvvm.receipts.collection.viewmodel.CarCostListViewModel
import com.melleria.interior.util.CarCostFiltrate
import com.melleria.interior.util.ReceiptsManagerUtil
import com.zx.zxutils.util.ZXDialogUtil

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 *desc 数据采集单据列表 车辆收购款单据列表
 */
class CarCostListActivity : RecyclerDrawerActivity<CarCostListViewModel>() {

    override fun getViewModel(): CarCostListViewModel = CarCostListViewModel()

    /**
     * The adapter callback gets a row position, and the item at that position must be a
     * CarCostCollectionBean or the cast fails. Only the 作废 button sends the cancel request; both
     * buttons close the dialog.
     */
    private var mAdapter: CarCostListAdapter = CarCostListAdapter(this) {
        val item = contentItems[it] as CarCostCollectionBean
        ZXDialogUtil.showYesNoDialog(
            this,
            "",
            "是否要作废此单据",
            "作废",
            "取消",
            { dialog: DialogInterface, _: Int ->
                vm.cancelReceipts(item.id)
                dialog.dismiss()
            },
            { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }
        )
    }

    override fun getAdapter(): BaseAdapter = mAdapter

    override fun settingTitleText() = R.string.string_car_cost_collection_list

    private var mInputText = ""
    /**
     * -100 marks "no filter" for the three choice filters. loadData sends it as an empty string,
     * and btnSure resets to it before reading the drawer.
     */
    private var mCarType = "-100"
    private var mStatus = "-100"
    private var mMemberName = ""
    private var mIsXX = "-100"

    override fun initData(savedInstanceState: Bundle?) {
        // The caller's status is read first, so the status entry preselected in the drawer and the
        // status sent by loadData both start from it. Without the extra it falls back to -100.
        mStatus = intent.getStringExtra("receipts_status") ?: "-100"
        super.initData(savedInstanceState)
        // Filter items shown in the side drawer
        initializeDrawerData { items ->
            items.apply {
                add(
                    DrawerTitleBean(
                        1,
                        getString(R.string.string_car_no_plaid_id),
                        isCanClick = false
                    )
                )
                add(
                    DrawerEditBean(
                        1,
                        "",
                        getString(R.string.string_input_car_no_id)
                    )
                )
                // Type numbers are shared across bean classes: type 4 tags both this name field
                // and the offline-car choices. btnSure tells them apart only by class,
                // DrawerEditBean versus DrawerContentBean.
                add(DrawerTitleBean(4, "竞买人姓名", isCanClick = false))
                add(DrawerEditBean(4, "", "请输入竞买人姓名"))
                add(DrawerTitleBean(2, "业务类型"))
                // Business type always starts with -100 preselected, while status and offline use
                // the current field values.
                drawerContentList(
                    this,
                    2,
                    ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                    "-100"
                )
                add(DrawerTitleBean(3, "状态"))
                drawerContentList(
                    this,
                    type = 3,
                    CarCostFiltrate.COLLECTION_TEXT,
                    mStatus
                )
                add(DrawerTitleBean(4, "是否线下车"))
                drawerContentList(
                    this,
                    type = 4,
                    CarCostFiltrate.CAR_OFFLINE_TEXT,
                    mIsXX
                )
            }
        }
    }

    override fun addSubscriptions() {
        observeList<DisplayableItem>({
            showList(it.data ?: arrayListOf())
        }, {
            showError(it.msg ?: "")
        })

        observe<String>({ res ->
            "作废成功".show()
            // Finds the row whose id equals the voided id returned in res.data. It sets that
            // item's status to 10, calls initUserRights on it, and redraws only that row. If no
            // row matches, nothing is redrawn.
            var index = -1
            for ((i, item) in contentItems.withIndex()) {
                if (item is CarCostCollectionBean && item.id == res.data) {
                    item.status = "10"
                    item.initUserRights()
                    index = i
                    break
                }
            }
            if (index != -1) {
                mAdapter.notifyItemChanged(index)
            }
            dissLoadingDialog()
        }, {
            it.msg?.show()
            dissLoadingDialog()
        }, {
            showLoadingDialog("正在作废")
        })
    }

    override fun loadData() {
        val param = ArrayMap<String, Any>().apply {
            put("carNo", mInputText)
            put("memberName", mMemberName)
            // Each -100 marker becomes an empty string. For example, mCarType -100 and mStatus 2
            // give an empty carType and a status of 2.
            put("carType", if (mCarType == "-100") "" else mCarType)
            put("status", if (mStatus == "-100") "" else mStatus)
            put("isXX", if (mIsXX == "-100") "" else mIsXX)
            put("limit", getLimit())
            put("offset", getOffset())
        }
        vm.getList(param)
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // All five filters are reset before the loop, so a filter missing from sureItems is
        // cleared instead of keeping its old value. If the same type appears twice, the last one
        // wins.
        mInputText = ""
        mMemberName = ""
        mCarType = "-100"
        mStatus = "-100"
        mIsXX = "-100"
        sureItems.forEach {
            when (it) {
                is DrawerEditBean -> {
                    when (it.type) {
                        1 -> {
                            mInputText = it.content
                        }

                        4 -> {
                            mMemberName = it.content
                        }
                    }
                }

                is DrawerContentBean -> {
                    when (it.type) {
                        2 -> {
                            mCarType = it.id
                        }

                        3 -> {
                            mStatus = it.id
                        }

                        4 -> {
                            mIsXX = it.id
                        }
                    }
                }
            }
        }
    }


    @Subscriber(mode = ThreadMode.MAIN, tag = "carCostCollectionEdit")
    fun refreshStatus(receipts:String){
        // The payload is ignored. Resetting the offset makes loadData fetch from the first page
        // again.
        resetOffset()
        showStatusLoading()
        loadData()
    }

    companion object {
        fun newInstance(mActivity: FragmentActivity, tagMap: Map<String, Any>? = null): Intent {
            return mActivity.getMapToIntent(CarCostListActivity::class.java, tagMap)
        }
    }
}
