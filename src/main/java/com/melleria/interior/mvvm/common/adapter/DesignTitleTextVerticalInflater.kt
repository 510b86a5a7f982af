package com.melleria.interior.mvvm.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * (Design)文本(纵向)注入
 */
val DesignTitleTextVerticalInflater: (ViewGroup) -> LayoutInflater = {
    LayoutInflater.from(it.context)
}
