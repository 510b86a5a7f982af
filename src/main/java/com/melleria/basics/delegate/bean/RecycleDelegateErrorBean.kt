/*
 * Carries the error message shown by an error row in a delegate list.
 */
package com.melleria.basics.delegate.bean

import com.melleria.basics.delegate.adapter.DisplayableItem

class RecycleDelegateErrorBean(val errorMsg: String) : DisplayableItem
