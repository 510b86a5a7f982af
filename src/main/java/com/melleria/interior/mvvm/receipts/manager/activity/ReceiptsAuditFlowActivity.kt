/*
 * Shows the approval flow of one receipt. The Intent built by newInstance carries a receipt id and
 * a kind. initData reads both from the Intent before handing over to the base screen, and the base
 * screen then calls loadData, which asks the view model for the receipt detail with those two
 * values.
 */
package com.melleria.interior.mvvm.receipts.manager.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.interior.mvvm.receipts.manager.viewmodel.ReceiptsAuditFlowViewModel

/**
 * @function 当前文件功能：审批流程
 */
class ReceiptsAuditFlowActivity : ReceiptsAuditRecordBaseActivity<ReceiptsAuditFlowViewModel>() {

    var mId: String? = ""
    var mKind: String = ""

    override fun initData(savedInstanceState: Bundle?) {
        mId = intent.getStringExtra(INTENT_ID)
        mKind = intent.getStringExtra(INTENT_KIND) ?: ""
        // The extras must be read before this call, because the base initData calls loadData at
        // once, and loadData uses mId and mKind.
        super.initData(savedInstanceState)
    }

    override fun loadData() {
        // A missing id is sent as an empty string.
        getVm().getReceiptsDetail(mId ?: "", mKind)
    }

    override fun getViewModel(): ReceiptsAuditFlowViewModel = ReceiptsAuditFlowViewModel()

    companion object {

        const val INTENT_ID = "id"
        const val INTENT_KIND = "kind"

        fun newInstance(activity: FragmentActivity, id: String?, kind: String?): Intent {
            return Intent(activity, ReceiptsAuditFlowActivity::class.java).apply {
                putExtra(INTENT_ID, id)
                putExtra(INTENT_KIND, kind)
            }
        }
    }
}
