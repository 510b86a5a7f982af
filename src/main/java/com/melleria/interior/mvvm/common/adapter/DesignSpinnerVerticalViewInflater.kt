/*
 * Supplies a LayoutInflater from the parent ViewGroup's context for the vertical selector; nothing
 * is cached, so each call looks it up.
 */
package com.melleria.interior.mvvm.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * @description: 纵向选择器
 *
 */
object DesignSpinnerVerticalViewInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
