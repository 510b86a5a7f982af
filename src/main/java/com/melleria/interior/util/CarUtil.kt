/*
 * Maps the raw string codes found on car, bidding, enquiry and tender records to display labels,
 * and supplies the choices for filter lists. Each group pairs constants for the codes with a
 * linkedMapOf map from code to label. Callers get a label with map[code], which returns null for
 * any code the map does not list, and iterate a map to get its choices in the order written. Every
 * map that holds the "-100" code lists it first, as the catch-all choice. Groups with similar
 * names often number the same attribute differently, so a code must be read with the map of its
 * own family.
 */
package com.melleria.interior.util

/**
 * A Kotlin object is a single instance, built the first time a non-const member is read. Reading a
 * const val never triggers that build, because the compiler inlines const values at each use. The
 * maps are LinkedHashMap instances owned by this one object, so every caller reads the same map,
 * and iteration follows the order in which the pairs are written. CAR_VIN_LENGTH is the standard
 * 17-character VIN length and is an Int, unlike almost every code here.
 */
object CarUtil {

    /**
     * 车架号（VIN）长度
     */
    const val CAR_VIN_LENGTH = 17

    /**
     * 是否有抵押
     */
    const val STATUS_MORTGAGE_NO = "0"//无抵押
    const val STATUS_MORTGAGE_HAVE = "1"//有抵押

    /**
     * Keys are only "0" and "1". A get with any other string, including an empty one, returns
     * null, so a screen showing this label needs its own fallback text.
     */
    val STATUS_MORTGAGE_TEXT = linkedMapOf<String, String>(
        STATUS_MORTGAGE_NO to "\u65e0",
        STATUS_MORTGAGE_HAVE to "\u6709"
    )

    /**
     * 是否可以入贷
     */
    const val STATUS_CAN_LOAN_DENY = "0"//不可以入贷
    const val STATUS_CAN_LOAN_IS = "1"//可以入贷

    /**
     * Two entries with the deny code "0" first, so a list built by iterating the map starts with
     * the negative option.
     */
    val STATUS_CAN_LOAD_TEXT = linkedMapOf<String, String>(
        STATUS_CAN_LOAN_DENY to "\u5426",
        STATUS_CAN_LOAN_IS to "\u662f"
    )

    /**
     * 车辆变速箱状态
     */
    const val STATUS_GEAR_BOX_INTACT = "1"
    const val STATUS_GEAR_BOX_REPAIRABLE = "2"
    const val STATUS_GEAR_BOX_UNCORRECTABLE = "3"
    const val STATUS_GEAR_BOX_GOOD_DISMANTLE = "4"
    const val STATUS_GEAR_BOX_BREAK_DISMANTLE = "5"

    /**
     * Five codes, "1" to "5", with no "0" entry, so a zero code from a record gets null. The
     * TENDER_GEAR_BOX_ family further down names similar states starting at "0". Example: tender
     * code "1" is its repairable state, but looked up here it returns the label of
     * STATUS_GEAR_BOX_INTACT.
     */
    val STATUS_GEAR_BOX_TEXT = linkedMapOf<String, String>(
        STATUS_GEAR_BOX_INTACT to "\u5b8c\u597d", STATUS_GEAR_BOX_REPAIRABLE to "\u53ef\u4fee\u590d", STATUS_GEAR_BOX_UNCORRECTABLE to "\u4e0d\u53ef\u4fee\u590d", STATUS_GEAR_BOX_GOOD_DISMANTLE to "\u5b8c\u597d\u62c6\u89e3",
        STATUS_GEAR_BOX_BREAK_DISMANTLE to "\u7834\u574f\u62c6\u89e3"
    )

    /**
     * 车辆发动机状态
     */
    const val STATUS_ENGINE_INTACT = "1"
    const val STATUS_ENGINE_REPAIRABLE = "2"
    const val STATUS_ENGINE_UNCORRECTABLE = "3"
    const val STATUS_ENGINE_GOOD_DISMANTLE = "4"
    const val STATUS_ENGINE_BREAK_DISMANTLE = "5"
    /**
     * Same codes and the same label strings as the gearbox map above, pair for pair. The two maps
     * are separate instances, so a change to one does not reach the other.
     */
    val STATUS_ENGINE_TEXT = linkedMapOf<String, String>(
        STATUS_ENGINE_INTACT to "\u5b8c\u597d", STATUS_ENGINE_REPAIRABLE to "\u53ef\u4fee\u590d", STATUS_ENGINE_UNCORRECTABLE to "\u4e0d\u53ef\u4fee\u590d", STATUS_ENGINE_GOOD_DISMANTLE to "\u5b8c\u597d\u62c6\u89e3",
        STATUS_ENGINE_BREAK_DISMANTLE to "\u7834\u574f\u62c6\u89e3"
    )

    /**
     * 车辆档位类型
     */
    const val STATUS_GEARS_AUTO = "1"
    const val STATUS_GEARS_HAND = "2"
    /**
     * String keys "1" and "2". TENDER_GEARS_TEXT further down keys the same choice with Int 1 and
     * 2, so a String code finds nothing there and an Int finds nothing here.
     */
    val STATUS_GEARS_TEXT = linkedMapOf<String, String>(
        STATUS_GEARS_AUTO to "\u81ea\u52a8",
        STATUS_GEARS_HAND to "\u624b\u52a8"
    )

    /**
     * 车辆钢板状态
     */
    const val STATUS_CAR_STEEL_IS = "1"//是
    const val STATUS_CAR_STEEL_DENY = "0"//否
    /**
     * A third state besides yes and no, for when steel status is unknown. It is code "2" and is
     * listed last in the map.
     */
    const val STATUS_CAR_STEEL_UNKNOWN = "2"//不详，以看车为准

    /**
     * Iteration order is no, yes, unknown, which differs from the declaration order above. The
     * TENDER_CAR_STEEL_ family uses "0" for yes and "1" for no, the reverse of these codes, so a
     * tender value read here shows the opposite answer.
     */
    val STATUS_CAR_STEEL_TEXT = linkedMapOf<String, String>(
        STATUS_CAR_STEEL_DENY to "\u5426",
        STATUS_CAR_STEEL_IS to "\u662f",
        STATUS_CAR_STEEL_UNKNOWN to "\u4e0d\u8be6\uff0c\u4ee5\u770b\u8f66\u4e3a\u51c6"
    )

    /**
     * 用途类别
     */
    const val STATUS_USE_KIND_PERSONAL = "1" //个人
    const val STATUS_USE_KIND_UNIT = "2" //公司、单位

    /**
     * Only "1" and "2". A record holding any other use-kind code, "0" included, gets null from a
     * lookup.
     */
    val STATUS_USE_KIND_TEXT = linkedMapOf<String, String>(
        STATUS_USE_KIND_PERSONAL to "\u4e2a\u4eba",
        STATUS_USE_KIND_UNIT to "\u5355\u4f4d"
    )

    /**
     * 是否有天窗
     */
    const val STATUS_SKY_LIGHT_HAVE = "1" //有
    const val STATUS_SKY_LIGHT_NO = "2" //无

    /**
     * Here the negative code is "2", not "0" as in most yes/no groups of this object. A "0"
     * sky-light value therefore has no entry and looks up as null.
     */
    val STATUS_SKY_LIGHT_TEXT = linkedMapOf<String, String>(
        STATUS_SKY_LIGHT_HAVE to "\u6709",
        STATUS_SKY_LIGHT_NO to "\u65e0"
    )

    /**
     * 是否拆解
     */
    const val STATUS_DISMOUNT_IS = "1" //是
    const val STATUS_DISMOUNT_DENY = "0" //否

    /**
     * The deny code "0" is first in iteration order. TENDER_DISMOUNT_ further down swaps the codes
     * and uses "0" for yes.
     */
    val STATUS_DISMOUNT_TEXT = linkedMapOf<String, String>(
        STATUS_DISMOUNT_DENY to "\u5426",
        STATUS_DISMOUNT_IS to "\u662f"
    )

    //是否有二网车辆
    const val STATUS_SECOND_CAR_DENY = "0" //无
    const val STATUS_SECOND_CAR_IS = "1" //有

    /**
     * Keys are "0" and "1", and "0" is listed first. The robbery-car map below has the same
     * layout.
     */
    val STATUS_SECOND_CAR_TEXT = linkedMapOf<String, String>(
        STATUS_SECOND_CAR_DENY to "\u5426",
        STATUS_SECOND_CAR_IS to "\u662f"
    )

    //是否有查抄车
    const val STATUS_ROBBERY_CAR_DENY = "0" //无
    const val STATUS_ROBBERY_CAR_IS = "1" //有

    val STATUS_ROBBERY_CAR_TEXT = linkedMapOf<String, String>(
        STATUS_ROBBERY_CAR_DENY to "\u5426",
        STATUS_ROBBERY_CAR_IS to "\u662f"
    )

    /**
     * 受损类型
     */
    const val STATUS_LOSS_TYPE_CRASH = "1" //碰撞
    const val STATUS_LOSS_TYPE_WATER = "2" //水淹
    const val STATUS_LOSS_TYPE_BURN = "3" //火烧
    const val STATUS_LOSS_TYPE_DUMB = "4" //盗抢

