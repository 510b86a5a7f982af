package com.melleria.interior.mvvm.oracleHRMS.mode.response

import android.os.Parcel
import android.os.Parcelable

/**
 * 个人培训课程实体类
 * @property id String
 * @property title String
 * @property context String
 * @property picthPath String
 * @property videoName String
 * @property videoPath String
 * @property videoLecturer String
 * @property coursewareName String
 * @property coursewarePath String
 * @property coursewareLecturer String
 * @property isHaveQuestion Boolean
 * @property isHaveEvaluate Boolean
 * @constructor
 */
class PersonalCourseBean(

    val id: String = "",
    /**标题*/
    val title: String = "",
    /**内容*/
    val context: String = "",
    /**图片 path*/
    val picthPath: String = "",
    /**视频名称*/
    val videoName: String = "",
    /**视频Path*/
    val videoPath: String = "",
    /**视频讲师*/
    val videoLecturer: String = "",
    /**课件名称*/
    val coursewareName: String = "",
    /**课件Path*/
    val coursewarePath: String = "",
    /**课件讲师*/
    val coursewareLecturer: String = "",
    /**是否有问题*/
    var isHaveQuestion: Boolean = true,
    /** 是否有评价*/
    var isHaveEvaluate: Boolean = true

) : Parcelable {

    /**
     * Write order must match the read order in Creator.createFromParcel. Adding or moving a field
     * means changing both, or every later field is read into the wrong slot.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(title)
        writeString(context)
        writeString(picthPath)
        writeString(videoName)
        writeString(videoPath)
        writeString(videoLecturer)
        writeString(coursewareName)
        writeString(coursewarePath)
        writeString(coursewareLecturer)
        // Booleans are sent as ints, 1 for true and 0 for false. The reader treats any nonzero
        // value as true.
        writeInt((if (isHaveQuestion) 1 else 0))
        writeInt((if (isHaveEvaluate) 1 else 0))
        // with returns its last expression, so Unit makes the function return Unit as
        // writeToParcel requires.
        Unit
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalCourseBean> = Creator()
    }

    class Creator : Parcelable.Creator<PersonalCourseBean> {
        /**
         * A null string read back becomes "", so after a round trip none of these fields is ever
         * null.
         */
        override fun createFromParcel(source: Parcel): PersonalCourseBean = PersonalCourseBean(
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readInt() != 0,
            source.readInt() != 0
        )

        override fun newArray(size: Int): Array<PersonalCourseBean?> = arrayOfNulls(size)
    }
}
