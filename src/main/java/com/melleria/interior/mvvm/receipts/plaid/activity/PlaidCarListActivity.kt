/*
 * Lists plaid cars for one car id and opens a detail screen for a tapped row. initData reads the
 * car type and id from the intent. loadData asks the view model for the list by that id.
 * addSubscriptions passes the result to showNoMoreList or shows an error. The row click uses the
 * car type to choose between AccidentCarDetailActivity and SecondCarDetailActivity.
 */
package com.melleria.interior.mvvm.receipts.plaid.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.bean.recycle.PlaidCarBean
import com.melleria.interior.mvvm.basics.carManager.activity.AccidentCarDetailActivity
import com.melleria.interior.mvvm.basics.carManager.activity.SecondCarDetailActivity
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.receipts.plaid.adapter.PlaidCarListAdapter
import com.melleria.interior.mvvm.receipts.plaid.viewmodel.PlaidCarListViewModel

class PlaidCarListActivity : RecyclerDrawerActivity<PlaidCarListViewModel>() {


    private var mCarType = "1"
    private var mCarId: String? = ""

    companion object {
        private const val INTENT_CAR_TYPE = "carType"
        private const val INTENT_CAR_ID = "carId"

        fun newInstance(activity: FragmentActivity, carType: String?, carId: String?): Intent {
            val intent = Intent(activity, PlaidCarListActivity::class.java)
            intent.putExtra(INTENT_CAR_TYPE, carType)
            intent.putExtra(INTENT_CAR_ID, carId)
            return intent
        }
    }

    override fun getViewModel(): PlaidCarListViewModel {
        return PlaidCarListViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing type extra falls back to "1", which matches neither branch of the row click,
        // so tapping a row then shows the type error toast.
        mCarType = intent.getStringExtra(INTENT_CAR_TYPE) ?: "1"
        mCarId = intent.getStringExtra(INTENT_CAR_ID)
        // The extras are read before super.initData so the fields already hold the intent's values
        // when base setup runs.
        super.initData(savedInstanceState)
        forbidRefreshLayout()
    }

    override fun addSubscriptions() {
        // Null data becomes an empty list, and a null message becomes an empty string.
        observeList(PlaidCarBean::class.java, success = {
            showNoMoreList(it.data ?: arrayListOf())
        }, fail = {
            showError(it.msg ?: "")
        })
    }


    /**
     * it is the tapped position in contentItems. Type "3" opens the accident detail with the
     * item's preId, and type "4" opens SecondCarDetailActivity with the item's carId; a null id is
     * sent as an empty string.
     */
    private val mAdapter = PlaidCarListAdapter(this) {
        (contentItems[it] as PlaidCarBean).apply {
            if (mCarType == "3") {
                launchActivity(AccidentCarDetailActivity.newInstance(this@PlaidCarListActivity, preId ?: ""))
            } else if (mCarType == "4") {
                launchActivity(SecondCarDetailActivity.newInstance(this@PlaidCarListActivity, carId ?: ""))
            } else {
                "车辆类型错误".show()
            }
        }
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }


    override fun settingTitleText(): Int {
        return R.string.string_plaid_car_list
    }

    override fun isShowDrawer(): Boolean {
        return false
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {

    }

    /**
     * A null car id from the intent is sent as an empty string.
     */
    override fun loadData() {
        vm.getCarList(mCarId ?: "")
    }


}
