/*
 * Holds one pending certification application for a list adapter and works out its display values
 * from the status and isqy codes. initButton rebuilds userRightsBtns from btnList. It must run
 * before that list is read and again after status changes, because the list is not recomputed by
 * itself. The label and title getters are evaluated on each read.
 */
package com.melleria.interior.mode.bean.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.MemberUtil
import java.util.ArrayList

/**
 * 待审核认证
 */
data class AuditCertificationBean(
    val id: String? = null,

    //申请人
    val userName: String? = null,
    //审核状态
    var status: String? = "",
    //认证类别（"0"个人 "1"企业 "2"报废厂）
    val isqy: String? = "",
    val comname: String? = null,
    val memberName: String? = null,
    val memberId: String? = null,
    val createTime: String? = null,

    val btnList: List<UserRightsButtonList>?,
    var userRightsBtns: ArrayList<UserRightsButtonList>?
) : DisplayableItem {

    /**
     * Example: an enterprise application (isqy "1") with status "2" keeps 300000002004 and drops
     * 300000002003. A personal one (isqy "0") with status "1" keeps 300000002003 but not
     * 300000002004.
     */
    fun initButton() {
        if (userRightsBtns == null) {
            userRightsBtns = ArrayList()
        } else {
            userRightsBtns?.clear()
        }
        btnList?.forEach {
            when (it.buttonNo) {
                "300000002004" -> {
                    if (isqy == "1" || isqy == "2") {
                        if (status == "2" || status == "3") {
                            userRightsBtns?.add(it)
                        }
                    }
                }

                "300000002003" -> {
                    if (status == "1") {
                        userRightsBtns?.add(it)
                    }
                }

                else -> {
                    // Any button code not named above is shown whatever the status or category.
                    userRightsBtns?.add(it)
                }
            }
        }
    }


    val statusText: String? get() {
        return LocalDataAbnormalUtil.dataAbnormalStatus(
            MemberUtil.MEMBER_CERTIFICATION_STATUS_TEXT,
            this.status
        )
    }


    val isQyText: String get() {
        return when (isqy) {
            "1" -> {
                "企业认证"
            }

            "2" -> {
                "报废厂认证"
            }

            "0" -> {
                "个人认证"
            }

            else -> {
                "未知"
            }
        }
    }

    /**
     * Enterprise and scrapyard applications take their title from comname, and personal ones from
     * memberName. The result is null when that field is null.
     */
    val titleName: String? get() {
        return when (isqy) {
            "1" -> {
                comname
            }

            "2" -> {
                comname
            }

            "0" -> {
                memberName
            }

            else -> {
                "未知"
            }
        }
    }

}
