/*
 * Holds the string codes used by detail records for vehicle, inspection and bidding fields, with a
 * LinkedHashMap for each group that turns a code into its Chinese display label. Callers read a
 * raw field value and look it up in the matching *_TEXT map. A code the map lacks gives null. The
 * maps keep insertion order, so iterating one lists the options in the order written here, which
 * is not always numeric order. All members sit on one object, so every caller shares the same map
 * instances. Codes are plain strings and are matched exactly.
 */
package com.melleria.interior.util

/**
 *
 * @Description: 竞价详情数据字段常量映射表
 */
object ChannelBusinessOfferReceipts {
    //车辆历史报告类型 1 = 详细版 2 = 简洁版
    const val MAINTENANCE_KIND_DETAIL = "1"
    /**
     * The digits "1" and "2" are reused by many groups below, so a code has meaning only together
     * with the field it came from.
     */
    const val MAINTENANCE_KIND_CONCISE = "2"
    /**
     * "3" has no entry in MAINTENANCE_KIND_TEXT, so looking it up there returns null, and callers
     * that show a label must handle that.
     */
    const val MAINTENANCE_KIND_ACCIDENT_NUMBER = "3"
    /**
     * Keys match as exact strings, so an input of "01" or " 1" finds no label even though it reads
     * as 1.
     */
    val MAINTENANCE_KIND_TEXT = linkedMapOf<String, String>(
        MAINTENANCE_KIND_DETAIL to "车辆历史报告详细版",
        MAINTENANCE_KIND_CONCISE to "车辆历史报告简洁版",
    )

    //是否处理1=已处理；0=未处理
    const val STATUS_HANDLE_YES = "1"
    const val STATUS_HANDLE_NO = "0"
    /**
     * Entries are inserted with "0" first, so iterating this map lists the unhandled label before
     * the handled one, even though the YES constant is declared first.
     */
    val STATUS_HANDLE_TEXT = linkedMapOf<String, String>(
        STATUS_HANDLE_NO to "未处理",
        STATUS_HANDLE_YES to "已处理",
    )

    //是否中标1=已中标；0=未中标
    const val STATUS_FINISH_WIN_BIDDING = "1"
    const val STATUS_FINISH_LOSE_BIDDING = "0"
    /**
     * Like the other yes/no maps, this one has labels only for "1" and "0", and any other value
     * gives null.
     */
    val STATUS_FINISH_TEXT = linkedMapOf<String, String>(
        STATUS_FINISH_WIN_BIDDING to "已中标",
        STATUS_FINISH_LOSE_BIDDING to "未中标",
    )

    //是否商用车1=是；0=否
    const val COMMERCIAL_VEHICLE_YES = "1"
    const val COMMERCIAL_VEHICLE_NO = "0"
    val COMMERCIAL_VEHICLE_TEXT = linkedMapOf<String, String>(
        COMMERCIAL_VEHICLE_YES to "是",
        COMMERCIAL_VEHICLE_NO to "否",
    )
    //是否新能源1=是；0=否
    const val NEW_ENERGY_YES = "1"
    const val NEW_ENERGY_NO = "0"
    val NEW_ENERGY_TEXT = linkedMapOf<String, String>(
        NEW_ENERGY_YES to "是",
        NEW_ENERGY_NO to "否",
    )

