/*
 * Adds nothing to what BaseFlowViewModel already provides.
 */
package com.melleria.interior.mvvm.receipts.tender.viewmodel

import com.melleria.interior.base.BaseFlowViewModel

class HistoryAccidentDescViewModel : BaseFlowViewModel()
