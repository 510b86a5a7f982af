/*
 * Gives a LayoutInflater derived from the parent ViewGroup's context, so views inflated with it
 * use that context.
 */
package com.melleria.interior.mvvm.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

internal object DesignEditSingleInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
