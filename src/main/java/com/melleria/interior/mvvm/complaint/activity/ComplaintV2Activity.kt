package com.melleria.interior.mvvm.complaint.activity

import android.os.Bundle
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.mode.bean.response.ComplaintV2InitResponse
import com.melleria.interior.mode.bean.response.ComplaintV2Response
import com.melleria.interior.mode.bean.zip.ComplaintV2DataWithRecordZip
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.complaint.viewmodel.ComplaintV2ViewModel
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.postEventBus

private const val BTN_ADD = "btnAdd"
private const val BTN_DELETE = "btnDelete"
private const val VOUCHER_CHECK = "voucherCheck"
private const val VOUCHER_ADD = "voucherAdd"
private const val STAFF_LOSS_CHECK = "staffLossCheck"
private const val PROCESSING_RECORDS_GROUP = "processingRecordsGroup"
private const val STAFF_LOSS_ADD = "staffLossAdd"
//跟踪处理
private const val FOLLOW_UP_RECORDS = "followUpRecords"

/**
 * These keys route each String result to its own observer, so they must stay distinct.
 */
private const val FLAG_ADD = 1     //添加
private const val FLAG_SAVE = 2    //保存
private const val FLAG_AUDIT_PASS = 3    //审核通过
private const val FLAG_AUDIT_REJECT = 4  //审核驳回
private const val FLAG_REFUSE = 5  //拒绝

private const val SEPARATE_SYMBOL = "--"
private const val COMPLAIN_CAR = "2"
/**
 * Marks that no receiptsKind extra was passed, so it never matches COMPLAIN_CAR.
 */
private const val COMPLAIN_EMPTY = "-99"

private const val INTENT_PRE_ID = "preId"
private const val INTENT_RECEIPTS_KIND = "receiptsKind"
private const val INTENT_RECEIPTS_ID = "receiptsId"
private const val INTENT_MEMBER_ID = "memberId"
//新版投诉
class ComplaintV2Activity : DesignReceiptsDocumentActivity<ComplaintV2ViewModel>() {
    private var mType = 3
    private  var mComplainType = COMPLAIN_EMPTY //投诉类型 2为车辆投诉
    private var mPreId = ""
    private var mReceiptsId = ""
    private var mMemberId = ""
    override fun getViewModel(): ComplaintV2ViewModel = ComplaintV2ViewModel()

