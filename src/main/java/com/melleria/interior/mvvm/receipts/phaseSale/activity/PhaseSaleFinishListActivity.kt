/*
 * Lists phase-sale finish receipts with drawer filters for car number, submit date range and
 * review status, and lets the user cancel or withdraw an entry from its row. The adapter callback
 * asks for confirmation, then calls cancelReceipts or withdrawReceipts with CANCEL or WITHDRAW.
 * The same constants key the observe calls in addSubscriptions, so each result reaches its own
 * handler. A successful result supplies the receipt id, which changeItemStatus uses to find the
 * row, set its status and redraw that row alone. btnSure stores the drawer choices that loadData
 * sends, and an event-bus message reloads the list.
 */
package com.melleria.interior.mvvm.receipts.phaseSale.activity

import android.content.Intent
import android.os.Bundle
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.bean.recycle.PhaseSaleFinishBean
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.receipts.phaseSale.adapter.PhaseSaleFinishListAdapter
import com.melleria.interior.mvvm.receipts.phaseSale.viewmodel.PhaseSaleFinishListViewModel
import com.melleria.interior.util.PhaseSaleFinishFiltrate
import com.zx.zxutils.util.ZXDialogUtil
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class PhaseSaleFinishListActivity : RecyclerDrawerActivity<PhaseSaleFinishListViewModel>() {

    companion object {
        fun newInstance(activity: FragmentActivity): Intent {
            val intent = Intent(activity, PhaseSaleFinishListActivity::class.java)
            return intent
        }

        /**
         * WITHDRAW and CANCEL are both the argument to the view-model calls and the key observed
         * in addSubscriptions, so they must stay distinct or both results would reach one handler.
         */
        private const val WITHDRAW = 2

        private const val CANCEL = 1
    }

    private var mCarNo = ""
    private var mStartDate = ""
    private var mEndData = ""
    private var mStatus = "-100"

    /**
     * Only the two status codes checked below open a dialog, and any other status from the adapter
     * does nothing. A null item id is sent as an empty string, and the dialog is dismissed after
     * the request starts.
     */
    private val mAdapter = PhaseSaleFinishListAdapter(this) { item, auctionStatus ->
        item as PhaseSaleFinishBean
        if (auctionStatus == "100012001005") {
            ZXDialogUtil.showYesNoDialog(
                this, "", "是否要作废期车终止", "作废",
                "取消", { di, i ->
                    vm.cancelReceipts(item.id ?: "", CANCEL)
                    di.dismiss()
                },
                { di, i ->
                    di.dismiss()
                }
            )
        } else if (auctionStatus == "100012001004") {
            ZXDialogUtil.showYesNoDialog(
                this, "", "是否要撤回期车终止", "撤回",
                "取消", { di, i ->
                    vm.withdrawReceipts(item.id ?: "", WITHDRAW)
                    di.dismiss()
                },
                { di, i ->
                    di.dismiss()
                }
            )
        }
    }

    override fun getViewModel(): PhaseSaleFinishListViewModel {
        return PhaseSaleFinishListViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
            initializeDrawerData {
                it.add(DrawerTitleBean(1, getString(R.string.string_car_no)))
                it.add(DrawerEditBean(1, "", getString(R.string.string_input_car_no)))
                it.add(DrawerTitleBean(2, "提交时间"))
                it.add(DrawerDateChooseBean(2, "", ""))
                it.add(DrawerTitleBean(3, "审核状态", isCanClick = true))
                drawerContentList(it, 3, PhaseSaleFinishFiltrate.STATUS_TEXT, mStatus)
            }
    }

    override fun settingTitleText(): Int {
        return R.string.string_phase_sale_finish_list
    }

    override fun addSubscriptions() {
        observeList(PhaseSaleFinishBean::class.java,
            success = {
                showList(it.data as MutableList<PhaseSaleFinishBean>)
            }, fail = {
                showError(it.code, it.msg)
            })
        // On success the returned string is treated as the receipt id and that row's status
        // becomes "0". The loading dialog is dismissed on both success and failure, and failure
        // shows no message.
        observe(String::class.java, CANCEL,
            success = {
                show("作废成功")
                changeItemStatus(it.data as String, "0")
                dissLoadingDialog()
            }, fail = {
                dissLoadingDialog()
            }, loading = {
                showLoadingDialog("正在作废")
            })
        // Same flow as cancel, but the matching row's status becomes "9".
        observe(String::class.java, WITHDRAW,
            success = {
                show("撤回成功")
                changeItemStatus(it.data as String, "9")
                dissLoadingDialog()
            }, fail = {
                dissLoadingDialog()
            }, loading = {
                showLoadingDialog("正在撤回")
            })
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }


    /**
     * The map is built by hand here. "-100" is sent as an empty status, and both dates stay empty
     * until the drawer's date chooser supplies them.
     */
    override fun loadData() {
        val map = ArrayMap<String, Any>()
        map["carNo"] = mCarNo
        map["startTime"] = mStartDate
        map["endTime"] = mEndData
        map["status"] = if (mStatus == "-100") "" else mStatus
        map["offset"] = offset
        map["limit"] = limit
        vm.getList(map)
    }

    /**
     * Any DrawerEditBean is taken as the car number because it is the only edit field. The date
     * bean fills both ends of the range, and the last content bean sets the status.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mCarNo = ""
        mStartDate = ""
        mEndData = ""
        mStatus = "-100"
        sureItems.forEach {
            if (it is DrawerEditBean) {
                mCarNo = it.content
            } else if (it is DrawerDateChooseBean) {
                mStartDate = it.startDate
                mEndData = it.endDate
            } else if (it is DrawerContentBean) {
                mStatus = it.id
            }
        }
    }

    /**
     * 改变当前item的状态
     */
    private fun changeItemStatus(receiptsId: String, status: String) {
        // Every item is cast to PhaseSaleFinishBean. indexOfFirst gives -1 when no row has this
        // id, and then nothing changes.
        val index =
            contentItems.indexOfFirst { (it as PhaseSaleFinishBean).id == receiptsId }
        if (index >= 0) {
            (contentItems[index] as PhaseSaleFinishBean).run {
                // The status is set before the bean's initData is called, so that call sees the
                // new value.
                this.status = status
                initData()
            }
        }
        if (index in 0 until contentItems.size) {
            // Only the changed row is redrawn, which keeps the scroll position and the other rows
            // as they are.
            mAdapter.notifyItemChanged(index)
        }
    }

    /**
     * Runs on the main thread for any String posted with the tag "receiptsChange", and ignores the
     * payload. It resets paging, shows the loading state and fetches again with the current
     * filters.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "receiptsChange")
    fun refreshData(refresh: String) {
        resetOffset()
        showStatusLoading()
        loadData()
    }
}
