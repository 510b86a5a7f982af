/*
 * Lists second-hand cars with a filter drawer, opens follow-up screens for a row, and hands a car
 * over to another staff member. loadData builds a query map from the drawer filters and paging
 * values and passes it to the view model. addSubscriptions sends list results to showList, staff
 * results to a picker dialog, and string results to the handover outcome. A row click stores its
 * car in carOffCar; a picked person leads to a confirm dialog and vm.careOfCar, whose success
 * updates the matching row in place, and an event-bus subscriber patches row status the same way
 * without reloading.
 */
package com.melleria.interior.mvvm.basics.carManager.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.event.CarListStatusEvent
import com.melleria.interior.mvvm.basics.carManager.adapter.SecondCarListAdapter
import com.melleria.interior.mvvm.basics.carManager.viewmodel.SecondCarListViewModel
import com.melleria.interior.mvvm.basics.mode.recycle.AccidentCarBean
import com.melleria.interior.mvvm.basics.mode.recycle.SecondCarBean
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.CommonRecycleDialogBean
import com.melleria.interior.mvvm.common.bean.CommonTransferableOfficerBean
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.common.dialog.CommonRecycleDialog
import com.melleria.interior.mvvm.receipts.second.activity.SecondCarMoneyActivity
import com.melleria.interior.mvvm.receipts.second.activity.SecondPickFeedbackActivity
import com.melleria.interior.mvvm.receipts.second.activity.SecondTenderActivity
import com.melleria.interior.util.CarUtil
import com.zx.zxutils.util.ZXDialogUtil

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class SecondCarListActivity : RecyclerDrawerActivity<SecondCarListViewModel>() {

    /**
     * Car from the latest row click, read by showNewPerson and careOfCarSuccess; onClickListener
     * must set it before a handover runs, or the lateinit access throws.
     */
    private lateinit var carOffCar: SecondCarBean

    companion object {
        fun newInstance(activity: FragmentActivity): Intent =
                Intent(activity, SecondCarListActivity::class.java)
    }

    /**
     * Every row action reaches onClickListener with the clicked bean and its action code string.
     */
    private var mAdapter =
            SecondCarListAdapter(this) { bean, action -> onClickListener(bean, action) }

    /**
     * Filter values written by btnSure and read by loadData; "-100" in mStatus is the
     * no-status-filter sentinel, matching the default given to drawerContentList.
     */
    private var inputCarNo = ""
    private var inputWtName = ""
    private var mStatus = "-100"

    /**
     * Kept beside mDialogBeans so an entry picked in the dialog can be mapped back to its userName
     * through its id.
     */
    private var mPersonals = ArrayList<CommonTransferableOfficerBean>()
    private var mDialogBeans = ArrayList<CommonRecycleDialogBean>()

    /**
     * Recipient name set in showNewPerson and copied into the row when the handover succeeds.
     */
    private var personalName = ""

    override fun getViewModel(): SecondCarListViewModel = SecondCarListViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        setDrawLayout()
    }

    override fun loadData() {
        val map = ArrayMap<String, Any>()
        map["carNo"] = inputCarNo
        map["wtName"] = inputWtName
        // The sentinel "-100" is sent as an empty string so no status constraint applies; any
        // other id, such as one picked in the drawer, is sent unchanged.
        map["status"] = if (mStatus == "-100") "" else mStatus
        map["limit"] = limit
        map["offset"] = offset

        vm.getCarList(map)
    }

    override fun addSubscriptions() {
        // Each observer is keyed by result type, so list rows, staff entries and the handover
        // reply arrive on separate callbacks; null data becomes an empty list and a null message
        // an empty string.
        observeList(DisplayableItem::class.java, success = {
            showList(it.data ?: arrayListOf())
        }, fail = {
            showError(it.msg ?: "")
        }, loading = {

        })

        observeList(CommonTransferableOfficerBean::class.java, success = {
            showBQUsers(it.data ?: arrayListOf())
        }, fail = {
            showBQError(it.msg ?: "")
        }, loading = {

        })

        // A String result counts as a successful handover; its payload is not read.
        observe(String::class.java, success = {
            careOfCarSuccess()
        }, fail = {
            careOfCarError(it.msg ?: "")
        }, loading = {

        })
    }

    /**
     * Both lists are cleared before refilling so repeated fetches never duplicate entries; a null
     * name, place or id becomes an empty string in the dialog bean.
     */
    private fun showBQUsers(items: List<CommonTransferableOfficerBean>) {
        mPersonals.clear()
        mPersonals.addAll(items)
        mDialogBeans.clear()

        items.forEach {
            mDialogBeans.add(
                    CommonRecycleDialogBean(
                            title = it.userName ?: "",
                            content = it.placeName ?: "",
                            id = it.userId ?: ""
                    )
            )
        }

        showPersonsDialog()

        dissLoadingDialog()
    }

    private fun showBQError(msg: String) {
        showMessage(msg)
        dissLoadingDialog()
    }

    private fun careOfCarSuccess() {
        showMessage("转交成功")
        // Stays -1 when no row has the handed-over carId, in which case nothing is redrawn.
        var position = -1

        run loop@{
            // Stops at the first row whose carId matches; each item is cast to SecondCarBean, so
            // the content list must hold only that type.
            getContentItems().forEachIndexed { index, displayableItem ->
                val data = (displayableItem as SecondCarBean)
                if (data.carId == carOffCar.carId) {
                    data.qcUserName = personalName
                    position = index
                    return@loop
                }
            }
        }

        run {
            // Redraws only the changed row instead of the whole list.
            if (position != -1) mAdapter.notifyItemChanged(position)
        }

        dissLoadingDialog()
    }

    private fun careOfCarError(msg: String) {
        showMessage(msg)
        dissLoadingDialog()
    }

    override fun getAdapter(): BaseAdapter = mAdapter

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // Filters are cleared first so a drawer field left blank does not keep an earlier value.
        inputCarNo = ""
        inputWtName = ""
        mStatus = "-100"

        sureItems.forEach { item ->
            when (item) {
                is DrawerEditBean -> {
                    // Edit type 1 feeds the car number and type 2 the client name, matching the
                    // ids given in setDrawLayout.
                    when (item.type) {
                        1 -> inputCarNo = item.content
                        2 -> inputWtName = item.content
                    }
                }
                is DrawerContentBean -> {
                    // If several content beans arrive, the last one's id wins.
                    mStatus = item.id
                }
            }
        }
    }

    override fun onPlusClick() {
        launchActivity(SecondTenderActivity.newInstance(this, 1))
    }

    /**
     *  车牌号
     *  委托人
     *  状态
     */
    private fun setDrawLayout() {
        // Titles 1, 2 and 3 share their numbers with the edit beans and status group beneath them;
        // btnSure relies on the edit types 1 and 2 to tell the two text fields apart.
        initializeDrawerData {
            it.add(DrawerTitleBean(1, getString(R.string.string_car_no), isSelected = false))
            it.add(
                    DrawerEditBean(
                            1,
                            "",
                            getString(R.string.string_input_car_no)
                    )
            )

            it.add(DrawerTitleBean(2, getString(R.string.string_client), isSelected = false))
            it.add(
                    DrawerEditBean(
                            2,
                            "",
                            getString(R.string.string_input_client)
                    )
            )

            it.add(DrawerTitleBean(3, "状态"))
            // The status choices come from CarUtil.SECOND_CAR_STATUS_TEXT, with "-100" as the
            // preset value, which means no filter.
            drawerContentList(
                    it,
                    3,
                    CarUtil.SECOND_CAR_STATUS_TEXT,
                    "-100"
            )

        }
    }

    private fun showPersonsDialog() {
        val dialog = CommonRecycleDialog
                .newInstance(
                        "选择人员",
                        mDialogBeans
                )
        // Only the first selected entry is used; an empty selection shows a toast and sends
        // nothing.
        dialog.mItemsBack = {
            if (it.isEmpty()) {
                show("未选择接收人")
            } else {
                showNewPerson(it[0])
            }
        }
        dialog.show(supportFragmentManager, "connectDialog")
    }

    private fun showNewPerson(item: CommonRecycleDialogBean) {
        run loop@{
            // Finds the userName by userId; with no match personalName keeps its previous value,
            // and the confirm text uses the dialog title instead.
            mPersonals.forEach {
                if (item.id == it.userId) {
                    personalName = it.userName ?: ""
                    return@loop
                }
            }
        }

        ZXDialogUtil.showYesNoDialog(
                this,
                "",
                "是否要将车辆 ${carOffCar.carNo} 转交给 ${item.title}",
                DialogInterface.OnClickListener { _, _ ->
                    if (item.title.contains("主管")) {
                        showLoadingDialog("正在转交...")
                    }
                    // A null carId is sent as an empty string; the reply reaches the String
                    // observer set up in addSubscriptions.
                    vm.careOfCar(
                            carOffCar.carId ?: "", item.id
                    )
                }
        )
    }

    /**
     * Runs on the main thread for events posted with the carListStatusRefresh tag; only
     * AccidentCarBean rows with a matching preId are updated, and other row types are skipped.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "carListStatusRefresh")
    fun refreshStatus(event: CarListStatusEvent) {
        var position = -1
        run loop@{
            getContentItems().forEachIndexed { index, item ->
                if (item is AccidentCarBean && item.preId == event.preId) {
                    item.status = event.carStatus
                    position = index
                    return@loop
                }
            }
        }

        run {
            if (position != -1) mAdapter.notifyItemChanged(position)
        }
    }

    override fun settingTitleText(): Int = R.string.string_second_list

    override fun isShowPlus(): Boolean = true

    private fun onClickListener(bean: Any, action: String) {
        // Beans other than SecondCarBean and unlisted action codes do nothing, but every
        // SecondCarBean click replaces carOffCar whatever the action.
        when (bean) {
            is SecondCarBean -> {
                carOffCar = bean
                when (action) {
                    "100002001" -> {
                        // A null carId is passed as an empty string here, while the payment screen
                        // below receives carId unchanged.
                        launchActivity(
                                SecondPickFeedbackActivity.newInstance(this, bean.carId ?: "")
                        )
                    }
                    "100002002" -> { // 收款
                        launchActivity(
                                SecondCarMoneyActivity.newInstance(this, 1, bean.carId)
                        )
                    }
                    "100002005" -> { // 车辆图片
                        launchActivity(
                                ImageActionsActivity.newInstance(
                                        this,
                                        "2",
                                        bean.carId ?: ""
                                )
                        )
                    }
                    "100002006" -> {
                        // This action code only shows a not-yet-available notice.
                        show("此功能暂未开放")
                    }
                }
            }
        }
    }

}
