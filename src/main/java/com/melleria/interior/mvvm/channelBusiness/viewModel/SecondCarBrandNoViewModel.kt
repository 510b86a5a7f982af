/*
 * Adds nothing to BaseViewModel. It declares no members and makes no requests.
 */
package com.melleria.interior.mvvm.channelBusiness.viewModel

import com.melleria.basics.base.BaseViewModel

class SecondCarBrandNoViewModel : BaseViewModel()
