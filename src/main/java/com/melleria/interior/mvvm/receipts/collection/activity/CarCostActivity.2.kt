package com.melleria.interior.mvvm.receipts.collection.activity

import android.annotation.SuppressLint
import android.text.InputType
import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.basics.ktx.removePoint
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.CarCostDetailResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignNoteBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.receipts.collection.viewmodel.CarCostViewModel
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil
import kotlinx.coroutines.launch

class CarCostActivity : DesignReceiptsDocumentActivity<CarCostViewModel>() {

    override fun layoutResId(): Int = R.layout.activity_car_cost

    override fun numberPrintShow(): Boolean = true

    private lateinit var mResponse: CarCostDetailResponse

    private var mVersionControl = 0

    private var mType = 1

    override fun initView() {
        mBindView.containerLayout.setBackgroundResource(R.mipmap.receipt_car_cost_bg)
        initIntentData()
        initViewEvent()
    }


    private fun initIntentData() {
        // The cast throws if the intent carries no CarCostDetailResponse, so this screen must
        // always be opened with one. mType defaults to 1, and only that value makes the payment
        // method editable and titles the settlement dialog as a settle prompt.
        mResponse = intent.getSerializableExtra(Constants.INTENT_BEAN) as CarCostDetailResponse
        mType = intent.getIntExtra(Constants.INTENT_TYPE, 1)
        startLoading()
        lifecycleScope.launch {
            // The version must be known before showChange runs, because showChange picks the label
            // for type "7" fees from mVersionControl. Building the form only after this returns
            // keeps that label from being read as the default 0.
            mVersionControl = mViewModel.requestVersionControl()
            endLoading()
            showChange()
        }

    }

