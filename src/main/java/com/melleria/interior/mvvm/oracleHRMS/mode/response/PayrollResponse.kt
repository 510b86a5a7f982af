package com.melleria.interior.mvvm.oracleHRMS.mode.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 工资详情; Parcelable, as PayrollDetailActivity hands it to ChargesDetailActivity (考勤扣款)
 */
@Parcelize
class PayrollResponse(
    val beginTime: String? = null,//开始日期
    val endTime: String? = null,//结束日期
    val fsalary: String? = null,//实发工资
    val attendanceDays: String? = null,//应出勤天数
    val actualDays: String? = null,//实际出勤天数
    val fixedWage: String? = null,//基本工资
    val allWork: String? = null,//全勤奖
    val allowance: String? = null,//津贴
    val performance: String? = null,//绩效工资
    val subsidy: String? = null,//加班补助
    val welfare: String? = null,//福利费
    val reissueWage: String? = null,//补发工资
    val salary: String? = null,//应发工资小计
    val companySecurity: String? = null,//公司社保承担
    val mySecurity: String? = null,//个人社保承担
    val attendanceDeductions: String? = null,//考勤扣款
    val otherDeductions: String? = null,//其它扣款
    val reduceSum: String? = null,//应扣工资小计
    val remark: String? = null,//备注
    val personalDays: String? = null,//事假天数
    val diseaseDays: String? = null,//病假天数
    val personalDeductions: String? = null,//事假扣款
    val diseaseDeductions: String? = null,//病假扣款
    val lateNumber: String? = null,//迟到次数
    val earlyTime: String? = null,//早退时长
    val absenteeismTime: String? = null,//旷工时长
    val missedClocks: String? = null,//漏打卡次数
    val lateDeductions: String? = null,//迟到扣款
    val earlyDeductions: String? = null,//早退扣款
    val absenteeismDeductions: String? = null,//旷工扣款
    val missedDeductions: String? = null,//漏打卡扣款
) : Parcelable
