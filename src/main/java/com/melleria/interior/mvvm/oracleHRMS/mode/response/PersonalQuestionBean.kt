/*
 * Describes one question for a training video, with optional choices and the user's saved answer,
 * and flattens the whole tree into one Parcel. The nested PersonalQuestionChoiceBean and
 * PersonalQuestionAnswerBean objects are written by their own writeToParcel and read back through
 * their CREATOR, so the layout of those classes is part of this one's.
 */
package com.melleria.interior.mvvm.oracleHRMS.mode.response

import android.os.Parcel
import android.os.Parcelable

/**
 * @constructor 构造
 * @param id String
 * @param videoId String
 * @param kind String?
 * @param questionTitle String?
 * @param choiceList Array<PersonalQuestionChoiceBean>?
 * @param sort String
 * @param videoUserAnswer PersonalQuestionAnswerBean?
 */
class PersonalQuestionBean(

    val id: String = "",
    /**  视频ID */
    val videoId: String = "",
    /** 问题类别 (选择 填空 )*/
    val kind: String? = null,
    /** 问题名称*/
    val questionTitle: String? = null,
    /** 问题答案*/
    val questionAnswer: String? = null,
    /** 图片路径*/
    val picUrl: String? = null,
    /** 附件路径*/
    val accessoryUrl: String? = null,
    /** 附件名称*/
    val accessoryName: String? = null,
    /** 选择问题的选项列表*/
    val choiceList: Array<PersonalQuestionChoiceBean>? = null,
    /** 顺序 */
    val sort: String = "",
    /**答题实体类*/
    val videoUserAnswer: PersonalQuestionAnswerBean? = null

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(videoId)
        writeString(kind)
        writeString(questionTitle)
        writeString(questionAnswer)
        writeString(picUrl)
        writeString(accessoryUrl)
        writeString(accessoryName)
        // Layout is an int 0 for null; otherwise an int 1, the count, then each choice back to
        // back with no marker between items. For example, two choices give 1, 2, then eight
        // strings.
        if (choiceList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            val size = choiceList!!.size
            writeInt(size)
            // An empty array writes 1 then 0 and no items, and the read side then builds an empty
            // array, not null.
            for (i in 0..size - 1) {
                val choice = choiceList[i]
                choice.writeToParcel(this, flags)
            }
        }
        writeString(sort)
        // Uses the same presence flag as choiceList, written after sort so the read order in
        // Creator matches.
        if (videoUserAnswer == null) {
            writeInt(0)
        } else {
            writeInt(1)
            videoUserAnswer.writeToParcel(this, flags)
        }

        Unit
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalQuestionBean> = Creator()
    }

    class Creator : Parcelable.Creator<PersonalQuestionBean> {
        /**
         * Arguments are evaluated in order, so each read takes the Parcel exactly where
         * writeToParcel left it; kind through accessoryName stay nullable.
         */
        override fun createFromParcel(source: Parcel): PersonalQuestionBean = PersonalQuestionBean(
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            // presence flag, then length, then each choice written without a per-item marker
            if (source.readInt() == 0) null else Array(source.readInt()) {
                PersonalQuestionChoiceBean.CREATOR.createFromParcel(source)
            },
            source.readString() ?: "",
            if (source.readInt() == 0) null else PersonalQuestionAnswerBean.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int): Array<PersonalQuestionBean?> = arrayOfNulls(size)
    }
}
