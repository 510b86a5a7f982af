/*
 * Shows the details of one transfer-deposit collection receipt. newInstance packs the bill number,
 * receipt id and a business type into an Intent, and initData reads them back before the base
 * initialization runs. onLoadData asks the view model for the detail by bill number and id. The
 * observed response becomes a fixed sequence of title/value rows, or an error state if the request
 * fails.
 */
package com.melleria.interior.mvvm.receipts.collection.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.TransferCashPledgeCollectionResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.receipts.collection.viewmodel.OwnerTransferDepositCollectionDetailViewModel

/**
 * ________________________________________________________________
 * 类描述：转移质押金收款明细
 */
class OwnerTransferDepositCollectionDetailActivity :
    DesignReceiptsActivity<OwnerTransferDepositCollectionDetailViewModel>() {

    /**
     * Extra keys shared by newInstance and initData; both sides must use the same strings, or the
     * values arrive as null or as the default.
     */
    companion object {
        private const val INTENT_BILL_NO: String = "billNo"                       //单据号
        private const val INTENT_RECEIPTS_ID: String = "receiptsId"               //收款id
        private const val INTENT_TYPE: String = "type"                            //业务类型

        /**
         * Builds the launch Intent. type defaults to 3, which is also the value initData falls
         * back to when the extra is missing. A null billNo or id is stored as a null extra and
         * later becomes an empty string in onLoadData.
         */
        fun newInstance(
            mActivity: FragmentActivity,
            billNo: String?,
            id: String?,
            type: Int = 3
        ): Intent {
            val intent = Intent(mActivity, OwnerTransferDepositCollectionDetailActivity::class.java).apply {
                putExtra(INTENT_BILL_NO, billNo)
                putExtra(INTENT_RECEIPTS_ID, id)
                putExtra(INTENT_TYPE, type)
            }
            return intent
        }
    }

    override fun getTitleText(): String {
        return getString(R.string.string_transfer_cash_pledge)
    }

    override fun getViewModel(): OwnerTransferDepositCollectionDetailViewModel =
        OwnerTransferDepositCollectionDetailViewModel()

    private var mType: Int = 3

    private var mBillNo: String? = ""

    private var mId: String? = null

    override fun initData(savedInstanceState: Bundle?) {
        // Extras are copied into fields before super.initData, so any loading that the base
        // initialization starts already sees the bill number and id.
        mType = intent.getIntExtra(INTENT_TYPE, 3)
        mBillNo = intent.getStringExtra(INTENT_BILL_NO)
        mId = intent.getStringExtra(INTENT_RECEIPTS_ID)
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // On success the data is cast to the response type, with an empty response as the
        // fallback, so a missing or mistyped payload still renders the rows. On failure the
        // message is shown, or an empty string when it is null.
        observe(TransferCashPledgeCollectionResponse::class.java, { resources ->
            showContent(resources.data as? TransferCashPledgeCollectionResponse ?: TransferCashPledgeCollectionResponse())
        }, { resources ->
            showStatusError(resources.msg?:"")
        })
    }

    /**
     * Appends rows in display order. Nullable fields fall back to empty strings, so every row is
     * added even when the server omits a value. The car type, submit method and payer kind texts
     * are passed as they are.
     */
    private fun showContent(response: TransferCashPledgeCollectionResponse) {
        addContent(DesignTitleTextBean("业务类型".notModifyTitleSpan(), "carType", response.carTypeText))
        addContent(DesignTitleTextBean("提交方式".notModifyTitleSpan(), "submitMethod", response.submitMethodText))
        addContent(
            DesignTitleTextBean(
                "付款人类型".notModifyTitleSpan(),
                "payOwnerKind",
                response.payOwnerKindText,
                10.0f
            )
        )
        addContent(DesignTitleTextBean("车牌号".notModifyTitleSpan(), "carNo", response.carNo ?: ""))
        addContent(DesignTitleTextBean("车辆型号".notModifyTitleSpan(), "brandNo", response.brandNo ?: ""))
        addContent(DesignTitleTextBean("所属保险公司".notModifyTitleSpan(), "comName", response.comName ?: ""))
        addContent(DesignTitleTextBean("收款金额".notModifyTitleSpan(), "money", response.money ?: "", 10.0f))
        addContent(DesignTitleTextBean("收款时间".notModifyTitleSpan(), "createTime", response.createTime ?: ""))
        // The list is refreshed only after every row is added, and the screen then switches to the
        // content state.
        notifyDataChanged(-1)
        showStatusContent()
    }

    override fun onLoadData() {
        // Both keys are sent as empty strings, not null, when absent.
        vm.getTransferCashPledgeCollectionDetail(mBillNo ?: "", mId ?: "")
    }
}
