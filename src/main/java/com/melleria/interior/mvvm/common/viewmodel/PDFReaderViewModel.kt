/*
 * An empty view model that inherits BaseViewModel and adds no members.
 */
package com.melleria.interior.mvvm.common.viewmodel

import com.melleria.basics.base.BaseViewModel

class PDFReaderViewModel : BaseViewModel() {

}
