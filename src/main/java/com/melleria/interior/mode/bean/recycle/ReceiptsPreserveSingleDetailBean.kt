/*
 * Holds one receipt detail record that a list can show as a DisplayableItem and Android can pass
 * between components as a Parcelable. writeToParcel writes 27 strings and then 4 string lists in
 * constructor order. CREATOR reads them back by position straight into the constructor, so adding,
 * removing or reordering a property means changing both sequences the same way.
 */
package com.melleria.interior.mode.bean.recycle

import android.os.Parcel
import android.os.Parcelable
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.util.GsonIgnore

/**
 * Every property is nullable and defaults to null, except projectKind, which starts as
 * KIND_INTERNET.
 */
open class ReceiptsPreserveSingleDetailBean(
    var billNo: String? = null,
    var data2: String? = null,
    var data3: String? = null,
    var id: String? = null,
    var kind: String? = null,
    var name: String? = null,
    var price: String? = null,
    var billUrl: String? = null,
    var rellBillNo: String? = null,
    var rellId: String? = null,
    var remark: String? = null,
    var payType: String? = null,
    var fyType: String? = null,
    var origin: String? = null,
    var destination: String? = null,
    var kilometres : String?= null,
    var isOut: String? = null,
    @GsonIgnore
    var projectKind: String? = KIND_INTERNET,
    @GsonIgnore
    var localId: String? = null,
    val sendImgAddress: String? = null,
    val sendImgTime: String? = null,
    val longitude: String? = null,
    val latitude: String? = null,
    val sendLatitude: String? = null,
    val sendLongitude: String? = null,
    val contractAddress: String? = null,
    val status: String? = null,
    var imgUrls: List<String>? = null,
    var pdfUrls: List<String>? = null,
    var imgs: List<String>? = null,
    var pdfs: List<String>? = null
) : DisplayableItem, Parcelable {

    companion object {

        /**
         * KIND_LOCAL and KIND_INTERNET are the two values defined here for projectKind.
         */
        const val KIND_LOCAL = "1"
        const val KIND_INTERNET = "2"

        @JvmField
        val CREATOR = object : Parcelable.Creator<ReceiptsPreserveSingleDetailBean> {
            // Reads the 27 strings and then the 4 lists in the order writeToParcel wrote them. A
            // list written as null comes back as null from createStringArrayList, not as an empty
            // list.
            override fun createFromParcel(parcel: Parcel): ReceiptsPreserveSingleDetailBean? {
                return ReceiptsPreserveSingleDetailBean(
                    parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(),parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(), parcel.createStringArrayList(), parcel.createStringArrayList(),parcel.createStringArrayList()
                )
            }

            // Hands back an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<ReceiptsPreserveSingleDetailBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(billNo)
        dest.writeString(data2)
        dest.writeString(data3)
        dest.writeString(id)
        dest.writeString(kind)
        dest.writeString(name)
        dest.writeString(price)
        dest.writeString(billUrl)
        dest.writeString(rellBillNo)
        dest.writeString(rellId)
        dest.writeString(remark)
        dest.writeString(payType)
        dest.writeString(fyType)
        dest.writeString(origin)
        dest.writeString(destination)
        dest.writeString(kilometres)
        dest.writeString(isOut)
        // projectKind and localId carry @GsonIgnore but are still written to the parcel, so they
        // survive being passed between components.
        dest.writeString(projectKind)
        dest.writeString(localId)
        dest.writeString(sendImgAddress)
        dest.writeString(sendImgTime)
        dest.writeString(longitude)
        dest.writeString(latitude)
        dest.writeString(sendLatitude)
        dest.writeString(sendLongitude)
        dest.writeString(contractAddress)
        dest.writeString(status)
        // The four lists must come after all the strings, because that is where createFromParcel
        // reads them.
        dest.writeStringList(imgUrls)
        dest.writeStringList(pdfUrls)
        dest.writeStringList(imgs)
        dest.writeStringList(pdfs)
    }

}
