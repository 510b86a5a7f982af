/*
 * Holds the app's attachment type codes with their label resources, plus the media helpers that
 * pick, compress, watermark, save and name those attachments. The string codes are looked up in
 * several ways: VIDEO_ARRAY, DOCUMENT_ARRAY and WATERMARK_ARRAY answer yes-or-no questions about a
 * code, DOCUMENT_CORRESPONDING_QUANTITY gives a per-type count, and getImageTotalMapText turns a
 * code into a label through IMAGE_TOTAL_MAP. The public linked maps list the codes and labels for
 * each group of attachments in display order. Each picker method first asks for runtime
 * permissions through PermissionX and only then starts EasyPhotos or the system document picker,
 * so results arrive later in onActivityResult under the request codes declared at the top. The
 * only shared state is the set of arrays and maps, built once when the object initializes and
 * never changed by this object's own methods.
 */
package com.melleria.interior.util

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Build
import android.os.Environment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.forjrking.lubankt.Luban
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.huantansheng.easyphotos.EasyPhotos
import com.permissionx.guolindev.PermissionX
import com.melleria.interior.R
import com.zx.zxutils.ZXApp
import com.zx.zxutils.util.ZXAppUtil
import com.zx.zxutils.util.ZXCacheUtil
import com.zx.zxutils.util.ZXFileUtil
import com.zx.zxutils.util.ZXSystemUtil
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Hashtable
import java.util.UUID

/**
 * Stateless singleton: every method works only from its arguments, the application context taken
 * from ZXApp, and the lookup tables below, so the methods can be called in any order.
 */
object DocumentUtil {
    /**
     * Request codes passed to startActivityForResult or EasyPhotos.start: 900002, 900003, 900004
     * and 900005. Callers compare requestCode in onActivityResult against these, so the four
     * values must stay distinct from other request codes the app uses.
     */
    const val REQ_IMAGE_CHOOSE = 1000 * 900 + 2
    const val REQ_DOCUMENT_CHOOSE = 1000 * 900 + 3
    const val REQ_DOCUMENT_CHOOSE_13 = 1000 * 900 + 4
    const val REQ_IMAGE_CUSTOM_CHOOSE = 1000 * 900 + 5

    /**
     * Counts of 99 that callers can pass as the selection limit to the image and document pickers;
     * nothing in this object reads them itself.
     */
    const val MAX_COUNT_IMAGE = 99
    const val MAX_COUNT_DOCUMENT = 99

    /**
     * The values "1" to "4" are the same strings as IMAGE_APPEARANCE through IMAGE_TRUNK, so a map
     * keyed by image type cannot tell these four apart from those types. IMAGE_PLAID_MAP uses
     * IMAGE_UPLOAD as its key.
     */
    const val IMAGE_UPLOAD = "1"
    const val IMAGE_PASS = "2"
    const val IMAGE_SUBMIT = "3"
    const val IMAGE_REJECT = "4"

    /**
     * Int codes in the 101 to 104 range, kept apart from the String type codes; nothing in this
     * object compares against them.
     */
    const val IMAGE_EDIT = 101
    const val IMAGE_AUDIT = 104
    const val IMAGE_CHECK = 102
    const val IMAGE_UNCERTAINTY = 103

    //上传文件id
    const val DOCUMENT_LOCAL = 1

    //网络文件id
    const val DOCUMENT_INTERNET = 2
    /**
     * DOCUMENT_LOCAL, DOCUMENT_INTERNET and DOCUMENT_RESOURCE are Int codes that sit beside the
     * String image types. They are never compared with a String here.
     */
    const val DOCUMENT_RESOURCE = 5

    //添加文件id
    const val DOCUMENT_RESOURCE_PICTURE = 81
    /**
     * The three DOCUMENT_RESOURCE_* values are 81, 82 and 83, and none of them is read inside this
     * object.
     */
    const val DOCUMENT_RESOURCE_CAMERA = 82
    const val DOCUMENT_RESOURCE_PICTURE_CAMERA = 83

    /**
     * Plain Int flags with no use in this object; keep them distinct from the DOCUMENT_* codes
     * above if values change.
     */
    const val DOCUMENT_NO_ACTION = 16
    const val DOCUMENT_EMPTY = 39321

    //通用图片
    const val IMAGE_APPEARANCE = "1"
    /**
     * Private type codes are reachable from outside only through the public maps and through
     * getImageTotalMapText. They still count as keys in IMAGE_TOTAL_MAP and WATERMARK_ARRAY.
     */
    private const val IMAGE_ENGINE = "2"
    private const val IMAGE_TRIM = "3"
    private const val IMAGE_TRUNK = "4"
    private const val IMAGE_VEHICLE_CHASSIS = "5"
    private const val IMAGE_THIS_ACCIDENT_POINT = "6"
    private const val IMAGE_HISTORICAL_ACCIDENT_POINT = "8"
    private const val IMAGE_VEHICLE_FORMALITIES_TENDER = "7"
    private const val IMAGE_FRAME_NUMBER_AND_NAMEPLATE = "10"
    private const val IMAGE_CAR_KEYS = "9"

    /**
     * Certification codes share the "1001" prefix; IMAGE_CERTIFICATION_COMPANY_LICENSE, ACCREDIT,
     * CARD and PLACE are reused by both the company and the scrap certification maps further down.
     */
    const val IMAGE_CERTIFICATION_PERSON_CARD = "100101"
    const val IMAGE_CERTIFICATION_COMPANY_CARD = "100102"
    const val IMAGE_CERTIFICATION_COMPANY_LICENSE = "100103"
    const val IMAGE_CERTIFICATION_COMPANY_ACCREDIT = "100104"
    const val IMAGE_CERTIFICATION_COMPANY_PLACE = "100106"
    const val IMAGE_CERTIFICATION_SCRAP_PROVE = "100107"
    const val IMAGE_CERTIFICATION_SCRAP_AGREEMENT = "100108"

    /**
     * OA attachment codes run from "100201" to "100213"; "100211", "100214" and "100215" are taken
     * by the DOCUMENT_OA_* document codes declared later, so new OA codes must avoid all of these.
     */
    const val IMAGE_OA_TRAILER_OUTSOURCING = "100201"
    const val IMAGE_OA_ADMINISTRATIVE_EXPENSE_INVOICE = "100202"
    const val IMAGE_OA_ACCIDENT_CAR_AUCTION = "100203"
    const val IMAGE_OA_SYSTEM_DATA_MODIFICATION = "100204"
    const val IMAGE_OA_SEAL_LICENSE_USE = "100205"
    const val IMAGE_OA_ITEMS_RECIPIENTS = "100206"
    const val IMAGE_OA_ACCOUNT_PERMISSION = "100207"
    const val IMAGE_OA_OTHER_APPLICANT = "100208"
    const val IMAGE_OA_DEROGATORY_DRAWING = "100209"
    const val IMAGE_OA_ADMINISTRATIVE_EXPENSE_CONTRACT = "100210"
    const val IMAGE_OA_TRAVEL_EXPENSES_INVOICE = "100212"
    const val IMAGE_OA_TRAVEL_EXPENSES_CONTRACT = "100213"

    /**
     * IMAGE_CAR_VIDEO is listed in VIDEO_ARRAY and is limited to 1 item in
     * DOCUMENT_CORRESPONDING_QUANTITY.
     */
    const val IMAGE_CAR_VIDEO = "15"
    const val IMAGE_CAR_PROCEDURES = "101601"

    /**
     * Each of these private codes is a key of IMAGE_TOTAL_MAP and of at least one public group
     * map, which is the only way screens see them.
     */
    private const val IMAGE_FORKLIFT = "3002"
    private const val IMAGE_4S_PAYEE_INFO = "2010"
    private const val IMAGE_4S_COST = "2003"//4s钱明细

    private const val IMAGE_ENQUIRY_CAR = "11"//询价图片

    private const val IMAGE_ENQUIRY_PROCEDURE = "12"//询价图片

    private const val IMAGE_CAR_CHECK_INVENTORY = "1009"//清点库存

    private const val IMAGE_CAR_COST_SPECIAL = "6001"//特殊定金

    private const val IMAGE_TRANSFER_OWNERSHIP_SPECIAL = "6002"//特殊定金

    private const val IMAGE_RAW_CAR_OWNER_CHANGE_CARD = "5002"

    private const val IMAGE_BID_WINNER_CHANGE_CARD = "5001"

    private const val IMAGE_LONG_DISTANCE_COST = "7001"//长途费

    private const val IMAGE_CITY_TRAFFIC_COST = "7002"//市内交通费用

    private const val IMAGE_PUT_UP_COST = "7003"//住宿费

    private const val IMAGE_OTHER_TRAVEL_COST = "7004"//其他差旅费用

    private const val IMAGE_PRESERVE_OTHER_COST = "8001"//养护四的其他费用

    /**
     * IMAGE_PROCEDURE_VIDEO is in VIDEO_ARRAY but not in IMAGE_TOTAL_MAP, so getImageTotalMapText
     * labels it through the video fallback rather than a dedicated string.
     */
    const val IMAGE_PROCEDURE_VIDEO = "100503"//承办视频

    const val IMAGE_MANDATE_FRONT = "100501"//委托书

    const val IMAGE_MANDATE_BACK = "100502"//委托书背面

    const val IMAGE_PROCEDURE_IMAGE = "100504"//承办图片

    const val IMAGE_PROCEDURE_WX = "100505"//我方委托书

    const val IMAGE_PROCEDURE_SURE = "100506"//确认单

    /**
     * Archive codes from "1001" to "1022". Several appear in more than one group map, and a map
     * may attach a different label to the same code, as IMAGE_APPLET_VEHICLE_INFORMATION_TWO_MAP
     * does for IMAGE_CERTIFICATE_REGISTRATION.
     */
    const val IMAGE_CERTIFICATE_REGISTRATION = "1001"//档案-登记证

    private const val IMAGE_ENGINE_NUMBER_PHOTOGRAPH = "1021"//档案-发动机号相片

    private const val IMAGE_FRAME_NUMBER_EXTENSION_PAPER_PHOTO = "1020"//档案-机架号附面纸相片

    /**
     * IMAGE_DRIVING_HOME uses "1999", outside the "10xx" run of its neighbours, and is capped at 1
     * item by DOCUMENT_CORRESPONDING_QUANTITY.
     */
    const val IMAGE_DRIVING_HOME = "1999"//档案-行驶证主页
    const val IMAGE_DRIVING_LICENSE = "1002"//档案-行驶证背页
    const val IMAGE_COMPULSORY_INSURANCE = "1003"//档案-强制险
    const val IMAGE_CAR_OWNER_ID = "1004"//档案-车主身份证
    const val IMAGE_ENTRUST_AUCTION_AGREEMENT = "1005"//档案-委托拍卖协议
    private const val IMAGE_CAR_OWNER_ENTRUST = "1006"//档案-车主委托文件
    private const val IMAGE_OFFER_RECORD = "1007"//档案-出价记录
    const val IMAGE_COST_INVENTORY = "1008"//档案-费用来源清单
    private const val IMAGE_OTHER_PROCEDURE_IMAGE = "1010" // 档案-其他承办资料
    private const val IMAGE_AGENT_IDENTITY_CARD = "1011" // 档案-代办人身份证
    private const val IMAGE_PURCHASE_INVOICE = "1012" // 档案-购车发票
    private const val IMAGE_PURCHASE_SURCHARGE = "1013" // 档案-购车附加费
    private const val IMAGE_LUMP_SUM_PAYMENT_AGREEMENT = "1014" // 档案-一次性付款协议书
    private const val IMAGE_DISPOSABLE_VEHICLE_CERTIFICATE = "1015"
    private const val IMAGE_VEHICLE_INFORMATION_QUERY_RESULT = "1016" //查询结果
    private const val IMAGE_CAR_OWNER_BANK_CARD = "1017" //车主银行卡图片
    private const val IMAGE_BUSINESS_LICENSE = "1018" //营业执照
    private const val IMAGE_TRAFFIC_ACCIDENT_HANDLING_SITUATION = "1019" //有无交通事故处理情况
    const val IMAGE_TRANSFER_OWNERSHIP_VIDEO = "4011"//过户-相关附带视频

    private const val IMAGE_OPERATION_CERTIFICATE = "1022" //操作证

