/*
 * Hosts one AccidentCarDetailOfferInfoFragment that shows quote details for a car and enquiry.
 * newInstance packs the identifiers into the Intent. initData reads them back with defaults, sets
 * up the toolbar and adds the fragment with those values. Neither subscriptions nor login-refresh
 * handling do anything here.
 */
package com.melleria.interior.mvvm.basics.quoteQuery.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.interior.R
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityQuoteQueryDetailBinding
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.basics.carManager.fragment.AccidentCarDetailOfferInfoFragment
import com.melleria.interior.mvvm.basics.quoteQuery.viewmodel.QuoteQueryDetailViewModel

/**
 * 报价查询详情页面
 */
class QuoteQueryDetailActivity : InteriorActivity<QuoteQueryDetailViewModel, ActivityQuoteQueryDetailBinding>() {

    companion object {
        const val INTENT_CAR_NO = "carNo"
        const val INTENT_ENQUIRY_NO = "enquiryNo"
        const val INTENT_QUOTE_KIND = "quoteKind"
        const val BUNDLE_TYPE = "type"
        const val BUNDLE_QUOTE_ID = "quoteId"
        const val BUNDLE_PRE_ID = "preId"
        /**
         * kind may be null, and the detail page then falls back to "1". type defaults to 2 here,
         * but a missing extra is read as 1. A non-null carId replaces quoteId under
         * BUNDLE_QUOTE_ID.
         */
        fun newInstance(
            activity: FragmentActivity, carNo: String, enquiryNo: String,
            kind: String?, type: Int = 2,
            preId: String? = "", quoteId: String? = "",
            carId: String? = null
        ): Intent {
            return Intent(activity, QuoteQueryDetailActivity::class.java).apply {
                putExtra(INTENT_CAR_NO, carNo)
                putExtra(INTENT_ENQUIRY_NO, enquiryNo)
                putExtra(INTENT_QUOTE_KIND, kind)
                putExtra(BUNDLE_TYPE, type)
                putExtra(BUNDLE_PRE_ID, preId)
                // the bidding car list passes its car's id as the quote's id
                putExtra(BUNDLE_QUOTE_ID, carId ?: quoteId)
            }
        }
    }

    override fun getViewBinding(): ActivityQuoteQueryDetailBinding {
        return ActivityQuoteQueryDetailBinding.inflate(layoutInflater)
    }

    override fun getViewModel(): QuoteQueryDetailViewModel {
        return QuoteQueryDetailViewModel()
    }

    private var mCarNo = ""
    private var mEnquiryNo = ""
    private var mQuoteKind = "1"
    private var mType = 1
    private var mPreId = ""
    private var mQuoteId = ""

    override fun initData(savedInstanceState: Bundle?) {
        // Missing string extras become "", except the quote kind, which becomes "1".
        mCarNo = intent.getStringExtra(INTENT_CAR_NO).orEmpty()
        mEnquiryNo = intent.getStringExtra(INTENT_ENQUIRY_NO).orEmpty()
        mQuoteKind = intent.getStringExtra(INTENT_QUOTE_KIND) ?: "1"
        mType = intent.getIntExtra(BUNDLE_TYPE, 1)
        mPreId = intent.getStringExtra(BUNDLE_PRE_ID).orEmpty()
        mQuoteId = intent.getStringExtra(BUNDLE_QUOTE_ID).orEmpty()
        binding.interiorToolBar
            .setTitleText(getString(R.string.string_quote_info))
        binding.interiorToolBar
            .setOnBackClick { killMyself() }
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, and adding again would stack a second copy in frameLayout.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.frameLayout, AccidentCarDetailOfferInfoFragment.newInstance(
                        mType, mPreId, mCarNo, mEnquiryNo, mQuoteKind, mQuoteId
                    )
                )
                .commit()
        }
    }

    override fun addSubscriptions() {
    }

    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {
    }
}
