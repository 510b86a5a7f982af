/*
 * Carries counts of rejected pending tasks as nullable strings, one per category, each with a
 * derived flag telling whether that category has nothing to show. Being a data class, its
 * equality, hashCode and copy cover only the constructor strings, not the flags.
 */
package com.melleria.interior.mvvm.todayTask.mode.response

/**
 * 人员待办被驳回的任务统计数
 */
data class PendingRejectTaskResponse(
    val bqfybh: String?=null,
    val bsbh: String?=null,
    val bzjbh: String?=null,
    val bzjtkbh: String?=null,
    val ckskbh: String?=null,
    val czyjbh: String?=null,
    val fckbh: String?=null,
    val hyyjbh: String?=null,
    val qbbh: String?=null,
    val tsbh: String?=null,
    val zcpbh: String?=null,
    val zptkbh: String?=null,
    val xxcbh: String?=null,
) {
    /**
     * The null test comes first so the smart cast lets isEmpty run only on a non-null value; ""
     * stops at the second test and "0" at the third, while "00" yields false.
     */
    val isBQFYEmpty: Boolean get() {return bqfybh==null ||bqfybh.isEmpty()||bqfybh=="0"}
    val isBSEmpty: Boolean get() {return bsbh==null ||bsbh.isEmpty()||bsbh=="0"}

    val isBZJEmpty: Boolean get() {return bzjbh==null ||bzjbh.isEmpty()||bzjbh=="0"}

    val isBZJTKEmpty: Boolean get() {return bzjtkbh==null ||bzjtkbh.isEmpty()||bzjtkbh=="0"}

    val isCKSKEmpty: Boolean get() {return ckskbh==null ||ckskbh.isEmpty()||ckskbh=="0"}

    val isCZYJEmpty: Boolean get() {return czyjbh==null ||czyjbh.isEmpty()||czyjbh=="0"}

    val isFCKEmpty: Boolean get() {return fckbh==null ||fckbh.isEmpty()||fckbh=="0"}

    val isHYYJEmpty: Boolean get() {return hyyjbh==null ||hyyjbh.isEmpty()||hyyjbh=="0"}

    val isQBEmpty: Boolean get() {return qbbh==null ||qbbh.isEmpty()||qbbh=="0"}

    val isTSEmpty: Boolean get() {return tsbh==null ||tsbh.isEmpty()||tsbh=="0"}

    val isZCPEmpty: Boolean get() {return zcpbh==null ||zcpbh.isEmpty()||zcpbh=="0"}

    val isZPTKEmpty: Boolean get() {return zptkbh==null ||zptkbh.isEmpty()||zptkbh=="0"}

    val isXXCEmpty: Boolean get() {return xxcbh==null ||xxcbh.isEmpty()||xxcbh=="0"}
}