    /**
     * IMAGE_NEWLY_INCREASED_IMAGE is not a key of IMAGE_TOTAL_MAP, so its label resolves to
     * string_unknown_image_type.
     */
    const val IMAGE_NEWLY_INCREASED_IMAGE = "2000"
    private const val IMAGE_OFFLINE_PICK_UP = "3001" //线下提车

    private const val IMAGE_THE_BIDDER_VEHICLE = "3004"

    private const val IMAGE_AUCTION_REPORT = "4001" //拍卖图片
    private const val IMAGE_AUCTION_KNOCKDOWN = "3000" //竞价成功图片

    const val IMAGE_TRANSFER_OWNERSHIP = "4002"

    private const val IMAGE_TRANSFER_OWNERSHIP_AUCTION = "4007"

    private const val IMAGE_TRANSFER_OWNERSHIP_AUCTION_VIDEO = "4008"

    private const val IMAGE_PREMIUM_PAY = "4006" //保费付款截图

    private const val IMAGE_TRANSFER_OWNERSHIP_CASH_PLEDGE = "4005"//过户签原竞拍保证金截图

    private const val IMAGE_CAR_DOWN_PAYMENT = "4004"//过户签车辆尾款截图

    private const val IMAGE_BID_KNOCKDOWN = "4003" //竞价失败图

    private const val IMAGE_LOSS_ASSESSMENT = "2006" //定损单

    private const val IMAGE_PRESERVE_FORKLIFT = "2005" //养护定损单

    private const val IMAGE_COST_PAY = "2004" //录入费用的时候的费用截图

    private const val IMAGE_COST_PAY_PICK = "3003" //提车费用的时候的费用截图

    private const val IMAGE_START_STOP_KILOMETRE = "2001" //公里数照片

    private const val IMAGE_PHONE_NAVIGATION = "2002" //通过图片导航

    private const val IMAGE_CAR_OWNER_RELATED_CERTIFICATE = "4010"//上传过户文件的时候的其他图片

    private const val IMAGE_CAR_INFO_SEARCH = "2007" //车辆信息查询

    private const val IMAGE_BREAK_RULES = "2008"//查询是否违章

    private const val IMAGE_PLATFORM_COST = "2009"

    private const val IMAGE_APPROVAL_SCREENSHOT = "4009"//审批截图

    const val IMAGE_COMPLAIN_PAY = "100604" //投诉提车费用录入

    const val IMAGE_COMPLAIN = "100601" //投诉

    const val IMAGE_COMPLAIN_PROCESSING = "100602" //投诉图片P

    const val IMAGE_COMPLAIN_FIX_DUTY = "100605" //投诉定责说明

    const val IMAGE_COMPLAIN_BRANCH_OFFICE = "100606" //投诉异地分公司请款截图

    const val IMAGE_COMPLAIN_VIDEO = "100603" //投诉视频

    const val IMAGE_TREASURY_INTO = "100401"//国库对接流程过户上牌图片

    const val IMAGE_TREASURY_OUT = "100402" //国库对接流程过户上牌图片

    const val IMAGE_TRAILER_FEEDBACK = "100301" //拖车反馈图片

    const val IMAGE_TRAILER_CONFIRM = "100302" //拖车确认装车图片

    const val IMAGE_TODAY_TASK_INFORM = "100701" //今日任务通知图片

    const val IMAGE_TODAY_TASK_INFORMATION = "100703" //今日任务信息图片

    const val IMAGE_TODAY_TASK_INFORMATION_DISPOSE = "100704" //今日任务消息处理图片

    const val IMAGE_TODAY_TASK_PENDING_FEEDBACK = "100705" //今日任务信息处理图片

    const val IMAGE_APPLY_TRANSFER_SERVICE_VIDEO = "100801" //申请过户服务小程序视频

    const val IMAGE_APPLY_TRANSFER_EXPRESS = "100802" //申请过户快递信息照片

    const val IMAGE_APPLY_TRANSFER_SERVICE_PICTURE = "100803" //申请过户服务小程序照片

    const val DOCUMENT_TODAY_TASK_INFORM = "100702" //今日任务通知文件

    const val IMAGE_COST_COLLECTION_PIC = "101301" //费用贷款待代收发起图片

    const val IMAGE_BAIL_COLLECTION_PIC = "101401" //保证金贷款待代收发起图片

    /**
     * After-auction codes "4012" to "4016" are shared between the transfer-ownership and scrap
     * maps, where IMAGE_AFTER_AUCTION_CANCELLATION_CERTIFICATE appears only in the scrap variants.
     */
    const val IMAGE_AFTER_AUCTION_DRIVING = "4012"  //拍后驾驶证

    const val IMAGE_AFTER_AUCTION_INVOICE = "4013"  //拍后过户发票

    const val IMAGE_AFTER_AUCTION_SECOND_INVOICE = "4014"  //拍后过二手车发票

    const val IMAGE_AFTER_AUCTION_CANCELLATION_CERTIFICATE = "4015"  //拍后注销证明

    const val IMAGE_AFTER_AUCTION_OTHER = "4016"  //其他

    private const val IMAGE_VEHICLE_PROCEDURES_EVIDENCE = "1030"  //车辆承办证据

    private const val IMAGE_VEHICLE_PROCEDURES_EVIDENCE_VIDEO = "1031"  //车辆承办证据视频

    const val IMAGE_PREPARE_MEMBER_TRACK = "101101"  //外勤跟单

    const val IMAGE_PHASE_SALE_FINISH_COMPANY = "101001"

    const val IMAGE_PHASE_SALE_FINISH_ASSESSMENT = "101002"

    const val IMAGE_MAINTENANCE_CHECK = "101501"

    const val IMAGE_PRESERVE_COST_TRAVEL_EXPENSES = "101701"

    const val IMAGE_PRESERVE_COST_SUBSIDY = "101703"

    /**
     * This array names LEARN_SCHOOL_ARTICLE_VIDEO before its declaration. That works because const
     * val values are inlined at compile time; if that constant lost its const modifier, the array
     * would be built while the property was still null, and isVideo would never match it.
     */
    private val VIDEO_ARRAY = arrayOf(
        IMAGE_PROCEDURE_VIDEO,
        IMAGE_APPLY_TRANSFER_SERVICE_VIDEO,
        LEARN_SCHOOL_ARTICLE_VIDEO,
        IMAGE_TRANSFER_OWNERSHIP_AUCTION_VIDEO,
        IMAGE_VEHICLE_PROCEDURES_EVIDENCE_VIDEO,
        IMAGE_COMPLAIN_VIDEO,
        IMAGE_TRANSFER_OWNERSHIP_VIDEO,
        IMAGE_CAR_VIDEO
    )

    /**
     * LEARN_SCHOOL_ARTICLE_VIDEO is a member of VIDEO_ARRAY, and LEARN_SCHOOL_ARTICLE_PDF is a
     * member of DOCUMENT_ARRAY.
     */
    const val LEARN_SCHOOL_ARTICLE_VIDEO = "101201"
    const val LEARN_SCHOOL_ARTICLE_PDF = "101202"

    const val DOCUMENT_OA_SEAL_LICENSE_USE = "100211"
    const val DOCUMENT_OA_ADMINISTRATIVE_EXPENSE_INVOICE = "100214"
    const val DOCUMENT_OA_TRAVEL_EXPENSES_INVOICE = "100215"

    const val DOCUMENT_TRAIN_EXERCISE_ONE = "100901"

    /**
     * Like VIDEO_ARRAY, this array refers to constants declared below it
     * (DOCUMENT_TRAIN_EXERCISE_TWO, DOCUMENT_PRESERVE_COST_TRAVEL_EXPENSES). It relies on their
     * being const so the values exist before the object's initializer runs.
     */
    private val DOCUMENT_ARRAY = arrayOf(
        DOCUMENT_TODAY_TASK_INFORM,
        DOCUMENT_TRAIN_EXERCISE_ONE,
        DOCUMENT_TRAIN_EXERCISE_TWO,
        LEARN_SCHOOL_ARTICLE_PDF,
        DOCUMENT_OA_SEAL_LICENSE_USE,
        DOCUMENT_OA_ADMINISTRATIVE_EXPENSE_INVOICE,
        DOCUMENT_OA_TRAVEL_EXPENSES_INVOICE,
        DOCUMENT_PRESERVE_COST_TRAVEL_EXPENSES
    )

    /**
     * DOCUMENT_TRAIN_EXERCISE_TWO is both a document type and limited to 1 item through
     * DOCUMENT_CORRESPONDING_QUANTITY.
     */
    const val DOCUMENT_TRAIN_EXERCISE_TWO = "100902"

    const val DOCUMENT_PRESERVE_COST_TRAVEL_EXPENSES = "101702"

    /**
     * Seven general image types get the watermark through isAddWatermark.
     * IMAGE_HISTORICAL_ACCIDENT_POINT, IMAGE_CAR_KEYS and IMAGE_FRAME_NUMBER_AND_NAMEPLATE are
     * general images too, but they are left out of this list.
     */
    private val WATERMARK_ARRAY =
        arrayOf(
            IMAGE_APPEARANCE,
            IMAGE_ENGINE,
            IMAGE_TRIM,
            IMAGE_TRUNK,
            IMAGE_VEHICLE_CHASSIS,
            IMAGE_THIS_ACCIDENT_POINT,
            IMAGE_VEHICLE_FORMALITIES_TENDER
        )

    /**
     * Per-type item counts read by getCorrespondingQuantity. Types that are not listed make that
     * method return -1, so a caller must treat -1 as "no fixed count" rather than as a real
     * number.
     */
    private val DOCUMENT_CORRESPONDING_QUANTITY = linkedMapOf(
        IMAGE_CERTIFICATION_PERSON_CARD to 2,
        IMAGE_CERTIFICATION_COMPANY_CARD to 2,
        IMAGE_PROCEDURE_VIDEO to 1,
        IMAGE_COMPLAIN to 9,
        IMAGE_COMPLAIN_PROCESSING to 9,
        IMAGE_PROCEDURE_SURE to 1,
        IMAGE_APPLY_TRANSFER_EXPRESS to 9,
        IMAGE_TRAILER_CONFIRM to 1,
        IMAGE_TODAY_TASK_PENDING_FEEDBACK to 9,
        DOCUMENT_TRAIN_EXERCISE_TWO to 1,
        IMAGE_DRIVING_HOME to 1,
        IMAGE_PREPARE_MEMBER_TRACK to 9,
        IMAGE_MAINTENANCE_CHECK to 1,
        IMAGE_TRANSFER_OWNERSHIP_AUCTION_VIDEO to 1,
        IMAGE_COMPLAIN_VIDEO to 1,
        IMAGE_CAR_VIDEO to 1,
    )

