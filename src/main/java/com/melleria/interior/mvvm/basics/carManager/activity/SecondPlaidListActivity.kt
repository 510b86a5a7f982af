/*
 * Shows a filterable, paged list of cars from the view model and lets the user act on a tapped
 * row. The drawer's confirm button stores a package id, a client name and a status into fields.
 * loadData sends these, with the page limit and offset, to getCarList, and the observed list
 * results feed showList. A tap stores the row in carOffCar and then either launches another screen
 * or drives the hand-over flow. In that flow an officer list fills mPersonals and mDialogBeans, a
 * picker dialog and a yes/no dialog follow, and careOfCar's success writes the chosen name back
 * into the matching row.
 */
package com.melleria.interior.mvvm.basics.carManager.activity

import android.content.Intent
import android.os.Bundle

import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.bean.intent.ImageTypeIntent
import com.melleria.interior.mode.event.CarListStatusEvent
import com.melleria.interior.mvvm.basics.carManager.adapter.SecondPlaidCarListAdapter
import com.melleria.interior.mvvm.basics.carManager.viewmodel.SecondPlaidListViewModel
import com.melleria.interior.mvvm.basics.mode.recycle.AccidentCarBean
import com.melleria.interior.mvvm.basics.mode.recycle.PlaidBean
import com.melleria.interior.mvvm.basics.mode.recycle.SecondCarBean
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.CommonRecycleDialogBean
import com.melleria.interior.mvvm.common.bean.CommonTransferableOfficerBean
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.common.dialog.CommonRecycleDialog
import com.melleria.interior.mvvm.receipts.plaid.activity.PlaidCarMoneyActivity
import com.melleria.interior.mvvm.receipts.plaid.activity.PlaidSecondTenderActivity
import com.melleria.interior.mvvm.receipts.second.activity.SecondPickFeedbackActivity
import com.melleria.interior.util.CarUtil
import com.melleria.interior.util.DocumentUtil
import com.zx.zxutils.util.ZXDialogUtil

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class SecondPlaidListActivity : RecyclerDrawerActivity<SecondPlaidListViewModel>() {

    /**
     * The adapter is built at construction and routes every row click, with its action code, to
     * onClickListener.
     */
    private val mAdapter = SecondPlaidCarListAdapter(this) { bean, action ->
        onClickListener(bean, action)
    }

    protected override fun getViewModel(): SecondPlaidListViewModel {
        return SecondPlaidListViewModel()
    }

    /**
     * Set only in onClickListener; showNewPerson and careOfCarSuccess read it, so they must run
     * after a row click has stored a PlaidBean, or the lateinit access throws.
     */
    private lateinit var carOffCar: PlaidBean

    //绑定内容
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        setDrawLayout()
    }

    //加载列表数据
    override fun loadData() {
        // The filters come from btnSure. "-100" is the drawer's default status and is sent as an
        // empty string, so after a reset the map holds status "" with an empty param and wtName.
        val map = ArrayMap<String, Any>()
        map["carType"] = "4"
        map["param"] = inputPlaidId
        map["wtName"] = inputWtName
        map["status"] = if (mStatus == "-100") "" else mStatus
        map["limit"] = limit
        map["offset"] = offset
        vm.getCarList(map)
    }

    //添加监听事件
    protected override fun addSubscriptions() {
        // Three observers are registered, for list results, officer lists and the string result of
        // careOfCar; each error path shows the message, or empty text when msg is null.
        observeList<DisplayableItem>({ showList(it.data ?: ArrayList()) },
            { showError(it.msg ?: "") },
            {
                //等待数据
            }
        )

        observeList<CommonTransferableOfficerBean>({ showBQUsers(it.data ?: ArrayList()) },
            { showBQError(it.msg ?: "") },
            {
                //等待数据
            }
        )

        observe<String>({ careOfCarSuccess() }, { careOfCarError(it.msg ?: "") }, {
            //等待数据
        })
    }

    /**
     * Both lists are rebuilt from scratch on each result, so mDialogBeans stays index-aligned with
     * mPersonals; null names, places and ids become empty strings before the dialog opens.
     */
    private fun showBQUsers(items: List<CommonTransferableOfficerBean>) {
        mPersonals.clear()
        mPersonals.addAll(items)
        mDialogBeans.clear()
        items.forEach { mDialogBeans.add(CommonRecycleDialogBean(it.userName ?: "", it.placeName ?: "", it.userId ?: "")) }
        showPersonsDialog()
        dissLoadingDialog()
    }

    private fun showBQError(msg: String) {
        showMessage(msg)
        dissLoadingDialog()
    }

    private fun careOfCarSuccess() {
        showMessage("转交成功")
        // Finds the first SecondCarBean whose carId matches the handed-over car, sets its officer
        // name to the one picked in showNewPerson, and redraws only that row; nothing is redrawn
        // if no row matches.
        var index = -1
        for ((i, item) in contentItems.withIndex()) {
            val bean = item as? SecondCarBean ?: continue
            if (bean.carId == carOffCar.carId) {
                bean.qcUserName = personalName
                index = i
                break
            }
        }
        if (index != -1) mAdapter.notifyItemChanged(index)
        dissLoadingDialog()

    }

    private fun careOfCarError(msg: String) {
        showMessage(msg)
        dissLoadingDialog()

    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun settingTitleText(): Int {
        return R.string.string_second_plaid
    }

    override fun isShowPlus(): Boolean {
        return true
    }

    /**
     * Filter state read by loadData and written by btnSure.
     */
    private var inputPlaidId = ""
    private var inputWtName = ""
    private var mStatus = "-100"

    //点击确定按钮
    override fun btnSure(sureItems: List<DisplayableItem>) {
        // Resets all filters first, so a cleared drawer field drops its filter. Edit rows are told
        // apart by type, 1 for the package id and 2 for the client, matching the ids given in
        // setDrawLayout. Any DrawerContentBean supplies the status id, and the last one wins.
        inputPlaidId = ""
        inputWtName = ""
        mStatus = "-100"
        sureItems.forEach { item ->
            if (item is DrawerEditBean) {
                when (item.type) {
                    1 -> inputPlaidId = item.content
                    2 -> inputWtName = item.content
                }
            } else if (item is DrawerContentBean) {
                mStatus = item.id
            }
        }
    }

    //加号跳转
    override fun onPlusClick() {
        launchActivity(PlaidSecondTenderActivity.newInstance(this, 1))
    }

    companion object {
        fun newInstance(activity: FragmentActivity): Intent {
            return Intent(activity, SecondPlaidListActivity::class.java)
        }
    }

    private fun setDrawLayout() {
        initializeDrawerData({
            // Title and edit rows share ids 1, 2 and 3 so that btnSure can map each edit back to
            // its filter; the status group starts at "-100", the value loadData treats as no
            // filter.
            it.add(DrawerTitleBean(1, getString(R.string.string_plaid_id_name), false, false))
            it.add(DrawerEditBean(1, "", getString(R.string.string_input_plaid_id_name)))
            it.add(DrawerTitleBean(2, getString(R.string.string_client), false, false))
            it.add(DrawerEditBean(2, "", getString(R.string.string_input_client)))
            it.add(DrawerTitleBean(3, "状态"))
            drawerContentList(
                it,
                3,
                CarUtil.SECOND_PLAID_CAR_STATUS_TEXT,
                "-100"
            )
        })
    }

    @Subscriber(tag = "receiptsChange", mode = ThreadMode.MAIN)
    fun refresh(tag: String) {
        // Re-queries with the current filters and paging when a "receiptsChange" event arrives on
        // the main thread.
        showStatusLoading()
        loadData()
    }

    private fun showPersonsDialog() {
        CommonRecycleDialog.newInstance("选择人员", mDialogBeans).apply {
            // An empty selection only shows a toast; otherwise the first selected item is used and
            // cast to CommonRecycleDialogBean.
            mItemsBack = { items ->
                if (items.isEmpty()) {
                    "未选择接收人".show()
                } else {
                    showNewPerson(items[0] as CommonRecycleDialogBean)
                }
            }
        }.show(supportFragmentManager, "connectDialog")
    }

    private var personalName = ""

    private fun showNewPerson(item: CommonRecycleDialogBean) {
        // Looks up the picked id in mPersonals to store the officer's name for careOfCarSuccess;
        // if no id matches, personalName keeps its previous value.
        for (bean in mPersonals) {
            if (item.id == bean.userId) {
                personalName = bean.userName ?: ""
                break
            }
        }
        // The loading dialog appears only for some titles, while the request is sent on every
        // confirmation, with an empty car id when carId is null.
        ZXDialogUtil.showYesNoDialog(
            this, "",
            "是否要将批售包ID为 ${carOffCar.carId} 转交给 ${item.title}"
        ) { _, _ ->
            if (item.title.contains("主管")) showLoadingDialog("正在转交...")
            vm.careOfCar(carOffCar.carId ?: "", item.id)
        }
    }

    private val mPersonals = ArrayList<CommonTransferableOfficerBean>()
    private val mDialogBeans = ArrayList<CommonRecycleDialogBean>()

    @Subscriber(tag = "carListStatusRefresh", mode = ThreadMode.MAIN)
    fun refreshStatus(event: CarListStatusEvent) {
        // Updates the status of the first AccidentCarBean whose preId matches the event and
        // redraws that row, leaving the list untouched if none matches.
        var index = -1
        for ((i, item) in contentItems.withIndex()) {
            val bean = item as? AccidentCarBean ?: continue
            if (bean.preId == event.preId) {
                bean.status = event.carStatus
                index = i
                break
            }
        }
        if (index != -1) mAdapter.notifyItemChanged(index)
    }

    private fun onClickListener(bean: Any, action: String) {
        // Beans that are not PlaidBean are ignored. For a PlaidBean, carOffCar is stored before
        // branching, so an unknown action code still replaces the car used by a later hand-over.
        if (bean is PlaidBean) {
            carOffCar = bean
            when (action) {
                "100003001" -> //回馈列表
                    launchActivity(SecondPickFeedbackActivity.newInstance(this, bean.carId ?: ""))
                "100003002" ->
                    launchActivity(PlaidCarMoneyActivity.newInstance(this, 1, bean.carId))
                "100003005" -> //上传图片
                    launchActivity(
                        ImageUploadActivity.newInstance(
                            this, "4",
                            bean.carId ?: "", 0x65,
                            R.string.string_plaid_image, true,
                            ImageTypeIntent(DocumentUtil.IMAGE_PLAID_MAP)
                        )
                    )
                "100003006" ->
                    "此功能暂未开放".show()
            }
        }
    }
}
