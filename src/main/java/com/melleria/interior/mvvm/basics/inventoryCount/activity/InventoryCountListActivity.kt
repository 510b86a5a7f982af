/*
 * Shows the inventory count list on top of RecyclerDrawerActivity, with the drawer turned off.
 * loadData asks the view model for the list. The observer for InventoryCountListResponse then
 * shows or hides the plus button and hands the rows to showList, or shows the error message. The
 * plus button opens InventoryCountActivity. A "receiptsChange" event bus message resets the offset
 * and loads the list again.
 */
package com.melleria.interior.mvvm.basics.inventoryCount.activity

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.basics.inventoryCount.adapter.InventoryCountListAdapter
import com.melleria.interior.mvvm.basics.inventoryCount.viewModel.InventoryCountListViewModel
import com.melleria.interior.mvvm.basics.mode.response.InventoryCountListResponse
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

//库存盘点
class InventoryCountListActivity : RecyclerDrawerActivity<InventoryCountListViewModel>() {

    private val mAdapter = InventoryCountListAdapter(this)
    override fun getViewModel(): InventoryCountListViewModel = InventoryCountListViewModel()

    override fun getAdapter(): BaseAdapter = mAdapter

    override fun loadData() {
        vm.getList()
    }

    override fun addSubscriptions() {
        observe(
            InventoryCountListResponse::class.java,
            success = {
                val data = it.data as InventoryCountListResponse?
                settingShowPlus(data?.isShowPlus == true)
                showList(data?.rows)
            },
            fail = {
                showStatusError(it.msg)
            }
        )
    }

    override fun getTitleText(): String = "库存盘点"

    override fun onPlusClick() {
        super.onPlusClick()
        // super.onPlusClick runs first, and then the new screen is launched.
        launchActivity(InventoryCountActivity.newInstance(this))
    }

    override fun isShowDrawer(): Boolean = false

    /**
     * Any string posted under this tag starts a refresh, and the event text is ignored. The offset
     * is reset before loadData and the loading status is shown while the request runs.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "receiptsChange")
    fun refreshType(event: String) {
        resetOffset()
        showStatusLoading()
        loadData()
    }

    companion object {
        fun newInstance(
            activity: FragmentActivity
        ): Intent {
            // The Intent carries no extras, so the list always opens with the same query.
            val intent = Intent(activity, InventoryCountListActivity::class.java)
            return intent
        }
    }
}
