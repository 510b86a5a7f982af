/*
 * Shows the offers tied to one receipt id on the shared recycler-drawer screen, with the filter
 * drawer turned off. newInstance packs the receipt id, kind and offer type into an Intent, and
 * initData reads them back into fields. loadData passes those fields to the view model, and the
 * offer type also picks the title. Results arrive through addSubscriptions, which shows them as a
 * list with no further pages or shows the error code and message.
 */
package com.melleria.interior.mvvm.channelBusiness.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.channelBusiness.adapter.OtherOfferListAdapter
import com.melleria.interior.mvvm.channelBusiness.viewModel.OtherOfferListViewModel
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity

class OtherOfferListActivity : RecyclerDrawerActivity<OtherOfferListViewModel>() {

    //数据
    private var mReceiptId: String? = ""
    /**
     * Falls back to "1" both here and when the kind extra is missing.
     */
    private var mKind: String = "1"
    /**
     * Holds OFFER_ASSESS or OFFER_PRESERVE, and only OFFER_PRESERVE changes the title.
     */
    private var mOfferType = 1

    private val mAdapter: OtherOfferListAdapter = OtherOfferListAdapter(this)

    /**
     * The extras are copied into fields before super.initData runs, and settingTitleText and
     * loadData read these fields rather than the intent.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mReceiptId = intent.getStringExtra(INTENT_RECEIPT_ID)
        mKind = intent.getStringExtra(INTENT_KIND) ?: "1"
        mOfferType = intent.getIntExtra(INTENT_OFFER_TYPE, OFFER_ASSESS)
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        observeList<DisplayableItem>(DisplayableItem::class.java, success = {
            showNoMoreList(it.data)
        }, fail = {
            showError(it.code, it.msg)
        })
    }

    override fun settingTitleText(): Int {
        // Any value other than OFFER_PRESERVE gives the other-offer title, including a missing
        // extra that defaulted to OFFER_ASSESS.
        return if (mOfferType == OFFER_PRESERVE) {
            R.string.string_preserve_offer
        } else {
            R.string.string_other_offer
        }
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun getViewModel(): OtherOfferListViewModel {
        return OtherOfferListViewModel()
    }

    override fun loadData() {
        // Sends the three values exactly as read from the intent, so mReceiptId is null here if
        // its extra was absent.
        vm.getList(mReceiptId, mKind, mOfferType)
    }

    override fun isShowDrawer(): Boolean {
        return false
    }

    companion object {

        /**
         * 评估
         */
        const val OFFER_ASSESS = 1

        /**
         * 保全
         */
        const val OFFER_PRESERVE = 2

        /**
         * 报价id
         */
        private const val INTENT_RECEIPT_ID = "receiptId"
        private const val INTENT_KIND = "kind"
        private const val INTENT_OFFER_TYPE = "offerType"

        /**
         * Builds the Intent that initData reads, so the extra keys must stay the same on both
         * sides; a null receiptId is stored as it is.
         */
        fun newInstance(
            activity: FragmentActivity,
            receiptId: String?,
            kind: String,
            offerType: Int
        ): Intent {
            val intent = Intent(activity, OtherOfferListActivity::class.java)
            intent.putExtra(INTENT_RECEIPT_ID, receiptId)
            intent.putExtra(INTENT_KIND, kind)
            intent.putExtra(INTENT_OFFER_TYPE, offerType)
            return intent
        }
    }
}
