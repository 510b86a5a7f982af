/*
 * Declares an empty view model that adds nothing to BaseFlowViewModel.
 */
package com.melleria.interior.mvvm.basics.maintenance.viewModel

import com.melleria.interior.base.BaseFlowViewModel

class AccidentNumberReportCheckViewModel : BaseFlowViewModel() {
}
