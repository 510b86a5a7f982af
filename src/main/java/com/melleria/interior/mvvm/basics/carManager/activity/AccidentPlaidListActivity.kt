/*
 * Lists accident plaid cars in a paged recycler that can be filtered from a drawer, and lets the
 * user hand a clicked car over to another person. When the drawer is confirmed, btnSure stores the
 * plaid id, client and status filters, and loadData sends them with the paging map to the view
 * model. List, user-list and handover results come back through the observers in addSubscriptions.
 * A click on a PlaidBean row stores it in carOffCar; later the picker dialog, the confirmation and
 * careOfCar all use that car. Event-bus subscribers reload the whole list or update one row's
 * status in place.
 */
package com.melleria.interior.mvvm.basics.carManager.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.bean.intent.ImageTypeIntent
import com.melleria.interior.mode.event.CarListStatusEvent
import com.melleria.interior.mvvm.basics.carManager.adapter.AccidentPlaidCarListAdapter
import com.melleria.interior.mvvm.basics.carManager.viewmodel.AccidentPlaidListViewModel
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
import com.melleria.interior.mvvm.receipts.plaid.activity.PlaidAccidentTenderActivity
import com.melleria.interior.mvvm.receipts.second.activity.SecondPickFeedbackActivity
import com.melleria.interior.util.CarUtil
import com.melleria.interior.util.DocumentUtil
import com.zx.zxutils.util.ZXDialogUtil

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 事故批售包列表界面
 * @property mAdapter AccidentPlaidCarListAdapter
 * @property inputPlaidId String
 * @property inputWtName String
 * @property mStatus String
 * @property mPersonals ArrayList<CommonTransferableOfficerBean>
 * @property mDialogBeans ArrayList<CommonRecycleDialogBean>
 * @property personalName String
 * @property carOffCar PlaidBean
 */
class AccidentPlaidListActivity : RecyclerDrawerActivity<AccidentPlaidListViewModel>() {
    companion object {
        fun newInstance(activity: FragmentActivity): Intent = Intent(activity, AccidentPlaidListActivity::class.java)
    }

    /**
     * Each adapter row click passes the clicked bean and an action code, and both are forwarded to
     * onClickListener.
     */
    private val mAdapter = AccidentPlaidCarListAdapter(this){ bean, type ->
        onClickListener(bean, type)
    }
    private var inputPlaidId: String = ""
    private var inputWtName: String = ""
    /**
     * "-100" means no status filter: it is the drawer default, btnSure resets to it, and loadData
     * sends it as an empty string.
     */
    private var mStatus: String = "-100"
    /**
     * Holds the handover candidates from the last fetch; showNewPerson looks up the chosen
     * person's name here by userId.
     */
    private val mPersonals = arrayListOf<CommonTransferableOfficerBean>()
    /**
     * Holds the picker rows, one per candidate in the same order, built from userName, placeName
     * and userId.
     */
    private val mDialogBeans = arrayListOf<CommonRecycleDialogBean>()
    /**
     * Holds the chosen person's name, which careOfCarSuccess writes into the row; it keeps its
     * previous value if no candidate's userId matches.
     */
    private var personalName = ""
    /**
     * Must be set by a PlaidBean click before showNewPerson or careOfCarSuccess reads it,
     * otherwise the lateinit access throws.
     */
    private lateinit var carOffCar: PlaidBean

