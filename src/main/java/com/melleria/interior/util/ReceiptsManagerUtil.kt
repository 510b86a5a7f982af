/*
 * Defines fixed string codes for receivable categories, approval statuses, payer types, car types,
 * submission channels and yes/no flags, and pairs each group with an insertion-ordered map from
 * code to a Chinese display label; the category map instead points to a string resource id. To
 * show a server code, callers look it up in the map for its own group. The same code string means
 * different things in different groups, so the group must be known first. Iterating any map yields
 * entries in the order they are written, not in numeric order. getStatusTextColor takes a label
 * that has already been translated and picks a color resource by searching it for pass, reject or
 * cancel wording.
 */
package com.melleria.interior.util

import androidx.annotation.ColorRes
import com.melleria.interior.R

/**
 * As a Kotlin object this is one shared instance. Every map is a mutable LinkedHashMap, so a put
 * or remove by any caller changes what all other callers see.
 */
object ReceiptsManagerUtil {
    /**
     * 应收款分类
     */
    val RECEIPTS_MANAGER_MAP: LinkedHashMap<String, Int> =
        linkedMapOf(
            "-1000" to R.string.string_tender_list,
            //车价应收款
            "1" to R.string.string_car_money_payment_list,
            //保险费
            "2" to R.string.string_premium_list,
            //维修费
            "6" to R.string.string_preserve_cost_list,

            //过户保证金退款
            "3" to R.string.string_owner_transfer_deposit_refund_list,
            //服务费
            "5" to R.string.string_service_cash_list,
            //拍卖费列表
            "7" to R.string.string_service_auction,

            "4" to R.string.string_car_money_advances,
        )

    /**
     * Review states for transfer images, labelled by AUDIT_TRANSFER_IMAGE_TEXT below. "1" is the
     * submitted state, and "2" and "3" are the two outcomes of review.
     */
    const val AUDIT_TRANSFER_IMAGE_SUBMITTED = "1"
    const val AUDIT_TRANSFER_IMAGE_AUDIT = "2"
    const val AUDIT_TRANSFER_IMAGE_REJECT = "3"
    /**
     * A code missing from the map makes get return null. Callers must handle that case before they
     * display the result.
     */
    val AUDIT_TRANSFER_IMAGE_TEXT: LinkedHashMap<String, String> = linkedMapOf(
        AUDIT_TRANSFER_IMAGE_SUBMITTED to "已提交",
        AUDIT_TRANSFER_IMAGE_AUDIT to "审核通过",
        AUDIT_TRANSFER_IMAGE_REJECT to "审核驳回"
    )

    /**
     * 拍卖费状态
     */
    //已提交
    const val STATUS_SERVICE_AUCTION_SUBMITTED = "1"

    //机构主管审核通过
    const val STATUS_SERVICE_AUCTION_INSTITUTION_AUDIT = "2"

    //营销员通过
    const val STATUS_SERVICE_AUCTION_MARKET_SERVICE_AUDIT = "3"

    //营销员驳回
    const val STATUS_SERVICE_AUCTION_MARKET_SERVICE_REJECT = "4"

    //出纳已付
    const val STATUS_SERVICE_AUCTION_TELLER_PAID = "5"

    //出纳驳回
    const val STATUS_SERVICE_AUCTION_TELLER_REJECT = "6"

    //已退
    const val STATUS_SERVICE_AUCTION_REFUND = "7"

    //部分已退
    const val STATUS_SERVICE_AUCTION_PART_REFUND = "8"

    //已转
    const val STATUS_SERVICE_AUCTION_SUNSUN = "9"

    //机构主管驳回
    const val STATUS_SERVICE_AUCTION_INSTITUTION_REJECT = "12"

    //作废
    const val STATUS_SERVICE_AUCTION_CANCELLATION = "10"

    //已红冲
    const val STATUS_SERVICE_AUCTION_RED_PUNCH = "11"

    //出错
    const val STATUS_SERVICE_AUCTION_ERROR = "13"

    //已转拍
    const val STATUS_SERVICE_AUCTION_UMKLAPP = "15"

    //保全审核
    const val STATUS_SERVICE_AUCTION_PRESERVE_AUDIT = "16"

    //保全驳回
    const val STATUS_SERVICE_AUCTION_PRESERVE_REJECT = "17"