    private fun initViewEvent() {

        // Each field change arrives keyed by its form key. An early return skips both the field
        // update and the settlement dialog at the end.
        addContentChangeListener { key, value, flag ->
            var isSettlement = false
            // These totals are local to one change, so a settlement prompt only follows a discount
            // edit made in this same call.
            var totalDeductMoney = 0.0
            when (key) {
                "downMoney" -> {
                    // The new value is stored only when LocalDataUtil.isOrderAvailableSuccess
                    // accepts it against total_money. Otherwise the previous downMoney is kept.
                    if (value is String && LocalDataUtil.isOrderAvailableSuccess(
                            mResponse.total_money,
                            value
                        )
                    ) {
                        mResponse.downMoney = removePoint(value)
                    }
                }
                "payDate" -> {//收款时间
                    if (value is CommonTwoLevelBean) {
                        // The date is kept only when TimeUtil.dateNogtFuture accepts it. A
                        // rejected date or a value of another type leaves payDate unchanged.
                        if (TimeUtil.dateNogtFuture(value.name, TimeUtil.DATE)) {
                            mResponse.payDate = value.name
                        } else {
                            return@addContentChangeListener
                        }
                    } else {
                        return@addContentChangeListener
                    }

                }
                "payMoney" -> {//实收金额
                    if (value is String) {
                        mResponse.payMoney = removePoint(value)
                    }
                }
                "havePay" -> {//本次实收
                    if (value is String) {
                        mResponse.havePay = removePoint(value)
                    }
                }
                "sourceMoney" -> {//支付方式
                    LocalDataAbnormalUtil.dataAbnormalChoose(
                        sourceMoneyArray,
                        flag,
                        imgLayoutSwitchListener = {
                            when (it) {
                                // Switching to option 0 clears every transfer-only field and
                                // resets isMy to "0". This stops bank, payer name or screenshot
                                // values from an earlier choice from staying on the response.
                                0 -> { //转账和微信
                                    mResponse.ramark = ""
                                    mResponse.picPath = ""
                                    mResponse.bankId = ""
                                    mResponse.bankName = ""
                                    mResponse.isMy = "0"
                                }
                                1 -> {
                                    // Nothing is copied when totalMoney is null. Otherwise it goes
                                    // into ptId only if considerable is set.
                                    mResponse.totalMoney?.apply {
                                        if (mResponse.considerable)
                                            mResponse.ptId = this
                                    }
                                }

                            }
                        }
                    )
                    // sourceMoney is stored whatever branch ran above, including values the switch
                    // does not handle.
                    mResponse.sourceMoney = flag
                }
                "bankName" -> { //选择银行

                    if (value is CommonTwoLevelBean) {
                        // A pick with an empty name is ignored, so the previously chosen bank
                        // stays.
                        if (value.name.isNotEmpty()) {
                            mResponse.bankId = value.id
                            mResponse.bankName = value.name
                        }
                    }
                }
                "isMy" -> { //是否本人转账
                    // For "1" the payer is the member. Otherwise an editable field prefilled with
                    // memberName is added, but ramark is cleared, so it stays empty until that
                    // field reports an edit.
                    mResponse.isMy = flag
                    if (flag == "1") {
                        mResponse.ramark = mResponse.memberName
                    } else {
                        addContent(
                            DesignTitleEditBean(
                                title = "转款人姓名",
                                key = "ramark",
                                value = mResponse.memberName ?: "",
                                update = true,
                                inputType = InputType.TYPE_CLASS_TEXT,
                            )
                        )
                        mResponse.ramark = ""
                    }


                }
                "ramark" -> {//备注及转款人姓名
                    if (value is String) {
                        mResponse.ramark = value
                    }
                }
                "picPath" -> { //转账截图
                    // Stored without a type check, unlike the other text fields.
                    mResponse.picPath = value
                }
                "vhComment" -> { //审核说明
                    if (value is String) {
                        mResponse.vhComment = value
                    }
                }
                "voucherNo" -> { //优惠券抵扣
                    if (value is CommonTwoLevelBean) {
                        mResponse.voucherNo = value.name
                        // The voucher name must contain ':'. pointName is the text after the first
                        // ':' up to the first '号', so "X:12号Y" gives "12". A name without ':'
                        // throws IndexOutOfBoundsException.
                        mResponse.pointName = value.name.split(":")[1].split("号")[0]
                        mResponse.pointId = value.id
                        mResponse.ptId = value.id
                    }
                }
                "discount" -> { //优惠金额
                    if (value is String) {
                        mResponse.discount = value
                        // A missing car price counts as 0.0.
                        val carMoney = mResponse.carMoney ?: 0.0
                        val deductMoney = initDeductMoney(mResponse)
                        if (mResponse.isAgent()) {
                            totalDeductMoney = deductMoney + value.toDouble().handlePoint(2)
                            mResponse.payMoney =
                                (carMoney - deductMoney - totalDeductMoney.removePoint(false).toDouble()).removePoint()
                        } else {
                            // Non-agent example: carMoney 1000, deductMoney 200, otherDeductMoney
                            // 50, discount 30. That gives payMoney 720 and totalDeductMoney 280,
                            // so no settlement prompt appears. Discount and other deductions are
                            // rounded to 2 places first.
                            val otherDeductMoney = mResponse.otherDeductMoney?.toDouble()
                                ?.handlePoint(2) ?: 0.0
                            val hvAward = getTotalMoney(mResponse)
                            totalDeductMoney =
                                deductMoney + value.toDouble().handlePoint(2) + otherDeductMoney
                            mResponse.payMoney =
                                (carMoney - deductMoney - otherDeductMoney
                                        - value.toDouble().handlePoint(2)).removePoint()
                            // Settlement is proposed only when the deductions cover the whole car
                            // price, or the price plus the award total from getTotalMoney.
                            isSettlement =
                                flag &&
                                        (totalDeductMoney == carMoney || totalDeductMoney == carMoney + hvAward.toDouble()
                                            .removePoint(
                                                false
                                            )
                                            .toDouble())
                        }

                    }
                }
                "poundage" -> {//收款手续费
                    if (value is String) {
                        mResponse.poundage = value
                    }
                }
                "carType" -> {//业务类型
                    // While a voucher is in use, only a carType whose text contains "1" or "9" is
                    // accepted. A rejected type returns before carType is stored.
                    if (mResponse.isUseVoucherNo() && (!flag.contains("1") && !flag.contains("9"))) {
                        requestShowNoRevocationErrorMessage("暂不支持该业务类型")
                        return@addContentChangeListener
                    }
                    mResponse.carType = flag
                    when (flag) {
                        "5" -> {
                            mResponse.isMWX = "1"
                            changeMWXHideBuyBack(false)
                            // Type "5" forces isMWX to "1" and appends the brand list built by the
                            // view model.
                            addContent(mViewModel.requestBrandList(), this::class.java, true)
                        }
                        "7" -> {
                            changeMWXHideAction(true)
                        }
                        "1", "6", "8", "9" -> {
                            changeMWXHideAction(false)
                        }
                        "3", "4" -> {
                            getItemData(RIGHT)?.let {
                                if (it is DesignTitleEditBean) {
                                    if (it.key == "packageId") return@let
                                }
                            }
                            addContent(mViewModel.requestSpecialOneServer(), this::class.java, true)
                        }
                    }
                }
                "packageId" ->//批售包
                    specialServerResult(value)
                "carBrand" ->
                    carBrandResult(value, true)
                "carSeries" ->
                    carSeriesResult(value, true)
                "carInfo" ->
                    carInfoResult(value, true)
                "isMWX" -> {//是否免会员过户
                    // Checked before storing, so a refused "1" leaves isMWX and the visible rows
                    // unchanged.
                    if (mResponse.isUseVoucherNo() && flag == "1") {
                        requestShowNoRevocationErrorMessage("抵扣优惠券时暂不支持免过户")
                        return@addContentChangeListener
                    }
                    mResponse.isMWX = flag
                    addContentRemoveViewAboutMWXHide(flag)
                    changeMWXHideAction(flag == "0")
                    delayedOperationToCheckName()
                }
                "activeId" ->
                    mResponse.activeId = flag
                "isNewCar" ->
                    mResponse.isNewCar = flag
                "isXX" ->
                    mResponse.isXX = flag
            }

            // Only the discount branch can set isSettlement, so this dialog follows discount edits
            // alone.
            if (isSettlement) {
                StyledDialogUtil.addTextViewMsg(StyledDialogLine.Line1("", "")) {
                    title =
                        if (mType == 1) "是否已结清此单？" else "仅保存单据，不收款。再次打印单据可再次收款结清。"
                    addConfirmText =
                        if (mType == 1) StyledDialog.DIALOG_ADD_BLUE else StyledDialog.DIALOG_ADD_RED
                    cancelText = "取消"
                    addConfirmText = "确定"
                    isAutoDismiss = true
                }.show {

                }
            }
        }
    }


