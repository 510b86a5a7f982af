package com.melleria.interior.mvvm.receipts.general.viewmodel

import com.melleria.basics.base.BaseViewModel

/**
 * @function 当前文件功能：业主信息收集viewModel
 */
class OwnerCollectionViewModel : BaseViewModel()