    //通用图片Map
    private val IMAGE_TOTAL_MAP = linkedMapOf(
        IMAGE_APPEARANCE to R.string.string_appearance,
        IMAGE_ENGINE to R.string.string_engine,
        IMAGE_TRIM to R.string.string_trim,
        IMAGE_TRUNK to R.string.string_trunk,
        IMAGE_VEHICLE_CHASSIS to R.string.string_vehicle_chassis,
        IMAGE_THIS_ACCIDENT_POINT to R.string.string_this_accident_point,
        IMAGE_HISTORICAL_ACCIDENT_POINT to R.string.string_historical_accident_point,
        IMAGE_VEHICLE_FORMALITIES_TENDER to R.string.string_vehicle_formalities_tender,
        IMAGE_CAR_KEYS to R.string.string_car_keys,
        IMAGE_FRAME_NUMBER_AND_NAMEPLATE to R.string.string_frame_number_and_nameplate,
        IMAGE_CERTIFICATE_REGISTRATION to R.string.string_register_certificate,
        IMAGE_DRIVING_LICENSE to R.string.string_driving_license_other,
        IMAGE_DRIVING_HOME to R.string.string_driving_license_home,
        IMAGE_COMPULSORY_INSURANCE to R.string.string_compulsory_insurance,
        IMAGE_CAR_OWNER_ID to R.string.string_car_owner_card_id,
        IMAGE_ENTRUST_AUCTION_AGREEMENT to R.string.string_entrust_action_agreement,
        IMAGE_CAR_OWNER_ENTRUST to R.string.string_car_owner_entrust,
        IMAGE_OFFER_RECORD to R.string.string_offer_record,
        IMAGE_COST_INVENTORY to R.string.string_cost_inventory,
        IMAGE_CAR_CHECK_INVENTORY to R.string.string_car_check_inventory,
        IMAGE_OTHER_PROCEDURE_IMAGE to R.string.string_other_procedure,
        IMAGE_START_STOP_KILOMETRE to R.string.string_start_stop_kilometre,
        IMAGE_PHONE_NAVIGATION to R.string.string_phone_navigation,
        IMAGE_4S_COST to R.string.string_4s_cost,
        IMAGE_COST_PAY to R.string.string_cost_pay,
        IMAGE_PRESERVE_FORKLIFT to R.string.string_preserve_forklift,
        IMAGE_LOSS_ASSESSMENT to R.string.string_loss_assessment,
        IMAGE_CAR_INFO_SEARCH to R.string.string_car_info_search,
        IMAGE_BREAK_RULES to R.string.string_car_status_screenshot,
        IMAGE_PLATFORM_COST to R.string.string_platform_cost,
        IMAGE_4S_PAYEE_INFO to R.string.string_4s_payee_info,
        IMAGE_AUCTION_KNOCKDOWN to R.string.string_auction_knockdown,
        IMAGE_OFFLINE_PICK_UP to R.string.string_offline_pick_up,
        IMAGE_FORKLIFT to R.string.string_forklift,
        IMAGE_THE_BIDDER_VEHICLE to R.string.string_the_bidder_vehicle,
        IMAGE_COST_PAY_PICK to R.string.string_pay_cost_pick,
        IMAGE_AUCTION_REPORT to R.string.string_auction_report,
        IMAGE_TRANSFER_OWNERSHIP to R.string.string_register_certificate_now,
        IMAGE_TRANSFER_OWNERSHIP_VIDEO to R.string.string_transfer_ownership_video,
        IMAGE_AFTER_AUCTION_DRIVING to R.string.string_driving_license,
        IMAGE_AFTER_AUCTION_INVOICE to R.string.string_transform_invoice,
        IMAGE_AFTER_AUCTION_SECOND_INVOICE to R.string.string_second_invoice,
        IMAGE_AFTER_AUCTION_CANCELLATION_CERTIFICATE to R.string.string_cancellation_certificate,
        IMAGE_AFTER_AUCTION_OTHER to R.string.string_other,
        IMAGE_BID_KNOCKDOWN to R.string.string_bid_knockdown,
        IMAGE_CAR_DOWN_PAYMENT to R.string.string_payment_receipt,
        IMAGE_TRANSFER_OWNERSHIP_CASH_PLEDGE to R.string.string_transfer_ownership_cash_pledge,
        IMAGE_PREMIUM_PAY to R.string.string_premium_pay,
        IMAGE_BID_WINNER_CHANGE_CARD to R.string.string_bid_winner_change_card,
        IMAGE_RAW_CAR_OWNER_CHANGE_CARD to R.string.string_raw_car_owner_change_card,
        IMAGE_TRANSFER_OWNERSHIP_SPECIAL to R.string.string_special_image,
        IMAGE_CAR_COST_SPECIAL to R.string.string_special_image,
        IMAGE_LONG_DISTANCE_COST to R.string.string_long_distance_cost,
        IMAGE_CITY_TRAFFIC_COST to R.string.string_city_traffic_cost,
        IMAGE_PUT_UP_COST to R.string.string_put_up_cost,
        IMAGE_OTHER_TRAVEL_COST to R.string.string_other_travel_cost,
        IMAGE_PRESERVE_OTHER_COST to R.string.string_other_cost,
        IMAGE_ENQUIRY_CAR to R.string.string_enquiry_appearance,
        IMAGE_ENQUIRY_PROCEDURE to R.string.string_enquiry_procedure,
        IMAGE_CERTIFICATION_PERSON_CARD to R.string.string_certification_person_card,
        IMAGE_CERTIFICATION_COMPANY_CARD to R.string.string_certification_company_card,
        IMAGE_CERTIFICATION_COMPANY_LICENSE to R.string.string_certification_company_license,
        IMAGE_CERTIFICATION_COMPANY_ACCREDIT to R.string.string_certification_company_accredit,
        IMAGE_CERTIFICATION_COMPANY_PLACE to R.string.string_certification_company_place,
        IMAGE_OA_TRAILER_OUTSOURCING to R.string.string_oa_trailer_outsourcing,
        IMAGE_OA_ADMINISTRATIVE_EXPENSE_INVOICE to R.string.string_oa_branch_cost,
        IMAGE_OA_ACCIDENT_CAR_AUCTION to R.string.string_accident_car_auction,
        IMAGE_OA_SYSTEM_DATA_MODIFICATION to R.string.string_system_data_modification,
        IMAGE_OA_SEAL_LICENSE_USE to R.string.string_seal_license_use,
        IMAGE_OA_ITEMS_RECIPIENTS to R.string.string_items_recipients,
        IMAGE_OA_ACCOUNT_PERMISSION to R.string.string_account_special_permission_applicant,
        IMAGE_TRAILER_FEEDBACK to R.string.string_feedback_image,
        IMAGE_TREASURY_INTO to R.string.string_treasury_into_image,
        IMAGE_TREASURY_OUT to R.string.string_treasury_out_image,
        IMAGE_MANDATE_FRONT to R.string.string_person_card_front,
        IMAGE_MANDATE_BACK to R.string.string_person_card_back,
        IMAGE_COMPLAIN to R.string.string_complain_manager,
        IMAGE_COMPLAIN_PROCESSING to R.string.string_complain_manager_processing,
        IMAGE_COMPLAIN_PAY to R.string.string_complain_manager_pay,
        IMAGE_TODAY_TASK_INFORM to R.string.string_inform,
        IMAGE_TODAY_TASK_INFORMATION to R.string.string_task,
        IMAGE_TODAY_TASK_INFORMATION_DISPOSE to R.string.string_task,
        IMAGE_APPLY_TRANSFER_SERVICE_PICTURE to R.string.string_apply_transfer_service,
        IMAGE_APPLY_TRANSFER_EXPRESS to R.string.string_apply_transfer_express,
        IMAGE_AGENT_IDENTITY_CARD to R.string.string_agent_identity_card,
        IMAGE_CAR_OWNER_BANK_CARD to R.string.string_bank_card_image,
        IMAGE_PURCHASE_INVOICE to R.string.string_purchase_invoice,
        IMAGE_PURCHASE_SURCHARGE to R.string.string_purchase_surcharge,
        IMAGE_LUMP_SUM_PAYMENT_AGREEMENT to R.string.string_lump_sum_payment_agreement,
        IMAGE_DISPOSABLE_VEHICLE_CERTIFICATE to R.string.string_disposable_vehicle_certificate,
        IMAGE_VEHICLE_INFORMATION_QUERY_RESULT to R.string.string_vehicle_information_query_result,
        IMAGE_BUSINESS_LICENSE to R.string.string_business_license,
        IMAGE_TRAFFIC_ACCIDENT_HANDLING_SITUATION to R.string.string_traffic_accident_handling_situation,
        IMAGE_TRAILER_CONFIRM to R.string.string_truck_loading_image,
        IMAGE_PHASE_SALE_FINISH_COMPANY to R.string.string_insurance_company_screenshot,
        IMAGE_PHASE_SALE_FINISH_ASSESSMENT to R.string.string_assessment_department_screenshot,
        IMAGE_PREPARE_MEMBER_TRACK to R.string.string_prepare_member_track,
        IMAGE_COST_COLLECTION_PIC to R.string.string_payment_screenshot,
        IMAGE_BAIL_COLLECTION_PIC to R.string.string_payment_screenshot,
        IMAGE_FRAME_NUMBER_EXTENSION_PAPER_PHOTO to R.string.string_frame_number_extension_paper_photo,
        IMAGE_ENGINE_NUMBER_PHOTOGRAPH to R.string.string_engine_number_photograph,
        IMAGE_TRANSFER_OWNERSHIP_AUCTION to R.string.string_transfer_ownership_auction_image,
        IMAGE_TRANSFER_OWNERSHIP_AUCTION_VIDEO to R.string.string_transfer_ownership_auction_video,
        IMAGE_APPROVAL_SCREENSHOT to R.string.string_approval_screenshot,
        IMAGE_CAR_OWNER_RELATED_CERTIFICATE to R.string.string_file_relevant_photos,
        IMAGE_OPERATION_CERTIFICATE to R.string.string_operation_certificate_image,
        IMAGE_OA_OTHER_APPLICANT to R.string.string_other_apply_receipts,
        IMAGE_OA_DEROGATORY_DRAWING to R.string.string_derogatory_drawing_applicant,
        IMAGE_VEHICLE_PROCEDURES_EVIDENCE to R.string.string_image,
        IMAGE_VEHICLE_PROCEDURES_EVIDENCE_VIDEO to R.string.string_video,
        IMAGE_COMPLAIN_VIDEO to R.string.string_video,
        IMAGE_CAR_PROCEDURES to R.string.string_car_procedure,
        IMAGE_CAR_VIDEO to R.string.string_car_video
    )

    /**
     * Each public map gives the types and label resources shown for one group, and its iteration
     * order is the insertion order written here. The maps are mutable LinkedHashMap instances
     * shared by every caller, so a put or remove anywhere changes them for the whole app. If a key
     * is listed twice, the later label wins but the key keeps its first position.
     */
    val IMAGE_TODAY_TASK_INFORMATION_MAP = linkedMapOf(
        IMAGE_TODAY_TASK_INFORMATION_DISPOSE to R.string.string_task,
        IMAGE_TODAY_TASK_INFORMATION to R.string.string_task,
    )

    val IMAGE_TODAY_TASK_INFORM_MAP = linkedMapOf(
        IMAGE_TODAY_TASK_INFORM to R.string.string_inform
    )

    val IMAGE_COMPLAIN_MAP = linkedMapOf(
        IMAGE_COMPLAIN to R.string.string_complain_manager
    )

    val IMAGE_COMPLAIN_V2_MAP = linkedMapOf(
        IMAGE_COMPLAIN to R.string.string_complain_manager,
        IMAGE_COMPLAIN_PROCESSING to R.string.string_complain_manager_processing
    )


    /**
     * Both mandate codes are labelled with the front and back person-card strings, the same as in
     * IMAGE_TOTAL_MAP.
     */
    val IMAGE_MANDATE_MAP = linkedMapOf(
        IMAGE_MANDATE_FRONT to R.string.string_person_card_front,
        IMAGE_MANDATE_BACK to R.string.string_person_card_back,
    )

    val IMAGE_TREASURY_INTO_MAP = linkedMapOf(
        IMAGE_TREASURY_INTO to R.string.string_treasury_into_image
    )

    val IMAGE_TREASURY_OUT_MAP = linkedMapOf(
        IMAGE_TREASURY_OUT to R.string.string_treasury_out_image
    )

    val IMAGE_TRAILER_FEEDBACK_MAP = linkedMapOf(
        IMAGE_TRAILER_FEEDBACK to R.string.string_feedback_image
    )

    val IMAGE_OA_ITEMS_RECIPIENTS_MAP = linkedMapOf(
        IMAGE_OA_ITEMS_RECIPIENTS to R.string.string_items_recipients
    )

    val IMAGE_OA_TRAILER_OUTSOURCING_MAP = linkedMapOf(
        IMAGE_OA_TRAILER_OUTSOURCING to R.string.string_oa_trailer_outsourcing
    )

    /**
     * The label here, string_administrative_expense_receipts, differs from the one IMAGE_TOTAL_MAP
     * gives the same code (string_oa_branch_cost). A screen that iterates this map and one that
     * calls getImageTotalMapText therefore show different text for the same type.
     */
    val IMAGE_OA_ADMINISTRATIVE_EXPENSE_MAP = linkedMapOf(
        IMAGE_OA_ADMINISTRATIVE_EXPENSE_INVOICE to R.string.string_administrative_expense_receipts
    )

    val IMAGE_OA_ACCIDENT_CAR_AUCTION_MAP = linkedMapOf(
        IMAGE_OA_ACCIDENT_CAR_AUCTION to R.string.string_accident_car_auction
    )

    val IMAGE_OA_SYSTEM_DATA_MODIFICATION_MAP = linkedMapOf(
        IMAGE_OA_SYSTEM_DATA_MODIFICATION to R.string.string_system_data_modification
    )

    val IMAGE_OA_SEAL_LICENSE_USE_MAP = linkedMapOf(
        IMAGE_OA_SEAL_LICENSE_USE to R.string.string_seal_license_use
    )

