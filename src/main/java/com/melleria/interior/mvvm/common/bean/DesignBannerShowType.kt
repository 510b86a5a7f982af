/*
 * Selects how a banner bean's images are displayed: preview or grid.
 */
package com.melleria.interior.mvvm.common.bean

/**
 * Describe :  图片轮播的显示方式
 */
enum class DesignBannerShowType {
    PREVIEW, GRID
}
