package com.melleria.interior.mvvm.receipts.collection.activity

import com.melleria.basics.ktx.isAllNum
import com.melleria.basics.ktx.removePoint
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.CarCostDetailResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignNoteBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.dialog.CommonCarCostActivityListDialog
import com.melleria.interior.mvvm.common.dialog.CommonDateTimeDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.receipts.collection.viewmodel.CarCostViewModel
import com.melleria.interior.mvvm.receipts.plaid.activity.PlaidCarListActivity
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil
import com.zx.zxutils.util.ZXTimeUtil

class CarCostActivity :
    DesignReceiptsDocumentActivity<CarCostViewModel>() {

    /**
     * Insertion order is kept, so option "0" is always listed before "1" in the deduction dialog.
     */
    private val mDeduction = linkedMapOf<String, String>()
    private var mType = 1
    private var mCarType: String? = null
    private var mReceiptsId: String? = ""
    private var mCarId = ""
    /**
     * Must be assigned before the activeId, isMWX or downMoney rows are clicked, since those
     * branches read it directly.
     */
    private lateinit var mResponse: CarCostDetailResponse
    override fun onLoadData() {
        // A type of 1 starts from the car type and car id; any other type loads an existing
        // receipt by id.
        if (mType == 1) {
            getVm().init(mCarType, mCarId)
        } else {
            // A null receipt id is sent as an empty string.
            getVm().getDetail(mReceiptsId ?: "")
        }
    }

    override fun getTitleText(): String = getString(R.string.string_car_cost_collection)
    override fun onViewClick(position: Int) {
        val item = getContentList()[position]
        if (item is DesignBaseBean) {
            when (item.key) {
                "sourceMoney" -> CommonSingleSelectDialog.newInstance(
                    "请选择支付方式",
                    ReceiptsManagerUtil.COST_PAYMENT_TYPE_TEXT
                ).apply {
                    mSelectBack = { onViewClickLambda6(position, it) }
                }.show(supportFragmentManager, "sourceMoneyDialog")
                "bankName" -> CommonSingleSelectDialog.newInstance(
                    "请选择收款银行",
                    ReceiptsManagerUtil.RECEIPTS_COLLECT_BANK
                ).apply {
                    mSelectBack = { onViewClickLambda3(position, it) }
                }.show(supportFragmentManager, "bankNameDialog")
                "payDate" -> CommonDateTimeDialog.getInstance(
                    "收款时间",
                    time = ZXTimeUtil.getCurrentTime()
                ).apply {
                    mCallBack = { onViewClickLambda2(position, it) }
                }.show(supportFragmentManager, "payDateDialog")
                "activeId" -> CommonCarCostActivityListDialog.newInstance(
                    mResponse.memberId,
                    mResponse.id
                ).apply {
                    mItemsBack = { onViewClickLambda1(item, position, it) }
                }.show(supportFragmentManager, "activeDialog")
                "carCount" -> launchActivity(
                    PlaidCarListActivity.newInstance(this, mCarType, mCarId)
                )
                "isMy" -> CommonSingleSelectDialog.newInstance(
                    "请选择是否本人转账",
                    ReceiptsManagerUtil.COST_PAYMENT_MYSELF_TEXT
                ).apply {
                    mSelectBack = { onViewClickLambda5(position, it) }
                }.show(supportFragmentManager, "isMyDialog")
                "isXX" -> CommonSingleSelectDialog.newInstance(
                    "请选择是否线下车",
                    ReceiptsManagerUtil.CAR_OFFLINE_TEXT
                ).apply {
                    mSelectBack = { onViewClickLambda4(position, it) }
                }.show(supportFragmentManager, "isXXDialog")
                "isMWX" -> {
                    // Rebuilt on every click so an option "1" from an earlier response or car type
                    // does not linger.
                    mDeduction.clear()
                    mDeduction["0"] = LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.CAR_CASH_PLEDGE_DEDUCTION_TEXT,
                        "0"
                    )
                    when (mResponse.carType) {
                        "1", "6", "8", "9", "5" -> {
                            // Option "1" is offered only when ymCar is all digits and parses above
                            // zero. For example "3" adds it, while "0", null, or a value too large
                            // for Int (toIntOrNull gives null, so 0) leaves only "0".
                            if (mResponse.ymCar.isAllNum() && (mResponse.ymCar?.toIntOrNull()
                                    ?: 0) > 0
                            ) {
                                mDeduction["1"] = LocalDataAbnormalUtil.dataAbnormal(
                                    ReceiptsManagerUtil.CAR_CASH_PLEDGE_DEDUCTION_TEXT,
                                    "1"
                                )
                            }
                        }
                        "7" -> {
                            // Car type "7" applies the same rule to scrapFreeCar instead of ymCar.
                            if (mResponse.scrapFreeCar.isAllNum() && (mResponse.scrapFreeCar?.toIntOrNull()
                                    ?: 0) > 0
                            ) {
                                mDeduction["1"] = LocalDataAbnormalUtil.dataAbnormal(
                                    ReceiptsManagerUtil.CAR_CASH_PLEDGE_DEDUCTION_TEXT,
                                    "1"
                                )
                            }
                        }
                        else -> {}
                    }

                    CommonSingleSelectDialog.newInstance(
                        "免会员过户押金抵扣",
                        mDeduction
                    ).apply {
                        mSelectBack = {
                            mResponse.isMWX = it.id
                            val bean = item as DesignSpinnerBean
                            bean.value = it.id
                            bean.valueText = it.name
                            // Refresh the displayed wx amount for the chosen deduction
                            val wxIndex = getItemIndex("wxMoney")
                            if (wxIndex in 0 until getContentList().size) {
                                // The wxMoney row is assumed to be a DesignBaseBean; any other
                                // type throws here.
                                val wxBean = getContentList()[wxIndex] as DesignBaseBean
                                // Choosing "1" shows the wx amount as 0. Any other id shows
                                // wxMoney, or 0.0 when it is null.
                                when (it.id) {
                                    "1" -> wxBean.value = "0".notModifyContentSpan()
                                    "0" -> wxBean.value =
                                        "¥ ${mResponse.wxMoney ?: 0.0}".notModifyContentSpan()
                                    else -> wxBean.value =
                                        "¥ ${mResponse.wxMoney ?: 0.0}".notModifyContentSpan()
                                }
                            }
                            val totalMoney = getTotalMoney(mResponse)
                            val deductMoney = initDeductMoney(mResponse)
                            val index = getItemIndex("total")
                            if (index in 0 until getContentList().size) {
                                val t = getContentList()[index] as DesignNoteBean
                                // The summary shows the deduction and the remainder. For example,
                                // a total of 500 with 120 deducted gives 已抵扣:120 and 合计:380.
                                t.title = "已抵扣:${removePoint(deductMoney)}" +
                                        "   合计:${removePoint(totalMoney - deductMoney)}"
                            }
                            // The related activity row is only offered for these car types
                            removeItemsByKeys("activeId")
                            if (mResponse.carType == "1" || mResponse.carType == "6" ||
                                mResponse.carType == "8" || mResponse.carType == "9" ||
                                mResponse.carType == "5"
                            ) {
                                // Only the "1" deduction brings the activity row back; "0" leaves
                                // it removed.
                                if (mResponse.isMWX == "1") {
                                    addContent(
                                        position + 1,
                                        DesignSpinnerBean("选择关联活动", "activeId", "", "")
                                    )
                                }
                            }
                            notifyDataChanged()
                        }
                    }.show(supportFragmentManager, "isMWXDialog")
                }
                "voucherNo" -> {
                    showDiscountCouponDialog()
                }
                "downMoney" -> {
                    // Empty or non-numeric input stores null for downMoney.
                    mResponse.downMoney = item.valueContent?.toDoubleOrNull()
                    val totalMoney = getTotalMoney(mResponse)
                    val deductMoney = initDeductMoney(mResponse)
                    val index = getItemIndex("total")
                    if (index in 0 until getContentList().size) {
                        val t = getContentList()[index] as DesignNoteBean
                        t.title = "已抵扣:${removePoint(deductMoney)}" +
                                "   合计:${removePoint(totalMoney - deductMoney)}"
                        // Only the total row changes here, so just that index is refreshed. The
                        // isMWX branch refreshes everything because it adds and removes rows.
                        notifyDataChanged(index)
                    }
                }
            }
        }
    }
}
