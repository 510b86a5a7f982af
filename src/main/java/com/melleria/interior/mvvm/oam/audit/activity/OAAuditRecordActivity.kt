/*
 * Opens the approval history of an OA document, reusing the receipts audit record base screen.
 * Callers build the launch Intent with newInstance, which stores the id and kind as extras.
 * initData reads them back, and loadData passes both to the view model's getRecord.
 */
package com.melleria.interior.mvvm.oam.audit.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.putPairs
import com.melleria.interior.mvvm.oam.audit.viewmodel.OAAuditRecordViewModel
import com.melleria.interior.mvvm.receipts.manager.activity.ReceiptsAuditRecordBaseActivity

class OAAuditRecordActivity : ReceiptsAuditRecordBaseActivity<OAAuditRecordViewModel>() {

    /**
     * Both fields stay empty until initData runs, and a missing extra also leaves its field empty.
     */
    private var mId = ""
    private var mKind = ""

    companion object {
        private const val INTENT_ID = "receiptsId"
        private const val INTENT_KIND = "receiptsKind"


        fun newInstance(mActivity: FragmentActivity, id: String?, kind: String?): Intent {
            val intent = Intent(mActivity, OAAuditRecordActivity::class.java)
            intent.putPairs(
                INTENT_ID to id,
                INTENT_KIND to kind
            )
            return intent
        }
    }

    override fun getViewModel(): OAAuditRecordViewModel {
        return OAAuditRecordViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        mId = intent.getStringExtra(INTENT_ID) ?: ""
        mKind = intent.getStringExtra(INTENT_KIND) ?: ""

        // The extras are read first, so mId and mKind are already set for anything that
        // super.initData does.
        super.initData(savedInstanceState)
    }


    override fun loadData() {
        vm.getRecord(mId, mKind)
    }
}
