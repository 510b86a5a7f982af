/*
 * Returns a LayoutInflater taken from the context of the given parent ViewGroup, ready for
 * inflating child views.
 */
package com.melleria.interior.mvvm.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

internal object DesignBannerInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
