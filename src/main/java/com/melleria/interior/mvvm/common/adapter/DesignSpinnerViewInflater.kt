/*
 * Supplies a LayoutInflater from the parent ViewGroup's context; nothing is cached, so each call
 * looks it up again.
 */
package com.melleria.interior.mvvm.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * @description: 选择器
 *
 */
object DesignSpinnerViewInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
