/*
 * Declares a view model with no members of its own, so all its behaviour comes from BaseViewModel.
 */
package com.melleria.interior.mvvm.basics.carManager.viewmodel

import com.melleria.basics.base.BaseViewModel

class AccidentCarDetailViewModel : BaseViewModel() {

}
