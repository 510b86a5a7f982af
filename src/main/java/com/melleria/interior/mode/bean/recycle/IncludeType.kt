/*
 * A nullable id and name pair that can be passed between Android components as a Parcelable.
 */
package com.melleria.interior.mode.bean.recycle

import android.os.Parcel
import android.os.Parcelable

class IncludeType() : Parcelable {
    var id: String? = null
    var name: String? = null

    constructor(id: String?, name: String?) : this() {
        this.id = id
        this.name = name
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // Fields are written as id then name, and createFromParcel reads them back in the same
        // order, so the two must change together.
        dest.writeString(id)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<IncludeType> {
        override fun createFromParcel(parcel: Parcel): IncludeType {
            return IncludeType(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<IncludeType?> {
            return arrayOfNulls(size)
        }
    }
}
