/*
 * Shows an accident car's progress as an expandable list and sends each permission button in it to
 * the matching screen or view-model request. The car number, pre id and car type come from intent
 * extras; the view model loads the schedule for the pre id, and the adapter's two callbacks drive
 * row expansion and button actions. Some buttons open another activity straight away; others start
 * a request whose result arrives in an observer, which then shows a message, copies a link, opens
 * a web view or branches further in handleCheckContract. Several event bus tags reset the offset
 * and reload the whole schedule.
 */
package com.melleria.interior.mvvm.basics.carManager.activity

import android.content.Intent
import android.os.Bundle

import androidx.collection.arrayMapOf
import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.bean.intent.ImageTypeIntent
import com.melleria.interior.mode.bean.response.CheckContractResponse
import com.melleria.interior.mode.event.CarListStatusEvent
import com.melleria.interior.mode.event.CarListTypeEvent
import com.melleria.interior.mvvm.basics.appletAssistant.activity.AppletAccreditActivity
import com.melleria.interior.mvvm.basics.appletAssistant.activity.AuctionAssistantDetailActivity
import com.melleria.interior.mvvm.basics.carManager.adapter.AccidentCarScheduleAdapter
import com.melleria.interior.mvvm.basics.carManager.mode.AccidentCarScheduleBean
import com.melleria.interior.mvvm.basics.carManager.mode.AccidentCarSchedulePermissionBtnBean
import com.melleria.interior.mvvm.basics.carManager.viewmodel.AccidentCarScheduleViewModel
import com.melleria.interior.mvvm.basics.maintenance.activity.MaintenanceCheckActivity
import com.melleria.interior.mvvm.basics.mode.response.AuctionAssistantContractResponse
import com.melleria.interior.mvvm.basics.mode.response.CarShareResponse
import com.melleria.interior.mvvm.basics.offlineCar.activity.OfflineCarDetailActivity
import com.melleria.interior.mvvm.basics.quoteQuery.activity.QuoteQueryDetailActivity
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.complaint.activity.ComplaintV3PersonalActivity
import com.melleria.interior.mvvm.member.applyTransfer.activity.ApplyTransferActivity
import com.melleria.interior.mvvm.member.carConnect.activity.MandateActivity
import com.melleria.interior.mvvm.member.carConnect.activity.TransactionConfirmationActivity
import com.melleria.interior.mvvm.member.carConnect.activity.VehicleDeliveryContractActivity
import com.melleria.interior.mvvm.member.evaluation.activity.EvaluationActivity
import com.melleria.interior.mvvm.oam.branchBusiness.activity.DerogatoryDrawingActivity
import com.melleria.interior.mvvm.receipts.accident.activity.ChangeCarOwnerDepositActivity
import com.melleria.interior.mvvm.receipts.accident.activity.PreserveCostActivity
import com.melleria.interior.mvvm.receipts.accident.activity.PreserveFeedbackActivity
import com.melleria.interior.mvvm.receipts.accident.activity.PreserveFeedbackAmendActivity
import com.melleria.interior.mvvm.receipts.accident.activity.RevisedRateActivity
import com.melleria.interior.mvvm.receipts.collection.activity.CarCashPledgeListActivity
import com.melleria.interior.mvvm.receipts.collection.activity.CarCostActivity
import com.melleria.interior.mvvm.receipts.collection.activity.OwnerTransferDepositCollectionListActivity
import com.melleria.interior.mvvm.receipts.dispatchForm.activity.VehicleDispatchingActivity
import com.melleria.interior.mvvm.receipts.payment.activity.AccidentCarMoneyAdvancesActivity
import com.melleria.interior.mvvm.receipts.payment.activity.AccidentCarMoneyPaymentActivity
import com.melleria.interior.mvvm.receipts.payment.activity.AccidentPremiumActivity
import com.melleria.interior.mvvm.receipts.phaseSale.activity.PhaseSalePreserveFeedbackActivity
import com.melleria.interior.mvvm.receipts.phaseSale.activity.PhaseSalePreserveFeedbackAmendActivity
import com.melleria.interior.mvvm.receipts.refund.activity.MemberDepositRefundActivity
import com.melleria.interior.mvvm.receipts.refund.activity.MemberTransferDepositAuctionActivity
import com.melleria.interior.mvvm.receipts.refund.activity.OwnerTransferDepositRefundActivity
import com.melleria.interior.mvvm.receipts.scrap.activity.ScrapFeedbackActivity
import com.melleria.interior.mvvm.receipts.scrap.activity.ScrapFeedbackAmendActivity
import com.melleria.interior.mvvm.receipts.tender.activity.AccidentTenderActivity
import com.melleria.interior.mvvm.receipts.unpaid.activity.UnpaidItemActivity
import com.melleria.interior.mvvm.todayTask.pending.activity.PendingTaskFeedbackActivity
import com.melleria.interior.mvvm.webview.activity.WebViewActivity
import com.melleria.interior.util.DocumentUtil
import com.zx.zxutils.util.ZXClipboardUtil
import com.zx.zxutils.util.ZXDialogUtil

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 事故车辆进度表
 */
