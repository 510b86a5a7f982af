/*
 * Holds one complaint record as nullable strings, most defaulting to empty, plus an optional list
 * of ComplainBidPersonalBean, and derives display and permission values from those fields. isSet
 * and status are compared to fixed codes to decide what may be edited. tsKind is passed through
 * LocalDataAbnormalUtil with ComplaintReceipts.SOURCE_TEXT to get source text. getComplainKind
 * resolves the comma-separated tsType against a caller-supplied list of ComplainTypeResponse.
 */
package com.melleria.interior.mode.bean.response

import com.melleria.interior.util.ComplaintReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil

/**
 * As a data class, equals, hashCode and copy cover every constructor property. The six fields
 * defaulting to null (hsj, isSet, status, isValid, isFault, versionCode) differ from the
 * empty-string defaults elsewhere.
 */
data class ComplainResponse(var carId: String? = "",
                            var preId: String? = "",
                            var carNo: String? = "",
                            var brandNo: String? = "",
                            val clientId: String? = "",
                            var comId: String? = "",
                            var comName: String? = "",
                            val comNT: String? = "",
                            val createId: String? = "",
                            val data1: String? = "",
                            val data2: String? = "",
                            val data3: String? = "",
                            val id: String? = "",
                            var jgId: String? = "",
                            var jgName: String? = "",
                            var jguserId: String? = "",
                            var jgUserName: String? = "",
                            var areaId: String? = "", // 地区代理id
                            var areaName: String? = "", // 地区代理公司名称
                            var areaUserId: String? = "", // 地区代理用户id
                            var areaUserName: String? = "", // 地区代理用户名称
                            var memberCarName: String? = "",
                            var cbj: String? = "",
                            var firstTotalMoney: String? = "",
                            var lastTotalMoney: String? = "",
                            var memberId: String? = "",
                            var memberName: String? = "",
                            val memberTele: String? = "",
                            var hsj: String? = null,
                            var kind: String? = "",
                            val level: String? = "",
                            val limitTime: String? = "",
                            val mobile: String? = "",
                            val path: String? = "",
                            var sendTime: String? = "",
                            val pointMoney: String? = "",
                            val cash: String? = "",
                            val downMoney: String? = "", //客户下浮金额
                            val isSet: String? = null,//1：开启
                            val smoney: String? = "",
                            val status: String? = null,
                            var tsKind: String? = "", // 投诉来源
                            val tsType: String? = "", // 投诉类型
                            val updateTime: String? = "",
                            val zjUserId: String? = "",
                            var bankName: String? = "",
                            var bankNo: String? = "",
                            var payee: String? = "",
                            val isValid: String? = null, //是否机构审核有效
                            val isFault: String? = null, //是否车主过失
                            val versionCode: String? = null,// 版本号
                            val acrlist: List<ComplainBidPersonalBean>? = null
) {
    // True only when isSet is exactly "1"; null, "" or any other value gives false.
    val isCanEditDownMoney: Boolean get() {
        return isSet == "1"
    }
    // Recomputed on every access from the current tsKind, which is mutable and may be null or
    // empty.
    val sourcesText: String get() {
        return LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.SOURCE_TEXT, tsKind)
    }

    // True only for the exact status strings 3, 4, 5, 7, 9, 11, 13, 15, 17 and 19; null or any
    // other code gives false.
    val isCanEdit: Boolean get() {
        return status == "3" || status == "4" || status == "7" || status == "11" || status == "13" || status == "15" || status == "17" || status == "9"||status == "19"|| status == "5"
    }

    // Output follows tsType order, not arg order, and skips unknown ids. For example, tsType "2,1"
    // with arg 1→A and 2→B gives ["2,1", "B|A"]. A codeId appearing twice in arg is appended
    // twice.
    fun getComplainKind(arg: List<ComplainTypeResponse>): Array<String> {
        // If tsType is null, the block below is skipped and both entries stay "".
        val res: Array<String> = Array(2) {""};
        this.tsType?.run {
            // Parts are not trimmed, so "1, 2" yields " 2", which matches only a codeId containing
            // that space.
            val strings = this.split(",")
            val builder = StringBuffer()
            val builder2 = StringBuffer()
            for (string in strings) {
                for (response in arg) {
                    if (response.codeId == string) {
                        builder.append(response.codeName)
                        builder.append("|")
                        builder2.append(response.codeId)
                        builder2.append(",")
                    }
                }
            }
            // The length checks matter because deleteCharAt on an empty buffer throws when nothing
            // matched.
            if (builder.length>0 ){
                builder.deleteCharAt(builder.length-1) //去除末尾多余的|
            }
            if (builder2.length>0){
                builder2.deleteCharAt(builder2.length-1) //去除末尾多余的,
            }

            // Index 0 holds the matched ids and index 1 the matching names, in the same order.
            res[0] = builder2.toString()
            res[1] = builder.toString()
        }
        return res
    }
}