    /**
     * Four causes coded "1" to "4". TENDER_MODEINO_TEXT further down numbers accident kinds
     * differently. Example: the label it stores under "1" is the one this map stores under "2",
     * and its "2" holds this map's "1" label, so the codes of the two maps are not
     * interchangeable.
     */
    val STATUS_LOSS_TYPE_TEXT = linkedMapOf<String, String>(
        STATUS_LOSS_TYPE_CRASH to "\u78b0\u649e",
        STATUS_LOSS_TYPE_WATER to "\u6c34\u6df9",
        STATUS_LOSS_TYPE_BURN to "\u706b\u70e7",
        STATUS_LOSS_TYPE_DUMB to "\u76d7\u62a2"
    )

    /**
     * 投标式车辆是否可以入贷
     */
    val TENDER_CAR_LOAN_DENY = "0"//否
    val TENDER_CAR_LOAN_IS = "1"//是
    /**
     * TENDER_CAR_LOAN_DENY and TENDER_CAR_LOAN_IS are plain vals, not const. They are assigned in
     * declaration order while the object is built, and this map relies on being declared after
     * them. The const codes used by other maps do not depend on order, because they are inlined.
     */
    val TENDER_CAR_LOAN_TEXT = linkedMapOf<String, String>(
        TENDER_CAR_LOAN_DENY to "\u5426",
        TENDER_CAR_LOAN_IS to "\u662f"
    )

    /**
     * 投标式车辆钢板状态
     */
    val TENDER_CAR_STEEL_IS = "0"//是
    val TENDER_CAR_STEEL_DENY = "1"//否
    val TENDER_CAR_STEEL_UNKNOWN = "2"//不详，以看车为准
    /**
     * These are plain vals too, so this map also depends on coming after them. "0" is yes and "1"
     * is no, the reverse of STATUS_CAR_STEEL_ above, while "2" means unknown in both families.
     */
    val TENDER_CAR_STEEL_TEXT = linkedMapOf<String, String>(
        TENDER_CAR_STEEL_IS to "\u662f",
        TENDER_CAR_STEEL_DENY to "\u5426",
        TENDER_CAR_STEEL_UNKNOWN to "\u4e0d\u8be6\uff0c\u4ee5\u770b\u8f66\u4e3a\u51c6"
    )

    /**
     * 车架号损伤情况
     */
    val TENDER_CAR_STEEL_NUM_DAMAGE_TEXT = linkedMapOf<String, String>(
        "1" to "\u5b8c\u597d",
        "2" to "\u65e0\u6cd5\u67e5\u9a8c",
        "0" to "\u6709\u635f\u4f24"
    )

    /**
     * 处置方式
     */
    //处置方式 1、拍卖-修复；2、线下销售；3、线下报废；4、车主回购；5、其它；6、拍卖-报废
    const val DISPOSAL_MODE_AUCTION = "1" //拍卖-修复
    const val DISPOSAL_MODE_AUCTION_SCRAP = "6"//拍卖-报废
    const val DISPOSAL_MODE_OFFLINE = "2"
    const val DISPOSAL_MODE_SCRAP = "3"
    const val DISPOSAL_MODE_CAR_OWNER_RECYCLE = "4"
    const val DISPOSAL_MODE_OTHER = "5"

    /**
     * "6" is declared and listed right after "1", so both auction modes sit together. Iteration
     * yields 1, 6, 2, 3, 4, 5, not numeric order.
     */
    val DISPOSAL_MODE_TEXT = linkedMapOf<String, String>(
        DISPOSAL_MODE_AUCTION to "\u62cd\u5356-\u4fee\u590d",
        DISPOSAL_MODE_AUCTION_SCRAP to "\u62cd\u5356-\u62a5\u5e9f",
        DISPOSAL_MODE_OFFLINE to "\u7ebf\u4e0b\u9500\u552e",
        DISPOSAL_MODE_SCRAP to "\u7ebf\u4e0b\u62a5\u5e9f",
        DISPOSAL_MODE_CAR_OWNER_RECYCLE to "\u8f66\u4e3b\u56de\u8d2d",
        DISPOSAL_MODE_OTHER to "\u5176\u5b83"
    )


    /**
     * This map names CAR_STATUS_ constants declared below it. That works because they are const
     * vals whose values are inlined at compile time. Entries run "-100" first, then "1" through
     * "12" in numeric order, then "50", although the constants below are declared in a different
     * order.
     */
    val CAR_STATUS_TEXT = linkedMapOf<String, String>(
        CAR_STATUS_ALL to "\u5168\u90e8",
        //当前状态 1、已保全；2、待保全；3、保全失败；4、拍卖中；5、流拍；6待缴款7待提车8、提车失败
        CAR_STATUS_PRESERVE to "\u4fdd\u5168\u4e2d",
        CAR_STATUS_NO_SECURITY to "\u6682\u4e0d\u4fdd\u5168",
        CAR_STATUS_PRESERVE_ERROR to "\u4fdd\u5168\u5931\u8d25",
        CAR_STATUS_ON_AUCTION to "\u62cd\u5356\u4e2d",
        CAR_STATUS_ABORTIVE_AUCTION to "\u6d41\u62cd",
        CAR_STATUS_BEFORE_PAY to "\u5f85\u7f34\u6b3e",
        CAR_STATUS_BEFORE_PICK to "\u5f85\u63d0\u8f66",
        CAR_STATUS_PICK_ERROR to "\u63d0\u8f66\u5931\u8d25",
        CAR_STATUS_BEFORE_TRANSFER to "\u5f85\u8fc7\u6237",
        CAR_STATUS_ON_TRANSFER to "\u8fc7\u6237\u4e2d",
        CAR_STATUS_AFTER_TRANSFER to "\u5df2\u8fc7\u6237",
        CAR_STATUS_UNPAID_ITEM to "\u5df2\u5f03\u6807",
        CAR_STATUS_FINISHED to "\u8f66\u8f86\u7ec8\u6b62"
    )
    /**
     * The catch-all code. The same "-100" value backs the other _TOTAL and _ALL constants in this
     * object. It cannot collide with a real status, because every other code in these maps is zero
     * or positive.
     */
    const val CAR_STATUS_ALL = "-100" //全部
    const val CAR_STATUS_PRESERVE = "1" //已保全
    const val CAR_STATUS_PRESERVE_ERROR = "3" //保全失败
    const val CAR_STATUS_ABORTIVE_AUCTION = "5" //流拍
    const val CAR_STATUS_BEFORE_PAY = "6" //待缴款
    const val CAR_STATUS_PICK_ERROR = "8" //提车失败
    const val CAR_STATUS_AFTER_TRANSFER = "11" //已过户
    const val CAR_STATUS_BEFORE_PICK = "7" //待提车
    const val CAR_STATUS_NO_SECURITY = "2" //待保全
    const val CAR_STATUS_ON_AUCTION = "4" //拍卖中
    const val CAR_STATUS_BEFORE_TRANSFER = "9" //待过户
    const val CAR_STATUS_ON_TRANSFER = "10" //过户中
    const val CAR_STATUS_UNPAID_ITEM = "12" //已弃标
    /**
     * "50" stands apart from the run 1 to 12. Codes 13 to 49 have no entry, so their lookup
     * returns null.
     */
    const val CAR_STATUS_FINISHED = "50" //车辆终止

    const val CAR_DELEGATE_TOTAL = "-100" //全部
    const val CAR_DELEGATE_PERSONAL = "1" //个人
    const val CAR_DELEGATE_INSURANCE_COMPANY = "2" //保险公司

    val CAR_DELEGATE_TEXT = linkedMapOf<String, String>(
        CAR_DELEGATE_TOTAL to "\u5168\u90e8",
        CAR_DELEGATE_PERSONAL to "\u4e2a\u4eba",
        CAR_DELEGATE_INSURANCE_COMPANY to "\u4fdd\u9669\u516c\u53f8"
    )

    /**
     * Three payment states, "1" to "3", after the catch-all. Any other code looks up as null.
     */
    val CAR_PAY_STATUS_TEXT = linkedMapOf<String, String>(
        CAR_PAY_STATUS_TOTAL to "\u5168\u90e8",
        //current pay to the statusStr 1、未支付；2、部分支付；3、已支付'
        CAR_PAY_STATUS_BEFORE to "\u672a\u652f\u4ed8",
        CAR_PAY_STATUS_PART to "\u90e8\u5206\u652f\u4ed8",
        CAR_PAY_STATUS_AFTER to "\u5df2\u652f\u4ed8"
    )
    const val CAR_PAY_STATUS_TOTAL = "-100"
    const val CAR_PAY_STATUS_BEFORE = "1" //未支付
    const val CAR_PAY_STATUS_PART = "2" //部分支付
    const val CAR_PAY_STATUS_AFTER = "3" //已支付