    //是否报废: 1=是；0=否
    const val SCRAP_YES = "1"
    const val SCRAP_NO = "0"
    val SCRAP_TEXT = linkedMapOf<String, String>(
        SCRAP_YES to "是",
        SCRAP_NO to "否",
    )
    //是否是个人询价：1=是；0=否
    const val INDIVIDUAL_QUOTATION_YES = "1"
    const val INDIVIDUAL_QUOTATION_NO = "0"
    val INDIVIDUAL_QUOTATION_TEXT = linkedMapOf<String, String>(
        INDIVIDUAL_QUOTATION_YES to "是",
        INDIVIDUAL_QUOTATION_NO to "否",
    )
    //变速器状态：1 = 完好、 2= 可修复、 3= 不可修复、 4= 完好拆解、 5= 破坏拆解
    const val STATUS_GEAR_BOX_INTACT = "1"
    const val STATUS_GEAR_BOX_REPAIRABLE = "2"
    const val STATUS_GEAR_BOX_UNCORRECTABLE = "3"
    const val STATUS_GEAR_BOX_GOOD_DISMANTLE = "4"
    const val STATUS_GEAR_BOX_BREAK_DISMANTLE = "5"
    /**
     * Gear box codes run from "1" to "5" with no "0", so a "0" read from the data has no label
     * here.
     */
    val STATUS_GEAR_BOX_TEXT = linkedMapOf<String, String>(
        STATUS_GEAR_BOX_INTACT to "完好",
        STATUS_GEAR_BOX_REPAIRABLE to "可修复",
        STATUS_GEAR_BOX_UNCORRECTABLE to "不可修复",
        STATUS_GEAR_BOX_GOOD_DISMANTLE to "完好拆解",
        STATUS_GEAR_BOX_BREAK_DISMANTLE to "破坏拆解",
    )
    //发动机状态：1 = 完好、 2= 可修复、 3= 不可修复、 4= 完好拆解、 5= 破坏拆解
    const val STATUS_ENGINE_INTACT = "1"
    const val STATUS_ENGINE_REPAIRABLE = "2"
    const val STATUS_ENGINE_UNCORRECTABLE = "3"
    const val STATUS_ENGINE_GOOD_DISMANTLE = "4"
    const val STATUS_ENGINE_BREAK_DISMANTLE = "5"
    /**
     * Engine codes and labels match the gear box set value for value, but they are separate maps,
     * and editing one does not change the other.
     */
    val STATUS_ENGINE_TEXT = linkedMapOf<String, String>(
        STATUS_ENGINE_INTACT to "完好",
        STATUS_ENGINE_REPAIRABLE to "可修复",
        STATUS_ENGINE_UNCORRECTABLE to "不可修复",
        STATUS_ENGINE_GOOD_DISMANTLE to "完好拆解",
        STATUS_ENGINE_BREAK_DISMANTLE to "破坏拆解",
    )
    //车身是否有钢印: 1 = 是；0 = 否； 2 = 不详，以看车为准
    const val STATUS_CAR_STEEL_IS ="1"
    const val STATUS_CAR_STEEL_DENY ="0"
    const val STATUS_CAR_STEEL_UNKNOWN ="2"
    /**
     * This flag has three values: besides "1" and "0", "2" marks a state to be settled by
     * inspecting the car. Iteration order is 0, 1, 2.
     */
    val STATUS_CAR_STEEL_TEXT = linkedMapOf<String, String>(
        STATUS_CAR_STEEL_DENY to "否",
        STATUS_CAR_STEEL_IS to "是",
        STATUS_CAR_STEEL_UNKNOWN to "不详,以看车为准",
    )
    //使用性质：1=个人；2=单位
    const val STATUS_USE_KIND_PERSONAL = "1"
    const val STATUS_USE_KIND_UNIT = "2"
    /**
     * Only two codes exist here, and there is no "0" entry.
     */
    val STATUS_USE_KIND_TEXT = linkedMapOf<String, String>(
        STATUS_USE_KIND_PERSONAL to "个人",
        STATUS_USE_KIND_UNIT to "单位",
    )
    //使用属性：1= 营业、 2= 非营业、 3= 营转非
    const val STATUS_USE_CHARACTER_SERVICE = "1"
    const val STATUS_USE_CHARACTER_SERVICE_NO = "2"
    const val STATUS_USE_CHARACTER_CAMP = "3"
    /**
     * Code "3" here labels a converted vehicle, while STATUS_NATURE_CAR_CAMP uses "5" for the same
     * idea, so similar meanings carry different codes in different fields.
     */
    val STATUS_USE_CHARACTER_TEXT = linkedMapOf<String, String>(
        STATUS_USE_CHARACTER_SERVICE to "营业",
        STATUS_USE_CHARACTER_SERVICE_NO to "非营业",
        STATUS_USE_CHARACTER_CAMP to "营转非",
    )
    //损失类别： 1= 碰撞、 2= 水淹、 3= 火烧、 4= 盗抢
    const val STATUS_LOSS_TYPE_CRASH = "1"
    const val STATUS_LOSS_TYPE_WATER = "2"
    const val STATUS_LOSS_TYPE_BURN = "3"
    const val STATUS_LOSS_TYPE_DUMB = "4"
    /**
     * Codes run from 1 to 4 and are inserted in numeric order, so iteration gives the options in
     * code order.
     */
    val STATUS_LOSS_TYPE_TEXT = linkedMapOf<String, String>(
        STATUS_LOSS_TYPE_CRASH to "碰撞",
        STATUS_LOSS_TYPE_WATER to "水淹",
        STATUS_LOSS_TYPE_BURN to "火烧",
        STATUS_LOSS_TYPE_DUMB to "盗抢",
    )
    //是否是被盗抢车：0=否；1=是
    const val STATUS_ROBBERY_CAR_DENY = "0"
    const val STATUS_ROBBERY_CAR_IS = "1"
    /**
     * Declared and inserted with "0" first, so iteration lists "否" before "是".
     */
    val STATUS_ROBBERY_CAR_TEXT = linkedMapOf<String, String>(
        STATUS_ROBBERY_CAR_DENY to "否",
        STATUS_ROBBERY_CAR_IS to "是",
    )
    //是否二次事故：1=是；0=否;2=不详，以看车为准
    const val STATUS_SECOND_ACCIDENT_YES = "1"
    const val STATUS_SECOND_ACCIDENT_NO = "0"
    const val STATUS_SECOND_ACCIDENT_UNKNOWN = "2"
    /**
     * Same three-value shape as the steel-mark flag, with "2" as the undetermined state.
     */
    val STATUS_SECOND_ACCIDENT_TEXT = linkedMapOf<String, String>(
        STATUS_SECOND_ACCIDENT_YES to "是",
        STATUS_SECOND_ACCIDENT_NO to "否",
        STATUS_SECOND_ACCIDENT_UNKNOWN to "不详，以看车为准",
    )
    //是否拆卸度：1=是；0 = 否；2 不详，以看车为准
    const val STATUS_DISMOUNT_DENY = "0"
    const val STATUS_DISMOUNT_IS = "1"
    const val STATUS_DISMOUNT_UNKNOWN = "2"
    val STATUS_DISMOUNT_TEXT = linkedMapOf<String, String>(
        STATUS_DISMOUNT_DENY to "否",
        STATUS_DISMOUNT_IS to "是",
        STATUS_DISMOUNT_UNKNOWN to "不详，以看车为准",
    )
    //最终定损标识: 1=是；0=否
    const val STATUS_FINAL_FLAG_YES = "1"
    const val STATUS_FINAL_FLAG_NO = "0"
    val STATUS_FINAL_FLAG_TEXT = linkedMapOf<String, String>(
        STATUS_FINAL_FLAG_YES to "是",
        STATUS_FINAL_FLAG_NO to "否",
    )
    //是否二手车标识: 1=是；0=否
    const val STATUS_SECOND_CAR_IS = "1"
    const val STATUS_SECOND_CAR_DENY = "0"
    val STATUS_SECOND_CAR_TEXT = linkedMapOf<String, String>(
        STATUS_SECOND_CAR_DENY to "否",
        STATUS_SECOND_CAR_IS to "是",
    )
    //车辆性质：0=未确定；1=营运；2=非营运；3=网约车；4=出租车；5=营改非;6=货运
    const val STATUS_NATURE_CAR_UNKNOWN = "0"
    const val STATUS_NATURE_CAR_SERVICE = "1"
    const val STATUS_NATURE_CAR_SERVICE_NO = "2"
    const val STATUS_NATURE_CAR_ONLINE = "3"
    const val STATUS_NATURE_CAR_TAXI = "4"
    const val STATUS_NATURE_CAR_CAMP = "5"
    const val STATUS_NATURE_CAR_FREIGHT = "6"
    /**
     * Seven codes from "0" to "6". Here "0" is a real option meaning not yet determined, not a
     * missing value.
     */
    val STATUS_NATURE_CAR_TEXT = linkedMapOf<String, String>(
        STATUS_NATURE_CAR_UNKNOWN to "未确定",
        STATUS_NATURE_CAR_SERVICE to "营运",
        STATUS_NATURE_CAR_SERVICE_NO to "非营运",
        STATUS_NATURE_CAR_ONLINE to "网约车",
        STATUS_NATURE_CAR_TAXI to "出租车",
        STATUS_NATURE_CAR_CAMP to "营改非",
        STATUS_NATURE_CAR_FREIGHT to "货运",
    )
    //是否有抵押：0=无；1=有
    const val STATUS_MORTGAGE_NO = "0"
    const val STATUS_MORTGAGE_HAVE = "1"
    /**
     * This flag and STATUS_PROCEDURES_MORTGAGED both express a mortgage, with codes "1" and "3"
     * respectively, so each value must be read against its own map.
     */
    val STATUS_MORTGAGE_TEXT = linkedMapOf<String, String>(
        STATUS_MORTGAGE_NO to "无",
        STATUS_MORTGAGE_HAVE to "有",
    )
    //手续: 0=未确定；1=齐全；2=未齐全；3=有抵押
    const val STATUS_PROCEDURES_UNKNOWN = "0"
    const val STATUS_PROCEDURES_COMPLETE = "1"
    const val STATUS_PROCEDURES_INCOMPLETE = "2"
    const val STATUS_PROCEDURES_MORTGAGED = "3"
    val STATUS_PROCEDURES_TEXT = linkedMapOf<String, String>(
        STATUS_PROCEDURES_UNKNOWN to "未确定",
        STATUS_PROCEDURES_COMPLETE to "齐全",
        STATUS_PROCEDURES_INCOMPLETE to "未齐全",
        STATUS_PROCEDURES_MORTGAGED to "有抵押",
    )
    //车辆颜色: 0=米色;1=棕色;2=金色;3=紫色;4=巧克力色;5=黑色;6=蓝色;7=灰色;8=绿色;9=红色;10=橙色;11=白色;12=香槟色;13=银色;14=黄色;
    const val SECOND_CAR_COLOR_CREAM = "0"
    const val SECOND_CAR_COLOR_BROWN = "1"
    const val SECOND_CAR_COLOR_GOLDEN = "2"
    const val SECOND_CAR_COLOR_VIOLET = "3"
    const val SECOND_CAR_COLOR_CHOCOLATE = "4"
    const val SECOND_CAR_COLOR_BLACK = "5"
    const val SECOND_CAR_COLOR_BLUE = "6"
    const val SECOND_CAR_COLOR_GREY = "7"
    const val SECOND_CAR_COLOR_GREEN = "8"
    const val SECOND_CAR_COLOR_RED = "9"
    const val SECOND_CAR_COLOR_ORANGE = "10"
    const val SECOND_CAR_COLOR_WHITE = "11"
    const val SECOND_CAR_COLOR_CHAMPAGNE = "12"
    const val SECOND_CAR_COLOR_SILVER = "13"
    const val SECOND_CAR_COLOR_YELLOW = "14"
    /**
     * Fifteen colours are keyed "0" to "14". Because keys are whole strings, "10" to "14" are
     * separate keys, and a lookup of "1" never matches them.
     */
    val SECOND_CAR_COLOR_TEXT = linkedMapOf<String, String>(
        SECOND_CAR_COLOR_CREAM to "米色",
        SECOND_CAR_COLOR_BROWN to "棕色",
        SECOND_CAR_COLOR_GOLDEN to "金色",
        SECOND_CAR_COLOR_VIOLET to "紫色",
        SECOND_CAR_COLOR_CHOCOLATE to "巧克力色",
        SECOND_CAR_COLOR_BLACK to "黑色",
        SECOND_CAR_COLOR_BLUE to "蓝色",
        SECOND_CAR_COLOR_GREY to "灰色",
        SECOND_CAR_COLOR_GREEN to "绿色",
        SECOND_CAR_COLOR_RED to "红色",
        SECOND_CAR_COLOR_ORANGE to "橙色",
        SECOND_CAR_COLOR_WHITE to "白色",
        SECOND_CAR_COLOR_CHAMPAGNE to "香槟色",
        SECOND_CAR_COLOR_SILVER to "银色",
        SECOND_CAR_COLOR_YELLOW to "黄色",
    )
    //车辆内饰: 0=优;1=良;2=中;3=差
    const val SECOND_CAR_TRIM_ACTOR = "0"
    const val SECOND_CAR_TRIM_GOOD = "1"
    const val SECOND_CAR_TRIM_MIDDLE = "2"
    const val SECOND_CAR_TRIM_BAD = "3"
    /**
     * The scale runs from "0" (优) to "3" (差), so a lower code means better condition. Plain string
     * comparison orders these codes correctly only because each is a single digit.
     */
    val SECOND_CAR_TRIM_TEXT = linkedMapOf<String, String>(
        SECOND_CAR_TRIM_ACTOR to "优",
        SECOND_CAR_TRIM_GOOD to "良",
        SECOND_CAR_TRIM_MIDDLE to "中",
        SECOND_CAR_TRIM_BAD to "差",
    )
    //车辆漆面: 0=优;1=良;2=中;3=差
    const val SECOND_CAR_LACQUER_ACTOR = "0"
    const val SECOND_CAR_LACQUER_GOOD = "1"
    const val SECOND_CAR_LACQUER_MIDDLE = "2"
    const val SECOND_CAR_LACQUER_BAD = "3"
    /**
     * Same four-step scale and labels as the trim map, kept as a separate map.
     */
    val SECOND_CAR_LACQUER_TEXT = linkedMapOf<String, String>(
        SECOND_CAR_LACQUER_ACTOR to "优",
        SECOND_CAR_LACQUER_GOOD to "良",
        SECOND_CAR_LACQUER_MIDDLE to "中",
        SECOND_CAR_LACQUER_BAD to "差",
    )
    //车辆工作情况: 0=优;1=良;2=中;3=差
    const val SECOND_CAR_WORKING_ACTOR = "0"
    const val SECOND_CAR_WORKING_GOOD = "1"
    const val SECOND_CAR_WORKING_MIDDLE = "2"
    const val SECOND_CAR_WORKING_BAD = "3"
    /**
     * Same four-step scale, applied to working condition.
     */
    val SECOND_CAR_WORKING_TEXT = linkedMapOf<String, String>(
        SECOND_CAR_WORKING_ACTOR to "优",
        SECOND_CAR_WORKING_GOOD to "良",
        SECOND_CAR_WORKING_MIDDLE to "中",
        SECOND_CAR_WORKING_BAD to "差",
    )
    //二手车使用性质: 1=非营运;2=租赁非营运;3=网约车;4=营运出租车;5=租赁营运 31=网约车(营转非),41=营运出租车(营转非),51=租赁营运(营转非)
    const val SECOND_CAR_USE_KIND_NON_OPERATIONAL = "1"
    const val SECOND_CAR_USE_KIND_LEASE_NON_OPERATIONAL = "2"
    const val SECOND_CAR_USE_KIND_ONLINE_CAR_HAILING = "3"
    const val SECOND_CAR_USE_KING_OPERATING_TAXI = "4"
    const val SECOND_CAR_USE_KIND_LEASE_OPERATING = "5"
    /**
     * Each two-digit code pairs with a base code in its converted form: 31 with 3, 41 with 4 and
     * 51 with 5.
     */
    const val SECOND_CAR_USE_KIND_ONLINE_CAR_HAILING_TURNOVER = "31"
    const val SECOND_CAR_USE_KIND_OPERATING_TAXI_TURNOVER = "41"
    const val SECOND_CAR_USE_KIND_LEASE_TURNOVER = "51"
    /**
     * Insertion order is 1, 2, 3, 4, 31, 41, 5, 51, so a picker built by iterating this map shows
     * the converted variants of 3 and 4 before code 5.
     */
    val SECOND_CAR_USE_KIND_TEXT = linkedMapOf<String, String>(
        SECOND_CAR_USE_KIND_NON_OPERATIONAL to "非营运",
        SECOND_CAR_USE_KIND_LEASE_NON_OPERATIONAL to "租赁非营运",
        SECOND_CAR_USE_KIND_ONLINE_CAR_HAILING to "网约车",
        SECOND_CAR_USE_KING_OPERATING_TAXI to "营运出租车",
        SECOND_CAR_USE_KIND_ONLINE_CAR_HAILING_TURNOVER to "网约车(营转非)",
        SECOND_CAR_USE_KIND_OPERATING_TAXI_TURNOVER to "营运出租车(营转非)",
        SECOND_CAR_USE_KIND_LEASE_OPERATING to "租赁营运",
        SECOND_CAR_USE_KIND_LEASE_TURNOVER to "租赁营运(营转非)",
    )
    //事故等级: 1、2、3
    const val ACCIDENT_LEVEL_ONE ="1"
    const val ACCIDENT_LEVEL_TWO ="2"
    const val ACCIDENT_LEVEL_THREE ="3"
    /**
     * Each level maps to its own digit, so the label equals the code. The map still limits the
     * accepted levels to 1 through 3.
     */
    val ACCIDENT_LEVEL_TEXT = linkedMapOf<String, String>(
        ACCIDENT_LEVEL_ONE to "1",
        ACCIDENT_LEVEL_TWO to "2",
        ACCIDENT_LEVEL_THREE to "3",
    )
    //泡水等级: 1~5
    const val WATER_LEVEL_ONE ="1"
    const val WATER_LEVEL_TWO ="2"
    const val WATER_LEVEL_THREE ="3"
    const val WATER_LEVEL_FOUR ="4"
    const val WATER_LEVEL_FIVE ="5"
    /**
     * Levels 1 to 5 map to labels equal to their codes, and any other value gives null.
     */
    val WATER_LEVEL_TEXT = linkedMapOf<String, String>(
        WATER_LEVEL_ONE to "1",
        WATER_LEVEL_TWO to "2",
        WATER_LEVEL_THREE to "3",
        WATER_LEVEL_FOUR to "4",
        WATER_LEVEL_FIVE to "5",
    )
    //维修时长: 0%~8%
    const val MAINTENANCE_HOURS_ZERO = "0"
    const val MAINTENANCE_HOURS_ONE = "1"
    const val MAINTENANCE_HOURS_TWO = "2"
    const val MAINTENANCE_HOURS_THREE = "3"
    const val MAINTENANCE_HOURS_FOUR = "4"
    const val MAINTENANCE_HOURS_FIVE = "5"
    const val MAINTENANCE_HOURS_SIX = "6"
    const val MAINTENANCE_HOURS_SEVEN = "7"
    const val MAINTENANCE_HOURS_EIGHT = "8"
    /**
     * Codes "0" to "8" map to the same number with a percent sign appended, for example "5" shows
     * as "5%".
     */
    val MAINTENANCE_HOURS_TEXT = linkedMapOf<String, String>(
        MAINTENANCE_HOURS_ZERO to "0%",
        MAINTENANCE_HOURS_ONE to "1%",
        MAINTENANCE_HOURS_TWO to "2%",
        MAINTENANCE_HOURS_THREE to "3%",
        MAINTENANCE_HOURS_FOUR to "4%",
        MAINTENANCE_HOURS_FIVE to "5%",
        MAINTENANCE_HOURS_SIX to "6%",
        MAINTENANCE_HOURS_SEVEN to "7%",
        MAINTENANCE_HOURS_EIGHT to "8%",
    )
}
