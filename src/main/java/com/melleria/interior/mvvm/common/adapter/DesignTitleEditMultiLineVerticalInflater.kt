package com.melleria.interior.mvvm.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * (Design)输入框(多行 纵向)注入
 */
val DesignTitleEditMultiLineVerticalInflater: (ViewGroup) -> LayoutInflater = {
    LayoutInflater.from(it.context)
}
