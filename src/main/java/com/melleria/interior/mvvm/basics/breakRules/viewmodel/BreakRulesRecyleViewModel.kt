/*
 * Adds no members of its own to BaseViewModel.
 */
package com.melleria.interior.mvvm.basics.breakRules.viewmodel

import com.melleria.basics.base.BaseViewModel

class BreakRulesRecyleViewModel : BaseViewModel()
