/*
 * Covers the four branch-business application functions: accident-car auction, problem vehicle,
 * system data change and impairment drawing. For each, the test checks that the list shows two
 * stored records and that one record can be edited, saved and voided. It also checks that a new
 * system-data form demands its document. Each edit test stores a full record, opens the named form
 * and changes one labelled field. It then lists the key and value pairs to compare, which mix the
 * edited value with fields left as stored.
 */
package com.melleria.interior.oam

import com.melleria.interior.mvvm.oam.branchBusiness.activity.AccidentCarAuctionActivity
import com.melleria.interior.mvvm.oam.branchBusiness.activity.DerogatoryDrawingActivity
import com.melleria.interior.mvvm.oam.branchBusiness.activity.ProblemVehicleApprovalActivity
import com.melleria.interior.mvvm.oam.branchBusiness.activity.SystemDataModificationActivity
import org.junit.Test

class BranchBusinessTest : OamTest() {

    @Test
    fun accidentCarAuctionsListTheBackendsRecords() {
        // The expected texts join carNo and brandNo with two spaces, so the row is checked for
        // that combined line. The applicant field is stored but not awaited.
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
        // The menu title keeps a space after the hyphen, and the edit and new-form tests below
        // repeat it exactly.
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

    @Test
    fun accidentCarAuctionIsEditedAndVoided() {
        // The record carries status 3, a type code with its typeText and a picture path. After
        // 车辆型号 is changed, brandNo is the only pair that differs from the stored record; carNo,
        // type, reason and picPath are expected unchanged.
        editSavesAndVoids("/yzManageApp/carArsis", "事业部-事故车辆拍卖申请", "400000003001003", "400000003001004",
            mapOf("status" to "3", "deptId" to "d1", "orgName" to "广州分公司", "carNo" to "粤A30001", "brandNo" to "宝马X5", "type" to "1",
                "typeText" to "全损", "picPath" to PHOTO, "reason" to "水淹"),
            AccidentCarAuctionActivity::class.java, listOf("广州分公司", "粤A30001"), "车辆型号", "宝马X6",
            "brandNo" to "宝马X6", "carNo" to "粤A30001", "type" to "1", "reason" to "水淹", "picPath" to PHOTO)
    }

    @Test
    fun problemVehicleIsEditedAndVoided() {
        // majorIdea is stored but left out of the pairs, while comId and carIdea are expected to
        // stay as stored after brandNo is edited.
        editSavesAndVoids("/yzManageApp/questionCar", "事业部-问题车辆审批申请", "400000003002003", "400000003002004",
            mapOf("status" to "3", "deptId" to "d1", "orgName" to "广州分公司", "carNo" to "粤A40001", "brandNo" to "丰田凯美瑞", "comId" to "平安保险",
                "reason" to "手续不全", "majorIdea" to "同意", "carIdea" to "同意拍卖"),
            ProblemVehicleApprovalActivity::class.java, listOf("广州分公司", "粤A40001"), "车辆型号", "丰田汉兰达",
            "brandNo" to "丰田汉兰达", "carNo" to "粤A40001", "comId" to "平安保险", "reason" to "手续不全", "carIdea" to "同意拍卖")
    }

    @Test
    fun systemDataModificationIsEditedAndVoided() {
        // The edited field is 修改内容, so content is the pair that changes; billType and reason are
        // expected to stay as stored.
        editSavesAndVoids("/yzManageApp/dataUpdate", "事业部- 系统资料修改", "400000003003003", "400000003003004",
            mapOf("applicant" to "张三", "deptId" to "d1", "deptName" to "华南事业部", "applicantTime" to "2024-05-01 09:00:00",
                "billType" to "收款单", "reason" to "录入错误", "content" to "车架号改为LSV123"),
            SystemDataModificationActivity::class.java, listOf("张三", "华南事业部"), "修改内容", "车架号改为LSV456",
            "content" to "车架号改为LSV456", "billType" to "收款单", "reason" to "录入错误", "deptId" to "d1")
    }

    @Test
    fun derogatoryDrawingIsEditedAndVoided() {
        // The impairment amount goes from 1000 to 2000, with bsType and deptId carried over.
        // reward is stored but not among the pairs.
        editSavesAndVoids("/yzManageApp/decreaseApplicant", "事业部-减值出图申请", "400000003004002", "400000003004003",
            mapOf("applicant" to "张三", "deptId" to "d1", "deptName" to "华南事业部", "applicantTime" to "2024-05-01 09:00:00",
                "carNo" to "粤A50001", "brandNo" to "本田雅阁", "bsType" to "1", "typeText" to "一询减损", "decreaseMoney" to "1000",
                "reward" to "100"),
            DerogatoryDrawingActivity::class.java, listOf("张三", "华南事业部"), "减损金额", "2000",
            "decreaseMoney" to "2000", "bsType" to "1", "deptId" to "d1")
    }

    @Test
    fun newSystemDataModificationRequiresItsDocument() {
        // The prompt names the missing application document. The save path is passed alongside it.
        newFormRequires("事业部- 系统资料修改", SystemDataModificationActivity::class.java, "请完善-申请单据", "/yzManageApp/dataUpdate/save")
    }

    private companion object {
        /**
         * The record and the expected pairs of the accident-car test share this one value, so
         * picPath must stay unchanged through the edit.
         */
        const val PHOTO = "http://127.0.0.1/files/1/car.jpg"
    }
}
