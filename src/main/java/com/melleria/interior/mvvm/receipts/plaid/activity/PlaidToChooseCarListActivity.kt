/*
 * Lets the user pick plaid cars from a filtered, paged list and hand the picks back to the caller.
 * The caller builds the launch intent with newInstance, passing a car type and the cars already
 * chosen. initData reads both, and loadData sends them to the view model together with the drawer
 * filters and paging values. Each tapped row flips its selection and adds or removes the matching
 * entry in mCarList. The bottom action posts mCarList on the event bus under the tag
 * receiptsPlaidCarList and then calls killMyself.
 */
package com.melleria.interior.mvvm.receipts.plaid.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.bean.recycle.PlaidCarBean
import com.melleria.interior.mode.bean.response.ReceiptsPlaidCar
import com.melleria.interior.mode.event.ReceiptsPlaidCarListEvent
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.receipts.plaid.adapter.PlaidToChooseCarListAdapter
import com.melleria.interior.mvvm.receipts.plaid.viewmodel.PlaidToChooseCarListViewModel
import com.melleria.interior.util.CarUtil
import org.simple.eventbus.EventBus

class PlaidToChooseCarListActivity: RecyclerDrawerActivity<PlaidToChooseCarListViewModel>() {
    override fun getViewModel(): PlaidToChooseCarListViewModel = PlaidToChooseCarListViewModel()

    /**
     * Car type sent to the view model; it stays "4" when the intent carries no car type.
     */
    private var mCarType = "4"
    private lateinit var mCarList: ArrayList<ReceiptsPlaidCar>


    override fun initData(savedInstanceState: Bundle?) {
        // Both extras are read before super.initData runs. A missing list becomes an empty
        // ArrayList, so the lateinit field is set even when the caller passed nothing.
        mCarType = intent.getStringExtra(INTENT_CAR_TYPE)?:"4"
        // API 33 and later use the class-typed getParcelableArrayListExtra overload; older
        // versions use the reified one.
        mCarList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            intent?.getParcelableArrayListExtra(INTENT_CAR_LIST, ReceiptsPlaidCar::class.java)
        }else{
            intent?.getParcelableArrayListExtra<ReceiptsPlaidCar>(INTENT_CAR_LIST)
        } ?: ArrayList()
        super.initData(savedInstanceState)
        setDrawerItems()
    }

    override fun addSubscriptions() {
        observeList(DisplayableItem::class.java, null, false, {
            // A null data list is shown as empty, and the bottom add button is set after every
            // successful load.
            showList(it.data ?: arrayListOf())
            setBottomAction()
        }, {
            showError(it.msg ?: "")
        }, {
        })
    }

    override fun loadData() {
        // Passes the current picks along with the car type, drawer filters and paging values.
        vm.getPlaidTenderCarList(mCarType, mInputCarNo, mStatus, limit, offset, mCarList)
    }

    private val mAdapter = PlaidToChooseCarListAdapter(this) {
        handleItem(it)
    }
    override fun getAdapter(): BaseAdapter = mAdapter

    // 抽屉使用
    private var mInputCarNo = ""
    /**
     * Reset to -100 on each confirm unless a status item is picked; the drawer's status list gets
     * the same value as its default.
     */
    private var mStatus = "-100"

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // Both filters are reset first, so a field absent from sureItems falls back to its
        // default. If several content items arrive, the last one wins.
        mInputCarNo = ""
        mStatus = "-100"
        sureItems.forEach {
            if (it is DrawerEditBean){
                // 编辑框
                mInputCarNo = it.content
            } else if (it is DrawerContentBean){
                // 列表项
                mStatus = it.id
            }
        }
    }

    override fun onBottomAction() {
        EventBus.getDefault().post(ReceiptsPlaidCarListEvent(mCarList), "receiptsPlaidCarList")
        killMyself()
    }

    override fun settingTitleText(): Int = R.string.string_plaid_car_add

    private fun setBottomAction(){
        setBottomConstraint(getString(R.string.string_add))
    }

    private fun setDrawerItems(){
        initializeDrawerData {
            it.add(DrawerTitleBean(1, getString(R.string.string_car_no), false, false))
            it.add(DrawerEditBean(1, "", getString(R.string.string_input_car_no)))
            it.add(DrawerTitleBean(2, "状态"))
            drawerContentList(it, 2, CarUtil.PLAID_CAR_STATUS_TEXT, "-100")
        }
    }

    private fun handleItem(position: Int){
        // Assumes the row at this position is a PlaidCarBean; any other item type throws
        // ClassCastException.
        val bean = getContentItems()[position] as PlaidCarBean
        bean.isSelected = !bean.isSelected
        // Matching is by car id. An entry is appended only when the car is absent and now
        // selected, and removed only when it is present and now deselected. For example, tapping a
        // car not yet listed selects it and appends it, and tapping it again removes it.
        val docIndex = mCarList.indexOfFirst {
            it.id == bean.carId
        }
        if (docIndex == -1){
            if (bean.isSelected){
                mCarList.add(ReceiptsPlaidCar(bean.carId, bean.carNo, bean.preId))
            }
        } else {
            if (!bean.isSelected){
                mCarList.removeAt(docIndex)
            }
        }
        // Only this row is redrawn to show the flipped selection.
        mAdapter.notifyItemChanged(position)
    }


    companion object{
        /**
         * The extra keys are private to this class, so this method is how outside code fills them.
         */
        fun newInstance(activity: FragmentActivity, carType: String, carList: ArrayList<ReceiptsPlaidCar>) = Intent(activity, PlaidToChooseCarListActivity::class.java).apply {
            putExtra(INTENT_CAR_TYPE, carType)
            putParcelableArrayListExtra(INTENT_CAR_LIST, carList)
        }

        private const val INTENT_CAR_TYPE = "carType"
        private const val INTENT_CAR_LIST = "carList"
    }
}
