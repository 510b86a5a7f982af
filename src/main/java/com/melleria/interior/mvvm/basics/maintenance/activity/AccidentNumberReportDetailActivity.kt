/*
 * Shows the accident damage count report for one VIN. The launch intent supplies the VIN, a
 * FLAG_NEW or FLAG_OLD flag, a rellId and a kind, and loading passes all four to the view model's
 * getReport. The response arrives through the observer registered in addSubscriptions. On success
 * the screen lists nine read-only rows, one per loss amount band; on failure it shows the error
 * message.
 */
package com.melleria.interior.mvvm.basics.maintenance.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.interior.mvvm.basics.maintenance.viewModel.AccidentNumberReportDetailViewModel
import com.melleria.interior.mvvm.basics.mode.response.AccidentNumberReportResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean

class AccidentNumberReportDetailActivity : DesignReceiptsActivity<AccidentNumberReportDetailViewModel>() {
    private var mVin: String? = null
    private var mFlag: String? = null
    private var mRellId: String? = null
    private var mKind: String = "1"

    override fun getViewModel(): AccidentNumberReportDetailViewModel {
        return AccidentNumberReportDetailViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        mVin = intent.getStringExtra(INTENT_VIN)
        mFlag = intent.getStringExtra(INTENT_FLAG)
        mRellId = intent.getStringExtra(INTENT_RELL_ID)
        mKind = intent.getStringExtra(INTENT_KIND) ?: "1"
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // A success with null data still renders the rows, built from an empty response, so each
        // band shows that object's default value.
        observe(AccidentNumberReportResponse::class.java, success = {
            showContent(it.data ?: AccidentNumberReportResponse())
        }, fail = {
            showStatusError(it.msg)
        })
    }

    override fun onLoadData() {
        vm.getReport(mVin, mFlag, mRellId, mKind)
    }

    override fun getTitleText(): String {
        return "车辆车损金额次数报告"
    }

    private fun showContent(response: AccidentNumberReportResponse) {
        // Each row pairs a band label with a key and the matching response field, e.g. the
        // "2000-5000" row shows lossLower5k; the last band is open-ended from 100000.
        addContent(
            DesignTitleTextBean("0-2000", "loss_lower_2k", response.lossLower2k),
            DesignTitleTextBean("2000-5000", "loss_lower_5k", response.lossLower5k),
            DesignTitleTextBean("5000-10000", "loss_lower_10k", response.lossLower10k),
            DesignTitleTextBean("10000-20000", "loss_lower_20k", response.lossLower20k),
            DesignTitleTextBean("20000-30000", "loss_lower_30k", response.lossLower30k),
            DesignTitleTextBean("30000-50000", "loss_lower_50k", response.lossLower50k),
            DesignTitleTextBean("50000-70000", "loss_lower_70k", response.lossLower70k),
            DesignTitleTextBean("70000-100000", "loss_lower_100k", response.lossLower100k),
            DesignTitleTextBean("100000-∞", "loss_max", response.lossMax)
        )
        showStatusContent()
    }

    companion object {
        /**
         * These flags are public so the check screen's buttons can choose between them; each one
         * travels as the flag extra.
         */
        const val FLAG_NEW = "1"
        const val FLAG_OLD = "2"
        private const val INTENT_VIN = "vin"
        private const val INTENT_KIND = "kind"
        private const val INTENT_RELL_ID = "rellId"
        private const val INTENT_FLAG = "flag"
        /**
         * Unlike the check screen's builder, this one receives kind as a String, so it is stored
         * unchanged.
         */
        fun newInstance(activity: FragmentActivity, vin: String?, flag: String, rellId: String?, kind: String): Intent {
            return Intent(activity, AccidentNumberReportDetailActivity::class.java).apply {
                putExtra(INTENT_VIN, vin)
                putExtra(INTENT_FLAG, flag)
                putExtra(INTENT_KIND, kind)
                putExtra(INTENT_RELL_ID, rellId)
            }
        }
    }
}
