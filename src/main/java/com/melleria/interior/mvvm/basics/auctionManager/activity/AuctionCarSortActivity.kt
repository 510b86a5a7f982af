/*
 * Shows the cars of one auction so their order can be rearranged and submitted back. The auction
 * id and name arrive as intent extras. The id drives both the car fetch and the sort upload, and
 * the name prefixes the title. A successful fetch fills the list and reveals the bottom submit
 * button. Pressing it sends the list's current order, and a successful upload triggers a fresh
 * fetch so the screen shows the saved order.
 */
package com.melleria.interior.mvvm.basics.auctionManager.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.basics.auctionManager.adapter.AuctionCarSortAdapter
import com.melleria.interior.mvvm.basics.auctionManager.viewmodel.AuctionCarSortViewModel
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.CommonAuctionCarBean

/**
 * 汽车排序
 */
class AuctionCarSortActivity :
    RecyclerDrawerActivity<AuctionCarSortViewModel>() {
    override fun getViewModel(): AuctionCarSortViewModel {
        return AuctionCarSortViewModel()
    }

    companion object {
        private const val INTENT_AUCTION_ID = "auctionId"
        private const val INTENT_AUCTION_NAME = "auctionName"

        /**
         * Either extra may be null; a null id later falls back to an empty string when the view
         * model is called.
         */
        fun newInstance(activity: FragmentActivity, auctionId: String?, auctionName: String?): Intent {
            val starter = Intent(
                activity,
                AuctionCarSortActivity::class.java
            )
            starter.putExtra(INTENT_AUCTION_ID, auctionId)
            starter.putExtra(INTENT_AUCTION_NAME, auctionName)
            return starter
        }
    }

    private var mAdapter: AuctionCarSortAdapter = AuctionCarSortAdapter(this)
    private val requestList = ArrayList<CommonAuctionCarBean>()
    private var mAuctionId: String? = ""
    private var mAuctionName: String? = ""

    override fun initData(savedInstanceState: Bundle?) {
        // The extras are read before super.initData so the id and name are already set when the
        // base setup runs.
        this.mAuctionId = intent.getStringExtra(INTENT_AUCTION_ID)
        this.mAuctionName = intent.getStringExtra(INTENT_AUCTION_NAME)
        super.initData(savedInstanceState)
        // The name is placed directly before the localized suffix, and a null name leaves only the
        // suffix.
        settingTitleText((mAuctionName ?: "") + getString(R.string.string_auction_car_sort))
        forbidRefreshLayout()
    }


    override fun isShowDrawer(): Boolean {
        return false
    }

    override fun addSubscriptions() {
        // For the car list result, the list is shown, the bottom button is labelled for submitting
        // and the loading dialog is closed; a failure shows the error message instead.
        observeList(
            CommonAuctionCarBean::class.java, success = { resources ->
                showList(resources.data)
                setBottomConstraint("提交")
                dissLoadingDialog()
            }, fail = { resources ->
                showError(resources.msg)
                dissLoadingDialog()
            })

        // This String result is the sort upload's reply. On success the loading dialog stays open
        // with a new message while loadData refetches, and the list observer above then closes it.
        observe(String::class.java,
            success = { resource ->
                show("上传成功")
                showLoadingDialog("更新中")
                loadData()
            }, fail = { resource ->
                resource.msg?.let { show(it) }
                dissLoadingDialog()
            }, loading = {
                showLoadingDialog("上传中")
            })
    }


    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun loadData() {
        vm.getCars(mAuctionId ?: "")
    }

    override fun onBottomAction() {
        requestList.clear()
        // The order of contentItems as currently displayed is the order sent. requestList is
        // cleared first so repeated submits do not append to the previous request.
        for (item in contentItems) {
            requestList.add(item as CommonAuctionCarBean)
        }
        vm.sortCars(mAuctionId ?: "", requestList)
    }

    override fun settingTitleText(): Int {
        return R.string.string_auction_car_sort
    }
}