    override fun getTitleText(): String {
        return when (mType) {
            1 -> "新增投诉"
            else -> "投诉详情"
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Only 1 means add. A missing extra or any other value opens the detail view.
        mType = intent.getIntExtra("actionType", 3)
        mComplainType = intent.getStringExtra(INTENT_RECEIPTS_KIND) ?: COMPLAIN_EMPTY
        mPreId = intent.getStringExtra(INTENT_PRE_ID) ?: ""
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""
        mMemberId = intent.getStringExtra(INTENT_MEMBER_ID) ?: ""
        // The intent extras are read before the base initData runs, so anything it calls from
        // there already sees mType and the ids instead of their defaults.
        super.initData(savedInstanceState)
    }

    override fun onLoadData() {
        when (mType) {
            1 -> {
                if (mComplainType == COMPLAIN_CAR) {
                    //车辆投诉 再通过接口去获取车辆信息回显
                    vm.initCarInfo(mPreId, mMemberId)
                } else {
                    // A new complaint that is not a car complaint needs no server call, so an
                    // empty record is built here and shown with no processing records.
                    val data = ComplaintV2Response(tsKind = COMPLAIN_CAR)
                    //提前构建一条数据对象
                    showContent(ComplaintV2DataWithRecordZip(data, listOf()))
                }
            }
            else -> {
                vm.getDetailById(mReceiptsId)
            }
        }
    }

    override fun getImagesType(): Map<String, Int> = DocumentUtil.IMAGE_COMPLAIN_V2_MAP

    private var mOldStatus: String? = null
    private var mResponse: ComplaintV2Response? = null
    private var bottomLeftAction = -1
    private var bottomRightAction = -1
    private val mBtnItems = ArrayList<DisplayableItem>()
    private val mBtnWithRowItems = ArrayList<DisplayableItem>()
    private val mRemoveItems = ArrayList<DisplayableItem>()
    override fun addSubscriptions() {
        // Copies the fields of the car init response into a new record. It has no processing
        // records yet.
        observe(ComplaintV2InitResponse::class.java, resultCall = {
            val initResponse = it.data
            val initData = ComplaintV2Response(
                carNo = initResponse?.carNo, //车牌号
                createId = initResponse?.createId, //添加员工id(业主工号)
                data1 = initResponse?.data1, //交车时间
                kind = initResponse?.kind, //投诉类型 1；家装，2；车辆
                memberId = initResponse?.memberId, //员工id (员工工号)
                mobile = initResponse?.mobile, //手机号
                preId = initResponse?.preId, //预算申请id (合同id)
                carId = initResponse?.carId, //车辆id
                place = initResponse?.place, //村名
                tsKind = initResponse?.tsKind, //投诉种类
                version = initResponse?.version, //更新次数
                clientId = initResponse?.clientId, //业主id
                clientName = initResponse?.clientName, //业主姓名
                comId = initResponse?.comId, //分公司id
                comName = initResponse?.comName, //分公司名称
                memberType = initResponse?.memberType, //员工类型
            )
            showContent(ComplaintV2DataWithRecordZip(initData, listOf()))
        }, errorCall = {
            showStatusError(it.msg)
        })
        // A null payload falls back to an empty response, so the page still renders instead of
        // failing.
        observe(ComplaintV2DataWithRecordZip::class.java, resultCall = {
            showContent(it.data ?: ComplaintV2DataWithRecordZip(ComplaintV2Response(), listOf()))
        }, errorCall = {
            showStatusError(it.msg)
        })
        // The add result is the only one that clears the edit cache before closing. Every result
        // posts "complainRefresh" so the list page can reload.
        observe(String::class.java, FLAG_ADD, resultCall = {
            vm.cleanEditCache()
            postEventBus("", "complainRefresh")
            dissLoadingDialog()
            show("提交成功")
            killMyself()
        }, errorCall = {
            it.msg?.let { show(it) }
            dissLoadingDialog()
        }, loadingCall = {
            when (val udf = it.udf1) {
                is String -> showLoadingDialog(udf)
                is Int -> if (udf in 100..200) showLoadingDialog("压缩中", udf - 100)
                else -> showLoadingDialog("提交中")
            }
        })
        // The save result keeps the edit cache and always shows fixed loading text.
        observe(String::class.java, FLAG_SAVE, resultCall = {
            postEventBus("", "complainRefresh")
            dissLoadingDialog()
            show("提交成功")
            killMyself()
        }, errorCall = {
            it.msg?.let { show(it) }
            dissLoadingDialog()
        }, loadingCall = {
            showLoadingDialog("提交中")
        })
        observe(String::class.java, FLAG_AUDIT_PASS, resultCall = {
            postEventBus("", "complainRefresh")
            dissLoadingDialog()
            show("已经通过")
            killMyself()
        }, errorCall = {
            it.msg?.let { show(it) }
            dissLoadingDialog()
        }, loadingCall = {
            showLoadingDialog("通过中")
        })
        observe(String::class.java, FLAG_AUDIT_REJECT, resultCall = {
            postEventBus("", "complainRefresh")
            dissLoadingDialog()
            show("驳回成功")
            killMyself()
        }, errorCall = {
            it.msg?.let { show(it) }
            dissLoadingDialog()
        }, loadingCall = {
            showLoadingDialog("驳回中")
        })
        observe(String::class.java, FLAG_REFUSE, resultCall = {
            postEventBus("", "complainRefresh")
            dissLoadingDialog()
            show("拒绝成功")
            killMyself()
        }, errorCall = {
            it.msg?.let { show(it) }
            dissLoadingDialog()
        }, loadingCall = {
            showLoadingDialog("拒绝中")
        })
    }
}
