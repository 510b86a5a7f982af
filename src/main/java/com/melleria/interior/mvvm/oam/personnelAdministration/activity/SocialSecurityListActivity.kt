/*
 * Lists social security applications with a side drawer for filters (applicant, date range,
 * status) and supports cancelling an entry. loadData builds the query from the filter fields,
 * which btnSure resets and refills from the drawer selection. Cancelling calls the view model, and
 * a successful result sets that row's status to "0" in place. The list also listens on the event
 * bus tag posted by SocialSecurityActivity after a save, and either reloads from the first page or
 * marks one row's status as "1".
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
import com.melleria.interior.mvvm.oam.mode.recycle.SocialSecurityBean
import com.melleria.interior.mvvm.oam.personnelAdministration.adapter.SocialSecurityAdapter
import com.melleria.interior.mvvm.oam.personnelAdministration.viewmodel.SocialSecurityListViewModel
import com.melleria.interior.util.SocialSecurityApplicantFiltrate

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 *description:员工社保申请列表
 */
class SocialSecurityListActivity : RecyclerDrawerActivity<SocialSecurityListViewModel>() {

    companion object {
        fun newInstance(mActivity: FragmentActivity): Intent {
            return Intent(mActivity, SocialSecurityListActivity::class.java)
        }
    }

    private var mApplicant: String? = ""
    private var mStartTime: String? = ""
    private var mEndTime: String? = ""
    /**
     * "-100" marks "any status": it is the drawer default, and loadData leaves the status
     * parameter out while it holds.
     */
    private var mStatus = "-100"

    /**
     * The adapter callback gives a row index; the bean at that index is cancelled by id, with an
     * empty string when the id is null.
     */
    private var mAdapter = SocialSecurityAdapter(this) {
        val item = contentItems[it] as SocialSecurityBean
        vm.cancel(item.id ?: "")
    }

    override fun getViewModel(): SocialSecurityListViewModel {
        return SocialSecurityListViewModel()
    }


    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        initializeDrawerData { items ->
            items.add(DrawerTitleBean(1, "申请人", false, false))
            items.add(DrawerEditBean(1, "", "请输入"))
            items.add(DrawerTitleBean(2, "申请时间", false, false))
            items.add(DrawerDateChooseBean(2, "", ""))
            items.add(DrawerTitleBean(3, "状态"))
            drawerContentList(
                items,
                3,
                SocialSecurityApplicantFiltrate.STATUS_TEXT,
                "-100"
            )
        }
    }


    override fun addSubscriptions() {
        observeList(SocialSecurityBean::class.java, {
            showList(it.data)
        }, { showError(it.msg) })

        observe(String::class.java, {
            show("作废成功")
            // The success data is read as the cancelled id, and that row is set to status "0"
            // without reloading the list.
            it.data?.let { data -> changeStatus(data, "0") }
            dissLoadingDialog()
        }, { it.msg?.let { msg -> show(msg) };dissLoadingDialog() }, { showLoadingDialog("作废中") })
    }


    override fun getAdapter(): BaseAdapter = mAdapter

    override fun loadData() {
        vm.getList(ArrayMap<String, Any?>().apply {
            put("applicant", mApplicant)
            // For example, after choosing a status with id "2", the query carries status=2; after
            // a reset to "-100", the query has no status key.
            if (mStatus != "-100") {
                put("status", mStatus)
            }
            put("limit", getLimit())
            put("offset", getOffset())
            put("startTime", mStartTime)
            put("endTime", mEndTime)
        })
    }

    override fun isShowPlus(): Boolean = true

    override fun onPlusClick() {
        launchActivity(SocialSecurityActivity.newInstance(this))
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // Every filter is reset first, so any drawer item missing from sureItems falls back to its
        // default instead of keeping an old value.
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

    override fun settingTitleText(): Int {
        return R.string.string_social_security_applicant
    }

    @Subscriber(tag = "oaManagerReceiptsApplicant", mode = ThreadMode.MAIN)
    fun reloadData(id: String?) {
        // A blank or null id, as sent when a save had no id, restarts paging from the first page
        // with the loading state; any other id updates just that row.
        if (id.isNullOrBlank()) {
            resetOffset()
            showStatusLoading()
            loadData()
        } else
            changeStatus(id, "1")
    }

    private fun changeStatus(id: String, status: String) {
        // -1 means "not found"; if several rows share the id, all are updated but only the last
        // index is recorded.
        var changePos = -1
        contentItems.forEachIndexed { index, item ->
            item as SocialSecurityBean
            if (item.id == id) {
                item.status = status
                item.initData()
                changePos = index
            }
        }
        // The range check skips the adapter notify when no row matched.
        if (changePos in 0 until contentItems.size) {
            mAdapter.notifyItemChanged(changePos)
        }
    }


}
