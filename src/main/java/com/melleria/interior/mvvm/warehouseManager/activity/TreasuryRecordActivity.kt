/*
 * Shows a list of treasury records in the recycler screen from RecyclerDrawerActivity, with the
 * drawer and the plus action turned off. The record id and treasury type arrive as intent extras,
 * and loadData passes them to the view model. The list subscription then hands the results to
 * showList or reports the error.
 */
package com.melleria.interior.mvvm.warehouseManager.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.bean.recycle.TreasuryRecordBean
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.warehouseManager.adapter.TreasuryRecordAdapter
import com.melleria.interior.mvvm.warehouseManager.viewmodel.TreasuryRecordViewModel

/**
 * 描    述:金库记录
 */
class TreasuryRecordActivity : RecyclerDrawerActivity<TreasuryRecordViewModel>() {
    private var mId: String? = ""
    private var mTreasuryType: Int = 0
    /**
     * Created together with the activity, and getAdapter returns this same instance every time.
     */
    private var mAdapter = TreasuryRecordAdapter(this)

    override fun getViewModel(): TreasuryRecordViewModel {
        return TreasuryRecordViewModel()
    }

    companion object {
        const val INTENT_ID = "id"
        const val INTENT_TREASURY_TYPE = "treasuryType"
        fun newInstance(
            mActivity: FragmentActivity,
            id: String?,
            treasuryType: Int
        ): Intent {
            val intent = Intent(mActivity, TreasuryRecordActivity::class.java)
            intent.putExtra(INTENT_ID, id)
            intent.putExtra(INTENT_TREASURY_TYPE, treasuryType)
            return intent
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        mId = intent.getStringExtra(INTENT_ID)
        // Defaults to 0 when the launching intent carries no type.
        mTreasuryType = intent.getIntExtra(INTENT_TREASURY_TYPE, 0)
        // The extras are read before calling super, so they are already set if the base setup
        // triggers loadData.
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        observeList(TreasuryRecordBean::class.java,
            success = { showList(it.data) },
            fail = { showError(it.msg) })
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun settingTitleText(): Int {
        return R.string.string_treasury_record
    }

    override fun isShowDrawer(): Boolean {
        return false
    }

    override fun loadData() {
        // A missing id is sent as an empty string.
        vm.getRecord(mId ?: "", mTreasuryType)
    }

    override fun isShowPlus(): Boolean {
        return false
    }
}
