/*
 * Shows the paged list of member activities that are awaiting audit, filtered from a side drawer
 * by member name or ID and by activity kind. initData builds the drawer, btnSure copies the
 * confirmed drawer values into mInputMember and mKind, and loadData turns those two fields into
 * the request map for the view model. Results come back through the list observer set up in
 * addSubscriptions and go to the adapter. A "receiptsChange" event resets paging and reloads the
 * list.
 */
package com.melleria.interior.mvvm.member.activity.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.member.activity.adapter.AuditMemberActivityAdapter
import com.melleria.interior.mvvm.member.activity.viewmodel.AuditMemberActivityListViewModel
import com.melleria.interior.mvvm.member.mode.recycle.AuditMemberActivityListBean
import com.melleria.interior.util.MemberActivityFiltrate

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * Description:活动审核列表
 */
class AuditMemberActivityListActivity : RecyclerDrawerActivity<AuditMemberActivityListViewModel>() {

    /**
     * Member name or ID typed into the drawer's edit row, sent under "member". An empty string
     * means there is no member filter.
     */
    private var mInputMember = ""
    // "-100" means no activity kind is selected
    private var mKind = "-100"

    private val mAdapter = AuditMemberActivityAdapter(this)

    companion object {
        fun newInstance(activity: Activity): Intent {
            return Intent(activity, AuditMemberActivityListActivity::class.java)
        }
    }

    override fun getViewModel() = AuditMemberActivityListViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        initializeDrawerData { mItems ->
            mItems.add(DrawerTitleBean(1, "会员名称/ID", false, false))
            mItems.add(DrawerEditBean(1, content = "", hint = "请输入会员名称/ID"))

            mItems.add(DrawerTitleBean(2, "活动类型"))
            // Builds the kind options from MemberActivityFiltrate.ACTIVITY_KIND_TEXT under title
            // group 2 and passes the current mKind along with them.
            drawerContentList(
                mItems,
                2,
                MemberActivityFiltrate.ACTIVITY_KIND_TEXT,
                mKind
            )
        }
    }

    override fun addSubscriptions() {
        observeList(AuditMemberActivityListBean::class.java,
            success = {
                showList(it.data)
            },
            fail = {
                showError(it.code, it.msg)
            })
    }

    override fun getAdapter() = mAdapter

    override fun loadData() {
        val map = getLimitOffsetArrayMap()
        map["member"] = mInputMember
        // The sentinel is never sent. When mKind is "-100" the request carries kind "", while a
        // chosen id such as "3" is sent unchanged.
        map["kind"] = if (mKind == "-100") "" else mKind
        vm.getList(map)
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // Both filters are cleared first, so a drawer row that is absent from sureItems removes
        // its old filter instead of keeping the previous value. If several rows of one type
        // appear, the last one wins.
        mInputMember = ""
        mKind = "-100"
        sureItems.forEach {
            if (it is DrawerEditBean) {
                mInputMember = it.content
            } else if (it is DrawerContentBean) {
                mKind = it.id
            }
        }
    }

    override fun settingTitleText() = R.string.string_activity_audit_list

    /**
     * 功能：刷新数据
     */
    @Subscriber(tag = "receiptsChange", mode = ThreadMode.MAIN)
    fun refreshData(flag: String) {
        // Paging is reset before loadData builds its limit/offset map, so the reload requests from
        // the reset offset rather than the current one.
        resetOffset()
        showStatusLoading()
        loadData()
    }
}
