/*
 * Shows a paged, filterable list of accident cars and routes each row's action button either to a
 * follow-up screen or to a view-model request. Filter values live in private fields: the drawer
 * built in setDrawLayout is read back in btnSure, and loadData turns those fields into the query
 * map sent to vm.getCarList. Results come back through observers registered in addSubscriptions,
 * where several String responses share one type and are told apart by the FLAG_ key passed with
 * each request. A row click records the action code and the row bean before anything else, because
 * the transfer flow reads both later in showBQUsers, showNewPerson and careOfCarSuccess. Event-bus
 * subscribers either patch a single row in place or reload the list from the first page.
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
import com.melleria.interior.mode.event.CarListStatusEvent
import com.melleria.interior.mode.event.CarListTypeEvent
import com.melleria.interior.mvvm.basics.appletAssistant.activity.AppletAccreditActivity
import com.melleria.interior.mvvm.basics.appletAssistant.activity.AuctionAssistantDetailActivity
import com.melleria.interior.mvvm.basics.carManager.adapter.AccidentCarListAdapter
import com.melleria.interior.mvvm.basics.carManager.viewmodel.AccidentCarListViewModel
import com.melleria.interior.mvvm.basics.maintenance.activity.MaintenanceCheckActivity
import com.melleria.interior.mvvm.basics.mode.recycle.AccidentCarBean
import com.melleria.interior.mvvm.basics.mode.response.AccidentCarListResponse
import com.melleria.interior.mvvm.basics.mode.response.AuctionAssistantContractResponse
import com.melleria.interior.mvvm.basics.mode.response.CarShareResponse
import com.melleria.interior.mvvm.basics.offlineCar.activity.OfflineCarDetailActivity
import com.melleria.interior.mvvm.basics.preserveInform.activity.NewlyIncreasedActivity
import com.melleria.interior.mvvm.basics.signProblem.activity.SignProblemActivity
import com.melleria.interior.mvvm.basics.storageBarrel.activity.StorageBarrelImageActionActivity
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.CommonRecycleDialogBean
import com.melleria.interior.mvvm.common.bean.CommonTransferableOfficerBean
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.common.dialog.CommonRecycleDialog
import com.melleria.interior.mvvm.complaint.activity.ComplaintV3PersonalActivity
import com.melleria.interior.mvvm.member.applyTransfer.activity.ApplyTransferActivity
import com.melleria.interior.mvvm.member.carConnect.activity.CarProcedureConnectActivity
import com.melleria.interior.mvvm.member.carConnect.activity.MandateActivity
import com.melleria.interior.mvvm.member.carConnect.activity.PickUpContractActivity
import com.melleria.interior.mvvm.member.carConnect.activity.TransactionConfirmationActivity
import com.melleria.interior.mvvm.member.carConnect.activity.VehicleDeliveryContractActivity
import com.melleria.interior.mvvm.member.evaluation.activity.EvaluationActivity
import com.melleria.interior.mvvm.member.postpone.activity.PostponeDetailActivity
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
import com.zx.zxutils.util.ZXTimeUtil
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * Drawer-list screen: the base class supplies paging (getLimit, getOffset, resetOffset), the
 * content items and the loading dialogs, while this class supplies the view model, the adapter,
 * the filters and the result handling.
 */
class AccidentCarListActivity : RecyclerDrawerActivity<AccidentCarListViewModel>() {


    companion object {

        /**
         * Intent extra key that initData reads to preset the status filter.
         */
        const val INTENT_STATUS = "status"

        /**
         * Each FLAG_ value is passed both to a view-model call and to observe, so each String
         * response reaches its own handler. FLAG_CARE_OF is used by both transfer flows, so
         * careOfCarSuccess receives the result of either one.
         */
        private const val FLAG_CARE_OF = 1

        /**
         * Key for the contract-void request that action 100001033 sends after confirmation.
         */
        private const val FLAG_CANCEL_CONTRACT = 2

        /**
         * Key for the repair-picture approval that action 100001035 sends.
         */
        private const val FLAG_SERVICE_PICTURE = 3

        /**
         * Key for the stop request; its success handler reloads the list from the first page.
         */
        private const val FLAG_FINISH = 4

        /**
         * Key for cancelling a stop; its success handler also reloads the list.
         */
        private const val FLAG_CANCEL_FINISH = 5

        /**
         * 启动本页面的 Intent
         * @param activity 启动页面
         * @param status 状态
         */
        fun newInstance(activity: FragmentActivity, status: String = "-100"): Intent {
            // The default "-100" is the no-filter marker, which loadData turns into an empty
            // statusSearch.
            val intent = Intent(activity, AccidentCarListActivity::class.java)
            intent.putExtra(INTENT_STATUS, status)
            return intent
        }

    }


