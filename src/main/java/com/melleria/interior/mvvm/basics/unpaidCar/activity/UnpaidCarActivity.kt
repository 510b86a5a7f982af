/*
 * Shows a list of unpaid cars that can be filtered by car number through a side drawer. loadData
 * builds the request from the base class's paging map and asks the view model for the list.
 * addSubscriptions routes the results into the adapter or an error view. Confirming the drawer
 * stores the typed car number, which is only used on a later loadData call.
 */
package com.melleria.interior.mvvm.basics.unpaidCar.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.basics.mode.recycle.UnpaidCarBean
import com.melleria.interior.mvvm.basics.unpaidCar.adapter.UnpaidCarAdapter
import com.melleria.interior.mvvm.basics.unpaidCar.viewmodel.UnpaidCarViewModel
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean

class UnpaidCarActivity :RecyclerDrawerActivity<UnpaidCarViewModel>() {

    companion object {
        fun newInstance(activity: FragmentActivity): Intent {
            return Intent(activity, UnpaidCarActivity::class.java)
        }
    }

    override fun getViewModel(): UnpaidCarViewModel {
       return UnpaidCarViewModel()
    }

    /**
     * Car number filter. It is empty until a value is confirmed in the drawer, and it is reused by
     * every later load.
     */
    private var inputText = ""

    override fun loadData() {
        // auctionName and auctionId are always sent empty, so carNo is the only filter that
        // varies.
        val map = limitOffsetArrayMap
        map["auctionName"] = ""
        map["auctionId"] = ""
        map["carNo"] = inputText
        vm.getUnpaidCarList(map)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        setDrawLayout()
    }

    override fun addSubscriptions() {
        // A null data list becomes an empty list, and a null message becomes an empty string, so
        // null never reaches the list or error display.
        observeList(
            UnpaidCarBean::class.java,
            success = { showList(it.data ?: arrayListOf()) },
            fail = { showError(it.code, it.msg ?: "") },
            loading = {},
        )
    }

    private fun setDrawLayout() {
        initializeDrawerData {
            it.add(
                DrawerTitleBean(
                    1,
                    title = getString(R.string.string_car_no),
                    isSelected = false
                )
            )
            it.add(
                DrawerEditBean(1, content = "", hint = getString(R.string.string_input_car_no))
            )
        }
    }

    private val unpaidCarAdapter = UnpaidCarAdapter(this)

    override fun getAdapter(): BaseAdapter {
        return unpaidCarAdapter
    }

    /**
     * Only DrawerEditBean items are read, and other drawer items are ignored. If several are
     * present, the last one's content wins.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        for (each in sureItems) {
            when(each) {
                is DrawerEditBean -> inputText = each.content
            }
        }
    }

    override fun settingTitleText(): Int {
        return R.string.string_unpaid_item_car
    }
}
