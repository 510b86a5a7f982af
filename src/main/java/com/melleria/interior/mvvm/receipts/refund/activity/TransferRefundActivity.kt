/*
 * Builds and submits a refund form: it loads one detail response through the view model, then
 * fills the inherited row list with either read-only detail rows or a form whose refund amount,
 * destination, bank and remark rows can be edited. showContent picks the layout from mType and the
 * response status. Both layouts compute the same totals through getTotalMoney and initDeductMoney.
 * mResponse and mVersionControl hold the loaded state. onViewClick edits rows in place, and
 * onClickRightBtn reads the editable rows back by key, copies everything else from mResponse and
 * calls save or update.
 */
package com.melleria.interior.mvvm.receipts.refund.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.removePoint
import com.melleria.basics.ktx.htmlToSpanned
import com.melleria.basics.ktx.isAllNum
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.bean.requst.TransferRefundRequest
import com.melleria.interior.mode.bean.response.TransferRefundDetailResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignNoteBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonBankBranchDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.receipts.plaid.activity.PlaidCarListActivity
import com.melleria.interior.mvvm.receipts.refund.viewmodel.TransferRefundViewModel
import com.melleria.interior.util.AuctionBailRefundReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil
import com.melleria.interior.util.VehicleDepositRefundReceipts
import org.simple.eventbus.EventBus

/**
 * The screen runs on TransferRefundViewModel, which getViewModel creates. vm, contentList,
 * addContent, observe and the loading and status helpers used below are not declared here; they
 * are used as DesignReceiptsActivity provides them.
 */
class TransferRefundActivity : DesignReceiptsActivity<TransferRefundViewModel>() {

    /**
     * These extra keys are written by newInstance and read back by initData, so both sides must
     * use the same constants.
     */
    companion object {
        private const val INTENT_RECEIPTS_ID = "receiptsId"
        private const val INTENT_TYPE = "type"

        /**
         * receiptsId defaults to an empty string and type defaults to 1. type becomes mType: 1
         * loads through vm.init and submits through vm.save, and any other value loads through
         * vm.getDetail and submits through vm.update.
         */
        fun newInstance(
            mActivity: FragmentActivity,
            receiptsId: String? = "",
            type: Int = 1
        ): Intent {
            return Intent(mActivity, TransferRefundActivity::class.java).apply {
                putExtra(INTENT_RECEIPTS_ID, receiptsId)
                putExtra(INTENT_TYPE, type)
            }
        }
    }

    /**
     * Assigned only in showContent. onClickRightBtn and onViewClick read it, so they need a detail
     * response to have arrived first; otherwise Kotlin throws UninitializedPropertyAccessException
     * on a lateinit read.
     */
    private lateinit var mResponse: TransferRefundDetailResponse
    /**
     * Parsed from response.versionControl in showContent, with 0 as the fallback. Values below 3
     * change the carType "7" label, and the value is sent back as request.versionControl.
     */
    private var mVersionControl = 0
    /**
     * getStringExtra returns null when the extra is missing, so this can be null. After a
     * successful submit it is also posted on EventBus.
     */
    private var mReceiptsId: String? = ""
    /**
     * Controls three things: which load call is made, which layout is built, and whether submit
     * saves or updates.
     */
    private var mType = 1
    /**
     * One dialog instance is created with the activity and reused for every bank-name click. Its
     * mCallBack is replaced on each click, so it always writes into the row that was tapped last.
     */
    private val mBankDialog = CommonBankBranchDialog.newInstance()

    override fun getViewModel(): TransferRefundViewModel {
        return TransferRefundViewModel()
    }

