/*
 * Asks for a VIN before showing an accident damage report. The screen shows one editable VIN
 * field, prefilled from the launching intent, and a two-button bottom bar; the left button passes
 * FLAG_OLD and the right one FLAG_NEW. Either button reads the VIN back out of the form and
 * launches AccidentNumberReportDetailActivity with that VIN, the flag, and the rellId and kind it
 * was started with. Nothing is fetched here, so loading only builds the form.
 */
package com.melleria.interior.mvvm.basics.maintenance.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.interior.R
import com.melleria.interior.mvvm.basics.maintenance.viewModel.AccidentNumberReportCheckViewModel
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig

class AccidentNumberReportCheckActivity : DesignReceiptsActivity<AccidentNumberReportCheckViewModel>() {
    private var mVin: String? = null
    private var mRellId: String? = null
    /**
     * Falls back to "1" when the launching intent carries no kind.
     */
    private var mKind: String = "1"

    override fun getViewModel(): AccidentNumberReportCheckViewModel {
        return AccidentNumberReportCheckViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        mVin = intent.getStringExtra(INTENT_VIN)
        mRellId = intent.getStringExtra(INTENT_RELL_ID)
        mKind = intent.getStringExtra(INTENT_KIND) ?: "1"
        super.initData(savedInstanceState)
    }

    /**
     * Nothing to observe, since this screen never requests data.
     */
    override fun addSubscriptions() {}

    override fun onLoadData() {
        showContent()
    }

    override fun getTitleText(): String {
        return "车辆车损金额次数查询"
    }

    override fun onClickRightBtn() {
        getReport(AccidentNumberReportDetailActivity.FLAG_NEW)
    }

    override fun onClickLeftBtn() {
        getReport(AccidentNumberReportDetailActivity.FLAG_OLD)
    }

    private fun getReport(flag: String) {
        // Stops when the base form check fails, so no report screen is opened.
        if (!isCanSubmit()) return
        // 获取vin
        var vin: String? = null
        // Takes the value of the field keyed "vin"; if several fields match, the last one wins,
        // and with no match null is passed on.
        getContentList().forEach { if (it is DesignBaseBean && it.key == "vin") vin = it.valueContent }
        launchActivity(AccidentNumberReportDetailActivity.newInstance(this, vin, flag, mRellId, mKind))
    }

    private fun showContent() {
        addContent(DesignTitleEditBean("车架号", "vin", mVin, "请输入车架号", inputType = 9))
        settingBottomAction(
            ReceiptsEditBottomConfig(
                3,
                R.string.string_check_history_report,
                R.string.string_check_new_report
            )
        )
        showStatusContent()
    }

    companion object {
        private const val INTENT_VIN = "vin"
        private const val INTENT_KIND = "kind"
        private const val INTENT_RELL_ID = "rellId"
        fun newInstance(activity: FragmentActivity, rellId: String?, vin: String?, kind: Int): Intent {
            return Intent(activity, AccidentNumberReportCheckActivity::class.java).apply {
                putExtra(INTENT_VIN, vin)
                // read back with getStringExtra, so it is stored as a string
                putExtra(INTENT_KIND, kind.toString())
                putExtra(INTENT_RELL_ID, rellId)
            }
        }
    }
}
