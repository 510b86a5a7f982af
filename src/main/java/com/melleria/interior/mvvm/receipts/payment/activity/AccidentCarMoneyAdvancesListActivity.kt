/*
 * Shows a paged list of car money advance records with a side drawer for filtering by car number,
 * apply reason, business type and status, and lets the user void a record. The drawer's first
 * three groups are built up front, and the status group is appended only after the status codes
 * requested at start-up arrive through an observer. Confirmed filter choices are kept in string
 * fields, with "-100" meaning unset, and loadData turns them into request parameters. Voiding a
 * record or a "receiptsChange" event reloads the list from the first page.
 */
package com.melleria.interior.mvvm.receipts.payment.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.bean.recycle.CarMoneyAdvancesBean
import com.melleria.interior.mode.bean.recycle.ReceiptsStatusBean
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.receipts.payment.adapter.AccidentCarMoneyAdvancesAdapter
import com.melleria.interior.mvvm.receipts.payment.viewmodel.AccidentCarMoneyAdvancesListViewModel
import com.melleria.interior.util.CarMoneyPaymentFiltrate
import com.melleria.interior.util.ReceiptsManagerUtil
import com.zx.zxutils.util.ZXDialogUtil

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class AccidentCarMoneyAdvancesListActivity : RecyclerDrawerActivity<AccidentCarMoneyAdvancesListViewModel>() {
    companion object {
        fun newInstance(activity: FragmentActivity): Intent {
            return Intent(activity,AccidentCarMoneyAdvancesListActivity::class.java)
        }
    }


    /**
     * The callback gets a position in contentItems, shows a confirm dialog for that record, and
     * calls vm.cancel with its id only on the confirm button; the result comes back through the
     * String observer.
     */
    private val mAdapter: AccidentCarMoneyAdvancesAdapter = AccidentCarMoneyAdvancesAdapter(this){
        val item = contentItems[it] as CarMoneyAdvancesBean
        ZXDialogUtil.showYesNoDialog(this,
            "提示！", "是否要作废车牌号为【${item.carNo}】,车辆型号为【${item.brandNo}】的车款垫付单？", "作废", "取消",
            { dialog, _ -> vm.cancel(item.id);dialog.dismiss() }, { dialog, _ -> dialog.dismiss() })
    }
    // "-100" means the filter is not set
    private var mInputText = ""
    /**
     * Only checked against "-100"; the value actually sent as statusStr is mStatusStr, the chosen
     * item's display text.
     */
    private var mStatus = "-100"
    private var mStatusStr = ""
    private var mApplyReason = "-100"
    private var mCarType = "-100"

    override fun getViewModel(): AccidentCarMoneyAdvancesListViewModel = AccidentCarMoneyAdvancesListViewModel()

    override fun initData(savedInstanceState: Bundle ?) {
        super.initData(savedInstanceState)

        // Group numbers 1 to 3 here, and group 4 added later, are the type values that btnSure
        // switches on.
        initializeDrawerData {
            items ->
            items.add(DrawerTitleBean(1,getString(R.string.string_car_no_plaid_id),false,false))
            items.add(DrawerEditBean(1,"",getString(R.string.string_input_car_no_id)))

            items.add(DrawerTitleBean(2,"申请原因"))
            drawerContentList(items,2,CarMoneyPaymentFiltrate.APPLY_REASON_TEXT, mApplyReason)

            items.add(DrawerTitleBean(3,"业务类型"))
            drawerContentList(items,3,ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,"-100")
        }
        // The result is handled by the ReceiptsStatusBean observer, which appends the status group
        // to the drawer.
        vm.getStatus("27")

    }

    override fun addSubscriptions() {

        // Nothing is added when the data is null or empty; otherwise "全部" with id "-100" starts
        // selected, and a null codeNumber becomes an empty id.
        observeList(ReceiptsStatusBean::class.java,null,false,{
            if (!it.data.isNullOrEmpty()) {
                val list = arrayListOf<DisplayableItem>()

                list.add(DrawerTitleBean(4,"状态"))
                list.add(DrawerContentBean(4,"-100","全部",true))

                it.data?.forEachIndexed { _, obj ->
                    list.add(DrawerContentBean(4,obj.codeNumber ?: "", obj.codeName,false))
                }

                additionDrawerData(list)
            }
        })

        observeList(CarMoneyAdvancesBean::class.java,null,false,{
            showList(it.data)
        },{
            showError(it.code,it.msg)
        })

        // The third callback shows the loading dialog while the cancel is running; on success the
        // list restarts from the first page.
        observe(String::class.java,null,false,{
            show("作废成功")
            reloadData("")
            dissLoadingDialog()
        },{
            it.msg?.run { show(this) }
            dissLoadingDialog()
        },{
            showLoadingDialog("作废中...")
        })

    }

    override fun getAdapter(): BaseAdapter = mAdapter

    override fun loadData() {
        // With every filter unset, applyReason, statusStr and carType are all sent as "" and carNo
        // as the typed text, added to the limit and offset entries.
        getLimitOffsetArrayMap().let {

            it["applyReason"] = if (mApplyReason == "-100") "" else mApplyReason
            it["statusStr"] = if (mStatus == "-100") "" else mStatusStr
            it["carNo"] = mInputText
            it["carType"] = if (mCarType == "-100") "" else mCarType

            vm.getList(it)

        }
    }

    /**
     * Every field goes back to unset first, so a group with no selected item clears any earlier
     * choice instead of keeping it.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {

        mInputText = ""
        mCarType = "-100"
        mApplyReason = "-100"
        mStatus = "-100"
        mStatusStr = ""

        sureItems.forEach {
            when(it){
                is DrawerEditBean -> mInputText = it.content
                is DrawerContentBean -> when(it.type){
                    4 -> {
                        mStatus = it.id
                        mStatusStr = it.content ?: ""
                    }
                    2 -> mApplyReason = it.id
                    3 -> mCarType = it.id
                }
            }
        }
    }

    /**
     * Runs on the main thread when the "receiptsChange" event arrives, and is also called directly
     * after a successful void; the tag value is not used.
     */
    @Subscriber(tag = "receiptsChange",mode = ThreadMode.MAIN)
    fun reloadData(tag: String){

        showStatusLoading()

        // The offset is reset before loading so the list is fetched again from the first page.
        resetOffset()
        loadData()
    }

    override fun settingTitleText(): Int = R.string.string_car_money_advances
}
