/*
 * Holds a client's name, id and a mutable list of member ids, which addMember extends.
 */
package com.melleria.interior.test

import java.util.ArrayList

/**
 * Function:客户信息
 */
data class Client(
        var name: String,
        var id: Long,
        var memberIds: ArrayList<Long> = ArrayList()
) {
    fun addMember(memberId: Long) {
        memberIds.add(memberId)
    }
}