class AccidentCarScheduleActivity : RecyclerDrawerActivity<AccidentCarScheduleViewModel>() {

    /**
     * Extra keys shared by newInstance and initData; the pre id travels under the key "preId", so
     * both sides must keep using these constants.
     */
    companion object {
        private const val INTENT_CAR_ID = "preId"
        private const val INTENT_CAR_NO = "carNo"
        private const val INTENT_CAR_TYPE = "carType"
        /**
         * Builds the launch intent. Null arguments are passed through as given, and initData turns
         * any missing extra into an empty string.
         */
        fun newInstance(activity: FragmentActivity, carNo: String?, preId: String?, carType: String?): Intent =
            Intent(activity, AccidentCarScheduleActivity::class.java).apply {
                putPairs(
                    INTENT_CAR_ID to preId,
                    INTENT_CAR_NO to carNo,
                    INTENT_CAR_TYPE to carType
                )
            }
    }


    /**
     * This screen hides both the drawer and the plus button that the recycler base class can show.
     */
    override fun isShowDrawer(): Boolean = false
    override fun isShowPlus(): Boolean = false
    /**
     * Returns a new view model; getVm() is what the rest of the class uses to reach it.
     */
    override fun getViewModel(): AccidentCarScheduleViewModel = AccidentCarScheduleViewModel()

    /**
     * Default to empty strings so that code reading them never sees null, even when the intent
     * carried no value.
     */
    private var mCarNo: String = ""
    private var mPreId: String = ""
    private var mCarType: String = ""

    //当前操作的按钮实体（部分操作需要相关实体）
    private lateinit var mBtnBean: AccidentCarSchedulePermissionBtnBean

    /**
     * The extras are copied into the fields before super.initData runs, so anything the base class
     * does during that call sees the real car number and pre id rather than the empty defaults.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mCarNo = intent.getStringExtra(INTENT_CAR_NO) ?: ""
        mPreId = intent.getStringExtra(INTENT_CAR_ID) ?: ""
        mCarType = intent.getStringExtra(INTENT_CAR_TYPE) ?: ""
        super.initData(savedInstanceState)
    }

    /**
     * The car number passed in the intent is the screen title; it is empty if the extra was
     * missing.
     */
    override fun getTitleText(): String = mCarNo

    override fun getAdapter(): BaseAdapter = mAdapter

    override fun getDefaultLimit(): Int = 999999

    /**
     * Every load asks for the whole schedule of the car identified by mPreId; the offset reset in
     * the event handlers does not reach this request.
     */
    override fun loadData() {
        getVm().getSchedule(mPreId)
    }

