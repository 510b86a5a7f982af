/*
 * Holds one tracking record of a prospective member. It maps the kind code to display text through
 * a lookup table, and formats the span from beginTime to endTime as a day, hour, minute and second
 * string.
 */
package com.melleria.interior.mvvm.member.mode.recycle

import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.PrepareMemberRegisterReceipts
import com.zx.zxutils.util.ZXTimeUtil

data class PrepareMemberTrackRecordBean(
    val id : String? = "",
    val proMemberId : String? = "",
    val comment : String? = "",
    val kind : String? = null,
    val remark : String? = "",
    val picth : String? = "",
    val beginTime : String? = "",
    val endTime : String? = "",
    val createId : String? = "",
    val createName : String? = ""
){

    val kindText : String? get() {
        return LocalDataAbnormalUtil.dataAbnormal(PrepareMemberRegisterReceipts.MEMBER_TRACK_TEXT,kind)
    }

    /**
     * 返回时长字符串
     */
    fun getDurationText() : String{
        //时间差
        val delta: Long = ZXTimeUtil.getDelta(beginTime, endTime)
        // The arithmetic treats delta as seconds, so 90061 splits into 1 day, 1 hour (3661 /
        // 3600), 1 minute (61 / 60) and 1 second.
        val days: Long = delta / 86400
        val hours = delta % 86400 / 3600
        val minutes = delta % 86400 % 3600 / 60
        val seconds = delta % 86400 % 3600 % 60
        // Leading zero units are dropped, so 125 gives 2分5秒, and anything under a minute,
        // including zero, uses the seconds-only form.
        if (days > 0){
            return "${days}天${hours}小时${minutes}分${seconds}秒"
        }else if (hours > 0){
            return "${hours}小时${minutes}分${seconds}秒"
        }else if (minutes > 0){
            return "${minutes}分${seconds}秒"
        }else{
            return "${seconds}秒"
        }
    }
}
