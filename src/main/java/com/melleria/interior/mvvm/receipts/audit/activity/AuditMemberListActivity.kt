/*
 * Lists member bills that are pending audit, with a drawer for filtering them. initData builds the
 * drawer with two text inputs (types 1 and 2) and two choice lists (types 3 and 4), both lists
 * defaulting to "-100". btnSure copies the confirmed drawer values into the four filter fields.
 * loadData sends those fields to the view model together with the member bill category and the
 * current page limit and offset. addSubscriptions shows the returned items or an error. An event
 * bus post tagged "receiptsAuditResult" restarts paging and reloads the list.
 */
package com.melleria.interior.mvvm.receipts.audit.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.receipts.audit.adapter.AuditMemberListAdapter
import com.melleria.interior.mvvm.receipts.audit.viewmodel.AuditMemberListViewModel
import com.melleria.interior.util.ReceiptsAuditMember
import com.melleria.interior.util.ReceiptsAuditUtil
import com.melleria.interior.util.ReceiptsManagerUtil
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class AuditMemberListActivity : RecyclerDrawerActivity<AuditMemberListViewModel>() {
    private var mCarNo: String = ""
    private var mMember: String = ""
    /**
     * "-100" is the same default value that initData gives both drawer choice lists.
     */
    private var mCarType: String = "-100"
    private var mBillType: String = "-100"

    private var mAdapterMember: AuditMemberListAdapter = AuditMemberListAdapter(this)

    override fun getViewModel() = AuditMemberListViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The shared type number pairs each title with its input or list, and btnSure dispatches
        // on these same numbers.
        initializeDrawerData { items ->
            items.add(DrawerTitleBean(1, "会员ID/名称", false, false))
            items.add(DrawerEditBean(1, "", "请输入"))
            items.add(DrawerTitleBean(2, "车牌号/批售包ID", false, false))
            items.add(DrawerEditBean(2, "", "请输入"))
            items.add(DrawerTitleBean(3, "业务类型"))
            drawerContentList(
                items, 3, ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                "-100"
            )
            items.add(DrawerTitleBean(4, "单据类型"))
            drawerContentList(
                items, 4, ReceiptsAuditMember.RECEIPTS_TYPE_TEXT,
                "-100"
            )
        }
    }

    override fun loadData() {
        // The car number goes before the member text here, the reverse of the drawer's order.
        vm.getPendingList(
            mCarNo, mMember, mCarType, mBillType,
            ReceiptsAuditUtil.RECEIPTS_MEMBER,
            getLimit(), getOffset()
        )
    }

    override fun addSubscriptions() {
        // Data that is not a List becomes an empty list, and a null message becomes an empty error
        // string.
        observeList(DisplayableItem::class.java, success = {
            showList(it.data as? List<DisplayableItem> ?: ArrayList())
        }, fail = {
            showError(it.msg ?: "")
        }) {
        }
    }

    override fun getAdapter(): BaseAdapter = mAdapterMember

    /**
     * Both choice filters go back to "-100" first, so a confirm with no selected content item
     * restores the default. The text filters are not reset, so each keeps its earlier value when
     * no edit bean of its type is confirmed.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mCarType = "-100"
        mBillType = "-100"
        sureItems.forEach {
            if (it is DrawerEditBean) {
                when (it.type) {
                    1 -> {
                        mMember = it.content
                    }
                    2 -> {
                        mCarNo = it.content
                    }
                }
            } else if (it is DrawerContentBean) {
                when (it.type) {
                    3 -> {
                        mCarType = it.id
                    }
                    4 -> {
                        mBillType = it.id
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance(mActivity: FragmentActivity): Intent =
            Intent(mActivity, AuditMemberListActivity::class.java)
    }

    /**
     * Runs on the main thread. The offset is reset before loading, so the reload starts again from
     * the first page.
     */
    @Subscriber(tag = "receiptsAuditResult", mode = ThreadMode.MAIN)
    fun refreshList(refresh: String) {
        resetOffset()
        showStatusLoading()
        loadData()
    }

    override fun settingTitleText(): Int {
        return R.string.string_pending_member
    }

}
