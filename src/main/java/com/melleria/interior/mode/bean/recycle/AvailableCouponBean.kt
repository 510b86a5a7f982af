/*
 * Holds one available coupon as nullable strings that can be shown in an adapter list and passed
 * through a Parcel. Two computed properties build display text, and writeToParcel and
 * createFromParcel must keep the same field order.
 */
package com.melleria.interior.mode.bean.recycle

import android.os.Parcel
import android.os.Parcelable
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.MemberUtil

data class AvailableCouponBean(
    val id: String? = null,
    val activeKind: String? = null,
    val memberId: String? = null,
    val point: String? = null,
    val createTime: String? = null,
    val expiryTime: String? = null,
    val pointName: String? = null
) : Parcelable,DisplayableItem {
    /**
     * Looks up activeKind in MemberUtil.COUPON_TYPE_TEXT and falls back to "未知". It is recomputed
     * on each read.
     */
    val activeKindText: String
        get() = LocalDataAbnormalUtil.dataAbnormal(MemberUtil.COUPON_TYPE_TEXT, activeKind, "未知")

    val pointSpannable: CharSequence
        get() {
            // A null point becomes two spaces, so the label keeps its shape, e.g. "(¥  )".
            val point = this.point ?: "  "
            // Kind "5" shows point as days, so "7" gives "(7天)". Every other kind, including null,
            // uses the money format.
            return when (activeKind) {
                "2" -> "${pointName ?: "车款抵扣券"}(¥${point})"
                "5" -> "${pointName ?: "延期券"}(${point}天)"
                else -> "${pointName ?: "车款抵扣券"}(¥$point)"
            }
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the constructor order that createFromParcel reads.
        parcel.writeString(id)
        parcel.writeString(activeKind)
        parcel.writeString(memberId)
        parcel.writeString(point)
        parcel.writeString(createTime)
        parcel.writeString(expiryTime)
        parcel.writeString(pointName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AvailableCouponBean> {
        override fun createFromParcel(parcel: Parcel): AvailableCouponBean {
            return AvailableCouponBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AvailableCouponBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AvailableCouponBean> = Creator()
    }
}
