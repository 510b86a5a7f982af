// Stand-in for EasyPhotos (com.huantansheng.easyphotos): one picked photo or video, as a picker result puts it in its
// result list under "keyOfEasyPhotosResult".
package com.huantansheng.easyphotos.models.album.entity

import android.os.Parcel
import android.os.Parcelable

class Photo(val path: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Photo> {
            override fun createFromParcel(source: Parcel) = Photo(source.readString().orEmpty())

            override fun newArray(size: Int) = arrayOfNulls<Photo>(size)
        }
    }
}
