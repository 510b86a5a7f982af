/*
 * Holds the string codes that preservation feedback uses for its result, clean-vehicle,
 * procedures, violation and customer-willingness fields, each group paired with a linkedMapOf from
 * code to Chinese display label. The flag groups all reuse "1" and "0", so a code means something
 * only together with the map it is looked up in. Each map is a mutable LinkedHashMap held by a
 * singleton, so iteration follows the order entries were written, and a change one caller makes is
 * seen by every other caller. In the result map code "6" is inserted before "3", so iteration runs
 * 0, 1, 2, 6, 3, 4, 5.
 */
package com.melleria.interior.util

object PreserveFeedBackReceipts {

    /**
     * 留住哪个反馈码 保全中
     */
    const val PRESERVE_FEEDBACK_IN = "0"

    /**
     * 留住哪个反馈码 保全成功
     */
    const val PRESERVE_FEEDBACK_SUCCESS = "1"

    /**
     * 留住哪个反馈码 保全失败
     */
    const val PRESERVE_FEEDBACK_DEFEATED = "2"

    /**
     * 留住哪个反馈码 提车成功
     */
    const val PRESERVE_FEEDBACK_PICK_SUCCESS = "3"

    /**
     * 留住哪个反馈码 提车失败
     */
    const val PRESERVE_FEEDBACK_PICK_DEFEATED = "4"

    /**
     * 留住哪个反馈码 弃标
     */
    const val PRESERVE_FEEDBACK_UNPAID = "5"

    /**
     * 留住哪个反馈码 暂不保全
     */
    const val PRESERVE_FEEDBACK_NO_SECURITY = "6"

    /**
     * 留住哪个 是干净车
     */
    const val PRESERVE_FEEDBACK_CLEAN_TIME_YES = "1"

    /**
     * 留住哪个 不是干净车
     */
    const val PRESERVE_FEEDBACK_CLEAN_TIME_NO = "0"

    /**
     * 留住哪个 有手续
     */
    const val PRESERVE_FEEDBACK_PROCEDURES_YES = "1"

    /**
     * 留住哪个 没有手续
     */
    const val PRESERVE_FEEDBACK_PROCEDURES_NO = "0"


    /**
     * 留住哪个 保全反馈
     */
    val PRESERVE_FEEDBACK_TEXT = linkedMapOf(
        PRESERVE_FEEDBACK_IN to "保全中",
        PRESERVE_FEEDBACK_SUCCESS to "保全成功",
        PRESERVE_FEEDBACK_DEFEATED to "保全失败",
        PRESERVE_FEEDBACK_NO_SECURITY to "暂不保全",
        PRESERVE_FEEDBACK_PICK_SUCCESS to "提车成功",
        PRESERVE_FEEDBACK_PICK_DEFEATED to "提车失败",
        PRESERVE_FEEDBACK_UNPAID to "弃标"
    )

    /**
     * 留住哪个有无违章
     */

    const val PRESERVE_FEEDBACK_VIOLATION_YES = "1"
    const val PRESERVE_FEEDBACK_VIOLATION_NO = "0"

    /**
     * Yes maps to 是 and no to 否; looking up any other code returns null.
     */
    val PRESERVE_FEEDBACK_VIOLATION_TEXT = linkedMapOf(
        PRESERVE_FEEDBACK_VIOLATION_YES to "是",
        PRESERVE_FEEDBACK_VIOLATION_NO to "否"
    )


    /**
     * 客户意愿码
     */

    //车主及车主相关人员
    const val PRESERVE_FEEDBACK_WILLINGNESS_OWNER = "1"

    //险企
    const val PRESERVE_FEEDBACK_WILLINGNESS_INSURANCE = "2"

    //不参拍
    const val PRESERVE_FEEDBACK_WILLINGNESS_NOT_AUCTION = "3"

    /**
     * Three entries, one for each willingness constant, iterated in the order 1, 2, 3.
     */
    val PRESERVE_FEEDBACK_WILLINGNESS_TEXT = linkedMapOf(
        PRESERVE_FEEDBACK_WILLINGNESS_OWNER to "车主及车主相关人员",
        PRESERVE_FEEDBACK_WILLINGNESS_INSURANCE to "险企",
        PRESERVE_FEEDBACK_WILLINGNESS_NOT_AUCTION to "不参拍"
    )


    /**
     * Same shape as the violation map: "1" gives 是 and "0" gives 否.
     */
    val PRESERVE_FEEDBACK_PROCEDURE_TEXT = linkedMapOf(
        PRESERVE_FEEDBACK_PROCEDURES_YES to "是",
        PRESERVE_FEEDBACK_PROCEDURES_NO to "否"
    )

    /**
     * Also uses the "1"/"0" pair, so this map needs the clean-vehicle field and not another yes/no
     * field.
     */
    val PRESERVE_FEEDBACK_CLEAN_TIME_TEXT = linkedMapOf(
        PRESERVE_FEEDBACK_CLEAN_TIME_YES to "是",
        PRESERVE_FEEDBACK_CLEAN_TIME_NO to "否"
    )


}