    @SuppressLint("SetTextI18n")
    private fun showChange() {

        val carTypeTextMap = ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT
        addContent(
            DesignTitleTextBean(
                "业务类型".notModifyTitleSpan(),
                "carType",
                LocalDataAbnormalUtil.dataAbnormal(carTypeTextMap, mResponse.carType).notModifyContentSpan()
            )
        )

        addContent(
            DesignTitleTextBean(
                "提交方式".notModifyTitleSpan(),
                "submitMethod",
                LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.RECEIPTS_SUBMIT_METHOD_TEXT,
                    mResponse.submitMethod
                ).notModifyContentSpan()
            )
        )
        addContent(
            DesignTitleTextBean(
                "中标时间".notModifyTitleSpan(),
                "bidTime",
                mResponse.bidTime.notModifyContentSpan()
            )
        )

        // Types "3" and "4" are package orders, so they show package ID, name and car count
        // instead of plate and model.
        when (mResponse.carType) {
            "1", "2", "5", "6", "7", "8", "9" -> {
                addContent(
                    DesignTitleTextBean(
                        "车牌号".notModifyTitleSpan(),
                        "carNo",
                        mResponse.carNo.notModifyContentSpan(),
                        keyLineSpace = 10f
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "车辆型号".notModifyTitleSpan(),
                        "brandNo",
                        mResponse.brandNo.notModifyContentSpan()
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "会员名称".notModifyTitleSpan(),
                        "memberName",
                        mResponse.memberName.notModifyContentSpan()
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "会员ID".notModifyTitleSpan(),
                        "memberId",
                        mResponse.memberId.notModifyContentSpan()
                    )
                )
            }
            "3", "4" -> {
                addContent(
                    DesignTitleTextBean(
                        "批售包ID".notModifyTitleSpan(),
                        "preId",
                        mResponse.preId.notModifyContentSpan(),
                        keyLineSpace = 10f
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "批售包名称".notModifyTitleSpan(),
                        "brandNo",
                        mResponse.brandNo.notModifyContentSpan()
                    )
                )
                addContent(
                    DesignSpinnerBean(
                        "车辆数".notModifyTitleSpan(),
                        "carCount",
                        "${mResponse.carCount ?: 0}",
                        "${mResponse.carCount ?: 0}".notModifyContentSpan(),
                        0f,
                        false
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "会员名称".notModifyTitleSpan(),
                        "memberName",
                        mResponse.memberName.notModifyContentSpan()
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "会员ID".notModifyTitleSpan(),
                        "memberId",
                        mResponse.memberId.notModifyContentSpan()
                    )
                )
            }
        }
        addContent(
            DesignTitleTextBean(
                "车款".notModifyTitleSpan(),
                "carMoney",
                "¥ ${mResponse.carMoney ?: 0.0}".notModifyContentSpan(),
                10f
            )
        )

