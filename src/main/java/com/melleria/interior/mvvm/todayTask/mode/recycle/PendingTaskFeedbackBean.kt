/*
 * Carries one feedback record for a pending task and implements Parcelable by hand so it can be
 * put into a Parcel. writeToParcel writes the nine nullable strings in constructor order, and
 * CREATOR reads them back by position in that same order. Adding, removing or reordering a
 * property without changing both sides shifts values into the wrong fields.
 */
package com.melleria.interior.mvvm.todayTask.mode.recycle

import android.os.Parcel
import android.os.Parcelable

data class PendingTaskFeedbackBean(
    /*管理id：删除用*/
    val id: String? = "",
    /*日期*/
    val createTime: String? = "",
    /*提报情况描述*/
    val context: String? = "",
    /*跟进状态-----事故车对应中间：1-程序处理中；2-程序已完成；3-其他；非事故车对应两个，①程序处理中；②程序已完成*/
    val picth: String? = "",
    /*预计时间*/
    val estimatedTime: String? = "",
    /*登记方式：1-婉拒渠道佣金(需要提单号)；2-原因不明，3-未跟进；"事故车"对应3个，1-程序处理中，2-程序已完成，3-其他*/
    val feedbackReason: String? = null,
    /*跟进效据：（PendingTaskReasonBean）称呼*/
    val feedbackReasonMsg: String? = "",
    /*记录入案标识：1-已提交，去修改；非事故车此参数为空*/
    val violation: String? = null,
    /*事故车的中间状态：1-程序处理中；2-程序已完成；3-其他；非事故车此参数为空*/
    val procedures: String? = null
): Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This sequence is the parcel layout, and writeString accepts null, so null properties
        // come back as null.
        dest.writeString(id)
        dest.writeString(createTime)
        dest.writeString(context)
        dest.writeString(picth)
        dest.writeString(estimatedTime)
        dest.writeString(feedbackReason)
        dest.writeString(feedbackReasonMsg)
        dest.writeString(violation)
        dest.writeString(procedures)
    }

    /**
     * Naming the companion CREATOR exposes it as the static field Android looks up to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<PendingTaskFeedbackBean> {
        override fun createFromParcel(parcel: Parcel): PendingTaskFeedbackBean {
            // The arguments are positional, so each readString fills the parameter matching the
            // write at the same index.
            return PendingTaskFeedbackBean(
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
         * Returns a null-filled array of the requested size for reading arrays of this type.
         */
        override fun newArray(size: Int): Array<PendingTaskFeedbackBean?> {
            return arrayOfNulls(size)
        }
    }
}
