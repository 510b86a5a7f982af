/*
 * Carries an employee's basic profile as twenty-three nullable strings and makes it Parcelable in
 * the same way: writeToParcel emits the fields in constructor order, and Creator reads them back
 * by position. The coded fields marriage, sex and education become display text by passing the raw
 * code and a table from StaffInformationReceipts to LocalDataAbnormalUtil.dataAbnormal. Marriage
 * text can be read through getMarriageStatusText() or through the marriageStatusText property.
 * That property's getter is renamed on the JVM so its signature does not clash with the
 * function's.
 */
package com.melleria.interior.mvvm.oracleHRMS.mode.response

import android.os.Parcel
import android.os.Parcelable
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.StaffInformationReceipts

/**
 * 员工基本信息
 */
class StaffInformationResponse(
    /**
     * 基本信息id
     */
    val id: String? = "",
    /**
     * 员工id
     */
    val userId: String? = "",
    /**
     * 姓名
     */
    val userName: String? = "",
    /**
     * 岗位
     */
    val job: String? = "",
    /**
     * 人力编号
     */
    val sysUserNo: String? = "",
    /**
     * 生日
     */
    val brithdate1: String? = "",
    /**
     * 民族
     */
    val nation: String? = "",
    /**
     * 性别（0：男，1：女）
     */
    val sex: String? = null,
    /**
     * 婚姻状态（0：已婚，1：未婚）
     */
    val marriage: String? = null,
    /**
     * 手机号码
     */
    val mobile: String? = "",
    /**
     * 户口所在地
     */
    val domicile: String? = "",
    /**
     * 住址
     */
    val live: String? = "",
    /**
     * 省份
     */
    val province: String? = "",
    /**
     * 籍贯
     */
    val anmelden: String? = "",
    /**
     * 开始工作时间
     */
    val data2: String? = "",
    /**
     * 入职时间
     */
    val hireDate: String? = "",
    /**
     * 离职日期
     */
    val termDate: String? = "",
    /**
     * 部门
     */
    val deptName: String? = "",
    /**
     * 身份证
     */
    val idcard: String? = "",
    /**
     * 头像
     */
    val avatar: String? = "",
    /**
     * 职级
     */
    val rank: String? = "",
    /**
     * 备注
     */
    val remark: String? = "",
    /**
     *  文化程度(101:博士，102：硕士，103：本科，104：大专，105：中专，106：高中，107：初中，108：小学，109：无)
     */
    val education: String? = null
) : Parcelable {

    /**
     * 0 means no file descriptors are contained.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This sequence from id to education is exactly what Creator.createFromParcel reads back, so
     * any change to the fields must be copied there, or values land in the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.userId)
        dest.writeString(this.userName)
        dest.writeString(this.job)
        dest.writeString(this.sysUserNo)
        dest.writeString(this.brithdate1)
        dest.writeString(this.nation)
        dest.writeString(this.sex)
        dest.writeString(this.marriage)
        dest.writeString(this.mobile)
        dest.writeString(this.domicile)
        dest.writeString(this.live)
        dest.writeString(this.province)
        dest.writeString(this.anmelden)
        dest.writeString(this.data2)
        dest.writeString(this.hireDate)
        dest.writeString(this.termDate)
        dest.writeString(this.deptName)
        dest.writeString(this.idcard)
        dest.writeString(this.avatar)
        dest.writeString(this.rank)
        dest.writeString(this.remark)
        dest.writeString(this.education)
    }

    class Creator : Parcelable.Creator<StaffInformationResponse> {
        /**
         * The twenty-three reads map one to one onto the constructor parameters, so the first
         * string becomes id and the last becomes education.
         */
        override fun createFromParcel(parcel: Parcel): StaffInformationResponse {
            return StaffInformationResponse(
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
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Allocates a null-filled array of the requested size for unparcelling arrays.
         */
        override fun newArray(size: Int): Array<StaffInformationResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StaffInformationResponse> = Creator()
    }

    /**
     * 获取婚姻状态文字
     */
    fun getMarriageStatusText(): String? {
        // No mapping is done here: the result is whatever dataAbnormal returns for the marriage
        // code against MARITAL_STATUS_TEXT.
        return LocalDataAbnormalUtil.dataAbnormal(
            StaffInformationReceipts.MARITAL_STATUS_TEXT,
            this.marriage
        )
    }

    /**
     * The same text, for callers that read it as a property.
     */
    val marriageStatusText: String? @JvmName("marriageStatusText") get() = getMarriageStatusText()

    /**
     * 获取性别文字
     */
    val sexText: String? get() {
        // Looks up the sex code in SEX_MAP through the same helper, so the text comes entirely
        // from that table.
        return LocalDataAbnormalUtil.dataAbnormal(StaffInformationReceipts.SEX_MAP, this.sex)
    }

    /**
     * 获取文化程度文字
     */
    val educationText: String? get() {
        // Same pattern, applied to the education code with EDUCATION_TEXT.
        return LocalDataAbnormalUtil.dataAbnormal(
            StaffInformationReceipts.EDUCATION_TEXT,
            this.education
        )
    }
}
