/*
 * Shows a paged, filterable list of accident cars on a screen with a filter drawer, and sends each
 * row action to the matching screen or server call. Filter values live in string fields.
 * setDrawLayout builds the drawer groups keyed by numeric type ids, btnSure copies the chosen
 * drawer items back into those fields, and loadData turns them into the query map. Results reach
 * the observers registered in addSubscriptions, and three of them share the String type, told
 * apart by the FLAG constants. A row click stores the car and action code, which the person
 * dialogs and transfer callbacks read later, so those flows need the click first.
 */
package com.melleria.interior.mvvm.basics.carManager.fragment

import android.os.Bundle
import androidx.collection.ArrayMap
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.event.CarListStatusEvent
import com.melleria.interior.mode.event.CarListTypeEvent
import com.melleria.interior.mvvm.basics.appletAssistant.activity.AppletAccreditActivity
import com.melleria.interior.mvvm.basics.appletAssistant.activity.AuctionAssistantDetailActivity
import com.melleria.interior.mvvm.basics.carManager.activity.ImageActionsActivity
import com.melleria.interior.mvvm.basics.carManager.adapter.MainCarListAdapter
import com.melleria.interior.mvvm.basics.carManager.viewmodel.MainCarListViewModel
import com.melleria.interior.mvvm.basics.maintenance.activity.MaintenanceCheckActivity
import com.melleria.interior.mvvm.basics.mode.recycle.AccidentCarBean
import com.melleria.interior.mvvm.basics.mode.response.AccidentCarListResponse
import com.melleria.interior.mvvm.basics.mode.response.AuctionAssistantContractResponse
import com.melleria.interior.mvvm.basics.mode.response.CarShareResponse
import com.melleria.interior.mvvm.basics.offlineCar.activity.OfflineCarDetailActivity
import com.melleria.interior.mvvm.basics.preserveInform.activity.NewlyIncreasedActivity
import com.melleria.interior.mvvm.basics.signProblem.activity.SignProblemActivity
import com.melleria.interior.mvvm.basics.storageBarrel.activity.StorageBarrelImageActionActivity
import com.melleria.interior.mvvm.common.bean.CommonRecycleDialogBean
import com.melleria.interior.mvvm.common.bean.CommonTransferableOfficerBean
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.common.dialog.CommonRecycleDialog
import com.melleria.interior.mvvm.common.fragment.RecyclerDrawerFragment
import com.melleria.interior.mvvm.complaint.activity.ComplaintV3PersonalActivity
import com.melleria.interior.mvvm.member.applyTransfer.activity.ApplyTransferActivity
import com.melleria.interior.mvvm.member.carConnect.activity.CarProcedureConnectActivity
import com.melleria.interior.mvvm.member.carConnect.activity.MandateActivity
import com.melleria.interior.mvvm.member.carConnect.activity.PickUpContractActivity
import com.melleria.interior.mvvm.member.carConnect.activity.TransactionConfirmationActivity
import com.melleria.interior.mvvm.member.carConnect.activity.VehicleDeliveryContractActivity
import com.melleria.interior.mvvm.member.evaluation.activity.EvaluationActivity
import com.melleria.interior.mvvm.oam.branchBusiness.activity.DerogatoryDrawingActivity
import com.melleria.interior.mvvm.oam.financialCost.activity.TrailerOutsourcingActivity
import com.melleria.interior.mvvm.receipts.accident.activity.ChangeCarOwnerDepositActivity
import com.melleria.interior.mvvm.receipts.accident.activity.PickFeedbackActivity
import com.melleria.interior.mvvm.receipts.accident.activity.PreserveCostActivity
import com.melleria.interior.mvvm.receipts.accident.activity.PreserveFeedbackActivity
import com.melleria.interior.mvvm.receipts.accident.activity.PreserveFeedbackAmendActivity
import com.melleria.interior.mvvm.receipts.accident.activity.RevisedRateActivity
import com.melleria.interior.mvvm.receipts.dispatchForm.activity.VehicleDispatchingActivity
import com.melleria.interior.mvvm.receipts.payment.activity.AccidentCarMoneyAdvancesActivity
import com.melleria.interior.mvvm.receipts.payment.activity.AccidentCarMoneyPaymentActivity
import com.melleria.interior.mvvm.receipts.payment.activity.AccidentPremiumActivity
import com.melleria.interior.mvvm.receipts.phaseSale.activity.PhaseSaleFinishActivity
import com.melleria.interior.mvvm.receipts.phaseSale.activity.PhaseSalePreserveFeedbackActivity
import com.melleria.interior.mvvm.receipts.phaseSale.activity.PhaseSalePreserveFeedbackAmendActivity
import com.melleria.interior.mvvm.receipts.scrap.activity.ScrapFeedbackActivity
import com.melleria.interior.mvvm.receipts.scrap.activity.ScrapFeedbackAmendActivity
import com.melleria.interior.mvvm.receipts.scrap.activity.ScrapFinishActivity
import com.melleria.interior.mvvm.receipts.tender.activity.AccidentTenderActivity
import com.melleria.interior.mvvm.webview.activity.WebViewActivity
import com.melleria.interior.util.CarUtil
import com.zx.zxutils.util.ZXClipboardUtil
import com.zx.zxutils.util.ZXDialogUtil
import com.zx.zxutils.util.ZXLogUtil
import com.zx.zxutils.util.ZXTimeUtil
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * Gives the base drawer list its adapter, title, view model and query, and uses the base members
 * limit, offset, contentItems and vm.
 */
