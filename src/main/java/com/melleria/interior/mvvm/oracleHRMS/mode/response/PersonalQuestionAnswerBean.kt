/*
 * Holds a user's answer to a question tied to a video, plus the choice strings, and moves it
 * through a Parcel. PersonalQuestionBean writes this object inline after a presence flag, so the
 * write order here and the read order in Creator must stay in step.
 */
package com.melleria.interior.mvvm.oracleHRMS.mode.response

import android.os.Parcel
import android.os.Parcelable

class PersonalQuestionAnswerBean(
    /**id*/
    val id: String = "",
    /**用户ID*/
    val userId: String = "",
    /**视频ID*/
    val videoId: String = "",
    /**用户答案*/
    val userAnswer: String = "",
    /**正确率*/
    val isTrueEvaluation: String? = null,
    /**选择列表 */
    val choices: Array<String>? = null

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {

        writeString(id)
        writeString(userId)
        writeString(videoId)
        writeString(userAnswer)
        writeString(isTrueEvaluation)
        // writeStringArray also accepts a null choices, and createStringArray on the read side
        // returns null for it, so a missing list comes back as null rather than empty.
        writeStringArray(choices)

        Unit
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalQuestionAnswerBean> = Creator()
    }

    class Creator : Parcelable.Creator<PersonalQuestionAnswerBean> {
        override fun createFromParcel(source: Parcel): PersonalQuestionAnswerBean = PersonalQuestionAnswerBean(
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString(),
            source.createStringArray()
        )

        override fun newArray(size: Int): Array<PersonalQuestionAnswerBean?> = arrayOfNulls(size)
    }
}
