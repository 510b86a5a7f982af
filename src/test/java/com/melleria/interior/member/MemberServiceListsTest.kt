/*
 * Checks that each member-service menu entry opens a list showing the records held under that
 * entry's module in StubBackend. Every test goes through MemberTest.listed. It puts each map under
 * the module path, logs in as admin and opens the entry from the home grid. It then waits until
 * every String value of every map is among the list's texts. Because every String value is
 * awaited, each field given here must appear somewhere on its row. The tests differ only in the
 * menu title, the module path and which fields a row is expected to show.
 */
package com.melleria.interior.member

import org.junit.Test

/** The member services' lists and their audits: each menu function's first screen shows the stand-in's records. */
class MemberServiceListsTest : MemberTest() {

    @Test
    fun lemonCheckCarCondition() {
        // Two records are given, so the wait covers two rows: six values in all, the payno, vin
        // and createTime of each record.
        listed("柠檬检测, 车况检测 列表", "/yzManageApp/reportappRecord",
            mapOf("payno" to "P0001", "vin" to "LSVAA0001", "createTime" to "2026-05-01"),
            mapOf("payno" to "P0002", "vin" to "LSVAA0002", "createTime" to "2026-05-02"))
    }

    @Test
    fun lemonCheckRecharge() {
        listed("柠檬检测, 充值记录 列表", "/yzManageApp/depositRecord",
            mapOf("memberName" to "陈一", "memberId" to "770001", "createTime" to "2026-05-03"),
            mapOf("memberName" to "褚二", "memberId" to "770002", "createTime" to "2026-05-04"))
    }

    @Test
    fun applyTransferAudit() {
        listed("申请转款收据支出审核", "/yzManageApp/applyTransfer",
            mapOf("carNo" to "粤C10001", "createTime" to "2026-05-05"),
            mapOf("carNo" to "粤C10002", "createTime" to "2026-05-06"))
    }

    @Test
    fun applicationBid() {
        listed("申请投标", "/yzManageApp/scrapDisplay",
            mapOf("memberName" to "卫三", "memberId" to "660001", "createTime" to "2026-05-07"),
            mapOf("memberName" to "蒋四", "memberId" to "660002", "createTime" to "2026-05-08"))
    }

    @Test
    fun applicationBidAudit() {
        // This uses the same scrapDisplay module as applicationBid but is reached through the
        // audit entry. Only names and ids are given, so the audit list is checked on those two
        // fields alone.
        listed("申请投标审核", "/yzManageApp/scrapDisplay",
            mapOf("memberName" to "沈五", "memberId" to "660003"),
            mapOf("memberName" to "韩六", "memberId" to "660004"))
    }

    @Test
    fun cashCoupons() {
        listed("现金抵扣券", "/yzManageApp/pointsRecord",
            mapOf("memberName" to "杨七", "data1" to "Q0001"),
            mapOf("memberName" to "朱八", "data1" to "Q0002"))
    }

    @Test
    fun postpone() {
        listed("延期辙转移申请", "/yzManageApp/transferDelay",
            mapOf("carNo" to "粤D10001", "brandNo" to "日产天籁"),
            mapOf("carNo" to "粤D10002", "brandNo" to "马自达6"))
    }

    @Test
    fun postponeAudit() {
        // This shares transferDelay with postpone. The audit list is checked on createName instead
        // of brandNo, so a row here must show who applied.
        listed("延期辙转移申请审核", "/yzManageApp/transferDelay",
            mapOf("carNo" to "粤D20001", "createName" to "申请甲"),
            mapOf("carNo" to "粤D20002", "createName" to "申请乙"))
    }

    @Test
    fun changeClient() {
        // Each record holds only createName, so that field alone decides whether the row counts as
        // shown.
        listed("Lemon Check 车辆检测 更换客户", "/yzManageApp/changeClient",
            mapOf("createName" to "更换甲"), mapOf("createName" to "更换乙"))
    }

    @Test
    fun changeClientAudit() {
        listed("Lemon Check 车辆检测 审核更换客户", "/yzManageApp/changeClient",
            mapOf("createName" to "审核甲"), mapOf("createName" to "审核乙"))
    }

    @Test
    fun cashDepositTransform() {
        // Three strings per record are awaited: the member name, the member id and the handler in
        // createName.
        listed("保证金转换", "/yzManageApp/moneyConvert",
            mapOf("memberName" to "秦九", "memberId" to "550001", "createName" to "经办甲"),
            mapOf("memberName" to "尤十", "memberId" to "550002", "createName" to "经办乙"))
    }

    @Test
    fun secondCarPriceCheck() {
        listed("二手车检测审核", "/yzManageApp/appCarPrice",
            mapOf("memberName" to "许一", "modelStr" to "奔驰C200"),
            mapOf("memberName" to "何二", "modelStr" to "宝马320"))
    }

    @Test
    fun oneKeyReplay() {
        // deptName must also appear, so a row that left out the branch would keep the wait going
        // until it fails.
        listed("一键回复", "/yzManageApp/specialCarRecord",
            mapOf("memberName" to "吕三", "brandNo" to "福特蒙迪欧", "deptName" to "广州分公司"),
            mapOf("memberName" to "施四", "brandNo" to "雪佛兰迈锐宝", "deptName" to "深圳分公司"))
    }

    @Test
    fun carPaymentDelay() {
        listed("车款延期还款", "/yzManageApp/payDelay",
            mapOf("memberName" to "张五", "carNo" to "粤E10001", "successTime" to "2026-06-01"),
            mapOf("memberName" to "孔六", "carNo" to "粤E10002", "successTime" to "2026-06-02"))
    }

    @Test
    fun carPaymentDelayAudit() {
        // The audit list is awaited on delayTime, while the plain list at carPaymentDelay is
        // awaited on successTime; each screen is held to its own date field.
        listed("车款延期还款审核", "/yzManageApp/payDelay",
            mapOf("memberName" to "曹七", "carNo" to "粤E20001", "delayTime" to "2026-07-01"),
            mapOf("memberName" to "严八", "carNo" to "粤E20002", "delayTime" to "2026-07-02"))
    }
}