class MainCarListFragment : RecyclerDrawerFragment<MainCarListViewModel>() {

    /**
     * The FLAG values go both to the request calls and to the matching observe registrations, so
     * each String result reaches its own success and fail handlers.
     */
    companion object {
        fun newInstance(): MainCarListFragment = MainCarListFragment()

        /**
         * 转交
         */
        private const val FLAG_CARE_OF = 1

        /**
         * 作废合同
         */
        private const val FLAG_CANCEL_CONTRACT = 2

        /**
         * 同意上传维修图片
         */
        private const val FLAG_SERVICE_PICTURE = 3
    }

    /**
     * Created in initData. Its click callback hands each (item, action code) pair to
     * onClickListener.
     */
    private lateinit var mAdapterAccident: MainCarListAdapter

    /**
     * 车辆编号
     */
    private var mPreCode = ""

    /**
     * 车牌号
     */
    private var mCarNo = ""

    /**
     * 保险公司
     */
    private var mInsuranceCompany = ""

    /**
     * 派车开始日期
     */
    private var mStartDate = ""

    /**
     * 派车结束日期
     */
    private var mEndDate = ""

    /**
     * 车辆状态
     */
    private var mStatus = "-100"

    /**
     * 车款支付状态
     */
    private var mPayStatus = "-100"

    /**
     * 车辆交付方式
     */
    private var mCarDelegate = "-100"

    /**
     * 车辆类型
     */
    private var mCarType = "-100"

    /**
     * 车辆型号
     */
    private var mBrandNo = ""

    /**
     *成交开始日期
     */
    private var mCJStartTime = ""

    /**
     * 成交结束日期
     */
    private var mCJEndTime = ""

    /**
     * 处置渠道
     */
    private var mSScom = "-100"

    /**
     * The adapter is built first because getAdapter reads this lateinit property, and reading it
     * before assignment throws. The drawer is filled after super.initData returns.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mAdapterAccident = MainCarListAdapter(requireActivity()) { t: Any, type: String -> onClickListener(t, type) }
        super.initData(savedInstanceState)
        setDrawLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * 和外部状态联动
     */
    fun updateCarStatus(status: String) {
        // Returns early when the status is unchanged. This avoids a reload when the outside caller
        // repeats the current value.
        if (mStatus != status) {
            mStatus = status
            // Before the drawer is built, only the field changes. setDrawLayout later preselects
            // group 4 with mStatus, so the new value still shows.
            if (isDrawerHaveData()) {
                // Group 4 is the status list created in setDrawLayout, so the drawer selection
                // stays in step with the query.
                updateDrawerContentSelect(4, mStatus)
                loadData()
            }
        }
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapterAccident
    }

    override fun getTitleText(): String {
        return "事故车列表"
    }

