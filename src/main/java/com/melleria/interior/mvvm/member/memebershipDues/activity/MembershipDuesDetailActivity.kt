/*
 * Shows one member collection receipt as a list of form rows, letting the user either edit and
 * submit it or only view it. The launch Intent sets the mode and ids. A load through the view
 * model fills the screen, and showContent stores the response and builds the rows into the
 * inherited contentList, either as editable spinners and inputs (showEdit) or as read-only text
 * (showDetail). Row clicks open dialogs that change row values and add or remove dependent rows by
 * key. The submit button reads every row back by key into a request and saves it. The click and
 * submit handlers rely on mResponseCollection, so they only work once a load has succeeded.
 */
package com.melleria.interior.mvvm.member.memebershipDues.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.basics.ktx.transitionMoney
import com.melleria.interior.mode.bean.requst.AuctionBailCollectionRequest
import com.melleria.interior.mode.bean.response.AuctionBailCollectionDetailResponse
import com.melleria.interior.mode.event.ReceiptsAuditEvent
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonDateTimeDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.receipts.collection.viewmodel.AuctionBailCollectionViewModel
import com.melleria.interior.util.AuctionBailCollectionReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXTimeUtil

/**
 * mType selects the mode: 1 creates a receipt with every field editable, 2 edits an existing one
 * but falls back to read-only unless its status is "1" or "6", and 3 is read-only.
 */
class MembershipDuesDetailActivity : DesignReceiptsDocumentActivity<AuctionBailCollectionViewModel>() {
    companion object{

        /**
         * The extra keys written here must match the ones initData reads back; the ids default to
         * empty strings, while type must always be given.
         */
        fun newInstance(activity: FragmentActivity,
                        type:Int,
                        receiptsId:String?="",
                        memberId:String?="",
                        memberName:String?=""): Intent = Intent(activity, MembershipDuesDetailActivity::class.java).apply {
            putPairs(
                "memberId" to memberId,"memberName" to memberName,"receiptsId" to receiptsId,"actionType" to type
            ) } }

    private var mMemberId: String? = ""
    private var mMemberName: String? = ""
    private var mReceiptsId: String? = ""
    /**
     * Defaults to the read-only mode, the same default initData uses when the "actionType" extra
     * is missing.
     */
    private var mType = 3

    override fun getViewModel() = AuctionBailCollectionViewModel()

    /**
     * Assigned only in showContent; onViewClick and onClickRightBtn read its totals, names and
     * ids, so calling them before a successful load throws UninitializedPropertyAccessException.
     */
    private lateinit var mResponseCollection: AuctionBailCollectionDetailResponse

    override fun initData(savedInstanceState: Bundle?) {
        mMemberId = intent.getStringExtra("memberId")
        mMemberName = intent.getStringExtra("memberName")
        mReceiptsId = intent.getStringExtra("receiptsId")
        mType = intent.getIntExtra("actionType",3)
        // The extras are copied into fields before the base initialisation runs, so any work the
        // base class starts from there already sees the mode and ids.
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // A successful load with null data still renders, using an empty response, so the form
        // shows blank rows instead of the error state.
        observe(AuctionBailCollectionDetailResponse::class.java, success = {
            showContent(it.data ?: AuctionBailCollectionDetailResponse())
        }, fail = {
            showStatusError(it.msg ?: "")
        })
        // The String result is the save outcome; on success it posts a "receiptsChange" event so
        // other screens can refresh, then closes this one, and both outcomes dismiss the loading
        // dialog opened by the loading callback.
        observe( String::class.java, success = {
            show("提交成功")
            postEventBus(ReceiptsAuditEvent("", "1"),"receiptsChange")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            dissLoadingDialog()
            it.msg?.let { msg -> show(msg) }
        }, loading = {
            showLoadingDialog("正在提交信息")
        })
    }

    override fun onLoadData() {
        // Create mode asks the view model to start a receipt for the member, and every other mode
        // loads an existing receipt by id; null ids are sent as empty strings.
        if (mType == 1) {
            vm.initReceipts(mMemberId ?: "")
        } else {
            vm.getReceipts(mReceiptsId ?: "")
        }
    }

    override fun getTitleText(): String {
       return "会员活动收款"

    }

