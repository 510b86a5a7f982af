/*
 * Declares a view model that adds no members to BaseFlowViewModel.
 */
package com.melleria.interior.mvvm.basics.storageBarrel.viewmodel

import com.melleria.interior.base.BaseFlowViewModel

class StorageBarrelImageActionViewModel : BaseFlowViewModel() {



}
