/*
 * One option of a choice question. PersonalQuestionBean writes these back to back with no markers,
 * so each instance must write and read exactly four strings in the same order.
 */
package com.melleria.interior.mvvm.oracleHRMS.mode.response

import android.os.Parcel
import android.os.Parcelable

class PersonalQuestionChoiceBean(

    val id: String = "",
    /**  选项标题*/
    val optionTitle: String = "",
    /**正确答案选项*/
    val options: String = "",
    /** 是否保持选中状态 */
    val isTrue: String? = null

) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(optionTitle)
        writeString(options)
        writeString(isTrue)

        Unit
    }

    override fun describeContents() = 0
    companion object {
        @JvmField final
        val CREATOR: Parcelable.Creator<PersonalQuestionChoiceBean> = Creator()
    }

    class Creator : Parcelable.Creator<PersonalQuestionChoiceBean> {
        /**
         * id, optionTitle and options become "" when read as null; isTrue keeps null.
         */
        override fun createFromParcel(source: Parcel): PersonalQuestionChoiceBean = PersonalQuestionChoiceBean(
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString()
        )

        override fun newArray(size: Int): Array<PersonalQuestionChoiceBean?> = arrayOfNulls(size)
    }
}