    /**
     * The keys are the auction status constants above. "12" is written after "11", so iteration
     * places 机构主管驳回 there rather than in numeric order. Some labels differ from the comments on
     * the constants, for example "10" shows 已作废 and "16" shows 保全通过. The displayed text is the map
     * value.
     */
    val STATUS_SERVICE_AUCTION_TEXT: LinkedHashMap<String, String> = linkedMapOf(
        STATUS_SERVICE_AUCTION_SUBMITTED to "已提交",
        STATUS_SERVICE_AUCTION_INSTITUTION_AUDIT to "机构主管通过",
        STATUS_SERVICE_AUCTION_MARKET_SERVICE_AUDIT to "营销员通过",
        STATUS_SERVICE_AUCTION_MARKET_SERVICE_REJECT to "营销员驳回",
        STATUS_SERVICE_AUCTION_TELLER_PAID to "出纳已付",
        STATUS_SERVICE_AUCTION_TELLER_REJECT to "出纳驳回",
        STATUS_SERVICE_AUCTION_REFUND to "已退",
        STATUS_SERVICE_AUCTION_PART_REFUND to "部分已退",
        STATUS_SERVICE_AUCTION_SUNSUN to "已转",
        STATUS_SERVICE_AUCTION_CANCELLATION to "已作废",
        STATUS_SERVICE_AUCTION_RED_PUNCH to "已红冲",
        STATUS_SERVICE_AUCTION_INSTITUTION_REJECT to "机构主管驳回",
        STATUS_SERVICE_AUCTION_ERROR to "出错",
        STATUS_SERVICE_AUCTION_UMKLAPP to "已转拍",
        STATUS_SERVICE_AUCTION_PRESERVE_AUDIT to "保全通过",
        STATUS_SERVICE_AUCTION_PRESERVE_REJECT to "保全驳回",
    )

    /**
     * 服务费状态
     */
    //已提交
    const val STATUS_SERVICE_SUBMITTED = "1"

    //营销员通过
    const val STATUS_SERVICE_MARKET_SERVICE_AUDIT = "21"

    //营销员驳回
    const val STATUS_SERVICE_MARKET_SERVICE_REJECT = "22"

    //机构主管通过
    const val STATUS_SERVICE_INSTITUTION_AUDIT = "2"

    //营销主管通过
    const val STATUS_SERVICE_MARKET_MANAGER_AUDIT = "3"

    //营销主管驳回
    const val STATUS_SERVICE_MARKET_MANAGER_REJECT = "4"

    //出纳已付
    const val STATUS_SERVICE_TELLER_PAID = "5"

    //出纳驳回
    const val STATUS_SERVICE_TELLER_REJECT = "6"

    //机构主管驳回
    const val STATUS_SERVICE_INSTITUTION_REJECT = "12"

    //作废
    const val STATUS_SERVICE_CANCELLATION = "10"

    //已红冲
    const val STATUS_SERVICE_RED_PUNCH = "11"

    //出错
    const val STATUS_SERVICE_ERROR = "13"

    //出纳已审
    const val STATUS_SERVICE_UMKLAPP = "15"

    //保全审核
    const val STATUS_SERVICE_PRESERVE_AUDIT = "16"

    //保全驳回
    const val STATUS_SERVICE_PRESERVE_REJECT = "17"

    //账户错误
    const val STATUS_SERVICE_ACCOUNT_ERROR = "99"
    /**
     * Service-fee codes overlap with the auction codes but do not always mean the same thing. For
     * example, get("15") returns 出纳已审 here, while STATUS_SERVICE_AUCTION_TEXT returns 已转拍 for the
     * same key. "21" and "22" sit near the end, so they are listed after the older codes.
     */
    val STATUS_SERVICE_TEXT: LinkedHashMap<String, String> = linkedMapOf(
        STATUS_SERVICE_SUBMITTED to "已提交",
        STATUS_SERVICE_INSTITUTION_AUDIT to "机构主管通过",
        STATUS_SERVICE_MARKET_MANAGER_AUDIT to "营销主管通过",
        STATUS_SERVICE_MARKET_MANAGER_REJECT to "营销主管驳回",
        STATUS_SERVICE_TELLER_PAID to "出纳已付",
        STATUS_SERVICE_TELLER_REJECT to "出纳驳回",
        STATUS_SERVICE_CANCELLATION to "已作废",
        STATUS_SERVICE_RED_PUNCH to "已红冲",
        STATUS_SERVICE_INSTITUTION_REJECT to "机构主管驳回",
        STATUS_SERVICE_ERROR to "出错",
        STATUS_SERVICE_UMKLAPP to "出纳已审",
        STATUS_SERVICE_PRESERVE_AUDIT to "保全通过",
        STATUS_SERVICE_PRESERVE_REJECT to "保全驳回",
        STATUS_SERVICE_MARKET_SERVICE_AUDIT to "营销员通过",
        STATUS_SERVICE_MARKET_SERVICE_REJECT to "营销员驳回",
        STATUS_SERVICE_ACCOUNT_ERROR to "账户错误",
    )

