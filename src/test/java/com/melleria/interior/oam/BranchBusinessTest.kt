package com.melleria.interior.oam

import org.junit.Test

class BranchBusinessTest : OamTest() {

    @Test
    fun accidentCarAuctionsListTheBackendsRecords() {
        listShows("/yzManageApp/carArsis", "事业部-事故车辆拍卖申请",
            mapOf("carNo" to "粤A30001", "brandNo" to "宝马X5", "applicant" to "张三"),
            mapOf("carNo" to "粤A30002", "brandNo" to "奥迪A6", "applicant" to "李四"),
            "粤A30001  宝马X5", "粤A30002  奥迪A6")
    }

    @Test
    fun problemVehiclesListTheBackendsRecords() {
        listShows("/yzManageApp/questionCar", "事业部-问题车辆审批申请",
            mapOf("carNo" to "粤A40001", "brandNo" to "丰田凯美瑞"), mapOf("carNo" to "粤A40002", "brandNo" to "本田雅阁"),
            "粤A40001  丰田凯美瑞", "粤A40002  本田雅阁")
    }

    @Test
    fun systemDataModificationsListTheBackendsRecords() {
        listShows("/yzManageApp/dataUpdate", "事业部- 系统资料修改",
            mapOf("title" to "修改车架号", "deptName" to "华南事业部"), mapOf("title" to "修改车主姓名", "deptName" to "华北事业部"),
            "修改车架号", "修改车主姓名")
    }

    @Test
    fun derogatoryDrawingsListTheBackendsRecords() {
        listShows("/yzManageApp/decreaseApplicant", "事业部-减值出图申请",
            mapOf("title" to "粤A50001减值", "deptName" to "华南事业部"), mapOf("title" to "粤A50002减值", "deptName" to "华北事业部"),
            "粤A50001减值", "粤A50002减值")
    }
}