    /**
     * Builds the query from the current filter fields plus the base paging values, then requests
     * the list. Results arrive in the AccidentCarListResponse observer.
     */
    override fun loadData() {
        val mkv: ArrayMap<String, Any> = ArrayMap()
        mkv["limit"] = limit
        mkv["offset"] = offset
        mkv["carNo"] = mCarNo
        mkv["preCode"] = mPreCode
        // "-100" is the drawer's no-filter choice and is sent as an empty string. For example,
        // mStatus "-100" gives statusSearch "", and mStatus "3" gives "3".
        mkv["statusSearch"] = if (mStatus == "-100") "" else mStatus
        mkv["payStatus"] = if (mPayStatus == "-100") "" else mPayStatus
        // mCarDelegate comes from drawer group 6 and is sent under the key isPersion as it stands.
        mkv["isPersion"] = if (mCarDelegate == "-100") "" else mCarDelegate
        mkv["comName"] = mInsuranceCompany
        mkv["startTime"] = mStartDate
        mkv["endTime"] = mEndDate
        mkv["carType"] = if (mCarType == "-100") "" else mCarType
        mkv["brandNo"] = mBrandNo
        // cjTimes and cjTimee carry the start and end of the second date range, drawer group 16.
        mkv["cjTimes"] = mCJStartTime
        mkv["cjTimee"] = mCJEndTime
        mkv["sscom"] = if (mSScom != "-100") mSScom else ""
        // Safe call: when vm is null, no request is made and the list stays as it was.
        vm?.getCarList(mkv)
    }

    override fun getViewModel(): MainCarListViewModel = MainCarListViewModel()

    override fun addSubscriptions() {
        // A missing or wrongly typed body is shown as an empty list rather than an error. The plus
        // button's visibility follows the response's isShowPlus.
        observe(AccidentCarListResponse::class.java, success = {
            val response: AccidentCarListResponse? = it.data as? AccidentCarListResponse
            if (response != null) {
                settingShowPlus(response.isShowPlus)
                showList(response.rows)
            } else {
                showList(arrayListOf())
            }
        }, fail = {
            showError(it.msg ?: "")
        })
        // Both person lookups, for actions 100001011 and 100001020, land here. showBQUsers decides
        // which list to fill from actionButtonNo.
        observeList(CommonTransferableOfficerBean::class.java, success = {
            showBQUsers(it.data as? List<CommonTransferableOfficerBean> ?: arrayListOf())
        }, fail = {
            showBQError(it.msg ?: "")
        }, loading = {
            showLoadingDialog("获取人员...")
        })
        // The two transfer requests, careOfCar and setHandOverCar, are both sent with
        // FLAG_CARE_OF, so they share this handler.
        observe(String::class.java, FLAG_CARE_OF, success = {
            careOfCarSuccess()
        }, fail = {
            careOfCarError(it.msg ?: "")
        }, loading = {
            showLoadingDialog("转交中...")
        })
        observe(AuctionAssistantContractResponse::class.java, success = {
            val response: AuctionAssistantContractResponse? = it.data as? AuctionAssistantContractResponse
            if (response != null) {
                // When rejectToVoid has text, the web page opens only after the user confirms the
                // notice. Without it, the page opens at once. A null url becomes "".
                if (!response.rejectToVoid.isNullOrEmpty()) {
                    // Passing false as the last argument is taken to make the notice
                    // non-cancelable, so the only way out is the confirm button that opens the
                    // page.
                    ZXDialogUtil.showInfoDialog(requireActivity(), "提醒！", response.rejectToVoid, { dialog, _ ->
                        launchActivity(WebViewActivity.newInstance(requireActivity(), response.url ?: ""))
                        dialog.dismiss()
                    }, false)
                } else {
                    launchActivity(WebViewActivity.newInstance(requireActivity(), response.url ?: ""))
                }
            }
            dissLoadingDialog()
        }, fail = {
            it.msg?.let { m ->
                show(m)
            }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在获取合同地址")
        })
        // Shows the result of the cancel-contract request started from action 100001033.
        observe(String::class.java, FLAG_CANCEL_CONTRACT, success = {
            show("作废成功")
            dissLoadingDialog()
        }, fail = {
            it.msg?.let { m ->
                show(m)
            }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在作废")
        })
        // Shows the result of the repair-picture consent request started from action 100001035.
        observe(String::class.java, FLAG_SERVICE_PICTURE, success = {
            show("已经同意")
            dissLoadingDialog()
        }, fail = {
            it.msg?.let { m ->
                show(m)
            }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("处理中")
        })
        // A null body and an empty url both give the same message. Only a non-empty url is copied
        // to the clipboard.
        observe(CarShareResponse::class.java, success = {
            if (it.data == null) {
                show("未获取到链接地址，请联系后台人员")
            } else {
                val response: CarShareResponse? = it.data as? CarShareResponse
                if (!response?.url.isNullOrEmpty()) {
                    ZXClipboardUtil.copyText(response?.url)
                    show("分享信息已复制，可前往微信粘贴")
                } else {
                    show("未获取到链接地址，请联系后台人员")
                }
            }
            dissLoadingDialog()
        }, fail = {
            it.msg?.let { m ->
                show(m)
            }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("获取中")
        })
    }