    /**
     * The catch-all key comes from CAR_STATUS_ALL, which has the same "-100" value as
     * FILTRATE_CAR_TOTAL. Only types 1, 5, 6, 7, 8 and 9 are listed, so types 2 to 4 cannot be
     * chosen through this map.
     */
    val RECEIPTS_CAR_TYPE_TEXT = linkedMapOf<String, String>(
        CAR_STATUS_ALL to "\u5168\u90e8",
        FILTRATE_CAR_ACCIDENT to "\u4e8b\u6545\u8f66",
        FILTRATE_CAR_PHASE_SALE to "\u671f\u552e",
        FILTRATE_CAR_FLATLY_PRICE to "\u4e00\u53e3\u4ef7",
        FILTRATE_CAR_SCRAP to "\u4e0d\u53ef\u4fee\u590d\u8f66",
        FILTRATE_CAR_BIDDING to "\u6295\u6807\u5f0f",
        FILTRATE_CAR_LIMITED_TIME to "\u9650\u65f6\u62cd"
    )

    /**
     * Declared above the constants it uses, which works because they are const. The channels are
     * "1" and "3", and there is no "2" entry.
     */
    val FILTRATE_DISPOSAL_CHANNEL_TEXT = linkedMapOf<String, String>(
        FILTRATE_DISPOSAL_CHANNEL_TOTAL to "\u5168\u90e8",
        FILTRATE_DISPOSAL_CHANNEL_YZ to "\u661f\u6cb3",
        FILTRATE_DISPOSAL_CHANNEL_HX to "\u6d77\u661f"
    )

    /**
     * 车辆货源池处置渠道
     */
    const val FILTRATE_DISPOSAL_CHANNEL_TOTAL = "-100"
    const val FILTRATE_DISPOSAL_CHANNEL_YZ = "1"
    /**
     * Channel codes skip "2". Adding a channel under that code also needs an entry in the map
     * above, or its label looks up as null.
     */
    const val FILTRATE_DISPOSAL_CHANNEL_HX = "3"

    /**
     * 车辆货源池车辆类型
     */
    const val FILTRATE_CAR_TOTAL = "-100"
    const val FILTRATE_CAR_ACCIDENT = "1" // 事故车
    const val FILTRATE_CAR_PHASE_SALE = "5" // 期售车
    const val FILTRATE_CAR_FLATLY_PRICE = "6" // 一口价车
    const val FILTRATE_CAR_SCRAP = "7" // 报废车
    const val FILTRATE_CAR_BIDDING = "8" // 投标式车
    const val FILTRATE_CAR_LIMITED_TIME = "9" // 限时拍车

    /**
     * 货源池车辆反馈状态
     */
    val BIDDING_CAR_STATUS_TEXT_FILTRATE = linkedMapOf<String, String>(
        BIDDING_CAR_STATUS_TOTAL to "\u5168\u90e8",
        //current pay to the statusStr  0、未反馈1、可委托2、不委托3、需二次跟进；
        BIDDING_CAR_STATUS_NOT_READY to "\u672a\u53cd\u9988",
        BIDDING_CAR_STATUS_REPAIR to "\u53ef\u59d4\u6258",
        BIDDING_CAR_STATUS_CLAIMS_REJECTED to "\u4e0d\u59d4\u6258",
        BIDDING_CAR_STATUS_SECOND_FOLLOW_UP to "\u9700\u4e8c\u6b21\u8ddf\u8fdb"
    )

    /**
     * 反馈列表车辆反馈状态
     */
    val BIDDING_CAR_STATUS_TEXT = linkedMapOf<String, String>(
        BIDDING_CAR_STATUS_NOT_READY to "\u672a\u53cd\u9988",
        BIDDING_CAR_STATUS_REPAIR to "\u53ef\u59d4\u6258",
        BIDDING_CAR_STATUS_CLAIMS_REJECTED to "\u4e0d\u59d4\u6258",
        BIDDING_CAR_STATUS_SECOND_FOLLOW_UP to "\u9700\u4e8c\u6b21\u8ddf\u8fdb",
        BIDDING_CAR_STATUS_DELEGATED to "\u5df2\u59d4\u6258"
    )

    /**
     * "0" is a real feedback state, distinct from the "-100" catch-all, so a no-filter check has
     * to compare against BIDDING_CAR_STATUS_TOTAL, not "0". The filter map above holds the
     * catch-all but not "4". The feedback-list map holds "4" but not the catch-all.
     */
    const val BIDDING_CAR_STATUS_TOTAL = "-100"
    const val BIDDING_CAR_STATUS_NOT_READY = "0"
    const val BIDDING_CAR_STATUS_REPAIR = "1"
    const val BIDDING_CAR_STATUS_CLAIMS_REJECTED = "2"
    const val BIDDING_CAR_STATUS_SECOND_FOLLOW_UP = "3"
    const val BIDDING_CAR_STATUS_DELEGATED = "4"

    /**
     * Keys are literals after the catch-all, listed in descending order. A chooser built from this
     * map shows the 60 to 90 day range first and the under-30-day range last.
     */
    val BIDDING_CAR_WAIT_TIME_TEXT = linkedMapOf<String, String>(
        BIDDING_CAR_STATUS_TOTAL to "\u5168\u90e8",
        "3" to "60-90天",
        "2" to "30-60天",
        "1" to "30天以内"
    )

    /**
     * Insurer filter with literal keys. "2" is placed last, after "7", and "5" has no entry at
     * all.
     */
    val BIDDING_CAR_INSURANCE_TEXT = linkedMapOf<String, String>(
        BIDDING_CAR_STATUS_TOTAL to "\u5168\u90e8",
        "1" to "\u5e73\u5b89",
        "3" to "\u4eba\u4fdd",
        "4" to "\u4eba\u5bff",
        "6" to "\u592a\u5e73\u6d0b",
        "7" to "\u5927\u5730",
        "2" to "\u5176\u4ed6\u4fdd\u9669"
    )

    /**
     * Uses the literal "-100" rather than a TOTAL constant, with the same value. The remaining
     * codes are listed in the order 3, 1, 2.
     */
    val BIDDING_CAR_CAR_TYPE_TEXT = linkedMapOf<String, String>(
        "-100" to "\u5168\u90e8",
        "3" to "\u4e8b\u6545\u8f66",
        "1" to "\u671f\u8f66",
        "2" to "\u6697\u6807\u62a5\u5e9f"
    )

    /**
     * 二网车辆状态
     * 状态 1、质检中，2、拍卖中，3、流拍，4、待交款，5、待提车，6、提车失败，7、待过户，8、过户中，9、已过户，10、已弃标
     */
    val SECOND_CAR_STATUS_TEXT = linkedMapOf<String, String>(
        SECOND_CAR_STATUS_TOTAL to "\u5168\u90e8",
        SECOND_CAR_STATUS_REFLECTI to "\u8d28\u68c0\u4e2d",
        SECOND_CAR_STATUS_ON_SALE to "\u62cd\u5356\u4e2d",
        SECOND_CAR_STATUS_ABORTIVE to "\u6d41\u62cd",
        SECOND_CAR_STATUS_UNPAYMENT to "\u5f85\u4ea4\u6b3e",
        SECOND_CAR_STATUS_UNPICK to "\u5f85\u63d0\u8f66",
        SECOND_CAR_STATUS_PICK_FAIL to "\u63d0\u8f66\u5931\u8d25",
        SECOND_CAR_STATUS_UNTRANSFER to "\u5f85\u8fc7\u6237",
        SECOND_CAR_STATUS_TRANSFERING to "\u8fc7\u6237\u4e2d",
        SECOND_CAR_STATUS_TRANSFERED to "\u5df2\u8fc7\u6237",
        SECOND_CAR_STATUS_UNPAID to "\u5df2\u5f03\u6807"
    )
    /**
     * Codes "1" to "10" match the order of the map above and of its doc comment, so iteration is
     * numeric after the catch-all.
     */
    const val SECOND_CAR_STATUS_TOTAL = "-100"

    const val SECOND_CAR_STATUS_REFLECTI = "1"

    const val SECOND_CAR_STATUS_ON_SALE = "2"

    const val SECOND_CAR_STATUS_ABORTIVE = "3"

    const val SECOND_CAR_STATUS_UNPAYMENT = "4"

    const val SECOND_CAR_STATUS_UNPICK = "5"

    const val SECOND_CAR_STATUS_PICK_FAIL = "6"

    const val SECOND_CAR_STATUS_UNTRANSFER = "7"

    const val SECOND_CAR_STATUS_TRANSFERING = "8"

    const val SECOND_CAR_STATUS_TRANSFERED = "9"

    const val SECOND_CAR_STATUS_UNPAID = "10"

    /**
     * Same codes "2" to "10" as SECOND_CAR_STATUS_TEXT, with identical label strings. Only code
     * "1" carries a different label, so the map must be chosen by the record's list, not by the
     * code alone.
     */
    val SECOND_PLAID_CAR_STATUS_TEXT = linkedMapOf<String, String>(
        SECOND_PLAID_CAR_STATUS_TOTAL to "\u5168\u90e8",
        SECOND_PLAID_CAR_STATUS_AUCTION to "\u5f85\u62cd\u5356",
        SECOND_PLAID_CAR_STATUS_ON_SALE to "\u62cd\u5356\u4e2d",
        SECOND_PLAID_CAR_STATUS_ABORTIVE to "\u6d41\u62cd",
        SECOND_PLAID_CAR_STATUS_UNPAYMENT to "\u5f85\u4ea4\u6b3e",
        SECOND_PLAID_CAR_STATUS_UNPICK to "\u5f85\u63d0\u8f66",
        SECOND_PLAID_CAR_STATUS_PICK_FAIL to "\u63d0\u8f66\u5931\u8d25",
        SECOND_PLAID_CAR_STATUS_UNTRANSFER to "\u5f85\u8fc7\u6237",
        SECOND_PLAID_CAR_STATUS_TRANSFERING to "\u8fc7\u6237\u4e2d",
        SECOND_PLAID_CAR_STATUS_TRANSFERED to "\u5df2\u8fc7\u6237",
        SECOND_PLAID_CAR_STATUS_UNPAID to "\u5df2\u5f03\u6807"
    )
    const val SECOND_PLAID_CAR_STATUS_TOTAL = "-100"

