/*
 * Holds two account strings as a list item that Android can pass through a Parcel. writeToParcel
 * writes carNo and then brandNo, and Creator reads them back in that same order, so the two
 * methods must stay in step.
 */
package com.melleria.interior.mvvm.basics.mode.recycle

import android.os.Parcel
import android.os.Parcelable

import com.melleria.basics.delegate.adapter.DisplayableItem

/*
* 授权方的账号列表
* */
class AccreditPhoneInfoBean constructor(
    val carNo: String? = "",//被授权人的手机号
    val brandNo: String? = ""//被授权方的账号
) : DisplayableItem, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(carNo)
        parcel.writeString(brandNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AccreditPhoneInfoBean> {
        override fun createFromParcel(parcel: Parcel): AccreditPhoneInfoBean {
            // Arguments are evaluated left to right, so the first readString fills carNo and the
            // second fills brandNo; either one may come back null.
            return AccreditPhoneInfoBean(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AccreditPhoneInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccreditPhoneInfoBean> = Creator()
    }
}
