/*
 * Fills in the activity picker for CommonBaseDialog for one member: newInstance puts the id in the
 * arguments, initData copies it to mMemberId, and getData sends it with the activity request.
 */
package com.melleria.interior.mvvm.common.dialog

import android.os.Bundle
import com.melleria.interior.mvvm.common.bean.CommonMemberActivitiesBean
import com.melleria.interior.mvvm.common.viewmodel.CommonMemberActivitiesViewModel

/**
 *@description 选择活动dialog
 */
class CommonMemberActivitiesDialog :CommonBaseDialog<CommonMemberActivitiesBean,CommonMemberActivitiesViewModel>(){
    private var mMemberId:String =""


    companion object {

        private const val BUNDLE_MEMBER_ID = "memberId"

        fun newInstance(memberId: String) = CommonMemberActivitiesDialog().apply {
            val bundle = Bundle()
            bundle.putString(BUNDLE_MEMBER_ID,memberId)
            arguments = bundle
        }
    }

    override fun getViewModel(): CommonMemberActivitiesViewModel {
        return CommonMemberActivitiesViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Set before super.initData, so a getData call made from the base's initData already sees
        // the id; a missing argument yields an empty string.
        mMemberId = arguments?.getString(BUNDLE_MEMBER_ID).orEmpty()
        super.initData(savedInstanceState)
    }

    override fun getTitle(): String {
        return "选择活动"
    }

    override fun getData() {
        vm?.getActivities(mMemberId)
    }

    override fun getNullData(): CommonMemberActivitiesBean{
        return  CommonMemberActivitiesBean()
    }
}