    const val SECOND_PLAID_CAR_STATUS_AUCTION = "1"

    const val SECOND_PLAID_CAR_STATUS_ON_SALE = "2"

    const val SECOND_PLAID_CAR_STATUS_ABORTIVE = "3"

    const val SECOND_PLAID_CAR_STATUS_UNPAYMENT = "4"

    const val SECOND_PLAID_CAR_STATUS_UNPICK = "5"

    const val SECOND_PLAID_CAR_STATUS_PICK_FAIL = "6"

    const val SECOND_PLAID_CAR_STATUS_UNTRANSFER = "7"

    const val SECOND_PLAID_CAR_STATUS_TRANSFERING = "8"

    const val SECOND_PLAID_CAR_STATUS_TRANSFERED = "9"

    const val SECOND_PLAID_CAR_STATUS_UNPAID = "10"

    /**
     * 小额报价车辆状态
     */
    val PLAID_CAR_STATUS_TEXT = linkedMapOf<String, String>(
        PLAID_CAR_STATUS_TOTAL to "\u5168\u90e8",
        PLAID_CAR_STATUS_NEW to "\u65b0\u8f66",
        PLAID_CAR_STATUS_ABORTIVE to "\u6d41\u62cd"
    )

    /**
     * The abortive state is "2" here but "3" in both second-car maps, so a code read with the
     * wrong map shows another state.
     */
    const val PLAID_CAR_STATUS_TOTAL = "-100"
    const val PLAID_CAR_STATUS_NEW = "1"
    const val PLAID_CAR_STATUS_ABORTIVE = "2"
    /**
     * 询价车档位类型
     */
    val ENQUIRY_GEARS_TEXT = linkedMapOf<String, String>(
        ENQUIRY_GEARS_AUTO to "\u81ea\u52a8\u6321",
        ENQUIRY_GEARS_HAND to "\u624b\u52a8\u6321",
        ENQUIRY_GEARS_ALL to "\u624b\u81ea\u4e00\u4f53",
        ENQUIRY_GEARS_UN to "\u4e0d\u786e\u5b9a"
    )
    /**
     * "1" and "2" match the numbers of STATUS_GEARS_, but this map stores different label strings
     * for them. It also adds "3" and "4", which the STATUS_ gear map lacks.
     */
    const val ENQUIRY_GEARS_AUTO = "1"
    const val ENQUIRY_GEARS_HAND = "2"
    const val ENQUIRY_GEARS_ALL = "3"
    const val ENQUIRY_GEARS_UN = "4"

    /**
     * 询价车性质
     */
    val ENQUIRY_NATURE_CAR_TEXT = linkedMapOf<String, String>(
        ENQUIRY_NATURE_CAR_UNKNOWN to "\u672a\u786e\u5b9a",
        ENQUIRY_NATURE_CAR_PRIVATE to "\u79c1\u5bb6\u8f66",
        ENQUIRY_NATURE_CAR_FIRM to "\u516c\u53f8\u6237",
        ENQUIRY_NATURE_CAR_SERVICE to "\u8425\u8fd0\u8f66",
        ENQUIRY_NATURE_CAR_TAXI to "\u51fa\u79df\u8f66",
        ENQUIRY_NATURE_CAR_NATIONAL to "\u56fd\u6709\u8d44\u4ea7"
    )
    /**
     * "0" is the unknown entry and is listed first. TENDER_NATURE_CAR_ also uses "0" for unknown,
     * but its "1" to "5" mean other things. Example: "1" is private car here and operating vehicle
     * there.
     */
    const val ENQUIRY_NATURE_CAR_UNKNOWN = "0"
    const val ENQUIRY_NATURE_CAR_PRIVATE = "1"
    const val ENQUIRY_NATURE_CAR_FIRM = "2"
    const val ENQUIRY_NATURE_CAR_SERVICE = "3"
    const val ENQUIRY_NATURE_CAR_TAXI = "4"
    const val ENQUIRY_NATURE_CAR_NATIONAL = "5"

    /**
     * 询价车反馈状态
     */
    val ENQUIRY_CAR_STATUS_TEXT = linkedMapOf<String, String>(
        ENQUIRY_CAR_STATUS_TOTAL to "\u5168\u90e8",
        ENQUIRY_CAR_STATUS_OFFER_NO to "\u672a\u62a5\u4ef7",
        ENQUIRY_CAR_STATUS_OFFER_YES to "\u5df2\u62a5\u4ef7",
        ENQUIRY_CAR_STATUS_OFFER_LOSS to "\u5df2\u63a8\u5b9a\u5168\u635f"
    )
    /**
     * Feedback codes start at "1". Apart from the catch-all, nothing here uses "0" or a negative
     * code.
     */
    const val ENQUIRY_CAR_STATUS_TOTAL = "-100"
    const val ENQUIRY_CAR_STATUS_OFFER_NO = "1" //未报价
    const val ENQUIRY_CAR_STATUS_OFFER_YES = "2" //已报价
    const val ENQUIRY_CAR_STATUS_OFFER_LOSS = "3" //已推定全损

    /**
     * 成交车车款是否收回
     */
    val CLINCH_DEAL_STATUS_TEXT = linkedMapOf<String, String>(
        CLINCH_DEAL_STATUS_TOTAL to "\u5168\u90e8",
        CLINCH_DEAL_STATUS_RECEIVED to "\u8f66\u6b3e\u5df2\u6536",
        CLINCH_DEAL_STATUS_UNCOLLECTED to "\u8f66\u6b3e\u672a\u6536"
    )

    /**
     * Two collection states after the catch-all. Any code besides "-100", "1" and "2" looks up as
     * null.
     */
    const val CLINCH_DEAL_STATUS_TOTAL = "-100"
    const val CLINCH_DEAL_STATUS_RECEIVED = "1"
    const val CLINCH_DEAL_STATUS_UNCOLLECTED = "2"

    /**
     * 中标委托列表数据
     */
    val MEMBER_BIDDING_CAR_STATUS_TEXT = linkedMapOf<String, String>(
        MEMBER_BIDDING_CAR_STATUS_ALL to "\u5168\u90e8",//current pay to the statusStr  1、代付款；2、待提车；3、提车失败；4、待过户；5、过户中；6、过户完成
        MEMBER_BIDDING_CAR_STATUS_BEFORE_PAY to "\u5f85\u7f34\u6b3e",
        MEMBER_BIDDING_CAR_STATUS_BEFORE_PICK to "\u5f85\u63d0\u8f66",
        MEMBER_BIDDING_CAR_STATUS_PICK_ERROR to "\u63d0\u8f66\u5931\u8d25",
        MEMBER_BIDDING_CAR_STATUS_BEFORE_TRANSFER to "\u5f85\u8fc7\u6237",
        MEMBER_BIDDING_CAR_STATUS_ON_TRANSFER to "\u8fc7\u6237\u4e2d",
        MEMBER_BIDDING_CAR_STATUS_AFTER_TRANSFER to "\u5df2\u8fc7\u6237",
        MEMBER_BIDDING_CAR_STATUS_BIDDING_COMMISSIONED to "\u5df2\u4e2d\u6807\u5df2\u59d4\u6258",
        MEMBER_BIDDING_CAR_STATUS_GET_CAR_FAILED to "\u4e0b\u8f66\u5931\u8d25"
    )
    /**
     * States run "1" to "7" and then jump to "10", so "8" and "9" look up as null. The numbers
     * differ from CAR_STATUS_. Example: "6" is the before-payment state there but the
     * after-transfer state here.
     */
    const val MEMBER_BIDDING_CAR_STATUS_ALL = "-100"
    const val MEMBER_BIDDING_CAR_STATUS_BEFORE_PAY = "1"//待缴款
    const val MEMBER_BIDDING_CAR_STATUS_BEFORE_PICK = "2"//待提车
    const val MEMBER_BIDDING_CAR_STATUS_PICK_ERROR = "3"//提车失败
    const val MEMBER_BIDDING_CAR_STATUS_BEFORE_TRANSFER = "4"//待过户
    const val MEMBER_BIDDING_CAR_STATUS_ON_TRANSFER = "5"//过户中
    const val MEMBER_BIDDING_CAR_STATUS_AFTER_TRANSFER = "6"//已过户
    const val MEMBER_BIDDING_CAR_STATUS_BIDDING_COMMISSIONED = "7"//已中标已委托
    const val MEMBER_BIDDING_CAR_STATUS_GET_CAR_FAILED = "10"//下车失败

