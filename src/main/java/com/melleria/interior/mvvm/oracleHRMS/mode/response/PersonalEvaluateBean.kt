/*
 * Holds one evaluation question with its answer text and carries it through an Android Parcel, so
 * writeToParcel and Creator.createFromParcel must keep the same field order.
 */
package com.melleria.interior.mvvm.oracleHRMS.mode.response

import android.os.Parcel
import android.os.Parcelable

class PersonalEvaluateBean(
    /**id*/
    val id: String = "",
    /**类型*/
    val type: String? = null,
    /**问题*/
    val evaluateQuestion: String = "",
    /**评价信息*/
    val evaluateInfo: String = ""
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes id, type, evaluateQuestion and evaluateInfo in that order; on the way back only type
     * keeps a null, and the other three turn null into "".
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(type)
        writeString(evaluateQuestion)
        writeString(evaluateInfo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalEvaluateBean> = Creator()
    }

    class Creator : Parcelable.Creator<PersonalEvaluateBean> {
        override fun createFromParcel(source: Parcel): PersonalEvaluateBean = PersonalEvaluateBean(
            source.readString() ?: "",
            source.readString(),
            source.readString() ?: "",
            source.readString() ?: ""
        )

        override fun newArray(size: Int): Array<PersonalEvaluateBean?> = arrayOfNulls(size)
    }
}
