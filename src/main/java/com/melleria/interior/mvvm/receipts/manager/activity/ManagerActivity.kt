/*
 * Shows a filterable, paged list of receipt documents, with a side drawer for filters, cancelling
 * a receipt and uploading its images. The page kind comes from the intent's "type" extra. That
 * kind decides the title, which drawer fields are built and which view-model query loadData sends.
 * Choosing filters in the drawer writes them into the m* fields through btnSure, and loadData
 * turns those fields into request parameters. The view model's results come back through three
 * observers: one for list pages, one for cancellation and one for upload. Each observer updates
 * the list, a message or the loading dialog.
 */
package com.melleria.interior.mvvm.receipts.manager.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.getMapToIntent
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.bean.recycle.ReceiptsManagerBean
import com.melleria.interior.mode.event.ReceiptsManagerEvent
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.receipts.manager.adapter.ManagerAdapter
import com.melleria.interior.mvvm.receipts.manager.viewmodel.ManagerViewModel
import com.melleria.interior.util.CarCashPledgeFiltrate
import com.melleria.interior.util.CarCostFiltrate
import com.melleria.interior.util.CarPremiumFiltrate
import com.melleria.interior.util.PreserveFiltrate
import com.melleria.interior.util.ReceiptsManagerUtil
import com.melleria.interior.util.TenderStatus
import com.melleria.interior.util.TransferCashPledgeFiltrate
import com.zx.zxutils.util.ZXDialogUtil

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * Builds on RecyclerDrawerActivity, which supplies contentItems, the paging offset, the drawer
 * helpers and the loading and status views that this class calls.
 */
class ManagerActivity : RecyclerDrawerActivity<ManagerViewModel>(){

    private var mPreCode = ""//前置编号
    /**
     * Page kind. It falls back to "-1000" when the intent has no type extra, and every branch in
     * settingTitleText, getDrawerItems and loadData is keyed on it.
     */
    private var mType = "-1000"//页面分类 -1000 竞价保证金
    /**
     * Holds the text of drawer edit field 1, sent as carNo for all four loadable kinds.
     */
    private var mInputText = ""
    /**
     * Holds the text of drawer edit field 2, which only the "6" drawer has; it is sent as
     * deptName.
     */
    private var mInputTwoText = ""
    private var mStartDate = ""//开始时间
    private var mEndDate = ""//结束时间
    /**
     * Here and in mStatus and mDelayDays, "-100" means no filter chosen, and loadData sends it as
     * an empty string.
     */
    private var mCarType = "-100"//编号
    private var mStatus = "-100"//状态编号
    private var mDelayDays = "-100"

    companion object {
        private const val INTENT_TYPE = "type"

        /**
         * @Description 获取跳转到 单据管理界面的Intent
         */
        fun newInstance(activity: FragmentActivity, type: String, tagMap: Map<String, Any>? = null): Intent {
            val intent = activity.getMapToIntent(ManagerActivity::class.java, tagMap)
            intent.putExtra(INTENT_TYPE, type)
            return intent
        }
    }

    override fun getViewModel(): ManagerViewModel = ManagerViewModel()

    /**
     * Reads the page kind and an optional preselected status from the intent before calling
     * super.initData, so anything the base class runs during init already sees them. It then
     * builds the drawer for that kind.
     */
    override fun initData(savedInstanceState: Bundle?) {
        //intent中获取页面类型
        mType = intent.getStringExtra(INTENT_TYPE) ?: "-1000"
        //intent中获取状态编号
        mStatus = intent.getStringExtra("receipts_status") ?: "-100"
        super.initData(savedInstanceState)
        //设置查询抽屉内容
        getDrawerItems()
    }

    /**
     * Registers three observers on the view model, each with success, error and loading callbacks.
     * List results replace the shown page, ReceiptsManagerEvent results mark a cancelled row, and
     * String results report an image upload. The list observer's loading callback is empty.
     */
    override fun addSubscriptions() {
        //设置订阅返回信息
        observeList(DisplayableItem::class.java, null, false, {
            showList(it.data ?: arrayListOf())
        }, {
            showError(it.msg ?: "")
        }, {
        })
        observe(ReceiptsManagerEvent::class.java, null, false, {
            // If the event carries no data, nothing is marked and the loading dialog opened for
            // the cancellation stays up.
            it.data?.run {
                cancellationSuccess(type, id, billNo)

            }
        }, {
            cancellationError(it.msg ?: "")
        }, {
            showLoadingDialog("作废中...")
        })
        observe(String::class.java, null, false, {
            dissLoadingDialog()
            "上传成功".show()
        }, {
            dissLoadingDialog()
            it.msg?.show()
        }, {
            showLoadingDialog("上传中...")
        })
    }

