/*
 * Shows the offline car audit list on the shared recycler screen, with the filter drawer turned
 * off. Each load hands the limit and offset map to the view model's getList. The result comes back
 * through the list observer: rows go to showList and errors go to showError. A
 * "receiptsAuditResult" event on the bus starts the list again from a reset offset.
 */
package com.melleria.interior.mvvm.basics.offlineCar.activity

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.basics.mode.recycle.AuditOfflineCarBean
import com.melleria.interior.mvvm.basics.offlineCar.adapter.AuditOfflineCarAdapter
import com.melleria.interior.mvvm.basics.offlineCar.viewModel.AuditOfflineCarListViewModel
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class AuditOfflineCarListActivity : RecyclerDrawerActivity<AuditOfflineCarListViewModel>() {

    override fun getViewModel() = AuditOfflineCarListViewModel()

    // adapter
    private val mAdapter = AuditOfflineCarAdapter(this)

    override fun addSubscriptions() {
        // On success the bean list is cast to DisplayableItem so that showList accepts it. On
        // failure only the code and message are passed on.
        observeList(AuditOfflineCarBean::class.java, success = {
            showList(it.data as List<DisplayableItem>)
        }, fail = { showError(it.code, it.msg) })
    }

    override fun settingTitleText() = R.string.string_offline_car_audit

    override fun isShowDrawer() = false

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun loadData() {
        vm.getList(getLimitOffsetArrayMap())
    }

    /**
     * Runs on the main thread when an event tagged "receiptsAuditResult" is posted, and the tag
     * argument is not read. resetOffset and showStatusLoading come before loadData so the new
     * request is built from the reset paging state.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "receiptsAuditResult")
    fun refreshData(tag: String) {
        resetOffset()
        showStatusLoading()
        loadData()
    }

    companion object {

        /**
         * Returns an explicit intent with no extras, and the caller starts it.
         */
        fun newInstance(activity: FragmentActivity): Intent {
            return Intent(activity, AuditOfflineCarListActivity::class.java)
        }
    }
}