    val IMAGE_OA_ACCOUNT_PERMISSION_MAP = linkedMapOf(
        IMAGE_OA_ACCOUNT_PERMISSION to R.string.string_account_special_permission_applicant
    )

    val IMAGE_OA_OTHER_APPLICANT_MAP = linkedMapOf(
        IMAGE_OA_OTHER_APPLICANT to R.string.string_other_apply_receipts
    )

    val IMAGE_OA_DEROGATORY_DRAWING_MAP = linkedMapOf(
        IMAGE_OA_DEROGATORY_DRAWING to R.string.string_derogatory_drawing_applicant
    )

    val IMAGE_CERTIFICATION_PERSON_MAP = linkedMapOf(
        IMAGE_CERTIFICATION_PERSON_CARD to R.string.string_certification_person_card
    )

    /**
     * The company map orders license, accredit, card and place. The scrap map below inserts the
     * two scrap codes after the license and keeps the other three in the same relative order.
     */
    val IMAGE_CERTIFICATION_COMPANY_MAP = linkedMapOf(
        IMAGE_CERTIFICATION_COMPANY_LICENSE to R.string.string_certification_company_license,
        IMAGE_CERTIFICATION_COMPANY_ACCREDIT to R.string.string_certification_company_accredit,
        IMAGE_CERTIFICATION_COMPANY_CARD to R.string.string_certification_company_card,
        IMAGE_CERTIFICATION_COMPANY_PLACE to R.string.string_certification_company_place
    )

    /**
     * This map shares four certification codes with the company map and adds
     * IMAGE_CERTIFICATION_SCRAP_PROVE and IMAGE_CERTIFICATION_SCRAP_AGREEMENT. Those two codes are
     * not keys of IMAGE_TOTAL_MAP, so getImageTotalMapText returns the unknown-type label for
     * them.
     */
    val IMAGE_CERTIFICATION_SCRAP_MAP = linkedMapOf(
        IMAGE_CERTIFICATION_COMPANY_LICENSE to R.string.string_certification_company_license,
        IMAGE_CERTIFICATION_SCRAP_PROVE to R.string.string_certification_scrap_prove,
        IMAGE_CERTIFICATION_SCRAP_AGREEMENT to R.string.string_certification_scrap_agreement,
        IMAGE_CERTIFICATION_COMPANY_ACCREDIT to R.string.string_certification_company_accredit,
        IMAGE_CERTIFICATION_COMPANY_CARD to R.string.string_certification_company_card,
        IMAGE_CERTIFICATION_COMPANY_PLACE to R.string.string_certification_company_place
    )

    /**
     * The only entry is keyed by IMAGE_UPLOAD ("1"), which equals IMAGE_APPEARANCE. A lookup of
     * "1" in IMAGE_TOTAL_MAP therefore yields string_appearance, not string_plaid_image.
     */
    val IMAGE_PLAID_MAP = linkedMapOf(
        IMAGE_UPLOAD to R.string.string_plaid_image
    )
    /**
     * The single-entry maps from here to IMAGE_CAR_KEYS_MAP each expose one general image type
     * with the same label it has in IMAGE_TOTAL_MAP.
     */
    val IMAGE_APPEARANCE_MAP = linkedMapOf(
        IMAGE_APPEARANCE to R.string.string_appearance
    )
    val IMAGE_ENGINE_MAP = linkedMapOf(
        IMAGE_ENGINE to R.string.string_engine
    )
    val IMAGE_TRIM_MAP = linkedMapOf(
        IMAGE_TRIM to R.string.string_trim
    )
    val IMAGE_TRUNK_MAP = linkedMapOf(
        IMAGE_TRUNK to R.string.string_trunk
    )
    val IMAGE_VEHICLE_CHASSIS_MAP = linkedMapOf(
        IMAGE_VEHICLE_CHASSIS to R.string.string_vehicle_chassis
    )
    val IMAGE_THIS_ACCIDENT_POINT_MAP = linkedMapOf(
        IMAGE_THIS_ACCIDENT_POINT to R.string.string_this_accident_point
    )
    val IMAGE_HISTORICAL_ACCIDENT_POINT_MAP = linkedMapOf(
        IMAGE_HISTORICAL_ACCIDENT_POINT to R.string.string_historical_accident_point
    )
    val IMAGE_VEHICLE_FORMALITIES_TENDER_MAP = linkedMapOf(
        IMAGE_VEHICLE_FORMALITIES_TENDER to R.string.string_vehicle_formalities_tender
    )
    val IMAGE_FRAME_NUMBER_NAMEPLATE_MAP = linkedMapOf(
        IMAGE_FRAME_NUMBER_AND_NAMEPLATE to R.string.string_frame_number_and_nameplate
    )
    val IMAGE_CAR_KEYS_MAP = linkedMapOf(
        IMAGE_CAR_KEYS to R.string.string_car_keys
    )
    /**
     * Both enquiry codes, "11" and "12", are private, and this map is their only public route.
     */
    val IMAGE_ENQUIRY_CAR_MAP = linkedMapOf(
        IMAGE_ENQUIRY_CAR to R.string.string_enquiry_appearance,
        IMAGE_ENQUIRY_PROCEDURE to R.string.string_enquiry_procedure
    )

    /**
     * This map gathers the cost and pickup screenshot types from the "2001" to "3004" ranges plus
     * IMAGE_COST_INVENTORY. It can be iterated in the order written to lay out one section per
     * type.
     */
    val IMAGE_COMPREHENSIVE_COST = linkedMapOf(
        IMAGE_START_STOP_KILOMETRE to R.string.string_start_stop_kilometre,
        IMAGE_PHONE_NAVIGATION to R.string.string_phone_navigation,
        IMAGE_4S_COST to R.string.string_4s_cost,
        IMAGE_COST_PAY to R.string.string_cost_pay,
        IMAGE_PRESERVE_FORKLIFT to R.string.string_preserve_forklift,
        IMAGE_LOSS_ASSESSMENT to R.string.string_loss_assessment,
        IMAGE_CAR_INFO_SEARCH to R.string.string_car_info_search,
        IMAGE_BREAK_RULES to R.string.string_car_status_screenshot,
        IMAGE_PLATFORM_COST to R.string.string_platform_cost,
        IMAGE_4S_PAYEE_INFO to R.string.string_4s_payee_info,
        IMAGE_COST_INVENTORY to R.string.string_cost_inventory,
        IMAGE_AUCTION_KNOCKDOWN to R.string.string_auction_knockdown,
        IMAGE_OFFLINE_PICK_UP to R.string.string_offline_pick_up,
        IMAGE_FORKLIFT to R.string.string_forklift,
        IMAGE_COST_PAY_PICK to R.string.string_pay_cost_pick,
        IMAGE_THE_BIDDER_VEHICLE to R.string.string_the_bidder_vehicle
    )

    /**
     * IMAGE_OPERATION_CERTIFICATE appears here and in the two AUDIT maps below, but not in their
     * non-audit counterparts. That is the only difference between
     * IMAGE_PROCEDURE_TENDER_SECOND_MAP and IMAGE_PROCEDURE_TENDER_SECOND_AUDIT_MAP.
     */
    val IMAGE_TENDER_VEHICLE_FORMALITIES_INSIDE = linkedMapOf(
        IMAGE_CERTIFICATE_REGISTRATION to R.string.string_register_certificate,
        IMAGE_DRIVING_HOME to R.string.string_driving_license_home,
        IMAGE_DRIVING_LICENSE to R.string.string_driving_license_other,
        IMAGE_OPERATION_CERTIFICATE to R.string.string_operation_certificate_image,
        IMAGE_COMPULSORY_INSURANCE to R.string.string_compulsory_insurance,
        IMAGE_ENTRUST_AUCTION_AGREEMENT to R.string.string_entrust_action_agreement,
        IMAGE_COST_INVENTORY to R.string.string_cost_inventory,
        IMAGE_CAR_CHECK_INVENTORY to R.string.string_car_check_inventory,
        IMAGE_BREAK_RULES to R.string.string_car_status_screenshot,
        IMAGE_FRAME_NUMBER_EXTENSION_PAPER_PHOTO to R.string.string_frame_number_extension_paper_photo,
        IMAGE_ENGINE_NUMBER_PHOTOGRAPH to R.string.string_engine_number_photograph
    )

    val IMAGE_VEHICLE_PROCEDURES_EVIDENCE_MAP = linkedMapOf(
        IMAGE_VEHICLE_PROCEDURES_EVIDENCE to R.string.string_image,
        IMAGE_VEHICLE_PROCEDURES_EVIDENCE_VIDEO to R.string.string_vehicle_procedure_evidence_video
    )

    val IMAGE_VEHICLE_VIDEO_MAP = linkedMapOf(
        IMAGE_CAR_VIDEO to R.string.string_car_video
    )

    /**
     * This map adds IMAGE_COST_INVENTORY and IMAGE_CAR_CHECK_INVENTORY to the entries of
     * IMAGE_PROCEDURE_CAR_MODE_AUDIT_MAP, and it lacks that map's IMAGE_OPERATION_CERTIFICATE.
     */
    val IMAGE_PROCEDURE_CAR_ADVANCE_MAP = linkedMapOf(
        IMAGE_CERTIFICATE_REGISTRATION to R.string.string_register_certificate,
        IMAGE_DRIVING_HOME to R.string.string_driving_license_home,
        IMAGE_DRIVING_LICENSE to R.string.string_driving_license_other,
        IMAGE_COMPULSORY_INSURANCE to R.string.string_compulsory_insurance,
        IMAGE_CAR_OWNER_ID to R.string.string_car_owner_card_id,
        IMAGE_ENTRUST_AUCTION_AGREEMENT to R.string.string_entrust_action_agreement,
        IMAGE_COST_INVENTORY to R.string.string_cost_inventory,
        IMAGE_CAR_CHECK_INVENTORY to R.string.string_car_check_inventory,
        IMAGE_CAR_OWNER_ENTRUST to R.string.string_car_owner_entrust,
        IMAGE_OFFER_RECORD to R.string.string_offer_record,
        IMAGE_LOSS_ASSESSMENT to R.string.string_loss_assessment,
        IMAGE_BREAK_RULES to R.string.string_car_status_screenshot,
        IMAGE_RAW_CAR_OWNER_CHANGE_CARD to R.string.string_raw_car_owner_change_card,
        IMAGE_CAR_COST_SPECIAL to R.string.string_special_image,
        IMAGE_CAR_DOWN_PAYMENT to R.string.string_payment_receipt
    )

    /**
     * IMAGE_APPEARANCE comes first in this map, ahead of the archive codes, so it is the only
     * general image type listed here.
     */
    val IMAGE_PHASE_SALE_FEEDBACK_MAP = linkedMapOf(
        IMAGE_APPEARANCE to R.string.string_appearance,
        IMAGE_CERTIFICATE_REGISTRATION to R.string.string_register_certificate,
        IMAGE_DRIVING_HOME to R.string.string_driving_license_home,
        IMAGE_DRIVING_LICENSE to R.string.string_driving_license_other,
        IMAGE_COMPULSORY_INSURANCE to R.string.string_compulsory_insurance,
        IMAGE_ENTRUST_AUCTION_AGREEMENT to R.string.string_entrust_action_agreement,
        IMAGE_COST_INVENTORY to R.string.string_cost_inventory,
        IMAGE_CAR_CHECK_INVENTORY to R.string.string_car_check_inventory
    )

    /**
     * The non-audit and audit variants differ by the single IMAGE_OPERATION_CERTIFICATE entry
     * placed fourth in the audit version.
     */
    val IMAGE_PROCEDURE_TENDER_SECOND_MAP = linkedMapOf(
        IMAGE_CERTIFICATE_REGISTRATION to R.string.string_register_certificate,
        IMAGE_DRIVING_HOME to R.string.string_driving_license_home,
        IMAGE_DRIVING_LICENSE to R.string.string_driving_license_other,
        IMAGE_COMPULSORY_INSURANCE to R.string.string_compulsory_insurance,
        IMAGE_OTHER_PROCEDURE_IMAGE to R.string.string_other_procedure
    )