    override fun onClickRightBtn() {
        // Nothing is collected or sent unless the base-class check passes.
        if (!isCanSubmit()) return
        val request = AuctionBailCollectionRequest()
        val pathBuilder = StringBuilder()
        // Rows are matched by key, so only rows whose key appears below contribute; rows without a
        // DesignBaseBean type, and keys such as "memberId" or "totalMoney", are skipped.
        contentList.forEach {
            (it as? DesignBaseBean)?.let { bean ->
                when (bean.key) {
                    "payType" -> request.payType = bean.valueContent
                    "payDate" -> request.payDate = bean.valueContent
                    "sourceMoney" -> {
                        // Outside create mode this row is read-only text showing a label, so the
                        // raw code that showEdit stored in tag is sent instead of the displayed
                        // text.
                        if (it is DesignTitleTextBean) {
                            request.sourceMoney = it.tag as String
                        } else {
                            request.sourceMoney = bean.valueContent
                        }
                    }
                    "isMy" -> request.my = bean.valueContent
                    "ramark" -> request.ramark = bean.valueContent
                    "bankName" -> {
                        request.bankName = bean.valueContent
                    }
                    "data3" -> {
                        request.data3 = bean.valueContent
                    }
                    "payMoney" -> request.payMoney = bean.valueContent
                    "picPath" -> {
                        // Only image rows of type 1 or 2 count: type 1 paths go into pitchArr one
                        // by one, and type 2 paths are joined into one comma list for picPath.
                        if (it is DesignImageBean) {
                            if (it.type == 1) {
                                request.pitchArr.add(it.imagePath ?: "")
                            } else if (it.type == 2){
                                pathBuilder.append(it.imagePath).append(",")
                            }
                        }
                    }
                }
            }
        }
        // Mapped pay types are submitted as a deposit type under pay type "16"
        if (AuctionBailCollectionReceipts.RECEIPTS_2025_MEMBER_TRANSFORM.containsKey(request.payType)) {
            // The lookup uses the original payType, so it has to come before payType is
            // overwritten on the next line.
            request.depositType = AuctionBailCollectionReceipts.RECEIPTS_2025_MEMBER_TRANSFORM[request.payType]?:""
            request.payType = "16"
        }
        if (request.sourceMoney == "1") {
            // With source "1" the amount may not exceed the loaded balance, and a null balance
            // counts as 0.0; for example payMoney "150" against totalMoney 100.0 stops the submit
            // with a message.
            if (request.payMoney.transitionMoney() > (mResponseCollection.totalMoney ?: 0.0)) {
                show("可用金额不足，请联系客户充值")
                return
            }
        }
        if (pathBuilder.isNotEmpty()) {
            // Drops the trailing comma left by the loop, so "a,b," becomes "a,b"; an empty builder
            // stays empty.
            pathBuilder.deleteCharAt(pathBuilder.length-1)
        }
        request.picPath = pathBuilder.toString()
        // Identity, member and version fields come from the loaded response rather than from the
        // rows, so the user cannot change them.
        request.id = mResponseCollection.id
        request.memberId = mResponseCollection.memberId
        request.memberName = mResponseCollection.memberName
        request.versionCode = mResponseCollection.versionCode
        vm.saveReceipts(request)
    }

