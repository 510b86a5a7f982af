/*
 * Shows a paged list of transfer image audit entries, filtered from a side drawer by car number
 * text, business type and status. initData builds the drawer groups, btnSure copies the confirmed
 * selections into the three filter fields, and loadData passes those fields with paging values to
 * the view model. Results arrive through addSubscriptions, and audit results posted on the event
 * bus update matching entries in place.
 */
package com.melleria.interior.mvvm.receipts.audit.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.bean.recycle.AuditTransferImageBean
import com.melleria.interior.mode.event.ReceiptsAuditEvent
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.receipts.audit.adapter.AuditTransferImageAdapter
import com.melleria.interior.mvvm.receipts.audit.viewmodel.AuditTransferImageListViewModel
import com.melleria.interior.util.ReceiptsManagerUtil
import com.melleria.interior.util.TransferImageAuditFiltrate
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class AuditTransferImageListActivity :
    RecyclerDrawerActivity<AuditTransferImageListViewModel>() {

    override fun getViewModel(): AuditTransferImageListViewModel =
        AuditTransferImageListViewModel()

    private var mInputText: String = ""

    /**
     * "-100" is the default for both selection filters. initData passes the same value as each
     * group's initial choice, and btnSure resets to it.
     */
    private var mCarType: String = "-100"
    private var mStatus: String = "-100"

    /**
     * Created with the activity and returned by getAdapter, so auditResult refreshes the same
     * adapter the list displays.
     */
    private var mAdapter = AuditTransferImageAdapter(this)

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Group numbers matter here: btnSure reads DrawerContentBean.type 2 as business type and 3
        // as status, so renumbering these groups means changing btnSure too.
        initializeDrawerData {
            it.add(
                DrawerTitleBean(
                    1,
                    getString(R.string.string_car_no_plaid_id),
                    false,
                    false
                )
            )
            it.add(
                DrawerEditBean(
                    1,
                    "",
                    getString(R.string.string_input_car_no_id)
                )
            )
            it.add(DrawerTitleBean(2, "业务类型"))
            drawerContentList(it, 2, ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT, "-100")
            it.add(DrawerTitleBean(3, "状态"))
            drawerContentList(it, 3, TransferImageAuditFiltrate.STATUS_TEXT, "-100")
        }
    }

    override fun addSubscriptions() {
        observeList(
            DisplayableItem::class.java,
            success = { resources ->
                showList((resources.data as MutableList<DisplayableItem>?) ?: mutableListOf())
            },
            fail = { resources ->
                showError(resources.msg ?: "")
            }
        )
    }

    override fun loadData() {
        vm.getList(
            getLimit(),
            getOffset(),
            mInputText,
            mCarType,
            mStatus
        )
    }

    override fun getAdapter(): BaseAdapter  = mAdapter
    override fun settingTitleText(): Int = R.string.string_transfer_image_list

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // All filters are reset first, so any group with no confirmed item falls back to its
        // default instead of keeping the previous choice.
        mInputText = ""
        mCarType = "-100"
        mStatus = "-100"
        for (item: DisplayableItem in sureItems) {
            when (item) {
                is DrawerEditBean -> {
                    mInputText = item.content
                }

                is DrawerContentBean -> {
                    when (item.type) {
                        2 -> {
                            mCarType = item.id
                        }

                        3 -> {
                            mStatus = item.id
                        }
                    }
                }
            }
        }
    }
    @Subscriber(tag = "receiptsAuditResult", mode = ThreadMode.MAIN)
    fun auditResult(event: ReceiptsAuditEvent) {
        // 找到对应条目并更新状态
        var index = -1
        contentItems.forEachIndexed { idx, item ->
            if (item is AuditTransferImageBean) {
                if (item.preId == event.id) {
                    item.status = event.status
                    // initData runs after the new status is set, so whatever it builds from the
                    // bean sees the updated value before the row is redrawn.
                    item.initData()
                    index = idx
                }
            }
        }
        // The range check skips notification when nothing matched.
        if (index in 0 ..< contentItems.size) {
            mAdapter.notifyItemChanged(index)
        }
    }

    companion object {
        fun newInstance(mActivity: FragmentActivity): Intent {
            return Intent(mActivity, AuditTransferImageListActivity::class.java)
        }
    }
}