    /**
     * 保险费状态
     */
    //已提交
    const val STATUS_PREMIUM_SALE_SUBMITTED = "1"

    //机构负责人审核通过
    const val STATUS_PREMIUM_HEAD_ORGANIZATION_AUDIT = "2"

    //机构负责人审核驳回
    const val STATUS_PREMIUM_HEAD_ORGANIZATION_REJECT = "12"

    //稽核主管通过
    const val STATUS_PREMIUM_FINANCE_AUDIT = "3"

    //稽核主管驳回
    const val STATUS_PREMIUM_FINANCE_REJECT = "4"

    //出纳已付
    const val STATUS_PREMIUM_TELLER_PAID = "5"

    //出纳驳回
    const val STATUS_PREMIUM_TELLER_REJECT = "6"

    //作废
    const val STATUS_PREMIUM_CANCELLATION = "10"

    //已红冲
    const val STATUS_PREMIUM_RED_PUNCH = "11"

    //出纳审核
    const val STATUS_PREMIUM_TELLER_AUDIT = "15"

    //账户错误
    const val STATUS_PREMIUM_ACCOUNT_ERROR = "99"

    /**
     * Here "10" and "11" map to 作废 and 红冲 without the 已 prefix. Through getStatusTextColor, 作废
     * still turns red because it contains the cancel keyword, while 红冲 matches no keyword and
     * stays gray.
     */
    val STATUS_PREMIUM_TEXT: LinkedHashMap<String, String> = linkedMapOf(
        STATUS_PREMIUM_SALE_SUBMITTED to "已提交",
        STATUS_PREMIUM_HEAD_ORGANIZATION_AUDIT to "机构负责人审核通过",
        STATUS_PREMIUM_HEAD_ORGANIZATION_REJECT to "机构负责人审核驳回",
        STATUS_PREMIUM_FINANCE_AUDIT to "稽核主管通过",
        STATUS_PREMIUM_FINANCE_REJECT to "稽核主管驳回",
        STATUS_PREMIUM_TELLER_PAID to "出纳已付",
        STATUS_PREMIUM_TELLER_REJECT to "出纳驳回",
        STATUS_PREMIUM_TELLER_AUDIT to "出纳已审",
        STATUS_PREMIUM_CANCELLATION to "作废",
        STATUS_PREMIUM_RED_PUNCH to "红冲",
        STATUS_PREMIUM_ACCOUNT_ERROR to "账户出错",
    )

    /**
     * 车价垫款状态
     */
    //已提交
    const val STATUS_CAR_MONEY_SALE_SUBMITTED = "1"

    //机构主管通过
    const val STATUS_CAR_MONEY_SALEM_AUDIT = "2"

    //机构主管驳回
    const val STATUS_CAR_MONEY_CHARGE_REJECT = "12"

    //稽核通过
    const val STATUS_CAR_MONEY_FINANCE_AUDIT = "3"

    //稽核驳回
    const val STATUS_CAR_MONEY_FINANCE_REJECT = "4"

    //审核员通过
    const val STATUS_CAR_MONEY_AUDITOR_AUDIT = "13"

    //审核员驳回
    const val STATUS_CAR_MONEY_AUDITOR_REJECT = "14"

    //出纳已付
    const val STATUS_CAR_MONEY_TELLER_PAID = "5"

    //出纳驳回
    const val STATUS_CAR_MONEY_TELLER_REJECT = "6"

    //作废
    const val STATUS_CAR_MONEY_CANCELLATION = "10"

    //已红冲
    const val STATUS_CAR_MONEY_RED_PUNCH = "11"

    //出纳审核
    const val STATUS_CAR_MONEY_TELLER_AUDIT = "15"

    //账户错误
    const val STATUS_CAR_MONEY_ACCOUNT_ERROR = "99"