    override fun onViewClick(position: Int) {
        // Only the spinner keys listed below open a dialog; clicks on other rows do nothing.
        val bean = contentList[position]
        (bean as? DesignBaseBean)?.let {
            when (it.key) {
                "payType" -> {
                    CommonSingleSelectDialog.newInstance("请选择收款类型", AuctionBailCollectionReceipts.RECEIPTS_SHIP_DUES_COLLECTION_TEXT).apply {
                        mSelectBack = {
                            (bean as DesignSpinnerBean).value = it.id
                            bean.valueText = it.name
                            notifyDataChanged(position)
                        }
                    }.show(supportFragmentManager, "pyaTypeDialog")
                    return
                }
                "payDate" -> {
                    // Limiting the picker to the current time keeps the collection date from being
                    // in the future; the chosen string is stored both as the value and as the
                    // shown text.
                    CommonDateTimeDialog.getInstance("收款时间", maxDate = ZXTimeUtil.getCurrentTime()).apply {
                        mCallBack = {
                            (contentList[position] as DesignSpinnerBean).value = (it)
                            (contentList[position] as DesignSpinnerBean).valueText = (it)
                            notifyDataChanged(position)
                        }
                    }.show(supportFragmentManager, "payDateDialog")
                    return
                }
                "sourceMoney" -> {
                    CommonSingleSelectDialog.newInstance("收款方式", AuctionBailCollectionReceipts.COLLECTION_TYPE_TEXT).apply {
                        mSelectBack = {
                            (contentList[position] as DesignSpinnerBean).value = it.id
                            (contentList[position] as DesignSpinnerBean).valueText = it.name
                            removeItemsByKeys("isMy", "ramark", "bankName","totalMoney")
                            if (it.id == "1") {
                                addContent(position+1,DesignTitleTextBean("可用余额".notModifyTitleSpan(), "totalMoney",(mResponseCollection.totalMoney?:"0").toString().notModifyContentSpan()))
                            } else if (it.id == "2") {
                                addContent(position + 1, arrayListOf<DisplayableItem>(
                                    DesignSpinnerBean("是否本人转账", "isMy", mResponseCollection.isMy, LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.COST_PAYMENT_MYSELF_TEXT, mResponseCollection.isMy)),
                                    DesignTitleEditBean("转款人姓名", "ramark", mResponseCollection.ramark),
                                    DesignSpinnerBean("收款银行", "bankName",  mResponseCollection.bankName, mResponseCollection.bankName, 10f)))
                            }
                            notifyDataChanged()
                        }
                    }.show(supportFragmentManager, "collectionTypeDialog")
                    return
                }
                "isMy" -> {
                    CommonSingleSelectDialog.newInstance("是否本人转账", ReceiptsManagerUtil.COST_PAYMENT_MYSELF_TEXT).apply {
                        mSelectBack = {
                            (contentList[position] as DesignSpinnerBean).value = it.id
                            (contentList[position] as DesignSpinnerBean).valueText = it.name
                            notifyDataChanged(position)
                            val index = getItemIndex("ramark")
                            if (index >=0 && index < contentList.size) {
                                val editBean = contentList[index] as DesignTitleEditBean
                                if (it.id == "1" ) {
                                    editBean.value = mResponseCollection.memberName
                                } else if (it.id == "0") {
                                    editBean.value = ""
                                } else  {
                                    editBean.value = ""
                                }
                                notifyDataChanged(index)
                            }
                        }
                    }.show(supportFragmentManager, "isMyDialog")
                    return
                }
                "bankName" -> {
                    // The bank name fills both value and shown text, so the name itself is what
                    // submit sends as bankName.
                    ReceiptsManagerUtil.RECEIPTS_COLLECT_BANK.run {
                        CommonSingleSelectDialog.newInstance("请选择收款银行", this).apply {
                            mSelectBack = {
                                (contentList[position] as DesignSpinnerBean).value = it.name
                                (contentList[position] as DesignSpinnerBean).valueText = it.name
                                notifyDataChanged(position)
                            }
                        }
                    }.show(supportFragmentManager, "bankNameDialog")
                    return
                }
            }
        }
    }

    private fun showContent(response: AuctionBailCollectionDetailResponse) {
        // Stored before the rows are built because showEdit reads the balance and image paths from
        // this field; an mType outside 1 to 3 adds no rows but still switches to the content view.
        mResponseCollection = response
        when(mType) {
            1 -> showEdit(response)
            2 -> {
                if (response.status == "1" || response.status == "6") {
                    showEdit(response)
                } else {
                    showDetail(response)
                }
            }
            3 -> showDetail(response)
        }
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * Builds editable rows; the source row is a spinner only in create mode, and in edit mode it
     * is read-only text carrying the raw code in tag for onClickRightBtn.
     */
    private fun showEdit(response: AuctionBailCollectionDetailResponse) {
        addContent(
            DesignTitleTextBean("会员ID".notModifyTitleSpan(), "memberId", response.memberId.notModifyContentSpan()),
            DesignTitleTextBean("会员姓名".notModifyTitleSpan(), "memberName",  response.memberName.notModifyContentSpan()),
            DesignSpinnerBean("收款类型", "payType", response.payType,
                response.getPayTypeText(AuctionBailCollectionReceipts.RECEIPTS_SHIP_DUES_COLLECTION_TEXT),10f),
            DesignSpinnerBean("收款时间", "payDate", response.payDate, response.payDate),
                DesignTitleEditBean("收款金额", "payMoney", response.payMoney, inputType = 4)
        )
        if (mType == 1) {
            addContent(
                DesignSpinnerBean("收款方式", "sourceMoney", response.sourceMoney,
                    LocalDataAbnormalUtil.dataAbnormal(AuctionBailCollectionReceipts.COLLECTION_TYPE_TEXT, response.sourceMoney)),
            )
        } else {
            addContent(
                DesignTitleTextBean("收款方式".notModifyTitleSpan(), "sourceMoney", LocalDataAbnormalUtil.dataAbnormal(AuctionBailCollectionReceipts.COLLECTION_TYPE_TEXT, response.sourceMoney).notModifyContentSpan(),tag = response.sourceMoney),
            )
        }
        // Sets up the same dependent rows for the loaded source that the sourceMoney dialog would
        // add, so a saved receipt reopens in a consistent state.
        if (response.sourceMoney == "1") {
            addContent(
                DesignTitleTextBean("可用余额".notModifyTitleSpan(), "totalMoney", (mResponseCollection.totalMoney?:"0").toString().notModifyContentSpan()),
                )
        } else if (response.sourceMoney == "2") {
            addContent(
                DesignSpinnerBean("是否本人转账", "isMy", response.isMy,LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.COST_PAYMENT_MYSELF_TEXT, response.isMy),10f),
                DesignTitleEditBean("转款人姓名", "ramark", response.ramark),
                DesignSpinnerBean("收款银行", "bankName",  response.bankName, response.bankName))
        }
        addContent(
            DesignTitleEditMultiLineBean("备注", "data3", response.data3),
            DesignTitleBean("转账截图", "picPath",10f)
        )
        // Each saved path becomes an editable type-2 image, followed by an add row and an
        // empty-image row given the image count plus one; for example "a,b" gives two images, then
        // the add row, then getEmptyImage with 3, and a null or empty path gives just the add row
        // and a count of 1.
        mResponseCollection.picPath?.run {
            if (this.isNotEmpty()) {
                this.split(",").run {
                    this.forEach {
                        addContent(DesignImageBean("picPath",it, type = 2, systemType = "101401", isEdit = true))
                    }
                    addContent(getDesignImageAdd("picPath", "101401"))
                    addContent(getEmptyImage("picPath", "101401", this.size+1))
                }
            } else {
                addContent(getDesignImageAdd("picPath", "101401"))
                addContent(getEmptyImage("picPath", "101401", 1))
            }
        } ?: kotlin.run {
            addContent(getDesignImageAdd("picPath", "101401"))
            addContent(getEmptyImage("picPath", "101401", 1))
        }
        settingBottomAction(
            ReceiptsEditBottomConfig(
                2
            )
        )
    }

    /**
     * Builds only read-only text rows; unlike showEdit, source "1" adds no balance row, and only
     * source "2" adds the transfer rows.
     */
    private fun showDetail(response: AuctionBailCollectionDetailResponse) {
        addContent(
            DesignTitleTextBean("会员ID".notModifyTitleSpan(), "memberId", response.memberId),
            DesignTitleTextBean("会员姓名".notModifyTitleSpan(), "memberName", response.memberName),
            DesignTitleTextBean("收款类型".notModifyTitleSpan(), "payType", response.getPayTypeText(AuctionBailCollectionReceipts.RECEIPTS_SHIP_DUES_COLLECTION_TEXT),10f),
            DesignTitleTextBean("收款时间".notModifyTitleSpan(), "payDate", response.payDate),
            DesignTitleTextBean("收款金额".notModifyTitleSpan(), "payMoney", response.payMoney)
        )
        addContent(DesignTitleTextBean("收款方式".notModifyTitleSpan(), "sourceMoney",  LocalDataAbnormalUtil.dataAbnormal(AuctionBailCollectionReceipts.COLLECTION_TYPE_TEXT, response.sourceMoney)))
        if (response.sourceMoney == "2") {
            addContent(
                DesignTitleTextBean("是否本人转账".notModifyTitleSpan(), "isMy", LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.COST_PAYMENT_MYSELF_TEXT, response.isMy),10f),
                DesignTitleTextBean("转款人姓名".notModifyTitleSpan(), "ramark", response.ramark),
                DesignTitleTextBean("收款银行".notModifyTitleSpan(), "bankName",  response.bankName)
            )
        }
            addContent(
                DesignTitleTextBean("备注".notModifyTitleSpan(), "data3", response.data3),
                DesignTitleBean("转账截图", "picth",10f)
            )
            // Saved images are shown non-editable with no add row, and the empty-image row gets
            // the plain image count; a null or empty path adds no image rows.
            response.picPath?.run {
                if (this.isNotEmpty()) {
                    this.split(",").run {
                        this.forEach {
                            addContent(DesignImageBean("picPath",it, type = 2, systemType = "101401", isEdit = false))
                        }
                        addContent(getEmptyImage("picPath", "101401", this.size))
                    }
                }
            }
    }
}
