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
     * The null test must come first. It smart-casts the String? field so isEmpty() compiles, and
     * short-circuits before a null could reach it.
     */
    fun isBQFYEmpty():Boolean{return bqfybh==null ||bqfybh.isEmpty()||bqfybh=="0"}
    /**
     * This is the same rule as in PendingMemberTaskResponse: null, "" or "0" is empty, and any
     * other text, such as "00", is not.
     */
    fun isBSEmpty():Boolean{return bsbh==null ||bsbh.isEmpty()||bsbh=="0"}

    fun isBZJEmpty():Boolean{return bzjbh==null ||bzjbh.isEmpty()||bzjbh=="0"}

    fun isBZJTKEmpty():Boolean{return bzjtkbh==null ||bzjtkbh.isEmpty()||bzjtkbh=="0"}

    fun isCKSKEmpty():Boolean{return ckskbh==null ||ckskbh.isEmpty()||ckskbh=="0"}

    fun isCZYJEmpty():Boolean{return czyjbh==null ||czyjbh.isEmpty()||czyjbh=="0"}

    fun isFCKEmpty():Boolean{return fckbh==null ||fckbh.isEmpty()||fckbh=="0"}

    fun isHYYJEmpty():Boolean{return hyyjbh==null ||hyyjbh.isEmpty()||hyyjbh=="0"}

    fun isQBEmpty():Boolean{return qbbh==null ||qbbh.isEmpty()||qbbh=="0"}

    fun isTSEmpty():Boolean{return tsbh==null ||tsbh.isEmpty()||tsbh=="0"}

    fun isZCPEmpty():Boolean{return zcpbh==null ||zcpbh.isEmpty()||zcpbh=="0"}

    fun isZPTKEmpty():Boolean{return zptkbh==null ||zptkbh.isEmpty()||zptkbh=="0"}

    fun isXXCEmpty():Boolean{return xxcbh==null ||xxcbh.isEmpty()||xxcbh=="0"}
}
