/*
 * Drives a form screen that records a car cost collection. It loads a detail response through
 * CarCostViewModel, turns it into an ordered list of keyed rows, lets the user change some rows
 * through dialogs, and submits the result as a CarCostCollectionRequest. The launch type picks the
 * path: type 1 calls init and later add, and other types call getDetail and later update. The
 * response status, or type 3, chooses between the editable builder showChange and the read-only
 * builder showDetail. mResponse is the shared state: dialog callbacks write chosen values back
 * into it, then recompute the "total" note row from getTotalMoney and initDeductMoney. A
 * TipResponse success posts an event bus message carrying the receipt id and closes the screen.
 */
package com.melleria.interior.mvvm.receipts.collection.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.bean.Resources
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.basics.ktx.isAllNum
import com.melleria.basics.ktx.removePoint
import com.melleria.basics.ktx.show
import com.melleria.basics.ktx.transitionMoney
import com.melleria.interior.R
import com.melleria.interior.mode.bean.requst.CarCostCollectionRequest
import com.melleria.interior.mode.bean.response.CarCostDetailResponse
import com.melleria.interior.mode.bean.response.TipResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.CommonAvailableCouponBean
import com.melleria.interior.mvvm.common.bean.CommonCarCostActivityBean
import com.melleria.interior.mvvm.common.bean.CommonSingleSelectBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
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
import com.melleria.interior.mvvm.common.dialog.CommonAvailableCouponDialog
import com.melleria.interior.mvvm.common.dialog.CommonCarCostActivityListDialog
import com.melleria.interior.mvvm.common.dialog.CommonDateTimeDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.receipts.collection.viewmodel.CarCostViewModel
import com.melleria.interior.mvvm.receipts.plaid.activity.PlaidCarListActivity
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXTimeUtil

/**
 * Both builders fill the same base-class content list. The key given to each row is what
 * onViewClick, the dialog callbacks and onClickRightBtn use to find that row again, rather than
 * its position.
 */
class CarCostActivity : DesignReceiptsDocumentActivity<CarCostViewModel>() {

    override fun getViewModel(): CarCostViewModel = CarCostViewModel()

