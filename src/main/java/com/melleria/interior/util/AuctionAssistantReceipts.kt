/*
 * Holds the string codes that auction assistant receipt fields are stored as, each group paired
 * with a map from code to Chinese display label. Every map is a LinkedHashMap, so iterating it
 * yields entries in the declared order, which suits building option lists, and a lookup by code
 * returns null for any code the map lacks. Codes are reused across groups ("1" appears in almost
 * every one), so a code only has meaning alongside the map for its own field and, where two maps
 * exist, the right version.
 */
package com.melleria.interior.util

object AuctionAssistantReceipts {

    /**
     * Codes are strings, so checks must compare with string equality against these constants, not
     * with numbers.
     */
    const val HAND_OVER_CANCEL = "0"
    const val HAND_OVER_SUBMIT = "1"
    const val HAND_OVER_AUDIT_PASS = "2"
    const val HAND_OVER_AUDIT_REJECT = "3"

    /**
     * A public val holding a mutable LinkedHashMap: the reference cannot be reassigned, but any
     * caller that puts or removes entries changes the labels every other caller sees.
     */
    val HAND_OVER_STATUS =
        linkedMapOf(
            HAND_OVER_CANCEL to "作废",
            HAND_OVER_SUBMIT to "已提交",
            HAND_OVER_AUDIT_PASS to "审核成功",
            HAND_OVER_AUDIT_REJECT to "审核驳回",
        )

    const val SIGNATURE_INFORMATION_CANCEL = "0"
    const val SIGNATURE_INFORMATION_SUBMIT = "1"
    const val SIGNATURE_INFORMATION_AUDIT_PASS = "2"
    const val SIGNATURE_INFORMATION_AUDIT_REJECT = "3"

    /**
     * Holds the same four codes and labels as HAND_OVER_STATUS but is a distinct map instance, so
     * a change to one does not show in the other.
     */
    val SIGNATURE_INFORMATION_STATUS =
        linkedMapOf(
            SIGNATURE_INFORMATION_CANCEL to "作废",
            SIGNATURE_INFORMATION_SUBMIT to "已提交",
            SIGNATURE_INFORMATION_AUDIT_PASS to "审核成功",
            SIGNATURE_INFORMATION_AUDIT_REJECT to "审核驳回",
        )

    const val KIND_SIGNATURE_INFORMATION = "1"
    const val KIND_PROCEDURE_HANDOVER = "2"

    val KIND_TEXT = linkedMapOf(
        KIND_SIGNATURE_INFORMATION to "完善资料",
        KIND_PROCEDURE_HANDOVER to "手续交接",
    )

    const val CAR_KIND_PRIVATE = "1"
    const val CAR_KIND_UNIT = "2"

    val CAR_KIND_TEXT = linkedMapOf(
        CAR_KIND_PRIVATE to "私家车",
        CAR_KIND_UNIT to "公司户(包含公司户/国有资产/租赁公司)",
    )

    /**
     * Version codes; several fields below have VERSION_ONE_TEXT and VERSION_TWO_TEXT maps, and
     * none has a version-three map.
     */
    const val VERSION_ONE = "1"
    const val VERSION_TWO = "2"
    const val VERSION_THREE = "3"

    /**
     * Tri-state document codes: ORIGINAL is "1", SPECIAL "2", NO "3"; most document fields below
     * follow this 1/2/3 pattern, while yes/no flags use "1" and "0".
     */
    const val COMPULSORY_INSURANCE_ORIGINAL = "1"
    const val COMPULSORY_INSURANCE_SPECIAL = "2"
    const val COMPULSORY_INSURANCE_NO = "3"

    val COMPULSORY_INSURANCE_VERSION_ONE_TEXT = linkedMapOf(
        COMPULSORY_INSURANCE_ORIGINAL to "原件",
        COMPULSORY_INSURANCE_SPECIAL to "待供",
        COMPULSORY_INSURANCE_NO to "无",
    )
    /**
     * The version-two map has no entry for COMPULSORY_INSURANCE_NO, so looking up "3" here yields
     * null even though the version-one map labels it.
     */
    val COMPULSORY_INSURANCE_VERSION_TWO_TEXT = linkedMapOf(
        COMPULSORY_INSURANCE_ORIGINAL to "有效",
        COMPULSORY_INSURANCE_SPECIAL to "过期",
    )

    const val PAY_INSURANCE_COMPANY = "1"
    const val PAY_CAR_OWNER = "2"

    val PAY_TEXT = linkedMapOf(
        PAY_INSURANCE_COMPANY to "保险公司",
        PAY_CAR_OWNER to "车主",
    )

    const val PURCHASE_SURCHARGE_ORIGINAL = "1"
    const val PURCHASE_SURCHARGE_SPECIAL = "2"
    const val PURCHASE_SURCHARGE_NO = "3"

