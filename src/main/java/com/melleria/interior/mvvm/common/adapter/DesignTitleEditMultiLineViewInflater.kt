/*
 * Supplies a LayoutInflater from the parent ViewGroup's context for the multi-line input row;
 * nothing is cached, so each call looks it up.
 */
package com.melleria.interior.mvvm.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * @description: 标题+多行+输入框
 *
 */
object DesignTitleEditMultiLineViewInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