    /**
     * Each title and its input share a numeric type id. btnSure uses that id, together with the
     * item's class, to know which field to fill.
     */
    private fun setDrawLayout() {
        ZXLogUtil.loge("setDrawLayout")
        initializeDrawerData {
            it.add(DrawerTitleBean(1, getString(R.string.string_car_no), isSelected = false))
            it.add(DrawerEditBean(1, "", getString(R.string.string_input_car_no)))
            it.add(DrawerTitleBean(8, "车辆编号", isSelected = false))
            it.add(DrawerEditBean(8, "", "请输入车辆编号"))
            it.add(DrawerTitleBean(2, getString(R.string.string_insurance_company), isSelected = false))
            it.add(DrawerEditBean(2, "", getString(R.string.string_input_insurance_company)))
            // The delivery-mode list, group 6, has no title row and always starts at "-100",
            // unlike the groups below.
            drawerContentList(it, 6, CarUtil.CAR_DELEGATE_TEXT, "-100")
            it.add(DrawerTitleBean(9, "车辆型号", isSelected = false))
            it.add(DrawerEditBean(9, "", "请输入车辆型号"))
            it.add(DrawerTitleBean(3, "派车时间", isSelected = false))
            // Both date pickers are limited to the span from the fixed start bound to the moment
            // the drawer is built. Their chosen start and end begin empty.
            it.add(DrawerDateChooseBean(3, "", "", "2019-01-01 00:00:00", ZXTimeUtil.getCurrentTime()))
            //成交时间
            it.add(DrawerTitleBean(16, "成交时间", isSelected = false))
            it.add(DrawerDateChooseBean(16, "", "", "2019-01-01 00:00:00", ZXTimeUtil.getCurrentTime()))
            it.add(DrawerTitleBean(4, "状态"))
            // Preselects mStatus, so a status set earlier through updateCarStatus appears
            // selected.
            drawerContentList(it, 4, CarUtil.CAR_STATUS_TEXT, mStatus)
            it.add(DrawerTitleBean(5, "车款支付状态"))
            drawerContentList(it, 5, CarUtil.CAR_PAY_STATUS_TEXT, "-100")
            it.add(DrawerTitleBean(7, "车辆类型"))
            drawerContentList(it, 7, CarUtil.RECEIPTS_CAR_TYPE_TEXT, "-100")
            // Type 8 is also used by the car-code title and edit field above. btnSure tells them
            // apart because this group yields DrawerContentBean and that one yields
            // DrawerEditBean.
            it.add(DrawerTitleBean(8, "车辆处置渠道"))
            // Preselects the current mSScom, unlike groups 5 and 7, which always start at "-100".
            drawerContentList(it, 8, CarUtil.FILTRATE_DISPOSAL_CHANNEL_TEXT, mSScom)
        }
    }

    /**
     * sure 之后赋值
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        //清空查询数据
        mPreCode = ""
        // Every filter is reset first, so any group missing from sureItems returns to empty or
        // "-100" instead of keeping an old value.
        mCarNo = ""
        mInsuranceCompany = ""
        mStartDate = ""
        mEndDate = ""
        mStatus = "-100"
        mPayStatus = "-100"
        mCarDelegate = "-100"
        mCarType = "-100"
        mBrandNo = ""
        mCJStartTime = ""
        mCJEndTime = ""
        mSScom = "-100"

        //更新查询数据
        sureItems.forEach {
            // Matching uses the item's class first, then its type, so the same type id can mean
            // different fields in different item classes.
            when (it) {
                is DrawerEditBean -> {
                    when (it.type) {
                        1 -> mCarNo = it.content
                        2 -> mInsuranceCompany = it.content
                        8 -> mPreCode = it.content
                        // Edit items with any other type are ignored.
                        9 -> mBrandNo = it.content
                    }
                }
                is DrawerDateChooseBean -> {
                    when (it.type) {
                        // Date group 3 fills the start and end date fields sent as startTime and
                        // endTime.
                        3 -> {
                            mStartDate = it.startDate
                            mEndDate = it.endDate
                        }
                        // Group 16 fills the cjTimes and cjTimee range.
                        16 -> {
                            mCJStartTime = it.startDate
                            mCJEndTime = it.endDate
                        }
                    }

                }
                is DrawerContentBean -> {
                    when (it.type) {
                        // it.id is the option id of the chosen entry. Choosing the no-filter entry
                        // stores "-100" again.
                        4 -> mStatus = it.id
                        5 -> mPayStatus = it.id
                        6 -> mCarDelegate = it.id
                        7 -> mCarType = it.id
                        8 -> mSScom = it.id
                    }
                }
            }
        }
    }

    /**
     * 点击 + 号之后
     */
    override fun onPlusClick() {
        // Opens the add screen with the same 1 and 101 arguments as action 100008001002, which
        // passes 2 and a preId.
        launchActivity(NewlyIncreasedActivity.newInstance(requireActivity(), 1, 101))
    }

