/*
 * Shows a paged list of item requisition records with a filter drawer, a cancel action per row and
 * an add button. Confirming the drawer (btnSure) stores applicant, time range and status in
 * fields. loadData then reads those fields, together with limit and offset, into the query for
 * vm.getList. A cancel click calls vm.cancel, and the String result marks that row "0" locally. An
 * event bus message either reloads from the first page or marks one row "1".
 */
package com.melleria.interior.mvvm.oam.personnelAdministration.activity

import android.content.Intent
import android.os.Bundle

import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.oam.mode.recycle.ItemsRecipientsBean
import com.melleria.interior.mvvm.oam.personnelAdministration.adapter.ItemsRecipientsAdapter
import com.melleria.interior.mvvm.oam.personnelAdministration.viewmodel.ItemsRecipientsListViewModel
import com.melleria.interior.util.ItemsRecipientsApplicantFiltrate

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 物品领用列表
 */
class ItemsRecipientsListActivity : RecyclerDrawerActivity<ItemsRecipientsListViewModel>() {

    /**
     * 筛选-申请人
     */
    private var mApplicant = ""
    /**
     * Start and end of the requested time range from the drawer's date chooser; loadData sends
     * them even when they are empty strings.
     */
    private var mStartTime = ""
    private var mEndTime = ""
    /**
     * 状态
     */
    private var mStatus = "-100"

    /**
     * 列表适配器，点击作废时取消对应申请
     */
    private val mAdapter = ItemsRecipientsAdapter(this) {

        // it is the clicked adapter position, and the cast expects every content item to be an
        // ItemsRecipientsBean; a null id is sent to cancel as an empty string.
        val data = contentItems[it] as ItemsRecipientsBean

        vm.cancel(data.id ?: "")
    }


    override fun getViewModel(): ItemsRecipientsListViewModel = ItemsRecipientsListViewModel()

    /**
     * 初始化筛选栏
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Titles and inputs are paired by their type number: 1 with the text input, 2 with the
        // date range, 3 with the status options, whose preselected value is "-100".
        initializeDrawerData {
            with(it) {
                add(DrawerTitleBean(1, "申请人/物品名称", false, false))
                add(DrawerEditBean(1, "", "请输入"))
                add(DrawerTitleBean(2, "申请时间", false, false))
                add(DrawerDateChooseBean(2, "", ""))
                add(DrawerTitleBean(type = 3, title = "状态"))
                drawerContentList(this, 3, ItemsRecipientsApplicantFiltrate.STATUS_TEXT, "-100")
            }
        }
    }

    override fun addSubscriptions() {
        observeList(ItemsRecipientsBean::class.java, success = {
            showList(it?.data)
        }, fail = {
            showError(it?.msg)
        })

        // The String result of a cancel carries the cancelled record's id, which changeStatus uses
        // to set that row to "0"; both branches hide the loading dialog shown by the loading
        // callback.
        observe(String::class.java, success = {
            show("作废成功")
            it?.data?.apply {

                changeStatus(this, "0")
            }
            dissLoadingDialog()
        }, fail = {
            it?.msg?.apply { show(this) }
            dissLoadingDialog()
        }, loading = { showLoadingDialog("作废中") })
    }


    override fun getAdapter(): BaseAdapter = mAdapter


    /**
     * 刷新列表
     */
    override fun loadData() {
        vm.getList(ArrayMap<String, Any>().apply {
            put("applicant", mApplicant)
            // "-100" means no status filter, so the status key is left out of the query entirely
            // rather than sent with that value.
            if (mStatus != "-100") {
                put("status", mStatus)
            }
            put("limit", limit)
            put("offset", offset)
            put("startTime", mStartTime)
            put("endTime", mEndTime)
        })
    }

    /**
     * 筛选列表点击了确定
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        // Fields are reset first so that a drawer item missing from sureItems means no filter
        // instead of keeping the previous choice.
        mApplicant = ""
        mStartTime = ""
        mEndTime = ""
        mStatus = "-100"

        sureItems.forEach {
            when (it) {
                is DrawerEditBean -> {
                    mApplicant = it.content
                }
                is DrawerDateChooseBean -> {
                    mStartTime = it.startDate
                    mEndTime = it.endDate
                }
                is DrawerContentBean -> {
                    mStatus = it.id
                }
            }
        }
    }


    /**
     * 点击了添加按钮
     */
    override fun onPlusClick() {
        launchActivity(ItemsRecipientsActivity.newInstance(this))
    }

    @Subscriber(tag = "oaManagerReceiptsApplicant", mode = ThreadMode.MAIN)
    @Suppress("unused")
    fun reloadData(id: String?) {
        // A null or blank id resets paging and reloads from the first page; any other id only sets
        // the matching row to "1" without a request.
        if (id.isNullOrBlank()) {
            resetOffset()
            showStatusLoading()
            loadData()
        } else {
            changeStatus(id!!, "1")
        }

    }


    /**
     * 修改某一项Item状态
     */
    private fun changeStatus(id: String?, status: String) {
        // Every item with a matching id gets the new status and has its initData called, but only
        // the last matching index is notified; if no id matches, position stays -1 and nothing is
        // redrawn.
        var position = -1
        contentItems.forEachIndexed { index, item ->
            val datum = item as ItemsRecipientsBean
            if (datum.id == id) {
                datum.apply {
                    this.status = status
                    initData()
                }
                position = index
            }
        }
        if (position >= 0 && position < contentItems.size) {
            mAdapter.notifyItemChanged(position)
        }
    }


    override fun isShowPlus(): Boolean = true

    override fun settingTitleText(): Int = R.string.string_items_recipients


    companion object {
        fun newInstance(mActivity: FragmentActivity): Intent =
                Intent(mActivity, ItemsRecipientsListActivity::class.java)
    }

}
