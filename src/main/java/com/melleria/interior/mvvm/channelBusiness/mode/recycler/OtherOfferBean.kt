package com.melleria.interior.mvvm.channelBusiness.mode.recycler

import com.melleria.basics.delegate.adapter.DisplayableItem

/**
 * Plain display row that pairs a left and a right text with a top margin that defaults to zero.
 */
class OtherOfferBean(
    val leftText: CharSequence? = null,
    val rightText: CharSequence? = null,
    val marginTop:Float=0F
) : DisplayableItem
