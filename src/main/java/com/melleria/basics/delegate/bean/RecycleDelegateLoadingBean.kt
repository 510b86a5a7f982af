/*
 * Marker item with no data that selects the loading row in a delegate list.
 */
package com.melleria.basics.delegate.bean

import com.melleria.basics.delegate.adapter.DisplayableItem

class RecycleDelegateLoadingBean : DisplayableItem
