package com.melleria.interior.mvvm.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * (Design)Title(标题)注入
 */
val DesignTitleFoldInflater: (ViewGroup) -> LayoutInflater = {
    LayoutInflater.from(it.context);
}