    /**
     * The first lambda receives the adapter position of a header row to expand or collapse; the
     * second receives the button bean that was tapped.
     */
    private val mAdapter = AccidentCarScheduleAdapter(this, {
        onExpandClick(it)
    }, {
        onActionClick(it)
    })

    /**
     * Registers one observer per response type the view model can post; the loading lambdas open a
     * dialog and each success and fail path closes it again.
     */
    override fun addSubscriptions() {
        // List results replace the shown rows; failures go to the base class error display with
        // code and message.
        observeList(DisplayableItem::class.java,
            success = { showList(it.data) },
            fail = { showError(it.code, it.msg) })

        // A null payload is replaced by a default-built response, so handleCheckContract never
        // receives null.
        observe(CheckContractResponse::class.java,
            success = {
                dissLoadingDialog()
                handleCheckContract(it.data ?: CheckContractResponse())
            },
            fail = {
                dissLoadingDialog()
                it.msg?.show()
            }, loading = { showLoadingDialog("查询中") }
        )

        //车辆分享返回数据
        observe(CarShareResponse::class.java,
            success = {
                if (it.data?.url.isNullOrEmpty())
                    "未获取到链接地址，请联系后台人员".show()
                else {
                    // A null or empty URL was ruled out by the check above, so only a real link
                    // reaches the clipboard.
                    ZXClipboardUtil.copyText(it.data?.url)
                    "分享信息已复制，可前往微信粘贴".show()
                }
                dissLoadingDialog()
            },
            fail = {
                it.msg?.show()
                dissLoadingDialog()
            },
            loading = { showLoadingDialog("获取中") }
        )

        //合同数据
        observe(AuctionAssistantContractResponse::class.java,
            success = {
                it.data?.let { self ->
                    if (self.rejectToVoid.isNullOrEmpty())
                        // With no rejection text the contract opens straight away; a null URL
                        // becomes an empty string.
                        launchActivity(WebViewActivity.newInstance(this, self.url ?: ""))
                    else {
                        // When rejectToVoid has text, the user must acknowledge it in a dialog
                        // before the same web view opens. If data is null neither branch runs, but
                        // the loading dialog is still closed below.
                        ZXDialogUtil.showInfoDialog(this,
                            "提醒！",
                            self.rejectToVoid,
                            { dialog, _ ->
                                launchActivity(WebViewActivity.newInstance(this, self.url ?: ""))
                                // The dialog is dismissed only after the web view has been
                                // launched from its button.
                                dialog.dismiss()
                            }, false)
                    }
                }

                dissLoadingDialog()
            },
            fail = {
                it.msg?.show()
                dissLoadingDialog()
            },
            loading = { showLoadingDialog("正在获取合同地址") }
        )
    }