    /**
     * @Description 进行作废操作
     * @param bean
     */
    private fun receiptsCancellation(bean: ReceiptsManagerBean){
        ZXDialogUtil.showYesNoDialog(this,"","是否要作废此单据","作废","取消",
                DialogInterface.OnClickListener { dialog, _ ->
                    vm.cancellationReceipts(bean.payMoneyKind ?: "",
                            if(bean.payMoneyKind == "6") bean.preId else bean.id, bean.billNo)
                    dialog.dismiss()
                }, DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
        })
    }

    //状态修改后对页面进行修改
    @Subscriber(mode = ThreadMode.MAIN, tag = "receiptsChange")
    fun preserveChange(tag: String) {
        showStatusLoading()
        resetOffset()
        loadData()
    }

    /**
     * Builds the query from the paging parameters plus the filters for the current kind. Only
     * "-1000", "5", "7" and "6" send a request; any other kind, including "1" to "4", shows an
     * error status. For example, with mType "5", mCarType "-100" and mDelayDays "2", it sends
     * carType "" and delayKind "2".
     */
    override fun loadData() {
        //获取偏移的网络请求参数
        val map = getLimitOffsetArrayMap()
        when(mType){
            "-1000" ->{
                // Only kind "-1000" sends preCode, filled from drawer edit field 17.
                map.put("preCode", mPreCode)
                map.put("carType", if (mCarType == "-100") "" else mCarType)//传参数mCarType
                map.put("carNo", mInputText)
                map.put("status", if (mStatus != "-100") mStatus else "")
                vm.getReceiptsManagerTender(map)
            }
            "5" ->{
                map.put("carType", if(mCarType == "-100") "" else mCarType)//传参数mCarType
                map.put("carNo", mInputText)
                map.put("status", if(mStatus == "-100") "" else mStatus)
                map.put("delayKind", if(mDelayDays != "-100") mDelayDays else "")
                vm.getReceiptsManagerService(map)
            }
            "7" -> {
                map.put("carType", if(mCarType == "-100") "" else mCarType)//传参数mCarType
                map.put("carNo", mInputText)
                map.put("status", if(mStatus == "-100") "" else mStatus)//传参数mStatus
                vm.getReceiptsManagerServiceAuction(map)
            }
            "6" -> {
                map.put("carNo", mInputText)
                map.put("status", if(mStatus == "-100") "" else mStatus)
                map.put("startTime", mStartDate)
                map.put("endTime", mEndDate)
                // For kind "6", the type-3 drawer choice is sent as fyType rather than carType.
                map.put("fyType", if(mCarType == "-100") "" else mCarType)//传参数mCarType
                map.put("deptName", mInputTwoText)//部门名
                vm.getReceiptsManagerPreserveCost(map)
            }
            //无此单据类型
            else -> showStatusError("无此单据类型,请联系管理员")
        }
    }

    /**
     * @Description 作废成功后 成功之后
     */
    private fun cancellationSuccess(type: String, id: String?, billNo: String?){
        var position = 0
        // The return@run exits this run block, which stops the forEachIndexed at the first match.
        run {
            contentItems.forEachIndexed { index, any ->
                if (any is ReceiptsManagerBean) {
                    if (type == "6") {
                        if (any.preId == id && any.billNo == billNo) {
                            position = index
                            any.settingCancellation()
                            return@run
                        }
                    } else {
                        if (any.id == id)  {
                            position = index
                            any.settingCancellation()
                            return@run
                        }
                    }
                }
            }
        }
        adapter.notifyItemChanged(position)
        dissLoadingDialog()
        showMessage("作废成功")
    }

    /**
     * @Description 作废失败后 执行操作
     */
    private fun cancellationError(msg: String){
        dissLoadingDialog()
        showMessage(msg)
    }

    //设置title操作文字
    override fun settingTitleText(): Int
        = ReceiptsManagerUtil.RECEIPTS_MANAGER_MAP[mType]
                ?: throw IllegalStateException("未知页面")

    //item适配器
    private val adapter: ManagerAdapter =
        ManagerAdapter(this@ManagerActivity, { position ->
            val any = contentItems[position]
            if (any is ReceiptsManagerBean) {
                receiptsCancellation(any)
            }
        }) { position ->
            val any = contentItems[position]
            if (any is ReceiptsManagerBean) {
                ZXDialogUtil.showYesNoDialog(this, "", "是否确认上传图片?", "确认", "取消",
                        DialogInterface.OnClickListener { dialog, _ ->
                            vm.uploadImage(any.preId, any.carId)
                            dialog.dismiss()
                        }, DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                })
            }
        }

    override fun getAdapter(): BaseAdapter = adapter

    /**
     * Clears every filter back to its no-filter value, then takes values from the confirmed drawer
     * items. Content type 3 sets car or fee type, 4 sets status and 5 sets delay days. Edit type 1
     * sets the first text, 2 sets the second and 17 sets preCode. A date item supplies both dates.
     * Any filter not present in the drawer stays cleared.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mPreCode = ""
        mInputText = ""
        mInputTwoText = ""
        mStatus = "-100"
        mCarType = "-100"
        mDelayDays = "-100"
        mStartDate = ""
        mEndDate = ""
        sureItems.forEach {
            when(it){
                is DrawerContentBean -> {
                    when(it.type){
                        3 -> mCarType = it.id
                        4 -> mStatus = it.id
                        5 -> mDelayDays = it.id
                    }

                }
                is DrawerEditBean -> {
                    when(it.type){
                        1 -> mInputText = it.content
                        2 -> mInputTwoText = it.content
                        17 -> mPreCode = it.content
                    }

                }
                is DrawerDateChooseBean -> {
                    mStartDate = it.startDate
                    mEndDate = it.endDate
                }
            }
        }
    }

    //设置抽屉内容
    private fun getDrawerItems(){
        when(mType){
            "1" -> getCarMoney(true)
            "4" -> getCarMoney(false)
            "2" -> getCarMoneyPremium()
            "6" -> getPreserveCostItems()//保养费支付申请单
            "3" -> getTransferItems()//转账保证金证明未找退回单
            "5" ->  getServiceItems()//服务费保证金未提单
            "7" -> getServiceAuctionItems()//竞拍保证金
            "-1000" -> getTenderItems()//竞价保证金
        }
    }

    /**
     * @Description 竞价保证金
     */
    private fun getTenderItems(){
        initializeDrawerData { items ->
            val titleCarNokey = getString(R.string.string_car_no_plaid_id)
            items.add(DrawerTitleBean(1, titleCarNokey, false, false))
            val titleCarNoValue = getString(R.string.string_input_car_no_id)
            items.add(DrawerEditBean(1, "", titleCarNoValue))
            items.add(DrawerTitleBean(17,"车辆编号", false, false))
            items.add(DrawerEditBean(17,"", "请输入车辆编号"))
            items.add(DrawerTitleBean(3,"业务类型"))
            drawerContentList(items, 3, ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                    "-100")
            items.add(DrawerTitleBean(4, "车辆进度"))
            drawerContentList(items, 4, TenderStatus.STATUS_TENDER_TEXT, mStatus)
        }
    }


    /**
     * @Description 获取车辆状态内容
     */
    private fun getCarMoney(isAddCarType: Boolean){
        initializeDrawerData { items ->
            val titleCarNokey = getString(R.string.string_car_no_plaid_id)
            items.add(DrawerTitleBean(1, titleCarNokey, false, false))
            val titleCarNoValue = getString(R.string.string_input_car_no_id)
            items.add(DrawerEditBean(1, "", titleCarNoValue))
            if (isAddCarType){
                items.add(DrawerTitleBean(3,"业务类型"))
                drawerContentList(items, 3, ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                        "-100")
            }
            items.add(DrawerTitleBean(4, "状态"))
            drawerContentList(items, 4, CarCostFiltrate.PAY_TEXT, mStatus)
        }
    }

    /**
     * @Description 获取车辆状态内容
     */
    private fun getCarMoneyPremium(){
        initializeDrawerData { items ->
            val titleCarNokey = getString(R.string.string_car_no_plaid_id)
            items.add(DrawerTitleBean(1, titleCarNokey, false, false))
            val titleCarNoValue = getString(R.string.string_input_car_no_id)
            items.add(DrawerEditBean(1, "", titleCarNoValue))
            items.add(DrawerTitleBean(3,"业务类型"))
            drawerContentList(items, 3, ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT, "-100")
            items.add(DrawerTitleBean(4, "状态"))
            drawerContentList(items, 4, CarPremiumFiltrate.PAY_TEXT, mStatus)
        }
    }

    /**
     * @Description 添加保养费内容
     */
    private fun getPreserveCostItems() {
        initializeDrawerData { items ->
            val titleCarNokey = getString(R.string.string_car_no)
            items.add(DrawerTitleBean(1, titleCarNokey, false, false))
            val titleCarNoValue = getString(R.string.string_input_car_no)
            items.add(DrawerEditBean(1, "", titleCarNoValue))
            val titleDeptNokey = getString(R.string.string_dept_name)
            items.add(DrawerTitleBean(2, titleDeptNokey, false, false))
            val titleDeptNoValue = getString(R.string.string_input_dept_name)
            items.add(DrawerEditBean(2, "", titleDeptNoValue))
            val payDate = getString(R.string.string_pay_time)
            items.add(DrawerTitleBean(5, payDate, false, false))
            items.add(DrawerDateChooseBean(5 , "", ""))
            items.add(DrawerTitleBean(3,"费用类型"))
            drawerContentList(items, 3, PreserveFiltrate.TYPE_TEXT, "-100")
            items.add(DrawerTitleBean(4, "状态"))
            drawerContentList(items, 4, PreserveFiltrate.STATUS_TEXT, mStatus)
        }
    }

    /**
     * @Description 添加转账保证金内容
     */
    private fun getTransferItems(){
        initializeDrawerData { items ->
            val titleCarNokey = getString(R.string.string_car_no)
            items.add(DrawerTitleBean(1, titleCarNokey, false, false))
            val titleCarNoValue = getString(R.string.string_input_car_no)
            items.add(DrawerEditBean(1, "", titleCarNoValue))
            items.add(DrawerTitleBean(4, "状态"))
            drawerContentList(items, 4, TransferCashPledgeFiltrate.REFUND_TEXT, mStatus)
        }
    }

    /**
     * @Description 添加保证金内容
     */
    private fun getServiceItems() {
        initializeDrawerData { items ->
            val titleCarNokey = getString(R.string.string_car_no_plaid_id)
            items.add(DrawerTitleBean(1, titleCarNokey, false, false))
            val titleCarNoValue = getString(R.string.string_input_car_no_id)
            items.add(DrawerEditBean(1, "", titleCarNoValue))
            items.add(DrawerTitleBean(3,"业务类型"))
            drawerContentList(items, 3, ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                    "-100")
            items.add(DrawerTitleBean(4, "状态"))
            drawerContentList(items, 4, CarCashPledgeFiltrate.REFUND_TEXT, mStatus)
            items.add(DrawerTitleBean(5, "超时效天数"))
            drawerContentList(items, 5, CarCashPledgeFiltrate.DELAY_DAY_TEXT, mDelayDays)
        }
    }

    /**
     * @Description 添加竞拍保证金内容
     */
    private fun getServiceAuctionItems(){
        initializeDrawerData { items ->
            val titleCarNokey = getString(R.string.string_car_no_plaid_id)
            items.add(DrawerTitleBean(1, titleCarNokey, false, false))
            val titleCarNoValue = getString(R.string.string_input_car_no_id)
            items.add(DrawerEditBean(1, "", titleCarNoValue))
            items.add(DrawerTitleBean(3,"业务类型"))
            drawerContentList(items, 3, ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                    "-100")
            items.add(DrawerTitleBean(4, "状态"))
            drawerContentList(items, 4, CarCashPledgeFiltrate.TRANSFER_AUCTION_TEXT, mStatus)
        }
    }

}
