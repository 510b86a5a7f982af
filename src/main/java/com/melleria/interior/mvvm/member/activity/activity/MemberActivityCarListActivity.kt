/*
 * Shows the paged list of cars linked to member activities, with a side drawer that filters only
 * by member name or ID. initData builds the drawer, btnSure stores the confirmed text in
 * mInputMember, and loadData adds it as the "member" entry of the limit/offset map sent to the
 * view model. List results come back through the observer in addSubscriptions and go to the
 * adapter.
 */
package com.melleria.interior.mvvm.member.activity.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.member.activity.adapter.MemberActivityCarAdapter
import com.melleria.interior.mvvm.member.activity.viewmodel.MemberActivityCarListViewModel
import com.melleria.interior.mvvm.member.mode.recycle.MemberActivityCarListBean

/**
 * Description:活动关联车辆列表
 */
class MemberActivityCarListActivity : RecyclerDrawerActivity<MemberActivityCarListViewModel>() {

    /**
     * Member filter sent under "member". An empty string means there is no filter.
     */
    private var mInputMember = ""

    private val mAdapter = MemberActivityCarAdapter(this)

    companion object {
        fun newInstance(activity: Activity): Intent {
            return Intent(activity, MemberActivityCarListActivity::class.java)
        }
    }

    override fun getViewModel() = MemberActivityCarListViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        initializeDrawerData { mItems ->
            mItems.add(DrawerTitleBean(1, "会员名称/ID", false, false))
            mItems.add(DrawerEditBean(1, content = "", hint = "请输入会员名称/ID"))
        }
    }

    override fun addSubscriptions() {
        observeList(MemberActivityCarListBean::class.java,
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
        // Always put into the map, even when empty, so the request carries the key whether or not
        // a filter is set.
        map["member"] = mInputMember
        vm.getList(map)
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // Cleared before scanning, so confirming without an edit row drops the previous filter. If
        // there are several edit rows, the last one's content is kept.
        mInputMember = ""
        sureItems.forEach {
            if (it is DrawerEditBean) {
                mInputMember = it.content
            }
        }
    }

    override fun settingTitleText() = R.string.string_activity_car_list

}
