/*
 * Lists the insurer codes used to filter quote queries, with a map from code to insurer name in
 * declaration order. Code "2" covers any insurer other than the one coded "1", no constant uses
 * "5", and "99" covers insurers not listed.
 */
package com.melleria.interior.util

/**
 * The map has seven entries, one for each constant declared here.
 */
object QuoteQueryFiltrate {
    /**
     * 平安
     */
    const val QUOTE_QUERY_TYPE_PINGAN = "1"

    /**
     * 非平安
     */
    const val QUOTE_QUERY_TYPE_PINGAN_NO = "2"

    /**
     * 人保
     */
    const val QUOTE_QUERY_TYPE_PEOPLE_INSURANCE = "3"

    /**
     * 人寿
     */
    const val QUOTE_QUERY_TYPE_LIFE_INSURANCE = "4"

    /**
     * 太平洋
     */
    const val QUOTE_QUERY_TYPE_TAIPINGYANG = "6"

    /**
     * 大地
     */
    const val QUOTE_QUERY_TYPE_DADI = "7"

    /**
     * 其他
     */
    const val QUOTE_QUERY_TYPE_OTHER = "99"

    /**
     * 保险类型
     */
    val QUOTE_QUERY_TYPE_TYPE_TEXT = linkedMapOf(
        QUOTE_QUERY_TYPE_PINGAN to "平安",
        QUOTE_QUERY_TYPE_PINGAN_NO to "非平安",
        QUOTE_QUERY_TYPE_PEOPLE_INSURANCE to "人保",
        QUOTE_QUERY_TYPE_LIFE_INSURANCE to "人寿",
        QUOTE_QUERY_TYPE_TAIPINGYANG to "太平洋",
        QUOTE_QUERY_TYPE_DADI to "大地",
        QUOTE_QUERY_TYPE_OTHER to "其他"
    )


}
