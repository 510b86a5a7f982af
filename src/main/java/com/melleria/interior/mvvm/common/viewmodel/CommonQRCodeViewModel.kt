/*
 * An empty view model that only inherits BaseFlowViewModel's behaviour.
 */
package com.melleria.interior.mvvm.common.viewmodel

import com.melleria.interior.base.BaseFlowViewModel

class CommonQRCodeViewModel : BaseFlowViewModel() {
}
