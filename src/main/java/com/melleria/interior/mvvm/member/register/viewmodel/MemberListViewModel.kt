/*
 * Each method forwards a member-list action to MemberService and hands the returned flow to the
 * inherited setFlowCollect, together with the expected response type. Actions that return a String
 * also pass an integer tag, so observers of String results can tell the replies apart.
 */
package com.melleria.interior.mvvm.member.register.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.MemberService
import com.melleria.interior.mvvm.member.mode.response.MemberListResponse

class MemberListViewModel : BaseFlowViewModel() {

    /**
     * 获取会员列表
     */
    fun getList(arrayMap: ArrayMap<String,Any>) {
        setFlowCollect(MemberService.getMemberList(arrayMap), MemberListResponse::class.java)
    }

    /**
     * 重置密码
     */
    fun resetPassword(id:String,flag:Int) {
        // The flag is passed through unchanged, so the caller's String observer registered with
        // the same number receives this reply.
        setFlowCollect(MemberService.resetPassword(id), String::class.java,flag)
    }

    /**
     * 单条设置营销
     */
    fun setOneMarketing(id:String,clientId:String,flag: Int) {
        setFlowCollect(MemberService.setOneMarketing(id,clientId), String::class.java,flag)
    }

    /**
     * 冻结/解冻
     */
    fun memberFreezeRecover(id:String,status: Int) {
        // Here the status value doubles as the tag, so an observer must listen on the same number
        // that was sent as status.
        setFlowCollect(MemberService.memberFreezeRecover(id,status), String::class.java,status)
    }

    /**
     * 开通或关闭权限
     */
    fun openOrClosePermission(
        memberId: String?,
        type: Int,
        kind: Int,
        flag: Int
    ) {
        setFlowCollect(
            MemberService.openPhaseSaleOrScrapPermission(
                memberId,
                type,
                kind
            ), String::class.java,flag
        )
    }


}