    val IMAGE_PROCEDURE_TENDER_SECOND_AUDIT_MAP = linkedMapOf(
        IMAGE_CERTIFICATE_REGISTRATION to R.string.string_register_certificate,
        IMAGE_DRIVING_HOME to R.string.string_driving_license_home,
        IMAGE_DRIVING_LICENSE to R.string.string_driving_license_other,
        IMAGE_OPERATION_CERTIFICATE to R.string.string_operation_certificate_image,
        IMAGE_COMPULSORY_INSURANCE to R.string.string_compulsory_insurance,
        IMAGE_OTHER_PROCEDURE_IMAGE to R.string.string_other_procedure
    )

    /**
     * Compared with IMAGE_PROCEDURE_CAR_MODE_AUDIT_MAP, this map has no
     * IMAGE_OPERATION_CERTIFICATE but ends with two extra types:
     * IMAGE_TRANSFER_OWNERSHIP_CASH_PLEDGE and IMAGE_PREMIUM_PAY.
     */
    val IMAGE_PROCEDURE_CAR_MODE_MAP = linkedMapOf(
        IMAGE_CERTIFICATE_REGISTRATION to R.string.string_register_certificate,
        IMAGE_DRIVING_HOME to R.string.string_driving_license_home,
        IMAGE_DRIVING_LICENSE to R.string.string_driving_license_other,
        IMAGE_COMPULSORY_INSURANCE to R.string.string_compulsory_insurance,
        IMAGE_CAR_OWNER_ID to R.string.string_car_owner_card_id,
        IMAGE_ENTRUST_AUCTION_AGREEMENT to R.string.string_entrust_action_agreement,
        IMAGE_CAR_OWNER_ENTRUST to R.string.string_car_owner_entrust,
        IMAGE_OFFER_RECORD to R.string.string_offer_record,
        IMAGE_LOSS_ASSESSMENT to R.string.string_loss_assessment,
        IMAGE_BREAK_RULES to R.string.string_car_status_screenshot,
        IMAGE_RAW_CAR_OWNER_CHANGE_CARD to R.string.string_raw_car_owner_change_card,
        IMAGE_CAR_COST_SPECIAL to R.string.string_special_image,
        IMAGE_CAR_DOWN_PAYMENT to R.string.string_payment_receipt,
        IMAGE_TRANSFER_OWNERSHIP_CASH_PLEDGE to R.string.string_transfer_ownership_cash_pledge,
        IMAGE_PREMIUM_PAY to R.string.string_premium_pay
    )

    /**
     * Same entries and order as IMAGE_PROCEDURE_CAR_MODE_MAP minus its last two, with
     * IMAGE_OPERATION_CERTIFICATE inserted after the driving-licence back page.
     */
    val IMAGE_PROCEDURE_CAR_MODE_AUDIT_MAP = linkedMapOf(
        IMAGE_CERTIFICATE_REGISTRATION to R.string.string_register_certificate,
        IMAGE_DRIVING_HOME to R.string.string_driving_license_home,
        IMAGE_DRIVING_LICENSE to R.string.string_driving_license_other,
        IMAGE_OPERATION_CERTIFICATE to R.string.string_operation_certificate_image,
        IMAGE_COMPULSORY_INSURANCE to R.string.string_compulsory_insurance,
        IMAGE_CAR_OWNER_ID to R.string.string_car_owner_card_id,
        IMAGE_ENTRUST_AUCTION_AGREEMENT to R.string.string_entrust_action_agreement,
        IMAGE_CAR_OWNER_ENTRUST to R.string.string_car_owner_entrust,
        IMAGE_OFFER_RECORD to R.string.string_offer_record,
        IMAGE_LOSS_ASSESSMENT to R.string.string_loss_assessment,
        IMAGE_BREAK_RULES to R.string.string_car_status_screenshot,
        IMAGE_RAW_CAR_OWNER_CHANGE_CARD to R.string.string_raw_car_owner_change_card,
        IMAGE_CAR_COST_SPECIAL to R.string.string_special_image,
        IMAGE_CAR_DOWN_PAYMENT to R.string.string_payment_receipt
    )

    /**
     * The transfer-ownership maps label IMAGE_TRANSFER_OWNERSHIP as
     * string_register_certificate_now. The scrap variants use string_scrap_certification instead,
     * which matches what getImageTotalMapText returns when carType is "7".
     */
    val IMAGE_PROCEDURE_TRANSFER_OWNERSHIP_MAP = linkedMapOf(
        IMAGE_TRANSFER_OWNERSHIP to R.string.string_register_certificate_now,
        IMAGE_AFTER_AUCTION_DRIVING to R.string.string_driving_license,
        IMAGE_AFTER_AUCTION_INVOICE to R.string.string_transform_invoice,
        IMAGE_AFTER_AUCTION_SECOND_INVOICE to R.string.string_second_invoice,
        IMAGE_AFTER_AUCTION_OTHER to R.string.string_other,
        IMAGE_TRANSFER_OWNERSHIP_VIDEO to R.string.string_transfer_ownership_video,
        IMAGE_BID_WINNER_CHANGE_CARD to R.string.string_bid_winner_change_card,
        IMAGE_RAW_CAR_OWNER_CHANGE_CARD to R.string.string_raw_car_owner_change_card,
        IMAGE_TRANSFER_OWNERSHIP_SPECIAL to R.string.string_special_image,
        IMAGE_ENTRUST_AUCTION_AGREEMENT to R.string.string_entrust_action_agreement
    )

    /**
     * The scrap variant swaps the driving licence and both invoices for
     * IMAGE_AFTER_AUCTION_CANCELLATION_CERTIFICATE. It keeps the other, owner-change and special
     * entries in the same order.
     */
    val IMAGE_PROCEDURE_TRANSFER_OWNERSHIP_SCRAP_MAP = linkedMapOf(
        IMAGE_TRANSFER_OWNERSHIP to R.string.string_scrap_certification,
        IMAGE_AFTER_AUCTION_CANCELLATION_CERTIFICATE to R.string.string_cancellation_certificate,
        IMAGE_AFTER_AUCTION_OTHER to R.string.string_other,
        IMAGE_TRANSFER_OWNERSHIP_VIDEO to R.string.string_transfer_ownership_video,
        IMAGE_BID_WINNER_CHANGE_CARD to R.string.string_bid_winner_change_card,
        IMAGE_RAW_CAR_OWNER_CHANGE_CARD to R.string.string_raw_car_owner_change_card,
        IMAGE_TRANSFER_OWNERSHIP_SPECIAL to R.string.string_special_image,
        IMAGE_ENTRUST_AUCTION_AGREEMENT to R.string.string_entrust_action_agreement
    )

    /**
     * This map matches IMAGE_PROCEDURE_TRANSFER_OWNERSHIP_MAP without the final
     * IMAGE_ENTRUST_AUCTION_AGREEMENT entry.
     */
    val IMAGE_TRANSFER_PROCEDURE_MAP = linkedMapOf(
        IMAGE_TRANSFER_OWNERSHIP to R.string.string_register_certificate_now,
        IMAGE_AFTER_AUCTION_DRIVING to R.string.string_driving_license,
        IMAGE_AFTER_AUCTION_INVOICE to R.string.string_transform_invoice,
        IMAGE_AFTER_AUCTION_SECOND_INVOICE to R.string.string_second_invoice,
        IMAGE_AFTER_AUCTION_OTHER to R.string.string_other,
        IMAGE_TRANSFER_OWNERSHIP_VIDEO to R.string.string_transfer_ownership_video,
        IMAGE_BID_WINNER_CHANGE_CARD to R.string.string_bid_winner_change_card,
        IMAGE_RAW_CAR_OWNER_CHANGE_CARD to R.string.string_raw_car_owner_change_card,
        IMAGE_TRANSFER_OWNERSHIP_SPECIAL to R.string.string_special_image,
    )

    val IMAGE_TRANSFER_OWNERSHIP_MAP = linkedMapOf(
        IMAGE_TRANSFER_OWNERSHIP to R.string.string_register_certificate_now,
        IMAGE_AFTER_AUCTION_DRIVING to R.string.string_driving_license,
        IMAGE_AFTER_AUCTION_INVOICE to R.string.string_transform_invoice,
        IMAGE_AFTER_AUCTION_SECOND_INVOICE to R.string.string_second_invoice,
        IMAGE_AFTER_AUCTION_OTHER to R.string.string_other,
        IMAGE_TRANSFER_OWNERSHIP_VIDEO to R.string.string_transfer_ownership_video
    )

    /**
     * This is the shortest scrap list: the scrap certificate label, the cancellation certificate
     * and the transfer video.
     */
    val IMAGE_TRANSFER_OWNERSHIP_SCRAP = linkedMapOf(
        IMAGE_TRANSFER_OWNERSHIP to R.string.string_scrap_certification,
        IMAGE_AFTER_AUCTION_CANCELLATION_CERTIFICATE to R.string.string_cancellation_certificate,
        IMAGE_TRANSFER_OWNERSHIP_VIDEO to R.string.string_transfer_ownership_video
    )

    val IMAGE_BID_WINNER_CHANGE_CARD_MAP = linkedMapOf(
        IMAGE_BID_WINNER_CHANGE_CARD to R.string.string_bid_winner_change_card,
    )

    val IMAGE_RAW_CAR_OWNER_CHANGE_CARD_MAP = linkedMapOf(
        IMAGE_RAW_CAR_OWNER_CHANGE_CARD to R.string.string_raw_car_owner_change_card,
    )

    val IMAGE_TRANSFER_OWNERSHIP_SPECIAL_MAP = linkedMapOf(
        IMAGE_TRANSFER_OWNERSHIP_SPECIAL to R.string.string_special_image,
    )

    val IMAGE_CAR_OWNER_RELATED_CERTIFICATE_MAP = linkedMapOf(
        IMAGE_CAR_OWNER_RELATED_CERTIFICATE to R.string.string_file_relevant_photos,
    )

    /**
     * IMAGE_TRANSFER_OWNERSHIP_AUCTION_VIDEO in this map is also in VIDEO_ARRAY and limited to 1
     * item, while its image companion has no count limit.
     */
    val IMAGE_ENTRUST_AUCTION_AGREEMENT_ASSIST_MAP = linkedMapOf(
        IMAGE_TRANSFER_OWNERSHIP_AUCTION to R.string.string_transfer_ownership_auction_image,
        IMAGE_TRANSFER_OWNERSHIP_AUCTION_VIDEO to R.string.string_transfer_ownership_auction_video,
    )

    val IMAGE_ENTRUST_AUCTION_AGREEMENT_MAP = linkedMapOf(
        IMAGE_ENTRUST_AUCTION_AGREEMENT to R.string.string_entrust_action_agreement
    )

    val IMAGE_APPROVAL_SCREENSHOT_MAP = linkedMapOf(
        IMAGE_APPROVAL_SCREENSHOT to R.string.string_approval_screenshot,
    )

    /**
     * This map is the scrap transfer list plus IMAGE_CERTIFICATE_REGISTRATION appended last. It
     * has the same keys as IMAGE_PROCEDURE_TRANSFER_OWNERSHIP_SCRAP_MAP with one extra entry at
     * the end.
     */
    val IMAGE_SCRAP_PROCEDURE_TRANSFER_OWNERSHIP_MAP = linkedMapOf(
        IMAGE_TRANSFER_OWNERSHIP to R.string.string_scrap_certification,
        IMAGE_AFTER_AUCTION_CANCELLATION_CERTIFICATE to R.string.string_cancellation_certificate,
        IMAGE_AFTER_AUCTION_OTHER to R.string.string_other,
        IMAGE_TRANSFER_OWNERSHIP_VIDEO to R.string.string_transfer_ownership_video,
        IMAGE_BID_WINNER_CHANGE_CARD to R.string.string_bid_winner_change_card,
        IMAGE_RAW_CAR_OWNER_CHANGE_CARD to R.string.string_raw_car_owner_change_card,
        IMAGE_TRANSFER_OWNERSHIP_SPECIAL to R.string.string_special_image,
        IMAGE_ENTRUST_AUCTION_AGREEMENT to R.string.string_entrust_action_agreement,
        IMAGE_CERTIFICATE_REGISTRATION to R.string.string_register_certificate
    )

