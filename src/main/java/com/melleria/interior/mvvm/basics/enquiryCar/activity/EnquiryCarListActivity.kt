/*
 * Shows a paged list of enquiry cars with a filter drawer, and sends each row's buttons to the
 * detail, edit or image-upload screen. loadData builds a query from the plate number and status
 * chosen in the drawer (stored by btnSure), adds the base class's limit and offset, and passes it
 * to the view model. addSubscriptions then hands the result list or the error message back to the
 * base class. Event-bus subscribers update one row in place after a status change or an edit, and
 * reload the whole list after an add.
 */
package com.melleria.interior.mvvm.basics.enquiryCar.activity

import android.content.Intent
import android.os.Bundle

import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.bean.action.CarListAction
import com.melleria.interior.mode.bean.intent.ImageTypeIntent
import com.melleria.interior.mode.bean.recycle.EnquiryCarBean
import com.melleria.interior.mode.event.EnquiryCarSubmitEvent
import com.melleria.interior.mvvm.basics.carManager.activity.ImageUploadActivity
import com.melleria.interior.mvvm.basics.enquiryCar.adapter.EnquiryCarListAdapter
import com.melleria.interior.mvvm.basics.enquiryCar.viewmodel.EnquiryCarListViewModel
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.util.CarUtil
import com.melleria.interior.util.DocumentUtil

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 问询车辆列表页面
 */
class EnquiryCarListActivity : RecyclerDrawerActivity<EnquiryCarListViewModel>() {
    private var mCarNo: String = ""

    //默认全部不需要传参
    private var mStatus: String = "-100"
    /**
     * Declared without a value because the init block assigns it. Its row callback sends every
     * button press to handleClick.
     */
    private var mAdapter: EnquiryCarListAdapter

    companion object {
        fun newInstance(mActivity: FragmentActivity): Intent {
            return Intent(mActivity, EnquiryCarListActivity::class.java)
        }
    }

    /**
     * Runs during construction, before any lifecycle method, so getAdapter never sees an unset
     * adapter.
     */
    init {
        mAdapter = EnquiryCarListAdapter(this) { item, key ->
            handleClick(item, key)
        }
    }

    override fun getViewModel(): EnquiryCarListViewModel {
        return EnquiryCarListViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        setDrawerData()
    }

    override fun loadData() {
        val map = ArrayMap<String, Any>()
        map["carNo"] = mCarNo
        // The "all" sentinel is sent as an empty status. For example, the default "-100" is sent
        // as "", while a chosen status "2" is sent as "2".
        map["status"] = if (mStatus == "-100") "" else mStatus

        map["limit"] = limit
        map["offset"] = offset
        vm.getCarList(map)
    }