    val PURCHASE_SURCHARGE_VERSION_ONE_TEXT = linkedMapOf(
        PURCHASE_SURCHARGE_ORIGINAL to "原件",
        PURCHASE_SURCHARGE_SPECIAL to "待供",
        PURCHASE_SURCHARGE_NO to "无",
    )
    /**
     * Version two keeps only paid and unpaid, so PURCHASE_SURCHARGE_NO ("3") has no label in it.
     */
    val PURCHASE_SURCHARGE_VERSION_TWO_TEXT = linkedMapOf(
        PURCHASE_SURCHARGE_ORIGINAL to "已交",
        PURCHASE_SURCHARGE_SPECIAL to "未交",
    )

    /**
     * This yes/no flag uses "0" for no, unlike the "3" used for absence in the tri-state groups,
     * so the two kinds of code are not interchangeable.
     */
    const val IS_AGREEMENT_YES = "1"
    const val IS_AGREEMENT_NO = "0"

    const val AGENT_IDENTITY_CARD_ORIGINAL = "1"
    const val AGENT_IDENTITY_CARD_SPECIAL = "2"
    const val AGENT_IDENTITY_CARD_NO = "3"

    val AGENT_IDENTITY_CARD_TEXT = linkedMapOf(
        AGENT_IDENTITY_CARD_ORIGINAL to "已提供",
        AGENT_IDENTITY_CARD_SPECIAL to "待供",
        AGENT_IDENTITY_CARD_NO to "无",
    )
    val IS_AGREEMENT_TEXT = linkedMapOf(
        IS_AGREEMENT_YES to "是",
        IS_AGREEMENT_NO to "否",
    )

    const val TRAFFIC_ACCIDENT_YES = "1"
    const val TRAFFIC_ACCIDENT_NO = "0"
    const val TRAFFIC_SCREENSHOT_ORIGINAL = "1"
    const val TRAFFIC_SCREENSHOT_SPECIAL = "2"

    val TRAFFIC_SCREENSHOT_TEXT = linkedMapOf(
        TRAFFIC_SCREENSHOT_ORIGINAL to "已提供",
        TRAFFIC_SCREENSHOT_SPECIAL to "待供"
    )
    /**
     * Keyed by "1"/"0" whereas TRAFFIC_SCREENSHOT_TEXT uses "1"/"2", so a pending-screenshot code
     * "2" has no label in this map.
     */
    val TRAFFIC_ACCIDENT_TEXT = linkedMapOf(
        TRAFFIC_ACCIDENT_YES to "已提供",
        TRAFFIC_ACCIDENT_NO to "无"
    )

    /**
     * Keys are literals with no matching constants, and they jump from "5" to "10", so a code such
     * as "6" gets a null label.
     */
    val CONTRACT_STATUS_TEXT =
        linkedMapOf(
            "1" to "创建成功",
            "2" to "车主签署完成",
            "3" to "已作废",
            "4" to "双方已签约",
            "5" to "待客户确认作废",
            "10" to "合同已过期",
        )

    const val IS_BREAK_RULES_YES = "1"
    const val IS_BREAK_RULES_NO = "0"

    val IS_BREAK_RULES_TEXT = linkedMapOf(
        IS_BREAK_RULES_YES to "有违章",
        IS_BREAK_RULES_NO to "无违章"
    )

    const val BUSINESS_LICENSE_ORIGINAL = "1"
    const val BUSINESS_LICENSE_SPECIAL = "2"
    const val BUSINESS_LICENSE_NO = "3"

    val BUSINESS_LICENSE_TEXT = linkedMapOf(
        BUSINESS_LICENSE_ORIGINAL to "已提供",
        BUSINESS_LICENSE_SPECIAL to "待供",
        BUSINESS_LICENSE_NO to "无"
    )

    const val PURCHASE_INVOICE_ORIGINAL = "1"
    const val PURCHASE_INVOICE_SPECIAL = "2"
    const val PURCHASE_INVOICE_NO = "3"

    val PURCHASE_INVOICE_VERSION_ONE_TEXT = linkedMapOf(
        PURCHASE_INVOICE_ORIGINAL to "原件",
        PURCHASE_INVOICE_SPECIAL to "待供",
        PURCHASE_INVOICE_NO to "无"
    )
    /**
     * Version two drops PURCHASE_INVOICE_NO and labels SPECIAL as lost rather than pending.
     */
    val PURCHASE_INVOICE_VERSION_TWO_TEXT = linkedMapOf(
        PURCHASE_INVOICE_ORIGINAL to "原件",
        PURCHASE_INVOICE_SPECIAL to "丢失"
    )

    const val VEHICLE_INFORMATION_YES = "1"
    const val VEHICLE_INFORMATION_NO = "0"

    val VEHICLE_INFORMATION_TEXT = linkedMapOf(
        VEHICLE_INFORMATION_YES to "已提供",
        VEHICLE_INFORMATION_NO to "无"
    )

    const val HAVE_REGISTRATION_YES = "1"
    const val HAVE_REGISTRATION_NO = "0"

    val HAVE_REGISTRATION_TEXT = linkedMapOf(
        HAVE_REGISTRATION_YES to "是",
        HAVE_REGISTRATION_NO to "否"
    )

