/*
 * Carries seven nullable strings from a dispatch record through an Android `Parcel`.
 * `writeToParcel` writes them in a fixed order, and `CREATOR.createFromParcel` reads them back by
 * position into the constructor in that same order. Adding, removing or reordering a field means
 * changing both sides together.
 */
package com.melleria.interior.mode.bean.recycle

import android.os.Parcel
import android.os.Parcelable

/**
 * 车辆调度传值类
 */
data class VehicleDispatchingIntentBean(val id: String? = "", // 主键id
                                        val preId: String? = "", // 预约代码
                                        val carNo: String? = "", // 车牌号
                                        val brandNo: String? = "", // 手机号
                                        val trailerTele: String? = "", // 挂车电话
                                        val carTele: String? = "", // 卡车电话
                                        val comName: String? = "", // 公司名称
):Parcelable {
    override fun describeContents(): Int {
        // Returns 0 because only strings are written and no file descriptors are involved.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This write order is the parcel layout, and `createFromParcel` reads positionally against
        // it. `writeString` accepts null, so null fields come back as null.
        dest.writeString(id)
        dest.writeString(preId)
        dest.writeString(carNo)
        dest.writeString(brandNo)
        dest.writeString(trailerTele)
        dest.writeString(carTele)
        dest.writeString(comName)
    }
    /**
     * Naming the companion `CREATOR` exposes the static field Android looks up to rebuild
     * Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<VehicleDispatchingIntentBean> {
        override fun createFromParcel(parcel: Parcel): VehicleDispatchingIntentBean {
            return VehicleDispatchingIntentBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<VehicleDispatchingIntentBean?> {
            // Returns empty slots for the framework to fill.
            return arrayOfNulls(size)
        }
    }
}
