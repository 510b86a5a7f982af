/*
 * Declares a view model subclass of BaseViewModel that adds no members of its own.
 */
package com.melleria.interior.mvvm.oracleHRMS.wageManagement.viewModel

import com.melleria.basics.base.BaseViewModel

class ChargesDetailViewModel:BaseViewModel() {
}
