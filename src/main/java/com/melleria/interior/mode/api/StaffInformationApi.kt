/*
 * Holds server paths as compile-time constants for staff records, their relatives, performance
 * tracking entries and the wage lookup, so request code uses a name instead of repeating the
 * string. The paths fall into groups under /personal/personal, /personal/relatives and
 * /personal/track, and each group offers list, detail and change operations.
 */
package com.melleria.interior.mode.api

object StaffInformationApi {
    const val GET_STAFF_LIST = "/personal/personal/list"

    const val GET_STAFF_LIST_AUDIT = "/personal/personal/auditlist"

    const val GET_STAFF_DETAIL = "/personal/personal/getInfo"

    const val GET_STAFF_DETAIL_AUDIT = "/personal/personal/auditInfo"

    const val UPDATE_STAFF_DETAIL = "/personal/personal/update"

    /**
     * The audit status change has its own path, separate from the ordinary record update.
     */
    const val AUDIT_STAFF_INFORMATION = "/personal/personal/updateStatus"

    const val GET_KINSFOLK_LIST = "/personal/relatives/list"

    const val UPDATE_KINSFOLK = "/personal/relatives/update"

    const val GET_KINSFOLK_DETAIL = "/personal/relatives/getInfo"

    /**
     * Relatives' audit listing uses checkList, while the staff audit listing uses auditlist.
     */
    const val GET_KINSFOLK_AUDIT_LIST = "/personal/relatives/checkList"

    const val ADD_KINSFOLK = "/personal/relatives/add"

    const val DELETE_KINSFOLK = "/personal/relatives/del"

    const val GET_STAFF_PERFORMANCE_RECORD_LIST = "/personal/track/list"

    const val GET_STAFF_PERFORMANCE_RECORD_DETAIL = "/personal/track/getInfo"

    const val UPDATE_STAFF_PERFORMANCE_RECORD = "/personal/track/update"

    const val ADD_STAFF_PERFORMANCE_RECORD = "/personal/track/add"

    const val DELETE_STAFF_PERFORMANCE_RECORD = "/personal/track/del"

    const val GET_WAGE_INFO = "/personal/wage/getMyWage"
}
