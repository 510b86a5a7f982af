/*
 * Shows a paged list of member conversion records that can be filtered by a member id or phone
 * text and an audit status. btnSure copies the drawer input into two fields, and loadData sends
 * them with the paging map to the view model's getList. Cancelling a row calls cancelReceipts with
 * the row's id. On success, the id comes back in the result's udf1, and the matching bean is set
 * to status "7" in place. The "auditMemberConvert" event updates a bean's status the same way,
 * redrawing only that row.
 */
package com.melleria.interior.mvvm.member.register.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.event.ReceiptsAuditEvent
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.member.mode.recycle.MemberConvertBean
import com.melleria.interior.mvvm.member.register.adapter.MemberConvertListAdapter
import com.melleria.interior.mvvm.member.register.viewmodel.MemberConvertListViewModel
import com.melleria.interior.util.MemberConvertFiltrate
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class MemberConvertListActivity : RecyclerDrawerActivity<MemberConvertListViewModel>() {

    companion object {
        fun newInstance(mActivity: FragmentActivity): Intent {
            return Intent(mActivity, MemberConvertListActivity::class.java)
        }
    }

    private var mAdapter =
        MemberConvertListAdapter(this) { position ->
            val bean = contentItems[position] as MemberConvertBean
            // A bean with a null id is sent with an empty string.
            vm.cancelReceipts(bean.id ?: "")
        }

    private var mInputText = ""

    // "-100" means no filter
    private var mStatus = "-100"

    override fun getViewModel(): MemberConvertListViewModel =
        MemberConvertListViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        setDrawLayout()
    }

    override fun addSubscriptions() {
        observeList(
            DisplayableItem::class.java,
            success = {
                showList(it.data ?: ArrayList())
            }, fail = {
                showError(it.msg ?: "")
            }
        )

        // The udf1 value is cast to String and used to find the bean. If several beans share the
        // id, all are updated, but only the last one's row is redrawn.
        observe(String::class.java, success = {
            show("作废成功")
            val id = it.udf1 as String
            var position = -1
            contentItems.forEachIndexed { index, item ->
                if (item is MemberConvertBean && item.id == id) {
                    item.status = "7"
                    item.initData()
                    // The bean is changed in place and only its row is refreshed, so the list is
                    // not reloaded and the paging position is kept.
                    position = index
                }
            }
            if (position in contentItems.indices)
                mAdapter.notifyItemChanged(position)
            dissLoadingDialog()
        }, fail = {
            it.msg?.let { msg -> show(msg) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在作废")
        })
    }

    override fun getAdapter(): BaseAdapter = mAdapter

    override fun loadData() {
        // An empty mInputText is still sent as "", while a status of "-100" is sent as null.
        val map = limitOffsetArrayMap
        map["member"] = mInputText
        map["status"] = if (mStatus == "-100") null else mStatus
        vm.getList(map)
    }

    /**
     * Items are told apart only by class, not by type, so the single edit field sets mInputText
     * and the single status choice sets mStatus.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mInputText = ""
        mStatus = "-100"
        sureItems.forEach {
            if (it is DrawerEditBean) {
                mInputText = it.content
            } else if (it is DrawerContentBean) {
                mStatus = it.id
            }
        }
    }

    private fun setDrawLayout() {
        initializeDrawerData { data ->
            data.add(DrawerTitleBean(1, getString(R.string.string_member_id_phone), isCanClick = false))
            data.add(DrawerEditBean(1, "", getString(R.string.string_member_id_phone_input)))
            data.add(DrawerTitleBean(2, "审核状态"))
            // The status options start on "-100", which matches the field's initial value.
            drawerContentList(data, 2, MemberConvertFiltrate.STATUS_TEXT, "-100")
        }
    }

    @Subscriber(tag = "auditMemberConvert", mode = ThreadMode.MAIN)
    fun auditMemberConvert(event: ReceiptsAuditEvent) {
        // The event carries the record id and its new status, and the update is the same in-place
        // update used after a cancel.
        var position = -1
        contentItems.forEachIndexed { index, item ->
            if (item is MemberConvertBean && item.id == event.id) {
                item.status = event.status
                item.initData()
                position = index
            }
        }
        if (position in contentItems.indices)
            mAdapter.notifyItemChanged(position)
    }

    override fun settingTitleText(): Int = R.string.string_member_convert_list
}