    /**
     * The service maps drop IMAGE_RAW_CAR_OWNER_CHANGE_CARD and IMAGE_ENTRUST_AUCTION_AGREEMENT
     * from the transfer lists and append IMAGE_CERTIFICATE_REGISTRATION.
     */
    val IMAGE_PROCEDURE_SERVICE_MAP = linkedMapOf(
        IMAGE_TRANSFER_OWNERSHIP to R.string.string_register_certificate_now,
        IMAGE_AFTER_AUCTION_DRIVING to R.string.string_driving_license,
        IMAGE_AFTER_AUCTION_INVOICE to R.string.string_transform_invoice,
        IMAGE_AFTER_AUCTION_SECOND_INVOICE to R.string.string_second_invoice,
        IMAGE_AFTER_AUCTION_OTHER to R.string.string_other,
        IMAGE_TRANSFER_OWNERSHIP_VIDEO to R.string.string_transfer_ownership_video,
        IMAGE_BID_WINNER_CHANGE_CARD to R.string.string_bid_winner_change_card,
        IMAGE_TRANSFER_OWNERSHIP_SPECIAL to R.string.string_special_image,
        IMAGE_CERTIFICATE_REGISTRATION to R.string.string_register_certificate
    )

    val IMAGE_PROCEDURE_SERVICE_SCRAP_MAP = linkedMapOf(
        IMAGE_TRANSFER_OWNERSHIP to R.string.string_scrap_certification,
        IMAGE_AFTER_AUCTION_CANCELLATION_CERTIFICATE to R.string.string_cancellation_certificate,
        IMAGE_AFTER_AUCTION_OTHER to R.string.string_other,
        IMAGE_TRANSFER_OWNERSHIP_VIDEO to R.string.string_transfer_ownership_video,
        IMAGE_BID_WINNER_CHANGE_CARD to R.string.string_bid_winner_change_card,
        IMAGE_TRANSFER_OWNERSHIP_SPECIAL to R.string.string_special_image,
        IMAGE_CERTIFICATE_REGISTRATION to R.string.string_register_certificate
    )

    /**
     * Here IMAGE_TRANSFER_OWNERSHIP takes a third label, string_transfer_ownership, different from
     * both the register-certificate and the scrap labels used elsewhere.
     */
    val IMAGE_PROCEDURE_SECOND_SERVICE_MAP = linkedMapOf(
        IMAGE_TRANSFER_OWNERSHIP to R.string.string_transfer_ownership,
        IMAGE_TRANSFER_OWNERSHIP_VIDEO to R.string.string_transfer_ownership_video
    )

    /**
     * Only the two change-card and special types are listed, for a group that shows neither the
     * certificate nor the video.
     */
    val IMAGE_AUDIT_SERVICE_OTHER_PROCEDURE = linkedMapOf(
        IMAGE_BID_WINNER_CHANGE_CARD to R.string.string_bid_winner_change_card,
        IMAGE_TRANSFER_OWNERSHIP_SPECIAL to R.string.string_special_image
    )

    /**
     * The marketing list is the first five archive types of IMAGE_PROCEDURE_CAR_MODE_MAP, in the
     * same order.
     */
    val IMAGE_MARKETING_PROCEDURE_MAP = linkedMapOf(
        IMAGE_CERTIFICATE_REGISTRATION to R.string.string_register_certificate,
        IMAGE_DRIVING_HOME to R.string.string_driving_license_home,
        IMAGE_DRIVING_LICENSE to R.string.string_driving_license_other,
        IMAGE_COMPULSORY_INSURANCE to R.string.string_compulsory_insurance,
        IMAGE_CAR_OWNER_ID to R.string.string_car_owner_card_id
    )

    /**
     * The applet maps reuse archive codes such as IMAGE_CAR_OWNER_ID and IMAGE_AGENT_IDENTITY_CARD
     * with their own wording; for example, IMAGE_APPLET_BUSINESS_LICENSE_MAP labels
     * IMAGE_CAR_OWNER_ID as string_original_photo_id_card.
     */
    val IMAGE_APPLET_CAR_OWNER_BANK_CARD_MAP = linkedMapOf(
        IMAGE_CAR_OWNER_BANK_CARD to R.string.string_bank_card_image
    )

    val IMAGE_APPLET_CAR_OWNER_OTHER_FORMALITIES_MAP = linkedMapOf(
        IMAGE_TRAFFIC_ACCIDENT_HANDLING_SITUATION to R.string.string_traffic_accident_handling_situation,
        IMAGE_VEHICLE_INFORMATION_QUERY_RESULT to R.string.string_vehicle_information_query_result
    )

    val IMAGE_APPLET_CAR_VEHICLE_CERTIFICATE_MAP = linkedMapOf(
        IMAGE_CERTIFICATE_REGISTRATION to R.string.string_register_certificate,
        IMAGE_DRIVING_HOME to R.string.string_driving_license_home,
        IMAGE_DRIVING_LICENSE to R.string.string_driving_license_other,
        IMAGE_COMPULSORY_INSURANCE to R.string.string_compulsory_insurance,
        IMAGE_PURCHASE_INVOICE to R.string.string_purchase_invoice,
        IMAGE_DISPOSABLE_VEHICLE_CERTIFICATE to R.string.string_disposable_vehicle_certificate
    )

    val IMAGE_APPLET_PERSONAL_FORMALITIES_MAP = linkedMapOf(
        IMAGE_BUSINESS_LICENSE to R.string.string_business_license,
        IMAGE_CAR_OWNER_ID to R.string.string_car_owner_card_id,
        IMAGE_AGENT_IDENTITY_CARD to R.string.string_agent_identity_card,
        IMAGE_CAR_OWNER_ENTRUST to R.string.string_car_owner_entrust
    )

    val IMAGE_APPLET_OTHER_FORMALITIES_MAP = linkedMapOf(
        IMAGE_BREAK_RULES to R.string.string_car_status_screenshot,
        IMAGE_LUMP_SUM_PAYMENT_AGREEMENT to R.string.string_lump_sum_payment_agreement,
        IMAGE_PURCHASE_SURCHARGE to R.string.string_purchase_surcharge
    )

    val IMAGE_APPLET_VEHICLE_INFORMATION_ONE_MAP = linkedMapOf(
        IMAGE_CERTIFICATE_REGISTRATION to R.string.string_register_certificate,
        IMAGE_DRIVING_HOME to R.string.string_driving_license_home,
        IMAGE_DRIVING_LICENSE to R.string.string_driving_license_other,
        IMAGE_COMPULSORY_INSURANCE to R.string.string_compulsory_insurance,
        IMAGE_BREAK_RULES to R.string.string_car_status_screenshot
    )

    /**
     * In this map IMAGE_CERTIFICATE_REGISTRATION reads string_new_car_certificate, and no
     * driving-licence entries are included.
     */
    val IMAGE_APPLET_VEHICLE_INFORMATION_TWO_MAP = linkedMapOf(
        IMAGE_CERTIFICATE_REGISTRATION to R.string.string_new_car_certificate,
        IMAGE_COMPULSORY_INSURANCE to R.string.string_compulsory_insurance,
        IMAGE_PURCHASE_INVOICE to R.string.string_purchase_invoice,
        IMAGE_PURCHASE_SURCHARGE to R.string.string_purchase_surcharge
    )

    /**
     * The two applet ID-card maps label IMAGE_CAR_OWNER_ID with different strings,
     * string_original_photo_id_card and string_original_photo_owner_id_card.
     */
    val IMAGE_APPLET_BUSINESS_LICENSE_MAP = linkedMapOf(
        IMAGE_CAR_OWNER_ID to R.string.string_original_photo_id_card,
        IMAGE_BUSINESS_LICENSE to R.string.string_business_license_official_seal
    )

    val IMAGE_APPLET_CAR_OWNER_CARD_ID_MAP = linkedMapOf(
        IMAGE_CAR_OWNER_ID to R.string.string_original_photo_owner_id_card
    )

    val IMAGE_APPLET_UPLOAD_CLIENT_INFORMATION_MAP = linkedMapOf(
        IMAGE_AGENT_IDENTITY_CARD to R.string.string_photo_trustee_id_card,
        IMAGE_CAR_OWNER_ENTRUST to R.string.string_car_owner_entrust
    )

    /**
     * Linear search over the eight video codes. A code outside the array returns false, including
     * an empty string, which getImageTotalMapText passes in place of null.
     */
    fun isVideo(systemType: String) = VIDEO_ARRAY.contains(systemType)

    /**
     * Returns true only for the eight document codes in DOCUMENT_ARRAY; image and video codes all
     * return false.
     */
    fun isDocument(systemType: String) = DOCUMENT_ARRAY.contains(systemType)

    /**
     * Returns true for the seven codes in WATERMARK_ARRAY; addWatermark itself does not check
     * this, so callers decide whether to call it.
     */
    fun isAddWatermark(systemType: String) = WATERMARK_ARRAY.contains(systemType)

    /**
     * Returns the fixed count for listed types and -1 for every other code. For example, "100601"
     * (IMAGE_COMPLAIN) gives 9 and "1001" gives -1.
     */
    fun getCorrespondingQuantity(systemType: String) = DOCUMENT_CORRESPONDING_QUANTITY[systemType]
        ?: -1

    /**
     * Resolves a type code to a label string resource and never returns -1, because every miss
     * becomes string_unknown_image_type. The default carType is "1", so a caller that leaves it
     * out gets the non-scrap branch.
     */
    fun getImageTotalMapText(imageType: String?, carType: String? = "1"): Int {
        // Only carType "7" takes the scrap branch. Any other value, including null, falls to the
        // general branch that also checks for videos.
        val imageTypeText = when (carType) {
            // 报废车的过户图片显示为报废证明
            "7" -> when (imageType) {
                // A null type in the scrap branch goes straight to the -1 sentinel, which the
                // return line turns into the unknown-type label.
                null -> -1
                // In the scrap branch "4002" (IMAGE_TRANSFER_OWNERSHIP) reads
                // string_scrap_certification instead of the string_register_certificate_now that
                // IMAGE_TOTAL_MAP holds for it.
                IMAGE_TRANSFER_OWNERSHIP -> R.string.string_scrap_certification
                else -> IMAGE_TOTAL_MAP[imageType] ?: -1
            }
            else -> (IMAGE_TOTAL_MAP[imageType] ?: -1).let {
                // A video code missing from IMAGE_TOTAL_MAP gets the generic video label. For
                // example, "100503" is not a key, so the lookup gives -1; isVideo("100503") is
                // true, so the result is R.string.string_video. The scrap branch has no such
                // fallback, so the same code with carType "7" ends as unknown.
                if (it == -1 && isVideo(imageType ?: "")) R.string.string_video else it
            }
        }
        // The -1 sentinel is safe to use because generated R.string identifiers are positive, so
        // no real label can equal it.
        return if (imageTypeText == -1) R.string.string_unknown_image_type else imageTypeText
    }

    //压缩图片
    suspend fun compressImages(imagePath: String?): File? {
        // Null or empty paths return null without starting a coroutine switch. Otherwise the Luban
        // call runs on Dispatchers.IO and the caller suspends until it finishes.
        return if (imagePath.isNullOrEmpty()) null
        else return withContext(Dispatchers.IO) {
            // Output goes to luban_disk_cache under the app cache directory, with JPEG quality 82
            // and no downsampling. Files below the ignoreBy(500) threshold are passed through by
            // Luban rather than compressed, so the returned File may be the input.
            Luban.with()
                .load(imagePath)
                .setOutPutDir("${ZXCacheUtil.getCacheFile(ZXApp.getContext())}/luban_disk_cache")
                .concurrent(true)
                .useDownSample(false)
                .ignoreBy(500)
                .quality(82).get()
        }
    }

    //压缩图片列表
    suspend fun compressImages(imagePaths: List<String?>): List<File> {
        // An empty list returns a new empty ArrayList at once. A non-empty one is handed to
        // compressPictures on the IO dispatcher, so the blocking Luban work stays off the caller's
        // thread.
        return if (imagePaths.isEmpty()) ArrayList()
        else withContext(Dispatchers.IO) {
            // The labelled return only exits the withContext block; its value becomes the result
            // of the outer return.
            return@withContext compressPictures(imagePaths)
        }
    }

    //压缩图片列表
    fun compressPictures(imagePaths: List<String?>): List<File> {
        // This function is not suspending and blocks the calling thread until Luban finishes every
        // image. It uses the same cache directory and settings as the single-image overload, so
        // both produce comparable output.
        return if (imagePaths.isEmpty()) ArrayList()
        else Luban.with()
            .load(imagePaths)
            .setOutPutDir("${ZXCacheUtil.getCacheFile(ZXApp.getContext())}/luban_disk_cache")
            .concurrent(true)
            .useDownSample(false)
            .ignoreBy(500)
            .quality(82).get()       // return 图片
    }