    /**
     * 投标式车辆
     */
    const val TENDER_CAR_STATUS_ENQUIRY = "0"//询价
    /**
     * Lifecycle codes run "0" to "12", then "15" and "16". "13" and "14" have neither a constant
     * nor a map entry.
     */
    const val TENDER_CAR_STATUS_OFFER = "1"//报价
    const val TENDER_CAR_STATUS_SECOND_QUOTATION = "2"//二次报价
    const val TENDER_CAR_STATUS_SECOND_QUOTATION_PASS = "3"//二次报价审核通过
    const val TENDER_CAR_STATUS_PRESERVE = "4"//保全
    const val TENDER_CAR_STATUS_PUBLICITY = "5"//公示
    const val TENDER_CAR_STATUS_AUCTION = "6"//拍卖
    const val TENDER_CAR_STATUS_AUCTION_SUCCESS = "7"//拍卖成功
    const val TENDER_CAR_STATUS_ABORTIVE_AUCTION = "8"//流拍
    const val TENDER_CAR_STATUS_TRANSFER_FEEDBACK = "9"//过户反馈
    const val TENDER_CAR_STATUS_MAKE_MODELS = "10"//交车款
    const val TENDER_CAR_STATUS_DELIVERY_VEHICLE = "11"//提车
    const val TENDER_CAR_STATUS_TRANSFER_PASS = "12"//过户审核通过
    const val TENDER_CAR_STATUS_TRANSFER_FEEDBACK_FAIL = "15"//过户反馈失败
    const val TENDER_CAR_STATUS_TRANSFER = "16"//车辆过户
    /**
     * Listed in the same numeric order as the constants above, so iteration follows the lifecycle
     * codes from "0" to "16".
     */
    val TENDER_CAR_STATUS_TEXT = linkedMapOf<String, String>(
        TENDER_CAR_STATUS_ENQUIRY to "\u8be2\u4ef7",
        TENDER_CAR_STATUS_OFFER to "\u62a5\u4ef7",
        TENDER_CAR_STATUS_SECOND_QUOTATION to "\u4e8c\u6b21\u62a5\u4ef7",
        TENDER_CAR_STATUS_SECOND_QUOTATION_PASS to "\u4e8c\u6b21\u62a5\u4ef7\u5ba1\u6838\u901a\u8fc7",
        TENDER_CAR_STATUS_PRESERVE to "\u4fdd\u5168",
        TENDER_CAR_STATUS_PUBLICITY to "\u516c\u793a",
        TENDER_CAR_STATUS_AUCTION to "\u62cd\u5356",
        TENDER_CAR_STATUS_AUCTION_SUCCESS to "\u62cd\u5356\u6210\u529f",
        TENDER_CAR_STATUS_ABORTIVE_AUCTION to "\u6d41\u62cd",
        TENDER_CAR_STATUS_TRANSFER_FEEDBACK to "\u8fc7\u6237\u53cd\u9988",
        TENDER_CAR_STATUS_MAKE_MODELS to "\u4ea4\u8f66\u6b3e",
        TENDER_CAR_STATUS_DELIVERY_VEHICLE to "\u63d0\u8f66",
        TENDER_CAR_STATUS_TRANSFER_PASS to "\u8fc7\u6237\u5ba1\u6838\u901a\u8fc7",
        TENDER_CAR_STATUS_TRANSFER_FEEDBACK_FAIL to "\u8fc7\u6237\u53cd\u9988\u5931\u8d25",
        TENDER_CAR_STATUS_TRANSFER to "\u8f66\u8f86\u8fc7\u6237"
    )

    /**
     * 竞价类型
     */
    const val TENDER_DELAYED_BID = "0"
    const val TENDER_ONE_TIME_BID = "1"
    const val TENDER_REAL_TIME_BIDDING = "2"
    const val TENDER_BID_AT_ONE_PRICE = "3"
    const val TENDER_SPECIAL_OFFER = "4"
    const val TENDER_RECOMMEND = "5"
    /**
     * Six bid kinds coded "0" to "5" in numeric order. A record code outside that range has no
     * label.
     */
    val TENDER_ENQUIRY_TYPE = linkedMapOf<String, String>(
        TENDER_DELAYED_BID to "\u5ef6\u65f6\u51fa\u4ef7\u7ade\u4ef7",
        TENDER_ONE_TIME_BID to "\u4e00\u6b21\u6027\u7ade\u4ef7",
        TENDER_REAL_TIME_BIDDING to "\u5b9e\u65f6\u6027\u7ade\u4ef7",
        TENDER_BID_AT_ONE_PRICE to "\u4e00\u53e3\u4ef7\u7ade\u4ef7",
        TENDER_SPECIAL_OFFER to "\u7279\u4ef7\u8f66",
        TENDER_RECOMMEND to "\u63a8\u8350\u8f66"
    )

    /**
     * 是否拆解
     */
    const val TENDER_DISMOUNT_IS = "0"
    const val TENDER_DISMOUNT_DENY = "1"
    /**
     * "0" is yes and "1" is no, the reverse of STATUS_DISMOUNT_ above, and yes is listed first.
     */
    val TENDER_DISMOUNT_TEXT = linkedMapOf<String, String>(
        TENDER_DISMOUNT_IS to "\u662f",
        TENDER_DISMOUNT_DENY to "\u5426"
    )

    /**
     * 车辆性质
     */
    const val TENDER_NATURE_CAR_UNKNOWN = "0"//未确定
    const val TENDER_NATURE_CAR_SERVICE = "1"//营运
    const val TENDER_NATURE_CAR_SERVICE_NO = "2"//非营运
    const val TENDER_NATURE_CAR_ONLINE = "3"//网约车
    const val TENDER_NATURE_CAR_TAXI = "4"//出租车
    const val TENDER_NATURE_CAR_CAMP = "5"//营改非
    const val TENDER_NATURE_CAR_FREIGHT = "6"//货运
    const val TENDER_NATURE_CAR_RESCUE = "7"//救护
    const val TENDER_NATURE_CAR_BOOKING = "8"//预约出租车转非
    const val TENDER_NATURE_CAR_HIGHWAY_PASSENGER_TRANSPORTATION = "9"//公路客运
    const val TENDER_NATURE_CAR_LEASE = "10"//租赁
    const val TENDER_NATURE_CAR_HAZARDOUS_CHEMICALS = "11"//危化品运输
    /**
     * Entries follow code order except BOOKING "8", which sits right after TAXI "4". Iteration
     * therefore yields 0, 1, 2, 3, 4, 8, 5, 6, 7, 9, 10, 11.
     */
    val TENDER_NATURE_CAR_TEXT = linkedMapOf<String, String>(
        TENDER_NATURE_CAR_UNKNOWN to "\u672a\u786e\u5b9a",
        TENDER_NATURE_CAR_SERVICE to "\u8425\u8fd0",
        TENDER_NATURE_CAR_SERVICE_NO to "\u975e\u8425\u8fd0",
        TENDER_NATURE_CAR_ONLINE to "\u7f51\u7ea6\u8f66",
        TENDER_NATURE_CAR_TAXI to "\u51fa\u79df\u8f66",
        TENDER_NATURE_CAR_BOOKING to "\u9884\u7ea6\u51fa\u79df\u8f66\u8f6c\u975e",
        TENDER_NATURE_CAR_CAMP to "\u8425\u6539\u975e",
        TENDER_NATURE_CAR_FREIGHT to "\u8d27\u8fd0",
        TENDER_NATURE_CAR_RESCUE to "\u6551\u62a4",
        TENDER_NATURE_CAR_HIGHWAY_PASSENGER_TRANSPORTATION to "\u516c\u8def\u5ba2\u8fd0",
        TENDER_NATURE_CAR_LEASE to "\u79df\u8d41",
        TENDER_NATURE_CAR_HAZARDOUS_CHEMICALS to "\u5371\u5316\u54c1\u8fd0\u8f93"
    )

    /**
     * 违章车辆
     */
    const val TENDER_PECCANCY_INVESTIGATED_OWNER = "1"//待查如有违章由车主承担
    const val TENDER_PECCANCY_INVESTIGATED_BUY = "2"//待查如有违章由买方承担
    const val TENDER_PECCANCY_NO = "3"//无违章
    /**
     * Codes "1" and "2" both mean the check is pending. They differ only in who bears any
     * violation, and "3" means no violation.
     */
    val TENDER_PECCANCY_TEXT = linkedMapOf<String, String>(
        TENDER_PECCANCY_INVESTIGATED_OWNER to "\u5f85\u67e5\u5982\u6709\u8fdd\u7ae0\u7531\u8f66\u4e3b\u627f\u62c5",
        TENDER_PECCANCY_INVESTIGATED_BUY to "\u5f85\u67e5\u5982\u6709\u8fdd\u7ae0\u7531\u4e70\u65b9\u627f\u62c5",
        TENDER_PECCANCY_NO to "\u65e0\u8fdd\u7ae0"
    )

    /**
     * 车辆是否有过户
     */
    const val TENDER_TRANSFER_NAME_IS = "1"//有
    const val TENDER_TRANSFER_NAME_DENY = "0"//无
    /**
     * "0" is listed first, although the constants above declare "1" first.
     */
    val TENDER_TRANSFER_NAME_TEXT = linkedMapOf<String, String>(
        TENDER_TRANSFER_NAME_DENY to "\u65e0",
        TENDER_TRANSFER_NAME_IS to "\u6709"
    )

