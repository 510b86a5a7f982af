/*
 * Shows a paged list of entrusted pick-up records, filtered through a side drawer. initData builds
 * the drawer rows, which are title and edit pairs tagged with type 1 to 4, plus a status choice
 * tagged 5. When the drawer is confirmed, btnSure copies the chosen values into the five filter
 * fields. loadData combines those fields with the limit and offset entries and passes the map to
 * the view model's getList, and addSubscriptions shows the returned list or the error code and
 * message. The type numbers are the only link between drawer rows and fields.
 */
package com.melleria.interior.mvvm.basics.carManager.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.basics.carManager.adapter.EntrustPickingUpAdapter
import com.melleria.interior.mvvm.basics.carManager.viewmodel.EntrustPickingUpListViewModel
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.util.EntrustPickingUpFiltrate

class EntrustPickingUpListActivity : RecyclerDrawerActivity<EntrustPickingUpListViewModel>(){

    /**
     * A single adapter instance, created with the activity and handed to the base class through
     * getAdapter.
     */
    private val mAdapter = EntrustPickingUpAdapter(this)

    //委托人名称
    private var mWtName = ""

    //委托人证件号
    private var mWtCard = ""

    //委托人手机号
    private var mWtTele = ""

    //车牌号
    private var mCarNo = ""

    //收车状态
    private var mReceStatus = "-100"

    companion object {
        fun newInstance(activity: FragmentActivity): Intent {
            return Intent(activity, EntrustPickingUpListActivity::class.java)
        }
    }

    override fun getViewModel(): EntrustPickingUpListViewModel = EntrustPickingUpListViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        //初始化数据构造器
        initializeDrawerData {mItems ->
            //提车人输入框
            mItems.add(DrawerTitleBean(type = 2, title = "提车人"))
            // Each edit row shares its type with its title row; btnSure maps these types to
            // fields.
            mItems.add(DrawerEditBean(type = 2, content = "", hint = "请输入提车人姓名"))
            mItems.add(DrawerTitleBean(type = 3, title = "提车人身份证号"))
            mItems.add(DrawerEditBean(type = 3, content = "", hint = "请输入提车人身份证号"))
            mItems.add(DrawerTitleBean(type = 4, title = "提车人手机号"))
            mItems.add(DrawerEditBean(type = 4, content = "", hint = "请输入提车人手机号"))
            //车牌号输入框
            mItems.add(DrawerTitleBean(type = 1, title = getString(R.string.string_car_no)))
            mItems.add(DrawerEditBean(type = 1, content = "", hint = getString(R.string.string_input_car_no)))
            //收车状态
            mItems.add(DrawerTitleBean(type = 5, title = "收车款状态"))
            drawerContentList(mItems,  5, EntrustPickingUpFiltrate.STATUS_TEXT, mReceStatus)
        }
    }

    override fun getAdapter(): BaseAdapter = mAdapter

    override fun loadData() {
        val map = getLimitOffsetArrayMap()
        map["wtName"] = mWtName
        map["wtCard"] = mWtCard
        map["wtTele"] = mWtTele
        map["carNo"] = mCarNo
        // For example, with mReceStatus still at "-100", receStatus goes out as "", while any
        // other id is sent unchanged.
        map["receStatus"] = if (mReceStatus == "-100") "" else mReceStatus
        getVm().getList(map)
    }

    override fun addSubscriptions() {
        observeList(DisplayableItem::class.java,
            success = {
                showList(it.data)
            },
            fail = {
                showError(it.code, it.msg)
            }
        )
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // All fields are cleared first, so a filter missing from sureItems falls back to its
        // default instead of keeping the previous value.
        mWtName = ""
        mWtCard = ""
        mWtTele = ""
        mCarNo = ""
        mReceStatus = "-100"
        for (item in sureItems) {
            when(item) {
                is DrawerEditBean -> {
                    // The mapping is 1 for car number, 2 for name, 3 for ID number and 4 for
                    // phone, matching initData; edit rows of any other type are ignored.
                    when(item.type){
                        1-> mCarNo = item.content
                        2-> mWtName = item.content
                        3-> mWtCard = item.content
                        4-> mWtTele = item.content
                    }
                }
                is DrawerContentBean -> {
                    //收车款状态
                    mReceStatus = item.id
                }
            }
        }

    }

    override fun settingTitleText(): Int = R.string.string_entrust_picking_up

}
