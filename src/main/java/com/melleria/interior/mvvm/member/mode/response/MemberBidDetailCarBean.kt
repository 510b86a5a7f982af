/*
 * Carries one lot's display fields and lets Android pass it between components as a Parcelable.
 * writeToParcel writes the six strings in constructor order, and the nested Creator reads them
 * back in that same order, so the two must change together. @JvmField makes CREATOR a plain static
 * field, which is what Android's Parcelable lookup requires.
 */
package com.melleria.interior.mvvm.member.mode.response

import android.os.Parcel
import android.os.Parcelable

class MemberBidDetailCarBean(

        /**
         * 活动名称
         */
        val auctionName: String? = null,

        /**
         * 品牌号
         */
        val brandNo: String? = null,

        /**
         * 车牌号
         */
        val carNo: String? = null,

        /**
         * 0 未出价 1 已出价
         */
        val carStatus: String? = null,

        /**
         * 拍品ID
         */
        val id: String? = null,

        /**
         * 日期和车牌号
         */
        val preCode: String? = null,

) :Parcelable {

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Null properties are written as null strings, so readString restores them as null rather
         * than empty.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(auctionName)
                dest.writeString(brandNo)
                dest.writeString(carNo)
                dest.writeString(carStatus)
                dest.writeString(id)
                dest.writeString(preCode)
        }

        class Creator : Parcelable.Creator<MemberBidDetailCarBean> {
                /**
                 * Reads positionally, so adding, removing or reordering a property without
                 * mirroring it in writeToParcel shifts every later field.
                 */
                override fun createFromParcel(parcel: Parcel): MemberBidDetailCarBean {
                        return MemberBidDetailCarBean(
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString()
                        )
                }

                override fun newArray(size: Int): Array<MemberBidDetailCarBean?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<MemberBidDetailCarBean> = Creator()
        }
}
