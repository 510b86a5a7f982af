/*
 * Gives the delegate a LayoutInflater taken from the parent view's context.
 */
package com.melleria.interior.mvvm.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

internal val DialogBankInflaterProvider: (parent: ViewGroup) -> LayoutInflater = { parent ->
    LayoutInflater.from(parent.context)
}