    /**
     * The launch extras are read into fields before the base class's initData runs, so anything
     * that base step does already sees the type, receipt id, car type and car id.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // A missing type extra falls back to 1, which onLoadData and onClickRightBtn treat as
        // creating a new record (init, then add) rather than loading an existing receipt.
        mType = intent.getIntExtra(INTENT_TYPE, 1)
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID)
        mCarType = intent.getStringExtra(INTENT_CAR_TYPE)
        mCarId = intent.getStringExtra(INTENT_CAR_ID)
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // A null data payload is replaced with an empty CarCostDetailResponse, so showContent
        // still runs and its car type check decides between content and the error state. A failure
        // shows the error state with the message, or with an empty string.
        observe(CarCostDetailResponse::class.java, success = {
            showContent(it.data ?: CarCostDetailResponse())
        }, fail = {
            showStatusError(it.msg ?: "")
        })

        // On success, a non-empty tips string from the server is shown instead of the default
        // success text. Either way an event bus message with the receipt id and the tag
        // carCostCollectionEdit is posted, the loading dialog is dismissed and the screen closes.
        // A failure only shows the message and dismisses the dialog, so the form stays open for
        // another try.
        observe(TipResponse::class.java, success = {
            if (it.data?.tips.isNullOrEmpty()) {
                show("提交成功")
            } else {
                it.data?.tips?.let { tips -> show(tips) }
            }
            postEventBus(this.mReceiptsId, "carCostCollectionEdit")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.apply { show(this) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在提交信息")
        })
    }

    /**
     * 显示界面 ，金额等
     */
    private fun showContent(response: CarCostDetailResponse) {
        // Only car types that are keys in RECEIPTS_CAR_TYPE_TEXT are handled. Any other value ends
        // here with an error state, and no rows are built.
        if (!ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT.containsKey(response.carType)) {
            return showStatusError("没有此业务类型，请联系管理员")
        }

        // mResponse is lateinit and is only assigned after the car type check passes. Every later
        // reader of it, including all click handlers and the submit path, relies on this point
        // having been reached.
        mCarType = response.carType
        mCarId = response.preId
        mResponse = response
        // Only a string that isAllNum accepts and toIntOrNull parses gives a number; null or an
        // unparsable value ends as 0. The result picks the type 7 fee label in both builders and
        // is sent back as versionControl on submit.
        mVersionControl = if (response.versionControl.isAllNum()) response.versionControl?.toIntOrNull() ?: 0 else 0

        // Type 1 always builds the editable form and type 3 always the read-only view; for type 2
        // the receipt status decides. Any other type builds no rows but still reaches
        // showStatusContent.
        when (mType) {

            1 -> {
                showChange()
            }

            2 -> {
                // For type 2, only the status values listed here reopen the editable form. Every
                // other status, including null, falls through to the read-only view.
                when (mResponse.status) {
                    "1", "2", "6", "33", "45", "13", "14" -> {
                        showChange()
                    }

                    else -> {
                        showDetail()
                    }
                }
            }

            3 -> {
                showDetail()
            }
        }
        // Runs once, after every row has been added by either builder, and then the screen is
        // switched to its content state.
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * The extra keys are private, so newInstance is the way callers build a launch intent whose
     * values initData can read back.
     */
    companion object {
        private const val INTENT_TYPE = "type"
        private const val INTENT_CAR_ID = "carId"
        private const val INTENT_CAR_TYPE = "carType"
        private const val INTENT_RECEIPTS_ID = "receiptsId"

        /**
         * Types other than 1 use receiptsId to load and update an existing receipt. Type 1 uses
         * carType and preId to initialise a new one.
         */
        fun newInstance(
                mActivity: FragmentActivity,
                type: Int,
                receiptsId: String? = "",
                carType: String? = null,
                preId: String? = null
        ): Intent {
            val intent = Intent(mActivity, CarCostActivity::class.java)
            intent.putExtra(INTENT_TYPE, type)
            // preId is stored under the carId key and is read back into mCarId.
            intent.putExtra(INTENT_CAR_ID, preId)
            intent.putExtra(INTENT_CAR_TYPE, carType)
            intent.putExtra(INTENT_RECEIPTS_ID, receiptsId)
            return intent
        }
    }

    /**
     * mCarType and mCarId start with the launch values and are replaced by the response's carType
     * and preId in showContent. The carCount row passes them on to PlaidCarListActivity.
     */
    private var mCarType: String? = null
    private lateinit var mResponse: CarCostDetailResponse
    /**
     * Derived from response.versionControl in showContent. A value below 3 picks the longer type 7
     * fee label in both builders.
     */
    private var mVersionControl: Int = 0
    /**
     * 1 builds and adds a new record, 2 edits or views depending on status, and 3 only views. It
     * is also checked when building the payment type row, which is only selectable for 1.
     */
    private var mType: Int = 1
    private var mReceiptsId: String? = ""
    private var mCarId: String? = ""
    /**
     * Holds the options for the deposit deduction dialog and is rebuilt on every tap of the isMWX
     * row. LinkedHashMap keeps "0" listed before "1", and "1" is only added when the car type's
     * count field is a positive number.
     */
    private var mDeduction = LinkedHashMap<String, String>()

    /**
     * Builds the editable form from mResponse. The order of the addContent calls is the on-screen
     * order. Dialog callbacks insert rows at fixed offsets such as position + 1 from the tapped
     * row, so moving rows here changes what those offsets land next to.
     */
    @SuppressLint("SetTextI18n")
    private fun showChange() {

        // Each DesignTitleTextBean takes a span title, a key and a span value. The key, not the
        // title, is what the click handler and the submit loop look for.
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

        // Types 1, 2 and 5 to 9 show a single vehicle's plate, model and member. Types 3 and 4
        // show a package id, name and car count instead. Any other car type adds neither block.
        when (mResponse.carType) {
            "1", "2", "5", "6", "7", "8", "9" -> {
                addContent(
                    DesignTitleTextBean(
                        "车牌号".notModifyTitleSpan(),
                        "carNo",
                        mResponse.carNo.notModifyContentSpan(),
                        marginTop = 10f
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
                        marginTop = 10f
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        "批售包名称".notModifyTitleSpan(),
                        "brandNo",
                        mResponse.brandNo.notModifyContentSpan()
                    )
                )
                // The car count is a spinner bean rather than text, with the arrow flag passed as
                // false, and a null count shows as 0. Tapping the carCount key opens
                // PlaidCarListActivity.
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
        // Money rows format the nullable amounts with a ¥ prefix and show 0.0 for null. The 10f
        // here is the top margin, passed by position.
        addContent(
            DesignTitleTextBean(
                "车款".notModifyTitleSpan(),
                "carMoney",
                "¥ ${mResponse.carMoney ?: 0.0}".notModifyContentSpan(),
                10f
            )
        )

        // Which fee rows appear depends on car type. Types 1 and 3 show commission, management fee
        // and service fee; 2 and 4 leave out the management fee; 5 shows commission, actual cost
        // and an optional service fee; 7 shows commission and other fees; 6, 8 and 9 add none. The
        // total shown later is computed separately in getTotalMoney, not from these rows.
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
                    // A zero amount is still shown; only a negative value is left out.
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
                // With mVersionControl below 3, the managenmentCost amount is labelled as paid to
                // the 4S shop; otherwise the plain other-fees label is used. The key stays
                // managenmentCost either way.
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
        // When the deposit deduction is already chosen (isMWX "1"), the deposit row shows 0.0;
        // otherwise it shows wxMoney. The isMWX dialog callback later rewrites this row, finding
        // it by its wxMoney key.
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

        // The options for this spinner are built in onViewClick, not here. The chosen id is
        // written to both mResponse.isMWX and this row.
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
        // The related activity row is only added for car types 1, 5, 6, 8 and 9, and only when the
        // deduction is on. The isMWX callback removes and re-adds this row under the same rule.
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

        // The deposit offset field is skipped for types 5 and 7 and for new cars. initDeductMoney
        // also ignores downMoney when isNewCar is "1".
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

        // There are three cases. An applied coupon shows its amount, name and source. No applied
        // coupon but a non-null voucher shows the no-coupon text. Neither case shows an empty
        // value.
        val voucherDesc = if (mResponse.isUseAvailableCoupon) {
            val voucher = mResponse.voucher ?: 0.0
            val pointName = mResponse.pointName ?: ""
            "-¥ ${voucher}    名称:${pointName}    来源:${mResponse.activeTypeString}"
        } else if (mResponse.voucher != null) {
            "不使用优惠券"
        } else {
            ""
        }

        // The voucherNo key routes taps to showDiscountCouponDialog, and discountCouponSelected
        // finds this row again by that key.
        addContent(
            DesignSpinnerBean(
                "优惠券抵扣", "voucherNo",
                mResponse.voucherNo ?: "",
                voucherDesc,
                0f,
                false
            )
        )


        // The note row shows the deducted sum and the net total. Every callback that changes a
        // money input rewrites this row's title the same way, finding it through the total key.
        val totalAward = getTotalMoney(mResponse)
        val initDeductMoney = initDeductMoney(mResponse)
        // For example, a total of 103300.0 with 6200.0 deducted passes 6200.0 and 97100.0 to
        // removePoint for display.
        val append = "已抵扣:${(initDeductMoney).removePoint()}   合计:${
            (totalAward - initDeductMoney).removePoint()
        }"
        addContent(DesignNoteBean(append, "total", Gravity.END))

        // The discount stays a string in the request. At submit it is turned into money with
        // transitionMoney and added to payMoney for the check against the net total.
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
        // At submit, payMoney must not be negative, and payMoney plus the discount must match the
        // net total to the cent; otherwise onClickRightBtn refuses to submit.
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
        // The date dialog opened for this key caps the choice at the current time, and its result
        // string becomes both the stored value and the display text.
        addContent(
            DesignSpinnerBean(
                "收款时间",
                "payDate",
                mResponse.payDate,
                mResponse.payDate,
            )
        )
        // Only car type 1 has the offline-car row.
        if (mResponse.carType == "1") {
            // When the response allows changing it, the row is a selectable spinner. Otherwise it
            // is fixed text showing the label for "1", and submit sends "1" in that case whatever
            // the row holds.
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
                        tag = "1"
                    )
                )
            }
        }
        // Payment type is selectable only when creating (type 1). In other modes it is fixed text
        // that keeps the code in its tag; the submit loop reads the tag for text beans and
        // valueContent otherwise.
        if (mType == 1) {
            addContent(
                DesignSpinnerBean(
                    "支付方式",
                    "sourceMoney",
                    mResponse.sourceMoney,
                    LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.COST_PAYMENT_TYPE_TEXT,
                        mResponse.sourceMoney
                    ), marginTop = 10f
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
                    ).notModifyContentSpan(), marginTop = 10f,
                    tag = mResponse.sourceMoney
                )
            )
        }


        // Transfer payments get bank, self-transfer and payer-name rows, and balance payment ("1")
        // gets the available balance row. onViewClickLambda6 rebuilds these same rows whenever the
        // payment type is changed.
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

            // When the transfer is made by the member themself, the payer name is fixed text;
            // otherwise it is an edit field. onViewClickLambda5 swaps between the two on change.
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
        // All image rows share the picPath key. The submit loop tells them apart by their type
        // field.
        addContent(
            DesignTitleBean(
                "转账截图",
                "picPath",
                10f,
                false
            )
        )
        val picPath = mResponse.picPath
        // With no stored images, only the add button and an empty placeholder are added.
        if (picPath.isNullOrEmpty()) {
            addContent(getDesignImageAdd("picPath", "101401"))
            addContent(getEmptyImage("picPath", "101401", 1))
        } else {
            // Each comma-separated path becomes an image row of type 2 with system type "101401".
            // getEmptyImage then gets the number of paths plus one, so "a,b" gives two image rows
            // and a count of 3.
            picPath.split(",").forEach {
                addContent(DesignImageBean("picPath", it, 0, 2, "101401", true))
            }
            addContent(getDesignImageAdd("picPath", "101401"))
            addContent(getEmptyImage("picPath", "101401", picPath.split(",").size + 1))
        }

        // The remark is converted from HTML to a span for display and read back from the row as
        // valueContent at submit.
        addContent(
            DesignTitleEditMultiLineBean(
                "备注:", "data3",
                getHtmlToSpanned(mResponse.data3)
            )
        )
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    /**
     * Read-only detail screen for a car cost receipt. Every row is built from mResponse and added in
     * the order written, so moving an addContent call moves that row on screen.
     */
    // Fills the detail rows of the car cost screen from the loaded response.
    private fun showDetail() {
        val carType = notModifyTitleSpan("业务类型")
        addContent(
            DesignTitleTextBean(
                title = carType,
                key = "carType",
                value = LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                    mResponse.carType
                )
            )
        )
        val preId = notModifyTitleSpan("提交方式")
        addContent(
            DesignTitleTextBean(
                title = preId,
                key = "submitMethod",
                value = LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.RECEIPTS_SUBMIT_METHOD_TEXT,
                    mResponse.submitMethod
                )
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("中标时间"),
                key = "bidTime",
                value = mResponse.bidTime
            )
        )
        // The car type split is the same as in showChange: 1, 2 and 5 to 9 show vehicle and member
        // rows, while 3 and 4 show package rows with a car count.
        when (mResponse.carType) {
            "1", "2", "5", "6", "7", "8", "9" -> {
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("车牌号"),
                        key = "carNo",
                        value = mResponse.carNo,
                        marginTop = 10f
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("车辆型号"),
                        key = "brandNo",
                        value = mResponse.brandNo
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("会员名称"),
                        key = "memberName",
                        value = mResponse.memberName
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("会员ID"),
                        key = "memberId",
                        value = mResponse.memberId
                    )
                )
            }
            "3", "4" -> {
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("批售包ID"),
                        key = "preId",
                        value = mResponse.preId,
                        marginTop = 10f
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("批售包名称"),
                        key = "brandNo",
                        value = mResponse.brandNo
                    )
                )
                // A null car count is shown as 0 in both value and display text, with the arrow
                // flag passed as false.
                addContent(
                    DesignSpinnerBean(
                        title = notModifyTitleSpan("车辆数"),
                        key = "carCount",
                        value = (mResponse.carCount ?: 0).toString(),
                        valueText = (mResponse.carCount ?: 0).toString(),
                        isShowArrow = false
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("会员名称"),
                        key = "memberName",
                        value = mResponse.memberName
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("会员ID"),
                        key = "memberId",
                        value = mResponse.memberId
                    )
                )
            }
        }
        // Amounts are built by string concatenation, so a null amount shows as 0.0. Where the
        // fallback is the integer 0, as for managenmentCost below, a null shows as 0.
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("车款"),
                key = "carMoney",
                value = "¥ " + (mResponse.carMoney ?: 0.0),
                marginTop = 10f
            )
        )
        // These are the same fee rows as in showChange, in a different branch order. The displayed
        // amounts come straight from the response, while the total note uses getTotalMoney.
        when (mResponse.carType) {
            "1", "3" -> {
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("佣金"),
                        key = "yongjin",
                        value = "¥ " + (mResponse.yj ?: 0.0)
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("管理费"),
                        key = "managenmentCost",
                        value = "¥ " + (mResponse.managenmentCost ?: 0.0)
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("综合服务费"),
                        key = "comprehensivefee",
                        value = "¥ " + (mResponse.comprehensivefee ?: 0.0)
                    )
                )
            }
            "5" -> {
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("佣金"),
                        key = "yongjin",
                        value = "¥ " + (mResponse.yj ?: 0.0)
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("实际费用"),
                        key = "managenmentCost",
                        value = "¥ " + (mResponse.managenmentCost ?: 0)
                    )
                )
                mResponse.totalMagerMoney.let {
                    // A null service fee is replaced by -1.0, so it fails the >= 0.0 test and the
                    // row is left out; zero is still shown.
                    if ((it ?: -1.0) >= 0.0) {
                        addContent(
                            DesignTitleTextBean(
                                title = notModifyTitleSpan("服务费"),
                                key = "totalMagerMoney",
                                value = "¥ $it"
                            )
                        )
                    }
                }
            }
            "7" -> {
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("佣金"),
                        key = "yongjin",
                        value = "¥ " + (mResponse.yj ?: 0.0)
                    )
                )
                // The version rule is the same as in the editable form: below 3, the longer label
                // naming the 4S shop is used.
                if (mVersionControl < 3) {
                    addContent(
                        DesignTitleTextBean(
                            title = notModifyTitleSpan("其它费用(向4S店交款)"),
                            key = "managenmentCost",
                            value = "¥ " + (mResponse.managenmentCost ?: 0)
                        )
                    )
                } else {
                    addContent(
                        DesignTitleTextBean(
                            title = notModifyTitleSpan("其它费用"),
                            key = "managenmentCost",
                            value = "¥ " + (mResponse.managenmentCost ?: 0)
                        )
                    )
                }
            }
            "2", "4" -> {
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("佣金"),
                        key = "yongjin",
                        value = "¥ " + (mResponse.yj ?: 0.0)
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("综合服务费"),
                        key = "comprehensivefee",
                        value = "¥ " + (mResponse.comprehensivefee ?: 0.0)
                    )
                )
            }
        }
        // The deposit row shows 0.0 when the deduction is chosen, because the deposit is then
        // counted in the deducted sum of the total note instead.
        if (mResponse.isMWX == "1") {
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("会员过户押金"),
                    key = "wxMoney",
                    value = "¥ 0.0"
                )
            )
        } else {
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("会员过户押金"),
                    key = "wxMoney",
                    value = "¥ " + (mResponse.wxMoney ?: 0.0)
                )
            )
        }
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("免会员过户押金抵扣"),
                key = "isMWX",
                value = LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.CAR_CASH_PLEDGE_DEDUCTION_TEXT,
                    mResponse.isMWX
                )
            )
        )
        // The related activity is only listed for car types 1, 5, 6, 8 and 9, and only when the
        // deduction is on, matching showChange.
        when (mResponse.carType) {
            "1", "6", "8", "9", "5" -> if (mResponse.isMWX == "1") {
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("关联活动"),
                        key = "activeId",
                        value = notModifyContentSpan(mResponse.activityName)
                    )
                )
            }
        }
        // The deposit offset is shown with a minus sign, and as 0.0 when null, under the same type
        // and new-car conditions as the edit field.
        if (mResponse.carType != "5" && mResponse.carType != "7") {
            if (mResponse.isNewCar != "1") {
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("保证金冲减"),
                        key = "downMoney",
                        value = "-¥ " + (mResponse.downMoney ?: 0.0)
                    )
                )
            }
        }
        // The read-only view has only two cases: an applied coupon shows its details, and anything
        // else shows the no-coupon text.
        val voucherContent = if (mResponse.isUseAvailableCoupon) {
            "-¥ ${mResponse.voucher ?: 0.0}    名称:" + (mResponse.pointName
                ?: "") + "    来源:" + mResponse.activeTypeString
        } else {
            "不使用优惠券"
        }
        // This row uses the key voucher, not voucherNo, so the coupon branch in onViewClick does
        // not match it.
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("优惠券抵扣"),
                key = "voucher",
                value = voucherContent
            )
        )

        // This is the same net total as in the editable form, computed once from the stored
        // response.
        val totalMoney = getTotalMoney(mResponse)
        val deductMoney = initDeductMoney(mResponse)

        addContent(
            DesignNoteBean(
                key = "total",
                gravity = Gravity.END,
                title = "已抵扣:${deductMoney.removePoint()}" + "   合计:${(totalMoney - deductMoney).removePoint()}"
            )
        )

        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("优惠金额"),
                key = "discount",
                value = mResponse.discount ?: ""
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("实收金额"),
                key = "payMoney",
                value = (mResponse.payMoney ?: "").toString()
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("收款手续费"),
                key = "poundage",
                value = (mResponse.poundage ?: "").toString()
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("收款时间"),
                key = "payDate",
                value = mResponse.payDate ?: ""
            )
        )
        // The offline-car row is always text here, even when the response allows changing it.
        if (mResponse.carType == "1") {
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("是否线下车"),
                    key = "isXX",
                    value = LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.CAR_OFFLINE_TEXT,
                        mResponse.isXX
                    )
                )
            )
        }
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("支付方式"),
                key = "sourceMoney",
                value = LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.COST_PAYMENT_TYPE_TEXT,
                    mResponse.sourceMoney
                ),
                marginTop = 10f
            )
        )
        // Only transfer payments list the bank, the self-transfer flag and the payer name; this
        // view has no available balance row.
        if (mResponse.sourceMoney == "2") {
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("收款银行"),
                    key = "bankName",
                    value = mResponse.bankName ?: ""
                )
            )
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("是否本人转账"),
                    key = "isMy",
                    value = LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.COST_PAYMENT_MYSELF_TEXT,
                        mResponse.isMy
                    )
                )
            )
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("转款人姓名"),
                    key = "ramark",
                    value = mResponse.ramark
                )
            )
        }
        // Unlike the editable form, the whole image section, title included, is left out when
        // there are no paths, and no add button is added.
        if (!mResponse.picPath.isNullOrEmpty()) {
            val picPathList = mResponse.picPath?.split(",")
            addContent(
                DesignTitleBean(
                    title = "转账截图",
                    key = "picPath",
                    marginTop = 10f
                )
            )
            // Each path becomes a non-editable type 2 image with system type "-1".
            picPathList?.forEach {
                addContent(
                    DesignImageBean(
                        key = "picPath",
                        imagePath = it,
                        type = 2,
                        systemType = "-1",
                        isEdit = false,
                    )
                )
            }
            // Here the placeholder count is the number of paths, not paths plus one as in the
            // editable form.
            addContent(getEmptyImage("picPath", "-1", picPathList?.size ?: 0))
        }
        // The remark is rendered from HTML as in the form, but as a text row with a top margin.
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("备注信息"),
                key = "data3",
                marginTop = 10f,
                value = getHtmlToSpanned(mResponse.data3)
            )
        )
    }

    /**
     * Type 1 initialises a new record from the car type and car id. Any other type loads an
     * existing receipt by id, using an empty string when none was passed.
     */
    override fun onLoadData() {
        if (mType == 1) {
            getVm().init(mCarType, mCarId)
        } else {
            getVm().getDetail(mReceiptsId ?: "")
        }
    }

    override fun getTitleText(): String = getString(R.string.string_car_cost_collection)
    /**
     * Dispatches row taps by key. Each dialog callback captures position and writes into whatever
     * row sits at that index when the callback runs, and the follow-up rows are inserted at
     * offsets from it.
     */
    override fun onViewClick(position: Int) {
        val item = getContentList()[position]
        // Rows that are not DesignBaseBean are ignored.
        if (item is DesignBaseBean) {
            when (item.key) {
                "sourceMoney" -> CommonSingleSelectDialog.newInstance(
                    "请选择支付方式",
                    ReceiptsManagerUtil.COST_PAYMENT_TYPE_TEXT
                ).apply {
                    // Choosing a payment type rebuilds the dependent rows below this one.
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
                    maxDate = ZXTimeUtil.getCurrentTime()
                ).apply {
                    // maxDate is the current time, so a collection time in the future cannot be
                    // picked.
                    mCallBack = { onViewClickLambda2(position, it) }
                }.show(supportFragmentManager, "payDateDialog")
                "activeId" -> CommonCarCostActivityListDialog.newInstance(
                    mResponse.memberId,
                    mResponse.id
                ).apply {
                    // The activity dialog is given the member id and the receipt id. Only the
                    // first returned item is used.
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
                    // The no-deduction option "0" is always offered, and it is listed first.
                    mDeduction.clear()
                    mDeduction["0"] = LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.CAR_CASH_PLEDGE_DEDUCTION_TEXT,
                        "0"
                    )
                    when (mResponse.carType) {
                        "1", "6", "8", "9", "5" -> {
                            // For car types 1, 5, 6, 8 and 9, option "1" appears only when ymCar
                            // passes isAllNum and parses above 0. Type 7 checks scrapFreeCar the
                            // same way, and other types get only option "0". For example, ymCar
                            // "0" or null leaves only option "0".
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
                        // The selection writes its id into mResponse.isMWX first, because
                        // initDeductMoney and the activity rule below both read it from there.
                        mSelectBack = {
                            mResponse.isMWX = it.id
                            val bean = item as DesignSpinnerBean
                            bean.value = it.id
                            bean.valueText = it.name
                            // Refresh the displayed wx amount for the chosen deduction
                            val wxIndex = getItemIndex("wxMoney")
                            if (wxIndex in 0 until getContentList().size) {
                                // The wx row is found by key, so its position does not matter.
                                // Option "1" shows 0, and any other option shows wxMoney again.
                                val wxBean = getContentList()[wxIndex] as DesignBaseBean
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
                                // Recomputed after isMWX changed. With the deduction on, wxMoney
                                // is added to the deducted sum while getTotalMoney still includes
                                // it, so the net total drops by wxMoney. For example, with wxMoney
                                // 1000.0 a net of 98100.0 becomes 97100.0.
                                val t = getContentList()[index] as DesignNoteBean
                                t.title = "已抵扣:${removePoint(deductMoney)}" +
                                        "   合计:${removePoint(totalMoney - deductMoney)}"
                            }
                            // The related activity row is only offered for these car types
                            removeItemsByKeys("activeId")
                            if (mResponse.carType == "1" || mResponse.carType == "6" ||
                                mResponse.carType == "8" || mResponse.carType == "9" ||
                                mResponse.carType == "5"
                            ) {
                                // The new activity row is inserted right under the isMWX row with
                                // an empty value, so any activity chosen before is dropped
                                // whenever the deduction is chosen again.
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
                    // The coupon choice updates mResponse and the total note through
                    // discountCouponSelected.
                    showDiscountCouponDialog()
                }
                "downMoney" -> {
                    // The downMoney key fires for the edit field. Its current text is parsed into
                    // mResponse.downMoney; text that does not parse becomes null, which
                    // initDeductMoney counts as 0.0.
                    mResponse.downMoney = item.valueContent?.toDoubleOrNull()
                    val totalMoney = getTotalMoney(mResponse)
                    val deductMoney = initDeductMoney(mResponse)
                    // Only the total note row is refreshed here, by its index.
                    val index = getItemIndex("total")
                    if (index in 0 until getContentList().size) {
                        val t = getContentList()[index] as DesignNoteBean
                        t.title = "已抵扣:${removePoint(deductMoney)}" +
                                "   合计:${removePoint(totalMoney - deductMoney)}"
                        notifyDataChanged(index)
                    }
                }
            }
        }
    }

    // Fills the spinner row with the first chosen activity, or clears it when nothing was chosen
    private fun onViewClickLambda1(
        item: DisplayableItem,
        i: Int,
        beanList: List<CommonCarCostActivityBean>
    ) {
        // The row passed in is the tapped item itself, so it is updated in place. An empty list
        // clears both the value and the display text.
        val bean = item as DesignSpinnerBean
        if (beanList.isEmpty()) {
            bean.value = ""
            bean.valueText = ""
        } else {
            // Only the first chosen activity is kept: its id becomes the value and its dialogTitle
            // the display text.
            bean.value = beanList[0].id
            bean.valueText = beanList[0].dialogTitle
        }
        notifyDataChanged(i)
    }

    // Shows the entered text as both value and display text of the spinner row
    private fun onViewClickLambda2(i: Int, it: String) {
        (contentList[i] as DesignSpinnerBean).value = it
        (contentList[i] as DesignSpinnerBean).valueText = it
        // The picked date string has been stored as both value and display text, and only the row
        // at i is refreshed.
        notifyDataChanged(i)
    }

    // Uses the chosen name as both value and display text
    private fun onViewClickLambda3(i: Int, it: CommonSingleSelectBean) {
        (contentList[i] as DesignSpinnerBean).value = it.name
        (contentList[i] as DesignSpinnerBean).valueText = it.name
        // The bank row stores the name rather than an id as its value, and submit reads the row's
        // valueContent into bankName.
        notifyDataChanged(i)
    }

    // Stores the chosen id as value and shows its name
    private fun onViewClickLambda4(i: Int, it: CommonSingleSelectBean) {
        (contentList[i] as DesignSpinnerBean).value = it.id
        (contentList[i] as DesignSpinnerBean).valueText = it.name
        // For isXX, the id is stored as the value. Submit only uses it when the response allows
        // changing the offline flag.
        notifyDataChanged(i)
    }

    // "Transfer by oneself" changed: rebuild the payer name row below it
    private fun onViewClickLambda5(i: Int, it: CommonSingleSelectBean) {
        (contentList[i] as DesignSpinnerBean).value = it.id
        (contentList[i] as DesignSpinnerBean).valueText = it.name
        // mResponse.isMy is updated so that onViewClickLambda6 rebuilds the payer row in the same
        // mode if the payment type is chosen again.
        mResponse.isMy = it.id
        // The old payer row is removed first, so only one row with the ramark key exists after the
        // new one is inserted at i + 1, directly under the self-transfer row.
        removeItemsByKeys("ramark")
        // Option "1" shows the member name as fixed text, "0" gives an empty edit field, and any
        // other id falls back to the fixed member name.
        when (it.id) {
            "1" -> {
                addContent(
                    i + 1,
                    DesignTitleTextBean(
                        notModifyTitleSpan("转款人姓名"),
                        "ramark",
                        notModifyContentSpan(mResponse.memberName)
                    )
                )
            }

            "0" -> {
                addContent(
                    i + 1,
                    DesignTitleEditBean(
                        "转款人姓名",
                        "ramark",
                        ""
                    )
                )
            }

            else -> {
                addContent(
                    i + 1,
                    DesignTitleTextBean(
                        notModifyTitleSpan("转款人姓名"),
                        "ramark",
                        notModifyContentSpan(mResponse.memberName)
                    )
                )
            }
        }
        notifyDataChanged()
    }

    // Payment type changed: rebuild the rows that depend on it
    private fun onViewClickLambda6(i: Int, it: CommonSingleSelectBean) {
        (contentList[i] as DesignSpinnerBean).value = it.id
        (contentList[i] as DesignSpinnerBean).valueText = it.name
        // All rows that depend on payment type are removed before any insert, so switching back
        // and forth leaves no duplicates. These rows sit below the tapped row in both builders, so
        // i still points to it after removal.
        removeItemsByKeys("totalMoney", "isMy", "bankName", "ramark")
        // Balance payment ("1") adds the available balance row. Transfer ("2") adds bank,
        // self-transfer and payer name at i + 1 to i + 3. Any other choice adds nothing.
        if (it.id == "1") {
            //可用余额
            addContent(
                i + 1,
                DesignTitleTextBean(
                    notModifyTitleSpan("可用余额"),
                    "totalMoney",
                    notModifyContentSpan(mResponse.totalMoney)
                )
            )
        } else if (it.id == "2") {
            //收款银行
            addContent(
                i + 1,
                DesignSpinnerBean(
                    "收款银行",
                    "bankName",
                    mResponse.bankName,
                    mResponse.bankName
                )
            )
            //是否本人转账
            addContent(
                i + 2,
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
            //转款人姓名
            if (mResponse.isMy == "1") {
                // The payer row's mode follows mResponse.isMy, as last set by onViewClickLambda5
                // or as loaded. The row shows mResponse.ramark rather than the member name.
                addContent(
                    i + 3,
                    DesignTitleTextBean(
                        "转款人姓名",
                        "ramark",
                        mResponse.ramark
                    )
                )
            } else {
                addContent(
                    i + 3,
                    DesignTitleEditBean(
                        "转款人姓名",
                        "ramark",
                        mResponse.ramark
                    )
                )
            }
        }
        notifyDataChanged()
    }

    /**
     * isCanSubmit from the base class gates the whole submit. The request is filled first from
     * mResponse and then from the current rows, validated, and sent with add for type 1 or update
     * otherwise.
     */
    override fun onClickRightBtn() {
        if (isCanSubmit()) {
            val collection = CarCostCollectionRequest()
            collection.brandNo = mResponse.brandNo
            collection.carMoney = mResponse.carMoney
            collection.carNo = mResponse.carNo
            collection.carType = mResponse.carType
            collection.comprehensivefee = mResponse.comprehensivefee
            collection.totalMagerMoney = mResponse.totalMagerMoney
            // Fields copied from mResponse here, such as downMoney, are overwritten by the row
            // loop below whenever a row with the matching key exists.
            collection.downMoney = mResponse.downMoney
            collection.voucher = mResponse.voucher
            collection.voucherNo = mResponse.voucherNo
            collection.id = mResponse.id
            collection.managenmentCost = mResponse.managenmentCost
            collection.memberId = mResponse.memberId
            collection.memberName = mResponse.memberName
            collection.preId = mResponse.preId
            collection.submitMethod = mResponse.submitMethod
            collection.yj = mResponse.yj
            collection.ymCar = mResponse.ymCar
            collection.qymCar = mResponse.qymCar
            collection.carCount = mResponse.carCount
            collection.payType = mResponse.payType
            collection.versionCode = mResponse.versionCode
            // The version sent is the parsed mVersionControl, which is 0 when the response value
            // did not parse, not the raw string.
            collection.versionControl = mVersionControl.toString()
            // Uploaded images (type 2) are collected as a comma-separated path list
            val builder = StringBuilder()
            // Rows are matched by key. A value whose row is absent, such as downMoney for new
            // cars, keeps what was copied above.
            contentList.forEach { item ->
                if (item is DesignBaseBean) when (item.key) {
                    "bankName" -> {
                        collection.bankName = item.valueContent
                    }
                    "activeId" -> {
                        collection.activeId = item.valueContent
                    }
                    "ramark" -> {
                        collection.ramark = item.valueContent
                    }
                    "payDate" -> {
                        collection.payDate = item.valueContent
                    }
                    "picPath" -> {
                        // Images of type 1 are added one by one to pitchArr, with a null path
                        // becoming an empty string. Types other than 1 and 2 are skipped.
                        if (item is DesignImageBean) {
                            if (item.type == 1) {
                                collection.pitchArr.add(item.imagePath ?: "")
                            } else if (item.type == 2) {
                                builder.append(item.imagePath)
                                builder.append(",")
                            }
                        }
                    }
                    "sourceMoney" -> {
                        // Outside creation mode, the payment type row is text carrying the code in
                        // its tag, so the tag is read; otherwise the spinner's value is used.
                        if (item is DesignTitleTextBean) {
                            collection.sourceMoney = item.tag as String
                        } else {
                            collection.sourceMoney = item.valueContent
                        }
                    }
                    "isMy" -> {
                        collection.isMy = item.valueContent
                    }
                    "isXX" -> {
                        // When the offline flag cannot be changed, "1" is sent regardless of the
                        // row.
                        if (mResponse.isModificationOfflineCar) {
                            collection.isXX = item.valueContent
                        } else {
                            collection.isXX = "1"
                        }
                    }
                    "data3" -> {
                        collection.data3 = item.valueContent
                    }
                    "isMWX" -> {
                        collection.isMWX = item.valueContent
                    }
                    "discount" -> {
                        collection.discount = item.valueContent
                    }
                    "poundage" -> {
                        collection.poundage = item.valueContent?.toDoubleOrNull()
                    }
                    "downMoney" -> {
                        // The edited offset from the row replaces the one copied from mResponse;
                        // text that does not parse becomes null.
                        collection.downMoney = item.valueContent?.toDoubleOrNull()
                    }
                    "payMoney" -> {
                        collection.payMoney = item.valueContent?.toDoubleOrNull()
                    }
                }
            }
            // A negative amount is rejected. A null amount passes here and counts as 0.0 in the
            // next check.
            if (collection.payMoney != null && collection.payMoney!! < 0) {
                show("请输入正确的实收金额")
                return
            }
            // The check uses totals from mResponse, which the click callbacks keep current, not
            // from the request built above.
            val totalMoney = getTotalMoney(mResponse)
            val deductMoney = initDeductMoney(mResponse)
            // Example: a total of 1300.5 with 200.25 deducted rounds to 110025 cents. payMoney
            // 1000.25, with discount text that transitionMoney reads as 100.0, also rounds to
            // 110025 and passes, while payMoney 1000.2 gives 110020 and is rejected.
            val discountMoney = transitionMoney(collection.discount)
            // The check compares both sides rounded to the cent: the entered amount plus the
            // discount must equal the total minus the deduction. A blank amount counts as 0.0, so
            // 100.0 + 20.0 passes only against 150.0 - 30.0.
            if (Math.round(((collection.payMoney ?: 0.0) + discountMoney) * 100) != Math.round((totalMoney - deductMoney) * 100)) {
                show("实收金额应等于（合计金额-优惠金额），请检查后提交")
                return
            }
            // The deposit is sent as 0.0 when the deduction row holds "1", and as the response's
            // wxMoney otherwise.
            collection.wxMoney = if (collection.isMWX == "1") 0.0 else mResponse.wxMoney
            // For balance payments ("1"), poundage plus payMoney must not exceed the balance as
            // converted by transitionMoney. With a balance converting to 500.0, payMoney 480.0
            // plus poundage 30.0 makes 510.0, which is refused.
            if (collection.sourceMoney == "1" && (collection.poundage ?: 0.0) + (collection.payMoney
                    ?: 0.0) > transitionMoney(mResponse.totalMoney)
            ) {
                show("可用金额不足，请联系客户充值")
                return
            }
            // Drops the trailing comma the loop appended after the last path. With no type 2
            // images, the string stays empty.
            if (builder.isNotEmpty()) {
                builder.deleteCharAt(builder.length - 1)
            }
            collection.picPath = builder.toString()
            // Creation mode calls add, and every other mode calls update, with the same request.
            if (mType == 1) {
                vm.add(collection)
            } else {
                vm.update(collection)
            }
        }
    }

    /**
     * The coupon dialog is given the receipt id, car type, member id and preId from the response.
     */
    private fun showDiscountCouponDialog() {
        CommonAvailableCouponDialog
            .newInstance(mResponse.id, mResponse.carType, mResponse.memberId, mResponse.preId)
            .apply {
                mItemsBack = { items ->
                    discountCouponSelected(items)
                }
            }
            .show(supportFragmentManager, "discountCouponDialog")
    }

    /**
     * Applies the coupon dialog's result to mResponse and to the voucherNo row, then rewrites the
     * total note.
     */
    private fun discountCouponSelected(event: List<CommonAvailableCouponBean>) {
        // 获取优惠卷的索引
        val couponIndex = getItemIndex("voucherNo")
        // If the coupon row is not found, nothing changes, not even mResponse.
        if (couponIndex < 0 || couponIndex >= getContentList().size) return

        val couponBean = getContentList()[couponIndex] as DesignSpinnerBean

        // An empty result sets the voucher amount to 0.0 and the number to an empty string, and
        // blanks the row.
        if (event.isNullOrEmpty()) {
            mResponse.voucher = 0.0
            mResponse.voucherNo = ""
            couponBean.value = ""
            couponBean.valueText = ""
            notifyDataChanged(couponIndex)
        } else {
            // A first item whose activeKind is "9999" also clears the voucher, but the row shows
            // the no-coupon text.
            if (event[0].activeKind == "9999") {
                mResponse.voucher = 0.0
                mResponse.voucherNo = ""
                couponBean.value = ""
                couponBean.valueText = "不使用优惠券"
                notifyDataChanged(couponIndex)
            } else {
                // Otherwise the first item's point is parsed as the voucher amount. A point that
                // does not parse leaves voucher null, which initDeductMoney counts as 0.0, and the
                // display then shows an empty amount.
                mResponse.voucher = event[0].point?.toDoubleOrNull()
                mResponse.voucherNo = event[0].id
                couponBean.value = mResponse.voucherNo
                couponBean.valueText =
                    "-${(mResponse.voucher ?: "")}    名称:${event[0].pointNameText}    来源:${event[0].activeTypeString}"
                notifyDataChanged(couponIndex)
            }
        }

        // 重新计算总费用
        val totalMoney = getTotalMoney(mResponse)
        // 重新计算抵扣费用
        val downMoney = initDeductMoney(mResponse)
        // 总费用的索引
        val totalIndex = getItemIndex("total")
        // The total row is updated only when it is found; mResponse already holds the new voucher
        // either way.
        if (totalIndex < 0 || totalIndex >= getContentList().size) return

        (getContentList()[totalIndex] as DesignNoteBean).apply {
            title =
                "已抵扣:${(downMoney).removePoint()}   合计:${(totalMoney - downMoney).removePoint()}"
            notifyDataChanged(totalIndex)
        }
    }

    // 计算车辆成本
    private fun getTotalMoney(response: CarCostDetailResponse): Double {
        // Sums car price, commission, management fee, comprehensive fee and the wx deposit, each
        // null taken as 0.0, after zeroing the parts a car type does not charge. Example for type
        // 2: car 100000.0, commission 2000.0, management 500.0, comprehensive 300.0 and deposit
        // 1000.0 give 100000 + 2000 + 0 + 300 + 1000 = 103300.0.
        var managerMoney = response.managenmentCost ?: 0.0 // 管理费
        val carMoney = response.carMoney ?: 0.0 // 车价
        var managerFee = response.yj ?: 0.0 // 佣金
        var profitEarned = response.comprehensivefee ?: 0.0 // 毛利（综合费）
        val detectionFee = response.wxMoney ?: 0.0

        // A null car type, or one not listed below such as 1 or 3, keeps all five parts.
        response.carType?.let {
            when (it) {
                "2" -> {
                    // 无管理费
                    managerMoney = 0.0
                }

                "4" -> {
                    // 无管理费
                    managerMoney = 0.0
                }

                "5" -> {
                    // 毛利取 totalMagerMoney，为空或小于0时为0
                    val totalMagerMoney = response.totalMagerMoney
                    // Type 5 replaces the comprehensive fee with totalMagerMoney, taking 0.0 for
                    // null or negative values. A service fee of 800.0 adds 800.0, while -1.0 adds
                    // nothing.
                    profitEarned =
                        if (totalMagerMoney == null || totalMagerMoney < 0.0) 0.0 else totalMagerMoney
                }

                "6" -> {
                    // 无佣金、无管理费、无毛利
                    managerFee = 0.0
                    managerMoney = 0.0
                    profitEarned = 0.0
                }

                "7" -> {
                    // versionControl 不是数字时按 0 处理；小于3时无管理费，毛利均为0
                    if ((if (response.versionControl.isAllNum()) response.versionControl?.toIntOrNull() ?: 0 else 0) < 3
                    ) {
                        // Type 7 never counts the comprehensive fee. With a version below 3,
                        // parsed the same way as mVersionControl, the management fee is dropped
                        // too.
                        managerMoney = 0.0
                        profitEarned = 0.0

                    } else {
                        profitEarned = 0.0
                    }

                }

                "8" -> {
                    // 无佣金、无管理费、无毛利
                    managerFee = 0.0
                    managerMoney = 0.0
                    profitEarned = 0.0
                }

                "9" -> {
                    // 无佣金、无管理费、无毛利
                    managerFee = 0.0
                    managerMoney = 0.0
                    profitEarned = 0.0
                }
            }
        }

        // wxMoney is always part of the total. initDeductMoney adds it to the deduction when isMWX
        // is "1", so it then cancels out of the net total.
        return carMoney + managerFee + managerMoney + profitEarned + detectionFee
    }

    // 已抵扣金额 = 定金(非新车) + 优惠券 + (isMWX 为 "1" 时的 wxMoney)
    private fun initDeductMoney(response: CarCostDetailResponse): Double {
        // Only the exact string "1" counts for either flag; null or any other value counts as
        // false.
        val isNewCar = response.isNewCar == "1"
        val isMWX = response.isMWX == "1"

        // Example: for a car that is not new, with downMoney 5000.0, voucher 200.0 and isMWX "1"
        // with wxMoney 1000.0, the result is 6200.0. As a new car, the same response gives 1200.0.
        val downMoney = if (!isNewCar) response.downMoney ?: 0.0 else 0.0 // 定金
        val coupon = response.voucher ?: 0.0 // 优惠券
        val endMoney = if (isMWX) response.wxMoney ?: 0.0 else 0.0

        return downMoney + coupon + endMoney
    }
}
