/*
 * Flat record of one inform item with every field nullable; text fields default to an empty
 * string, while orgiceType, receiverType and status default to null.
 */
package com.melleria.interior.mvvm.todayTask.mode.response

/**
 * As a data class, equality, hashing and copy cover all eighteen constructor fields.
 */
data class TodayTaskInformResponse(
        val id: String? = "",
        val title: String? = "",
        val orgiceId: String? = "",
        val orgiceName: String? = "",
        val orgiceType: String? = null,
        val receiverId: String? = "",
        val receiverType: String? = null,
        val context: String? = "",
        val picth: String? = "",
        val status: String? = null,
        val remark: String? = "",
        val filepath: String? = "",
        val createId: String? = "",
        val createName: String? = "",
        val createTime: String? = "",
        val expiryTime: String? = "",
        val haveRead: String? = "",
        val unRead: String? = ""
)
