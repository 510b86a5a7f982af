/*
 * Holds one employee's training-exam record as eighteen nullable strings and makes it Parcelable
 * so it can pass between Android components. writeToParcel writes the fields in constructor order,
 * and the nested Creator, published as CREATOR, reads them back by position into the constructor,
 * so both sides must keep the same sequence. Two derived flags read the status codes.
 */
package com.melleria.interior.mvvm.oracleHRMS.mode.response

import android.os.Parcel
import android.os.Parcelable

/**
 * 员工评估考试
 */
class PersonalTrainResultBean(
    /**
     * 编号
     */
    val id: String? = "",
    /**
     * 员工id
     */
    val userId: String? = "",
    /**
     * 培训id
     */
    val videoId: String? = "",
    /**
     * 是否阅读了资料 1:已阅读  2:未阅读
     */
    var isRead: String? = null,
    /**
     * 是否全部已答完所有习题 1:全部回答完成 3:答题时间结束但没有做完 2:未开始答题
     */
    val isAllQuestion: String? = null,
    /**
     * 考试是否被审核过 1:没被审核 2:审核通过  3:审核不通过
     */
    val isAudit: String? = null,
    /**
     * 审核意见
     */
    val audit: String? = null,
    /**
     * 答题时间开始
     */
    val startTime: String? = "",
    /**
     * 答题时间结束
     */
    val endTime: String? = "",
    /**
     * 发布培训人
     */
    val pushPeople: String? = "",
    /**
     * 图片路径
     */
    val picthPath: String? = "",
    /**
     * 培训名称
     */
    val courseName: String? = "",
    /**
     * 是否进行评价
     */
    val isEvaluate: String? = null,
    /**
     * 员工提交评价
     */
    val context: String? = "",
    /**
     * 考试次数
     */
    val examCount: String? = null,
    /**
     * 员工提交数据的时间
     */
    val submitTime: String? = "",
    /**
     * 是否上传了历史文件 1:有 2:无
     */
    val haveQuestion: String? = null,
    /**
     * 是否填写了评价内容
     */
    val haveEvaluate: String? = null
) : Parcelable {

    /**
     * 0 means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nulls are written too, in the constructor's order; adding or reordering a field here without
     * the same change in createFromParcel shifts every later value into the wrong property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.userId)
        dest.writeString(this.videoId)
        dest.writeString(this.isRead)
        dest.writeString(this.isAllQuestion)
        dest.writeString(this.isAudit)
        dest.writeString(this.audit)
        dest.writeString(this.startTime)
        dest.writeString(this.endTime)
        dest.writeString(this.pushPeople)
        dest.writeString(this.picthPath)
        dest.writeString(this.courseName)
        dest.writeString(this.isEvaluate)
        dest.writeString(this.context)
        dest.writeString(this.examCount)
        dest.writeString(this.submitTime)
        dest.writeString(this.haveQuestion)
        dest.writeString(this.haveEvaluate)
    }

    class Creator : Parcelable.Creator<PersonalTrainResultBean> {
        /**
         * The eighteen reads follow writeToParcel's order, so the first string becomes id and the
         * last becomes haveEvaluate.
         */
        override fun createFromParcel(parcel: Parcel): PersonalTrainResultBean {
            return PersonalTrainResultBean(
                parcel?.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Used when unparcelling arrays; it only allocates the slots, each starting as null.
         */
        override fun newArray(size: Int): Array<PersonalTrainResultBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalTrainResultBean> = Creator()
    }

    /**
     * 是否超过了答题时间 1:全部回答完成 3:答题时间结束但没有做完 2:未开始答题
     */
    val isTimeOver: Boolean get() {
        // True when either isRead or isAllQuestion equals "3": isRead "1" with isAllQuestion "3"
        // gives true, while "1" and "2" give false. A null field just compares unequal, and `or`
        // evaluates both sides.
        return (this.isRead == "3") or (this.isAllQuestion == "3")
    }

    /**
     * 是否全部已答完所有习题  1:全部回答完成 3:答题时间结束但没有做完 2:未开始答题
     */
    val isDoAllQuestion: Boolean get() {
        // Only the exact code "1" counts; "3", "2" or null all give false.
        return this.isAllQuestion == "1"
    }


}
