/*
 * Shows a paged, filterable list of premium receipts and lets the user void one after confirming a
 * dialog. initData builds the car-number and business-type drawer sections and asks the view model
 * for status options, which the first observer appends as section 3. btnSure copies the confirmed
 * selections into the filter fields, and loadData turns them into request parameters. A successful
 * void, or an event-bus "receiptsChange" post, reloads the list from the first page.
 */
package com.melleria.interior.mvvm.receipts.payment.activity

import android.content.Intent
import android.os.Bundle

import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.bean.recycle.CarPremiumBean
import com.melleria.interior.mode.bean.recycle.ReceiptsStatusBean
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.receipts.payment.adapter.AccidentPremiumAdapter
import com.melleria.interior.mvvm.receipts.payment.viewmodel.AccidentPremiumListViewModel
import com.melleria.interior.util.ReceiptsManagerUtil
import com.zx.zxutils.util.ZXDialogUtil

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class AccidentPremiumListActivity : RecyclerDrawerActivity<AccidentPremiumListViewModel>() {
    /**
     * The position is looked up in contentItems and cast to CarPremiumBean. Confirming passes the
     * bean's id to vm.cancel, whose result reaches the String observer in addSubscriptions.
     */
    private val mAdapter: AccidentPremiumAdapter = AccidentPremiumAdapter(this) {
        val bean: CarPremiumBean = contentItems[it] as CarPremiumBean
        ZXDialogUtil.showYesNoDialog(
            this@AccidentPremiumListActivity,
            "提示！",
            "是否要作废车牌号为【${bean.carNo}】,车辆型号为【${bean.brandNo}】的车款支付单？",
            "作废", "取消",
            { dialog, _ ->
                vm.cancel(bean.id)
                dialog.dismiss()
            },
            { dialog, _ ->
                dialog.dismiss()
            },
        )
    }

    // "-100" means the filter is not set
    private var mInputText: String = ""
    private var mCarType: String = "-100"
    private var mStatus: String = "-100"
    /**
     * mStatus only flags whether a status was chosen, and the request sends mStatusStr, which is
     * the option's text.
     */
    private var mStatusStr: String = ""

    companion object {
        /**
         * This screen takes no extras, so every filter starts unset.
         */
        fun newInstance(
            activity: FragmentActivity,
        ): Intent {
            return Intent(activity, AccidentPremiumListActivity::class.java)
        }
    }

    override fun getViewModel(): AccidentPremiumListViewModel {
        return AccidentPremiumListViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        initializeDrawerData {
            it.add(DrawerTitleBean(1, getString(R.string.string_car_no_plaid_id), false, false))
            it.add(DrawerEditBean(1, "", getString(R.string.string_input_car_no_id)))
            // Section types here are 1 for the car number and 2 for the business type, and btnSure
            // matches 2 and 3, the status section added later.
            it.add(DrawerTitleBean(2, "业务类型"))
            drawerContentList(it, 2, ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT, "-100")
        }
        // The ReceiptsStatusBean observer receives these status options and adds them as section
        // 3.
        vm.getStatus("29")
    }

    override fun addSubscriptions() {
        observeList(
            dataType = ReceiptsStatusBean::class.java,
            success = {
                if (!it.data.isNullOrEmpty()) {
                    val list: ArrayList<DisplayableItem> = arrayListOf()
                    list.add(DrawerTitleBean(3, "状态"))
                    // "全部" always starts selected and every fetched option starts unselected,
                    // because no status filter comes in with the intent.
                    list.add(
                        DrawerContentBean(
                            3,
                            "-100",
                            "全部",
                            isSelected = true,
                        ),
                    )
                    it.data?.forEachIndexed { _, upkeepBean: ReceiptsStatusBean ->
                        list.add(
                            DrawerContentBean(
                                3,
                                upkeepBean.codeNumber ?: "",
                                upkeepBean.codeName,
                                isSelected = false,
                            ),
                        )
                    }
                    additionDrawerData(list)
                }
            },
        )
        observeList(
            dataType = CarPremiumBean::class.java,
            success = { showList(it.data) },
            fail = { showError(it.code, it.msg) },
        )
        // Handles the result of vm.cancel. Success reloads from the first page, and both outcomes
        // dismiss the loading dialog that was shown while the request ran.
        observe(
            dataType =  String::class.java,
            success = {
                "作废成功".show()
                reloadData("")
                dissLoadingDialog()
            },
            fail = {
                it.msg?.show()
                dissLoadingDialog()
            },
            loading = { showLoadingDialog("作废中...") },
        )
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun loadData() {
        val map: ArrayMap<String, Any> = getLimitOffsetArrayMap()
        // A "-100" sentinel is sent as an empty string. For example, mCarType "-100" sends carType
        // "", while a chosen id is sent unchanged, and statusStr is sent only when mStatus is set.
        map["carType"] = if (mCarType == "-100") "" else mCarType
        map["statusStr"] = if (mStatus == "-100") "" else mStatusStr
        map["carNo"] = mInputText
        vm.getReceiptsManagerCarMoney(map)
    }

    /**
     * Clears all filters first, so sections left without a selection end unset. The edit item
     * supplies the car number, type 2 sets the business type, and type 3 sets both the status id
     * and its text.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mCarType = "-100"
        mStatus = "-100"
        mStatusStr = ""
        mInputText = ""
        sureItems.forEach {
            if (it is DrawerEditBean) {
                mInputText = it.content
            } else if (it is DrawerContentBean) {
                when (it.type) {
                    2 -> {
                        mCarType = it.id
                    }
                    3 -> {
                        mStatus = it.id
                        mStatusStr = it.content ?: ""
                    }
                }
            }
        }
    }

    /**
     * Called on the main thread for each "receiptsChange" event and after a successful void. It
     * resets the offset so loadData fetches the first page again, and the tag is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "receiptsChange")
    fun reloadData(tag: String) {
        showStatusLoading()
        resetOffset()
        loadData()
    }

    override fun settingTitleText(): Int {
        return R.string.string_premium_list
    }
}
