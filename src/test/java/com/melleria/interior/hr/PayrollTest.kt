/*
 * Tests the payslip reached from the 我的 tab. A wage record is put for user 1001, and that user is
 * logged in through putSpUserInfo so the query carries that id. The test then checks that the
 * payslip shows the record and that its attendance-deduction row opens the charges detail.
 */
package com.melleria.interior.hr

import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.home.activity.HomeActivity
import com.melleria.interior.mvvm.oracleHRMS.wageManagement.activity.ChargesDetailActivity
import com.melleria.interior.mvvm.oracleHRMS.wageManagement.activity.PayrollDetailActivity
import com.melleria.interior.todaytask.MenuAppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.backend.StubBackend

class PayrollTest : MenuAppTest() {

    @Test
    fun thePayslipShowsTheUsersWageAndItsAttendanceDeductions() {
        // A single record covering November 2026: 21 attendance days, 1.5 personal days at 60
        // deducted, and 3 late arrivals.
        StubBackend.put("/personal/wage/getMyWage", mapOf("userId" to "1001", "beginTime" to "2026-11-01", "endTime" to "2026-11-30", "fsalary" to "8650", "attendanceDays" to "21",
            "attendanceDeductions" to "150", "personalDays" to "1.5", "personalDeductions" to "60", "lateNumber" to "3"))
        // the logged-in user's id, as the log-in keeps it
        LoginResponse(userName = "张伟", account = "admin", token = StubBackend.login("admin"), userId = "1001").putSpUserInfo()
        val home = open(HomeActivity::class.java)
        tap(waitFor { find(home.window.decorView, "我的") })
        tap(waitFor { find(home.window.decorView, "工资条") })
        val payroll = openNext(PayrollDetailActivity::class.java)
        // The month heading 2026年11月 comes from the record's November period, shown next to the
        // end date and the attendance days.
        waitUntil { texts(payroll).containsAll(listOf("2026年11月", "2026-11-30", "21")) }
        // This proves that the id saved at log-in is the one the wage query sends.
        assertEquals("1001", StubBackend.received("/personal/wage/getMyWage").first()["userId"])
        tapRow(payroll.window.decorView, "考勤扣款")
        val charges = openNext(ChargesDetailActivity::class.java)
        // The charges screen shows the attendance fields of the same record, so no second request
        // needs stubbing.
        waitUntil { texts(charges).containsAll(listOf("考勤扣款", "1.5", "60", "3")) }
    }
}