        // The fee rows shown depend on carType. Types "6", "8" and "9" get no fee rows here.
        when (mResponse.carType) {
            "1", "3" -> {
                addContent(
                    DesignTitleTextBean(
                        "佣金".notModifyTitleSpan(),
                        "yongjin",
                        "¥ ${mResponse.yj ?: 0.0}".notModifyContentSpan()
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "管理费".notModifyTitleSpan(),
                        "managenmentCost",
                        "¥ ${mResponse.managenmentCost ?: 0.0}".notModifyContentSpan()
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "综合服务费".notModifyTitleSpan(),
                        "comprehensivefee",
                        "¥ ${mResponse.comprehensivefee ?: 0.0}".notModifyContentSpan()
                    )
                )
            }
            "2", "4" -> {
                addContent(
                    DesignTitleTextBean(
                        "佣金".notModifyTitleSpan(),
                        "yongjin",
                        "¥ ${mResponse.yj ?: 0.0}".notModifyContentSpan()
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "综合服务费".notModifyTitleSpan(),
                        "comprehensivefee",
                        "¥ ${mResponse.comprehensivefee ?: 0.0}".notModifyContentSpan()
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "会员过户押金".notModifyTitleSpan(),
                        "wxMoney",
                        "¥ ${mResponse.wxMoney ?: 0.0}".notModifyContentSpan()
                    )
                )
            }
            "5" -> {
                addContent(
                    DesignTitleTextBean(
                        "佣金".notModifyTitleSpan(),
                        "yongjin",
                        "¥ ${mResponse.yj ?: 0.0}".notModifyContentSpan()
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "实际费用".notModifyTitleSpan(),
                        "managenmentCost",
                        "¥ ${mResponse.managenmentCost ?: 0.0}".notModifyContentSpan()
                    )
                )
                // A missing service fee is treated as negative and not shown
                mResponse.totalMagerMoney?.apply {
                    if (this >= 0)
                        addContent(
                            DesignTitleTextBean(
                                "服务费".notModifyTitleSpan(),
                                "totalMagerMoney",
                                "¥ $this".notModifyContentSpan()
                            )
                        )
                }
            }
            "7" -> {
                addContent(
                    DesignTitleTextBean(
                        "佣金".notModifyTitleSpan(),
                        "yongjin",
                        "¥ ${mResponse.yj ?: 0.0}".notModifyContentSpan()
                    )
                )
                // Versions below 3 keep the older label that names the 4S store as payee. The
                // value shown is the same managenmentCost.
                if (mVersionControl < 3) {
                    addContent(
                        DesignTitleTextBean(
                            "其它费用(向4S店交款)".notModifyTitleSpan(),
                            "managenmentCost",
                            "¥ ${mResponse.managenmentCost ?: 0.0}".notModifyContentSpan()
                        )
                    )
                } else {
                    addContent(
                        DesignTitleTextBean(
                            "其它费用".notModifyTitleSpan(),
                            "managenmentCost",
                            "¥ ${mResponse.managenmentCost ?: 0.0}".notModifyContentSpan()
                        )
                    )
                }
            }
        }
        // With isMWX "1" the deposit is shown as 0.0 whatever wxMoney holds.
        if (mResponse.isMWX == "1")
            addContent(
                DesignTitleTextBean(
                    "会员过户押金".notModifyTitleSpan(),
                    "wxMoney",
                    "¥ 0.0".notModifyContentSpan()
                )
            )
        else
            addContent(
                DesignTitleTextBean(
                    "会员过户押金".notModifyTitleSpan(),
                    "wxMoney",
                    "¥ ${mResponse.wxMoney ?: 0.0}".notModifyContentSpan()
                )
            )