    /**
     * The loaded list is stored only for the action code that requested it. For 100001011 it is
     * kept, and later clicks reuse it without a new request.
     */
    private fun showBQUsers(items: List<CommonTransferableOfficerBean>) {
        //pop 提示框选择
        if (actionButtonNo == "100001011") {
            mPersonals.clear()
            mPersonals.addAll(items)
        } else if (actionButtonNo == "100001020") {
            // The hand-over list is replaced on each load because action 100001020 always asks the
            // server again, with the car's type and preId.
            mHandOverPersonals.clear()
            mHandOverPersonals.addAll(items)
        }
        // 显示提示框
        showPersonsDialog()
        // showPersonsDialog returns without a dialog if actionButtonNo matches neither code, but
        // the loading dialog is closed here either way.
        dissLoadingDialog()
    }

    private fun showBQError(msg: String) {
        show(msg)
        dissLoadingDialog()
    }

    /**
     * Shared success path for both transfer kinds. Only action 100001011 patches the row locally.
     */
    private fun careOfCarSuccess() {
        show("转交成功")
        //局部刷新
        if (actionButtonNo == "100001011") {
            // The row is found by preId. On a miss, indexOfFirst returns -1, and the range check
            // below skips the update.
            val position = contentItems.indexOfFirst { (it as AccidentCarBean).preId == carOffCar.preId }
            if (position >= 0 && position < contentItems.size) {
                (contentItems[position] as AccidentCarBean).userName = personalName
                mAdapterAccident.notifyItemChanged(position)
            }
        }
        // Clearing the action code ends the flow. Until the next click, showPersonsDialog and the
        // confirm callback in showNewPerson do nothing.
        actionButtonNo = ""
        dissLoadingDialog()
    }

    private fun careOfCarError(msg: String) {
        show(msg)
        dissLoadingDialog()
    }

    /**
     * 当前点击的车辆
     */
    private lateinit var carOffCar: AccidentCarBean

    /**
     * 当前点击的按钮 no
     */
    private var actionButtonNo = ""

