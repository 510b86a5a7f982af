/*
 * Gives the delegate a LayoutInflater made from the parent ViewGroup's context.
 */
package com.melleria.interior.mvvm.basics.breakRules.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

object BreakRulesLayoutInflater : (ViewGroup) -> LayoutInflater {

    override fun invoke(viewGroup: ViewGroup): LayoutInflater = LayoutInflater.from(viewGroup.context)
}