    /**
     * "13" and "14" are the auditor steps, and they appear after "12". This is the only map in the
     * file that spells "99" as 账户出错 alongside the car-money codes. Entries follow declaration
     * order, not numeric order.
     */
    val STATUS_CAR_MONEY_TEXT: LinkedHashMap<String, String> = linkedMapOf(
        STATUS_CAR_MONEY_SALE_SUBMITTED to "已提交",
        STATUS_CAR_MONEY_SALEM_AUDIT to "机构主管通过",
        STATUS_CAR_MONEY_FINANCE_AUDIT to "稽核通过",
        STATUS_CAR_MONEY_FINANCE_REJECT to "稽核驳回",
        STATUS_CAR_MONEY_TELLER_PAID to "出纳已付",
        STATUS_CAR_MONEY_TELLER_REJECT to "出纳驳回",
        STATUS_CAR_MONEY_CANCELLATION to "已作废",
        STATUS_CAR_MONEY_RED_PUNCH to "已红冲",
        STATUS_CAR_MONEY_CHARGE_REJECT to "机构主管驳回",
        STATUS_CAR_MONEY_AUDITOR_AUDIT to "审核员通过",
        STATUS_CAR_MONEY_AUDITOR_REJECT to "审核员驳回",
        STATUS_CAR_MONEY_TELLER_AUDIT to "出纳已审",
        STATUS_CAR_MONEY_ACCOUNT_ERROR to "账户出错",
    )

    /**
     * 过户状态
     */
    //已提交
    const val STATUS_TRANSFER_SALE_SUBMITTED = "1"

    //机构主管通过
    const val STATUS_TRANSFER_SALEM_AUDIT = "2"

    //机构主管驳回
    const val STATUS_TRANSFER_CHARGE_REJECT = "12"

    //稽核通过
    const val STATUS_TRANSFER_FINANCE_AUDIT = "3"

    //稽核驳回
    const val STATUS_TRANSFER_FINANCE_REJECT = "4"

    //审核员通过
    const val STATUS_TRANSFER_ASSESSOR_AUDIT = "13"

    //审核员驳回
    const val STATUS_TRANSFER_ASSESSOR_REJECT = "14"

    //出纳已付
    const val STATUS_TRANSFER_TELLER_PAID = "5"

    //出纳驳回
    const val STATUS_TRANSFER_TELLER_REJECT = "6"

    //作废
    const val STATUS_TRANSFER_CANCELLATION = "10"

    //已红冲
    const val STATUS_TRANSFER_RED_PUNCH = "11"

    //出纳通过
    const val STATUS_TRANSFER_TELLER_AUDIT = "15"

    //账号错误
    const val STATUS_TRANSFER_ACCOUNT_ERROR = "99"

    /**
     * This map uses the same code set as STATUS_CAR_MONEY_TEXT, but two labels differ: "15" is
     * 出纳通过 instead of 出纳已审, and "99" is 账号错误. Because of that wording, getStatusTextColor turns
     * transfer code "15" green (it contains 通过), while car-money code "15" stays gray.
     */
    val STATUS_TRANSFER_TEXT: LinkedHashMap<String, String> = linkedMapOf(
        STATUS_TRANSFER_SALE_SUBMITTED to "已提交",
        STATUS_TRANSFER_SALEM_AUDIT to "机构主管通过",
        STATUS_TRANSFER_FINANCE_AUDIT to "稽核通过",
        STATUS_TRANSFER_FINANCE_REJECT to "稽核驳回",
        STATUS_TRANSFER_TELLER_PAID to "出纳已付",
        STATUS_TRANSFER_TELLER_REJECT to "出纳驳回",
        STATUS_TRANSFER_CANCELLATION to "已作废",
        STATUS_TRANSFER_RED_PUNCH to "已红冲",
        STATUS_TRANSFER_CHARGE_REJECT to "机构主管驳回",
        STATUS_TRANSFER_ASSESSOR_AUDIT to "审核员通过",
        STATUS_TRANSFER_ASSESSOR_REJECT to "审核员驳回",
        STATUS_TRANSFER_TELLER_AUDIT to "出纳通过",
        STATUS_TRANSFER_ACCOUNT_ERROR to "账号错误",
    )

    /**
     * 修复费率状态
     */
    //全部
    const val REVISED_RATE_STATUS_TOTAL = "-100"

