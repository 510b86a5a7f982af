/*
 * Shows a paged list of member registrations that a side drawer can filter. initData builds the
 * drawer items, and btnSure copies the confirmed drawer values into the five filter fields.
 * loadData puts the paging values and those fields into a request map for vm.getList, and the
 * response observer shows the rows and the plus button. An event-bus message tagged
 * "receiptsChange" resets paging and reloads with the current filters.
 */
package com.melleria.interior.mvvm.member.prepare.activity

import android.content.Intent
import android.os.Bundle

import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.member.mode.response.PrepareMemberRegisterListResponse
import com.melleria.interior.mvvm.member.prepare.adapter.MemberRegisterListAdapter
import com.melleria.interior.mvvm.member.prepare.viewmodel.MemberRegisterListViewModel
import com.melleria.interior.util.PrepareMemberRegisterFiltrate
import com.zx.zxutils.util.ZXTimeUtil

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 描述 : 会员登记列表
 */
class MemberRegisterListActivity : RecyclerDrawerActivity<MemberRegisterListViewModel>() {

    companion object {

        fun newInstance(activity: FragmentActivity): Intent {
            val intent = Intent(activity, MemberRegisterListActivity::class.java)
            return intent
        }
    }

    override fun getViewModel() = MemberRegisterListViewModel()

    override fun settingTitleText() = R.string.string_member_register_list

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Each title and input pair shares a type number. btnSure tells the two edit fields apart
        // only by type 1 and 2, so these numbers must stay in step with its when branches.
        initializeDrawerData { mItems ->
            mItems.add(DrawerTitleBean(1, "跟进人", isCanClick = false))
            mItems.add(DrawerEditBean(1, "", "请输入跟进人"))
            mItems.add(DrawerTitleBean(2, "会员名称/ID或电话", isCanClick = false))
            mItems.add(DrawerEditBean(2, "", "请输入会员名称/ID或电话"))
            mItems.add(DrawerTitleBean(3, "登记时间", isCanClick = false))
            mItems.add(
                DrawerDateChooseBean(
                    3,
                    "",
                    "",
                    "2023-01-01 00:00:00",
                    ZXTimeUtil.getCurrentTime()
                )
            )
            mItems.add(DrawerTitleBean(4, "客户类型"))
            // Kotlin runs property initializers at construction, so mMemberStatus already holds
            // "-100" here even though it is declared further down.
            drawerContentList(mItems, 4, PrepareMemberRegisterFiltrate.MEMBER_STATUS_TEXT, mMemberStatus)
        }

    }

    private var mClientName = ""

    private var mMemberInfo = ""

    private var mStartTime = ""

    private var mEndTime = ""

    /**
     * "-100" stands for no status filter. btnSure resets to it, and loadData sends an empty level
     * in its place.
     */
    private var mMemberStatus = "-100"

    override fun addSubscriptions() {
        observe(PrepareMemberRegisterListResponse::class.java, success = {
            showList(it.data?.rows)
            settingShowPlus(it.data?.isShowPlus ?: false)
        }, fail = {
            showError(it.code, it.msg)
        })
    }

    private val mAdapter = MemberRegisterListAdapter(this)

    override fun getAdapter(): BaseAdapter = mAdapter

    override fun loadData() {
        val map = ArrayMap<String, Any>()
        map["limit"] = limit
        map["offset"] = offset
        map["clientName"] = mClientName
        map["startTime"] = mStartTime
        map["endTime"] = mEndTime
        map["member"] = mMemberInfo
        // For example, a status id of "2" is sent as level "2", while the default "-100" is sent
        // as "".
        map["level"] = if (mMemberStatus == "-100") "" else mMemberStatus
        vm.getList(map)
    }

    override fun onPlusClick() {
        launchActivity(MemberRegisterActivity.newInstance(this, ""))
    }

    /**
     * All filters are cleared first, so a field missing from the confirmed items does not keep an
     * older value. If several items of one kind are present, the last one in the list wins.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mClientName = ""
        mMemberInfo = ""
        mStartTime = ""
        mEndTime = ""
        mMemberStatus = "-100"

        // Items of any other type, such as the titles, fall into the empty else branch and change
        // nothing.
        sureItems.forEach {
            when (it) {
                is DrawerEditBean -> {
                    when (it.type) {
                        1 -> mClientName = it.content
                        2 -> mMemberInfo = it.content
                    }
                }

                is DrawerDateChooseBean -> {
                    mStartTime = it.startDate
                    mEndTime = it.endDate
                }

                is DrawerContentBean -> {
                    mMemberStatus = it.id
                }

                else -> {}
            }
        }

    }

    /**
     * Runs on the main thread when any "receiptsChange" event is posted. The flag is not read.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "receiptsChange")
    fun refreshData(flag: String) {
        // Paging is reset before loading, so the reload starts from the first page and keeps the
        // filters chosen last.
        resetOffset()
        showStatusLoading()
        loadData()
    }
}
