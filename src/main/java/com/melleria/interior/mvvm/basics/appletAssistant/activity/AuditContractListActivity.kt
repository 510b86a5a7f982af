/*
 * Lists contracts in a paged recycler with a drawer filter by car number and signing date range,
 * and opens a contract in a web view when the adapter callback fires for an item. btnSure stores
 * the confirmed filters, which loadData sends with offset and limit to the view model. The
 * callback asks the view model for the contract address by id. A second observer shows a loading
 * dialog while that request loads, then either opens WebViewActivity with the returned URL or
 * shows the error message, dismissing the dialog in both cases.
 */
package com.melleria.interior.mvvm.basics.appletAssistant.activity

import android.content.Intent
import android.os.Bundle

import androidx.collection.arrayMapOf
import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.basics.appletAssistant.adapter.AuditContractAdapter
import com.melleria.interior.mvvm.basics.appletAssistant.viewModel.AuditContractListViewModel
import com.melleria.interior.mvvm.basics.mode.recycle.CarContractBean
import com.melleria.interior.mvvm.basics.mode.response.AuctionAssistantContractResponse
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.webview.activity.WebViewActivity

class AuditContractListActivity : RecyclerDrawerActivity<AuditContractListViewModel>() {
    companion object {
        fun newInstance(activity: FragmentActivity): Intent {
            return Intent(activity, AuditContractListActivity::class.java)
        }
    }

    /**
     * The callback receives an index into getContentItems and casts that item to CarContractBean;
     * a null id is sent as an empty string.
     */
    private val mAdapter =
        AuditContractAdapter(this, {
            val carContractBean = (getContentItems()[it] as CarContractBean)
            vm.getUrl(carContractBean.id.orEmpty())
        })

    private var mCarNo = ""
    private var mStartTime = ""
    private var mEndTime = ""

    override fun getViewModel(): AuditContractListViewModel {
        return AuditContractListViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        // Ids 1 and 2 pair each hardcoded title with the input added below it.
        initializeDrawerData {
            it.run {
                add(DrawerTitleBean(1, "车牌号", isSelected = false))
                add(DrawerEditBean(1, "", "请输入"))
                add(DrawerTitleBean(2, "用户签约日期", isSelected = false))
                add(DrawerDateChooseBean(2, "", ""))
            }
        }
    }

    override fun addSubscriptions() {
        //合同列表数据
        observeList(
            CarContractBean::class.java,
            success = {
                showList(it.data)
            },
            fail = {
                showError(it.code, it.msg)
            })
        //合同地址数据

        observe(AuctionAssistantContractResponse::class.java, success = {
            it.data?.run{
                // Runs only when the response data is non-null, and a null url becomes an empty
                // string; the loading dialog is dismissed on success and on failure.
                launchActivity(
                    WebViewActivity.newInstance(this@AuditContractListActivity,
                        url.orEmpty()))
            }
            dissLoadingDialog()
        },fail = {
            it.msg?.run { show(this) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在获取合同地址")
        })
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun loadData() {
        val map = arrayMapOf<String, Any>(
            "carNo" to mCarNo,
            "startTime" to mStartTime,
            "endTime" to mEndTime,
            "offset" to getOffset(),
            "limit" to getLimit()
        )
        vm.getList(map)
    }


    /**
     * Calls the base handling first, then clears the three filters, so any filter missing from
     * sureItems is sent empty on the next loadData.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        super.btnSure(sureItems)
        mCarNo = ""
        mStartTime = ""
        mEndTime = ""
        sureItems.forEach {
            if (it is DrawerEditBean) mCarNo = it.content
            if (it is DrawerDateChooseBean) {
                mStartTime = it.startDate
                mEndTime = it.endDate
            }
        }
    }

    override fun settingTitleText(): Int = R.string.string_entrust_auction_deal_info
}