    /**
     * Handles only AccidentCarBean items. Action codes not listed below fall through the when and
     * do nothing.
     */
    private fun onClickListener(bean: Any, action: String) {
        //我的车辆列表点击事件
        if (bean is AccidentCarBean) {
            // Stored before branching because the dialogs and observers that run later read these
            // two fields, not the arguments.
            actionButtonNo = action
            carOffCar = bean
            when (action) {
                "100001001" -> {                          //维修反馈
                    // carType "5" and "7" each have their own feedback screen. Every other type,
                    // including null, uses the general one.
                    if (carOffCar.carType == "5") {
                        launchActivity(PhaseSalePreserveFeedbackActivity.newInstance(requireActivity(), preId = carOffCar.preId
                                ?: ""))
                    } else if (carOffCar.carType == "7") {
                        launchActivity(ScrapFeedbackActivity.newInstance(requireActivity(), preId = carOffCar.preId
                                ?: ""))
                    } else {
                        launchActivity(PreserveFeedbackActivity.newInstance(requireActivity(), preId = carOffCar.preId
                                ?: ""))
                    }

                }
                "100001002" -> {                          //事故车投标
                    launchActivity(AccidentTenderActivity.newInstance(requireActivity(), carOffCar.preId, 1))
                }
                "100001003" -> {                     //车款付款
                    launchActivity(AccidentCarMoneyPaymentActivity.newInstance(requireActivity(), 1, preId = carOffCar.preId))
                }
                "100001004" -> {                     //车款垫付
                    launchActivity(AccidentCarMoneyAdvancesActivity.newInstance(requireActivity(), 1, preId = carOffCar.preId))
                }
                "100001005" -> {                                  //增加费用记录
                    launchActivity(PreserveCostActivity.newInstance(requireActivity(), 1, "", carOffCar.preId))
                }
                "100001006" -> {                 //拖车反馈
                    launchActivity(PickFeedbackActivity.newInstance(requireActivity(), preId = carOffCar.preId
                            ?: ""))
                }
                "100001010" -> {                 //新增图片
                    // When carType is null, "1" is passed instead.
                    launchActivity(ImageActionsActivity.newInstance(requireActivity(), carOffCar.carType
                            ?: "1", preId = carOffCar.preId ?: ""))
                }
                "100001011" -> {                 //转交人员
                    // Loads the person list once. Later clicks reuse the cached mPersonals and go
                    // straight to the dialog.
                    if (mPersonals.isEmpty()) {
                        vm?.getBQUsers()
                    } else {
                        showPersonsDialog()
                    }
                }
                "100001020" -> {                 //转交
                    // Always asks the server again, using the clicked car's type and preId, so the
                    // list can differ per car.
                    vm?.getHandOverCarBQUsers(carOffCar.carType, carOffCar.preId)
                }
                "100001021" -> {                //维修反馈修改
                    // Same carType split as 100001001, using the amend screens.
                    if (carOffCar.carType == "5") {
                        launchActivity(PhaseSalePreserveFeedbackAmendActivity.newInstance(requireActivity(), preId = carOffCar.preId
                                ?: ""))
                    } else if (carOffCar.carType == "7") {
                        launchActivity(ScrapFeedbackAmendActivity.newInstance(requireActivity(), carOffCar.preId ?: ""))
                    } else {
                        launchActivity(PreserveFeedbackAmendActivity.newInstance(requireActivity(), preId = carOffCar.preId
                                ?: ""))
                    }
                }
                "100001022" -> {           //车辆派车表单
                    launchActivity(VehicleDispatchingActivity.newInstance(requireActivity(), preId = carOffCar.preId))
                }
                "100001023" -> {        //委托
                    launchActivity(MandateActivity.newInstance(requireActivity(), carId = carOffCar.carId))
                }
                "100001024" -> {              //车辆手续交接
                    launchActivity(CarProcedureConnectActivity.newInstance(requireActivity(), carOffCar.carId))
                }
                //整车投诉
                "100001025" -> {
                    launchActivity(ComplaintV3PersonalActivity.newInstance(requireActivity(), receiptsKind = "2", preId = carOffCar.preId, type = 1))
                }
                //终止流程
                "100001026" -> {
                    // Only carType "5" and "7" have a finish screen. Any other type shows a
                    // message and stays on the list.
                    when (carOffCar.carType) {
                        "5" -> launchActivity(PhaseSaleFinishActivity.newInstance(requireActivity(), carOffCar.preId))
                        "7" -> launchActivity(ScrapFinishActivity.newInstance(requireActivity(), carOffCar.preId))
                        else -> show("没有此车辆类型的终止流程，请联系技术部")
                    }
                }
                //小程序授权
                "100001027" -> {
                    launchActivity(AppletAccreditActivity.newInstance(requireActivity(), carType = carOffCar.carType
                            ?: "1", preId = carOffCar.preId, carId = carOffCar.carId))
                }
                //车辆评估
                "100001028" -> {
                    launchActivity(EvaluationActivity.newInstance(requireActivity(), carId = carOffCar.carId))
                }
                //过户手续
                "100001029" -> {
                    launchActivity(ApplyTransferActivity.newInstance(requireActivity(), carOffCar.carId))
                }
                //签收问题登记
                "100001030" -> {
                    launchActivity(SignProblemActivity.newInstance(requireActivity(), carOffCar.preId))
                }
                //查看竞价助手详情
                "100001031" -> {
                    launchActivity(AuctionAssistantDetailActivity.newInstance(requireActivity(), carOffCar.preId, 3))
                }
                //查看合同
                "100001032" -> {
                    // The contract url comes back through the AuctionAssistantContractResponse
                    // observer, which opens it.
                    vm?.getContractUrl(carOffCar.preId)
                }
                //作废合同
                "100001033" -> {
                    // The request is sent only from the positive button. Null plate or model text
                    // is shown as empty.
                    ZXDialogUtil.showYesNoDialog(requireActivity(), "作废！", "是否要将 车牌号:${carOffCar.carNo
                            ?: ""}  车辆型号:${carOffCar.brandNo ?: ""} 的签约合同作废？", "确定", "取消", { dialog, _ ->
                        vm?.cancelContract(bean.preId, FLAG_CANCEL_CONTRACT)
                        dialog.dismiss()
                    }, { dialog, _ ->
                        dialog.dismiss()
                    }, false)
                }
                //查看竞价助手修改详情
                "100001034" -> {
                    launchActivity(AuctionAssistantDetailActivity.newInstance(requireActivity(), carOffCar.preId, 2))
                }
                //同意车辆修改图片
                "100001035" -> {
                    // Asks for confirmation first. The result is reported through the
                    // FLAG_SERVICE_PICTURE observer.
                    ZXDialogUtil.showYesNoDialog(requireActivity(), "提示!", "是否允许此车申请过户手续邮寄的时候上传维修图片?", "确定", "取消", { dialog, _ ->
                        vm?.agreeServicePicture(bean.preId, FLAG_SERVICE_PICTURE)
                        dialog.dismiss()
                    }, { dialog, _ ->
                        dialog.dismiss()
                    }, false)
                }
                //车险赔付
                "100001036" -> {
                    launchActivity(AccidentPremiumActivity.newInstance(requireActivity(), 1, preId = carOffCar.preId))
                }
                "100001040" -> {
                    launchActivity(MaintenanceCheckActivity.newInstance(requireActivity(), carOffCar.preId, carOffCar.rellId, carOffCar.sourceFlag))
                }
                "100001043" -> {
                    launchActivity(StorageBarrelImageActionActivity.newInstance(requireActivity(), carOffCar.preId))
                }
                //车辆交付合同
                "100001041" -> {
                    launchActivity(VehicleDeliveryContractActivity.newInstance(requireActivity(), carOffCar.carId, carOffCar.carType))
                }
                //拖车外包
                "100001042" -> {
                    launchActivity(TrailerOutsourcingActivity.newInstance(requireActivity(), carNo = carOffCar.carNo ?: "", brandNo = carOffCar.brandNo ?: "", preId = carOffCar.preId ?: ""))
                }
                //车辆贬值图
                "100001044" -> {
                    launchActivity(DerogatoryDrawingActivity.newInstance(requireActivity(), preId = carOffCar.preId))
                }
                //提车合同
                "100001045" -> {
                    launchActivity(PickUpContractActivity.newInstance(requireActivity(), carOffCar.carId, carOffCar.carType))
                }
                //修订费率
                "100001046" -> {
                    launchActivity(RevisedRateActivity.newInstance(requireActivity(), 1, "", carOffCar.preId))
                }
                //车主保证金
                "100001047" -> {
                    launchActivity(ChangeCarOwnerDepositActivity.newInstance(requireActivity(), carOffCar.preId))
                }
                "100001048" -> {
                    // The share link comes back through the CarShareResponse observer, which
                    // copies it to the clipboard.
                    vm?.getCarShare(carOffCar.preId)
                }
                //成交确认
                "100001049" -> {
                    launchActivity(TransactionConfirmationActivity.newInstance(requireActivity(), carOffCar.carId, carOffCar.carType))
                }
                "100008001002" -> {
                    // The same add screen as onPlusClick, opened with 2 and the clicked car's
                    // preId.
                    launchActivity(NewlyIncreasedActivity.newInstance(requireActivity(), 2, 101, preId = carOffCar.preId))
                }
                "100012003005" -> {
                    launchActivity(OfflineCarDetailActivity.newInstance(requireActivity(), carOffCar.preId, "", 1))
                }
            }
        }
    }

    /**
     * 可选择的人员
     */
    private var mPersonals = arrayListOf<CommonTransferableOfficerBean>()

    /**
     * 可转交的人员
     */
    private var mHandOverPersonals: ArrayList<CommonTransferableOfficerBean> = arrayListOf()

    /**
     * dialog 列表
     */
    private var mDialogBeans = arrayListOf<CommonRecycleDialogBean>()

    /**
     * 新的安排人
     */
    private var personalName = ""

    /**
     * Rebuilds the dialog rows from the list that matches the current action code. Any other code
     * returns without showing anything.
     */
    private fun showPersonsDialog() {
        mDialogBeans.clear()
        when (actionButtonNo) {
            "100001011" -> {
                mPersonals.forEach {
                    // Each row carries the user's name, their placeName (or "") and their userId
                    // (or ""). The id is what showNewPerson uses for matching and for the request.
                    mDialogBeans.add(CommonRecycleDialogBean(it.user, it.placeName
                            ?: "", it.userId ?: ""))
                }
            }
            "100001020" -> {
                //可以转交名单
                mHandOverPersonals.forEach {
                    mDialogBeans.add(CommonRecycleDialogBean(it.user, it.placeName
                            ?: "", it.userId ?: ""))
                }
            }
            else -> return
        }
        val dialog = CommonRecycleDialog.newInstance("选择人员", mDialogBeans)
        // Only the first selected entry is used. An empty selection shows a message and starts no
        // request.
        dialog.mItemsBack = {
            if (it.isEmpty()) {
                show("未选择接收人员")
            } else {
                showNewPerson(it[0])
            }
        }
        // Shown through childFragmentManager with the fixed tag "connectDialog".
        dialog.show(childFragmentManager, "connectDialog")
    }

    /**
     * Reads the same list that showPersonsDialog used, matching on userId. If no entry matches,
     * personalName keeps its previous value.
     */
    private fun showNewPerson(item: CommonRecycleDialogBean) {
        val persons = when (actionButtonNo) {
            "100001011" -> mPersonals
            "100001020" -> mHandOverPersonals
            else -> null
        }
        persons?.firstOrNull { item.id == it.userId }?.let {
            personalName = it.userName ?: ""
        }
        // Nothing is sent until the user confirms. Both branches report through FLAG_CARE_OF, so
        // careOfCarSuccess or careOfCarError follows.
        ZXDialogUtil.showYesNoDialog(requireActivity(), "提示"
                , "是否要将车牌号为 ${carOffCar.carNo} 的车辆转交给 ${item.title}", { _, _ ->
            if (actionButtonNo == "100001011") {
                // A null preId is sent as "".
                vm?.careOfCar(carOffCar.preId ?: "", item.id, FLAG_CARE_OF)
            } else if (actionButtonNo == "100001020") {
                vm?.setHandOverCar(carOffCar.carType, carOffCar.preId, item.id, FLAG_CARE_OF)
            }
        })
    }

    /**
     * eventBus 刷新车辆状态
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "carListStatusRefresh")
    fun refreshStatus(event: CarListStatusEvent) {
        // Every content item is cast to AccidentCarBean while searching for the event's preId.
        // Only the matching row is changed and redrawn.
        val position = contentItems.indexOfFirst { (it as AccidentCarBean).preId == event.preId }
        if (position >= 0 && position < contentItems.size) {
            val bean = contentItems[position] as AccidentCarBean
            bean.status = event.carStatus
            // bean.initData() runs again after the status change and before the row is rebound.
            bean.initData()
            mAdapterAccident.notifyItemChanged(position)
        }
    }

    /**
     * eventBus 状态刷新
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "receiptsSignProblem")
    fun refreshSignProblem(preId: String) {
        // Receives a bare preId under the tag "receiptsSignProblem" and marks that row's
        // problemFlag as "1".
        val position = contentItems.indexOfFirst { (it as AccidentCarBean).preId == preId }
        if (position >= 0 && position < contentItems.size) {
            val bean = contentItems[position] as AccidentCarBean
            // Only the flag is set here. initData and notifyItemChanged then refresh just that
            // row.
            bean.problemFlag = "1"
            bean.initData()
            mAdapterAccident.notifyItemChanged(position)
        }
    }

    /**
     * eventBus 状态刷新
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "carListTypeRefresh")
    fun refreshType(event: CarListTypeEvent) {
        // Starts again from the first page with a loading state, keeping the current filter
        // fields.
        resetOffset()
        showStatusLoading()
        loadData()
    }

    /**
     * 新增后刷新列表
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "newlyIncreasedPreserveInform")
    fun refreshPreserveInform(msg: String) {
        // Same first-page reload as refreshType, triggered after an add completes.
        resetOffset()
        showStatusLoading()
        loadData()
    }
}
