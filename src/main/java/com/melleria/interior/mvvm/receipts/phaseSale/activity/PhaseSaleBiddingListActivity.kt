/*
 * Shows a paged, filterable list of phase-sale bidding entries in a recycler screen that has a
 * filter drawer. initData builds the drawer with an enquiry-number field, a car-number field and a
 * status picker. btnSure copies the confirmed drawer items into three fields, and loadData sends
 * those fields with limit and offset to the view model's getList. So btnSure must run before
 * loadData for a new filter to apply. addSubscriptions passes the list result to showList, or the
 * error code and message to showError.
 */
package com.melleria.interior.mvvm.receipts.phaseSale.activity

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
import com.melleria.interior.mvvm.receipts.phaseSale.adapter.PhaseSaleBiddingListAdapter
import com.melleria.interior.mvvm.receipts.phaseSale.viewmodel.PhaseSaleBiddingListViewModel
import com.melleria.interior.util.PhaseSaleBiddingFiltrate

class PhaseSaleBiddingListActivity : RecyclerDrawerActivity<PhaseSaleBiddingListViewModel>() {

    companion object {
        fun newInstance(activity: FragmentActivity): Intent {
            val intent = Intent(activity, PhaseSaleBiddingListActivity::class.java)
            return intent
        }
    }

    private val mAdapter = PhaseSaleBiddingListAdapter(this)
    /**
     * "-100" means no status filter: it is the initial selection handed to drawerContentList, and
     * loadData sends it as an empty string.
     */
    private var mStatus = "-100"
    private var mEnquiryNo = ""
    private var mCarNo = ""

    override fun getViewModel(): PhaseSaleBiddingListViewModel {
        return PhaseSaleBiddingListViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
            // Each title and edit bean shares a type number (1 enquiry number, 2 car number, 3
            // status), and btnSure uses that number to tell the two text inputs apart.
            initializeDrawerData {
                it.add(DrawerTitleBean(1, "询价编号"))
                it.add(DrawerEditBean(1, "", "请输入询价编号"))
                it.add(DrawerTitleBean(2, getString(R.string.string_car_no)))
                it.add(DrawerEditBean(2, "", getString(R.string.string_input_car_no)))
                it.add(DrawerTitleBean(3, "委托状态", isCanClick = true))
                drawerContentList(it, 3, PhaseSaleBiddingFiltrate.STATUS_TEXT, mStatus)
            }
    }

    override fun getTitleText(): String {
        return "期车中标列表"
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun loadData() {
        val map = getLimitOffsetArrayMap()
        // With the default "-100" the request carries carStatus "", while a picked status item
        // with id "2" would send carStatus "2".
        map["carStatus"] = if (mStatus == "-100") "" else mStatus
        map["enquiryNo"] = mEnquiryNo
        map["carNo"] = mCarNo
        vm.getList(map)
    }
    override fun addSubscriptions() {
        // The list payload is cast without a check, so the view model must deliver a list of
        // DisplayableItem.
        observeList(DisplayableItem::class.java,
            success = {
                showList(it.data as MutableList<DisplayableItem>)
            }, fail = {
                showError(it.code, it.msg)
            })
    }

    /**
     * All three filters are reset first, so a filter missing from sureItems is cleared rather than
     * kept from the last search; if several content beans arrive, the last one sets the status.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mCarNo = ""
        mEnquiryNo = ""
        mStatus = "-100"
        sureItems.forEach {
            if (it is DrawerEditBean) {
                if (it.type == 1) {
                    mEnquiryNo = it.content
                } else if (it.type == 2) {
                    mCarNo = it.content
                }
            } else if (it is DrawerContentBean) {
                mStatus = it.id
            }
        }
    }

}
