/*
 * Integer ids for drawer types, plus a string "all" filter value.
 */
package com.melleria.interior.util

/**
 * 筛选工具类
 */
object FiltrateUtil {

    const val DRAWER_TYPE_ONE = 1

    const val DRAWER_TYPE_TWO = 2

    const val DRAWER_TYPE_THREE = 3

    const val DRAWER_TYPE_FOUR = 4

    const val DRAWER_TYPE_FIVE = 5

    const val DRAWER_TYPE_SIX = 6

    const val DRAWER_TYPE_SEVEN = 7

    const val DRAWER_TYPE_EIGHT = 8

    const val DRAWER_TYPE_NINE = 9

    /**
     * Numbering jumps here: TEN is 16, then ELEVEN 17 and TWELVE 18, and no constant holds 10 to
     * 15.
     */
    const val DRAWER_TYPE_TEN = 16

    const val DRAWER_TYPE_ELEVEN = 17

    const val DRAWER_TYPE_TWELVE = 18

    /**
     * Same "-100" as the TOTAL keys in the other filter objects.
     */
    const val FILTRATE_TYPE_TOTAL = "-100"

}
