/*
 * Shows and submits a pick-up contract for one car, identified by the carId and carType extras
 * passed through newInstance. On load the view model fetches the detail under FLAG_LOADING.
 * showContent then stores it in mResponse and uses contactStatus to build either a read-only list
 * (showDetail) or an editable one (showEdit), and to set the toolbar's right action to void or
 * resend. Row taps in onViewClick open single-choice dialogs that write into spinner beans, and
 * onClickRightBtn gathers those beans by key into a PickUpContractRequest. Replies to save, void,
 * resend and contract-URL calls arrive through observers matched by response type and flag, and an
 * event-bus tag triggers a FLAG_REFRESH reload that only patches the mandate row.
 */
package com.melleria.interior.mvvm.member.carConnect.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.member.carConnect.viewmodel.PickUpContractViewModel
import com.melleria.interior.mvvm.member.mode.request.PickUpContractRequest
import com.melleria.interior.mvvm.member.mode.response.PickUpContractResponse
import com.melleria.interior.mvvm.member.mode.response.PickUpContractUrlResponse
import com.melleria.interior.mvvm.webview.activity.WebViewActivity
import com.melleria.interior.util.CarProcedureConnectReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.zx.zxutils.util.ZXDialogUtil
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 提车合同
 */
class PickUpContractActivity :
    DesignReceiptsActivity<PickUpContractViewModel>() {

    /**
     * Flags tag each view-model request so that addSubscriptions can route replies of the same
     * type to the right handler; 11 to 13 go with save, void and resend, while 21 and 22 go with
     * the two detail loads.
     */
    companion object {
        private const val FLAG_SAVE = 11
        private const val FLAG_CANCEL = 12
        private const val FLAG_RESET = 13
        private const val FLAG_LOADING = 21
        private const val FLAG_REFRESH = 22
        /**
         * Extra keys shared by newInstance and initData; if they differed, the ids would be read
         * back as null.
         */
        private const val INTENT_CAR_ID = "carId"
        private const val INTENT_CAR_TYPE = "carType"

        /**
         * 入口
         */
        fun newInstance(activity: FragmentActivity, carId: String?, carType: String?): Intent =
            Intent(activity, PickUpContractActivity::class.java).apply {
                // Either id may be null; initData then gets null back from getStringExtra,
                // replacing the empty-string default of mCarId.
                putPairs(
                    INTENT_CAR_ID to carId,
                    INTENT_CAR_TYPE to carType
                )
            }
    }

    /**
     * 车id
     */
    private var mCarId: String? = ""

    /**
     * 车辆类型
     */
    private var mCarType: String? = null

    /**
     * 详情
     */
    private lateinit var mResponse: PickUpContractResponse

    override fun getViewModel(): PickUpContractViewModel = PickUpContractViewModel()

    /**
     * The extras are read before super.initData, so mCarId and mCarType are already set when the
     * base setup runs.
     */
    override fun initData(savedInstanceState: Bundle?) {
        //车id
        mCarId = intent.getStringExtra(INTENT_CAR_ID)
        //车辆类型
        mCarType = intent.getStringExtra(INTENT_CAR_TYPE)
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // Initial load: a missing data payload is replaced by an empty PickUpContractResponse, so
        // showContent never receives null and mResponse gets initialised on success.
        observe(
            PickUpContractResponse::class.java,
            FLAG_LOADING,
            success = {
                showContent(it.data?:PickUpContractResponse())
            },
            fail = {
                showStatusError(it.msg)
            }
        )

        //刷新
        observe(
            PickUpContractResponse::class.java,
            FLAG_REFRESH,
            success = {
                refreshContent(it.data?:PickUpContractResponse())
                dissLoadingDialog()
            },
            fail = {
                showStatusError(it.msg)
                dissLoadingDialog()
            },
            loading = {
                showLoadingDialog("更新数据中")
            }
        )

        //编辑提车合同
        observe(
            String::class.java,
            FLAG_SAVE,
            success = {
                show("提交成功")
                dissLoadingDialog()
                killMyself()
            },
            fail = {
                it.msg?.let { msg -> show(msg) }
                dissLoadingDialog()
            },
            loading = {
                showLoadingDialog("提交中")
            }
        )

        //作废提车合同
        observe(
            String::class.java,
            FLAG_CANCEL,
            success = {
                show("作废成功")
                dissLoadingDialog()
                killMyself()
            },
            fail = {
                it.msg?.let { msg -> show(msg) }
                dissLoadingDialog()
            },
            loading = {
                showLoadingDialog("作废中")
            }
        )

        //重新发起提车合同
        observe(
            String::class.java,
            FLAG_RESET,
            success = {
                show("发起成功")
                dissLoadingDialog()
                killMyself()
            },
            fail = {
                it.msg?.let { msg -> show(msg) }
                dissLoadingDialog()
            },
            loading = {
                showLoadingDialog("发起中")
            }
        )

        // Unlike the other observers, this one is registered without a flag. A null data object
        // and a null or empty url both end in the same toast, and the loading dialog is dismissed
        // on every path.
        observe(
            PickUpContractUrlResponse::class.java,
            success = {
                it.data?.apply {
                    if(this.url.isNullOrEmpty()){
                        show("未获取到合同地址")
                    }else{
                        // Opens the contract in WebViewActivity and keeps this screen open, unlike
                        // the save, void and resend handlers, which call killMyself.
                        launchActivity(WebViewActivity.newInstance(this@PickUpContractActivity,this.url))
                    }

                }?:show("未获取到合同地址")
                dissLoadingDialog()
            },
            fail = {
                it.msg?.let { msg -> show(msg) }
                dissLoadingDialog()
            },
            loading = {
                showLoadingDialog("正在获取合同地址")
            }
        )
    }

    override fun onLoadData() {
        // The first load uses FLAG_LOADING so the full showContent build runs; refreshData reuses
        // the same call with FLAG_REFRESH.
        vm.getDetail(mCarId, mCarType,FLAG_LOADING)
    }

    override fun getTitleText(): String {
        // Only the initial title; showContent later calls settingTitleText with a view or send
        // title depending on contactStatus.
        return "发送《拍卖成交确认书》"
    }

    override fun onViewClick(position: Int) {
        // contentList holds the rows built by showEdit or showDetail; only DesignBaseBean rows are
        // dispatched, by their key.
        when(val itemData = contentList[position]){
            is DesignBaseBean ->{
                when(itemData.key){
                   "carNoNum" -> {
                       // Each selection dialog follows one pattern: the callback casts the tapped
                       // row to DesignSpinnerBean, stores the chosen id as value and the name as
                       // valueText, then redraws only that row. The cast relies on the row having
                       // been built as a spinner bean, as showEdit does for these keys.
                       val mDialog = CommonSingleSelectDialog.newInstance("车辆号牌", CarProcedureConnectReceipts.LICENCE_PLATE_TEXT)
                       //选择回调
                       mDialog.setMSelectBack {
                           val itemBean = itemData as DesignSpinnerBean
                           itemBean.value = it.id
                           itemBean.valueText = it.name
                           notifyDataChanged(position)
                       }
                       // Each dialog uses its own fragment tag, so tags must stay distinct if
                       // dialogs are added.
                       mDialog.show(supportFragmentManager,"licencePlateDialog")
                   }

                    "card" -> {
                        val mDialog = CommonSingleSelectDialog.newInstance("是否有行驶证", CarProcedureConnectReceipts.DRIVING_LICENSE_TEXT)
                        //选择回调
                        mDialog.setMSelectBack {
                            val itemBean = itemData as DesignSpinnerBean
                            itemBean.value = it.id
                            itemBean.valueText = it.name
                            notifyDataChanged(position)
                        }
                        mDialog.show(supportFragmentManager,"drivingLicenseDialog")
                    }

                    "keyNum" -> {
                        val mDialog = CommonSingleSelectDialog.newInstance("钥匙数量", CarProcedureConnectReceipts.KEY_NUM_TEXT)
                        //选择回调
                        mDialog.setMSelectBack {
                            val itemBean = itemData as DesignSpinnerBean
                            itemBean.value = it.id
                            itemBean.valueText = it.name
                            notifyDataChanged(position)
                        }
                        mDialog.show(supportFragmentManager,"keyNumDialog")
                    }

                    "isMyself" ->{
                        // Besides storing the choice, this callback rebuilds the dependent mandate
                        // row directly below the tapped row.
                        val mDialog = CommonSingleSelectDialog.newInstance("是否本人提车", CarProcedureConnectReceipts.PICK_UP_MYSELF_TEXT)
                        //选择回调
                        mDialog.setMSelectBack {
                            val itemBean = itemData as DesignSpinnerBean
                            itemBean.value = it.id
                            itemBean.valueText = it.name
                            // Any existing mandate row is removed first, so repeated selections
                            // never stack duplicates; a new one is added only when the chosen id
                            // is "0".
                            removeItemsByKeys("checkMandate")
                            if(it.id == "0"){
                                // The row text follows wtStatus from the last loaded detail. "1"
                                // gives a review prompt, "2" and "3" give a view prompt, and
                                // anything else asks to notify the owner; showEdit and
                                // refreshContent repeat this mapping.
                                when(mResponse.wtStatus){
                                    "1" ->{
                                        // Inserted at position+1, so the mandate row sits right
                                        // under the pick-up choice.
                                        addContent(
                                            position+1,
                                            DesignSpinnerBean(
                                                title = "委托书",
                                                key = "checkMandate",
                                                value = "",
                                                valueText = "去审核",
                                                marginTop = 0f,
                                                false
                                            )
                                        )
                                        // -1 is passed instead of a row index because rows were
                                        // removed and inserted; the return skips the fallback
                                        // insert below.
                                        notifyDataChanged(-1)
                                        return@setMSelectBack
                                    }

                                    "2" ->{
                                        addContent(
                                            position+1,
                                            DesignSpinnerBean(
                                                title = "委托书",
                                                key = "checkMandate",
                                                value = "",
                                                valueText = "去查看",
                                                marginTop = 0f,
                                                false
                                            )
                                        )
                                        notifyDataChanged(-1)
                                        return@setMSelectBack
                                    }

                                    "3" ->{
                                        addContent(
                                            position+1,
                                            DesignSpinnerBean(
                                                title = "委托书",
                                                key = "checkMandate",
                                                value = "",
                                                valueText = "去查看",
                                                marginTop = 0f,
                                                false
                                            )
                                        )
                                        notifyDataChanged(-1)
                                        return@setMSelectBack
                                    }
                                }

                                // 其他状态：请通知车主添加委托书
                                addContent(
                                    position+1,
                                    DesignSpinnerBean(
                                        title = "委托书",
                                        key = "checkMandate",
                                        value = "",
                                        valueText = "请通知车主添加委托书",
                                        marginTop = 0f,
                                        false
                                    )
                                )

                            }

                            // Reached after the fallback insert, and also when the id is not "0",
                            // in which case only the removal happened.
                            notifyDataChanged(-1)
                        }
                        mDialog.show(supportFragmentManager,"isMyselfDialog")
                    }

                    "contactStatus" -> {
                        // Needs mResponse from a completed load, since it passes successCarId
                        // rather than the intent's car id.
                        vm.check(mResponse.successCarId)
                    }
                    "checkMandate" -> {
                        // Navigation depends on isHaveMandate, not on the row text;
                        // MandateActivity receives mCarId from the intent.
                        if(mResponse.isHaveMandate){
                            launchActivity(MandateActivity.newInstance(this,mCarId))
                        }else{
                            show("无委托书，请通知车主添加委托书")
                        }
                    }

                }
            }
        }

    }

    override fun onClickRightBtn() {
        // Stops before anything is built if the base class's validation fails.
        if (!isCanSubmit()) return
        val request = PickUpContractRequest()
        // id carries successCarId from the loaded detail, while carId and carType come from the
        // intent extras; online is always "1".
        request.id = mResponse.successCarId
        request.carId = mCarId
        request.carType = mCarType
        request.online = "1"
        // Values are collected by row key. Rows such as carNo, memberName or checkMandate match no
        // branch and are ignored, and a key absent from the list leaves that request field
        // untouched.
        contentList.forEach {
            if(it is DesignBaseBean){
                when(it.key){
                    "keyNum" -> request.keyNum = it.valueContent
                    "isMyself" -> request.isMyself = it.valueContent
                    "carNoNum" -> request.carNoNum = it.valueContent
                    "card" -> request.card = it.valueContent
                    "contactRemark" -> request.contactRemark = it.valueContent
                }
            }
        }
        //若选择自己提车，需要作废委托书
        if(request.isMyself == "1"){
            // With isMyself "1", a wtStatus of "1", "2" or "3" blocks submission with the same
            // toast. For example, isMyself "1" with wtStatus "0" passes through to vm.send.
            if(mResponse.wtStatus == "1"){
                show("请先作废委托书")
                return
            }else if(mResponse.wtStatus == "2"){
                show("请先作废委托书")
                return
            }else if(mResponse.wtStatus == "3"){
                show("请先作废委托书")
                return
            }
        }


        // The FLAG_SAVE observer toasts and closes the screen on success, and keeps it open on
        // failure.
        vm.send(request,FLAG_SAVE)
    }

    /**
     * 单据编辑
     */
    private fun showContent(response: PickUpContractResponse){
        // mResponse is assigned before anything else, because onViewClick, onClickRightBtn,
        // refreshContent and the toolbar dialogs all read it.
        mResponse = response
        //设置签章状态
        if(response.contactStatus == "1" || response.contactStatus == "4" || response.contactStatus == "2" || response.contactStatus == "6"){
            // Statuses "1", "2", "4" and "6" install the void action, and "10" installs resend;
            // any other status leaves the toolbar's right text unchanged.
            settingCancel()
        }else if(response.contactStatus == "10"){
            settingResetSend()
        }

        //发送/查看合同
        if(response.contactStatus == "1" || response.contactStatus == "4" || response.contactStatus == "2" || response.contactStatus == "6" || response.contactStatus == "5" || response.contactStatus == "10"){
            // Those five statuses plus "5" open the read-only view, and every other status opens
            // the editable form. For example, "5" gives a read-only view with no toolbar action,
            // and "3" gives the edit form with none.
            settingTitleText("查看提车合同")
            showDetail(response)
        }else{
            settingTitleText("发送提车合同")
            showEdit(response)

        }

        // Switches to the content state only after the rows are added.
        showStatusContent()


    }

    /**
     * 编辑
     */
    private fun showEdit(response: PickUpContractResponse){
        // Keys here must match the branches in onViewClick and onClickRightBtn; the four
        // title-text rows are display only and appear in neither.
        addContent(
            //车牌号
            DesignTitleTextBean(
                title = "车牌号".notModifyTitleSpan(),
                key = "carNo",
                value = response.carNo.notModifyContentSpan(),
            ),

            //中标人
            DesignTitleTextBean(
                title = "中标人".notModifyTitleSpan(),
                key = "memberName",
                value = response.memberName.notModifyContentSpan(),
                marginTop = 10f
            ),

            //车辆押金
            DesignTitleTextBean(
                title = "车辆押金".notModifyTitleSpan(),
                key = "wxMoney",
                value = response.wxMoney.notModifyContentSpan(),
            ),

            //合手价
            DesignTitleTextBean(
                title = "合手价".notModifyTitleSpan(),
                key = "hsj",
                value = response.hsj.notModifyContentSpan(),
            ),

            //是否本人提车
            DesignSpinnerBean(
                title = "是否本人提车",
                key = "isMyself",
                value = response.isMyself,
                valueText = LocalDataAbnormalUtil.dataAbnormal(
                    CarProcedureConnectReceipts.PICK_UP_MYSELF_TEXT,
                    response.isMyself
                ),
                marginTop = 10f
            )
        )
        // The mandate row appears only when isMyself is "0", matching what the isMyself dialog
        // callback inserts.
        if(response.isMyself == "0"){
            when (response.wtStatus) {
                "1"->{
                    addContent(
                        // 委托书
                        DesignSpinnerBean(
                            title = "委托书",
                            key = "checkMandate",
                            value = "",
                            valueText = "去审核",
                            marginTop = 0f,
                            false
                        )
                    )
                }
                "2","3"->{
                    addContent(
                        // 委托书
                        DesignSpinnerBean(
                            title = "委托书",
                            key = "checkMandate",
                            value = "",
                            valueText = "去查看",
                            marginTop = 0f,
                            false
                        )
                    )
                }
                else->{
                    addContent(
                        // 委托书
                        DesignSpinnerBean(
                            title = "委托书",
                            key = "checkMandate",
                            value = "",
                            valueText = "请通知车主添加委托书",
                            marginTop = 0f,
                            false
                        )
                    )
                }
            }


        }

        // The handover rows map stored ids to display text with dataAbnormalChoose, while isMyself
        // above uses dataAbnormal.
        addContent(
            //行驶证手续
            DesignSpinnerBean(
                title = "已交接手续",
                key = "card",
                value = response.card,
                valueText = LocalDataAbnormalUtil.dataAbnormalChoose(
                    CarProcedureConnectReceipts.DRIVING_LICENSE_TEXT,
                    response.card
                ),
                marginTop = 10f
            ),

            //车辆号牌
            DesignSpinnerBean(
                title = "已交接车辆号牌",
                key = "carNoNum",
                value = response.carNoNum,
                valueText = LocalDataAbnormalUtil.dataAbnormalChoose(
                    CarProcedureConnectReceipts.LICENCE_PLATE_TEXT,
                    response.carNoNum
                ),
            ),

            //车钥匙
            DesignSpinnerBean(
                title = "已交接车钥匙",
                key = "keyNum",
                value = response.keyNum,
                valueText = LocalDataAbnormalUtil.dataAbnormalChoose(
                    CarProcedureConnectReceipts.KEY_NUM_TEXT,
                    response.keyNum
                ),
            ),

            //备注
            DesignTitleEditMultiLineBean(
                title = "合同备注",
                key = "contactRemark",
                value = response.contactRemark,
            )
        )
        // A bottom action is configured only in edit mode; showDetail sets none.
        settingBottomAction(ReceiptsEditBottomConfig(2))

    }

    /**
     *
     * 查看
     */
    private fun showDetail(response: PickUpContractResponse){
        // Read-only rows pass plain values instead of notModifyContentSpan content, and isMyself
        // becomes a text row here rather than a spinner.
        addContent(
            DesignTitleTextBean(
                title = "车牌号".notModifyTitleSpan(),
                key = "carNo",
                value = response.carNo,
            ),
            DesignTitleTextBean(
                title = "中标人".notModifyTitleSpan(),
                key = "memberName",
                value = response.memberName,
                marginTop = 10f
            ),

            DesignTitleTextBean(
                title = "车辆押金".notModifyTitleSpan(),
                key = "wxMoney",
                value = response.wxMoney,
            ),

            DesignTitleTextBean(
                title = "合手价".notModifyTitleSpan(),
                key = "hsj",
                value = response.hsj,
            ),

            //是否本人提车

            DesignTitleTextBean(
                title = "是否本人提车".notModifyTitleSpan(),
                key = "isMyself",
                value =  LocalDataAbnormalUtil.dataAbnormal(
                    CarProcedureConnectReceipts.PICK_UP_MYSELF_TEXT,
                    response.isMyself
                ),
                marginTop = 10f
            )
        )

        // Here the mandate row always offers viewing, whatever wtStatus is, unlike showEdit.
        if(response.isMyself == "0"){
            addContent(
                DesignSpinnerBean(
                    title = "委托书".notModifyTitleSpan(),
                    key = "checkMandate",
                    value = "",
                    valueText = "去查看",
                    marginTop = 0f,
                    false
                )
            )
        }

        // Combines a fixed prefix with the status text from dataAbnormalStatus; a tap reaches the
        // contactStatus branch of onViewClick.
        addContent(
            DesignSpinnerBean(
                title = "合同".notModifyTitleSpan(),
                key = "contactStatus",
                value = "",
                valueText = "查看合同-"+ LocalDataAbnormalUtil.dataAbnormalStatus(
                    CarProcedureConnectReceipts.PICK_UP_CONTRACT_STATUS_TEXT,
                    response.contactStatus
                ),
                marginTop = 0f,
                false
            ),
            DesignTitleTextBean(
                title = "已交接手续".notModifyTitleSpan(),
                key = "card",
                value = LocalDataAbnormalUtil.dataAbnormalChoose(
                    CarProcedureConnectReceipts.DRIVING_LICENSE_TEXT,
                    response.card
                ),
                marginTop = 10f
            ),

            DesignTitleTextBean(
                title = "已交接车辆号牌".notModifyTitleSpan(),
                key = "carNoNum",
                value = LocalDataAbnormalUtil.dataAbnormalChoose(
                    CarProcedureConnectReceipts.LICENCE_PLATE_TEXT,
                    response.carNoNum
                ),
            ),

            DesignTitleTextBean(
                title = "已交接车钥匙".notModifyTitleSpan(),
                key = "keyNum",
                value = LocalDataAbnormalUtil.dataAbnormalChoose(
                    CarProcedureConnectReceipts.KEY_NUM_TEXT,
                    response.keyNum
                ),
            ),

            DesignTitleTextBean(
                title = "反馈内容".notModifyTitleSpan(),
                key = "contactRemark",
                value = response.contactRemark,
                marginTop = 10f
            )

        )

    }

    /**
     * 刷新单据
     */
    private fun refreshContent(response: PickUpContractResponse){
        // Replacing mResponse means later clicks, submit checks and toolbar actions see the new
        // wtStatus and successCarId.
        mResponse = response
        val index = getItemIndex("checkMandate")
        // When there is no mandate row (for example, isMyself is not "0"), the lookup falls
        // outside these bounds and nothing changes.
        if(index >= 0 && index < contentList.size){
            // The cast holds because every branch that creates checkMandate builds a
            // DesignSpinnerBean.
            with(contentList[index] as DesignSpinnerBean){
                    when (response.wtStatus) {
                        "1"->{
                            this.title = "委托书"
                            this.valueText = "去审核"
                        }
                        "2","3"->{
                            this.title = "委托书"
                            this.valueText = "去查看"
                        }
                        else->{
                            // Only this branch changes the title as well, to a no-mandate title,
                            // whereas the initial build keeps the plain mandate title.
                            this.title = "无委托书"
                            this.valueText ="请通知车主添加委托书"
                        }
                    }

               // Redraws only the mandate row; the rest of the list is not rebuilt on refresh.
               notifyDataChanged(index)
            }
        }
    }


    /**
     * 设置作废
     */
    private fun settingCancel(){
        // Installed only for the statuses listed in showContent. Confirming voids the contract by
        // successCarId under FLAG_CANCEL, and the final false argument is passed to ZXDialogUtil
        // with both buttons dismissing the dialog.
        binding.interiorToolBar.setRightText("作废")
        binding.interiorToolBar.setOnRightTextClick {
            ZXDialogUtil.showYesNoDialog(this,
                "提车合同作废",
                "是否要作废",
                "作废",
                "取消",
                { di, i ->
                    vm.cancel(mResponse.successCarId,FLAG_CANCEL)
                    di.dismiss()
                },
                { di, i -> di.dismiss() }, false)
        }
    }

    /**
     * 设置重新发起
     */
    private fun settingResetSend(){
        binding.interiorToolBar.setRightText("重新发起")
        binding.interiorToolBar.setOnRightTextClick {
            // Calls the same vm.cancel as voiding, but with FLAG_RESET, so the reply reaches the
            // resend observer with its own messages.
            ZXDialogUtil.showYesNoDialog(this,
                "提车合同",
                "是否要重新发起",
                "发起",
                "取消",
                { di, i ->
                    vm.cancel(mResponse.successCarId,FLAG_RESET)
                    di.dismiss()
                },
                { di, i -> di.dismiss() }, false)
        }
    }

    /**
     * Runs on the main thread whenever an event tagged receiptsAuditResult is posted; the String
     * payload is not used.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "receiptsAuditResult")
    fun refreshData(tag: String) {
        // FLAG_REFRESH routes the reply to refreshContent, which updates only the mandate row
        // instead of rebuilding the list.
        vm.getDetail(mCarId, mCarType,FLAG_REFRESH)
    }

}