    /**
     * 车辆事故方式
     */
    val TENDER_MODEINO_TEXT = linkedMapOf<String, String>(
        "1" to "\u6c34\u6df9",
        "2" to "\u78b0\u649e",
        "3" to "\u706b\u70e7",
        "4" to "\u76d7\u62a2",
        "5" to "\u6c34\u6df9\u78b0\u649e",
        "6" to "\u5176\u4ed6",
        "7" to "\u65e0"
    )


    /**
     * 车辆拍卖处置模式
     */
    const val TENDER_LOT_TYPE_CAR = "1"
    const val TENDER_LOT_TYPE_ACCESSORY = "2"
    val TENDER_LOT_TYPE_TEXT = linkedMapOf<String, String>(
        TENDER_LOT_TYPE_CAR to "\u4e8b\u6545\u8f66",
        TENDER_LOT_TYPE_ACCESSORY to "\u914d\u4ef6"
    )

    /**
     * 新能源车类型
     */
    const val TENDER_ENERGY_TYPE_NEW = "1"//新能源车
    const val TENDER_ENERGY_TYPE_NO = "0"
    /**
     * The new-energy code "1" comes first in iteration, and the other code is "0".
     */
    val TENDER_ENERGY_TYPE_TEXT = linkedMapOf<String, String>(
        TENDER_ENERGY_TYPE_NEW to "\u65b0\u80fd\u6e90",
        TENDER_ENERGY_TYPE_NO to "\u975e\u65b0\u80fd\u6e90"
    )

    /**
     * 手续类型
     */
    const val TENDER_PROCEDURES_UNKNOWN = "0"//手续类型未确定
    const val TENDER_PROCEDURES_COMPLETE = "1"//手续类型齐全
    const val TENDER_PROCEDURES_UNCOMPLETE = "2"//手续类型未齐全
    const val TENDER_PROCEDURES_PLEDGE = "3"//手续类型有抵押
    /**
     * Four procedure states, "0" to "3". TENDER_PROCEDURES_TWO_TEXT below drops only the mortgaged
     * code "3" and keeps the same labels for the rest.
     */
    val TENDER_PROCEDURES_TEXT = linkedMapOf<String, String>(
        TENDER_PROCEDURES_UNKNOWN to "\u672a\u786e\u5b9a",
        TENDER_PROCEDURES_COMPLETE to "\u9f50\u5168",
        TENDER_PROCEDURES_UNCOMPLETE to "\u672a\u9f50\u5168",
        TENDER_PROCEDURES_PLEDGE to "\u6709\u62b5\u62bc"
    )

    /**
     * 手续类型（不含有抵押）
     */
    val TENDER_PROCEDURES_TWO_TEXT = linkedMapOf<String, String>(
        TENDER_PROCEDURES_UNKNOWN to "\u672a\u786e\u5b9a",
        TENDER_PROCEDURES_COMPLETE to "\u9f50\u5168",
        TENDER_PROCEDURES_UNCOMPLETE to "\u672a\u9f50\u5168"
    )

    /**
     * 抵押类型
     */
    val TENDER_IS_MORTGAGE_NORMAL = "0" //正常
    val TENDER_IS_MORTGAGE_YES = "1"//有抵押
    val TENDER_IS_MORTGAGE_LOAN = "2"//查封
    /**
     * TENDER_IS_MORTGAGE_ values are plain vals, so this map depends on following them, as
     * TENDER_CAR_LOAN_TEXT does. "0" and "1" mean the same here as in STATUS_MORTGAGE_, while "2"
     * exists only in this family.
     */
    val TENDER_IS_MORTGAGE_TEXT = linkedMapOf<String, String>(
        TENDER_IS_MORTGAGE_NORMAL to "\u6b63\u5e38",
        TENDER_IS_MORTGAGE_YES to "\u6709\u62b5\u62bc",
        TENDER_IS_MORTGAGE_LOAN to "\u67e5\u5c01"
    )

    /**
     * 车辆车主类型
     */
    const val TENDER_CAR_OWNER_UNKNOWN = "0"//车主未知
    const val TENDER_CAR_OWNER_PERSONAL = "1"//个人
    const val TENDER_CAR_OWNER_COMPANY = "2"//公司
    const val TENDER_CAR_OWNER_GOVERMMENT = "3"//国有资产
    const val TENDER_CAR_OWNER_LEASE = "4"//租赁公司
    /**
     * "0" is the unknown owner. The state-asset owner is "3" here but "5" in ENQUIRY_NATURE_CAR_,
     * although both maps store the same label string for it.
     */
    val TENDER_CAR_OWNER_TEXT = linkedMapOf<String, String>(
        TENDER_CAR_OWNER_UNKNOWN to "\u672a\u786e\u5b9a",
        TENDER_CAR_OWNER_PERSONAL to "\u4e2a\u4eba",
        TENDER_CAR_OWNER_COMPANY to "\u516c\u53f8",
        TENDER_CAR_OWNER_GOVERMMENT to "\u56fd\u6709\u8d44\u4ea7",
        TENDER_CAR_OWNER_LEASE to "\u79df\u8d41\u516c\u53f8"
    )

    /**
     * 车辆类型
     */
    const val TENDER_CAR_TYPE_SALOON = "1"//轿车
    const val TENDER_CAR_TYPE_SUV = "2"//SUV
    const val TENDER_CAR_TYPE_MPV = "3"//MPV
    const val TENDER_CAR_TYPE_ROADSTER = "4"//跑车
    const val TENDER_CAR_TYPE_MINIBUS = "5"//面包车
    const val TENDER_CAR_TYPE_TRUCKS = "6"//货车
    /**
     * Six body types coded "1" to "6" in numeric order. SUV and MPV are stored as plain ASCII
     * labels.
     */
    val TENDER_CAR_TYPE_TEXT = linkedMapOf<String, String>(
        TENDER_CAR_TYPE_SALOON to "\u8f7f\u8f66",
        TENDER_CAR_TYPE_SUV to "SUV",
        TENDER_CAR_TYPE_MPV to "MPV",
        TENDER_CAR_TYPE_ROADSTER to "\u8dd1\u8f66",
        TENDER_CAR_TYPE_MINIBUS to "\u9762\u5305\u8f66",
        TENDER_CAR_TYPE_TRUCKS to "\u8d27\u8f66"
    )

    /**
     * 车辆车况等级
     */
    val TENDER_CAR_VEHICLE_STATUS = linkedMapOf<String, String>(
        "0" to "A\u7ea7",
        "1" to "B\u7ea7",
        "2" to "C\u7ea7",
        "3" to "D\u7ea7",
        "4" to "E\u7ea7"
    )

    /**
     * 车辆燃料类型
     */
    const val TENDER_FUEL_TYPE_GASOLINE = "1" //汽油
    const val TENDER_FUEL_TYPE_DIESEL = "2" //柴油
    const val TENDER_FUEL_TYPE_MIXTURE = "3" //混合
    const val TENDER_FUEL_TYPE_ENERGY = "4" //纯电
    const val TENDER_FUEL_TYPE_NATURAL_GAS = "5" //天然气
    const val TENDER_FUEL_TYPE_CONVERT_OIL_TO_GAS = "6" //油改气
    const val TENDER_FUEL_TYPE_HYDROGEN_ENERGY = "7" //氢能源

    /**
     * Seven fuel kinds coded "1" to "7" in numeric order. There is no "0" entry, so a zero code
     * looks up as null.
     */
    val TENDER_FUEL_TYPE_TEXT = linkedMapOf<String, String>(
        TENDER_FUEL_TYPE_GASOLINE to "\u6c7d\u6cb9",
        TENDER_FUEL_TYPE_DIESEL to "\u67f4\u6cb9",
        TENDER_FUEL_TYPE_MIXTURE to "\u6df7\u5408",
        TENDER_FUEL_TYPE_ENERGY to "\u7eaf\u7535",
        TENDER_FUEL_TYPE_NATURAL_GAS to "\u5929\u7136\u6c14",
        TENDER_FUEL_TYPE_CONVERT_OIL_TO_GAS to "\u6cb9\u6539\u6c14",
        TENDER_FUEL_TYPE_HYDROGEN_ENERGY to "\u6c22\u80fd\u6e90"
    )

    /**
     * 车辆泡水等级（共五个等级）
     */
    val TENDER_FLOOD_LEVEL_TEXT = linkedMapOf<String, String>(
        "1" to "\u4e00\u7ea7",
        "2" to "\u4e8c\u7ea7",
        "3" to "\u4e09\u7ea7",
        "4" to "\u56db\u7ea7",
        "5" to "\u4e94\u7ea7"
    )

    /**
     * 车辆是否租借车
     */
    const val TENDER_HAVE_LEASE_YES = "1" //是
    const val TENDER_HAVE_LEASE_NO = "0" //否
    /**
     * Yes "1" is listed before no "0", so an iterated choice list starts with yes.
     */
    val TENDER_HAVE_LEASE_TEXT = linkedMapOf<String, String>(
        TENDER_HAVE_LEASE_YES to "\u662f",
        TENDER_HAVE_LEASE_NO to "\u5426"
    )

