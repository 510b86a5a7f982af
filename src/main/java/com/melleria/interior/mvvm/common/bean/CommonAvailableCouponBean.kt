/*
 * Describes one coupon as a row in a selection dialog. The title joins the coupon name with its
 * amount. The subheading is a two-line spannable: type and acquisition method on the first line,
 * validity range on the second. Type and method labels come from MemberUtil tables through
 * LocalDataAbnormalUtil, which falls back to 未知. The kind NO_VOUCHERS_ARE_USED marks the entry for
 * choosing no coupon, which has a fixed title and an empty subheading.
 */
package com.melleria.interior.mvvm.common.bean

import com.itxca.spannablex.spannable
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.MemberUtil

class CommonAvailableCouponBean(
    val id: String? = null,
    val activeKind: String? = null,
    val memberId: String? = null,
    val point: String? = null,
    val createTime: String? = null,
    val expiryTime: String? = null,
    val activeType: String? = null,
    val pointName: String? = null
) : CommonBaseDialogBean() {
    override fun getDialogTitle(): CharSequence {
        if (activeKind == NO_VOUCHERS_ARE_USED) return "不使用代金券"
        // A missing point shows as two spaces, so a null amount still gives 车款抵扣券(¥  ).
        val money = point ?: "  "
        var title = "车款抵扣券"
        // Kind "5" puts 天 after the amount instead of a ¥ before it: point "30" with no name gives
        // 延期券(30天), and any other kind gives 车款抵扣券(¥30).
        return if (activeKind == "2") {
            "${pointName ?: title}(¥$money)"
        } else if (activeKind == "5") {
            "${pointName ?: "延期券"}(${money}天)"
        } else {
            "${pointName ?: title}(¥$money)"
        }
    }

    override fun getSubheading(): CharSequence = when {
        activeKind == NO_VOUCHERS_ARE_USED -> ""
        else -> spannable {
            text(
                "类型:${
                    LocalDataAbnormalUtil.dataAbnormal(
                        MemberUtil.COUPON_TYPE_TEXT,
                        activeKind,
                        defValue = "未知"
                    )
                }    获取方式:${activeTypeString}"
            )
            newline()
            text("有效期:${createTime ?: ""} - ${expiryTime ?: ""}")
        }
    }


    val activeTypeString: String
        get() = LocalDataAbnormalUtil.dataAbnormal(
            MemberUtil.COUPON_ACCESS_TEXT,
            activeType,
            defValue = "未知"
        )


    val pointNameText: String
        get() = when (activeKind) {
            "2" -> pointName ?: "车款抵扣券"
            "5" -> pointName ?: "延期券"
            else -> pointName ?: "车款抵扣券"
        }

    companion object {
        //不使用代金券
        const val NO_VOUCHERS_ARE_USED = "9999"
    }
}
