/*
 * Declares a view model with no members of its own; all its behavior comes from BaseViewModel.
 */
package com.melleria.interior.mvvm.account.viewmodel

import com.melleria.basics.base.BaseViewModel

class DataSwitchViewModel : BaseViewModel()
