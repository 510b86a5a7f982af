/*
 * Lists transfer-deposit collection receipts with a side drawer of filters. initData prefills the
 * plate-number filter from the launching Intent and builds drawer sections for plate number and
 * business type. It then requests the status options, which are appended as a third section when
 * they arrive. btnSure stores the drawer items in fields, and loadData turns them into request
 * parameters on top of the paging map, with "-100" meaning no filter. List results and errors come
 * back through the observed view model streams.
 */
package com.melleria.interior.mvvm.receipts.collection.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.getMapToIntent
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.bean.recycle.ReceiptsStatusBean
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.receipts.collection.adapter.OwnerTransferDepositCollectionListAdapter
import com.melleria.interior.mvvm.receipts.collection.viewmodel.OwnerTransferDepositCollectionListViewModel
import com.melleria.interior.util.ReceiptsManagerUtil

class OwnerTransferDepositCollectionListActivity :
    RecyclerDrawerActivity<OwnerTransferDepositCollectionListViewModel>() {
    /**
     * Created once with the activity and returned by getAdapter, so the base class always works
     * with the same instance.
     */
    private var mAdapter: OwnerTransferDepositCollectionListAdapter =
        OwnerTransferDepositCollectionListAdapter(this)

    companion object {

        /**
         * 转移质押金收款列表
         */
        fun newInstance(mActivity: FragmentActivity, tagMap: Map<String, Any>? = null): Intent {
            return mActivity.getMapToIntent(OwnerTransferDepositCollectionListActivity::class.java, tagMap)
        }
    }


    /**
     * Filter state read by loadData and rewritten by btnSure. "-100" in mCarType and mStatus
     * stands for the all option and is sent as an empty value. mStatusStr keeps the status display
     * text, which is the value the request actually sends.
     */
    private var mInputText: String = ""
    private var mCarType: String? = "-100"

    private var mStatus: String? = "-100"
    private var mStatusStr: String? = ""

    override fun getViewModel(): OwnerTransferDepositCollectionListViewModel {
        return OwnerTransferDepositCollectionListViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {

        // The prefill must be read before the drawer is built so that the edit row starts with it.
        mInputText = intent.getStringExtra("receipts_car_no") ?: ""

        super.initData(savedInstanceState)

        // Section numbers group the drawer items: 1 is plate number, 2 is business type and 3 is
        // status. btnSure reads the same numbers back from DrawerContentBean.type.
        initializeDrawerData { items ->
            items.add(DrawerTitleBean(1, getString(R.string.string_car_no_plaid_id)))
            items.add(DrawerEditBean(1, mInputText, getString(R.string.string_input_car_no_id)))

            items.add(DrawerTitleBean(2, "业务类型"))
            // Passes "-100", the same value loadData treats as no car-type filter.
            drawerContentList(items, 2, ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT, "-100")
        }

        // Status options load asynchronously; the status subscription in addSubscriptions appends
        // them to the drawer.
        vm.getStatus("26")
    }

    override fun addSubscriptions() {
        observeList(ReceiptsStatusBean::class.java, { resources ->
            val source = resources.data
            // The status section is added only when options arrive, so an empty or null list
            // leaves the drawer without it. The leading entry uses id "-100", so choosing it
            // clears the status filter.
            if (!source.isNullOrEmpty()) {
                val list = arrayListOf<DisplayableItem>()
                list.add(DrawerTitleBean(3, "审核状态"))
                list.add(DrawerContentBean(3, "-100", "全部", true))
                resources.data?.forEach {
                    // A null entry or a null code becomes an empty id.
                    list.add(DrawerContentBean(3, it?.codeNumber ?: "", it?.codeName))
                }
                additionDrawerData(list)
            }
        })

        // Null list data is shown as an empty list; an error shows its message, or an empty string
        // when the message is null.
        observeList(DisplayableItem::class.java, { resources ->
            showList(resources.data ?: arrayListOf())
        }, { resources ->
            showError(resources.msg ?: "")
        })
    }

    override fun getAdapter(): BaseAdapter = mAdapter

    override fun loadData() {
        val map = getLimitOffsetArrayMap()
        // Example: if mCarType is "-100" the request gets carType "", and if it is "2" the request
        // gets "2". Status works the same way, but the request gets the display text mStatusStr,
        // not the id.
        map["carType"] = if(mCarType == "-100") "" else mCarType
        map["carNo"] = mInputText
        map["statusStr"] = if(mStatus == "-100") "" else mStatusStr
        vm.getTransferCashPledgeCollectionList(map)
    }

    override fun btnSure(sure: List<DisplayableItem>) {
        // All filters are reset first, so a section with no matching item in sure returns to its
        // all/empty value instead of keeping the previous choice.
        mInputText = ""
        mCarType = "-100"
        mStatusStr = ""
        mStatus = "-100"
        for (item in sure) {
            when (item) {
                is DrawerEditBean -> {
                    mInputText = item.content
                }
                is DrawerContentBean -> {
                    val bean = item
                    // Only sections 2 and 3 are mapped; items of any other type leave the filters
                    // unchanged.
                    when(bean.type) {
                        2 -> {
                            mCarType = bean.id
                        }
                        3 -> {
                            mStatus = bean.id
                            mStatusStr = bean.content ?: ""
                        }
                    }
                }
            }
        }
    }

    override fun settingTitleText(): Int = R.string.string_transfer_cash_pledge_collection_list
}
