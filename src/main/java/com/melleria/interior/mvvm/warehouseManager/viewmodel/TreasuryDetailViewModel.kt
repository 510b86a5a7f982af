/*
 * Declares a view model that adds no members of its own to BaseViewModel.
 */
package com.melleria.interior.mvvm.warehouseManager.viewmodel

import com.melleria.basics.base.BaseViewModel

class TreasuryDetailViewModel :BaseViewModel()