    /**
     * Both extras are read before super.initData, so mReceiptsId and mType are already set when
     * the base initialization continues. A missing type falls back to 1.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID)
        mType = intent.getIntExtra(INTENT_TYPE, 1)
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // Detail result. The success callback builds the page, and the error callback shows the
        // error state with the message, or an empty string when the message is null.
        observe<TransferRefundDetailResponse>({
            // A null data still goes through showContent as an empty TransferRefundDetailResponse,
            // so the carType check there decides whether any rows appear.
            showContent(it.data ?: TransferRefundDetailResponse())
        }, {
            showStatusError(it.msg ?: "")
        })

        // Submit result. The third callback shows the "正在提交" loading dialog, and both the success
        // and error callbacks dismiss it.
        observe<String>({
            "提交成功".show()
            // Posts the receipts id under the tag "transferRefundChange". This happens before the
            // screen closes, so any subscriber gets the id of the receipt that was just saved.
            EventBus.getDefault().post(mReceiptsId, "transferRefundChange")
            dissLoadingDialog()
            // The activity closes only on success. The error path keeps the form open, so the user
            // can correct the input and submit again.
            killMyself()
        }, {
            it.msg?.show()
            dissLoadingDialog()
        }, {
            showLoadingDialog("正在提交")
        })
    }

    /**
     * Sets the state that every row builder and the submit path rely on, checks the business type,
     * builds exactly one layout, then refreshes the list and leaves the loading/error state.
     */
    private fun showContent(response: TransferRefundDetailResponse) {
        mResponse = response
        // A value accepted by isAllNum that parses as an Int is used directly: for example, "4"
        // gives 4. Anything else gives 0, including a null value or a digit string too long for
        // toIntOrNull, which falls back to 0.
        mVersionControl = if (isAllNum(response.versionControl)) {
            response.versionControl?.toIntOrNull() ?: 0
        } else {
            0
        }

        // A carType that is not a key of RECEIPTS_CAR_TYPE_TEXT stops here with an error state. No
        // rows are added, but mResponse is already assigned.
        if (!ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT.containsKey(response.carType)) {
            showStatusError("没有此业务类型,请联系后台人员")
            return
        }

        // An mType other than 1, 2 or 3 adds no rows, yet the list is still refreshed and content
        // is shown.
        when (mType) {
            1 -> { // 新增页面
                showChange()
            }
            2 -> { // 编辑
                // In edit mode, only status "4", "6" or "1" produces the editable form. Every
                // other status falls through to the read-only detail.
                if (response.status == "4" ||
                    response.status == "6" ||
                    response.status == "1"
                ) {
                    showChange()
                } else {
                    showDetail()
                }
            }
            3 -> { // 详情页
                showDetail()
            }
        }
        // Runs once, after all rows have been appended by the chosen builder, and before
        // showStatusContent.
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * 添加详情内容
     */
    private fun showDetail() {
        // Detail rows pass plain values, while showChange wraps the same values in
        // notModifyContentSpan. The row order here is: type, submit method, car or package rows,
        // then the tail.
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("业务类型"),
                key = "carType",
                value = LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                    mResponse.carType
                )
            )
        )
        // The key is an empty string, so neither onClickRightBtn nor onViewClick ever matches this
        // row.
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("提交方式"),
                key = "",
                value = LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.RECEIPTS_SUBMIT_METHOD_TEXT,
                    mResponse.submitMethod
                )
            )
        )

        // carType "3" and "4" show package rows with an id, a name and a car count. Every other
        // type shows a plate number and a model.
        if (mResponse.carType == "3" || mResponse.carType == "4") {
            addDetailPifa()
        } else {
            addDetailCar()
        }
        addDetailTail()
    }

    /**
     * Package rows. The car-count row is the only one here that onViewClick reacts to.
     */
    private fun addDetailPifa() {
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("批售包ID"),
                key = "carId",
                value = mResponse.carId,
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
        // carId is passed as the spinner's value and the count as its shown text. Tapping a row
        // with key "carCount" opens PlaidCarListActivity with mResponse.carType and carId, not
        // with this row's value.
        addContent(
            DesignSpinnerBean(
                notModifyTitleSpan("车辆数"),
                "carCount",
                mResponse.carId,
                (mResponse.carCount ?: 0).toString(),
                0f,
                false
            )
        )
    }

    /**
     * Single-car rows. brandNo reuses the same key as the package-name row, and only one of the
     * two branches runs.
     */
    private fun addDetailCar() {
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
    }

    /**
     * Appends the shared tail in a fixed order: member, car money, fee rows by carType, the isMWX
     * flag, the deductions, the total note, then the refund amount, destination, optional bank
     * rows and remark.
     */
    private fun addDetailTail() {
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
        // A null carMoney shows as "¥0.0", the same 0.0 fallback that getTotalMoney adds.
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("车款"),
                key = "carMoney",
                value = "¥${mResponse.carMoney ?: 0.0}",
                marginTop = 10f
            )
        )

        // The fee rows follow the zeroing in getTotalMoney. "1"/"3" show all four fees. "2"/"4"
        // drop the management fee. "5" shows the management fee under another label and no
        // comprehensive fee. "6"/"8"/"9" show only wxMoney. "7" shows three rows. Any other
        // carType adds no fee rows here.
        when (mResponse.carType) {
            "1", "3" -> {
                addDetailYongjinManagement()
            }
            "2", "4" -> {
                addDetailYongjinComprehensiveWx()
            }

            "5" -> {
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("佣金"),
                        key = "yongjin",
                        value = "¥${mResponse.yj ?: 0.0}",
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("实际费用"),
                        key = "managenmentCost",
                        value = "¥${mResponse.managenmentCost ?: 0}",
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("会员过户押金"),
                        key = "wxMoney",
                        value = "¥${mResponse.wxMoney ?: 0.0}",
                    )
                )
            }

            "6", "8", "9" -> {
                // Only wxMoney is shown, matching getTotalMoney, which zeroes yj, comprehensivefee
                // and managenmentCost for these types.
                addDetailWx()
            }

            "7" -> {
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("佣金"),
                        key = "yongjin",
                        value = "¥ ${mResponse.yj ?: 0.0}",
                    )
                )
                // Only the label depends on the version. In getTotalMoney, a version below 3 also
                // removes managenmentCost from the total, even though this row still shows the
                // amount.
                if (mVersionControl < 3) {
                    addContent(
                        DesignTitleTextBean(
                            title = notModifyTitleSpan(
                                "其它费用(向4S店交款)"
                            ),
                            key = "managenmentCost",
                            value = "¥ ${mResponse.managenmentCost ?: 0.0}",
                        )
                    )
                } else {
                    addContent(
                        DesignTitleTextBean(
                            title = notModifyTitleSpan(
                                "其它费用"
                            ),
                            key = "managenmentCost",
                            value = "¥ ${mResponse.managenmentCost ?: 0.0}",
                        )
                    )
                }
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("会员过户押金"),
                        key = "wxMoney",
                        value = "¥ ${mResponse.wxMoney ?: 0.0}",
                    )
                )
            }
        }
        // isMWX is shown through CAR_CASH_PLEDGE_DEDUCTION_TEXT. The raw value "1" is what makes
        // initDeductMoney add wxMoney to the deduction.
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("免会员过户押金抵扣"),
                key = "isMWX",
                value = LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.CAR_CASH_PLEDGE_DEDUCTION_TEXT,
                    mResponse.isMWX
                ),
            )
        )

        addDetailTailAfter(mResponse.carType)

        // Example: carType "2" with carMoney 1000, yj 50, managenmentCost 30, comprehensivefee 20
        // and wxMoney 100 gives a total of 1170. With downMoney 200, voucher 10 and isMWX "1", the
        // deduction is 310, so the note shows 310 deducted and a total of 860.
        val totalMoney = getTotalMoney(mResponse)
        val deductionMoney = initDeductMoney(mResponse)
        // carType "5" always has a deduction of 0 and no deduction rows, so its note shows only
        // the total.
        if (mResponse.carType != "5") {
            addContent(
                DesignNoteBean(
                    "已抵扣:${removePoint(deductionMoney)}   合计:${removePoint(totalMoney - deductionMoney)}",
                    "total",
                    Gravity.END
                )
            )
        } else {
            addContent(DesignNoteBean("合计:${removePoint(totalMoney)}", "total", Gravity.END))
        }

        // A null payMoney shows as an empty string. Other values are shown through toString,
        // unformatted.
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("退款金额"),
                key = "payMoney",
                value = (mResponse.payMoney ?: "").toString(),
                marginTop = 10f
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("退至"),
                key = "sourceMoney",
                value = LocalDataAbnormalUtil.dataAbnormal(
                    VehicleDepositRefundReceipts.REFUND_TYPE_TEXT,
                    mResponse.sourceMoney
                )
            )
        )

        // Bank name and account rows exist only while sourceMoney is "3". The same condition
        // drives the editable form and the dialog callback in onViewClick.
        if (mResponse.sourceMoney == "3") {
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("收款银行"),
                    key = "bankName",
                    value = mResponse.bankName
                )
            )
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("收款人账户"),
                    key = "bankNo",
                    value = mResponse.bankNo
                )
            )
        }
        // The remark is stored as HTML text and converted with htmlToSpanned before display; the
        // editable form does the same.
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("备注:"),
                key = "ramark",
                value = mResponse.ramark.htmlToSpanned,
                marginTop = 10f
            )
        )
    }

    /**
     * 保证金冲减、优惠券抵扣（业务类型5不显示）
     */
    private fun addDetailTailAfter(carType: String?) {
        // Skipping carType "5" matches initDeductMoney, which returns 0.0 for that type, so the
        // note never counts deductions that are not shown.
        if (carType != "5") {
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("保证金冲减"),
                    key = "downMoney",
                    value = "-¥${mResponse.downMoney ?: 0.0}",
                )
            )
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("优惠券抵扣"),
                    key = "voucher",
                    value = "-¥${mResponse.voucher ?: 0.0}",
                )
            )
        }
    }

    /**
     * 佣金 + 管理费 + 综合服务费 + 会员过户押金
     */
    private fun addDetailYongjinManagement() {
        // Each row uses a 0.0 fallback when its field is null, the same fallback getTotalMoney
        // uses for the sum.
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("佣金"),
                key = "yongjin",
                value = "¥${mResponse.yj ?: 0.0}",
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("管理费"),
                key = "managenmentCost",
                value = "¥${mResponse.managenmentCost ?: 0.0}",
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("综合服务费"),
                key = "comprehensivefee",
                value = "¥${mResponse.comprehensivefee ?: 0.0}",
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("会员过户押金"),
                key = "wxMoney",
                value = "¥${mResponse.wxMoney ?: 0.0}",
            )
        )
    }

    /**
     * 佣金 + 综合服务费 + 会员过户押金
     */
    private fun addDetailYongjinComprehensiveWx() {
        // No management-fee row here, matching the managementCost = 0.0 that getTotalMoney applies
        // for carType "2" and "4".
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("佣金"),
                key = "yongjin",
                value = "¥${mResponse.yj ?: 0.0}",
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("综合服务费"),
                key = "comprehensivefee",
                value = "¥${mResponse.comprehensivefee ?: 0.0}",
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("会员过户押金"),
                key = "wxMoney",
                value = "¥${mResponse.wxMoney ?: 0.0}",
            )
        )
    }

    /**
     * 会员过户押金
     */
    private fun addDetailWx() {
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("会员过户押金"),
                key = "wxMoney",
                value = "¥${mResponse.wxMoney ?: 0.0}",
            )
        )
    }

    /**
     * Builds the same read-only header and car rows as showDetail, with values wrapped in
     * notModifyContentSpan. Then addChangeTail appends the editable rows and the bottom action.
     */
    private fun showChange() {
        // 业务类型
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("业务类型"),
                key = "carType",
                value = notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                        mResponse.carType
                    )
                )
            )
        )
        // 提交方式
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("提交方式"),
                key = "",
                value = notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.RECEIPTS_SUBMIT_METHOD_TEXT,
                        mResponse.submitMethod
                    )
                )
            )
        )

        // The same package/car split as showDetail, on the same carType values "3" and "4".
        if (mResponse.carType == "3" ||
            mResponse.carType == "4"
        ) {
            // 批售包ID
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("批售包ID"),
                    key = "carId",
                    value = notModifyContentSpan(mResponse.carId),
                    marginTop = 10f
                )
            )
            // 批售包名称
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("批售包名称"),
                    key = "brandNo",
                    value = notModifyContentSpan(mResponse.brandNo)
                )
            )
            // 车辆数
            addContent(
                DesignSpinnerBean(
                    notModifyTitleSpan("车辆数"),
                    "carCount",
                    mResponse.carId,
                    notModifyContentSpan((mResponse.carCount ?: 0).toString()),
                    0f,
                    false
                )
            )
        } else {
            // 车牌号
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("车牌号"),
                    key = "carNo",
                    value = notModifyContentSpan(mResponse.carNo),
                    marginTop = 10f
                )
            )
            // 车辆型号
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("车辆型号"),
                    key = "brandNo",
                    value = notModifyContentSpan(mResponse.brandNo)
                )
            )
        }

        // Everything after the car rows, including the editable part, is appended by
        // addChangeTail, so the refund rows always come last.
        addChangeTail()
    }

    /**
     * Fee, deduction and total rows follow the same rules as addDetailTail. Only the refund
     * amount, the destination in add mode, the bank rows and the remark are editable beans whose
     * values onClickRightBtn reads back.
     */
    private fun addChangeTail() {
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("会员名称"),
                key = "memberName",
                value = notModifyContentSpan(mResponse.memberName)
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("会员ID"),
                key = "memberId",
                value = notModifyContentSpan(mResponse.memberId)
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("车款"),
                key = "carMoney",
                value = notModifyContentSpan("¥${mResponse.carMoney ?: 0.0}"),
                marginTop = 10f
            )
        )

        // The same carType branches as addDetailTail. Any change to this table must also be made
        // there and in getTotalMoney so that the shown rows and the total agree.
        when (mResponse.carType) {
            "1", "3" -> {
                addChangeYongjinManagement()
            }

            "2", "4" -> {
                addChangeYongjinComprehensiveWx()
            }

            "5" -> {
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("佣金"),
                        key = "yongjin",
                        value = notModifyContentSpan("¥${mResponse.yj ?: 0.0}"),
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("实际费用"),
                        key = "managenmentCost",
                        value = notModifyContentSpan("¥${mResponse.managenmentCost ?: 0}"),
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("会员过户押金"),
                        key = "wxMoney",
                        value = notModifyContentSpan("¥${mResponse.wxMoney ?: 0.0}"),
                    )
                )
            }

            "6", "8", "9" -> {
                addChangeWx()
            }

            "7" -> {
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("佣金"),
                        key = "yongjin",
                        value = notModifyContentSpan("¥ ${mResponse.yj ?: 0.0}"),
                    )
                )
                // The same version threshold as in addDetailTail, and the same effect on
                // getTotalMoney for carType "7".
                if (mVersionControl < 3) {
                    addContent(
                        DesignTitleTextBean(
                            title = notModifyTitleSpan(
                                "其它费用(向4S店交款)"
                            ),
                            key = "managenmentCost",
                            value = notModifyContentSpan("¥ ${mResponse.managenmentCost ?: 0.0}"),
                        )
                    )
                } else {
                    addContent(
                        DesignTitleTextBean(
                            title = notModifyTitleSpan(
                                "其它费用"
                            ),
                            key = "managenmentCost",
                            value = notModifyContentSpan("¥ ${mResponse.managenmentCost ?: 0.0}"),
                        )
                    )
                }
                addContent(
                    DesignTitleTextBean(
                        title = notModifyTitleSpan("会员过户押金"),
                        key = "wxMoney",
                        value = notModifyContentSpan("¥ ${mResponse.wxMoney ?: 0.0}"),
                    )
                )
            }
        }
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("免会员过户押金抵扣"),
                key = "isMWX",
                value = notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.CAR_CASH_PLEDGE_DEDUCTION_TEXT,
                        mResponse.isMWX
                    )
                ),
            )
        )

        addChangeTailAfter(mResponse.carType)

        // Recomputed from mResponse, so the note reflects the loaded amounts and not anything
        // typed into the form.
        val totalMoney = getTotalMoney(mResponse)
        val deductionMoney = initDeductMoney(mResponse)
        if (mResponse.carType != "5") {
            addContent(
                DesignNoteBean(
                    "已抵扣:${removePoint(deductionMoney)}   合计:${removePoint(totalMoney - deductionMoney)}",
                    "total",
                    Gravity.END
                )
            )
        } else {
            addContent(DesignNoteBean("合计:${removePoint(totalMoney)}", "total", Gravity.END))
        }

        addContent(
            DesignTitleEditBean(
                title = "退款金额",
                key = "payMoney",
                value = (mResponse.payMoney ?: "").toString(),
                marginTop = 10f,
                inputType = 3
            )
        )

        // In add mode the destination is a spinner that onViewClick can change. In every other
        // mode it is fixed text, and the raw code is kept in tag so onClickRightBtn can still send
        // it.
        if (mType == 1) {
            addContent(
                DesignSpinnerBean(
                    title = "退至",
                    key = "sourceMoney",
                    value = mResponse.sourceMoney,
                    valueText = LocalDataAbnormalUtil.dataAbnormal(
                        VehicleDepositRefundReceipts.REFUND_TYPE_TEXT,
                        mResponse.sourceMoney
                    )
                )
            )
        } else {
            // tag holds the raw sourceMoney code, while the shown value is the mapped text.
            // onClickRightBtn reads tag for this row type instead of valueContent.
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("退至"),
                    key = "sourceMoney",
                    tag = mResponse.sourceMoney,
                    value = notModifyContentSpan(
                        LocalDataAbnormalUtil.dataAbnormal(
                            VehicleDepositRefundReceipts.REFUND_TYPE_TEXT,
                            mResponse.sourceMoney
                        )
                    )
                )
            )
        }

        // The initial bank rows depend on the loaded sourceMoney. Later changes in add mode go
        // through the sourceMoney dialog callback, which removes these rows and re-adds them.
        if (mResponse.sourceMoney == "3") {
            addContent(
                DesignSpinnerBean(
                    title = "收款银行",
                    key = "bankName",
                    value = mResponse.bankName,
                    valueText = mResponse.bankName
                )
            )
            // The account is prefilled from the response and read back as request.bankNo. The
            // bank-name spinner above is filled by mBankDialog.
            addContent(
                DesignTitleEditBean(
                    title = "收款人账户",
                    key = "bankNo",
                    value = mResponse.bankNo,
                    inputType = 5
                )
            )
        }
        addContent(
            DesignTitleEditMultiLineBean(
                title = "备注:",
                key = "ramark",
                value = mResponse.ramark.htmlToSpanned
            )
        )
        // Only the editable layout configures the bottom actions; showDetail never calls
        // settingBottomAction.
        settingBottomAction(ReceiptsEditBottomConfig(type = 2))
    }

    /**
     * 保证金冲减、优惠券抵扣（业务类型5不显示）
     */
    private fun addChangeTailAfter(carType: String?) {
        // The same carType "5" exclusion as addDetailTailAfter, kept in step with initDeductMoney.
        if (carType != "5") {
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("保证金冲减"),
                    key = "downMoney",
                    value = notModifyContentSpan("-¥${mResponse.downMoney ?: 0.0}"),
                )
            )
            addContent(
                DesignTitleTextBean(
                    title = notModifyTitleSpan("优惠券抵扣"),
                    key = "voucher",
                    value = notModifyContentSpan("-¥${mResponse.voucher ?: 0.0}"),
                )
            )
        }
    }

    /**
     * 佣金 + 管理费 + 综合服务费 + 会员过户押金
     */
    private fun addChangeYongjinManagement() {
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("佣金"),
                key = "yongjin",
                value = notModifyContentSpan("¥${mResponse.yj ?: 0.0}"),
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("管理费"),
                key = "managenmentCost",
                value = notModifyContentSpan("¥${mResponse.managenmentCost ?: 0.0}"),
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("综合服务费"),
                key = "comprehensivefee",
                value = notModifyContentSpan("¥${mResponse.comprehensivefee ?: 0.0}"),
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("会员过户押金"),
                key = "wxMoney",
                value = notModifyContentSpan("¥${mResponse.wxMoney ?: 0.0}"),
            )
        )
    }

    /**
     * 佣金 + 综合服务费 + 会员过户押金
     */
    private fun addChangeYongjinComprehensiveWx() {
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("佣金"),
                key = "yongjin",
                value = notModifyContentSpan("¥${mResponse.yj ?: 0.0}"),
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("综合服务费"),
                key = "comprehensivefee",
                value = notModifyContentSpan("¥${mResponse.comprehensivefee ?: 0.0}"),
            )
        )
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("会员过户押金"),
                key = "wxMoney",
                value = notModifyContentSpan("¥${mResponse.wxMoney ?: 0.0}"),
            )
        )
    }

    /**
     * 会员过户押金
     */
    private fun addChangeWx() {
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("会员过户押金"),
                key = "wxMoney",
                value = notModifyContentSpan("¥${mResponse.wxMoney ?: 0.0}"),
            )
        )
    }

    /**
     * Add mode asks vm.init for a starting response, and the other modes fetch an existing
     * receipt. Both results arrive in the first observer in addSubscriptions.
     */
    override fun onLoadData() {
        if (mType == 1) {
            vm.init(mReceiptsId)
        } else {
            vm.getDetail(mReceiptsId)
        }
    }

    override fun getTitleText(): String = getString(R.string.string_turn_on_refund)

    /**
     * Stops early when isCanSubmit rejects the form. Otherwise it builds one request from the
     * editable rows plus mResponse and sends it through vm.save or vm.update, depending on mType.
     */
    override fun onClickRightBtn() {
        if (!isCanSubmit()) {
            return
        }

        val request = TransferRefundRequest()
        // Only the keys listed below are read, so read-only rows and the empty-key submit-method
        // row are ignored. If two rows shared a key, the later row in contentList would win.
        for (content in contentList) {
            if (content is DesignBaseBean) {
                when (content.key) {
                    "sourceMoney" -> {//退至
                        if (content is DesignTitleTextBean) {
                            // The fixed-text destination row added outside add mode keeps its code
                            // in tag, while the spinner in add mode exposes it through
                            // valueContent.
                            request.sourceMoney = content.tag as String
                        } else {
                            request.sourceMoney = content.valueContent
                        }
                    }
                    "payMoney" -> {//退款金额
                        request.payMoney = content.valueContent
                    }
                    "ramark" -> {//备注
                        request.ramark = content.valueContent
                    }
                    "bankName" -> { //收款银行
                        request.bankName = content.valueContent
                    }
                    "bankNo" -> { //收款人账户
                        request.bankNo = content.valueContent
                    }
                }
            }
        }

        // A null payMoney counts as 0.0. A parsed amount below 0.0 shows the toast and returns
        // before anything is sent.
        if (request.payMoney?.toDouble() ?: 0.0 < 0.0) {
            "退款金额必须大于0".show()
            return
        }

        // Every field that the form cannot edit is copied unchanged from the loaded response.
        // versionControl is sent as the parsed Int held in mVersionControl, not as the raw string.
        request.let {
            it.id = mResponse.id
            it.reId = mResponse.reId
            it.brandNo = mResponse.brandNo
            it.carCount = mResponse.carCount
            it.carId = mResponse.carId
            it.carMoney = mResponse.carMoney
            it.carNo = mResponse.carNo
            it.carType = mResponse.carType
            it.comprehensivefee = mResponse.comprehensivefee
            it.downMoney = mResponse.downMoney
            it.isMWX = mResponse.isMWX
            it.managenmentCost = mResponse.managenmentCost
            it.memberId = mResponse.memberId
            it.memberName = mResponse.memberName
            it.rellMoney = mResponse.rellMoney
            it.submitMethod = mResponse.submitMethod
            it.voucher = mResponse.voucher
            it.voucherNo = mResponse.voucherNo
            it.wxMoney = mResponse.wxMoney
            it.yj = mResponse.yj
            it.preId = mResponse.preId
            it.versionCode = mResponse.versionCode
            it.versionControl = mVersionControl
        }

        // The same mType split as onLoadData: 1 saves a new receipt, and any other value updates
        // the loaded one.
        if (mType == 1) {
            vm.save(request)
        } else {
            vm.update(request)
        }
    }

    /**
     * Reacts to row taps by key. Each branch reads mResponse or changes contentList around
     * position, so it relies on a detail having been loaded.
     */
    override fun onViewClick(position: Int) {
        val content = contentList[position]
        if (content is DesignBaseBean) {
            when (content.key) {
                "carCount" -> {
                    launchActivity(
                        PlaidCarListActivity.newInstance(
                            this,
                            mResponse.carType,
                            mResponse.carId
                        )
                    )
                }

                "sourceMoney" -> {
                    // Lists the options from AuctionBailRefundReceipts.REFUND_TYPE_TEXT. The
                    // callback treats the tapped row as the DesignSpinnerBean that showChange adds
                    // when mType is 1.
                    CommonSingleSelectDialog.newInstance(
                        title = "退至",
                        data1 = AuctionBailRefundReceipts.REFUND_TYPE_TEXT
                    ).apply {
                        // Stores the chosen id and name, then always removes any bank rows before
                        // deciding again. Choosing "3" twice therefore never leaves duplicate bank
                        // rows.
                        mSelectBack = {
                            content as DesignSpinnerBean
                            content.value = it.id
                            content.valueText = it.name

                            removeItemsByKeys(
                                "bankName",
                                "bankNo"
                            )
                            if (it.id == "3") {
                                // The bank rows go directly under the destination row. For
                                // example, with the destination at position 12, the bank name
                                // lands at 13 and the account at 14, both prefilled from the
                                // loaded response.
                                addContent(
                                    position + 1,
                                    DesignSpinnerBean(
                                        title = "收款银行",
                                        key = "bankName",
                                        value = mResponse.bankName,
                                        valueText = mResponse.bankName
                                    )
                                )
                                addContent(
                                    position + 2,
                                    DesignTitleEditBean(
                                        title = "收款人账户",
                                        key = "bankNo",
                                        value = mResponse.bankNo
                                    )
                                )
                            }
                            this@TransferRefundActivity.notifyDataChanged()
                        }
                    }.show(supportFragmentManager, "sourceMoneyDialog")
                }

                "bankName" -> {
                    // Writes the selected bankNumber into both the value and the shown text of the
                    // tapped row, then refreshes only that position.
                    mBankDialog.mCallBack = {
                        content as DesignSpinnerBean
                        content.value = it.bankNumber
                        content.valueText = it.bankNumber
                        notifyDataChanged(position)
                    }
                    // The shared mBankDialog instance is shown again with the callback that was
                    // just assigned.
                    mBankDialog.show(supportFragmentManager, "bankNameDialog")
                }
            }
        }
    }

    /**
     * 合计 = 车款 + 佣金 + 管理费 + 综合服务费 + 会员过户押金，按业务类型去掉部分费用
     */
    private fun getTotalMoney(response: TransferRefundDetailResponse): Double {
        // Missing amounts count as 0.0. Fees are then zeroed per carType, and the remaining values
        // are summed. carType "1"/"3", and any type not listed, keeps all five parts.
        var yongjin = response.yj ?: 0.0 //佣金
        var managementCost = response.managenmentCost ?: 0.0 //管理费
        val contentMoney = response.carMoney ?: 0.0 //车款
        var comprehensive = response.comprehensivefee ?: 0.0 //综合服务费
        val wx = response.wxMoney ?: 0.0 //会员过户押金
        // The same carType table as the fee rows in addDetailTail and addChangeTail. For "5" the
        // management fee stays in the sum and only the comprehensive fee is dropped.
        when (response.carType) {
            "2", "4" -> {
                managementCost = 0.0
            }

            "5" -> {
                comprehensive = 0.0
            }

            "6", "8", "9" -> {
                yongjin = 0.0
                comprehensive = 0.0
                managementCost = 0.0
            }

            "7" -> {
                // Parsed the same way as mVersionControl in showContent, but read directly from
                // the response it is given.
                val versionControl = if (isAllNum(response.versionControl)) {
                    response.versionControl?.toIntOrNull() ?: 0
                } else {
                    0
                }
                if (versionControl < 3) {
                    managementCost = 0.0
                }
                comprehensive = 0.0
            }
        }

        // Example: carType "7" with version 2, carMoney 1000, yj 50, managenmentCost 30 and
        // wxMoney 100 gives 1000 + 50 + 0 + 0 + 100 = 1150. The same data with version 3 gives
        // 1180.
        return contentMoney + yongjin + managementCost + comprehensive + wx
    }

    /**
     * 已抵扣 = 保证金冲减 + 优惠券 + 会员过户押金（免押时）
     */
    private fun initDeductMoney(response: TransferRefundDetailResponse): Double {
        // carType "5" has no deduction rows, so its deduction is always 0.0 and the note shows
        // only the total.
        if (response.carType == "5") {
            return 0.0
        }

        var voucher = 0.0//优惠券
        var fee = 0.0//会员过户押金
        val downMoney = response.downMoney ?: 0.0//保证金冲减
        if (response.voucher != null) {
            voucher = response.voucher ?: 0.0
        }
        // wxMoney is deducted only when isMWX is exactly "1". Any other value, including null,
        // leaves the fee at 0.0.
        if (response.isMWX == "1") {
            fee = response.wxMoney ?: 0.0
        }

        // Example: downMoney 200, voucher null and isMWX "1" with wxMoney 100 gives 200 + 0 + 100
        // = 300. The caller subtracts this from getTotalMoney to produce the shown total.
        return downMoney + voucher + fee
    }
}