    //已提交
    const val REVISED_RATE_STATUS_SUBMIT = "1"

    //评估通过
    const val REVISED_RATE_STATUS_AUDIT = "2"

    //评估驳回
    const val REVISED_RATE_STATUS_REJECT = "3"

    //标书岗通过
    const val REVISED_RATE_STATUS_BIDDING_POST_AUDIT = "4"

    //标书岗驳回
    const val REVISED_RATE_STATUS_BIDDING_POST_REJECT = "5"

    //已作废
    const val REVISED_RATE_STATUS_CANCEL = "70"

    //已撤回
    const val REVISED_RATE_STATUS_WITHDRAW = "80"

    /**
     * The "-100" entry comes first, so iteration starts with the 全部 option. That value equals
     * STATUS_DEFAULT_ALL and RECEIPTS_CAR_TOTAL. None of the approval-status maps above contain
     * it.
     */
    val REVISED_RATE_STATUS_TEXT: LinkedHashMap<String, String> = linkedMapOf(
        REVISED_RATE_STATUS_TOTAL to "全部",
        REVISED_RATE_STATUS_SUBMIT to "已提交",
        REVISED_RATE_STATUS_AUDIT to "评估通过",
        REVISED_RATE_STATUS_REJECT to "评估驳回",
        REVISED_RATE_STATUS_BIDDING_POST_AUDIT to "标书岗通过",
        REVISED_RATE_STATUS_BIDDING_POST_REJECT to "标书岗驳回",
        REVISED_RATE_STATUS_CANCEL to "已作废",
        REVISED_RATE_STATUS_WITHDRAW to "已撤回",
    )

    /**
     * 修复费率应付方
     */
    //车主
    const val REVISED_RATE_PERSONAGE = "1"

    //非车主
    const val REVISED_RATE_MISTAKE_PERSONAGE = "2"

    //所属保险公司
    const val REVISED_RATE_INSURANCE = "3"

    //非所属保险公司
    const val REVISED_RATE_MISTAKE_INSURANCE = "4"

    /**
     * These payer codes are a separate set from RECEIPTS_PAY_TEXT. For example, "3" here is
     * 所属保险公司, but in RECEIPTS_PAY_TEXT it is 车主和保险公司. Pick the map that matches the record type.
     */
    val REVISED_RATE_TEXT: LinkedHashMap<String, String> = linkedMapOf(
        REVISED_RATE_PERSONAGE to "车主",
        REVISED_RATE_MISTAKE_PERSONAGE to "非车主",
        REVISED_RATE_INSURANCE to "所属保险公司",
        REVISED_RATE_MISTAKE_INSURANCE to "非所属保险公司"
    )

    /**
     * 应收款
     */
    const val STATUS_DEFAULT_ALL = "-100"

    /**
     * 应收款分类
     */
    const val RECEIPTS_TENDER = "-1000"

    /**
     * 应收款分类
     */
    const val RECEIPTS_CAR_MONEY_PAYMENT = "1" // 车价应收款

    /**
     * The category codes from RECEIPTS_TENDER through RECEIPTS_SERVICE_AUCTION are the same
     * strings as the keys of RECEIPTS_MANAGER_MAP. A category read from that map can therefore be
     * compared directly with these constants.
     */
    const val RECEIPTS_PREMIUM = "2" // 保险费

    /**
     * The RECEIPTS_PAY_* payer codes are interleaved with the category codes and reuse the same
     * strings. Here both RECEIPTS_PREMIUM and RECEIPTS_PAY_INSURANCE are "2", so a bare value
     * cannot tell which set it came from.
     */
    const val RECEIPTS_PAY_INSURANCE = "2"//保险公司

    const val RECEIPTS_OWNER_TRANSFER_DEPOSIT_REFUND = "3" //  过户保证金退款

    const val RECEIPTS_CAR_MONEY_ADVANCES = "4"

    const val RECEIPTS_SERVICE = "5"//服务费

    const val RECEIPTS_PRESERVE_COST = "6" //维修费

    const val RECEIPTS_SERVICE_AUCTION = "7" //拍卖费

    const val RECEIPTS_REVISED_RATE = "15"

    const val RECEIPTS_PAY_MISTAKE_PERSONAGE = "4"

    const val RECEIPTS_PAY_MISTAKE_PERSONAGE_INSURANCE = "5"

    const val RECEIPTS_PAY_MISTAKE_INSURANCE = "6"

