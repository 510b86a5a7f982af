/*
 * A detail-screen view model that adds nothing to BaseViewModel.
 */
package com.melleria.interior.mvvm.basics.quoteQuery.viewmodel

import com.melleria.basics.base.BaseViewModel

class QuoteQueryDetailViewModel : BaseViewModel()