        addContent(
            DesignSpinnerBean(
                "免会员过户押金抵扣",
                "isMWX",
                mResponse.isMWX,
                LocalDataAbnormalUtil.dataAbnormalChoose(
                    ReceiptsManagerUtil.CAR_CASH_PLEDGE_DEDUCTION_TEXT,
                    mResponse.isMWX
                )
            )
        )
        // The related-activity picker only appears for these types, and only when isMWX is "1".
        when (mResponse.carType) {
            "1", "6", "8", "9", "5" -> {
                if (mResponse.isMWX == "1") {
                    addContent(
                        DesignSpinnerBean(
                            "选择关联活动",
                            "activeId",
                            mResponse.activeId,
                            mResponse.activityName
                        )
                    )
                }
            }
        }

        // Deposit offset is not offered for types "5" and "7" or for new cars.
        if (mResponse.carType != "5" && mResponse.carType != "7" && mResponse.isNewCar != "1") {
            addContent(
                DesignTitleEditBean(
                    "保证金冲减",
                    "downMoney",
                    "${mResponse.downMoney ?: ""}",
                    null,
                    0f,
                    false,
                    true,
                    3
                )
            )
        }

        // There are three states. A usable coupon shows its amount, name and source. A known
        // voucher that is not usable shows the no-coupon text. No voucher at all shows an empty
        // description.
        val voucherDesc = if (mResponse.isUseAvailableCoupon) {
            val voucher = mResponse.voucher ?: 0.0
            val pointName = mResponse.pointName ?: ""
            "-¥ ${voucher}    名称:${pointName}    来源:${mResponse.activeTypeString}"
        } else if (mResponse.voucher != null) {
            "不使用优惠券"
        } else {
            ""
        }

        addContent(
            DesignSpinnerBean(
                "优惠券抵扣", "voucherNo",
                mResponse.voucherNo ?: "",
                voucherDesc,
                0f,
                false
            )
        )