    /**
     * Transcodes a video to outFilePath/fileName and always ends by calling onSuccess exactly once
     * per outcome: with the transcoded path on finish, or with the untouched input path on cancel,
     * error or a launch failure. onProgress is only called while a transcode actually runs.
     */
    fun compressVideo(
        inputFilePath: String,
        outFilePath: String,
        fileName: String,
        onProgress: (Int) -> Unit,
        onSuccess: (String) -> Unit
    ) {
        // The output name is chosen by the caller. Passing the same fileName again lets a finished
        // file be reused by the check below.
        val filePath = "$outFilePath/$fileName"
        val file = File(filePath)
        // A non-empty file at the target is treated as an earlier finished result. onSuccess fires
        // synchronously with that path and no FFmpeg command starts.
        if (file.isFile) {
            if (file.length() > 0) {
                onSuccess.invoke(filePath)
                return
            } else {
                // A zero-length file is removed so the createNewFile below starts from a clean
                // file.
                file.delete()
            }
        } else {
            // When the path exists but is not a regular file, such as a directory, it is removed
            // before the new file is created.
            ZXFileUtil.deleteFiles(filePath)
        }
        // The output file exists before FFmpeg starts, and FFmpeg writes into that path.
        ZXFileUtil.createNewFile(filePath)
        // runCatching only guards the launch of the asynchronous command. Anything that goes wrong
        // later arrives through onCancel or onError instead of the onFailure branch.
        runCatching {
            RxFFmpegInvoke.getInstance().runCommandAsync(
                getArguments(inputFilePath, filePath),
                object : RxFFmpegInvoke.IFFmpegListener {
                    // On a normal finish the caller gets the transcoded file path, not the input.
                    override fun onFinish() {
                        onSuccess.invoke(filePath)
                    }

                    // The progress value is forwarded unchanged; progressTime is ignored.
                    override fun onProgress(progress: Int, progressTime: Long) {
                        onProgress.invoke(progress)
                    }

                    // 压缩失败时使用原视频
                    override fun onCancel() {
                        onSuccess.invoke(inputFilePath)
                    }

                    override fun onError(message: String?) {
                        onSuccess.invoke(inputFilePath)
                    }
                }
            )
        }.onFailure {
            // A throw while starting the command also falls back to the original video, so callers
            // only ever need to handle onSuccess.
            onSuccess.invoke(inputFilePath)
        }
    }

    /**
     * This tears down the shared RxFFmpegInvoke singleton used by compressVideo, so it should be
     * called once no further compression is pending.
     */
    fun cleanRxFFmpegInvoke() {
        RxFFmpegInvoke.getInstance().onDestroy()
    }

    /**
     * The arguments follow ffmpeg's order: input first, then output options, then the output path,
     * which ffmpeg takes as the final positional argument. Options placed after the output path
     * would not apply to it.
     */
    private fun getArguments(inputFilePath: String, outFilePath: String): Array<String> {
        val commandList = RxFFmpegCommandList()
        // "-i" takes the next item as the input file.
        commandList.append("-i")
        commandList.append(inputFilePath)
        // "-b 2097k" sets the target bitrate to about 2097 kbit/s.
        commandList.append("-b")
        commandList.append("2097k")
        // "-r 30" forces the output frame rate to 30 frames per second, whatever the source rate.
        commandList.append("-r")
        commandList.append("30")
        // Encodes video with libx264, the H.264 encoder in ffmpeg.
        commandList.append("-vcodec")
        commandList.append("libx264")
        // The superfast x264 preset favours encoding speed over file size at the given bitrate.
        commandList.append("-preset")
        commandList.append("superfast")
        // The output path comes last. compressVideo has already created this file, and the file is
        // what the finish callback reports.
        commandList.append(outFilePath)
        return commandList.build()
    }

    /**
     *      给打印图片添加logo
     *      srcBitmap 原图 logoBitmap作为logo的图片 返回添加好logo的图片
     *
     * **/
    fun addLogo(srcBitmap: Bitmap, logoBitmap: Bitmap): Bitmap {
        //获取原图片与水印图片的宽与高
        val srcWidth = srcBitmap.width
        // Draws logoBitmap centred on a copy of srcBitmap and returns that new bitmap, leaving
        // both inputs unchanged. The offsets use integer division before toFloat. For example, a
        // 1000x800 source and a 200x101 logo give x = 500 - 100 = 400 and y = 400 - 50 = 350. A
        // logo larger than the source yields negative offsets, and its edges are clipped.
        val srcHeight = srcBitmap.height
        val logoWidth = logoBitmap.width
        val logoHeight = logoBitmap.height
        // The new ARGB_8888 bitmap has exactly the source's size, so anything drawn outside it is
        // dropped.
        val newBitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888)

        // 向位图中开始画入srcBitmap原始图片
        val cv = Canvas(newBitmap)
        cv.drawBitmap(srcBitmap, 0F, 0F, null)
        // Drawing order matters: the source first and the logo second, so the logo covers the
        // centre of the picture.
        cv.drawBitmap(
            logoBitmap,
            (srcWidth / 2 - logoWidth / 2).toFloat(),
            (srcHeight / 2 - logoHeight / 2).toFloat(),
            null
        )

