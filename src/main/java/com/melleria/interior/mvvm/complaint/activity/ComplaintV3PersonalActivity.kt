package com.melleria.interior.mvvm.complaint.activity

import android.os.Bundle
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.mode.bean.response.ComplaintV2InitResponse
import com.melleria.interior.mode.bean.response.ComplaintV2Response
import com.melleria.interior.mode.bean.zip.ComplaintV2DataWithRecordZip
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.complaint.viewmodel.ComplaintV3PersonalViewModel
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.postEventBus

private const val VOUCHER_CHECK = "voucherCheck"
private const val VOUCHER_ADD = "voucherAdd"
private const val STAFF_LOSS_ADD = "staffLossAdd"
private const val STAFF_LOSS_CHECK = "staffLossCheck"

private const val BTN_ADD = "btnAdd"
private const val BTN_DELETE = "btnDelete"

/**
 * These values select which of the String observers below receives a given request's result, so
 * each must stay distinct.
 */
private const val FLAG_ADD = 0x1
private const val FLAG_SAVE = 0x2
private const val FLAG_AUDIT_PASS = 0x3
private const val FLAG_AUDIT_REJECT = 0x4
private const val FLAG_REFUSE = 0x5

private const val COMPLAIN_CAR = "2"   //投诉车辆
private const val COMPLAIN_EMPTY = "-99" //不投诉车辆

private const val SEPARATE_SYMBOL = "--"

private const val PROCESSING_RECORDS_GROUP = "processingRecordsGroup"
private const val FOLLOW_UP_RECORDS = "followUpRecords"

private const val INTENT_PRE_ID = "preId"
private const val INTENT_RECEIPTS_ID = "receiptsId"
private const val INTENT_MEMBER_ID = "memberId"
private const val INTENT_RECEIPTS_KIND = "receiptsKind"

class ComplaintV3PersonalActivity : DesignReceiptsDocumentActivity<ComplaintV3PersonalViewModel>() {

    private var mType = 3
    /**
     * Used when the intent carries no receiptsKind, which keeps onLoadData off the car prefill
     * request.
     */
    private var mComplainType = COMPLAIN_EMPTY
    private var mPreId = ""
    private var mReceiptsId = ""
    private var mMemberId = ""
    private var mOldStatus: String? = null
    private var mResponse: ComplaintV2Response? = null
    private var bottomLeftAction = -1
    private var bottomRightAction = -1
    private val mBtnItems = ArrayList<DisplayableItem>()
    private val mBtnWithRowItems = ArrayList<DisplayableItem>()
    private val mRemoveItems = ArrayList<DisplayableItem>()

    override fun getViewModel(): ComplaintV3PersonalViewModel {
        return ComplaintV3PersonalViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing actionType falls back to 3, which opens the detail view.
        mType = intent.getIntExtra("actionType", 3)
        mComplainType = intent.getStringExtra(INTENT_RECEIPTS_KIND) ?: COMPLAIN_EMPTY
        mPreId = intent.getStringExtra(INTENT_PRE_ID) ?: ""
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""
        mMemberId = intent.getStringExtra(INTENT_MEMBER_ID) ?: ""
        // The extras are stored before delegating, so anything super.initData reaches, such as
        // onLoadData or getTitleText, sees the intent values instead of the field defaults.
        super.initData(savedInstanceState)
    }

    override fun onLoadData() {
        // Only actionType 1 is the create flow. Every other value, including the default 3, loads
        // an existing record by mReceiptsId.
        if (mType == 1) {
            if (mComplainType == COMPLAIN_CAR) {
                vm.initCarInfo(mPreId, mMemberId)
            } else {
                // A non-car complaint needs no prefill request, so the form opens locally with an
                // empty record list.
                showContent(ComplaintV2DataWithRecordZip(ComplaintV2Response(tsKind = COMPLAIN_CAR), listOf()))
            }
        } else {
            vm.getDetailById(mReceiptsId)
        }
    }

    override fun getTitleText(): String {
        return if (mType == 1) {
            "新增投诉"
        } else {
            "投诉详情"
        }
    }

    override fun getImagesType(): Map<String, Int> {
        return DocumentUtil.IMAGE_COMPLAIN_V2_MAP
    }

