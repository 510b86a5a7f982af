package com.melleria.interior.mvvm.receipts.audit.activity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mvvm.common.bean.DesignImageUploadBean
import com.melleria.interior.util.DocumentUtil

class AuditDetailActivity : AuditReceiptsBaseActivity() {
    /**
     * Shared buffer: both methods clear it first, and getCarCashPledgeTwoImages returns this same
     * list, so a later call to either one changes what it returned.
     */
    private val mCacheItems = ArrayList<DisplayableItem>()

    /**
     * Removes every DesignImageUploadBean in the content list, not only those built here.
     */
    private fun removeCarCashPledgeTwoImages() {
        mCacheItems.clear()
        getContentList().forEach{ item ->
            if (item is DesignImageUploadBean) {
                mCacheItems.add(item)
            }
        }
        removeAllContent(mCacheItems)
    }

    private fun getCarCashPledgeTwoImages(applyReason: String?): List<DisplayableItem> {
        mCacheItems.clear()
        mCacheItems.add(
            DesignImageUploadBean(
                "1", R.mipmap.icon_transfer_ownership_image, R.string.string_transfer_ownership, mPreId
                    ?: "", 104, false, DocumentUtil.IMAGE_TRANSFER_OWNERSHIP_MAP, null, true
            )
        )
        mCacheItems.add(
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_change_card_image,
                R.string.string_bid_winner_change_card,
                mPreId
                    ?: "",
                102,
                false,
                DocumentUtil.IMAGE_BID_WINNER_CHANGE_CARD_MAP
            )
        )
        mCacheItems.add(
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_special_procedure_image,
                R.string.string_special_image,
                mPreId
                    ?: "",
                102,
                false,
                DocumentUtil.IMAGE_TRANSFER_OWNERSHIP_SPECIAL_MAP
            )
        )
        // Only an apply reason of exactly "2" adds the approval screenshot; null or any other
        // value leaves three items.
        if (applyReason == "2") {
            mCacheItems.add(
                DesignImageUploadBean(
                    "1",
                    R.mipmap.icon_transfer_ownership_image,
                    R.string.string_approval_screenshot,
                    mPreId
                        ?: "",
                    102,
                    false,
                    DocumentUtil.IMAGE_APPROVAL_SCREENSHOT_MAP
                )
            )
        }
        // The real item count, three or four, is passed on before the empty entries are appended.
        val size  = mCacheItems.size
        mCacheItems.addAll(getDesignImageUploadEmpty(size))
        return mCacheItems
    }
}
