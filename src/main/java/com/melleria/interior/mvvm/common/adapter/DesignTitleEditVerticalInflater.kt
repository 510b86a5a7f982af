package com.melleria.interior.mvvm.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * (Design)输入框(纵向)注入
 */
val DesignTitleEditVerticalInflater: (ViewGroup) -> LayoutInflater = {
    LayoutInflater.from(it.context)
}
