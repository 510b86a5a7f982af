/*
 * Mutable holder for joining a member activity, with every field a nullable string.
 */
package com.melleria.interior.mvvm.member.mode.request

class MemberActivityParticipateRequest(
    var id:String? = null,
    var memberId: String? = null,
    var memberName:String? = null,
    var activeId:String? = null,
    var activeName:String? = null,
    var isFreeze:String? = null,
    var remark: String? = null
) {
    /**
     * freeze has no backing field, so reads and writes go to isFreeze. The JvmName is needed
     * because isFreeze already compiles to a setter named setFreeze.
     */
    @set:JvmName("setFreezeAlias")
    var freeze: String? get() = isFreeze; set(value) { isFreeze = value }
}
