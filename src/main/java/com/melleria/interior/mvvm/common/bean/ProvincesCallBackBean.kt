package com.melleria.interior.mvvm.common.bean

/**
 * @description 省市区回调
 */
class ProvincesCallBackBean(
    val province: String,
    val city: String,
    val area: String,
) {
    /**
     * 获取组合之后的省市区，以“-”分割
     */
    fun getAreaAfterCombination(): String{
        // Dashes always appear, so empty parts give e.g. "A--C".
        return "$province-$city-$area"
    }

    /**
     * The same as getAreaAfterCombination(), for callers that read it as a property.
     */
    val areaAfterCombination: String
        @JvmName("areaAfterCombination") get() = getAreaAfterCombination()
}
