/*
 * Empty ViewModel, present only to satisfy InteriorActivity's type parameter.
 */
package com.melleria.interior.mvvm.webview.viewmodel

import com.melleria.basics.base.BaseViewModel

class WebViewViewModel : BaseViewModel()
