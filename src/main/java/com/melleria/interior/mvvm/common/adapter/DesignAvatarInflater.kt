/*
 * Supplies a LayoutInflater built from the parent ViewGroup's context, so inflated views use that
 * context.
 */
package com.melleria.interior.mvvm.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

internal object DesignAvatarInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)

    }
}
