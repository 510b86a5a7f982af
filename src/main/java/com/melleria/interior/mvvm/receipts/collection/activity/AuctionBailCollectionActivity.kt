/*
 * Creates, edits or shows read-only one auction deposit collection document, building the form as
 * a list of row beans held by the base document activity. Once the view model delivers the detail
 * response, the intent's type decides between showChange (editable) and showDetail (read-only);
 * for type 2 the loaded document's status also takes part. The response is kept in
 * mResponseCollection, which later supplies default values and the fixed fields. Row taps open
 * dialogs that write back into rows, and for 类型 and 收款方式 they remove and reinsert the payment rows
 * by key. Submitting reads the rows by key into a request, checks the balance and the type/method
 * rule, and on success posts a change event and closes.
 */
package com.melleria.interior.mvvm.receipts.collection.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.basics.ktx.transitionMoney
import com.melleria.interior.R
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
 * The row list is owned by the base class through addContent, getContentList and
 * removeItemsByKeys; onViewClick receives a position that indexes that same list.
 */
class AuctionBailCollectionActivity :
    DesignReceiptsDocumentActivity<AuctionBailCollectionViewModel>() {

    companion object {
        private const val INTENT_MEMBER_ID = "memberId"//会员ID
        private const val INTENT_RECEIPTS_ID = "receiptsId"//单据ID
        private const val INTENT_RECEIPTS_TYPE = "type"//1 新建，2 按状态修改或查看，3 查看

        /**
         * A missing type argument reads back as 1 (new) in initData, and null ids become empty
         * strings there.
         */
        fun newInstance(
            mActivity: FragmentActivity, memberId: String? = "",
            id: String? = "", type: Int = 1
        ): Intent {
            val intent = Intent(mActivity, AuctionBailCollectionActivity::class.java)
            intent.putExtra(INTENT_MEMBER_ID, memberId)
            intent.putExtra(INTENT_RECEIPTS_ID, id)
            intent.putExtra(INTENT_RECEIPTS_TYPE, type)
            return intent
        }
    }

    /**
     * mMemberId is used only to start a new document; mId is used to fetch an existing one and to
     * tag the change event after a successful save.
     */
    private var mMemberId: String = ""
    private var mId: String = ""
    private var mType: Int = 1

    /**
     * Set only in showContent from the loaded detail. onClickRightBtn and the dialog callbacks
     * read it, so they must not run before the detail has arrived, or the lateinit access throws.
     */
    private lateinit var mResponseCollection: AuctionBailCollectionDetailResponse


    override fun initData(savedInstanceState: Bundle?) {
        mMemberId = intent.getStringExtra(INTENT_MEMBER_ID) ?: ""
        mId = intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""
        mType = intent.getIntExtra(INTENT_RECEIPTS_TYPE, 1)
        // The extras are read before calling super so the fields are already set when the base
        // setup runs.
        super.initData(savedInstanceState)
    }

    override fun getViewModel(): AuctionBailCollectionViewModel {
        return AuctionBailCollectionViewModel()
    }

    override fun addSubscriptions() {
        // The two observers are told apart by result class. For the detail response, a null
        // payload becomes an empty response so the form still renders, and a failure shows the
        // error state with an empty text if there is no message.
        observe(AuctionBailCollectionDetailResponse::class.java, success = {
            showContent(it.data ?: AuctionBailCollectionDetailResponse())
        }, fail = { showStatusError(it.msg ?: "") })
        // A String result marks a save. On success it posts a ReceiptsAuditEvent with this
        // document id and "1" under "receiptsChange", closes the loading dialog and finishes. On
        // failure it only closes the dialog and shows a non-null message, so the form stays open
        // for correction.
        observe(String::class.java, success = {
            show("提交成功")
            postEventBus(ReceiptsAuditEvent(mId, "1"), "receiptsChange")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            dissLoadingDialog()
            it.msg?.let { msg -> show(msg) }
        }, loading = {
            showLoadingDialog("正在提交信息")
        })
    }

    private fun showContent(responseCollection: AuctionBailCollectionDetailResponse) {
        mResponseCollection = responseCollection
        // Example: type 2 with status "4" gives the editable form, while type 2 with status "3"
        // gives the read-only one. A type other than 1, 2 or 3 adds no rows.
        when (mType) {
            1 -> {
                showChange()
            }
            3 -> {
                showDetail()
            }
            2 -> {
                when (mResponseCollection.status) {
                    "1", "4", "6", "12" -> {
                        showChange()
                    }
                    else -> {
                        showDetail()
                    }
                }
            }
        }
        // This runs for every branch, so the list is refreshed and the content state shown even
        // when no rows were added.
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * Row order matters here: payType, submitMethod, memberId and memberName take indexes 0 to 3,
     * so the 收款方式 row lands at index 4, which onViewClick relies on when it reinserts that row.
     */
    private fun showChange() {

        addContent(DesignSpinnerBean("类型", "payType", mResponseCollection.payType, LocalDataAbnormalUtil.dataAbnormalChoose(
            AuctionBailCollectionReceipts.RECEIPTS_BAIL_COLLECTION_TEXT, mResponseCollection.payType)))
        // A new document always gets submit method "3". onClickRightBtn copies submitMethod from
        // the response, so this value is what gets saved.
        if (mType == 1) {
            mResponseCollection.submitMethod = "3"
        }
        addContent(DesignTitleTextBean("提交方式".notModifyTitleSpan(), "submitMethod",
            LocalDataAbnormalUtil.dataAbnormalChoose(ReceiptsManagerUtil.RECEIPTS_SUBMIT_METHOD_TEXT, mResponseCollection.submitMethod).notModifyContentSpan()))
        addContent(DesignTitleTextBean("会员ID".notModifyTitleSpan(), "memberId",
            mResponseCollection.memberId.notModifyContentSpan()))
        addContent(DesignTitleTextBean("会员姓名".notModifyTitleSpan(), "memberName",
            mResponseCollection.memberName.notModifyContentSpan()))
        // Only a new document lets the user pick 收款方式. Otherwise it is fixed text with the code
        // kept in tag, because onClickRightBtn reads a text row's code from tag and not from its
        // display value.
        if (mType == 1) {
            addContent(DesignSpinnerBean("收款方式", "sourceMoney", mResponseCollection.sourceMoney,
                LocalDataAbnormalUtil.dataAbnormal(AuctionBailCollectionReceipts.COLLECTION_TYPE_TEXT, mResponseCollection.sourceMoney)))
        } else {
            addContent(DesignTitleTextBean("收款方式".notModifyTitleSpan(), "sourceMoney",
                LocalDataAbnormalUtil.dataAbnormalChoose(AuctionBailCollectionReceipts.COLLECTION_TYPE_TEXT, mResponseCollection.sourceMoney).notModifyContentSpan(), tag = mResponseCollection.sourceMoney))
        }
        // These rows mirror getCollectionTypeItem for the same code, so a change to one must be
        // made to the other. Any code other than "1" or "2" adds no payment rows.
        if (mResponseCollection.sourceMoney == "1") {
            addContent(DesignTitleEditBean("收款金额", "payMoney", mResponseCollection.payMoney, inputType = 3, marginTop = 10f))
            addContent(DesignTitleEditBean("收款手续费", "poundage", mResponseCollection.poundage, isMust = false, inputType = 3))
            // A null balance displays as "0", which matches the 0.0 used by the submit balance
            // check.
            addContent(DesignTitleTextBean("可用余额".notModifyTitleSpan(), "totalMoney", (mResponseCollection.totalMoney ?: "0").toString().notModifyContentSpan()))
        } else if (mResponseCollection.sourceMoney == "2") {
            addContent(DesignSpinnerBean("收款时间", "payDate", mResponseCollection.payDate,
                mResponseCollection.payDate, marginTop = 10f))
            addContent(DesignSpinnerBean("是否本人转账", "isMy",
                mResponseCollection.isMy, LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.COST_PAYMENT_MYSELF_TEXT, mResponseCollection.isMy)))
            // The key spelling "ramark" must match the submit and isMy handlers, which look this
            // row up by that exact string.
            addContent(DesignTitleEditBean("转款人姓名", "ramark", mResponseCollection.ramark))
            addContent(DesignSpinnerBean("收款银行", "bankName", mResponseCollection.bankName,
                mResponseCollection.bankName, marginTop = 10f))
            addContent(DesignTitleEditBean("收款金额", "payMoney", mResponseCollection.payMoney, inputType = 3))
            addContent(DesignTitleEditBean("收款手续费", "poundage", mResponseCollection.poundage, isMust = false, inputType = 3))
        }
        addContent(DesignTitleBean("转账截图", "picPath", 10f, false))
        // The empty string is handled first because "".split(",") yields one empty path, which
        // would add a blank image. A null picPath falls to the else branch with an empty list,
        // giving the same add button and a count of 1.
        if (mResponseCollection.picPath?.isEmpty() == true) {
            addContent(getDesignImageAdd("picPath", "101401"))
            addContent(getEmptyImage("picPath", "101401", 1))
        } else {
            // Example: "a.jpg,b.jpg" adds two editable type 2 images, then the add button, then
            // getEmptyImage with 3. showDetail passes just the image count and adds no add button.
            val imgArray = mResponseCollection.picPath?.split(",") ?: ArrayList()
            imgArray.forEach { path ->
                addContent(DesignImageBean("picPath", path, type = 2,
                    systemType = "101401", isEdit = true))
            }
            addContent(getDesignImageAdd("picPath", "101401"))
            addContent(getEmptyImage("picPath", "101401", imgArray.size + 1))
        }
        addContent(DesignTitleEditMultiLineBean("备注", "data3", mResponseCollection.data3))
        // Only the editable form sets a bottom action; showDetail leaves it unset.
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    /**
     * Every row is plain text and the images are not editable. Unlike the editable form, this
     * shows 收款时间 for code "1" and never shows 可用余额.
     */
    private fun showDetail() {
        addContent(DesignTitleTextBean("类型".notModifyTitleSpan(), "payType",
            LocalDataAbnormalUtil.dataAbnormalChoose(AuctionBailCollectionReceipts.RECEIPTS_BAIL_COLLECTION_TEXT, mResponseCollection.payType)))
        addContent(DesignTitleTextBean("提交方式".notModifyTitleSpan(), "submitMethod",
            LocalDataAbnormalUtil.dataAbnormalChoose(ReceiptsManagerUtil.RECEIPTS_SUBMIT_METHOD_TEXT, mResponseCollection.submitMethod)))
        addContent(DesignTitleTextBean("会员ID".notModifyTitleSpan(), "memberId", mResponseCollection.memberId))
        addContent(DesignTitleTextBean("会员姓名".notModifyTitleSpan(), "memberName", mResponseCollection.memberName))
        val sourceMoneyDetail = mResponseCollection.sourceMoney
        // Type "18" with no stored method gets a fixed label instead of a code lookup.
        if (mResponseCollection.payType == "18" && sourceMoneyDetail.isNullOrBlank()) {
            addContent(DesignTitleTextBean("收款方式".notModifyTitleSpan(), "sourceMoney", "专属账户转入"))
        } else {
            addContent(DesignTitleTextBean("收款方式".notModifyTitleSpan(), "sourceMoney",
                LocalDataAbnormalUtil.dataAbnormal(AuctionBailCollectionReceipts.COLLECTION_TYPE_TEXT, mResponseCollection.sourceMoney)))
        }
        if (mResponseCollection.sourceMoney == "1") {
            addContent(DesignTitleTextBean("收款时间".notModifyTitleSpan(), "payDate", mResponseCollection.payDate, marginTop = 10f))
            addContent(DesignTitleTextBean("收款金额".notModifyTitleSpan(), "payMoney", mResponseCollection.payMoney))
            addContent(DesignTitleTextBean("收款手续费".notModifyTitleSpan(), "poundage", mResponseCollection.poundage))
        } else if (mResponseCollection.sourceMoney == "2") {
            addContent(DesignTitleTextBean("收款时间".notModifyTitleSpan(), "payDate", mResponseCollection.payDate, marginTop = 10f))
            addContent(DesignTitleTextBean("是否本人转账".notModifyTitleSpan(), "isMy",
                LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.COST_PAYMENT_MYSELF_TEXT, mResponseCollection.isMy)))
            addContent(DesignTitleTextBean("转款人姓名".notModifyTitleSpan(), "ramark", mResponseCollection.ramark))
            addContent(DesignTitleTextBean("收款银行".notModifyTitleSpan(), "bankName", mResponseCollection.bankName))
            addContent(DesignTitleTextBean("收款金额".notModifyTitleSpan(), "payMoney", mResponseCollection.payMoney))
            addContent(DesignTitleTextBean("收款手续费".notModifyTitleSpan(), "poundage", mResponseCollection.poundage))
        } else {
            // For any other method code, type "18" still shows time and amount, and other types
            // show no payment rows.
            if (mResponseCollection.payType == "18") {
                addContent(DesignTitleTextBean("收款时间".notModifyTitleSpan(), "payDate", mResponseCollection.payDate, marginTop = 10f))
                addContent(DesignTitleTextBean("收款金额".notModifyTitleSpan(), "payMoney", mResponseCollection.payMoney))
            }
        }
        addContent(DesignTitleBean("转账截图", "picPath", marginTop = 10f))
        // A null or empty picPath adds only the title and no images.
        if (mResponseCollection.picPath?.isNotEmpty() == true) {
            val imgArray = mResponseCollection.picPath?.split(",") ?: ArrayList()
            imgArray.forEach { path ->
                addContent(DesignImageBean("picPath", path, type = 2,
                    systemType = "101401", isEdit = false))
            }
            addContent(getEmptyImage("picPath", "101401", imgArray.size))
        }
        addContent(DesignTitleTextBean("备注".notModifyTitleSpan(), "data3", mResponseCollection.data3, marginTop = 10f))
    }

    override fun onLoadData() {
        // A new document is initialised from the member id; all others are fetched by document id.
        if (mType == 1) {
            vm.initReceipts(mMemberId)
        } else {
            vm.getReceipts(mId)
        }
    }

    override fun getTitleText(): String {
        return getString(R.string.string_cost_collection)
    }

    override fun onClickRightBtn() {
        //提交
        if (!isCanSubmit()) {
            return
        }
        val submitData = AuctionBailCollectionRequest()
        // Paths of type 2 images are joined into this string. Type 1 images go to pitchArr as
        // separate entries instead.
        val imageStrBuffer = StringBuilder()
        // Rows are matched by key, and rows that are not DesignBaseBean are skipped. If a key
        // appeared twice, the later row's value would be the one left in the request.
        getContentList().forEach {
            if (it is DesignBaseBean) {
                when (it.key) {
                    "payType" -> submitData.payType = it.valueContent
                    "bankName" -> submitData.bankName = it.valueContent
                    "payDate" -> submitData.payDate = it.valueContent
                    "sourceMoney" -> {
                        // In fixed-text mode, the code lives in tag rather than valueContent. The
                        // cast assumes every such row was built with a String or null tag.
                        if (it is DesignTitleTextBean) {
                            submitData.sourceMoney = (it.tag as String?) ?: ""
                        } else {
                            submitData.sourceMoney = it.valueContent
                        }
                    }
                    "payMoney" -> submitData.payMoney = it.valueContent
                    "poundage" -> submitData.poundage = it.valueContent
                    "data3" -> submitData.data3 = it.valueContent
                    "isMy" -> submitData.isMy = it.valueContent
                    "ramark" -> submitData.ramark = it.valueContent
                    "picPath" -> {
                        if (it is DesignImageBean) {
                            if (it.type == 1) {
                                submitData.pitchArr.add(it.imagePath ?: "")
                            } else if (it.type == 2) {
                                // Each path is followed by a comma, and the trailing one is
                                // trimmed after the loop.
                                imageStrBuffer.append(it.imagePath).append(",")
                            }
                        }
                    }
                }
            }
        }
        // The balance check applies only to code "1". Example: balance 100, amount 95 and fee 10
        // give 105 > 100, so a toast is shown and nothing is sent. The balance comes from the
        // loaded response, not from the displayed row.
        if (submitData.sourceMoney == "1") {
            val payMoney = (submitData.payMoney).transitionMoney()
            val poundage = (submitData.poundage).transitionMoney()
            val totalMoney = mResponseCollection.totalMoney ?: 0.0
            if (payMoney + poundage > totalMoney) {
                show("可用金额不足，请联系客户充值")
                return
            }
        }
        // Example: "a.jpg,b.jpg," becomes "a.jpg,b.jpg". With no type 2 images the string stays
        // empty.
        if (imageStrBuffer.isNotEmpty()) {
            imageStrBuffer.deleteCharAt(imageStrBuffer.length - 1)
        }
        // Type "18" cannot be paid with code "1". The payType dialog locks a new document to code
        // "2" for type "18", but an edited document keeps its loaded code, so this check is still
        // reached.
        if (submitData.sourceMoney == "1" && submitData.payType == "18") {
            show("保证金类型和支付方式不能都为可用余额，请修改；")
            return
        }
        submitData.picPath = imageStrBuffer.toString()
        // Identity, member, submit method and versionCode are copied from the loaded response
        // rather than from rows, so the text rows on screen cannot change them.
        submitData.id = mResponseCollection.id
        submitData.memberId = mResponseCollection.memberId
        submitData.memberName = mResponseCollection.memberName
        submitData.submitMethod = mResponseCollection.submitMethod
        submitData.versionCode = mResponseCollection.versionCode
        vm.saveReceipts(submitData)
    }

    /**
     * Each dialog callback reads the row at position again when it fires and casts it to the class
     * that branch builds. The list must therefore keep the same order while the dialog is open.
     */
    override fun onViewClick(position: Int) {
        when (val item = getContentList()[position]) {
            is DesignBaseBean -> {
                when (item.key) {
                    "payType" -> {
                        val payTypeDialog = CommonSingleSelectDialog.newInstance("",
                            AuctionBailCollectionReceipts.RECEIPTS_BAIL_COLLECTION_TEXT)
                        // Nothing changes if the same type is picked again.
                        payTypeDialog.setMSelectBack {
                            val typeItem = getContentList()[position] as DesignSpinnerBean
                            if (typeItem.value != it.id) {
                                typeItem.value = it.id
                                typeItem.valueText = it.name
                                // Every payment row, including the 收款方式 row itself, is removed
                                // here and then rebuilt at index 4 for the new type.
                                val withoutCostKeys = arrayOf("sourceMoney", "payMoney",
                                    "poundage", "payDate",
                                    "isMy", "ramark", "bankName", "totalMoney")
                                removeItemsByKeys(*withoutCostKeys)
                                // For type "18", a new document is locked to code "2", shown as
                                // fixed text with tag "2" and followed by its rows. An edited
                                // document keeps the loaded code as fixed text, followed by its
                                // rows.
                                if (it.id == "18") {
                                    //收款方式类型选项
                                    if (mType == 1) {
                                        //新建
                                        val collectTypeList =
                                            getCollectionTypeItem("2")
                                        collectTypeList.add(0,
                                            DesignTitleTextBean("收款方式".notModifyTitleSpan(), "sourceMoney", LocalDataAbnormalUtil.dataAbnormalChoose(AuctionBailCollectionReceipts.COLLECTION_TYPE_TEXT, "2").notModifyContentSpan(), tag = "2"))
                                        addContent(
                                            4,
                                            collectTypeList
                                        )
                                    } else {
                                        //修改
                                        val collectTypeList =
                                            getCollectionTypeItem(mResponseCollection.sourceMoney)
                                        collectTypeList.add(0,
                                            DesignTitleTextBean("收款方式".notModifyTitleSpan(), "sourceMoney", LocalDataAbnormalUtil.dataAbnormalChoose(AuctionBailCollectionReceipts.COLLECTION_TYPE_TEXT, mResponseCollection.sourceMoney).notModifyContentSpan(), tag = mResponseCollection.sourceMoney))
                                        addContent(
                                            4,
                                            collectTypeList
                                        )
                                    }
                                } else {
                                    // For other types, a new document gets only the 收款方式 spinner,
                                    // preset from the response. Its payment rows appear once a
                                    // method is picked in the sourceMoney branch.
                                    if (mType == 1) {
                                        //新建
                                        addContent(
                                            4,
                                            DesignSpinnerBean("收款方式", "sourceMoney",
                                                mResponseCollection.sourceMoney,
                                                LocalDataAbnormalUtil.dataAbnormal(AuctionBailCollectionReceipts.COLLECTION_TYPE_TEXT, mResponseCollection.sourceMoney))
                                        )
                                    } else {
                                        // An edited document keeps its loaded method as fixed text
                                        // with the code in tag, followed by the matching rows.
                                        val collectTypeList =
                                            getCollectionTypeItem(mResponseCollection.sourceMoney)
                                        collectTypeList.add(0,
                                            DesignTitleTextBean("收款方式".notModifyTitleSpan(), "sourceMoney", LocalDataAbnormalUtil.dataAbnormalChoose(AuctionBailCollectionReceipts.COLLECTION_TYPE_TEXT, mResponseCollection.sourceMoney).notModifyContentSpan(), tag = mResponseCollection.sourceMoney))
                                        addContent(
                                            4,
                                            collectTypeList
                                        )
                                    }
                                }
                                // A full refresh is needed because rows were removed and inserted,
                                // not just edited.
                                notifyDataChanged()
                            }
                        }
                        payTypeDialog.show(supportFragmentManager, "payTypeDialog")
                    }
                    "sourceMoney" -> {
                        val collectionTypeDialog = CommonSingleSelectDialog.newInstance("收款方式",
                            AuctionBailCollectionReceipts.COLLECTION_TYPE_TEXT)
                        collectionTypeDialog.setMSelectBack {
                            val bean = getContentList()[position] as DesignSpinnerBean
                            bean.value = it.id
                            bean.valueText = it.name
                            // The 收款方式 row itself is kept. Every removed row sits below it, so
                            // position still points at it and the new rows go right after it. An
                            // unknown id inserts nothing.
                            val withoutMoneyKeys = arrayOf("payMoney", "poundage", "payDate",
                                "isMy", "ramark", "bankName", "totalMoney")
                            removeItemsByKeys(*withoutMoneyKeys)
                            addContent(position + 1, getCollectionTypeItem(it.id))
                            notifyDataChanged()
                        }
                        collectionTypeDialog.show(supportFragmentManager, "collectionTypeDialog")
                    }
                    "payDate" -> {
                        // The current time is passed as the maximum date so a future receipt time
                        // cannot be chosen. The chosen string is stored as both value and text.
                        val mCurrentTime = ZXTimeUtil.getCurrentTime()
                        val dialog =
                            CommonDateTimeDialog.getInstance("收款时间", maxDate = mCurrentTime)
                        dialog.setMCallBack {
                            (getContentList()[position] as DesignSpinnerBean).value = it
                            (getContentList()[position] as DesignSpinnerBean).valueText = it
                            notifyDataChanged(position)
                        }
                        dialog.show(supportFragmentManager, "payDateDialog")
                    }
                    "isMy" -> {
                        val isMyDialog = CommonSingleSelectDialog.newInstance("是否本人转账",
                            ReceiptsManagerUtil.COST_PAYMENT_MYSELF_TEXT)
                        isMyDialog.setMSelectBack {
                            (getContentList()[position] as DesignSpinnerBean).value = it.id
                            (getContentList()[position] as DesignSpinnerBean).valueText = it.name
                            notifyDataChanged(position)
                            // Choosing "1" fills 转款人姓名 with the member's name, and any other
                            // choice clears it. The range check skips the update when the index is
                            // outside the list; the row found there is cast to
                            // DesignTitleEditBean.
                            val ramarkIndex = getItemIndex("ramark")
                            if (ramarkIndex in 0 until getContentList().size) {
                                val ramarkBean =
                                    getContentList()[ramarkIndex] as DesignTitleEditBean
                                when (it.id) {
                                    "1" -> {
                                        ramarkBean.value = mResponseCollection.memberName
                                    }
                                    "0" -> {
                                        ramarkBean.value = ""
                                    }
                                    else -> {
                                        ramarkBean.value = ""
                                    }
                                }
                                notifyDataChanged(ramarkIndex)
                            }
                        }
                        isMyDialog.show(supportFragmentManager, "isMyDialog")
                    }
                    "bankName" -> {
                        //收款银行
                        val bankDialog =
                            CommonSingleSelectDialog.newInstance("请选择收款银行",
                                ReceiptsManagerUtil.RECEIPTS_COLLECT_BANK)
                        // The bank is stored by its name in both value and text, so the request's
                        // bankName carries the display name.
                        bankDialog.setMSelectBack {
                            (getContentList()[position] as DesignSpinnerBean).value = it.name
                            (getContentList()[position] as DesignSpinnerBean).valueText = it.name
                            notifyDataChanged(position)
                        }
                        bankDialog.show(supportFragmentManager, "payTypeDialog")
                    }
                }
            }
        }
    }

    /**
     * 获取收款方式对应的表单项
     *   收款方式 1：收款金额、收款手续费、可用余额
     *   收款方式 2：收款时间、是否本人转账、转款人姓名、收款银行、收款金额、收款手续费
     */
    private fun getCollectionTypeItem(sourceMoney: String?): ArrayList<DisplayableItem> {
        // Rows are prefilled from the loaded response, not from the rows being replaced. Switching
        // the method away and back therefore restores the loaded values instead of what the user
        // had typed.
        val collectTypeList = ArrayList<DisplayableItem>()
        //账户扣款
        if (sourceMoney == "1") {
            collectTypeList.add(DesignTitleEditBean("收款金额", "payMoney",
                mResponseCollection.payMoney, inputType = 3, marginTop = 10f))
            collectTypeList.add(DesignTitleEditBean("收款手续费", "poundage",
                mResponseCollection.poundage, isMust = false, inputType = 3))
            collectTypeList.add(DesignTitleTextBean("可用余额".notModifyTitleSpan(), "totalMoney", (mResponseCollection.totalMoney ?: "0").toString().notModifyContentSpan()))
            return collectTypeList
        } else if (sourceMoney == "2") {
            collectTypeList.add(DesignSpinnerBean("收款时间", "payDate",
                mResponseCollection.payDate, mResponseCollection.payDate,
                marginTop = 10f))
            collectTypeList.add(DesignSpinnerBean("是否本人转账", "isMy",
                mResponseCollection.isMy, LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.COST_PAYMENT_MYSELF_TEXT, mResponseCollection.isMy)))
            collectTypeList.add(DesignTitleEditBean("转款人姓名", "ramark",
                mResponseCollection.ramark))
            collectTypeList.add(DesignSpinnerBean("收款银行", "bankName",
                mResponseCollection.bankName, mResponseCollection.bankName,
                marginTop = 10f))
            collectTypeList.add(DesignTitleEditBean("收款金额", "payMoney",
                mResponseCollection.payMoney, inputType = 3))
            collectTypeList.add(DesignTitleEditBean("收款手续费", "poundage",
                mResponseCollection.poundage, isMust = false, inputType = 3))
            return collectTypeList
        }
        // Any other code, including null, yields an empty list, so callers insert no rows.
        return collectTypeList
    }

}
