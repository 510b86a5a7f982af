/*
 * Mutable holder for cancelling a member's activity entry. Every field is a nullable string
 * defaulting to null, counts and amounts included.
 */
package com.melleria.interior.mvvm.member.mode.request

class MemberActivityCancelRequest(
    var id: String? = null,
    var memberId: String? = null,
    var memberName: String? = null,
    var activeId: String? = null,
    var activeName: String? = null,
    var rellId: String? = null,
    var carCount: String? = null,
    var kcMomey: String? = null,
    var remark: String? = null,
    var carIds: String? = null,
)
