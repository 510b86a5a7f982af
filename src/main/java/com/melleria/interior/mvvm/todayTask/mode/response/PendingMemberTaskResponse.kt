/*
 * Holds pending counts as nullable strings, each except total paired with a flag computed on every
 * read that treats null, empty or the exact text "0" as nothing pending.
 */
package com.melleria.interior.mvvm.todayTask.mode.response

/**
 * 人员获取待办数接口
 */
class PendingMemberTaskResponse(
    val total:String?=null,
    val tc:String?=null,
    val ctc:String?=null,
    val sx:String?=null,
    val csx:String?=null,
    val yj:String?=null,
    val cyj:String?=null,
    val gh:String?=null,
    val cgh:String?=null,
    val sh:String?=null,
    val csh:String?=null,
){
    /**
     * Only exact text counts as zero: tc = "00" or " 0" is neither equal to "0" nor empty, so
     * isTCEmpty is false; the same holds for every flag below.
     */
    val isTCEmpty: Boolean get() = tc == "0" || tc.isNullOrEmpty()
    val isCTCEmpty: Boolean get() = ctc == "0" || ctc.isNullOrEmpty()
    val isSXEmpty: Boolean get() = sx == "0" || sx.isNullOrEmpty()
    val isCSXEmpty: Boolean get() = csx == "0" || csx.isNullOrEmpty()
    val isYJEmpty: Boolean get() = yj == "0" || yj.isNullOrEmpty()
    val isCYJEmpty: Boolean get() = cyj == "0" || cyj.isNullOrEmpty()
    val isGHEmpty: Boolean get() = gh == "0" || gh.isNullOrEmpty()
    val isCGHEmpty: Boolean get() = cgh == "0" || cgh.isNullOrEmpty()
    val isSHEmpty: Boolean get() = sh == "0" || sh.isNullOrEmpty()
    val isCSHEmpty: Boolean get() = csh == "0" || csh.isNullOrEmpty()
}
