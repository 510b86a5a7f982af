package com.melleria.interior.mvvm.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * (Design)文本(横向)注入
 */
val DesignTitleTextInflater: (ViewGroup) -> LayoutInflater = {
    LayoutInflater.from(it.context);
}
