/*
 * Builds a form screen for a second-hand car wholesale tender package, which can be shown
 * read-only, filled in from scratch or edited. Each field is a row bean in contentList, tagged
 * with a key. showDetail lays out the rows from either a fetched response or an empty one. Clicks
 * and EventBus events change those rows, and mCarList is kept in step with the "plaidCar" rows.
 * saveTender then reads the rows back by key into mResponse and sends it to the view model either
 * to hold or to submit. Three observers, told apart by tag and result type, route the results back
 * to dialogs, messages and closing the screen.
 */
package com.melleria.interior.mvvm.receipts.plaid.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.bean.intent.ImageTypeIntent
import com.melleria.interior.mode.bean.response.ReceiptsPlaidCar
import com.melleria.interior.mode.bean.response.ReceiptsPlaidTenderResponse
import com.melleria.interior.mode.event.ReceiptsPlaidCarListEvent
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.basics.carManager.activity.ImageUploadActivity
import com.melleria.interior.mvvm.basics.carManager.activity.SecondCarDetailActivity
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.CommonEntrustingPartyBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageUploadBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonEntrustingPartyDialog
import com.melleria.interior.mvvm.receipts.plaid.viewmodel.PlaidTenderViewModel
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXDialogUtil
import com.zx.zxutils.util.ZXLogUtil
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * mType drives almost every branch. 1 is a new tender that is not loaded from the server, 3 is
 * read-only detail, and any other value, such as 2, gives the editable layout.
 */
class PlaidSecondTenderActivity: DesignReceiptsActivity<PlaidTenderViewModel>() {
    companion object{
        const val INTENT_TYPE = "type"
        const val INTENT_ID = "id"
        private const val OBSERVABLE_TAG_HOLD = 1
        private const val OBSERVABLE_TAG_SUBMIT = 2

        /**
         * The type is put into the extras as a nullable Int. If it is null, initData reads it back
         * with the default 3, which opens the detail view.
         */
        fun newInstance(activity: FragmentActivity,type:Int?,id:String? = "") =
                Intent(activity,PlaidSecondTenderActivity::class.java).apply {
                    putExtra(INTENT_TYPE,type)
                    putExtra(INTENT_ID,id)
                }
    }

    /**
     * This is assigned only in showDetail. saveTender writes into it and sends it, so showDetail
     * must have run before either bottom button is used.
     */
    private lateinit var mResponse: ReceiptsPlaidTenderResponse
    /**
     * This mirrors the car ids shown in the "plaidCar" rows. It is the list handed to the car
     * chooser, and its size goes into the count header.
     */
    private lateinit var mCarList:ArrayList<ReceiptsPlaidCar>
    private var mType = 3//默认是详情
    private var mId:String? = ""
    private val mEntrustingPartyDialog = CommonEntrustingPartyDialog.newInstance()
    /**
     * Scratch list reused by addCar to batch new car rows before inserting them.
     */
    private var mAddCar = arrayListOf<DisplayableItem>()

    override fun getViewModel(): PlaidTenderViewModel = PlaidTenderViewModel()

    /**
     * For type 1, the load flag is cleared before the base initialisation runs. The form is then
     * built straight from an empty response, so onLoadData is not used to fetch a detail.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mType = intent.getIntExtra(INTENT_TYPE,3)
        mId = intent.getStringExtra(INTENT_ID)
        if(mType == 1){
            setLoadData(false)
        }
        super.initData(savedInstanceState)
        if(mType == 1){
            showDetail(ReceiptsPlaidTenderResponse())
        }
    }

    /**
     * The hold and submit calls both return String, so the numeric tags decide which observer
     * handles which call. The detail observer has no tag, and a null payload falls back to an
     * empty response.
     */
    override fun addSubscriptions() {
        observe(String::class.java, OBSERVABLE_TAG_HOLD,
                success = { holdSuccess() },
                fail = { holdError(it.msg ?: "") },
                loading = {
                    showLoadingDialog("正在暂存数据")
                }
        )
        observe(String::class.java, OBSERVABLE_TAG_SUBMIT,
                success = { submitSuccess() },
                fail = { submitError(it.msg ?: "") },
                loading = {
                    showLoadingDialog("正在提交数据")
                })
        observe(ReceiptsPlaidTenderResponse::class.java,
                success = { showDetail(it.data ?: ReceiptsPlaidTenderResponse()) },
                fail = { showStatusError(it.msg ?: "") },
                loading = {})
    }

