/*
 * Lets Android carry this car record in a Parcel: writeToParcel writes id, carNo and preId, and
 * Creator reads them back in that order.
 */
package com.melleria.interior.mode.bean.response

import android.os.Parcel
import android.os.Parcelable

/** 交车车辆 */
data class ReceiptsPlaidCar(
    /** 车辆id */
    var id: String? = null,
    var carNo: String? = null,
    var preId: String? = null,
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Order must match the reads in createFromParcel, or the fields swap.
        dest.writeString(id)
        dest.writeString(carNo)
        dest.writeString(preId)
    }

    class Creator : Parcelable.Creator<ReceiptsPlaidCar> {
        override fun createFromParcel(parcel: Parcel): ReceiptsPlaidCar {
            return ReceiptsPlaidCar(parcel.readString(),parcel.readString(),parcel.readString())
        }
        override fun newArray(size: Int): Array<ReceiptsPlaidCar?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Makes CREATOR a static field, which Android looks up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ReceiptsPlaidCar> = Creator()
    }
}