    override fun addSubscriptions() {
        observe(ComplaintV2InitResponse::class.java, onNext = {
            showContent(
                ComplaintV2DataWithRecordZip(
                    ComplaintV2Response(
                        preId = it.data?.preId,
                        carId = it.data?.carId,
                        carNo = it.data?.carNo,
                        place = it.data?.place,
                        tsKind = it.data?.tsKind,
                        category = it.data?.kind,
                        createId = it.data?.createId,
                        memberId = it.data?.memberId,
                        memberTel = it.data?.data1,
                        memberMobile = it.data?.mobile,
                        clientId = it.data?.clientId,
                        clientName = it.data?.clientName,
                        comId = it.data?.comId,
                        comName = it.data?.comName,
                        version = it.data?.version,
                        memberType = it.data?.memberType,

                        vin = it.data?.data1,
                        carType = it.data?.carKind,
                        buy = it.data?.originalPrice,
                        check = it.data?.totalMoney,
                        levelmk = it.data?.ztStatus,
                        auctionresultsId = it.data?.auctionResultId

                    ), listOf()
                )
            )
        }, onRjError = {
            showStatusError(it.msg)
        })

        observe(ComplaintV2DataWithRecordZip::class.java, onNext = {
            showContent(it.data ?: ComplaintV2DataWithRecordZip(ComplaintV2Response(), listOf()))
        }, onRjError = {
            showStatusError(it.msg)
        })


        // Only the create path clears the edit cache. The refresh event is posted before
        // killMyself so the list updates once this screen closes.
        observe(String::class.java, FLAG_ADD, onNext = {
            vm.cleanEditCache()
            postEventBus("", "complainRefresh")
            dissLoadingDialog()
            show("提交成功")
            killMyself()
        }, onRjError = {
            it.msg?.let { msg ->
                show(msg)
            }
            dissLoadingDialog()
        }, onSubscribe = {
            if (it.udf1 is String) {
                // A String in udf1 becomes the dialog text as it stands.
                showLoadingDialog(it.udf1 as String)
            } else if (it.udf1 is Int) {
                // values 100..200 carry the compression progress offset by 100
                val progress = it.udf1 as Int
                // udf1 is never shown as a percentage directly: 150 yields 50 and 200 yields 100.
                // Ints outside 100..200 open no dialog at all.
                if (progress >= 100 && progress < 201) {
                    showLoadingDialog("压缩中", progress - 100)
                }
            } else {
                // Neither a String nor an Int, so the generic submitting text is used.
                showLoadingDialog("提交中")
            }
        })

        // A null error message shows no toast, but the dialog is still dismissed so the screen
        // stays usable.
        observe(String::class.java, FLAG_SAVE, onNext = {
            postEventBus("", "complainRefresh")
            dissLoadingDialog()
            show("提交成功")
            killMyself()
        }, onRjError = {
            it.msg?.let { msg ->
                show(msg)
            }
            dissLoadingDialog()
        }, onSubscribe = {
            showLoadingDialog("提交中")
        })

        observe(String::class.java, FLAG_AUDIT_PASS, onNext = {
            postEventBus("", "complainRefresh")
            dissLoadingDialog()
            show("已经通过")
            killMyself()
        }, onRjError = {
            it.msg?.let { msg ->
                show(msg)
            }
            dissLoadingDialog()
        }, onSubscribe = {
            showLoadingDialog("通过中")
        })

        observe(String::class.java, FLAG_AUDIT_REJECT, onNext = {
            postEventBus("", "complainRefresh")
            dissLoadingDialog()
            show("驳回成功")
            killMyself()
        }, onRjError = {
            it.msg?.let { msg ->
                show(msg)
            }
            dissLoadingDialog()
        }, onSubscribe = {
            showLoadingDialog("驳回中")
        })

        observe(String::class.java, FLAG_REFUSE, onNext = {
            postEventBus("", "complainRefresh")
            dissLoadingDialog()
            show("拒绝成功")
            killMyself()
        }, onRjError = {
            it.msg?.let { msg ->
                show(msg)
            }
            dissLoadingDialog()
        }, onSubscribe = {
            showLoadingDialog("拒绝中")
        })
    }

}