    override fun getViewModel(): AccidentCarListViewModel {
        return AccidentCarListViewModel()
    }

    /** 初始化数据 */
    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra falls back to "-100", so the list opens without a status filter. mStatus
        // is assigned before super.initData, so the value is already set while the base setup
        // runs.
        val status = intent.getStringExtra(INTENT_STATUS)
        mStatus = status ?: "-100"

        super.initData(savedInstanceState)

        setDrawLayout()
    }

    override fun addSubscriptions() {
        // Main list result. Null data is shown as an empty list rather than leaving old rows in
        // place. The loading lambda is empty, so list requests show no loading dialog from this
        // observer.
        observe(AccidentCarListResponse::class.java, success = {
            it.let {
                val response = it.data
                if (response != null) {
                    // isShowPlus from the response decides whether the plus action is offered; a
                    // tap on it goes to onPlusClick.
                    settingShowPlus(response.isShowPlus)
                    showList(response.rows)
                }else{
                    showList(ArrayList())
                }
            }
        },fail = {
            showError(it.msg?:"")
        },loading = {

        })

        // Staff list for the two transfer flows, with a null list treated as empty. showBQUsers
        // uses actionButtonNo to decide which cache receives the list.
        observeList(CommonTransferableOfficerBean::class.java, success = {
            it.let { showBQUsers(it.data as List<CommonTransferableOfficerBean>? ?: ArrayList()) }
        },fail = {
            showBQError(it.msg?:"")
        },loading = {
            showLoadingDialog("获取人员...")
        })

        // Receives the results of both careOfCar and setHandOverCar, because showNewPerson passes
        // FLAG_CARE_OF to each.
        observe(String::class.java,FLAG_CARE_OF, success = {
            careOfCarSuccess()
        }, fail = {
            careOfCarError(it.msg?:"")
        },loading = {
            showLoadingDialog("转交中...")
        })

        // Contract URL response. With no rejectToVoid text the web view opens at once. Otherwise
        // that text is shown first, and the page opens only from the dialog button. The loading
        // dialog is closed on both paths, and also when data is null.
        observe(AuctionAssistantContractResponse::class.java,success = {
            it.let {
                val url = it.data
                if (url != null) {
                    if (url.rejectToVoid.isNullOrEmpty()){
                        launchActivity(WebViewActivity.newInstance(this,url.url?:""))
                    }
                    else{
                        // A null url is passed to the web view as an empty string.
                        ZXDialogUtil.showInfoDialog(this,"提醒！",url.rejectToVoid, { di, _ ->
                            launchActivity(WebViewActivity.newInstance(this,url.url?:""))
                            di.dismiss()
                        }, false)
                    }
                }
                dissLoadingDialog()
            }
        },fail = {
            it.msg?.let { it1 -> show(it1) }
            dissLoadingDialog()
        },loading = {
            showLoadingDialog("正在获取合同地址")
        })

        // Result of the void request from action 100001033. It shows a toast only and does not
        // change the row.
        observe(String::class.java,FLAG_CANCEL_CONTRACT, success = {
            show("作废成功")
            dissLoadingDialog()
        }, fail = {
            it.msg?.let { it1 -> show(it1) }
            dissLoadingDialog()
        },loading = {
            showLoadingDialog("正在作废")
        })

        // Result of the repair-picture approval. It shows a toast only, and the list is not
        // reloaded.
        observe(String::class.java,FLAG_SERVICE_PICTURE,success = {
            show("已经同意")
            dissLoadingDialog()
        },fail = {
            it.msg?.let { it1 -> show(it1) }
            dissLoadingDialog()
        },loading = {
            showLoadingDialog("处理中")
        })

        // Share link. A null response and an empty url produce the same message; only a non-empty
        // url reaches the clipboard.
        observe(CarShareResponse::class.java,success = {
            val response = it.data
            if (response == null){
                show("未获取到链接地址，请联系后台人员")
            }
            else{
                if (response.url.isNullOrEmpty()){
                    show("未获取到链接地址，请联系后台人员")
                }
                else{
                    // The user then pastes the link from the clipboard, as the following toast
                    // tells them.
                    ZXClipboardUtil.copyText(response.url)
                    show("分享信息已复制，可前往微信粘贴")
                }
            }
            dissLoadingDialog()
        },fail = {
            it.msg?.let { it1 -> show(it1) }
            dissLoadingDialog()
        },loading = {
            showLoadingDialog("获取中")
        })

        // After a stop succeeds, the list restarts from the first page through
        // refreshPreserveInform, which ignores its argument.
        observe(String::class.java, FLAG_FINISH,success = {
            show("已终止")
            dissLoadingDialog()
            refreshPreserveInform("")
        },fail = {
            it.msg?.let { it1 -> show(it1) }
            dissLoadingDialog()
        },loading = {
            showLoadingDialog("车辆终止中")
        })

        observe(String::class.java, FLAG_CANCEL_FINISH,success = {
            show("已取消终止")
            dissLoadingDialog()
            refreshPreserveInform("")
        },fail = {
            it.msg?.let { it1 -> show(it1) }
            dissLoadingDialog()
        },loading = {
            showLoadingDialog("取消中")
        })

    }

    override fun loadData() {
        // Builds the query from the filter fields. Select filters hold "-100" when nothing is
        // chosen and are sent as empty strings. For example, mStatus "-100" gives statusSearch "",
        // while mStatus "3" gives "3". Text and date fields are sent as they stand, and are empty
        // when unset.
        val map = ArrayMap<String, Any>()
        // Paging values come from the base class, so calling resetOffset before loadData makes
        // this request start at the first page.
        map["limit"] = getLimit()
        map["offset"] = getOffset()
        map["carNo"] = mCarNo
        map["preCode"] = mPreCode
        map["statusSearch"] = if (mStatus == "-100") "" else mStatus
        map["payStatus"] = if (mPayStatus == "-100") "" else mPayStatus
        map["isPersion"] = if (mCarDelegate == "-100") "" else mCarDelegate
        map["comName"] = mInsuranceCompany

        map["startTime"] = mStartDate
        map["endTime"] = mEndDate

        map["carType"] = if (mCarType == "-100") "" else mCarType

        map["brandNo"] = mBrandNo

        map["cjTimes"] = mCJStartTime
        map["cjTimee"] = mCJEndTime

        map["sscom"] = if ( mSScom == "-100") "" else mSScom

        // The answer arrives through the AccidentCarListResponse observer registered in
        // addSubscriptions.
        vm.getCarList(map)
    }

    private fun setDrawLayout() {
        // Each title and its input share a type number, and btnSure switches on that number. Type
        // 8 is used twice: for the car-number edit box and for the disposal-channel choices.
        // btnSure tells them apart by bean class, DrawerEditBean for the first and
        // DrawerContentBean for the second.
        initializeDrawerData { result ->
            result.add(DrawerTitleBean(1, getString(R.string.string_car_no), false, false))
            result.add(DrawerEditBean(1, "", getString(R.string.string_input_car_no)))

            result.add(DrawerTitleBean(8, "车辆编号", false, false))
            result.add(DrawerEditBean(8, "", "请输入车辆编号"))

            /*投保公司*/
            result.add(
                    DrawerTitleBean(
                            2,
                            getString(R.string.string_insurance_company),
                            false,
                            false
                    )
            )
            result.add(
                    DrawerEditBean(
                            2, "", getString(R.string.string_input_insurance_company)
                    )
            )

            // The type 6 choices feed mCarDelegate, which is sent under the key isPersion.
            drawerContentList(result, 6, CarUtil.CAR_DELEGATE_TEXT, "-100")


            result.add(DrawerTitleBean(9, "车辆型号", false, false))
            result.add(DrawerEditBean(9, "", "请输入车辆型号"))

            /* 时间选择 */
            result.add(DrawerTitleBean(3, "派车时间", false, false))
            // The current time is read once, when the drawer is built. The upper bound of this
            // range therefore stays fixed while the screen stays open.
            val nowTime = ZXTimeUtil.getCurrentTime()
            result.add(
                    DrawerDateChooseBean(
                            3, "", "", "2019-01-01 00:00:00", nowTime
                    )
            )

            /*成交时间*/
            result.add(DrawerTitleBean(16, "成交时间", false, false))
            val nowTime2 = ZXTimeUtil.getCurrentTime()
            result.add(
                    DrawerDateChooseBean(
                            16, "", "", "2019-01-01 00:00:00", nowTime2
                    )
            )


            result.add(DrawerTitleBean(4, "状态"))
            // Status choices map to mStatus. The preselected value passed here is the literal
            // "-100", not the status received in the intent.
            drawerContentList(result, 4, CarUtil.CAR_STATUS_TEXT, "-100")

            result.add(DrawerTitleBean(5, "车款支付状态"))
            drawerContentList(result, 5, CarUtil.CAR_PAY_STATUS_TEXT, "-100")

            result.add(DrawerTitleBean(7, "车辆类型"))
            drawerContentList(result, 7, CarUtil.RECEIPTS_CAR_TYPE_TEXT, "-100")


            //车辆处置渠道
            result.add(DrawerTitleBean(8, "车辆处置渠道"))
            // Unlike the other choice lists, this one is passed the current mSScom rather than the
            // literal "-100".
            drawerContentList(result, 8, CarUtil.FILTRATE_DISPOSAL_CHANNEL_TEXT, mSScom)
        }
    }

    /**
     * Filled from drawer edit type 8 and sent as preCode.
     */
    private var mPreCode = ""

    /** 车牌号码 */
    private var mCarNo = ""

    /** 投保公司 */
    private var mInsuranceCompany = ""

    /** 开始日期 */
    private var mStartDate = ""

    /** 结束日期 */
    private var mEndDate = ""

    /** 车辆状态 */
    private var mStatus = "-100"

    /** 车款支付状态 */
    private var mPayStatus = "-100"

    /** 车辆托管 */
    private var mCarDelegate = "-100"

    /** 车辆类型 */
    private var mCarType = "-100"

    /**
     * Filled from drawer edit type 9 and sent as brandNo.
     */
    private var mBrandNo = ""


    /**
     * Deal-time range from drawer date type 16, sent as cjTimes and cjTimee.
     */
    private var mCJStartTime = ""
    private var mCJEndTime = ""


    /**
     * Disposal channel from drawer content type 8; "-100" is sent as an empty sscom.
     */
    private var mSScom = "-100"


    /**
     * Rows report each tap as a pair of bean and action code to onClickListener, which ignores
     * beans of any other class.
     */
    private var mAdapterAccident = AccidentCarListAdapter(this){ bean, action -> onClickListener(bean, action) }
    override fun getAdapter(): BaseAdapter {
        return mAdapterAccident
    }


    /**
     * 确认后调用此方法
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        // Every filter is first reset to its default, so a field left blank or unselected in the
        // drawer is cleared instead of keeping its earlier value. The confirmed items then
        // overwrite the matching fields.
        mPreCode = ""

        /** 车牌号码 */
        mCarNo = ""

        /** 投保公司 */
        mInsuranceCompany = ""

        /** 开始日期 */
        mStartDate = ""

        /** 结束日期 */
        mEndDate = ""

        /** 车辆状态 */
        mStatus = "-100"

        /** 车款支付状态 */
        mPayStatus = "-100"

        /** 车辆托管 */
        mCarDelegate = "-100"

        /** 车辆类型 */
        mCarType = "-100"

        mBrandNo = ""

        mCJStartTime = ""
        mCJEndTime = ""

        mSScom = "-100"
        // Dispatch is by bean class first and type number second, and unknown types are skipped.
        // For example, a DrawerContentBean of type 4 with id "2" sets mStatus to "2", while a
        // DrawerEditBean of type 8 sets mPreCode.
        for (item in sureItems) {
            when (item) {
                is DrawerContentBean -> {
                    when (item.type) {
                        4 -> mStatus = item.id
                        5 -> mPayStatus = item.id
                        6 -> mCarDelegate = item.id
                        7 -> mCarType = item.id
                        8 -> mSScom = item.id
                    }
                }
                is DrawerEditBean -> {
                    when (item.type) {
                        1 -> mCarNo = item.content
                        8 -> mPreCode = item.content
                        2 -> mInsuranceCompany = item.content

                        9 -> mBrandNo = item.content
                    }
                }
                is DrawerDateChooseBean -> {
                    when (item.type) {
                        // Type 3 fills the dispatch-time range, which is sent as startTime and
                        // endTime.
                        3 -> {
                            mStartDate = item.startDate
                            mEndDate = item.endDate
                        }
                        16 -> {
                            mCJStartTime = item.startDate
                            mCJEndTime = item.endDate
                        }
                    }
                }
            }
        }
    }

    override fun onPlusClick() {
        launchActivity(
                NewlyIncreasedActivity.newInstance(
                        this, 1, 101
                )
        )
    }

    private fun onClickListener(bean: Any, action: String) {
        // Only AccidentCarBean rows are handled.
        if (bean !is AccidentCarBean) return

        // The action code and the row are saved before dispatch, even for codes with no branch
        // below. The transfer flow reads both later, in showBQUsers, showPersonsDialog,
        // showNewPerson and careOfCarSuccess.
        actionButtonNo = action
        carOffCar = bean
        when (action) {
            //保险反馈
            "100001001" -> {
                // carType "5" and carType "7" each have their own feedback screen; any other
                // value, null included, opens the general one. A null preId is passed as an empty
                // string.
                when {
                    bean.carType == "5" -> launchActivity(PhaseSalePreserveFeedbackActivity.newInstance(this, bean.preId ?: ""))
                    bean.carType == "7" -> launchActivity(ScrapFeedbackActivity.newInstance(this, bean.preId ?: ""))
                    else -> launchActivity(PreserveFeedbackActivity.newInstance(this, bean.preId ?: ""))

                }
            }

            //投标管理
            "100001002" -> {
                // These screens receive bean.preId as it stands, without the empty-string fallback
                // used elsewhere.
                launchActivity(AccidentTenderActivity.newInstance(this, bean.preId, 1))
            }

            //车辆付款
            "100001003" -> {
                launchActivity(AccidentCarMoneyPaymentActivity.newInstance(this, 1, preId = bean.preId))
            }

            //借款申请
            "100001004" -> {
                launchActivity(AccidentCarMoneyAdvancesActivity.newInstance(this, 1, preId = bean.preId))
            }

            //预估保管费
            "100001005" -> launchActivity(PreserveCostActivity.newInstance(this, 1, "", bean.preId))

            //提车反馈
            "100001006" -> launchActivity(PickFeedbackActivity.newInstance(this, bean.preId?:""))

            //上传图片
            "100001010" -> launchActivity(ImageActionsActivity.newInstance(this, bean.carType ?: "1", bean.preId ?: ""))

            //车辆转交
            "100001011" -> {
                // The staff list is fetched only while mPersonals is empty. After the first
                // successful fetch, later taps reuse the cache without a request.
                if (mPersonals.isEmpty()) vm.getBQUsers()
                else showPersonsDialog()
            }

            "100001020" -> {
                // The hand-over staff list is requested on every tap, and showBQUsers replaces
                // mHandOverPersonals with each result.
                vm.getHandOverCarBQUsers(carOffCar.carType, carOffCar.preId)
            }

            //维修反馈-修改
            "100001021" -> {
                // Uses the same carType split as the feedback action, leading to the matching
                // amend screens.
                when {
                    bean.carType == "5" -> launchActivity(PhaseSalePreserveFeedbackAmendActivity.newInstance(this, bean.preId ?: ""))
                    bean.carType == "7" -> launchActivity(ScrapFeedbackAmendActivity.newInstance(this, bean.preId ?: ""))
                    else -> launchActivity(PreserveFeedbackAmendActivity.newInstance(this, bean.preId ?: ""))
                }
            }
            //车辆派工
            "100001022" -> launchActivity(VehicleDispatchingActivity.newInstance(this, bean.preId))

            //委托书
            "100001023" -> {
                // Contract and procedure screens such as this one are keyed by carId rather than
                // preId.
                launchActivity(MandateActivity.newInstance(this, bean.carId))
            }
            //车辆手续关联
            "100001024" -> {
                launchActivity(CarProcedureConnectActivity.newInstance(this, bean.carId))
            }
            //投诉
            "100001025" -> {
                launchActivity(ComplaintV3PersonalActivity.newInstance(this, preId = bean.preId, receiptsKind = "2", type = 1))
            }
            //车辆终止发起
            "100001026" -> {
                // Only carType "5" and carType "7" have a stop flow; any other type gets a toast
                // and no screen.
                when {
                    bean.carType == "5" -> launchActivity(PhaseSaleFinishActivity.newInstance(this, preId = bean.preId))
                    bean.carType == "7" -> launchActivity(ScrapFinishActivity.newInstance(this, preId = bean.preId))
                    else ->{
                        show("没有此车辆类型的终止流程，请联系技术部")
                    }
                }
            }
            //crm认证
            "100001027" -> {
                launchActivity(AppletAccreditActivity.newInstance(this,bean.carType?:"1",bean.preId,bean.carId))
            }
            //提车评估
            "100001028" -> {
                launchActivity(EvaluationActivity.newInstance(this,bean.carId))
            }
            //申请过户
            "100001029" -> {
                launchActivity(ApplyTransferActivity.newInstance(this,bean.carId))
            }

            //标记为有问题
            "100001030" -> {
                launchActivity(SignProblemActivity.newInstance(this,bean.preId))
            }

            //竞价助手
            "100001031" -> {
                launchActivity(AuctionAssistantDetailActivity.newInstance(this,bean.preId,3))
            }

            //获取合同
            "100001032" -> {
                // The result is handled by the AuctionAssistantContractResponse observer, which
                // opens the returned page.
                vm.getContractUrl(bean.preId)
            }
            //作废
            "100001033" -> {
                // Asks for confirmation first. Only the confirm button sends the void request with
                // FLAG_CANCEL_CONTRACT; cancel just closes the dialog.
                ZXDialogUtil.showYesNoDialog(this,"作废！","是否要将 车牌号:${bean.carNo?:""}  车辆型号:${bean.brandNo?:""} 的签约合同作废？","确定", "取消", { di, _ ->
                    vm.cancelContract(bean.preId, FLAG_CANCEL_CONTRACT)
                    di.dismiss()
                }, { di, _ ->
                    di.dismiss()
                }, false)
            }
            //处置确定
            "100001034" -> {
                launchActivity(AuctionAssistantDetailActivity.newInstance(this,bean.preId,2))
            }
            //维修问题图片同意
            "100001035" -> {
                // Confirmation comes before vm.agreeServicePicture, and its result arrives on the
                // FLAG_SERVICE_PICTURE observer.
                ZXDialogUtil.showYesNoDialog(this,"提示!","是否允许此车申请过户手续邮寄的时候上传维修图片?","确定", "取消", { di, _ ->
                    vm.agreeServicePicture(bean.preId,FLAG_SERVICE_PICTURE)
                    di.dismiss()
                }, { di, _ ->
                    di.dismiss()
                }, false)
            }
            //投保信息
            "100001036" -> {
                launchActivity(AccidentPremiumActivity.newInstance(this,1,preId = bean.preId))
            }
            //离线车辆编辑
            "100012003005" -> {
                launchActivity(OfflineCarDetailActivity.newInstance(this, bean.preId, "", 1))
            }
            //投保信息修改
            "100008001002" -> {
                // Opens the same add screen as onPlusClick, but with a different first mode value
                // and the row's preId.
                launchActivity(NewlyIncreasedActivity.newInstance(this,2,101,preId = bean.preId))
            }

            //保险维修
            "100001040" -> launchActivity(MaintenanceCheckActivity.newInstance(this, preId = bean.preId,rellId = bean.rellId,kind = bean.sourceFlag))

            //电子合同
            "100001041" -> {
                launchActivity(VehicleDeliveryContractActivity.newInstance(this,bean.carId,bean.carType))
            }
            //拖车外包
            "100001042" -> {
                launchActivity(TrailerOutsourcingActivity.newInstance(this,carNo = bean.carNo ?: "",brandNo = bean.brandNo ?: "",preId = bean.preId ?: ""))
            }

            //影像资料
            "100001043" -> launchActivity(StorageBarrelImageActionActivity.newInstance(this, bean.preId))

            //贬值图纸
            "100001044" -> {
                launchActivity(DerogatoryDrawingActivity.newInstance(this,preId = bean.preId))
            }
            //提车合同
            "100001045" -> {
                launchActivity(PickUpContractActivity.newInstance(this,bean.carId,bean.carType))
            }

            //核损费率
            "100001046" -> {
                launchActivity(RevisedRateActivity.newInstance(this, 1, "", bean.preId))
            }

            //车商保证金退还
            "100001047" -> {
                launchActivity(ChangeCarOwnerDepositActivity.newInstance(this,bean.preId))
            }

            //车辆分享
            "100001048" -> {
                // The returned link is copied to the clipboard by the CarShareResponse observer.
                vm.getCarShare(bean.preId)
            }

            //交易确认函
            "100001049" -> {
                launchActivity(TransactionConfirmationActivity.newInstance(this,carId = bean.carId,carType = bean.carType))
            }
            //终止
            "100001050" -> {
                // A null preId is sent as an empty string. On success the FLAG_FINISH observer
                // reloads the list.
                ZXDialogUtil.showYesNoDialog(this,"终止！","是否要将 车牌号:${bean.carNo?:""}  车辆型号:${bean.brandNo?:""} 的车辆终止？","确定", "取消", { di, _ ->
                    vm.carFinish(bean.preId?:"",FLAG_FINISH)
                    di.dismiss()
                }, { di, _ ->
                    di.dismiss()
                }, false)
            }

            //取消终止
            "100001051" -> {
                // Same confirm-then-send pattern as the stop action, reported on
                // FLAG_CANCEL_FINISH.
                ZXDialogUtil.showYesNoDialog(this,"取消终止！","是否要取消 车牌号:${bean.carNo?:""}  车辆型号:${bean.brandNo?:""} 的车辆终止？","确定", "取消", { di, _ ->
                    vm.carCancelFinish(bean.preId?:"",FLAG_CANCEL_FINISH)
                    di.dismiss()
                }, { di, _ ->
                    di.dismiss()
                }, false)
            }
            "100001052" -> {
                launchActivity(PostponeDetailActivity.newInstance(this,"",bean.preId,1))
            }
        }
    }


    //人员转交对话框(部门人员)
    private lateinit var carOffCar: AccidentCarBean

    /**
     * Cache for the transfer staff list. showBQUsers fills it, and later transfer taps reuse it.
     */
    private var mPersonals = ArrayList<CommonTransferableOfficerBean>()
    /**
     * Staff for the hand-over flow, replaced each time its list arrives.
     */
    private var mHandOverPersonals = ArrayList<CommonTransferableOfficerBean>()

    /**
     * Rows for the selection dialog, rebuilt from one of the two staff lists on every
     * showPersonsDialog call.
     */
    private var mDialogBeans = ArrayList<CommonRecycleDialogBean>()

    /**
     * Name of the chosen person. showNewPerson writes it, and careOfCarSuccess copies it into the
     * row.
     */
    private var personalName = ""

    /**
     * Current action code. The values "100001011" and "100001020" choose the transfer flow, and
     * the field is cleared after a transfer succeeds.
     */
    private var actionButtonNo = ""

    private fun showBQUsers(items: List<CommonTransferableOfficerBean>) {
        // The list goes to the cache of the flow set by the last click. With any other action code
        // nothing is stored and showPersonsDialog returns without a dialog, though the loading
        // dialog is still closed.
        if (actionButtonNo == "100001011") {
            mPersonals.clear()
            mPersonals.addAll(items)
        } else if (actionButtonNo == "100001020") {
            mHandOverPersonals.clear()
            mHandOverPersonals.addAll(items)
        }
        showPersonsDialog()
        dissLoadingDialog()
    }

    private fun showPersonsDialog() {
        // Dialog rows carry user, placeName and userId, with nulls turned into empty strings. The
        // id is matched again in showNewPerson.
        mDialogBeans.clear()
        if (actionButtonNo == "100001011") {
            for (item in mPersonals) {
                mDialogBeans.add(
                        CommonRecycleDialogBean(
                                item.user, item.placeName ?: "", item.userId ?: ""
                        )
                )
            }
        } else if (actionButtonNo == "100001020") {
            for (item in mHandOverPersonals) {
                mDialogBeans.add(
                        CommonRecycleDialogBean(
                                item.user, item.placeName ?: "", item.userId ?: ""
                        )
                )
            }
        } else {
            return
        }

        // Only the first selected item is used. An empty selection gives a toast and no transfer.
        CommonRecycleDialog.newInstance("选择人员", mDialogBeans).apply {
            mItemsBack = {
                if (it.isEmpty()) show(
                        "未选择接收人员"
                )
                else showNewPerson(it[0])
            }
        }.show(
                this.supportFragmentManager, "connectDialog"
        )
    }

    private fun showNewPerson(item: CommonRecycleDialogBean) {
        // Looks up the display name by userId. If no user matches, personalName keeps its earlier
        // value.
        if (actionButtonNo == "100001011") {
            for (user in mPersonals) {
                if (item.id == user.userId) {
                    personalName = user.userName ?: ""
                    break
                }
            }
        } else if (actionButtonNo == "100001020") {
            for (user in mHandOverPersonals) {
                if (item.id == user.userId) {
                    personalName = user.userName ?: ""
                    break
                }
            }
        }

        // Both flows report through FLAG_CARE_OF, and the transfer loading text from that observer
        // is shown while the request runs.
        ZXDialogUtil.showYesNoDialog(
                this,
                "提示",
                "是否要将车牌号为 ${carOffCar.carNo} 的车辆转交给 ${item.title}",
                { di, _ ->
                    if (actionButtonNo == "100001011") {
                        vm.careOfCar(
                                carOffCar.preId ?: "", item.id, FLAG_CARE_OF
                        )
                    } else if (actionButtonNo == "100001020") {
                        vm.setHandOverCar(carOffCar.carType, carOffCar.preId, item.id, FLAG_CARE_OF)
                    }
                }
        )
    }

    private fun showBQError(msg: String) {
        showMessage(msg)
        dissLoadingDialog()
    }

    private fun careOfCarSuccess() {
        showMessage("转交成功")
        // Only the "100001011" transfer flow patches a row: the first row whose preId equals
        // carOffCar.preId gets personalName as its userName, and only that row is redrawn. The
        // hand-over flow shows the message without changing any row. Either way actionButtonNo is
        // cleared afterwards.
        if (actionButtonNo == "100001011") {
            /** 遍历此对象在集合中的位置,找到,跳出,得到position */
            var position = -1
            for ((index, item) in getContentItems().withIndex()) {
                val bean = item as AccidentCarBean
                if (bean.preId == carOffCar.preId) {
                    bean.userName = personalName
                    position = index
                    break
                }
            }

            // position stays -1 when no row matches, so nothing is redrawn in that case.
            if (position in 0..(getContentItems().size - 1)) {
                mAdapterAccident.notifyItemChanged(position)
            }
        }

        /* 清空 actionButtonNo */
        actionButtonNo = ""
        dissLoadingDialog()
    }

    private fun careOfCarError(msg: String) {
        showMessage(msg)
        dissLoadingDialog()
    }


    /* 车辆状态更新监听 车辆状态事件返回 */
    @Subscriber(mode = ThreadMode.MAIN, tag = "carListStatusRefresh")
    fun refreshStatus(event: CarListStatusEvent) {
        // Keeps only the first match, because once positionIndex is set the guard skips later
        // rows. That bean gets the new status and initData is called on it. Only its row is
        // redrawn, and no reload is requested.
        var positionIndex = -1
        /** 遍历此对象在集合中的位置,找到,跳出,得到position */
        getContentItems().forEachIndexed { index, item ->
            if (positionIndex < 0) {
                val bean = item as AccidentCarBean
                if (bean.preId == event.preId) {
                    bean.status = event.carStatus
                    bean.initData()
                    positionIndex = index
                }
            }
        }

        if (positionIndex in 0..(getContentItems().size - 1)) {
            mAdapterAccident.notifyItemChanged(positionIndex)
        }
    }


    /**
     * The event is posted with a bare preId. The matching row gets problemFlag "1", using the same
     * first-match patch as refreshStatus.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "receiptsSignProblem")
    fun refreshSignProblem(preId: String) {
        var positionIndex = -1
        /** 遍历此对象在集合中的位置,找到,跳出,得到position */
        getContentItems().forEachIndexed { index, item ->
            if (positionIndex < 0) {
                val bean = item as AccidentCarBean
                if (bean.preId == preId) {
                    bean.problemFlag = "1"
                    bean.initData()
                    positionIndex = index
                }
            }
        }

        if (positionIndex in 0..(getContentItems().size - 1)) {
            mAdapterAccident.notifyItemChanged(positionIndex)
        }
    }


    /* 车辆类型更新后重新加载列表 */
    @Subscriber(mode = ThreadMode.MAIN, tag = "carListTypeRefresh")
    fun refreshType(event: CarListTypeEvent) {
        // Restarts paging at the first page and shows the loading state before requesting again.
        // The current filter fields are kept.
        resetOffset()
        showStatusLoading()
        loadData()
    }

    /**
     * 归来时通知刷新的接收器
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "newlyIncreasedPreserveInform")
    fun refreshPreserveInform(msg: String) {
        // Also called directly after a stop or a cancelled stop succeeds. The msg argument is not
        // read.
        resetOffset()
        showStatusLoading()
        loadData()
    }

    /**
     * Enables the filter drawer that setDrawLayout fills and btnSure reads.
     */
    override fun isShowDrawer(): Boolean {
        return true
    }

    override fun settingTitleText(): Int {
        return R.string.string_accident_list
    }

}