    /**
     * 车辆钥匙数量
     */
    val TENDER_CAR_KEY_NUM_TEXT = linkedMapOf<String, String>(
        "2" to "2\u628a",
        "1" to "1\u628a",
        "0" to "\u65e0"
    )

    /**
     * 车牌数量
     */
    val TENDER_CAR_LICENSE_NUM_TEXT = linkedMapOf<String, String>(
        "2" to "2\u5757",
        "1" to "1\u5757",
        "0" to "\u65e0"
    )

    /**
     * 车辆是否有备胎
     */
    val TENDER_SPARE_TIRE_TEXT = linkedMapOf<String, String>(
        "1" to "\u6709",
        "0" to "\u65e0"
    )

    /**
     * 车辆是否有电瓶
     */
    val TENDER_CAR_BATTERY_TEXT = linkedMapOf<String, String>(
        "1" to "\u6709",
        "0" to "\u65e0"
    )

    /**
     * 车辆是否有充电线
     */
    val TENDER_CHARGING_LINE_TEXT = linkedMapOf<String, String>(
        "1" to "\u6709",
        "0" to "\u65e0"
    )

    /**
     * 电池壳体损伤情况
     */
    const val TENDER_CAR_BATTERY_LEVEL_ONE = "1" //电池壳体未见明显损伤
    const val TENDER_CAR_BATTERY_LEVEL_TWO = "2" //电池壳体有明显损伤
    const val TENDER_CAR_BATTERY_LEVEL_THREE = "3" //不详，以看车为准
    /**
     * "3" is the unknown case and comes last. "1" and "2" separate casing without and with visible
     * damage.
     */
    val TENDER_CAR_BATTERY_LEVEL_TEXT = linkedMapOf<String, String>(
        TENDER_CAR_BATTERY_LEVEL_ONE to "\u7535\u6c60\u58f3\u4f53\u672a\u89c1\u660e\u663e\u635f\u4f24",
        TENDER_CAR_BATTERY_LEVEL_TWO to "\u7535\u6c60\u58f3\u4f53\u6709\u660e\u663e\u635f\u4f24",
        TENDER_CAR_BATTERY_LEVEL_THREE to "\u4e0d\u8be6\uff0c\u4ee5\u770b\u8f66\u4e3a\u51c6"
    )

    /**
     * 车辆发动机状况
     */
    const val TENDER_ENGINE_INTACT = "0" //完好
    /**
     * Tender engine codes start at "0", one below the STATUS_ENGINE_ code for each of the first
     * five states. They add "5" for unknown and "6" to "12" for finer damage findings.
     */
    const val TENDER_ENGINE_REPAIRABLE = "1" //可修复
    const val TENDER_ENGINE_UNCORRECTABLE = "2" //不可修复
    const val TENDER_ENGINE_GOOD_DISMANTLE = "3" //完好拆解
    const val TENDER_ENGINE_BREAK_DISMANTLE = "4" //破坏拆解
    const val TENDER_ENGINE_UNKNOWN = "5" //不详，以看车为准
    const val TENDER_ENGINE_SIX = "6" //发动机缸体/缸盖未见明显损伤
    const val TENDER_ENGINE_SEVEN = "7" //发动机缸体/缸盖均有损伤
    const val TENDER_ENGINE_EIGHT = "8" //发动机缸体损伤，缸盖未见明显损伤
    const val TENDER_ENGINE_NINE = "9" //发动机缸体未见明显损伤，缸盖损伤
    const val TENDER_ENGINE_TEN = "10" //发动机有明显损伤
    const val TENDER_ENGINE_ELEVEN = "11" //发动机未见明显损伤
    const val TENDER_ENGINE_TWELVE = "12" //无法查验

    /**
     * "3" marks damage here and in TENDER_MOTOR_NUM_DAMAGE_TEXT, which has the same keys and label
     * strings. TENDER_CAR_STEEL_NUM_DAMAGE_TEXT stores that same damage label under "0", while "1"
     * and "2" agree across all three maps.
     */
    val TENDER_ENGINE_NUM_DAMAGE_TEXT = linkedMapOf<String, String>(
        "1" to "\u5b8c\u597d",
        "2" to "\u65e0\u6cd5\u67e5\u9a8c",
        "3" to "\u6709\u635f\u4f24"
    )

    val TENDER_MOTOR_NUM_DAMAGE_TEXT = linkedMapOf<String, String>(
        "1" to "\u5b8c\u597d",
        "2" to "\u65e0\u6cd5\u67e5\u9a8c",
        "3" to "\u6709\u635f\u4f24"
    )

    /**
     * The union of the three engine subsets below, so every code "0" to "12" has one entry. The
     * order is 0 to 4, then 6, 7, 5, 8 to 12. Example: TENDER_ENGINE_TEXT["5"] gives the unknown
     * label, while TENDER_ENGINE_THREE_TEXT["5"] is null.
     */
    val TENDER_ENGINE_TEXT = linkedMapOf<String, String>(
        TENDER_ENGINE_INTACT to "\u5b8c\u597d",
        TENDER_ENGINE_REPAIRABLE to "\u53ef\u4fee\u590d",
        TENDER_ENGINE_UNCORRECTABLE to "\u4e0d\u53ef\u4fee\u590d",
        TENDER_ENGINE_GOOD_DISMANTLE to "\u5b8c\u597d\u62c6\u89e3",
        TENDER_ENGINE_BREAK_DISMANTLE to "\u7834\u574f\u62c6\u89e3",

        TENDER_ENGINE_SIX to "\u53d1\u52a8\u673a\u7f38\u4f53/\u7f38\u76d6\u672a\u89c1\u660e\u663e\u635f\u4f24",
        TENDER_ENGINE_SEVEN to "\u53d1\u52a8\u673a\u7f38\u4f53/\u7f38\u76d6\u5747\u6709\u635f\u4f24",
        TENDER_ENGINE_UNKNOWN to "\u4e0d\u8be6\uff0c\u4ee5\u770b\u8f66\u4e3a\u51c6",
        TENDER_ENGINE_EIGHT to "\u53d1\u52a8\u673a\u7f38\u4f53\u635f\u4f24\uff0c\u7f38\u76d6\u672a\u89c1\u660e\u663e\u635f\u4f24",
        TENDER_ENGINE_NINE to "\u53d1\u52a8\u673a\u7f38\u4f53\u672a\u89c1\u660e\u663e\u635f\u4f24\uff0c\u7f38\u76d6\u635f\u4f24",
        TENDER_ENGINE_TEN to "\u53d1\u52a8\u673a\u6709\u660e\u663e\u635f\u4f24",
        TENDER_ENGINE_ELEVEN to "\u53d1\u52a8\u673a\u672a\u89c1\u660e\u663e\u635f\u4f24",
        TENDER_ENGINE_TWELVE to "\u65e0\u6cd5\u67e5\u9a8c"
    )

    /**
     * The subset for codes "0" to "5", ending with the unknown code.
     */
    val TENDER_ENGINE_ONE_TEXT = linkedMapOf<String, String>(
        TENDER_ENGINE_INTACT to "\u5b8c\u597d",
        TENDER_ENGINE_REPAIRABLE to "\u53ef\u4fee\u590d",
        TENDER_ENGINE_UNCORRECTABLE to "\u4e0d\u53ef\u4fee\u590d",
        TENDER_ENGINE_GOOD_DISMANTLE to "\u5b8c\u597d\u62c6\u89e3",
        TENDER_ENGINE_BREAK_DISMANTLE to "\u7834\u574f\u62c6\u89e3",
        TENDER_ENGINE_UNKNOWN to "\u4e0d\u8be6\uff0c\u4ee5\u770b\u8f66\u4e3a\u51c6"
    )

    /**
     * Codes "6" to "9", with the unknown code "5" placed third. "5" is therefore in this subset
     * and in ONE, so a choice from either list can hold it.
     */
    val TENDER_ENGINE_TWO_TEXT = linkedMapOf<String, String>(
        TENDER_ENGINE_SIX to "\u53d1\u52a8\u673a\u7f38\u4f53/\u7f38\u76d6\u672a\u89c1\u660e\u663e\u635f\u4f24",
        TENDER_ENGINE_SEVEN to "\u53d1\u52a8\u673a\u7f38\u4f53/\u7f38\u76d6\u5747\u6709\u635f\u4f24",
        TENDER_ENGINE_UNKNOWN to "\u4e0d\u8be6\uff0c\u4ee5\u770b\u8f66\u4e3a\u51c6",
        TENDER_ENGINE_EIGHT to "\u53d1\u52a8\u673a\u7f38\u4f53\u635f\u4f24\uff0c\u7f38\u76d6\u672a\u89c1\u660e\u663e\u635f\u4f24",
        TENDER_ENGINE_NINE to "\u53d1\u52a8\u673a\u7f38\u4f53\u672a\u89c1\u660e\u663e\u635f\u4f24\uff0c\u7f38\u76d6\u635f\u4f24"
    )

