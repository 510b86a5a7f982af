/*
 * Holds one reassignable ReceiptsPreserveSingleDetailBean, with data-class equality, copy and
 * toString.
 */
package com.melleria.interior.mode.event

import com.melleria.interior.mode.bean.recycle.ReceiptsPreserveSingleDetailBean

data class ReceiptsPreserveProjectEvent(var bean: ReceiptsPreserveSingleDetailBean)