        val totalAward = getTotalMoney(mResponse)
        val initDeductMoney = initDeductMoney(mResponse)
        // Shows what is already deducted and what remains. For example, an award total of 1000
        // with 200 deducted gives 200 and 800.
        val append = "已抵扣:${(initDeductMoney).removePoint()}   合计:${
            (totalAward - initDeductMoney).removePoint()
        }"
        addContent(DesignNoteBean(append, "total", Gravity.END))

        addContent(
            DesignTitleEditBean(
                "优惠金额",
                "discount",
                mResponse.discount,
                null,
                0f,
                false,
                inputType = 4
            )
        )
        addContent(
            DesignTitleEditBean(
                "实收金额",
                "payMoney",
                "${mResponse.payMoney ?: ""}",
                inputType = 11
            )
        )
        addContent(
            DesignTitleEditBean(
                "收款手续费",
                "poundage",
                "${mResponse.poundage ?: ""}",
                null,
                0f,
                false,
                inputType = 11
            )
        )
        addContent(
            DesignSpinnerBean(
                "收款时间",
                "payDate",
                mResponse.payDate,
                mResponse.payDate,
            )
        )
        // The offline-car row exists only for type "1". It is editable only when
        // isModificationOfflineCar is set; otherwise it is fixed to option "1".
        if (mResponse.carType == "1") {
            if (mResponse.isModificationOfflineCar) {
                addContent(
                    DesignSpinnerBean(
                        "是否线下车",
                        "isXX",
                        mResponse.isXX, LocalDataAbnormalUtil.dataAbnormalChoose(
                            ReceiptsManagerUtil.CAR_OFFLINE_TEXT,
                            mResponse.isXX
                        ),
                        0f,
                        false
                    )
                )
            } else {
                addContent(
                    DesignTitleTextBean(
                        "是否线下车",
                        "isXX",
                        LocalDataAbnormalUtil.dataAbnormalChoose(
                            ReceiptsManagerUtil.CAR_OFFLINE_TEXT,
                            "1"
                        ),
                        limitInput = "1"
                    )
                )
            }
        }
        // Only mType 1 lets the payment method change. Other types show it read-only, limited to
        // the current sourceMoney.
        if (mType == 1) {
            addContent(
                DesignSpinnerBean(
                    "支付方式",
                    "sourceMoney",
                    mResponse.sourceMoney,
                    LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.COST_PAYMENT_TYPE_TEXT,
                        mResponse.sourceMoney
                    ), keyLineSpace = 10f
                )
            )
        } else {
            addContent(
                DesignTitleTextBean(
                    "支付方式".notModifyTitleSpan(),
                    "sourceMoney",
                    LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.COST_PAYMENT_TYPE_TEXT,
                        mResponse.sourceMoney
                    ).notModifyContentSpan(), keyLineSpace = 10f,
                    limitInput = mResponse.sourceMoney
                )
            )
        }


        // "2" shows the bank and payer rows, "1" shows the available balance, and other values
        // show neither.
        if (mResponse.sourceMoney == "2") { //转账
            addContent(
                DesignSpinnerBean(
                    "收款银行",
                    "bankName",
                    mResponse.bankName,
                    mResponse.bankName
                )
            )
            addContent(
                DesignSpinnerBean(
                    "是否本人转账",
                    "isMy",
                    mResponse.isMy,
                    LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.COST_PAYMENT_MYSELF_TEXT,
                        mResponse.isMy
                    )
                )
            )

            // For a self transfer the payer name is read-only, because the listener fills it from
            // memberName.
            if (mResponse.isMy == "1") {
                addContent(
                    DesignTitleTextBean(
                        "转款人姓名",
                        "ramark",
                        mResponse.ramark
                    )
                )
            } else {
                addContent(
                    DesignTitleEditBean(
                        "转款人姓名",
                        "ramark",
                        mResponse.ramark
                    )
                )
            }
        } else if (mResponse.sourceMoney == "1") {
            addContent(
                DesignTitleTextBean(
                    "可用余额".notModifyTitleSpan(),
                    "totalMoney",
                    mResponse.totalMoney.notModifyContentSpan()
                )
            )
        }
        addContent(
            DesignTitleBean(
                "转账截图",
                "picPath",
                10f,
                false
            )
        )
        // picPath holds comma-separated paths, one image each, followed by the add button and an
        // empty slot. For "a.jpg,b.jpg" the slot index is 3; with no pictures it is 1.
        val picPath = mResponse.picPath
        if (picPath.isNullOrEmpty()) {
            addContent(getDesignImageAdd("picPath", "101401"))
            addContent(getEmptyImage("picPath", "101401", 1))
        } else {
            picPath.split(",").forEach {
                addContent(DesignImageBean("picPath", it, 0, 2, "101401", true))
            }
            addContent(getDesignImageAdd("picPath", "101401"))
            addContent(getEmptyImage("picPath", "101401", picPath.split(",").size + 1))
        }

        addContent(
            DesignTitleEditMultiLineBean(
                "备注:", "data3",
                getHtmlToSpanned(mResponse.data3)
            )
        )
        // The bottom bar is configured last, after every content row has been added.
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }


}
