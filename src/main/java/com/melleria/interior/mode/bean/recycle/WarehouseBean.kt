/*
 * Models a warehouse that a shared dialog base can list, using name as the title and address as
 * the subheading, each shown as an empty string when null. It is written to and rebuilt from an
 * Android Parcel, so writeToParcel and createFromParcel must keep the same field order, with an
 * int flag before each coordinate.
 */
package com.melleria.interior.mode.bean.recycle

import android.os.Parcel
import android.os.Parcelable

import com.melleria.interior.mvvm.common.bean.CommonBaseDialogBean

class WarehouseBean(
    val id: String? = "",//仓库id
    val orgId: String?  = "",//仓库所在的机构id
    val name: String?  = "",//仓库名称
    val address: String?  = "",//仓库地址
    val orgName: String?  = "",//仓库所在的机构名称（理赔单位名称）
    val jd: Double?  =null,//经度
    val wd: Double?  =null, //纬度
    val kind: String?  =null,//仓库类型
) : CommonBaseDialogBean(), Parcelable {

    override fun getDialogTitle(): String {
        return name ?: ""
    }

    override fun getSubheading(): String {
        return address ?: ""
    }
    companion object {
        /**
         * Codes for kind: a fixed warehouse versus a temporary one.
         */
        const val FIXED_WAREHOUSE = "1"//固定仓库
        const val TEMPORARY_WAREHOUSE = "2"//临时仓库
        @JvmField
        val CREATOR: Parcelable.Creator<WarehouseBean> = Creator()
    }

    class Creator : Parcelable.Creator<WarehouseBean> {
        /**
         * Reads fields in write order; a flag of 0 yields null and any other value means a double
         * follows, so jd null and wd 31.2 arrive as 0, 1, 31.2.
         */
        override fun createFromParcel(parcel: Parcel): WarehouseBean {
            // 经纬度前各有一个 int 标记，0 表示 null
            return WarehouseBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<WarehouseBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(orgId)
            writeString(name)
            writeString(address)
            writeString(orgName)
            // Flag 0 with no double for null, else flag 1 then the value.
            if (jd == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(jd)
            }
            if (wd == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(wd)
            }
            writeString(kind)
        }
    }

}
