package com.melleria.interior.oam

import org.junit.Test

class FinancialCostTest : OamTest() {

    @Test
    fun administrativeExpensesListTheBackendsRecords() {
        listShows("/yzManageApp/applicantMoney", "事业部-费用-行政费用",
            mapOf("title" to "办公用品采购", "applicant" to "张三"), mapOf("title" to "会议室租赁", "applicant" to "李四"),
            "办公用品采购", "会议室租赁", "申请人:张三")
    }

    @Test
    fun travelExpensesListTheBackendsRecords() {
        listShows("/yzManageApp/travelExpense", "事业部-费用-差旅费用",
            mapOf("title" to "广州出差报销", "applicantName" to "王五"), mapOf("title" to "深圳出差报销", "applicantName" to "赵六"),
            "广州出差报销", "深圳出差报销", "申请人:王五")
    }

    @Test
    fun trailerOutsourcingListTheBackendsRecords() {
        listShows("/yzManageApp/trailerApplicant", "事业部-费用-拖车外包费用",
            mapOf("title" to "粤A20001拖车", "deptName" to "华南事业部"), mapOf("title" to "粤A20002拖车", "deptName" to "华北事业部"),
            "粤A20001拖车", "粤A20002拖车", "申请人部门:华南事业部")
    }
}
