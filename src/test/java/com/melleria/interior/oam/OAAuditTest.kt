package com.melleria.interior.oam

import org.junit.Test

/** The four OA audit lists of OAAuditListBaseActivity: each asks /oa/getList for its own dataType. */
class OAAuditTest : OamTest() {

    private fun auditListShows(menu: String, dataType: String) {
        listShows("/yzManageApp/oa", menu,
            mapOf("title" to "待审单据一", "applicant" to "张三", "deptName" to "华南事业部", "dataType" to dataType),
            mapOf("title" to "待审单据二", "applicant" to "李四", "deptName" to "华北事业部", "dataType" to dataType),
            "待审单据一", "待审单据二")
    }

    @Test
    fun financialCostAuditsListTheBackendsRecords() = auditListShows("财务费用审批-公司", "1")

    @Test
    fun personnelAdministrationAuditsListTheBackendsRecords() = auditListShows("人事行政-公司", "2")

    @Test
    fun branchBusinessAuditsListTheBackendsRecords() = auditListShows("事业部业务-公司", "3")

    @Test
    fun backgroundAccountAuditsListTheBackendsRecords() = auditListShows("后台帐号申请", "4")
}
