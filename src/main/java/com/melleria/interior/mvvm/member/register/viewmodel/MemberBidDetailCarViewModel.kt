/*
 * A flow view model that adds nothing to BaseFlowViewModel.
 */
package com.melleria.interior.mvvm.member.register.viewmodel

import com.melleria.interior.base.BaseFlowViewModel

class MemberBidDetailCarViewModel : BaseFlowViewModel()
