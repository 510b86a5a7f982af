/*
 * A list item that carries just a nullable car plate number.
 */
package com.melleria.interior.mode.bean.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem

class ImageAuditCarNoBean(val carNo: String? = null) : DisplayableItem