    override fun addSubscriptions() {
        // A null data list becomes an empty list, so a successful empty response still clears the
        // list instead of failing. A null message becomes an empty error text.
        observeList(DisplayableItem::class.java, null, false, { resources ->
            //成功
            showList((resources.data ?: mutableListOf()) as MutableList<DisplayableItem>)
        }, { resources ->
            //失败
            showError(resources.msg ?: "")
        })
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    /**
     * 处理点击事件
     */
    @Suppress("LocalVariableName")
    private fun handleClick(item: Any, key: Int) {
        // Items that are not EnquiryCarBean, and keys other than the three below, are ignored
        // without any action.
        when (item) {
            is EnquiryCarBean -> {
                when (key) {
                    //详情
                    CarListAction.ACTION_DETAIL -> {
                        // The mode argument passed here is 3 for detail. Edit passes 2, and
                        // onPlusClick passes 1 with an empty id.
                        startActivity(
                            EnquiryCarAddDetailActivity.newInstance(
                                this,
                                3,
                                item.id
                            )
                        )
                    }
                    //上传图片
                    CarListAction.ACTION_UPLOAD -> {
                        // Status "3" selects mode 102. Any other status, including null, selects
                        // 101. A null id is passed as an empty string.
                        val status: Int = if (item.status != "3") {
                            101
                        } else {
                            102
                        }
                        startActivity(
                            ImageUploadActivity.newInstance(
                                this,
                                "11",
                                item.id ?: "",
                                status,
                                R.string.string_image_upload,
                                false,
                                ImageTypeIntent(DocumentUtil.IMAGE_ENQUIRY_CAR_MAP)
                            )
                        )
                    }
                    //编辑
                    CarListAction.ACTION_CAR_EDIT -> {
                        startActivity(
                            EnquiryCarAddDetailActivity.newInstance(
                                this,
                                2,
                                item.id
                            )
                        )
                    }
                }
            }
        }
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // Both filters are reset first, so a field missing from sureItems falls back to no plate
        // filter and all statuses. If several items match, the last one wins.
        mCarNo = ""
        mStatus = "-100"
        for (item in sureItems) {
            when (item) {
                is DrawerEditBean -> {
                    // Type 1 matches the plate-number edit row added in setDrawerData, and type 2
                    // matches the status options group.
                    if (item.type == 1) {
                        mCarNo = item.content
                    }
                }
                is DrawerContentBean -> {
                    if (item.type == 2) {
                        mStatus = item.id
                    }
                }
            }
        }
    }

    override fun onPlusClick() {
        startActivity(EnquiryCarAddDetailActivity.newInstance(this, 1, ""))
    }

    override fun isShowPlus(): Boolean {
        return true
    }

    private fun setDrawerData() {
        initializeDrawerData { items ->
            //添加数据
            items.add(
                DrawerTitleBean(
                    1,
                    getString(R.string.string_car_no),
                    isSelected = false
                )
            )
            // This edit row starts empty and uses the plate-number input hint as its placeholder.
            items.add(
                DrawerEditBean(
                    1,
                    "",
                    getString(R.string.string_input_car_no)
                )
            )
            items.add(DrawerTitleBean(2, "状态"))
            // Builds the status options from the same status table the adapter uses for its
            // labels, with "-100" as the default value.
            drawerContentList(items, 2, CarUtil.ENQUIRY_CAR_STATUS_TEXT, "-100")
        }
    }

    /**
     * 收到问询车辆事件，将对应条目状态置为"3"并刷新
     */
    @Subscriber(tag = "enquiryLoss", mode = ThreadMode.MAIN)
    fun enquiryLossSuccess(id: String?) {
        // Every matching row gets status "3", but only the position of the last match is recorded
        // and redrawn.
        var index = -1
        contentItems.forEachIndexed { position, item ->
            when (item) {
                is EnquiryCarBean -> {
                    if (item.id == id) {
                        item.status = "3"
                        index = position
                    }
                }
            }
        }
        // index stays -1 when no row has this id, for example after the list was reloaded. In that
        // case nothing is redrawn.
        if (index < 0 || index >= contentItems.size) {
            return
        }
        mAdapter.notifyItemChanged(index)
    }

    /**
     * 接受到问询车辆提交
     */
    @Subscriber(tag = "enquiryAddSuccess", mode = ThreadMode.MAIN)
    fun enquiryAdSuccess(event: EnquiryCarSubmitEvent) {
        // An added car has no row in the current page yet, so the whole list is fetched again
        // instead of patching a row.
        if (event.tag == "add") {
            loadData()
            return
        }
        var index = -1
        contentItems.forEachIndexed { position, item ->
            when (item) {
                is EnquiryCarBean -> {
                    if (item.id == event.id) {
                        item.carNo = event.carNo
                        index = position
                    }
                }
            }
        }
        // If no row matches the edited id, the method returns without touching the adapter.
        if (index < 0 || index >= contentItems.size) {
            return
        }
        mAdapter.notifyItemChanged(index)
    }

    override fun settingTitleText(): Int {
        return R.string.string_enquiry_list
    }
}
