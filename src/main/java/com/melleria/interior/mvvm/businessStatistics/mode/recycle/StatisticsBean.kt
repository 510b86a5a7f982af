/*
 * Holds one title and optional content shown as a statistics row.
 */
package com.melleria.interior.mvvm.businessStatistics.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem

class StatisticsBean(val title:CharSequence="",val content:CharSequence?="") : DisplayableItem
