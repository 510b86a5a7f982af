package com.melleria.interior.test

/**
 * Function:会员
 */
data class Member(
    var name: String,
    var id: Long
)