    /**
     * Toggles one header row. The item at the position must be an AccidentCarScheduleBean, or the
     * cast throws; the adapter is expected to call this only for header rows.
     */
    private fun onExpandClick(position: Int) {
        val self = getContentArrayItems()[position] as AccidentCarScheduleBean
        // isExpand records whether the children are in the list now, so a collapse only removes
        // what an earlier expand inserted.
        if (self.isExpand) {
            self.isExpand = false
            // Receipt and permission children are removed by equality, using sets for the lookup.
            getContentArrayItems().removeAll(self.receiptArray.toSet())
            getContentArrayItems().removeAll(self.permissionArray.toSet())
            // A full refresh is used because positions of every row after the header shift.
            mAdapter.notifyDataSetChanged()
        } else {
            self.isExpand = true
            // Receipts go right under the header. Example: header at position 2 with 3 receipts
            // fills positions 3 to 5.
            getContentArrayItems().addAll(position + 1, self.receiptArray)
            // Permissions follow the receipts; in the example above, 2 permissions take positions
            // 6 and 7.
            getContentArrayItems().addAll(position + 1 + self.receiptArray.size, self.permissionArray)
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Dispatches a tapped button by its btnNo; codes not listed here do nothing.
     */
    private fun onActionClick(btnBean: AccidentCarSchedulePermissionBtnBean) {
        // Stored because handleCheckContract later reads mBtnBean.carId; a button tap must
        // therefore come before any contract check response, or the uninitialised lateinit field
        // throws.
        mBtnBean = btnBean

        // Codes starting 9999000009 open receipt screens built from the bean's bill number and id;
        // codes starting 9990000001 mostly use mPreId. Code 9990000001012 is an explicit no-op,
        // and three codes start a contract check with "1", "3" or "2" instead of opening a screen.
        when (btnBean.btnNo) {
            //接收费用账单界面
            "9999000009001" -> launchActivity(AccidentCarMoneyPaymentActivity.newInstance(this, 3, btnBean.billNo, btnBean.id))
            //接收风险保费账单界面
            "9999000009002" -> launchActivity(AccidentPremiumActivity.newInstance(this, 3, btnBean.billNo, btnBean.id))
            //接收车辆费用界面
            "9999000009003" -> launchActivity(CarCostActivity.newInstance(this, 3, btnBean.id))
            //接收垫款账单界面
            "9999000009004" -> launchActivity(AccidentCarMoneyAdvancesActivity.newInstance(this, 3, btnBean.billNo, btnBean.id))
            //"问价",
            "9990000001001" -> launchActivity(
                QuoteQueryDetailActivity.newInstance(
                    this,
                    "", "", "",
                    1,
                    mPreId
                )
            )
            //"查车",
            "9990000001002" -> launchActivity(MaintenanceCheckActivity.newInstance(this, mPreId, btnBean.rellId, btnBean.sourceFlag))
            //"获取授权合同",
            "9990000001003" -> getVm().checkCarOwnerContract("1", mPreId)
            //"保证金流程",
            "9990000001004" -> launchActivity(ChangeCarOwnerDepositActivity.newInstance(this, mPreId))
            //"维修反馈",
            "9990000001005" -> {
                // The repair feedback screen depends on the car type: "5" and "7" each have their
                // own activity, and any other value, including an empty string, uses the default
                // one.
                when (mCarType) {
                    "5" -> launchActivity(
                        PhaseSalePreserveFeedbackActivity.newInstance(
                            this,
                            mPreId
                        )
                    )

                    "7" -> launchActivity(ScrapFeedbackActivity.newInstance(this, mPreId))
                    else -> launchActivity(PreserveFeedbackActivity.newInstance(this, mPreId))
                }
            }
            //"发车登记",
            "9990000001006" -> launchActivity(
                VehicleDispatchingActivity.newInstance(
                    this,
                    mPreId,
                    btnBean.id,
                    btnBean.receiptAction
                )
            )
            //"费率调整申请",
            "9990000001007" -> launchActivity(RevisedRateActivity.newInstance(this, 1, "", mPreId))
            //"修改维修反馈",
            "9990000001008" -> {
                // Same car type split as for repair feedback, this time choosing among the three
                // amend screens.
                when (mCarType) {
                    "5" -> launchActivity(
                        PhaseSalePreserveFeedbackAmendActivity.newInstance(
                            this,
                            mPreId
                        )
                    )

                    "7" -> launchActivity(
                        ScrapFeedbackAmendActivity.newInstance(
                            this,
                            mPreId
                        )
                    )

                    else ->
                        launchActivity(PreserveFeedbackAmendActivity.newInstance(this, mPreId))
                }
            }
            //"继续投标",
            "9990000001009" -> launchActivity(AccidentTenderActivity.newInstance(this, mPreId, 1))
            //"垫款申请",
            "9990000001010" -> launchActivity(UnpaidItemActivity.newInstance(this, null, 1))
            //"费用估算",
            "9990000001011" -> launchActivity(OfflineCarDetailActivity.newInstance(this, mPreId, "", 1))
            //"在线线下进度",
            "9990000001012" -> {}
            //"交易确认书",
            "9990000001013" -> launchActivity(TransactionConfirmationActivity.newInstance(this, btnBean.carId, mCarType))
            //"退换车"
            "9990000001014" -> launchActivity(DerogatoryDrawingActivity.newInstance(this, null, mPreId))
            //"分享给好友",
            "9990000001015" -> getVm().getCarShare(mPreId)
            //"车辆交付合同",
            "9990000001016" -> launchActivity(VehicleDeliveryContractActivity.newInstance(this, btnBean.carId, mCarType))
            //"委托书",
            "9990000001017" -> launchActivity(MandateActivity.newInstance(this, btnBean.carId))
            //"待办事项",
            "9990000001018" -> launchActivity(
                PendingTaskFeedbackActivity.newInstance(
                    this,
                    "2",
                    mPreId,
                    mCarType
                )
            )
            //"申请过户",
            "9990000001019" -> launchActivity(ApplyTransferActivity.newInstance(this, btnBean.carId))
            //"上传办理手续图片",
            "9990000001020" -> launchActivity(
                ImageUploadActivity.newInstance(
                    this,
                    mCarType,
                    mPreId,
                    101,
                    R.string.string_transfer_certificate,
                    false,
                    ImageTypeIntent(DocumentUtil.IMAGE_TRANSFER_PROCEDURE_MAP)
                )
            )

            //"评价",
            "9990000001021" -> launchActivity(EvaluationActivity.newInstance(this, btnBean.carId))
            //"投诉"
            "9990000001022" -> launchActivity(
                ComplaintV3PersonalActivity.newInstance(
                    this,
                    null,
                    mPreId,
                    null,
                    "2",
                    1
                )
            )
            //"费用支付",
            "9990000001023" -> launchActivity(
                AccidentCarMoneyPaymentActivity.newInstance(
                    this,
                    1,
                    null,
                    null,
                    mPreId
                )
            )
            //"授权合同",
            "9990000001024" -> getVm().checkCarOwnerContract("3", mPreId)
            //"风险保费支付"
            "9990000001025" -> launchActivity(
                AccidentPremiumActivity.newInstance(
                    this,
                    1,
                    null,
                    null,
                    mPreId
                )
            )
            //"客户维修费用",
            "9990000001026" -> launchActivity(
                PreserveCostActivity.newInstance(
                    this,
                    1,
                    "",
                    mPreId
                )
            )
            //"车辆费用",
            "9990000001027" -> launchActivity(
                CarCostActivity.newInstance(
                    this,
                    1,
                    null,
                    mCarType,
                    mPreId
                )
            )
            //"过户合同",
            "9990000001028" -> getVm().checkCarOwnerContract("2", mPreId)

        }
    }

    /**
     * 处理过户、授权、退保证金合同
     */
    private fun handleCheckContract(contractResponse: CheckContractResponse) {
        // Branches first on the contract kind and then on flag; a kind or flag not listed here
        // does nothing after the loading dialog closes.
        when (contractResponse.kind) { //合同类型
            "1" -> {
                // Flag "0" opens the new authorisation screen with the car id of the last tapped
                // button, flag "1" opens the detail screen, and flag "2" requests the contract
                // URL, whose answer arrives in the AuctionAssistantContractResponse observer.
                when (contractResponse.flag) { //合同数据情况
                    //未传合同数证，新增合同（跳转过来）
                    "0" -> launchActivity(
                        AppletAccreditActivity.newInstance(this, mCarType, mPreId, mBtnBean.carId)
                    )
                    "1" ->
                        launchActivity(AuctionAssistantDetailActivity.newInstance(this, mPreId, 2))
                    //发起流程，获取合同
                    "2" -> getVm().getContractUrl(mPreId)
                }
            }
            "2" -> {
                // For this kind, flag "0" only shows a message, flag "1" opens one refund screen,
                // and flag "2" opens the deposit list filtered by this car number.
                when (contractResponse.flag) { //合同数据情况
                    "0" -> "未获取到收款单信息，无需退款".show()
                    "1" -> {
                        // Status "5" takes precedence over payType; only when status differs does
                        // payType choose the screen.
                        if (contractResponse.status == "5") {
                            launchActivity(
                                MemberDepositRefundActivity.newInstance(
                                    this, contractResponse.id,
                                    1
                                )
                            )
                        } else {
                            // Only payType "5" and "7" lead anywhere; any other payType with
                            // status other than "5" opens nothing.
                            if (contractResponse.payType == "5") {
                                launchActivity(
                                    MemberDepositRefundActivity.newInstance(
                                        this, contractResponse.id,
                                        2
                                    )
                                )
                            }
                            else if (contractResponse.payType == "7") {
                                // The mode passed depends on rellStatus: "4" gives 2, while "9" or
                                // null falls to else and gives 3.
                                launchActivity(
                                    MemberTransferDepositAuctionActivity.newInstance(
                                        this,
                                        when (contractResponse.rellStatus) {
                                            "1", "4", "6", "12", "13", "17" -> 2
                                            else -> 3
                                        }, contractResponse.billNo, contractResponse.id
                                    )
                                )
                            }
                        }
                    }
                    "2" -> {
                        // The list screen gets a one-entry filter map keyed "receipts_car_no"
                        // holding the current car number.
                        launchActivity(
                            CarCashPledgeListActivity.newInstance(
                                this,
                                arrayMapOf("receipts_car_no" to mCarNo)
                            )
                        )
                    }
                }
            }
            "3" -> {
                // Same flag layout as the previous kind, but leading to the owner transfer deposit
                // screens.
                when (contractResponse.flag) {
                    "0" -> "未获取到收款单信息，无需退款".show()
                    "1" -> {
                        // Status "5" opens the refund screen in mode 1 with no bill number;
                        // otherwise the bill number is passed too.
                        if (contractResponse.status == "5") {
                            launchActivity(
                                OwnerTransferDepositRefundActivity.newInstance(
                                    this,
                                    1,
                                    null,
                                    contractResponse.id
                                )
                            )
                        } else {
                            // Only rellStatus "1" gives mode 2; every other value, null included,
                            // gives 3.
                            launchActivity(
                                OwnerTransferDepositRefundActivity.newInstance(
                                    this,
                                    if (contractResponse.rellStatus == "1") 2
                                    else 3,
                                    contractResponse.billNo,
                                    contractResponse.id
                                )
                            )
                        }
                    }
                    "2" -> {
                        // Uses the same car number filter map as the other deposit list.
                        launchActivity(
                            OwnerTransferDepositCollectionListActivity.newInstance(
                                this,
                                arrayMapOf("receipts_car_no" to mCarNo)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Each handler below runs on the main thread when its tagged event reaches the activity,
     * ignores its payload, and reloads the full schedule from the first offset.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "receiptsChange")
    fun receiptChange(tag: String) {
        // Here the loading state is shown before the offset reset; the other handlers do the same
        // two steps in the reverse order, with the same result before loadData.
        showStatusLoading()
        resetOffset()
        loadData()
    }

    /**
     * Reloads when a car list status change is posted.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "carListStatusRefresh")
    fun refreshStatus(event: CarListStatusEvent) {
        resetOffset()
        showStatusLoading()
        loadData()
    }

    /**
     * The posted pre id is not compared with mPreId, so any sign problem event reloads this
     * screen.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "receiptsSignProblem")
    fun refreshSignProblem(preId: String) {
        resetOffset()
        showStatusLoading()
        loadData()
    }

    /**
     * Reloads when a car list type change is posted.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "carListTypeRefresh")
    fun refreshType(event: CarListTypeEvent) {
        resetOffset()
        showStatusLoading()
        loadData()
    }

    /**
     * The message text is not used; its arrival alone triggers the reload.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "newlyIncreasedPreserveInform")
    fun refreshPreserveInform(msg: String) {
        resetOffset()
        showStatusLoading()
        loadData()
    }

}
