package com.melleria.interior.mvvm.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * (Design)评分注入
 */
val DesignTitleRatingInflater: (ViewGroup) -> LayoutInflater = {
    LayoutInflater.from(it.context)
}
