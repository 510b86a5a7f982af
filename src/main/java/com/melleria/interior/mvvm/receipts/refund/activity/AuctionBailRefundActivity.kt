/*
 * Builds and runs the auction-bail refund receipt screen as a list of row beans keyed by string,
 * in one of three layouts: editable, read-only, or read-only with the payee bank rows left
 * editable. Intent extras set mType and the ids. onLoadData asks the view model for data, and the
 * detail subscription stores the response in mResponse and picks a layout from mType and the
 * receipt status. Dialog clicks insert or remove rows by key. onClickRightBtn collects the rows,
 * checks them against the refundable amounts and saves. A successful save posts an event and
 * closes the screen.
 */
package com.melleria.interior.mvvm.receipts.refund.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.basics.ktx.getHtmlToText
import com.melleria.basics.ktx.show
import com.melleria.interior.mode.bean.requst.AuctionBailRefundRequest
import com.melleria.interior.mode.bean.response.AuctionBailRefundDetailResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.CommonSingleSelectBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonBankBranchDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.receipts.refund.viewmodel.AuctionBailRefundViewModel
import com.melleria.interior.util.AuctionBailRefundReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.postEventBus

/**
 * Keys used by addContent, removeItemsByKeys, getItemIndex and onClickRightBtn ("payType",
 * "payMoney", "sourceMoney" and others) must stay identical across all builders, because rows are
 * found and read back only by key.
 */
class AuctionBailRefundActivity : DesignReceiptsActivity<AuctionBailRefundViewModel>() {

    /**
     * Extra names shared by newInstance, which writes them, and initData, which reads them back.
     */
    companion object {
        private const val INTENT_MEMBER_ID = "memberId"
        private const val INTENT_RECEIPTS_ID = "receiptsId"
        private const val INTENT_TYPE = "type"

        /**
         * Type 1 (the default) starts a new receipt from memberId. Any other type opens an
         * existing receipt by id. Only the id that the chosen type needs has to be filled
         * in; the other may stay empty.
         */
        fun newInstance(
            mActivity: FragmentActivity,
            memberId: String? = "",
            id: String? = "",
            type: Int = 1
        ): Intent {
            // All three extras are always written, even when empty, so initData reads back exactly
            // what the caller passed.
            val intent = Intent(mActivity, AuctionBailRefundActivity::class.java)
            intent.putExtra(INTENT_RECEIPTS_ID, id)
            intent.putExtra(INTENT_TYPE, type)
            intent.putExtra(INTENT_MEMBER_ID, memberId)
            return intent
        }
    }

    /**
     * Holds the intent's member id; onLoadData uses it only when mType is 1.
     */
    private var mMemberId: String? = ""
    /**
     * Holds the receipt id; onLoadData uses it when mType is not 1, and the save subscription
     * posts it with the change event.
     */
    private var mReceiptsId: String? = ""
    /**
     * Screen mode. It chooses both the load call and the layout, and in onClickRightBtn it decides
     * whether payType comes from the list or from mResponse.
     */
    private var mType: Int = 1
    /**
     * One bank dialog is kept for the whole activity; onViewClick replaces its callback on every
     * click so it writes to the row that was tapped.
     */
    private val mBankDialog = CommonBankBranchDialog.newInstance()
    /**
     * Set in showContent before any row is built; every builder and onClickRightBtn read it, so
     * none of them may run before the detail response arrives.
     */
    private lateinit var mResponse: AuctionBailRefundDetailResponse

    /**
     * Returns a new view model; getVm() is used later for loading and saving.
     */
    override fun getViewModel(): AuctionBailRefundViewModel {
        return AuctionBailRefundViewModel()
    }