        // The caller owns both the new bitmap and the inputs, and recycles them as needed.
        return newBitmap
    }

    /**
     * Encodes content as a QR code with ZXing and renders it into a square opaque bitmap, black
     * modules on white. Nothing catches encoder exceptions, so empty content or content too long
     * for the symbol fails the call.
     */
    fun createQrCode(content: String): Bitmap {
        // 300 * 6.4 is the Double 1920.0, and each toInt() below gives 1920. The result is a
        // 1920x1920 bitmap backed by a pixel array of 3,686,400 ints.
        val QR_WIDTH = 300 * 6.4
        val QR_HEIGHT = 300 * 6.4
        // ZXing reads these hints by key. The error-correction and margin values are given as
        // strings, "H" and "1", which ZXing parses: level H and a quiet zone of one module.
        val hints = Hashtable<EncodeHintType, Any?>()
        //设置字符集编码类型
        hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
        //设置二维码错误容限,H为最高
        hints[EncodeHintType.ERROR_CORRECTION] = "H"
        //设置二维码边的空度，0，1，2，3，4为白边的宽度，可取0~4
        hints[EncodeHintType.MARGIN] = "1"

        //实例化二维码生成对象，并设置二维码参数
        val writer = QRCodeWriter()
        // QRCodeWriter scales the symbol to fill the requested 1920x1920, so the matrix has one
        // cell per output pixel.
        val matrix = writer.encode(
            content,
            BarcodeFormat.QR_CODE,
            QR_WIDTH.toInt(),
            QR_HEIGHT.toInt(),
            hints
        )
        //用于设置QRCode的像素宽和高
        val pixels = IntArray(QR_WIDTH.toInt() * QR_HEIGHT.toInt())
        // The loops fill the array row by row. The index y * 1920 + x matches the stride passed to
        // setPixels below, so the two must use the same width.
        for (y in 0 until QR_HEIGHT.toInt()) {
            for (x in 0 until QR_WIDTH.toInt()) {
                if (matrix.get(x, y)) {
                    //设置二维码像素颜色
                    pixels[y * QR_WIDTH.toInt() + x] = 0xff000000.toInt()
                } else {
                    // -0x1 is 0xFFFFFFFF as an Int, opaque white. Set modules use 0xff000000,
                    // opaque black.
                    pixels[y * QR_WIDTH.toInt() + x] = -0x1
                }
            }
        }
        // Both the bitmap and setPixels use the same 1920 width, height and stride. Changing one
        // size without the others would shift or overflow the rows.
        val bitmap = Bitmap.createBitmap(QR_WIDTH.toInt(), QR_HEIGHT.toInt(), Bitmap.Config.ARGB_8888)
        //存放二维码像素值并返回Bitmap
        bitmap.setPixels(pixels, 0, QR_WIDTH.toInt(), 0, 0, QR_WIDTH.toInt(), QR_HEIGHT.toInt())
        return bitmap
    }

    /**
     * Asks for media and camera permissions, then opens the EasyPhotos album for up to count still
     * images with an optional camera entry. The selection returns to mActivity's onActivityResult
     * under reqCode, which defaults to 900002. If any permission is refused, no album opens and no
     * result arrives.
     */
    fun chooseImage(
        mActivity: FragmentActivity,
        count: Int,
        isShowCamera: Boolean,
        reqCode: Int = REQ_IMAGE_CHOOSE
    ) {
        // The permission set depends on the API level and is repeated in each picker method below;
        // a change here must be copied to each of them.
        val permissions: MutableList<String> = ArrayList()
        // From API 33 (TIRAMISU) the granular READ_MEDIA_IMAGES and READ_MEDIA_VIDEO replace the
        // storage permissions, which no longer grant media access on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
            permissions.add(Manifest.permission.CAMERA)
        } else {
            // Below API 33 the storage read and write permissions cover the album, and CAMERA
            // covers the optional capture tile.
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.CAMERA)
        }
        // PermissionX first shows the explain dialog for denials that can be asked again. For
        // permissions denied permanently it offers the system settings page instead. Only the
        // final request callback decides whether the album opens.
        PermissionX.init(mActivity).permissions(permissions)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "需要您同意以下权限才可以使用",
                    "确认",
                    "取消"
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "去开启以下权限",
                    "确认"
                )
            }.request { allGranted, _, _ ->
                if (allGranted) {
                    // Video and GIF are excluded, and the puzzle and clear menus are hidden. The
                    // file provider authority has to match a FileProvider declared in the
                    // manifest, or camera capture cannot hand out a content URI.
                    EasyPhotos.createAlbum(mActivity, isShowCamera, false, EasyPhotoGlideEngine())
                        .setCount(count)
                        .setVideo(false)
                        .setGif(false)
                        .setPuzzleMenu(false)//是否显示拼图
                        .setCleanMenu(false)//是否显示清空
                        .setFileProviderAuthority("com.melleria.interior.fileprovider")
                        .start(reqCode)
                }
            }
    }

    /**
     * Same permission flow as chooseImage, but it opens a video-only album without the camera
     * tile. The result always comes back under REQ_IMAGE_CHOOSE, so callers must tell image and
     * video results apart by their own state, not by the request code.
     */
    fun chooseVideo(
        mActivity: FragmentActivity,
        count: Int,
    ) {
        val permissions: MutableList<String> = ArrayList()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
            permissions.add(Manifest.permission.CAMERA)
        } else {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.CAMERA)
        }
        PermissionX.init(mActivity).permissions(permissions)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "需要您同意以下权限才可以使用",
                    "确认",
                    "取消"
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "去开启以下权限",
                    "确认"
                )
            }.request { allGranted, _, _ ->
                if (allGranted) {
                    // onlyVideo() restricts the album to videos, so setVideo and setGif are not
                    // needed here.
                    EasyPhotos.createAlbum(mActivity, false, false, EasyPhotoGlideEngine())
                        .setCount(count)
                        .onlyVideo()
                        .setPuzzleMenu(false)//是否显示拼图
                        .setCleanMenu(false)//是否显示清空
                        .setFileProviderAuthority("com.melleria.interior.fileprovider")
                        .start(REQ_IMAGE_CHOOSE)
                }
            }
    }

    /**
     * After the same permission flow, this opens the camera directly instead of the album. The
     * captured image comes back to the activity under REQ_IMAGE_CHOOSE.
     */
    fun getImageForCamera(
        mActivity: FragmentActivity
    ) {
        val permissions: MutableList<String> = ArrayList()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
            permissions.add(Manifest.permission.CAMERA)
        } else {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.CAMERA)
        }
        PermissionX.init(mActivity).permissions(permissions)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "需要您同意以下权限才可以使用",
                    "确认",
                    "取消"
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "去开启以下权限",
                    "确认"
                )
            }.request { allGranted, _, _ ->
                if (allGranted) {
                    // The authority string must stay in step with the one used by the album
                    // methods so all capture paths build URIs for the same provider.
                    EasyPhotos.createCamera(mActivity, false)
                        .setFileProviderAuthority("com.melleria.interior.fileprovider")
                        .start(REQ_IMAGE_CHOOSE)
                }
            }
    }

    /**
     * This is the fragment version of getImageForCamera. PermissionX and EasyPhotos are bound to
     * the fragment, so the result reaches the fragment's onActivityResult rather than the
     * activity's.
     */
    fun getImageForCameraFromFragment(
        fragment: Fragment
    ) {
        val permissions: MutableList<String> = ArrayList()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
            permissions.add(Manifest.permission.CAMERA)
        } else {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.CAMERA)
        }
        // Starting the flow from the fragment ties the permission dialogs to the fragment's
        // lifecycle.
        PermissionX.init(fragment).permissions(permissions)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "需要您同意以下权限才可以使用",
                    "确认",
                    "取消"
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "去开启以下权限",
                    "确认"
                )
            }.request { allGranted, _, _ ->
                if (allGranted) {
                    // The result code is fixed to REQ_IMAGE_CHOOSE; unlike chooseImage, there is
                    // no parameter to change it.
                    EasyPhotos.createCamera(fragment, false)
                        .setFileProviderAuthority("com.melleria.interior.fileprovider")
                        .start(REQ_IMAGE_CHOOSE)
                }
            }
    }


    /**
     * This is the fragment version of the album picker. Unlike chooseImage, it passes
     * setVideo(true), so videos can be picked alongside images, and the request code is always
     * REQ_IMAGE_CHOOSE.
     */
    fun chooseImageFromFragment(fragment: Fragment, count: Int, isShowCamera: Boolean) {
        val permissions: MutableList<String> = ArrayList()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
            permissions.add(Manifest.permission.CAMERA)
        } else {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.CAMERA)
        }
        PermissionX.init(fragment).permissions(permissions)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "需要您同意以下权限才可以使用",
                    "确认",
                    "取消"
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "去开启以下权限",
                    "确认"
                )
            }.request { allGranted, _, _ ->
                if (allGranted) {
                    // Because setVideo(true) is set here, results handled under REQ_IMAGE_CHOOSE
                    // in a fragment may contain video items that the activity version never
                    // returns.
                    EasyPhotos.createAlbum(fragment, isShowCamera, false, EasyPhotoGlideEngine())
                        .setCount(count)
                        .setVideo(true)
                        .setGif(false)
                        .setPuzzleMenu(false)//是否显示拼图
                        .setCleanMenu(false)//是否显示清空
                        .setFileProviderAuthority("com.melleria.interior.fileprovider")
                        .start(REQ_IMAGE_CHOOSE)
                }
            }
    }

    /**
     * This is the fragment version of chooseVideo. It has the same video-only album and no camera,
     * and it returns under REQ_IMAGE_CHOOSE to the fragment.
     */
    fun chooseVideoFromFragment(fragment: Fragment, count: Int) {
        val permissions: MutableList<String> = ArrayList()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
            permissions.add(Manifest.permission.CAMERA)
        } else {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.CAMERA)
        }
        PermissionX.init(fragment).permissions(permissions)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "需要您同意以下权限才可以使用",
                    "确认",
                    "取消"
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "去开启以下权限",
                    "确认"
                )
            }.request { allGranted, _, _ ->
                if (allGranted) {
                    // The camera flag passed to createAlbum is false, so no capture tile appears
                    // in the video list.
                    EasyPhotos.createAlbum(fragment, false, false, EasyPhotoGlideEngine())
                        .setCount(count)
                        .onlyVideo()
                        .setPuzzleMenu(false)//是否显示拼图
                        .setCleanMenu(false)//是否显示清空
                        .setFileProviderAuthority("com.melleria.interior.fileprovider")
                        .start(REQ_IMAGE_CHOOSE)
                }
            }
    }


    /**
     * 保存图片到本地
     *
     */
    fun savePic(bitmap: Bitmap, name: String? = ""): String {
        // The returned path is built from the public Pictures directory, "MelleRia" and the file
        // name. It is not read back from insertUri. Only a null name falls back to the app name.
        // The default "" is kept, giving "-<millis>.png", while name "qr" gives "qr-<millis>.png".
        val picturesPath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)?.absolutePath
        // Millisecond time keeps names from two saves apart unless they happen within the same
        // millisecond.
        val currentTime = System.currentTimeMillis()
        // Only a null name falls back to the app name. An empty name still gets the dash, for
        // example "-1700000000000.png".
        val fileName = "${name ?: ZXAppUtil.getAppName()}-$currentTime.png"
        val insertUri = UriUtil.insertImage(fileName)
        // When openOutputStream yields null, the write, flush and close are all skipped and the
        // method still returns the built path.
        val fos = ZXApp.getContext().contentResolver.openOutputStream(insertUri)
        val baos = ByteArrayOutputStream()
        // The whole PNG is encoded into memory before anything reaches the stream. PNG is
        // lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        // A single write of the full byte array fills the MediaStore entry; flush and close then
        // finish it.
        fos?.write(baos.toByteArray())
        fos?.flush()
        fos?.close()
        // This path is built from fixed parts, not from insertUri, so it only points at the file
        // if the insert placed it in Pictures/MelleRia.
        return "$picturesPath/MelleRia/$fileName"
    }

    /**
     * 给文件添加水印
     *
     * @param files 文件列表
     * @return 添加水印后的文件列表
     */
    fun addWatermark(files: List<File>): List<File> {
        // Returns one file per input in the same order: either a new watermarked JPEG or, if
        // anything fails for that entry, the original file. The logo is drawn at the top-left and
        // the text strip at the bottom-left, each inset by 10dp.
        val result = ArrayList<File>()
        // Both watermark bitmaps are decoded once, before the loop, and reused for every file.
        val bitmapLogo = BitmapFactory.decodeResource(
            ZXApp.getContext().resources,
            R.mipmap.icon_image_watermark
        )
        val bitmapTexts = BitmapFactory.decodeResource(
            ZXApp.getContext().resources,
            R.mipmap.icon_image_watermark2
        )
        // The text strip's height sets how far up from the bottom edge it is drawn.
        val textHeight = bitmapTexts.height
        // The margin is 10dp in pixels. On a density of 3 that is 30px, used for both the left and
        // the edge insets.
        val margin = ZXSystemUtil.dp2px(10f).toFloat()
        // Each file is handled on its own. One failure does not stop the rest, and the output list
        // always has the input's size.
        for (file in files) {
            try {
                // decodeStream returns null for data that is not an image. Reading width on it
                // then throws, and the catch keeps the original file.
                val srcBitmap = BitmapFactory.decodeStream(FileInputStream(file))
                val srcWidth = srcBitmap.width
                val srcHeight = srcBitmap.height
                val newBitmap =
                    Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888)
                // 向位图中开始画入srcBitmap原始图片
                val cv = Canvas(newBitmap)
                cv.drawBitmap(srcBitmap, 0F, 0F, null)
                // The logo's top-left corner sits at (margin, margin) and is drawn over the
                // source.
                cv.drawBitmap(bitmapLogo, margin, margin, null)
                // The strip's top is srcHeight - textHeight - margin. For example, a 1000px tall
                // image with an 80px strip and a 30px margin gives y = 890, so the strip ends 30px
                // above the bottom.
                cv.drawBitmap(bitmapTexts, margin, srcHeight - textHeight - margin, null)
                // Each output gets a random UUID name in the ImageEdit folder under the cache, so
                // repeated calls never overwrite earlier results.
                val newFile = File(
                    ZXCacheUtil.makeDirs(
                        File(
                            ZXCacheUtil.getCacheFile(ZXApp.getContext()),
                            "ImageEdit"
                        )
                    ), UUID.randomUUID().toString() + ".jpg"
                )
                val outputStream = FileOutputStream(newFile)
                // JPEG has no alpha channel, so any transparency is flattened. Quality 100 keeps
                // the compression loss as low as JPEG allows.
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.close()
                result.add(newFile)
            } catch (e: Exception) {
                // Any exception, whether decoding, drawing or writing, puts the untouched input
                // file in this slot.
                result.add(file)
            }
        }
        // Callers can pair results with inputs by index, because each iteration adds exactly one
        // entry.
        return result
    }

    /**
     * Requests storage permissions where needed and then opens the system document picker filtered
     * to Word, Excel, PDF and PowerPoint MIME types. The pick comes back to the activity's
     * onActivityResult under REQ_DOCUMENT_CHOOSE (900003).
     */
    fun chooseDocument(
        activity: FragmentActivity,
        types: Array<DocumentType>,
        maxCount: Int
    ) {
        val jumpTypes = Array(types.size) {
            return@Array DOCUMENT_TYPE_TO_FILE_PICKER[types[it]] ?: "PDF"
        }
        // The list stays empty on API 33 and above, where the document picker needs no storage
        // permission.
        val permissions: MutableList<String> = ArrayList()
        // From API 30 (R) to 32, MANAGE_EXTERNAL_STORAGE is requested along with
        // READ_EXTERNAL_STORAGE. Below 30, only the read permission is requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            } else {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }

        // The request callback starts the picker whatever allGranted reports, so a refusal still
        // ends in the document picker.
        PermissionX.init(activity).permissions(permissions)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "需要您同意以下权限才可以使用",
                    "确认",
                    "取消"
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "去开启以下权限",
                    "确认"
                )
            }.request { allGranted, _, _ ->
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                // The wildcard type is needed for EXTRA_MIME_TYPES to take effect; the picker then
                // offers only the types in that array.
                intent.type = "*/*"
                // DOCUMENT_TYPE_ARRAY is read when this callback runs, by which time the object's
                // initializer has set it, even though it is declared further down.
                intent.putExtra(Intent.EXTRA_MIME_TYPES, DOCUMENT_TYPE_ARRAY)
                // ACTION_OPEN_DOCUMENT goes through the storage access framework and returns a
                // content URI, not a file path.
                activity.startActivityForResult(intent, REQ_DOCUMENT_CHOOSE)
            }

    }

    /**
     * This is the fragment version of chooseDocument. It has the same API-level permission rules
     * and MIME filter, and the result goes to the fragment under REQ_DOCUMENT_CHOOSE.
     */
    fun chooseDocumentFromFragment(
        fragment: Fragment,
        types: Array<DocumentType>,
        maxCount: Int
    ) {
        val jumpTypes = Array(types.size) {
            return@Array DOCUMENT_TYPE_TO_FILE_PICKER[types[it]] ?: "PDF"
        }
        val permissions: MutableList<String> = ArrayList()
        // Same three-way split as chooseDocument: no permissions from API 33, manage plus read on
        // 30 to 32, read only below 30.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            } else {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }

        PermissionX.init(fragment).permissions(permissions)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "需要您同意以下权限才可以使用",
                    "确认",
                    "取消"
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "去开启以下权限",
                    "确认"
                )
            }.request { allGranted, _, _ ->
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "*/*"
                intent.putExtra(Intent.EXTRA_MIME_TYPES, DOCUMENT_TYPE_ARRAY)
                // The fragment starts the activity, so onActivityResult is delivered to the
                // fragment rather than only to its host.
                fragment.startActivityForResult(intent, REQ_DOCUMENT_CHOOSE)
            }
    }


    /**
     * Maps each DocumentType to a short uppercase label; any type missing from this map falls back
     * to "PDF" where it is read.
     */
    private val DOCUMENT_TYPE_TO_FILE_PICKER = linkedMapOf(
        DocumentType.PDF to "PDF",
        DocumentType.WORD to "DOC",
        DocumentType.PPT to "PPT",
        DocumentType.EXCEL to "XLS"
    )

    /**
     * The seven MIME types cover Word (.doc, .docx), Excel (.xls, .xlsx), PDF and PowerPoint
     * (.ppt, .pptx). Adding a format to the pickers means adding its MIME type here.
     */
    private val DOCUMENT_TYPE_ARRAY = arrayOf(
        "application/msword",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "application/vnd.ms-excel",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        "application/pdf",
        "application/vnd.ms-powerpoint",
        "application/vnd.openxmlformats-officedocument.presentationml.presentation",
    )

    /**
     * Returns the part of a path after its last "/". For example, "/a/b/c.jpg" gives "c.jpg"; a
     * path with no slash is returned whole; a path ending in "/" and a null path both give "".
     */
    fun getFileName(path: String?): String {
        var fileName = ""
        if (path != null) {
            // lastIndexOf returns -1 when there is no slash, and +1 turns that into index 0, so
            // the substring is the whole path.
            fileName = path.substring(path.lastIndexOf("/") + 1, path.length)
        }
        return fileName
    }

}
