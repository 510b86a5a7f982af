/*
 * Declares a view model with no members that relies wholly on BaseViewModel.
 */
package com.melleria.interior.mvvm.account.viewmodel

import com.melleria.basics.base.BaseViewModel

class PersonageInfoViewModel : BaseViewModel() {



}