    /**
     * The extras are read before delegating to super.initData, so the fields are set for anything
     * the base class runs from there; onLoadData depends on all three.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mMemberId = intent.getStringExtra(INTENT_MEMBER_ID)
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID)
        // The default of 1 matches the default in newInstance, so a missing type extra opens the
        // new-receipt flow.
        mType = intent.getIntExtra(INTENT_TYPE, 1)
        super.initData(savedInstanceState)
    }

    /**
     * Two subscriptions, told apart by result class: the detail response fills the list, and a
     * String result marks the end of a save.
     */
    override fun addSubscriptions() {
        // A null data payload is replaced by an empty response, so showContent still builds rows;
        // the amount rows then show 0.0 through their ?: fallbacks.
        observe(AuctionBailRefundDetailResponse::class.java, success = {
            showContent(it.data ?: AuctionBailRefundDetailResponse())
        }, fail = {
            showStatusError(it.msg ?: "")
        })

        // On success the loading dialog is dismissed and the activity closes. On failure only the
        // dialog is dismissed and the message, if any, is shown, so the user keeps what they
        // entered.
        observe(String::class.java, success = {
            show("提交成功")
            postEventBus(mReceiptsId, "auctionBailRefundChange")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.let { it1 -> show(it1) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在提交...")
        })
    }

    /**
     * Entry point after the detail loads. It stores the response, may prefix the title, appends
     * rows through one builder, then refreshes the list once and shows the content state.
     */
    private fun showContent(response: AuctionBailRefundDetailResponse) {
        // Must come first, because the builders below read mResponse rather than the parameter.
        mResponse = response
        // Looks up the payType in the receipt text map; an empty result leaves the default title
        // from getTitleText unchanged.
        val tip = LocalDataAbnormalUtil.dataAbnormal(
            AuctionBailRefundReceipts.RECEIPT_AUCTION_BAIL_REFUND_TEXT,
            response.payType
        )
        if (tip.isNotEmpty()) {
            settingTitleText("${tip}退款单")
        }
        // Layout choice. Type 1 is always editable. Type 2 is editable for status "1", "4", "6",
        // "12" or "17", uses getChangeBackInfo for status "99", and is read-only for any other
        // status. Any other type is read-only. For example, type 2 with status "99" shows locked
        // fields but editable bank rows.
        when (mType) {
            1 -> getChange()
            2 -> {
                when (response.status) {
                    "1", "4", "6", "12", "17" -> getChange()
                    "99" -> getChangeBackInfo()
                    else -> getDetail()
                }
            }
            else -> getDetail()
        }
        // The refresh happens once, after the builder has added all its rows.
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * Read-only layout. Each value is plain text, with no notModifyContentSpan, and no bottom
     * action is set, unlike getChange.
     */
    private fun getDetail() {
        addContent(
            DesignTitleTextBean(
                "类型".notModifyTitleSpan(),
                "payType",
                mResponse.getPayTypeText(mResponse.payType)
            )
        )
        addContent(
            DesignTitleTextBean(
                "提交方式".notModifyTitleSpan(),
                "submitMethod",
                mResponse.submitMethodText
            )
        )
        addContent(
            DesignTitleTextBean(
                "会员名称".notModifyTitleSpan(),
                "memberName",
                mResponse.memberName, 10f
            )
        )
        addContent(
            DesignTitleTextBean(
                "会员ID".notModifyTitleSpan(),
                "memberId",
                mResponse.memberId
            )
        )
        // Called without isEdit, so the account rows take the plain-text form.
        getAccountMoneyInfo(mResponse.payType)
        // For payType "12" only the refund amount is shown, with a top margin. Every other type
        // shows a deduction row before the refund row, and the margin sits on the deduction row
        // instead.
        if (mResponse.payType == "12") {
            addContent(
                DesignTitleTextBean(
                    "退款金额".notModifyTitleSpan(),
                    "payMoney",
                    "${mResponse.payMoney ?: 0.0}", 10f
                )
            )
        } else {
            addContent(
                DesignTitleTextBean(
                    "扣款金额".notModifyTitleSpan(),
                    "downMoney",
                    "${mResponse.downMoney ?: 0.0}", 10f
                )
            )
            addContent(
                DesignTitleTextBean(
                    "退款金额".notModifyTitleSpan(),
                    "payMoney",
                    "${mResponse.payMoney ?: 0.0}"
                )
            )
        }

        // The "refund to" value is the display text that the lookup returns for the sourceMoney
        // code.
        addContent(
            DesignTitleTextBean(
                "退至".notModifyTitleSpan(),
                "sourceMoney",
                LocalDataAbnormalUtil.dataAbnormal(
                    AuctionBailRefundReceipts.REFUND_TYPE_TEXT,
                    mResponse.sourceMoney
                )
            )
        )
        // The three payee rows appear only when sourceMoney is "3"; for other codes they are left
        // out.
        if (mResponse.sourceMoney == "3") {
            addContent(
                DesignTitleTextBean(
                    "收款人名称".notModifyTitleSpan(),
                    "ramark",
                    mResponse.ramark, 10f
                )
            )
            addContent(
                DesignTitleTextBean(
                    "收款银行".notModifyTitleSpan(),
                    "bankName",
                    mResponse.bankName
                )
            )
            addContent(
                DesignTitleTextBean(
                    "收款人账户".notModifyTitleSpan(),
                    "bankNo",
                    mResponse.bankNo
                )
            )
        }
        // The remark is stored as HTML and shown converted to plain text.
        addContent(
            DesignTitleTextBean(
                "备注:".notModifyTitleSpan(),
                "data3",
                mResponse.data3.getHtmlToText(), 10f
            )
        )
    }

    /**
     * Editable layout and the only builder that calls settingBottomAction. For a new receipt
     * (mType 1) the type and the "refund to" fields are spinners; for an existing one they are
     * locked text.
     */
    private fun getChange() {
        // A new receipt with no payType falls back to "4" for both the spinner value and its
        // label, so the spinner always starts with a selection.
        if (mType == 1) {
            addContent(
                DesignSpinnerBean(
                    "类型",
                    "payType", mResponse.payType ?: "4",
                    mResponse.getPayTypeText(
                        mResponse.payType ?: "4"
                    )
                )
            )
        } else {
            addContent(
                DesignTitleTextBean(
                    "类型".notModifyTitleSpan(),
                    "payType",
                    mResponse.getPayTypeText(mResponse.payType).notModifyContentSpan()
                )
            )
        }

        addContent(
            DesignTitleTextBean(
                "提交方式".notModifyTitleSpan(),
                "submitMethod",
                mResponse.submitMethodText.notModifyContentSpan()
            )
        )
        addContent(
            DesignTitleTextBean(
                "会员名称".notModifyTitleSpan(),
                "memberName",
                mResponse.memberName.notModifyContentSpan(), 10f
            )
        )
        addContent(
            DesignTitleTextBean(
                "会员ID".notModifyTitleSpan(),
                "memberId",
                mResponse.memberId.notModifyContentSpan()
            )
        )

        // A new receipt always starts with the "4" account rows, the same value the payType
        // spinner falls back to; an existing receipt uses its stored type. isEdit true renders
        // them as locked text.
        if (mType == 1) {
            getAccountMoneyInfo("4", true)
        } else {
            getAccountMoneyInfo(mResponse.payType, true)
        }

        // The amount inputs are prefilled from the response, or left empty when null. Only the
        // "12" layout drops the deduction input, which matches the save check that ignores the
        // deduction for "12".
        if (mResponse.payType == "12") {
            addContent(
                DesignTitleEditBean(
                    "退款金额", "payMoney", mResponse.payMoney?.toString() ?: "",
                    marginTop = 10f,
                    inputType = 3
                )
            )
        } else {
            // isMust is false here, so the deduction may stay empty; onClickRightBtn then treats
            // it as 0.0.
            addContent(
                DesignTitleEditBean(
                    "扣款金额", "downMoney", mResponse.downMoney?.toString() ?: "",
                    marginTop = 10f,
                    isMust = false,
                    inputType = 3
                )
            )
            addContent(
                DesignTitleEditBean(
                    "退款金额", "payMoney", mResponse.payMoney?.toString() ?: "",
                    inputType = 3
                )
            )
        }
        // Spinner for a new receipt. Otherwise locked text whose tag keeps the raw sourceMoney
        // code, because a text row has only display text, and onClickRightBtn reads the code from
        // the tag for DesignTitleTextBean rows.
        if (mType == 1) {
            addContent(
                DesignSpinnerBean(
                    "退至", "sourceMoney",
                    mResponse.sourceMoney,
                    LocalDataAbnormalUtil.dataAbnormal(
                        AuctionBailRefundReceipts.REFUND_TYPE_TEXT,
                        mResponse.sourceMoney
                    )
                )
            )
        } else {
            addContent(
                DesignTitleTextBean(
                    "退至".notModifyTitleSpan(),
                    "sourceMoney",
                    LocalDataAbnormalUtil.dataAbnormal(
                        AuctionBailRefundReceipts.REFUND_TYPE_TEXT,
                        mResponse.sourceMoney
                    ).notModifyContentSpan(),
                    tag = mResponse.sourceMoney
                )
            )
        }
        // The payee rows come directly after the sourceMoney row, the same positions
        // onSourceMoneySelected uses when it inserts them after a new selection.
        if (mResponse.sourceMoney == "3") {
            addContent(
                DesignTitleEditBean(
                    "收款人姓名", "ramark", mResponse.ramark,
                    marginTop = 10f
                )
            )
            addContent(
                DesignSpinnerBean(
                    "收款银行", "bankName",
                    mResponse.bankName, mResponse.bankName
                )
            )
            addContent(
                DesignTitleEditBean(
                    "收款人账户", "bankNo", mResponse.bankNo
                )
            )
        }
        // The remark is editable as multi-line text, starting from the HTML converted to plain
        // text.
        addContent(
            DesignTitleEditMultiLineBean(
                "备注:", "data3", mResponse.data3.getHtmlToText()
            )
        )
        // Sets the bottom action for the editable layout; no other builder calls it.
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    /**
     * Used for status "99". Every field is locked except the bank-name spinner and account input
     * in the payee block, which can still be changed.
     */
    private fun getChangeBackInfo() {
        addContent(
            DesignTitleTextBean(
                "类型".notModifyTitleSpan(),
                "payType",
                mResponse.getPayTypeText(mResponse.payType).notModifyContentSpan()
            )
        )
        addContent(
            DesignTitleTextBean(
                "提交方式".notModifyTitleSpan(),
                "submitMethod",
                mResponse.submitMethodText.notModifyContentSpan()
            )
        )
        addContent(
            DesignTitleTextBean(
                "会员名称".notModifyTitleSpan(),
                "memberName",
                mResponse.memberName.notModifyContentSpan(), 10f
            )
        )
        addContent(
            DesignTitleTextBean(
                "会员ID".notModifyTitleSpan(),
                "memberId",
                mResponse.memberId.notModifyContentSpan()
            )
        )
        // isEdit true gives the account rows the locked-content style used on this screen.
        getAccountMoneyInfo(mResponse.payType, true)
        if (mResponse.payType == "12") {
            addContent(
                DesignTitleTextBean(
                    "退款金额".notModifyTitleSpan(),
                    "payMoney",
                    "${mResponse.payMoney ?: 0.0}".notModifyContentSpan(), 10f
                )
            )
        } else {
            addContent(
                DesignTitleTextBean(
                    "扣款金额".notModifyTitleSpan(),
                    "downMoney",
                    "${mResponse.downMoney ?: 0.0}".notModifyContentSpan(), 10f
                )
            )
            addContent(
                DesignTitleTextBean(
                    "退款金额".notModifyTitleSpan(),
                    "payMoney",
                    "${mResponse.payMoney ?: 0.0}".notModifyContentSpan()
                )
            )
        }

        addContent(
            DesignTitleTextBean(
                "退至".notModifyTitleSpan(),
                "sourceMoney",
                LocalDataAbnormalUtil.dataAbnormal(
                    AuctionBailRefundReceipts.REFUND_TYPE_TEXT,
                    mResponse.sourceMoney
                ).notModifyContentSpan()
            )
        )
        // For sourceMoney "3" the payee name is locked text, while the bank name and account stay
        // editable rows.
        if (mResponse.sourceMoney == "3") {
            addContent(
                DesignTitleTextBean(
                    "收款人名称".notModifyTitleSpan(),
                    "ramark",
                    mResponse.ramark.notModifyContentSpan(), 10f
                )
            )
            addContent(
                DesignSpinnerBean(
                    "收款银行", "bankName",
                    mResponse.bankName, mResponse.bankName
                )
            )
            addContent(
                DesignTitleEditBean(
                    "收款人账户", "bankNo", mResponse.bankNo
                )
            )
        }
        // Unlike the other builders, the remark is rendered as spanned HTML and locked.
        addContent(
            DesignTitleTextBean(
                "备注:".notModifyTitleSpan(),
                "data3",
                mResponse.data3.getHtmlToSpanned().notModifyContentSpan(), 10f
            )
        )
    }

    /**
     * Appends the account summary rows for one payType: total, locked and refundable for "4", "10"
     * and "12", and only total and refundable for "14". isEdit changes only the content style, not
     * the keys or order. onPayTypeSelected removes these keys by name, and onClickRightBtn
     * compares against the refundable values.
     */
    private fun getAccountMoneyInfo(payType: String?, isEdit: Boolean = false) {
        // A null type adds no rows; any type outside the four listed also falls through and adds
        // none.
        payType ?: return
        // Locked-style rows for the editable and change-back layouts.
        if (isEdit) {
            when (payType) {
                "4" -> {
                    addContent(
                        DesignTitleTextBean(
                            "总金额".notModifyTitleSpan(),
                            "totalMoney",
                            "${mResponse.totalMoney ?: 0.0}".notModifyContentSpan(), 10f
                        )
                    )
                    addContent(
                        DesignTitleTextBean(
                            "锁定金额".notModifyTitleSpan(),
                            "sdMoney",
                            "${mResponse.sdMoney ?: 0.0}".notModifyContentSpan()
                        )
                    )
                    addContent(
                        DesignTitleTextBean(
                            "可退金额".notModifyTitleSpan(),
                            "zyMoney",
                            "${mResponse.zyMoney ?: 0.0}".notModifyContentSpan()
                        )
                    )
                }
                "10" -> {
                    addContent(
                        DesignTitleTextBean(
                            "总金额".notModifyTitleSpan(),
                            "totalYmoney",
                            "${mResponse.totalYmoney ?: 0.0}".notModifyContentSpan(), 10f
                        )
                    )
                    addContent(
                        DesignTitleTextBean(
                            "锁定金额".notModifyTitleSpan(),
                            "sdYmoney",
                            "${mResponse.sdYmoney ?: 0.0}".notModifyContentSpan()
                        )
                    )
                    addContent(
                        DesignTitleTextBean(
                            "可退金额".notModifyTitleSpan(),
                            "zyYmoney",
                            "${mResponse.zyYmoney ?: 0.0}".notModifyContentSpan()
                        )
                    )
                }
                "12" -> {
                    addContent(
                        DesignTitleTextBean(
                            "总金额".notModifyTitleSpan(),
                            "riskMoney",
                            "${mResponse.riskMoney ?: 0.0}".notModifyContentSpan(), 10f
                        )
                    )
                    addContent(
                        DesignTitleTextBean(
                            "锁定金额".notModifyTitleSpan(),
                            "sdRiskMoney",
                            "${mResponse.sdRiskMoney ?: 0.0}".notModifyContentSpan()
                        )
                    )
                    addContent(
                        DesignTitleTextBean(
                            "可退金额".notModifyTitleSpan(),
                            "zyRiskMoney",
                            "${mResponse.zyRiskMoney ?: 0.0}".notModifyContentSpan()
                        )
                    )
                }
                "14" -> {
                    addContent(
                        DesignTitleTextBean(
                            "总金额".notModifyTitleSpan(),
                            "scrapMoney",
                            "${mResponse.scrapMoney ?: 0.0}".notModifyContentSpan(), 10f
                        )
                    )
                    addContent(
                        DesignTitleTextBean(
                            "可退金额".notModifyTitleSpan(),
                            "zyScrapMoney",
                            "${mResponse.zyScrapMoney ?: 0.0}".notModifyContentSpan()
                        )
                    )
                }
            }

        } else {
            // Plain rows for the read-only layout, with the same keys and order as the branch
            // above.
            when (payType) {
                "4" -> {
                    addContent(
                        DesignTitleTextBean(
                            "总金额".notModifyTitleSpan(),
                            "totalMoney",
                            "${mResponse.totalMoney ?: 0.0}", 10f
                        )
                    )
                    addContent(
                        DesignTitleTextBean(
                            "锁定金额".notModifyTitleSpan(),
                            "sdMoney",
                            "${mResponse.sdMoney ?: 0.0}"
                        )
                    )
                    addContent(
                        DesignTitleTextBean(
                            "可退金额".notModifyTitleSpan(),
                            "zyMoney",
                            "${mResponse.zyMoney ?: 0.0}"
                        )
                    )
                }
                "10" -> {
                    addContent(
                        DesignTitleTextBean(
                            "总金额".notModifyTitleSpan(),
                            "totalYmoney",
                            "${mResponse.totalYmoney ?: 0.0}", 10f
                        )
                    )
                    addContent(
                        DesignTitleTextBean(
                            "锁定金额".notModifyTitleSpan(),
                            "sdYmoney",
                            "${mResponse.sdYmoney ?: 0.0}"
                        )
                    )
                    addContent(
                        DesignTitleTextBean(
                            "可退金额".notModifyTitleSpan(),
                            "zyYmoney",
                            "${mResponse.zyYmoney ?: 0.0}"
                        )
                    )
                }
                "12" -> {
                    addContent(
                        DesignTitleTextBean(
                            "总金额".notModifyTitleSpan(),
                            "riskMoney",
                            "${mResponse.riskMoney ?: 0.0}", 10f
                        )
                    )
                    addContent(
                        DesignTitleTextBean(
                            "锁定金额".notModifyTitleSpan(),
                            "sdRiskMoney",
                            "${mResponse.sdRiskMoney ?: 0.0}"
                        )
                    )
                    addContent(
                        DesignTitleTextBean(
                            "可退金额".notModifyTitleSpan(),
                            "zyRiskMoney",
                            "${mResponse.zyRiskMoney ?: 0.0}"
                        )
                    )
                }
                "14" -> {
                    addContent(
                        DesignTitleTextBean(
                            "总金额".notModifyTitleSpan(),
                            "scrapMoney",
                            "${mResponse.scrapMoney ?: 0.0}", 10f
                        )
                    )
                    addContent(
                        DesignTitleTextBean(
                            "可退金额".notModifyTitleSpan(),
                            "zyScrapMoney",
                            "${mResponse.zyScrapMoney ?: 0.0}"
                        )
                    )
                }
            }
        }
    }

    /**
     * Responds to taps on spinner rows by key and opens a dialog. Each callback casts the tapped
     * row to DesignSpinnerBean, which holds because spinners exist only for these keys in the
     * builders.
     */
    override fun onViewClick(position: Int) {
        // The position comes from the list itself, so it indexes getContentList directly.
        val item = getContentList()[position]
        if (item is DesignBaseBean) {
            when (item.key) {
                "bankName" -> {
                    // The chosen branch's bankNumber is stored as both value and display text, and
                    // only this row is refreshed. On save, bankName is read back from this row's
                    // valueContent.
                    mBankDialog.mCallBack = {

                        (item as DesignSpinnerBean).let { b ->
                            b.value = it.bankNumber
                            b.valueText = it.bankNumber
                        }

                        notifyDataChanged(position)
                    }
                    // The same dialog instance is shown each time; the callback set just above
                    // captures the current item and position.
                    mBankDialog.show(supportFragmentManager, "bankDialog")
                }
                "payType" -> {
                    // The dialog offers the refund types from the receipt's type table; the
                    // selected id and name go into the spinner, then onPayTypeSelected rebuilds
                    // the account and deduction rows.
                    val dialog = CommonSingleSelectDialog.newInstance(
                        "请选择退款类型",
                        AuctionBailRefundReceipts.RECEIPTS_AUCTION_BAIL_REFUND_TYPE
                    )
                    dialog.mSelectBack = {
                        (item as DesignSpinnerBean).let { b ->
                            b.value = it.id
                            b.valueText = it.name
                        }
                        onPayTypeSelected(it)
                    }
                    dialog.show(supportFragmentManager, "payTypeDialog")
                }
                "sourceMoney" -> {
                    val dialog = CommonSingleSelectDialog.newInstance(
                        "退至",
                        AuctionBailRefundReceipts.REFUND_TYPE_TEXT
                    )
                    // Payee rows left from an earlier choice are removed first, so choosing "3"
                    // twice does not add them twice. They sit after this row, so position still
                    // points at the sourceMoney row.
                    dialog.mSelectBack = {
                        (item as DesignSpinnerBean).let { b ->
                            b.value = it.id
                            b.valueText = it.name
                        }
                        removeItemsByKeys("ramark", "bankName", "bankNo")
                        onSourceMoneySelected(it, position)
                    }
                    dialog.show(supportFragmentManager, "sourceMoneyDialog")
                }
            }
        }
    }

    /**
     * Rebuilds the rows that depend on the type, directly after the memberId row. The new rows go
     * at index+1 onward: three account rows and then the deduction input for "4" and "10", two
     * account rows and the deduction for "14", and three account rows without a deduction for
     * "12". The payMoney row is kept but its margin is adjusted.
     */
    private fun onPayTypeSelected(
        selected: CommonSingleSelectBean,
    ) {
        // The memberId row is the anchor; if it is missing nothing is rebuilt, and only the
        // refresh at the end runs.
        val index = getItemIndex("memberId")
        if (index >= 0 && index < getContentList().size) {
            // The cast holds because the type spinner exists only in the editable layout, where
            // payMoney is a DesignTitleEditBean. Its top margin is 10f only for "12", where it
            // becomes the first amount input; otherwise the deduction row above it carries the
            // margin.
            val payMoneyIndex = getItemIndex("payMoney")
            if (payMoneyIndex >= 0 && payMoneyIndex < getContentList().size) {
                (getContentList()[payMoneyIndex] as DesignTitleEditBean).marginTop =
                    if (selected.id == "12") 10f else 1f
            }

            // Removes the rows of every type, including downMoney, before inserting, so a switch
            // such as "4" to "14" leaves no stale rows behind.
            removeItemsByKeys(
                "totalMoney", "sdMoney", "zyMoney",
                "totalYmoney", "sdYmoney", "zyYmoney",
                "riskMoney", "sdRiskMoney", "zyRiskMoney",
                "downMoney", "scrapMoney", "zyScrapMoney"
            )

            // Inserted positions are relative to the memberId index, which is unchanged because
            // the removed rows all come after it. For example, with memberId at 3 and type "4",
            // rows go to 4, 5 and 6, and the deduction to 7, just before payMoney.
            when (selected.id) {
                "4" -> {
                    addContent(
                        index + 1,
                        DesignTitleTextBean(
                            "总金额".notModifyTitleSpan(),
                            "totalMoney",
                            "${mResponse.totalMoney ?: 0.0}".notModifyContentSpan(), 10f
                        )
                    )

                    addContent(
                        index + 2,
                        DesignTitleTextBean(
                            "锁定金额".notModifyTitleSpan(),
                            "sdMoney",
                            "${mResponse.sdMoney ?: 0.0}".notModifyContentSpan()
                        )
                    )

                    addContent(
                        index + 3,
                        DesignTitleTextBean(
                            "可退金额".notModifyTitleSpan(),
                            "zyMoney",
                            "${mResponse.zyMoney ?: 0.0}".notModifyContentSpan()
                        )
                    )
                    // The deduction input starts from the stored downMoney, or empty, so a type
                    // switch resets any value typed earlier.
                    addContent(
                        index + 4,
                        DesignTitleEditBean(
                            "扣款金额", "downMoney", "${mResponse.downMoney ?: ""}", marginTop = 10f,
                            isMust = false,
                            inputType = 3
                        )
                    )
                }
                "10" -> {
                    addContent(
                        index + 1,
                        DesignTitleTextBean(
                            "总金额".notModifyTitleSpan(),
                            "totalYmoney",
                            "${mResponse.totalYmoney ?: 0.0}".notModifyContentSpan(), 10f
                        )
                    )

                    addContent(
                        index + 2,
                        DesignTitleTextBean(
                            "锁定金额".notModifyTitleSpan(),
                            "sdYmoney",
                            "${mResponse.sdYmoney ?: 0.0}".notModifyContentSpan()
                        )
                    )

                    addContent(
                        index + 3,
                        DesignTitleTextBean(
                            "可退金额".notModifyTitleSpan(),
                            "zyYmoney",
                            "${mResponse.zyYmoney ?: 0.0}".notModifyContentSpan()
                        )
                    )
                    addContent(
                        index + 4,
                        DesignTitleEditBean(
                            "扣款金额", "downMoney", "${mResponse.downMoney ?: ""}", marginTop = 10f,
                            isMust = false,
                            inputType = 3
                        )
                    )
                }
                "12" -> {
                    addContent(
                        index + 1,
                        DesignTitleTextBean(
                            "总金额".notModifyTitleSpan(),
                            "riskMoney",
                            "${mResponse.riskMoney ?: 0.0}".notModifyContentSpan(), 10f
                        )
                    )

                    addContent(
                        index + 2,
                        DesignTitleTextBean(
                            "锁定金额".notModifyTitleSpan(),
                            "sdRiskMoney",
                            "${mResponse.sdRiskMoney ?: 0.0}".notModifyContentSpan()
                        )
                    )

                    addContent(
                        index + 3,
                        DesignTitleTextBean(
                            "可退金额".notModifyTitleSpan(),
                            "zyRiskMoney",
                            "${mResponse.zyRiskMoney ?: 0.0}".notModifyContentSpan()
                        )
                    )
                }
                "14" -> {
                    addContent(
                        index + 1,
                        DesignTitleTextBean(
                            "总金额".notModifyTitleSpan(),
                            "scrapMoney",
                            "${mResponse.scrapMoney ?: 0.0}".notModifyContentSpan(), 10f
                        )
                    )

                    addContent(
                        index + 2,
                        DesignTitleTextBean(
                            "可退金额".notModifyTitleSpan(),
                            "zyScrapMoney",
                            "${mResponse.zyScrapMoney ?: 0.0}".notModifyContentSpan()
                        )
                    )
                    // For "14" there is no locked row, so the deduction goes at index+3 rather
                    // than index+4.
                    addContent(
                        index + 3,
                        DesignTitleEditBean(
                            "扣款金额", "downMoney", "${mResponse.downMoney ?: ""}", marginTop = 10f,
                            isMust = false,
                            inputType = 3
                        )
                    )
                }
            }
        }
        // The whole list is refreshed because rows were removed and inserted at several positions.
        notifyDataChanged()
    }

    /**
     * Inserts the three payee rows directly after the sourceMoney row at position i when code "3"
     * is chosen; onViewClick has already removed any old ones. Other codes add nothing.
     */
    private fun onSourceMoneySelected(
        it: CommonSingleSelectBean,
        i: Int,
    ) {
        if (it.id == "3") {
            addContent(
                i + 1,
                DesignTitleEditBean(
                    "收款人姓名", "ramark", mResponse.ramark,
                    marginTop = 10f
                )
            )
            addContent(
                i + 2,
                DesignSpinnerBean(
                    "收款银行", "bankName",
                    mResponse.bankName, mResponse.bankName
                )
            )
            addContent(
                i + 3,
                DesignTitleEditBean(
                    "收款人账户", "bankNo", mResponse.bankNo
                )
            )
        }
        // Refreshes the whole list, since rows may have been removed and inserted.
        notifyDataChanged()
    }

    /**
     * A new receipt loads by member id; any other type loads the existing receipt by its id.
     */
    override fun onLoadData() {
        if (mType == 1) {
            getVm().init(mMemberId)
        } else {
            getVm().getDetail(mReceiptsId)
        }
    }

    /**
     * Default title; showContent may replace it with the type-prefixed one.
     */
    override fun getTitleText(): String {
        return "保证金退款单"
    }

    /**
     * Save action. The balance and identity fields are copied from mResponse, while type, amounts,
     * "refund to", payee and remark are read from the rows by key. It then checks the request in
     * order (type, refund amount, balance, "refund to", payee fields) and stops at the first
     * failure with a message.
     */
    override fun onClickRightBtn() {
        // versionCode is carried over from the loaded response together with the balance fields,
        // which are never edited on screen.
        val saveRequest = AuctionBailRefundRequest()
        saveRequest.id = mResponse.id
        saveRequest.memberId = mResponse.memberId
        saveRequest.memberName = mResponse.memberName
        saveRequest.sdMoney = mResponse.sdMoney
        saveRequest.sdYmoney = mResponse.sdYmoney
        saveRequest.totalMoney = mResponse.totalMoney
        saveRequest.totalYmoney = mResponse.totalYmoney
        saveRequest.zyMoney = mResponse.zyMoney
        saveRequest.zyYmoney = mResponse.zyYmoney
        saveRequest.submitMethod = mResponse.submitMethod
        saveRequest.versionCode = mResponse.versionCode

        saveRequest.riskMoney = mResponse.riskMoney
        saveRequest.sdRiskMoney = mResponse.sdRiskMoney
        saveRequest.zyRiskMoney = mResponse.zyRiskMoney
        saveRequest.scrapMoney = mResponse.scrapMoney
        saveRequest.zyScrapMoney = mResponse.zyScrapMoney
        // Only rows whose key is present set a field; for example, without a sourceMoney "3" the
        // payee fields stay at the request's defaults and are not checked later.
        getContentList().forEach {
            if (it is DesignBaseBean) {
                when (it.key) {
                    "bankName" -> {
                        saveRequest.bankName = it.valueContent
                    }
                    "bankNo" -> {
                        saveRequest.bankNo = it.valueContent
                    }
                    "ramark" -> {
                        saveRequest.ramark = it.valueContent
                    }
                    "payType" -> {
                        // Only a new receipt takes its type from the spinner row; an existing one
                        // keeps the stored type even if a row shows a different value.
                        if (mType == 1) {
                            saveRequest.payType = it.valueContent
                        } else {
                            saveRequest.payType = mResponse.payType
                        }
                    }
                    "sourceMoney" -> {
                        // A locked "refund to" row holds its code in the tag set by getChange; a
                        // spinner row gives the code through valueContent.
                        if (it is DesignTitleTextBean) {
                            saveRequest.sourceMoney = it.tag as String
                        } else {
                            saveRequest.sourceMoney = it.valueContent
                        }
                    }
                    "data3" -> {
                        saveRequest.data3 = it.valueContent
                    }
                    "downMoney" -> {
                        // Text that does not parse, including an empty input, becomes null and
                        // counts as 0.0 in the balance check below.
                        val downMoney = it.valueContent

                        saveRequest.downMoney = downMoney?.toDoubleOrNull()
                    }
                    "payMoney" -> {
                        val payMoney = it.valueContent
                        saveRequest.payMoney = payMoney?.toDoubleOrNull()
                    }
                }
            }
        }
        // The type must be a key of the receipt text map, which also rejects a null type.
        if (!AuctionBailRefundReceipts.RECEIPT_AUCTION_BAIL_REFUND_TEXT.containsKey(saveRequest.payType)) {
            show("请选择退款类型")
            return
        }
        // payMoney is null when the input was empty or not a number, so "abc" is rejected here
        // just like an empty field.
        if (saveRequest.payMoney == null) {
            show("请输入退款金额")
            return
        }
        // Balance rule: refund plus deduction must not exceed the type's refundable amount, and
        // for "12" only the refund counts. For example, type "4" with zyMoney 100 passes with 60 +
        // 30 = 90 and fails with 80 + 30 = 110.
        val payType = saveRequest.payType
        val payMoney = saveRequest.payMoney ?: 0.0
        val down = saveRequest.downMoney ?: 0.0

        // The refund (plus deduction, where one applies) must not exceed the refundable amount of the type
        val payTypeOk = when (payType) {
            "4" -> payMoney + down <= (saveRequest.zyMoney ?: 0.0)
            "10" -> payMoney + down <= (saveRequest.zyYmoney ?: 0.0)
            "12" -> payMoney <= (saveRequest.zyRiskMoney ?: 0.0)
            "14" -> payMoney + down <= (saveRequest.zyScrapMoney ?: 0.0)
            else -> false
        }
        // Only after the balance passes are "refund to" and the payee fields checked, then the
        // request is saved. The String subscription handles the result.
        if (payType != null && payTypeOk) {
            // The "refund to" code must be a key of the refund-type map.
            if (!AuctionBailRefundReceipts.REFUND_TYPE_TEXT.containsKey(saveRequest.sourceMoney)) {
                show("请选择退至")
                return
            }
            // For code "3" the payee name, bank and account must each be non-empty, checked in
            // that order.
            if (saveRequest.sourceMoney == "3") {
                if (saveRequest.ramark.isNullOrEmpty()) {
                    show("请输入收款人姓名")
                    return
                }
                if (saveRequest.bankName.isNullOrEmpty()) {
                    show("请选择收款银行")
                    return
                }
                if (saveRequest.bankNo.isNullOrEmpty()) {
                    show("请输入收款银行账户")
                    return
                }
            }
            // Returns right after the call, so the balance messages below show only when the
            // balance check failed.
            getVm().save(saveRequest)
            return
        }
        // The message matches the rule that failed: refund alone for "12", refund plus deduction
        // for the other types.
        if (saveRequest.payType == "12") {
            show("退款金额不能大于可退金额")
        } else {
            show("退款金额加扣款金额不能大于可退金额")
        }
    }
}
