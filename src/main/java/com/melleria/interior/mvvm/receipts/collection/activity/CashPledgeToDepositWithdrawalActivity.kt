/*
 * Shows a form with the vehicle plate number and model as fixed text plus a required withdrawal
 * note, and submits that note to withdraw a security-deposit-to-deposit conversion for one
 * receipt. The three values arrive as intent extras built by newInstance and are read in initData
 * before the base class runs. onLoadData fills the form without any request. The right button
 * sends the receipt id and note through the view model; on success the screen posts a
 * receiptsChange event and closes.
 */
package com.melleria.interior.mvvm.receipts.collection.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.receipts.collection.viewmodel.CashPledgeToDepositWithdrawalViewModel
import com.melleria.interior.util.postEventBus

/**
 * 保证金转押金撤回
 */
class CashPledgeToDepositWithdrawalActivity :
    DesignReceiptsActivity<CashPledgeToDepositWithdrawalViewModel>() {
    override fun getViewModel() = CashPledgeToDepositWithdrawalViewModel()

    private var mCarNo = ""
    private var mBrandNo = ""
    private var mReceiptsId = ""

    override fun initData(bundle: Bundle?) {
        // A missing extra becomes an empty string, so the form shows blank text instead of null.
        mCarNo = intent.getStringExtra(INTENT_CAR_NO) ?: ""
        mBrandNo = intent.getStringExtra(INTENT_CAR_BRAND) ?: ""
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""
        super.initData(bundle)
    }

    override fun onLoadData() {
        showContent()
    }

    override fun getTitleText(): String = "保证金转押金撤回"

    override fun addSubscriptions() {
        observe<String>({
            dissLoadingDialog()
            "提交成功".show()
            // Subscribers to the receiptsChange tag get an empty payload, and the activity closes
            // right after the post.
            postEventBus("", "receiptsChange")
            killMyself()
        }, {
            it.msg?.show()
            dissLoadingDialog()
        }, {
            showLoadingDialog("提交中")
        })
    }

    override fun onClickRightBtn() {
        if (!isCanSubmit()) return
        var remarks = ""
        // The note comes from the multi-line edit item. showContent adds only one; if there were
        // several, the last would win.
        contentList.forEach {
            if (it is DesignTitleEditMultiLineBean) {
                remarks = it.valueContent ?: ""
            }
        }
        vm.depositToCarCashPledge(mReceiptsId, 1, remarks)
    }


    private fun showContent() {
        addContent(
            DesignTitleTextBean("车牌号".notModifyTitleSpan(), "carNo", mCarNo),
            DesignTitleTextBean("车辆型号".notModifyTitleSpan(), "brandNo", mBrandNo),
            DesignTitleEditMultiLineBean("撤回说明", "remark", marginTop = 1f, isMust = true)
        )
        settingBottomAction(ReceiptsEditBottomConfig(2))

        showStatusContent()
    }

    companion object {
        private const val INTENT_CAR_NO = "carNo"
        private const val INTENT_CAR_BRAND = "carBrand"
        private const val INTENT_RECEIPTS_ID = "receiptsId"

        /**
         * @param carNo 车牌号
         * @param carBran 车辆型号名称
         */
        fun newInstance(
            activity: FragmentActivity,
            carNo: String?,
            carBran: String?,
            receiptsId: String?
        ): Intent = Intent(
            activity, CashPledgeToDepositWithdrawalActivity::class.java
        ).apply {
            // Null arguments are passed to putPairs as they are, and initData turns any missing
            // value into an empty string.
            putPairs(INTENT_CAR_NO to carNo, INTENT_CAR_BRAND to carBran, INTENT_RECEIPTS_ID to receiptsId)
        }
    }
}