    const val IS_CLOSE_DOWN_YES = "1"
    const val IS_CLOSE_DOWN_NO = "0"

    val IS_CLOSE_DOWN_TEXT = linkedMapOf(
        IS_CLOSE_DOWN_YES to "查封",
        IS_CLOSE_DOWN_NO to "未查封"
    )

    const val DRIVING_LICENSE_ORIGINAL = "1"
    const val DRIVING_LICENSE_SPECIAL = "2"
    const val DRIVING_LICENSE_NO = "3"

    val DRIVING_LICENSE_VERSION_ONE_TEXT = linkedMapOf(
        DRIVING_LICENSE_ORIGINAL to "原件",
        DRIVING_LICENSE_SPECIAL to "待供",
        DRIVING_LICENSE_NO to "丢失"
    )
    /**
     * Here SPECIAL ("2") reads as lost, whereas in the version-one map "2" is pending and "3" is
     * lost, so the same stored code shows a different label depending on which version's map is
     * chosen.
     */
    val DRIVING_LICENSE_VERSION_TWO_TEXT = linkedMapOf(
        DRIVING_LICENSE_ORIGINAL to "原件",
        DRIVING_LICENSE_SPECIAL to "丢失"
    )

    const val IS_MORTGAGE_YES = "1"
    const val IS_MORTGAGE_NO = "0"

    val IS_MORTGAGE_TEXT = linkedMapOf(
        IS_MORTGAGE_YES to "有抵押",
        IS_MORTGAGE_NO to "无抵押"
    )

    const val IS_SELF_CAR_YES = "1"
    const val IS_SELF_CAR_NO = "0"

    val IS_SELF_CAR_TEXT = linkedMapOf(
        IS_SELF_CAR_YES to "是",
        IS_SELF_CAR_NO to "否"
    )

    const val ONE_COMPENSATE_ORIGINAL = "1"
    const val ONE_COMPENSATE_SPECIAL = "2"
    const val ONE_COMPENSATE_NO = "3"

    val ONE_COMPENSATE_TEXT = linkedMapOf(
        ONE_COMPENSATE_ORIGINAL to "已提供",
        ONE_COMPENSATE_SPECIAL to "待供",
        ONE_COMPENSATE_NO to "无"
    )

    /**
     * Only two codes exist for this field; there is no NO constant, so "3" has no label.
     */
    const val CAR_OWNER_CARD_ORIGINAL = "1"
    const val CAR_OWNER_CARD_SPECIAL = "2"

    val CAR_OWNER_CARD_TEXT = linkedMapOf(
        CAR_OWNER_CARD_ORIGINAL to "已提供",
        CAR_OWNER_CARD_SPECIAL to "待供",
    )

    const val PRE_BOOK_ORIGINAL = "1"
    const val PRE_BOOK_SPECIAL = "2"
    const val PRE_BOOK_NO = "3"

    val PRE_BOOK_TEXT = linkedMapOf(
        PRE_BOOK_ORIGINAL to "原件",
        PRE_BOOK_SPECIAL to "待供",
        PRE_BOOK_NO to "无"
    )

    const val CERTIFICATE_REGISTRATION_ORIGINAL = "1"
    const val CERTIFICATE_REGISTRATION_SPECIAL = "2"
    const val CERTIFICATE_REGISTRATION_NO = "3"

    val CERTIFICATE_REGISTRATION_VERSION_ONE_TEXT = linkedMapOf(
        CERTIFICATE_REGISTRATION_ORIGINAL to "原件",
        CERTIFICATE_REGISTRATION_SPECIAL to "待供",
        CERTIFICATE_REGISTRATION_NO to "丢失"
    )
    /**
     * Version two relabels SPECIAL while keeping "3" as lost: code "2" shows 待供 under version one
     * and 抵押 under version two.
     */
    val CERTIFICATE_REGISTRATION_VERSION_TWO_TEXT = linkedMapOf(
        CERTIFICATE_REGISTRATION_ORIGINAL to "原件",
        CERTIFICATE_REGISTRATION_SPECIAL to "抵押",
        CERTIFICATE_REGISTRATION_NO to "丢失"
    )

    const val VEHICLE_CONSISTENCY_CERTIFICATE_ORIGINAL = "1"
    const val VEHICLE_CONSISTENCY_CERTIFICATE_SPECIAL = "2"
    const val VEHICLE_CONSISTENCY_CERTIFICATE_NO = "3"

    /**
     * A single map with no version-two counterpart, so the same labels apply whatever version is
     * in use.
     */
    val VEHICLE_CONSISTENCY_CERTIFICATE_TEXT = linkedMapOf(
        VEHICLE_CONSISTENCY_CERTIFICATE_ORIGINAL to "原件",
        VEHICLE_CONSISTENCY_CERTIFICATE_SPECIAL to "待供",
        VEHICLE_CONSISTENCY_CERTIFICATE_NO to "无"
    )
}
