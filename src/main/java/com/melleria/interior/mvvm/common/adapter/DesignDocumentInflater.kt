/*
 * Produces a LayoutInflater from the context of the parent ViewGroup passed in, for inflating
 * views under it.
 */
package com.melleria.interior.mvvm.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

internal object DesignDocumentInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
