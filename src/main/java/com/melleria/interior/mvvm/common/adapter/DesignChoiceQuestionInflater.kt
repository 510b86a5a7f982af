/*
 * Hands back a LayoutInflater obtained from the parent ViewGroup's context, so inflated views
 * share that context.
 */
package com.melleria.interior.mvvm.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

internal object DesignChoiceQuestionInflater : (ViewGroup) -> LayoutInflater{
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