    const val RECEIPTS_PAY_MISTAKE_PERSONAGE_MISTAKE_INSURANCE = "7"

    const val RECEIPTS_PAY_PERSONAGE = "1"

    const val RECEIPTS_PAY_PERSONAGE_MISTAKE_INSURANCE = "8"

    const val RECEIPTS_PAY_CLIENT = "9"

    const val RECEIPTS_PAY_PERSONAGE_INSURANCE = "3"

    const val RECEIPTS_PAY_PERSON = "10"

    /**
     * The literal "3" is the same value as RECEIPTS_PAY_PERSONAGE_INSURANCE. The keys therefore
     * run "1" to "8" in order, and each one combines owner or non-owner with an insurer type.
     */
    val RECEIPTS_PAY_TEXT: LinkedHashMap<String, String> = linkedMapOf(
        RECEIPTS_PAY_PERSONAGE to "车主",
        RECEIPTS_PAY_INSURANCE to "保险公司",
        "3" to "车主和保险公司",
        RECEIPTS_PAY_MISTAKE_PERSONAGE to "非车主",
        RECEIPTS_PAY_MISTAKE_PERSONAGE_INSURANCE to "非车主和保险公司",
        RECEIPTS_PAY_MISTAKE_INSURANCE to "非所属保险公司",
        RECEIPTS_PAY_MISTAKE_PERSONAGE_MISTAKE_INSURANCE to "非车主和非所属保险公司",
        RECEIPTS_PAY_PERSONAGE_MISTAKE_INSURANCE to "车主和非所属保险公司"
    )

    /**
     * This map starts with the same eight entries as RECEIPTS_PAY_TEXT and appends "9" 委托方 and
     * "10" 个人. Those two codes and labels match RECEIPTS_SECOND_CAR_MONEY_TEXT, so a list built
     * from this map shows the plain payer types first and those two last.
     */
    val RECEIPTS_PAY_TYPE_TOTAL_TEXT: LinkedHashMap<String, String> = linkedMapOf(
        RECEIPTS_PAY_PERSONAGE to "车主",
        RECEIPTS_PAY_INSURANCE to "保险公司",
        "3" to "车主和保险公司",
        RECEIPTS_PAY_MISTAKE_PERSONAGE to "非车主",
        RECEIPTS_PAY_MISTAKE_PERSONAGE_INSURANCE to "非车主和保险公司",
        RECEIPTS_PAY_MISTAKE_INSURANCE to "非所属保险公司",
        RECEIPTS_PAY_MISTAKE_PERSONAGE_MISTAKE_INSURANCE to "非车主和非所属保险公司",
        RECEIPTS_PAY_PERSONAGE_MISTAKE_INSURANCE to "车主和非所属保险公司",
        RECEIPTS_PAY_CLIENT to "委托方",
        RECEIPTS_PAY_PERSON to "个人"
    )

    /**
     * 车辆类型
     */
    const val RECEIPTS_CAR_TOTAL = "-100"

    //事故车
    const val RECEIPTS_CAR_ACCIDENT = "1"

    //二手车
    const val RECEIPTS_CAR_SECOND = "2"

    //事故车批售
    const val RECEIPTS_CAR_ACCIDENT_PLAID = "3"

    //二手车批售
    const val RECEIPTS_CAR_SECOND_PLAID = "4"

    //期售
    const val RECEIPTS_CAR_PHASE_SALE = "5"

    //一口价
    const val RECEIPTS_CAR_FLATLY_PRICE = "6"

    //投标式
    const val RECEIPTS_CAR_BIDDING = "8"

    //限时拍
    const val RECEIPTS_CAR_LIMITED_TIME = "9"

    //不可修复车
    const val RECEIPTS_CAR_SCRAP = "7"

    const val RECEIPTS_CAR_ENQUIRY = "11"


    /**
     * "8" and "9" are written before "7", so 不可修复车 comes last when the map is iterated.
     * RECEIPTS_CAR_TOTAL puts 全部 first.
     */
    val RECEIPTS_CAR_TYPE_TEXT: LinkedHashMap<String, String> = linkedMapOf(
        RECEIPTS_CAR_TOTAL to "全部",
        RECEIPTS_CAR_ACCIDENT to "事故车",
        RECEIPTS_CAR_SECOND to "二手车",
        RECEIPTS_CAR_ACCIDENT_PLAID to "事故车批售",
        RECEIPTS_CAR_SECOND_PLAID to "二手车批售",
        RECEIPTS_CAR_PHASE_SALE to "期售",
        RECEIPTS_CAR_FLATLY_PRICE to "一口价",
        RECEIPTS_CAR_BIDDING to "投标式",
        RECEIPTS_CAR_LIMITED_TIME to "限时拍",
        RECEIPTS_CAR_SCRAP to "不可修复车"
    )


