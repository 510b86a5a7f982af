/*
 * Shows the audit history of one postponement application. newInstance stores the receipts id in
 * the intent, and initData reads it before the base setup runs. loadData asks the view model for
 * the record using that id, or an empty string if the extra was missing. Display is left to
 * ReceiptsAuditRecordBaseActivity.
 */
package com.melleria.interior.mvvm.member.postpone.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.interior.mvvm.member.postpone.viewmodel.AuditPostponeRecordViewModel
import com.melleria.interior.mvvm.receipts.manager.activity.ReceiptsAuditRecordBaseActivity

/**
 *
 * 页面功能：过户延期申请审核记录
 *
 */
class AuditPostponeRecordActivity :ReceiptsAuditRecordBaseActivity<AuditPostponeRecordViewModel>(){
    companion object {
        private const val INTENT_RECEIPTS_ID = "receiptsId"
        fun newInstance(mActivity: FragmentActivity, receiptsId: String?): Intent {
            return Intent(mActivity, AuditPostponeRecordActivity::class.java).apply {
                putExtra(INTENT_RECEIPTS_ID, receiptsId)
            }
        }
    }

    private var mReceiptsId:String? = ""
    override fun getViewModel(): AuditPostponeRecordViewModel {
        return AuditPostponeRecordViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // getStringExtra gives null when the extra is absent, which loadData turns into an empty
        // id.
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID)
        super.initData(savedInstanceState)
    }

    override fun loadData() {
        vm.getRecord(mReceiptsId?:"")
    }
}