    /**
     * Every key given here is one that saveTender, onViewClick or addCar looks up later. Renaming
     * a key breaks reading the form back.
     */
    private fun showDetail(data:ReceiptsPlaidTenderResponse){
        mResponse = data
        mCarList = arrayListOf()
        data.carList?.run {
            mCarList.addAll(this)
        }

        // If the logged-in user name is empty, the fallback label is used. It is shown only when
        // the response carries no userName of its own.
        val userName = LoginResponse.userName.run {
            if(length == 0) "自己" else this
        }

        if(mType == 3){//详情
            addContent(
                    DesignTitleTextBean(notModifyTitleSpan("业务类型"),"carType","二手车批售")
            )
            addContent(
                    DesignTitleTextBean(notModifyTitleSpan("委托方"),"wtId",data.wtName)
            )
            addContent(
                    DesignTitleTextBean(notModifyTitleSpan("批售包名称"),"brandNo",data.brandNo)
            )

            // In the read-only layout the count header uses the key "carList". The header searches
            // in addCar and onViewLongClick look only for "plaidCarCount", so they find no header
            // here.
            addContent(
                    DesignTitleBean(notModifyTitleSpan("批售车辆(" + mCarList.size + ")"),"carList",10f)
            )
            for(item in mCarList){
                addContent(
                        DesignSpinnerBean(item.carNo,"plaidCar",item.id,"@100000@",isShowArrow = false)
                )
            }


            addContent(
                    DesignTitleTextBean(notModifyTitleSpan("会员过户押金"),"wxMoney",data.wxMoney,10f)
            )
            addContent(
                    DesignTitleTextBean(notModifyTitleSpan("过户时效(天)"),"wxsx",data.wxsx)
            )
            addContent(
                    DesignTitleTextBean(notModifyTitleSpan("制单人"),"userName",data.userName ?: userName)
            )
            addContent(
                    DesignTitleTextBean(notModifyTitleSpan("批售包摘要(注意事项)"),"remark",mResponse.remark.getHtmlToSpanned(),10f)
            )
        }else{//编辑
            addContent(
                    DesignTitleTextBean(notModifyTitleSpan("业务类型"),"carType",notModifyContentSpan("二手车批售"))
            )
            addContent(
                    DesignSpinnerBean("委托方","wtId",data.wtId,data.wtName)
            )
            addContent(
                    DesignTitleEditBean("批售包名称","brandNo",data.brandNo)
            )

            // This header's key "plaidCarCount" is the anchor that addCar uses to insert car rows
            // directly after it. It also opens the car chooser from onViewClick.
            addContent(
                    DesignTitleBean("批售车辆(" + mCarList.size + ")","plaidCarCount", buttonName = "添加"))
            for(item in mCarList){
                addContent(
                        DesignSpinnerBean(item.carNo,"plaidCar",item.id,"@100000@",isShowArrow = false)
                )
            }


            addContent(
                    DesignTitleEditBean("会员过户押金","wxMoney",data.wxMoney,marginTop = 10f,inputType = 3)
            )

            addContent(
                    DesignTitleEditBean("过户时效(天)","wxsx",mResponse.wxsx,inputType = 6)
            )

            addContent(
                    DesignTitleTextBean(notModifyTitleSpan("制单人"),"userName",notModifyContentSpan(data.userName ?: userName))
            )
            // The remark is stored as HTML. It is turned into spanned text for editing here and
            // back into HTML through valueContentToHtml in saveTender.
            addContent(
                    DesignTitleEditMultiLineBean("批售包摘要(注意事项)","remark",mResponse.remark.getHtmlToSpanned(),isMust = true)
            )
        }


        // The image uploader is given edit type 102 in detail mode and 101 otherwise. It also
        // receives the tender id, which is empty for a new tender.
        addContent(
                DesignTitleBean("图片上传","image",10f),
                DesignImageUploadBean("4", R.mipmap.icon_procedure,R.string.string_plaid_image, mId ?: "",if (mType == 3) 102 else 101, true, DocumentUtil.IMAGE_PLAID_MAP, isSpecialHandling = true)
        )
        addContent(getDesignImageUploadEmpty(1))
        ZXLogUtil.loge("showContent")
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * Posts an empty payload under the "receiptsChange" tag before closing this screen.
     */
    private fun holdSuccess(){
        postEventBus("","receiptsChange")
        showMessage("暂存成功")
        dissLoadingDialog()
        killMyself()
    }

    private fun holdError(msg:String){
        showMessage(msg)
        dissLoadingDialog()
    }

    private fun submitSuccess(){
        showMessage(if(mType == 2) "修改成功" else "保存成功")
        postEventBus("","receiptsChange")
        dissLoadingDialog()
        killMyself()
    }

    private fun submitError(msg:String){
        showMessage(msg)
        dissLoadingDialog()
    }

    override fun onLoadData() {
        vm.getDetail(mId?:"")
    }

    override fun getTitleText(): String {
        return "标书制作"
    }

    /**
     * The detail view gets the default bottom bar and every other mode gets config 3. Right and
     * left clicks below map to submit and hold.
     */
    override fun bottomActionSetting(): ReceiptsEditBottomConfig {
        return if(mType == 3){
            ReceiptsEditBottomConfig()
        }else{
            ReceiptsEditBottomConfig(3)
        }
    }


    override fun onClickRightBtn() {
        saveTender(false)
    }

    override fun onClickLeftBtn() {
        saveTender(true)
    }

    /**
     * A new tender (type 1) has no id yet, so the upload screen is blocked until the tender has
     * been held once. Otherwise every setting of the upload screen is taken from the clicked bean.
     */
    override fun onDocumentClickImp(operationCode: Int, position: Int) {
        val item = contentList[position]
        if(item is DesignImageUploadBean){
            if(mType == 1){
                "暂存标书后才可上传图片".show()
            }else {
                launchActivity(ImageUploadActivity.newInstance(this, item.carType, item.preId, item.editType,
                        item.titleId, item.isCanSort, ImageTypeIntent(item.imageTypes)))
            }
        }
    }

    override fun onViewClick(position: Int) {
        val item = contentList[position]
        if(item is DesignBaseBean){
            when(item.key){
                "plaidCar" ->{
                    launchActivity(SecondCarDetailActivity.newInstance(this, item.valueContent))
                }

                "wtId" ->{
                    // The callback is set again on every click so it captures the current row and
                    // position. An empty selection clears both id and name, and otherwise only the
                    // first selected party is used.
                    mEntrustingPartyDialog.mItemsBack = {
                        val bean = item as DesignSpinnerBean
                        if(it.isEmpty()){
                            bean.value = ""
                            bean.valueText = ""
                        }else{
                            bean.value = (it[0] as CommonEntrustingPartyBean).id
                            bean.valueText = (it[0] as CommonEntrustingPartyBean).name
                        }

                        notifyDataChanged(position)
                    }
                    mEntrustingPartyDialog.show(supportFragmentManager,"entrustingPartyDialog")
                }

                "plaidCarCount" ->{
                    // Sends the current cars so the chooser can show them as already picked. The
                    // chosen list comes back through the "receiptsPlaidCarList" event handled by
                    // addCar.
                    launchActivity(PlaidToChooseCarListActivity.newInstance(this, "4", mCarList))
                }
            }
        }
    }

    /**
     * Long-pressing a car row asks for confirmation, then removes the car from both mCarList and
     * the rows and updates the count in the header.
     */
    override fun onViewLongClick(position: Int) {
        val item = contentList[position]
        if(item is DesignBaseBean){
            when(item.key){
                "plaidCar" ->{
                    ZXDialogUtil.showYesNoDialog(this,"提示信息","是否要删除 ${item.title ?: ""} 这辆车"){ dialog, _ ->
                        var pos = -1
                        // Matches on car id. If the same id appears more than once, the last match
                        // is the one removed from mCarList, while the pressed row is removed by
                        // position.
                        mCarList.forEachIndexed { index, receiptsPlaidCar ->
                            if(receiptsPlaidCar.id == item.valueContent){
                                pos = index
                            }
                        }
                        if(pos != -1){
                            mCarList.removeAt(pos)
                        }
                        removeContentAt(position)

                        var carPos = -1
                        contentList.forEachIndexed { index, disPlayableItem ->
                            if( disPlayableItem is DesignTitleBean &&
                                disPlayableItem.key == "plaidCarCount"){
                                carPos = index
                            }
                        }
                        if(carPos != -1){
                            (contentList[carPos] as DesignTitleBean).title = "批售车辆(" + mCarList.size + ")"
                        }
                        notifyDataChanged(-1)
                        dialog.dismiss()
                    }
                }
            }
        }
    }


    /**
     * Replaces the whole car selection with the event's list, on the main thread. For example, if
     * three car rows are shown and the event carries two cars, all three rows are removed and two
     * new rows go right after the header, which then reads 2.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "receiptsPlaidCarList")
    fun addCar(event: ReceiptsPlaidCarListEvent){
        var carPos = -1
        contentList.forEachIndexed { index, disPlayableItem ->
            if( disPlayableItem is DesignTitleBean &&
                    disPlayableItem.key == "plaidCarCount"){
                carPos = index
            }
        }

        mAddCar.clear()
        mCarList.clear()
        // Rows are removed before the header position is used to insert, but the header comes
        // before the car rows, so carPos found above stays valid.
        removeItemsByKeys("plaidCar")
        for(item in event.mCarList){
            mAddCar.add(DesignSpinnerBean(item.carNo,"plaidCar",item.id,"@100000@",isShowArrow = false))
        }
        // Without a "plaidCarCount" header, as in the detail layout, the old car rows and mCarList
        // are still cleared but nothing is added back.
        if(carPos != -1) {
            (contentList[carPos] as DesignTitleBean).title = "批售车辆(" + event.mCarList.size + ")"
            mCarList.addAll(event.mCarList)
            addContent(carPos + 1,mAddCar)
        }
        notifyDataChanged(-1)
    }

    /**
     * Reads the form in row order, so if a key appears twice the last row wins. The one exception
     * is "plaidCar", where every row's id is appended.
     */
    private fun saveTender(isHold:Boolean){
        val userId = LoginResponse.userId
        val userName = LoginResponse.userName
        var userName2:String? = null
        var userName2Text:String? = null
        var brandNo:String? = null
        var wxMoney:String? = null
        var wxsx:String? = null
        var carIds:String? = null
        var remark:String? = null
        contentList.forEach {
            if(it is DesignBaseBean){
                when(it.key){
                    "wtId" ->{
                        userName2 = it.valueContent
                        userName2Text = (it as DesignSpinnerBean).valueTextContent
                    }
                    "brandNo" ->{
                        brandNo = it.valueContent
                    }
                    "wxMoney" ->{
                        wxMoney = it.valueContent
                    }
                    "wxsx" ->{
                        wxsx = it.valueContent
                    }
                    "plaidCar" ->{
                        // This builds a list with a trailing comma, for example ids "a" and "b"
                        // give "a,b,". The trim below turns it into "a,b", and it stays null if
                        // there are no car rows.
                        carIds = if(carIds?.isEmpty() == false){
                            carIds + it.valueContent +","
                        }else{
                            it.valueContent+","
                        }
                    }
                    "remark" ->{
                        remark = it.valueContentToHtml
                    }
                }
            }
        }
        carIds = carIds.run {
            if(isNullOrEmpty()) this else substring(0,length-1)
        }

        // mResponse is filled in before validation, so even a submit that fails the checks below
        // leaves these values in mResponse. The nested carList and managenmentCost are cleared,
        // leaving carIds as the only car data sent.
        mResponse.run {
            memberId = userId
            this.userName = userName
            this.wtId = userName2
            this.wtName = userName2Text
            this.brandNo = brandNo
            this.wxMoney = wxMoney
            this.wxsx = wxsx
            this.carIds = carIds
            this.remark = remark
            this.carType = "4"
            carList = null
            managenmentCost = null
        }

        // Holding skips every check, so an incomplete tender can be stored. That is also how a new
        // tender gets an id for image uploads.
        if(isHold){
            vm.holdTender(mResponse, OBSERVABLE_TAG_HOLD)
            return
        }
        // Checks run in a fixed order and stop at the first empty field with a toast. No request
        // is sent until every field is filled.
        if(userName2.isNullOrEmpty()){
            "请添加委托方".show()
            return
        }
        if(brandNo.isNullOrEmpty()){
            "请输入批售包名称".show()
            return
        }
        if(carIds.isNullOrEmpty()){
            "请添加批售包车辆".show()
            return
        }
        if(wxMoney.isNullOrEmpty()){
            "请输入会员过户押金".show()
            return
        }
        if(wxsx.isNullOrEmpty()){
            "请输入过户时效".show()
            return
        }
        if(remark.isNullOrEmpty()){
            "请输入注意事项".show()
            return
        }

        vm.submitTender(mResponse, OBSERVABLE_TAG_SUBMIT)
    }
}