    const val RECEIPTS_SUBMIT_METHOD_AUCTION_APP = "1"
    const val RECEIPTS_SUBMIT_METHOD_AUCTION_WEB = "2"
    const val RECEIPTS_SUBMIT_METHOD_MANAGER_APP = "3"
    const val RECEIPTS_SUBMIT_METHOD_MANAGER_WEB = "4"
    /**
     * These codes record the channel a receivable was submitted through. There are two app
     * channels ("1", "3") and two web or back-office channels ("2", "4").
     */
    val RECEIPTS_SUBMIT_METHOD_TEXT: LinkedHashMap<String, String> = linkedMapOf(
        RECEIPTS_SUBMIT_METHOD_AUCTION_APP to "拍卖APP",
        RECEIPTS_SUBMIT_METHOD_AUCTION_WEB to "拍卖网站",
        RECEIPTS_SUBMIT_METHOD_MANAGER_APP to "售后APP",
        RECEIPTS_SUBMIT_METHOD_MANAGER_WEB to "管理后台",
    )

    const val COST_PAYMENT_MYSELF_NO = "0"
    const val COST_PAYMENT_MYSELF_IS = "1"
    /**
     * "1" is written before "0", so iteration offers 是 before 否, even though the constants are
     * declared in the opposite order.
     */
    val COST_PAYMENT_MYSELF_TEXT: LinkedHashMap<String, String> = linkedMapOf(
        COST_PAYMENT_MYSELF_IS to "是",
        COST_PAYMENT_MYSELF_NO to "否",
    )

    const val COST_PAYMENT_TYPE_BALANCE = "1"
    const val COST_PAYMENT_TYPE_BANK_TRANSFORM = "2"
    /**
     * The payment source is either the available balance ("1") or a bank card ("2"). Get returns
     * null for any other value.
     */
    val COST_PAYMENT_TYPE_TEXT: LinkedHashMap<String, String> = linkedMapOf(
        COST_PAYMENT_TYPE_BALANCE to "可用余额",
        COST_PAYMENT_TYPE_BANK_TRANSFORM to "银行卡",
    )

    /**
     * The keys "0" to "4" index the collection accounts, and each value is the label shown for
     * that account. These keys start at "0", unlike most other groups in this file.
     */
    val RECEIPTS_COLLECT_BANK: LinkedHashMap<String, String> = linkedMapOf(
        "0" to "中国工商银行郑州市三全路支行",
        "1" to "中国农业银行郑州花园口支行",
        "2" to "招商银行郑州分行农业路支行",
        "3" to "中国建设银行郑州心怡路支行",
        "4" to "支付宝",
    )


    const val RECEIPTS_PREMIUM_OUT_COMPANY = "1"
    const val RECEIPTS_PREMIUM_CLIENT = "0"
    /**
     * "0" is the client and "1" is the company itself. Because the client entry comes first,
     * iteration lists 委托方 before 本公司.
     */
    val RECEIPTS_PREMIUM_TYPE_TEXT: LinkedHashMap<String, String> = linkedMapOf(
        RECEIPTS_PREMIUM_CLIENT to "委托方",
        RECEIPTS_PREMIUM_OUT_COMPANY to "本公司"
    )

    //车辆还款车主类型
    const val RECEIPTS_SECOND_CAR_MONEY_CLIENT = "9"
    const val RECEIPTS_SECOND_CAR_MONEY_PERSONAL = "10"
    /**
     * These codes reuse the values of RECEIPTS_PAY_CLIENT and RECEIPTS_PAY_PERSON with the same
     * labels, so either constant pair matches the same stored value.
     */
    val RECEIPTS_SECOND_CAR_MONEY_TEXT: LinkedHashMap<String, String> = linkedMapOf(
        RECEIPTS_SECOND_CAR_MONEY_CLIENT to "委托方",
        RECEIPTS_SECOND_CAR_MONEY_PERSONAL to "个人"
    )