    override fun getViewModel(): AccidentPlaidListViewModel = AccidentPlaidListViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        setDrawLayout()
    }

    override fun loadData() {
        val map = getLimitOffsetArrayMap()
        // carType is always "3" on this screen; the other three keys carry the drawer filters.
        map["carType"] = "3"
        map["param"] = inputPlaidId
        map["wtName"] = inputWtName
        // For example, mStatus "-100" is sent as "", while a drawer status id such as "2" is sent
        // unchanged.
        map["status"] = if (mStatus == "-100") "" else mStatus
        vm.getCarList(map)
    }

    override fun addSubscriptions() {
        // Each list result goes to showList; if the data is not a list, an empty list is shown,
        // and a failure with a null msg shows "".
        observeList(DisplayableItem::class.java,
            success = {
                showList(it.data as? MutableList<DisplayableItem> ?: mutableListOf())
            },
            fail = {
                showError(it.msg ?: "")
            },
            loading = {
            })
        // A user-list result fills the picker and opens it.
        observeList(CommonTransferableOfficerBean::class.java,
            success = {
                showBQUsers(it.data as? MutableList<CommonTransferableOfficerBean> ?: mutableListOf())
            },
            fail = {
                showBQError(it.msg ?: "")
            },
            loading = {})
        // The String-typed result is the response to vm.careOfCar.
        observe(String::class.java,
            success = {
                careOfCarSuccess()
            },
            fail = {
                careOfCarError(it.msg ?: "")
            },
            loading = {})
    }

    private fun showBQUsers(items: MutableList<CommonTransferableOfficerBean>) {
        // Both lists are cleared before refilling, so a repeated fetch does not add duplicate
        // picker rows.
        mPersonals.clear()
        mPersonals.addAll(items)
        mDialogBeans.clear()
        items.forEach {
            mDialogBeans.add(CommonRecycleDialogBean(it.userName.orEmpty(), it.placeName.orEmpty(), it.userId.orEmpty()))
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
        // Only the first SecondCarBean whose carId equals the handed-over car gets the new name;
        // rows of other types are skipped, and only that index is redrawn.
        val index = contentItems.indexOfFirst {
            val mData = it as? SecondCarBean ?: return@indexOfFirst false
            if (mData.carId == carOffCar.carId) {
                mData.qcUserName = personalName
                return@indexOfFirst true
            }
            false
        }
        if (index != -1) {
            mAdapter.notifyItemChanged(index)
        }
        dissLoadingDialog()
    }

    private fun careOfCarError(msg: String) {
        showMessage(msg)
        dissLoadingDialog()
    }

    override fun getAdapter(): BaseAdapter = mAdapter

    override fun isShowDrawer(): Boolean = true

    override fun isShowPlus(): Boolean = true

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // All three filters are cleared first, so a drawer field left empty removes its filter
        // instead of keeping the old value.
        inputPlaidId = ""
        inputWtName = ""
        mStatus = "-100"
        sureItems.forEach { bean ->
            when (bean) {
                is DrawerEditBean -> {
                    // The type values 1 and 2 match the ids given in setDrawLayout; if several
                    // DrawerContentBean items are present, the last one sets mStatus.
                    when (bean.type) {
                        1 -> inputPlaidId = bean.content
                        2 -> inputWtName = bean.content
                    }
                }
                is DrawerContentBean -> {
                    mStatus = bean.id
                }
            }
        }
    }

    override fun onPlusClick() {
        // Opens the tender screen with the argument 1 when the plus button is pressed.
        launchActivity(PlaidAccidentTenderActivity.newInstance(this, 1))
    }

    private fun setDrawLayout() {
        initializeDrawerData { items ->
            val string = getString(R.string.string_plaid_id_name)
            // Ids 1 and 2 pair each title with its edit field, and btnSure reads the edits by
            // those ids.
            items.add(DrawerTitleBean(1, string, false, false))
            val string1 = getString(R.string.string_input_plaid_id_name)
            items.add(DrawerEditBean(1, content = "", hint = string1))
            val string2 = getString(R.string.string_client)
            items.add(DrawerTitleBean(2, string2, false, false))
            val string3 = getString(R.string.string_input_client)
            items.add(DrawerEditBean(2, content = "", hint = string3))
            items.add(DrawerTitleBean(3, "状态"))
            // Status group 3 lists the options from CarUtil.SECOND_PLAID_CAR_STATUS_TEXT, with
            // "-100" as the default selection.
            drawerContentList(items, 3, CarUtil.SECOND_PLAID_CAR_STATUS_TEXT, "-100")
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "receiptsChange")
    fun refresh(tag: String) {
        // The offset is reset before loadData builds the paging map, so the list is fetched again
        // from the start.
        resetOffset()
        showStatusLoading()
        loadData()
    }

    private fun showPersonsDialog() {
        val dialog = CommonRecycleDialog.newInstance(title = "选择人员", mDialogBeans = mDialogBeans)
        // An empty selection only shows a toast; otherwise only the first selected row is used.
        dialog.mItemsBack = {
            if (it.isEmpty()) "未选择接收人".show()
            else showNewPerson(it[0])
        }
        dialog.show(supportFragmentManager, "connectDialog")
    }

    private fun showNewPerson(item: CommonRecycleDialogBean) {
        // firstOrNull is called only to set personalName as a side effect; its return value is not
        // used.
        mPersonals.firstOrNull {
            if (item.id == it.userId) {
                personalName = it.userName ?: ""
                return@firstOrNull true
            }
            false
        }
        ZXDialogUtil.showYesNoDialog(this, "", ("是否要将批售包ID为 " + carOffCar.carId + " 转交给 " + (item.title)),
                DialogInterface.OnClickListener { _, _ ->
                    if (item.title.contains("主管")) showLoadingDialog("正在转交...")
                    // A null carId is sent as "".
                    vm.careOfCar(carOffCar.carId ?: "", item.id)
                })
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "carListStatusRefresh")
    fun refreshStatus(event: CarListStatusEvent) {
        // Only the first AccidentCarBean with a matching preId gets the new status, and only that
        // row is redrawn.
        val index = contentItems.indexOfFirst {
            val mData = it as? AccidentCarBean ?: return@indexOfFirst false
            if (mData.preId == event.preId) {
                mData.status = event.carStatus
                return@indexOfFirst true
            }
            false
        }
        if (index != -1) {
            mAdapter.notifyItemChanged(index)
        }
    }

    private fun onClickListener(bean: Any, action: String) {
        when (bean) {
            is PlaidBean -> {
                // Every PlaidBean click is stored, whatever its action, so a later handover uses
                // this car.
                carOffCar = bean
                when (action) {
                    "100004001" -> {
                        // Action "100004001" opens the feedback screen for this carId.
                        launchActivity(SecondPickFeedbackActivity.newInstance(this, bean.carId ?: ""))
                    }
                    "100004004" -> {
                        // Action "100004004" opens the image upload screen with this car's id and
                        // the IMAGE_PLAID_MAP image types.
                        launchActivity(ImageUploadActivity
                                .newInstance(this,
                                        "3",
                                        bean.carId ?: "",
                                        101,
                                        R.string.string_plaid_image,
                                        true,
                                        ImageTypeIntent(DocumentUtil.IMAGE_PLAID_MAP)))
                    }
                    "100004005" -> {
                        "此功能暂未开放".show()
                    }
                }
            }
        }
    }
}
