/*
 * Displayable image entry holding an image path and an isEmpty flag, both defaulted.
 */
package com.melleria.interior.mvvm.todayTask.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem

data class TaskInformationAuditRecordImageBean(
    val imagePath: String? = "",
    val isEmpty: Boolean = false,

    ) : DisplayableItem