    //是否报废仓库提车
    const val SCRAP_CAR_YES = "1"
    const val SCRAP_CAR_NO = "0"
    /**
     * Like the other yes/no flags below, "1" means yes and "0" means no. Here the yes entry comes
     * first in iteration.
     */
    val SCRAP_CAR_TEXT: LinkedHashMap<String, String> = linkedMapOf(
        SCRAP_CAR_YES to "是",
        SCRAP_CAR_NO to "否"
    )

    //车辆还款是否到场实际过户
    const val CAR_CASH_PLEDGE_REAL_TRANSFER_YES = "1"
    const val CAR_CASH_PLEDGE_REAL_TRANSFER_NO = "0"
    val CAR_CASH_PLEDGE_REAL_TRANSFER_TEXT: LinkedHashMap<String, String> = linkedMapOf(
        CAR_CASH_PLEDGE_REAL_TRANSFER_YES to "是",
        CAR_CASH_PLEDGE_REAL_TRANSFER_NO to "否"
    )

    //是否离线支付/车辆还款不抵扣
    const val CAR_OFFLINE_YES = "1"
    const val CAR_OFFLINE_NO = "0"
    const val CAR_CASH_PLEDGE_DEDUCTION_YES = "1"
    const val CAR_CASH_PLEDGE_DEDUCTION_NO = "0"
    /**
     * The offline and deduction flags share the strings "1" and "0", so the same key works in both
     * maps. Only the labels differ: "1" reads 免会员过户押金台次抵扣 here and 是 in CAR_OFFLINE_TEXT. In both
     * maps the "0" entry comes first.
     */
    val CAR_CASH_PLEDGE_DEDUCTION_TEXT: LinkedHashMap<String, String> = linkedMapOf(
        CAR_CASH_PLEDGE_DEDUCTION_NO to "不抵扣",
        CAR_CASH_PLEDGE_DEDUCTION_YES to "免会员过户押金台次抵扣",
    )
    val CAR_OFFLINE_TEXT: LinkedHashMap<String, String> = linkedMapOf(
        CAR_OFFLINE_NO to "否",
        CAR_OFFLINE_YES to "是",
    )

    const val TRAILER_FEEDBACK = "17"

    /**
     * These are plain string keys for passing the category, car number and status between
     * components. The side that writes a value and the side that reads it must use the same
     * constant, or the read finds nothing.
     */
    const val INTENT_RECEIPTS_KIND = "receipts_kind"
    const val INTENT_RECEIPTS_CAR_NO = "receipts_car_no"
    const val INTENT_RECEIPTS_STATUS = "receipts_status"

    /**
     * 状态文字颜色获取
     */
    const val STATUS_DEFAULT_PASS_TEXT = "通过"
    /**
     * getStatusTextColor searches for these three words as substrings. Any label containing one of
     * them gets that word's color, whichever map it came from.
     */
    const val STATUS_DEFAULT_REJECT_TEXT = "驳回"
    const val STATUS_DEFAULT_CANCEL_TEXT = "作废"

    /**
     * Returns a color resource id for a status label, not for a status code. Callers must first
     * translate the code through the right map. Matching is by substring and stops at the first
     * true branch.
     */
    @ColorRes
    fun getStatusTextColor(statusStr: String?): Int {
        @ColorRes var id = R.color.color_666666
        when {
            // isNullOrBlank is true for null, an empty string and whitespace-only text. Its
            // contract also lets the later branches call contains on statusStr without a null
            // check.
            statusStr.isNullOrBlank() -> {
                id = R.color.color_666666
            }

            // The pass keyword is checked first, so a label containing both 通过 and 驳回 would be
            // green. For example, 机构主管通过 gives color_00c071, and 营销员驳回 falls through to the next
            // branch.
            statusStr.contains(STATUS_DEFAULT_PASS_TEXT) -> {
                id = R.color.color_00c071
            }

            // 营销员驳回, 已作废 and the premium label 作废 all get color_ff3737. Labels such as 已提交, 出纳已付,
            // 已红冲 and 出错 contain none of the keywords and reach the gray else branch.
            statusStr.contains(STATUS_DEFAULT_REJECT_TEXT) || statusStr.contains(
                STATUS_DEFAULT_CANCEL_TEXT
            ) -> {
                id = R.color.color_ff3737
            }

            else -> {
                id = R.color.color_666666
            }
        }
        return id
    }
}
