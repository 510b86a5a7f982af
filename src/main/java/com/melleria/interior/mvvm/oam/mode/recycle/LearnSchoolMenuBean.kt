/*
 * Represents one node of a menu tree whose children sit in subList, and carries it across Android
 * Parcels. writeToParcel emits the four strings, then a null flag, a child count and each child
 * recursively. createFromParcel reads them back in that exact order, recursing for every child, so
 * any field added or reordered must change both sides together.
 */
package com.melleria.interior.mvvm.oam.mode.recycle

import android.os.Parcel
import android.os.Parcelable
import com.melleria.basics.delegate.adapter.DisplayableItem

data class LearnSchoolMenuBean(
    val id: String? = null,
    val level: String? = null,
    val title: String? = null,
    val parentId: String? = null,
    val subList: ArrayList<LearnSchoolMenuBean>? = arrayListOf(),
) : DisplayableItem, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(level)
        parcel.writeString(title)
        parcel.writeString(parentId)
        if (subList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val mTitleList: ArrayList<LearnSchoolMenuBean> = subList
            parcel.writeInt(mTitleList.size)
            for (item in mTitleList) {
                // Each child writes its own strings, flag and nested children inline, so the whole
                // subtree is flattened depth-first into the same parcel.
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LearnSchoolMenuBean> {
        override fun createFromParcel(parcel: Parcel): LearnSchoolMenuBean {
            val id = parcel.readString()
            val level = parcel.readString()
            val title = parcel.readString()
            val parentId = parcel.readString()
            // A leading 0 marks a null list; otherwise the size follows, then each item
            val subList: ArrayList<LearnSchoolMenuBean>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // Capacity comes from the stored count, so a count of three reads exactly three
                // nested nodes below.
                val list = ArrayList<LearnSchoolMenuBean>(size)
                var i = 0
                while (i != size) {
                    // The recursive read mirrors the recursive write; a list stored as flag 1 with
                    // size 0 comes back empty, not null.
                    list.add(createFromParcel(parcel))
                    i++
                }
                list
            }
            return LearnSchoolMenuBean(id, level, title, parentId, subList)
        }

        override fun newArray(size: Int): Array<LearnSchoolMenuBean?> {
            return arrayOfNulls(size)
        }
    }
}
