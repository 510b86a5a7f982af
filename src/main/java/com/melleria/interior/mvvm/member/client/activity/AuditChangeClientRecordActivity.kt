/*
 * Shows the audit record of one change-client request. The receipts id is read from the launch
 * Intent before the base setup runs. The id is then handed to vm.getRecord whenever the base class
 * calls loadData. Everything else comes from ReceiptsAuditRecordBaseActivity.
 */
package com.melleria.interior.mvvm.member.client.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.interior.mvvm.member.client.viewmodel.AuditChangeClientRecordViewModel
import com.melleria.interior.mvvm.receipts.manager.activity.ReceiptsAuditRecordBaseActivity

class AuditChangeClientRecordActivity :
    ReceiptsAuditRecordBaseActivity<AuditChangeClientRecordViewModel>() {

    companion object {
        fun newInstance(mActivity: FragmentActivity, receiptsId: String?) =
            Intent(mActivity, AuditChangeClientRecordActivity::class.java).apply {
                putExtra(INTENT_RECEIPTS_ID, receiptsId)
            }

        private const val INTENT_RECEIPTS_ID = "receiptsId"
    }

    private var mReceiptsId: String = ""


    override fun getViewModel(): AuditChangeClientRecordViewModel = AuditChangeClientRecordViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        // Set before super.initData; a missing or null extra becomes an empty string.
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""
        super.initData(savedInstanceState)
    }

    override fun loadData() {
        vm.getRecord(mReceiptsId)
    }
}
