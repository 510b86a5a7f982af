/*
 * Carries one POI search result as a parcelable list item, with two ways to join its nullable
 * region names.
 */
package com.melleria.interior.mvvm.common.bean

import android.os.Parcelable
import com.melleria.basics.delegate.adapter.DisplayableItem
import kotlinx.parcelize.Parcelize

/**
 * @description poi搜索结果
 */
@Parcelize
class MapPoiSearchResultBean(
    val title: String?,
    val province: String?,
    val cityName: String?,
    val adName: String?,
    val address: String?,
    val latitude: Double?,
    val longitude: Double?,
    val distance: String?
) : DisplayableItem, Parcelable {

    /**
     * Joins province, city and district with no separator, treating a null region part as empty.
     */
    val addressText: String get() {
        return (province ?: "") + (cityName ?: "") + (adName ?: "") + address
    }

    /**
     * Always keeps both hyphens, so province "A", null city and district "C" give "A--C".
     */
    fun getProvinceCityAd(): String{
        return (province ?: "") + "-" + (cityName ?: "") + "-" + (adName ?: "")
    }
}
