/*
 * Shows the audit record of a single complaint receipt on the shared receipts audit-record screen.
 * newInstance puts the receipt id into the intent under RECEIPTS_ID. initData reads it back before
 * the base setup runs, and loadData asks the view model for that record.
 */
package com.melleria.interior.mvvm.complaint.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.interior.mvvm.complaint.viewmodel.ComplaintAuditRecordViewModel
import com.melleria.interior.mvvm.receipts.manager.activity.ReceiptsAuditRecordBaseActivity

/**
 * 审核记录页面
 */
class ComplaintAuditRecordActivity : ReceiptsAuditRecordBaseActivity<ComplaintAuditRecordViewModel>() {
    private var mReceiptsId: String? = ""

    companion object {
        private const val RECEIPTS_ID = "receiptsId"

        fun newInstance(activity: FragmentActivity, receiptsId: String?): Intent =
            Intent(activity, ComplaintAuditRecordActivity::class.java).also {
                it.putExtra(RECEIPTS_ID, receiptsId)
            }
    }

    override fun getViewModel(): ComplaintAuditRecordViewModel = ComplaintAuditRecordViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        // The id is read before super.initData, so it is already set when the base setup
        // continues.
        mReceiptsId = intent.getStringExtra(RECEIPTS_ID)
        super.initData(savedInstanceState)
    }

    override fun loadData() {
        // getStringExtra returns null when the extra is absent, so an empty id is sent in that
        // case.
        vm.getRecord(mReceiptsId ?: "")
    }
}