    /**
     * Codes "10" to "12" only. Unlike ONE and TWO this subset has no unknown entry, so "5" is not
     * a valid pick here.
     */
    val TENDER_ENGINE_THREE_TEXT = linkedMapOf<String, String>(
        TENDER_ENGINE_TEN to "\u53d1\u52a8\u673a\u6709\u660e\u663e\u635f\u4f24",
        TENDER_ENGINE_ELEVEN to "\u53d1\u52a8\u673a\u672a\u89c1\u660e\u663e\u635f\u4f24",
        TENDER_ENGINE_TWELVE to "\u65e0\u6cd5\u67e5\u9a8c"
    )

    /**
     * 车辆变速箱状况
     */
    const val TENDER_GEAR_BOX_INTACT = "0" //完好
    /**
     * Gearbox codes follow the engine layout for "0" to "5". From "6" on they diverge: the
     * cannot-inspect state is "10" here but "12" for the engine.
     */
    const val TENDER_GEAR_BOX_REPAIRABLE = "1" //可修复
    const val TENDER_GEAR_BOX_UNCORRECTABLE = "2" //不可修复
    const val TENDER_GEAR_BOX_GOOD_DISMANTLE = "3" //完好拆解
    const val TENDER_GEAR_BOX_BREAK_DISMANTLE = "4" //破坏拆解
    const val TENDER_GEAR_BOX_UNKNOWN = "5" //不详，以看车为准
    const val TENDER_GEAR_BOX_SIX = "6" //变速箱壳体未见明显损伤
    const val TENDER_GEAR_BOX_SEVEN = "7" //变速箱壳体有明显损伤
    const val TENDER_GEAR_BOX_EIGHT = "8" //变速箱未见明显损伤
    const val TENDER_GEAR_BOX_NINE = "9" //变速箱有明显损伤
    const val TENDER_GEAR_BOX_TEN = "10" //无法查验

    /**
     * The union of the three gearbox subsets below, in numeric order "0" to "10".
     */
    val TENDER_GEAR_BOX_TEXT = linkedMapOf<String, String>(
        TENDER_GEAR_BOX_INTACT to "\u5b8c\u597d",
        TENDER_GEAR_BOX_REPAIRABLE to "\u53ef\u4fee\u590d",
        TENDER_GEAR_BOX_UNCORRECTABLE to "\u4e0d\u53ef\u4fee\u590d",
        TENDER_GEAR_BOX_GOOD_DISMANTLE to "\u5b8c\u597d\u62c6\u89e3",
        TENDER_GEAR_BOX_BREAK_DISMANTLE to "\u7834\u574f\u62c6\u89e3",

        TENDER_GEAR_BOX_UNKNOWN to "\u4e0d\u8be6\uff0c\u4ee5\u770b\u8f66\u4e3a\u51c6",
        TENDER_GEAR_BOX_SIX to "\u53d8\u901f\u7bb1\u58f3\u4f53\u672a\u89c1\u660e\u663e\u635f\u4f24",
        TENDER_GEAR_BOX_SEVEN to "\u53d8\u901f\u7bb1\u58f3\u4f53\u6709\u660e\u663e\u635f\u4f24",
        TENDER_GEAR_BOX_EIGHT to "\u53d8\u901f\u7bb1\u672a\u89c1\u660e\u663e\u635f\u4f24",
        TENDER_GEAR_BOX_NINE to "\u53d8\u901f\u7bb1\u6709\u660e\u663e\u635f\u4f24",
        TENDER_GEAR_BOX_TEN to "\u65e0\u6cd5\u67e5\u9a8c"
    )

    /**
     * Codes "0" to "5", the same shape as TENDER_ENGINE_ONE_TEXT.
     */
    val TENDER_GEAR_BOX_ONE_TEXT = linkedMapOf<String, String>(
        TENDER_GEAR_BOX_INTACT to "\u5b8c\u597d",
        TENDER_GEAR_BOX_REPAIRABLE to "\u53ef\u4fee\u590d",
        TENDER_GEAR_BOX_UNCORRECTABLE to "\u4e0d\u53ef\u4fee\u590d",
        TENDER_GEAR_BOX_GOOD_DISMANTLE to "\u5b8c\u597d\u62c6\u89e3",
        TENDER_GEAR_BOX_BREAK_DISMANTLE to "\u7834\u574f\u62c6\u89e3",
        TENDER_GEAR_BOX_UNKNOWN to "\u4e0d\u8be6\uff0c\u4ee5\u770b\u8f66\u4e3a\u51c6"
    )

    /**
     * Codes "6" and "7", plus the unknown code "5" listed last.
     */
    val TENDER_GEAR_BOX_TWO_TEXT = linkedMapOf<String, String>(
        TENDER_GEAR_BOX_SIX to "\u53d8\u901f\u7bb1\u58f3\u4f53\u672a\u89c1\u660e\u663e\u635f\u4f24",
        TENDER_GEAR_BOX_SEVEN to "\u53d8\u901f\u7bb1\u58f3\u4f53\u6709\u660e\u663e\u635f\u4f24",
        TENDER_GEAR_BOX_UNKNOWN to "\u4e0d\u8be6\uff0c\u4ee5\u770b\u8f66\u4e3a\u51c6"
    )

    /**
     * Codes "8" to "10" with no unknown entry, like TENDER_ENGINE_THREE_TEXT.
     */
    val TENDER_GEAR_BOX_THREE_TEXT = linkedMapOf<String, String>(
        TENDER_GEAR_BOX_EIGHT to "\u53d8\u901f\u7bb1\u672a\u89c1\u660e\u663e\u635f\u4f24",
        TENDER_GEAR_BOX_NINE to "\u53d8\u901f\u7bb1\u6709\u660e\u663e\u635f\u4f24",
        TENDER_GEAR_BOX_TEN to "\u65e0\u6cd5\u67e5\u9a8c"
    )

    /**
     * 车辆档位类型
     */
    const val TENDER_GEARS_AUTO = 1
    /**
     * Int constants, unlike the String codes elsewhere in this object. TENDER_GEARS_TEXT is keyed
     * by Int, so a String code from a record must be converted, for example with "1".toInt(),
     * before the lookup.
     */
    const val TENDER_GEARS_HAND = 2
    val TENDER_GEARS_TEXT = linkedMapOf<Int, String>(
        TENDER_GEARS_AUTO to "\u81ea\u52a8",
        TENDER_GEARS_HAND to "\u624b\u52a8"
    )

    /**
     * 车辆挂车要求
     */
    const val TENDER_TRAILER_REQUR_YES = "1"//是
    const val TENDER_TRAILER_REQUR_NO = "0"//否
    const val TENDER_TRAILER_QEAUR_68 = "2"
    /**
     * "0" means no requirement and is listed first. "1" and "2" are two separate vehicle-length
     * limits.
     */
    val TENDER_TRAILER_REQUR_TEXT = linkedMapOf<String, String>(
        TENDER_TRAILER_REQUR_NO to "\u65e0",
        TENDER_TRAILER_REQUR_YES to "9.6\u7c73\u8d85\u957f\u8f66\u65e0\u6cd5\u8fdb\u5165",
        TENDER_TRAILER_QEAUR_68 to "\u8d856.8\u7c73\u957f\u62d6\u8f66\u53ca\u53cc\u5c42\u62d6\u8f66\u65e0\u6cd5\u8fdb\u5165"
    )

    /**
     * 车辆挂车费用
     */
    const val TENDER_TRAILER_COST_YES = "1" //是
    const val TENDER_TRAILER_COST_NO = "0" //否
    /**
     * "0" means no cost and "1" the fee case, with "0" listed first.
     */
    val TENDER_TRAILER_COST_TEXT = linkedMapOf<String, String>(
        TENDER_TRAILER_COST_NO to "\u65e0",
        TENDER_TRAILER_COST_YES to "\u8d27\u8f66\u540a\u8f66\u8d39\u3001\u505c\u8f66\u8d39"
    )

    /**
     * 车辆是否有历史事故车
     */
    const val TENDER_HISTORY_ACCIDENT_YES = "1" //有
    const val TENDER_HISTORY_ACCIDENT_N0 = "0" //无
    /**
     * Yes "1" is listed before no "0", the same order as TENDER_HAVE_LEASE_TEXT.
     */
    val TENDER_HISTORY_ACCIDENT_TEXT = linkedMapOf<String, String>(
        TENDER_HISTORY_ACCIDENT_YES to "\u6709",
        TENDER_HISTORY_ACCIDENT_N0 to "\u65e0"
    )

    /**
     * 车辆排放等级
     */
    const val TENDER_EP_TYPE_ONE = "1" //国一
    const val TENDER_EP_TYPE_TWO = "2" //国二
    const val TENDER_EP_TYPE_THREE = "3" //国三
    const val TENDER_EP_TYPE_FOUR = "4" //国四
    const val TENDER_EP_TYPE_FIVE = "5" //国五
    /**
     * Emission levels coded "1" to "5", one per level and in order. Any higher code has no entry
     * and looks up as null.
     */
    val TENDER_EP_TYPE_TEXT = linkedMapOf<String, String>(
        TENDER_EP_TYPE_ONE to "\u56fd\u4e00",
        TENDER_EP_TYPE_TWO to "\u56fd\u4e8c",
        TENDER_EP_TYPE_THREE to "\u56fd\u4e09",
        TENDER_EP_TYPE_FOUR to "\u56fd\u56db",
        TENDER_EP_TYPE_FIVE to "\u56fd\u4e94"
    )

}
