/*
 * Lists member activities with a filter drawer for member text, activity kind and status, and lets
 * the user cancel an activity from its row after a confirmation dialog. Applied filters live in
 * three fields that loadData sends along with the paging map. A successful cancel does not reload
 * the list. Instead, the matching row is found in contentItems, its status is set to "0", its data
 * is rebuilt and the row is redrawn. An event-bus post tagged receiptsChange resets paging and
 * reloads the list on the main thread.
 */
package com.melleria.interior.mvvm.member.activity.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.member.activity.adapter.MemberActivityAdapter
import com.melleria.interior.mvvm.member.activity.viewmodel.MemberActivityListViewModel
import com.melleria.interior.mvvm.member.mode.recycle.MemberActivityListBean
import com.melleria.interior.util.MemberActivityFiltrate
import com.zx.zxutils.util.ZXDialogUtil

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 会员活动列表界面
 */
class MemberActivityListActivity : RecyclerDrawerActivity<MemberActivityListViewModel>() {

    private val mAdapter = MemberActivityAdapter(this) {
        // The callback receives a position, and the cast requires the item at that position to be
        // a MemberActivityListBean. Null names show as empty text in the prompt, and a null id is
        // sent as an empty string.
        val bean = contentItems[it] as MemberActivityListBean
        ZXDialogUtil.showYesNoDialog(
            this,
            "作废",
            "是否要作废会员为 ${bean.memberName ?: ""} 的名称为 ${bean.activeName ?: ""} 的活动",
            "是的",
            "不是",
            { dialog, _ -> vm.cancel(bean.id ?: ""); dialog.dismiss() },
            { dialog, _ -> dialog.dismiss() }
        )
    }

    private var mInputMember = ""
    /**
     * "-100" means no filter for both kind and status, and loadData sends it as an empty string.
     */
    private var mKind = "-100"
    private var mStatus = "-100"

    override fun getAdapter(): BaseAdapter = mAdapter

    override fun loadData() {
        getLimitOffsetArrayMap().apply {
            put("member", mInputMember)
            put("kind", if (mKind == "-100") "" else mKind)
            put("status", if (mStatus != "-100") mStatus else "")
        }.run { vm.getList(this) }
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // The fields are reset before reading, so any filter absent from sureItems falls back to
        // unfiltered.
        mInputMember = ""
        mKind = "-100"
        mStatus = "-100"
        sureItems.forEach {
            when (it) {
                is DrawerEditBean -> mInputMember = it.content
                is DrawerContentBean -> {
                    // Both option lists arrive as DrawerContentBean, so the group number in type
                    // decides which field is set. Group 2 sets kind, group 3 sets status, and
                    // other groups are ignored.
                    when (it.type) {
                        2 -> mKind = it.id
                        3 -> mStatus = it.id
                    }
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The titles and inputs use groups 1, 2 and 3. btnSure relies on groups 2 and 3 to tell
        // the kind list from the status list.
        initializeDrawerData { mItems ->
            //设置筛选的头信息
            mItems.add(DrawerTitleBean(1, "会员名称/ID", isCanClick = false))
            mItems.add(DrawerEditBean(1, "", hint = "请输入会员名称/ID"))
            mItems.add(DrawerTitleBean(2, "活动类型"))
            drawerContentList(
                mItems,
                2,
                MemberActivityFiltrate.ACTIVITY_KIND_TEXT,
                mKind
            )
            mItems.add(DrawerTitleBean(3, "状态"))
            drawerContentList(mItems, 3, MemberActivityFiltrate.STATUS_TEXT, mStatus)
        }
    }

    override fun getViewModel(): MemberActivityListViewModel = MemberActivityListViewModel()

    override fun addSubscriptions() {

        observeList(
            MemberActivityListBean::class.java,
            success = { showList(it.data) },
            fail = { showError(it.code, it.msg) })

        // The returned data is compared with row ids to find the cancelled activity. That row is
        // updated in place, without reloading the loaded pages.
        observe(String::class.java,
            success = {
                show("作废成功")
                var position = -1
                contentItems.forEachIndexed { index, displayableItem ->
                    if (displayableItem is MemberActivityListBean) {
                        if (displayableItem.id == it.data) {
                            displayableItem.status = "0"
                            // Rebuilds the bean's data after the status change, before the row is
                            // redrawn.
                            displayableItem.initData()
                            position = index
                        }
                    }
                    if (position in 0 until contentItems.size) {
                        mAdapter.notifyItemChanged(position)
                    }
                }
                dissLoadingDialog()
            },
            fail = {
                it.msg?.apply {
                    show(this)
                }
                dissLoadingDialog()
            },
            loading = {
                showLoadingDialog("作废中")
            }
        )
    }

    /**
     * 刷新列表
     */
    @Subscriber(tag = "receiptsChange", mode = ThreadMode.MAIN)
    fun refreshData(flag: String) {
        // flag is not read, so any receiptsChange post reloads from the first page using the
        // current filters.
        resetOffset()
        showStatusLoading()
        loadData()
    }

    override fun settingTitleText(): Int = R.string.string_activity_list

    companion object {
        fun newInstance(activity: Activity): Intent =
            Intent(activity, MemberActivityListActivity::class.java)
    }
}
