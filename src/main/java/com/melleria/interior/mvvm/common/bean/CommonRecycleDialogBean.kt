/*
 * Holds a selectable dialog item with a title, content, id and two tags. It maps the title and
 * content to the dialog title and subheading, and round-trips through a Parcel.
 */
package com.melleria.interior.mvvm.common.bean

import android.os.Parcel
import android.os.Parcelable

data class CommonRecycleDialogBean(
    var title: String = "",
    var content: String = "",
    var id: String = "",
    var tag1: String = "",
    var tag2: String = "",
    override var isSelected: Boolean = false
) : CommonBaseDialogBean(isSelected), Parcelable {
    override fun getDialogTitle(): CharSequence
        = title
    override fun getSubheading(): CharSequence
        = content

    /**
     * Write order must match the read order in createFromParcel, and isSelected goes out as 1 or
     * 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(id)
        parcel.writeString(tag1)
        parcel.writeString(tag2)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonRecycleDialogBean> {
        override fun createFromParcel(parcel: Parcel): CommonRecycleDialogBean {
            // Reads the fields back in the order they were written. The !! casts hold because
            // writeToParcel only writes non-null strings, and any nonzero Int restores isSelected
            // as true.
            return CommonRecycleDialogBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CommonRecycleDialogBean?> {
            return arrayOfNulls(size)
        }
    }
}
