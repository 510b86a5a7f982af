/*
 * Shows a paged list of ScrapFinishBean receipts that can be filtered from a side drawer, and lets
 * the user void or withdraw a receipt from its row. When the drawer is confirmed, btnSure stores
 * the chosen car number, date range and status. loadData then turns those values and the paging
 * offset and limit into a query map for vm.getList. The list result and the two action results
 * come back through the observers registered in addSubscriptions. A "receiptsChange" bus event
 * resets paging and reloads the list.
 */
package com.melleria.interior.mvvm.receipts.scrap.activity

import android.content.Intent
import android.os.Bundle
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.bean.recycle.ScrapFinishBean
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.receipts.scrap.adapter.ScrapFinishListAdapter
import com.melleria.interior.mvvm.receipts.scrap.viewmodel.ScrapFinishListViewModel
import com.melleria.interior.util.ScrapFinishFiltrate
import com.zx.zxutils.util.ZXDialogUtil
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * @desc 不可修复车终止单列表
 */
class ScrapFinishListActivity : RecyclerDrawerActivity<ScrapFinishListViewModel>() {

    //ViewModel
    override fun getViewModel(): ScrapFinishListViewModel = ScrapFinishListViewModel()

    private var mCarNo = ""
    private var mStartDate = ""
    private var mEndData = ""
    /**
     * "-100" means no status filter; it is also the value first selected in the drawer, because
     * initData passes mStatus to drawerContentList.
     */
    private var mStatus = "-100"

    //adapter
    private val mAdapter = ScrapFinishListAdapter(this) { item, auction ->
        val bean = item as ScrapFinishBean
        // Only these two action codes do anything; any other code from the adapter is ignored.
        when (auction) {
            "100012002005" -> {
                ZXDialogUtil.showYesNoDialog(this, "", "是否要作废不可修复车终止", "作废", "取消",
                        { di, _ ->
                            vm.cancelReceipts(bean.id ?: "", CANCEL)
                            di.dismiss()
                        }, { di, _ ->
                    di.dismiss()
                })
            }
            "100012002004" -> {
                ZXDialogUtil.showYesNoDialog(this, "", "是否要撤回不可修复车终止", "撤回", "取消",
                        { di, _ ->
                            vm.withdrawReceipts(bean.id ?: "", WITHDRAW)
                            di.dismiss()
                        }, { di, _ ->
                    di.dismiss()
                })
            }
        }
    }


    /**
     * Both action observers take String results, so only their flags tell them apart; success puts
     * the new status ("0" after voiding, "9" after withdrawal) on the row in place without
     * reloading the list, and either outcome closes the loading dialog.
     */
    override fun addSubscriptions() {
        //加载数据
        observeList(ScrapFinishBean::class.java,
                success = {
                    showList(it.data)
                },
                fail = { showError(it.code, it.msg) }
        )
        //作废
        observe(String::class.java, flag = CANCEL,
                success = {
                    show("作废成功")
                    changeItemStatus(it.data, "0")
                    dissLoadingDialog()
                },
                fail = { dissLoadingDialog() },
                loading = { showLoadingDialog("正在作废") }
        )
        //撤回
        observe(String::class.java, flag = WITHDRAW,
                success = {
                    show("撤回成功")
                    changeItemStatus(it.data, "9")
                    dissLoadingDialog()
                },
                fail = { dissLoadingDialog() },
                loading = { showLoadingDialog("正在撤回") }
        )
    }

    override fun getAdapter(): BaseAdapter = mAdapter

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Drawer rows are added in display order: a car-number title and input, a date title and
        // range picker, then a status title and its choices.
        initializeDrawerData {
            //车牌号码
            it.add(DrawerTitleBean(1, getString(R.string.string_car_no), isCanClick = false))
            it.add(DrawerEditBean(1, "", hint = getString(R.string.string_input_car_no)))
            //提交时间
            it.add(DrawerTitleBean(2, title = "提交时间", isCanClick = false))
            it.add(DrawerDateChooseBean(2, "", ""))
            //审核状态
            it.add(DrawerTitleBean(3
                    , title = "审核状态", isCanClick = true))
            drawerContentList(it, 3
                    , ScrapFinishFiltrate.STATUS_TEXT, mStatus)
        }
    }

    override fun loadData() {
        val map = ArrayMap<String, Any>()
        map["carNo"] = mCarNo
        map["startTime"] = mStartDate
        map["endTime"] = mEndData
        // The sentinel is turned into an empty string, so the request carries no status value.
        map["status"] = if (mStatus == "-100") "" else mStatus
        // offset and limit come from the base class, which resetOffset also changes.
        map["offset"] = offset
        map["limit"] = limit
        vm.getList(map)
    }

    /**
     * Every filter is cleared first, so a filter missing from sureItems goes back to its default;
     * if one type appears more than once, the last one wins.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mCarNo = ""
        mStartDate = ""
        mEndData = ""
        mStatus = "-100"

        sureItems.forEach {

            when (it) {

                is DrawerEditBean -> {
                    mCarNo = it.content
                }

                is DrawerDateChooseBean -> {
                    mStartDate = it.startDate
                    mEndData = it.endDate
                }

                is DrawerContentBean -> {
                    mStatus = it.id
                }
            }
        }
    }

    private fun changeItemStatus(receiptsId: String?, status: String) {
        // position stays -1 when no item's id matches, including a null receiptsId, so the adapter
        // is not notified.
        var position = -1
        for ((index, displayableItem) in contentItems.withIndex()) {
            val bean = displayableItem as ScrapFinishBean
            if (bean.id == receiptsId) {
                bean.status = status
                // initData is called again after the status is set, so the bean rebuilds whatever
                // it derives from its fields.
                bean.initData()
                position = index
                break
            }
        }
        // Only the one changed row is redrawn, not the whole list.
        if (position in 0 until contentItems.size) {
            mAdapter.notifyItemChanged(position)
        }
    }

    override fun settingTitleText(): Int = R.string.string_scrap_finish_list

    //刷新列表
    @Subscriber(tag = "receiptsChange", mode = ThreadMode.MAIN)
    fun refreshData(refresh: String) {
        // The offset is reset before loading, so the reload starts from the first page.
        resetOffset()
        showStatusLoading()
        loadData()
    }

    companion object {
        /**
         * These flags pair each action request with its observer.
         */
        private const val CANCEL = 1
        private const val WITHDRAW = 2

        /**
         * Returns an Intent only; the caller must start it.
         */
        fun newInstance(activity: FragmentActivity) = Intent(activity, ScrapFinishListActivity::class.java)
    }
}
