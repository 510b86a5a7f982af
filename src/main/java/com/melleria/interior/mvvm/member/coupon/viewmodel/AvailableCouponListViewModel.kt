/*
 * Declares a coupon-list view model that adds no members to BaseViewModel.
 */
package com.melleria.interior.mvvm.member.coupon.viewmodel

import com.melleria.basics.base.BaseViewModel

class AvailableCouponListViewModel: BaseViewModel() {
}
