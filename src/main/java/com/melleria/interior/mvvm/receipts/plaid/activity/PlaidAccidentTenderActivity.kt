/*
 * Builds a form screen for a bid package of cars and sends it back as a hold or a submit through
 * PlaidTenderViewModel. initData reads the mode and id from the intent; mode 1 builds an empty
 * form at once, while other modes fetch a detail whose observer calls showDetail. mCarList and the
 * form's "plaidCar" rows are kept in step: rows are replaced from the chooser event, removed on
 * long press, and their count is echoed in a header title. saveTender reads every row back by key
 * and writes the values into the same mResponse object, then the hold or submit observer closes
 * the screen on success.
 */
package com.melleria.interior.mvvm.receipts.plaid.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.basics.ktx.show
import com.melleria.basics.ktx.transitionMoney
import com.melleria.interior.R
import com.melleria.interior.mode.bean.intent.ImageTypeIntent
import com.melleria.interior.mode.bean.response.ReceiptsPlaidCar
import com.melleria.interior.mode.bean.response.ReceiptsPlaidTenderResponse
import com.melleria.interior.mode.event.ReceiptsPlaidCarListEvent
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.basics.carManager.activity.AccidentCarDetailActivity
import com.melleria.interior.mvvm.basics.carManager.activity.ImageUploadActivity
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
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
import com.melleria.interior.mvvm.receipts.plaid.viewmodel.PlaidTenderViewModel
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXDialogUtil
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * The base class supplies the row list (contentList), the add, remove and notify helpers and the
 * click callbacks overridden here.
 */
class PlaidAccidentTenderActivity : DesignReceiptsActivity<PlaidTenderViewModel>(){
    companion object{

        /**
         * A null type falls back to 3 when initData reads it back with getIntExtra, and id
         * defaults to an empty string.
         */
        fun newInstance(activity: FragmentActivity, type:Int?,id:String?="") = Intent(activity, PlaidAccidentTenderActivity::class.java).apply{
            putExtra(INTENT_TYPE, type)
            putExtra(INTENT_ID, id)
        }
        const val INTENT_TYPE = "type"
        const val INTENT_ID = "id"
        /**
         * Request tags that route each view model result to its own observer; saveTender passes
         * the same values 1 and 2.
         */
        private const val OBSERVABLE_TAG_HOLD = 1
        private const val OBSERVABLE_TAG_SUBMIT = 2
    }
    /**
     * Starts at 3, the same default initData uses when the intent has no type.
     */
    private var mType = 3
    /**
     * Both lateinit fields are assigned only in showDetail, so saveTender and the long-press
     * handler depend on the form having been built first.
     */
    private lateinit var mCarList:ArrayList<ReceiptsPlaidCar>
    private lateinit var mResponse:ReceiptsPlaidTenderResponse
    private var mId = ""
    /**
     * Reused buffer of car rows, cleared and refilled on each chooser event.
     */
    private var mAddCar = arrayListOf<DisplayableItem>()

    override fun getViewModel(): PlaidTenderViewModel = PlaidTenderViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        mType = intent.getIntExtra(INTENT_TYPE,3)
        mId = intent.getStringExtra(INTENT_ID).toString()
        // Mode 1 turns loading off before super.initData runs and builds the empty form only after
        // it, so this order of calls must be kept.
        if(mType == 1){
            setLoadData(false)
        }
        super.initData(savedInstanceState)
        if(mType == 1){
            showDetail(ReceiptsPlaidTenderResponse())
        }
    }

    override fun addSubscriptions() {
        // Each observe call takes a success, an error and a loading callback; the two loading
        // callbacks open the dialog that the matching success or error handler closes.
        observe(String::class.java,OBSERVABLE_TAG_HOLD,false,{
            holdSuccess()
        },{
            holdError(it.msg ?: "")
        },{
            showLoadingDialog("正在暂存数据")
        })
        observe(String::class.java,OBSERVABLE_TAG_SUBMIT,false,{
            submitSuccess()
        },{
            submitError(it.msg ?: "")
        },{
            showLoadingDialog("正在提交数据")
        })
        // The detail observer has no tag; a null payload still builds the form from an empty
        // response.
        observe(ReceiptsPlaidTenderResponse::class.java, null, false,{
            showDetail(it.data ?: ReceiptsPlaidTenderResponse())
        }, {
            showStatusError(it.msg ?: "")
        }, {})
    }

    private fun showDetail(response: ReceiptsPlaidTenderResponse){
        mResponse = response
        mCarList = arrayListOf()
        mResponse.carList?.let {
            mCarList.addAll(it)
        }
        // Shown as the author only when the response has no userName of its own.
        val userName = LoginResponse.getUserName().ifEmpty { "自己" }
        // Mode 3 shows every field as a text row; other modes use edit rows. The car header key
        // differs ("carList" here, "plaidCarCount" below), and only "plaidCarCount" opens the car
        // chooser in onViewClick.
        if(mType == 3){
            addContent(DesignTitleTextBean("业务类型".notModifyTitleSpan(), "carType", "事故车批售"))
            addContent(DesignTitleTextBean("批售包名称".notModifyTitleSpan(), "brandNo", response.brandNo))
            addContent(DesignTitleBean("批售车辆(${mCarList.size})".notModifyTitleSpan(), "carList", 10f))
            mCarList.forEach {
                // Every car row shares the key "plaidCar" and keeps the car's preId as its value,
                // which saveTender joins into carIds and the long-press handler matches against.
                addContent(DesignSpinnerBean(it.carNo.notModifyTitleSpan(), "plaidCar", it.preId, "@100000@", 1f, false))
            }
            addContent(DesignTitleTextBean("保险管理费".notModifyTitleSpan(), "managenmentCost", response.managenmentCost, 10f))
            addContent(DesignTitleTextBean("会员过户押金".notModifyTitleSpan(), "wxMoney", response.wxMoney))
            addContent(DesignTitleTextBean("过户时效(天)".notModifyTitleSpan(), "wxsx", response.wxsx))
            addContent(DesignTitleTextBean("制单人".notModifyTitleSpan(), "userName", response.userName ?: userName))
            addContent(DesignTitleTextBean("批售包摘要(注意事项)".notModifyTitleSpan(), "remark", mResponse.remark.getHtmlToSpanned(), 10f))
        }else {
            addContent(DesignTitleTextBean("业务类型".notModifyTitleSpan(), "carType", "事故车批售".notModifyContentSpan()))
            addContent(DesignTitleEditBean("批售包名称", "brandNo", response.brandNo))
            addContent(DesignTitleBean("批售车辆(${mCarList.size})", "plaidCarCount", 10f, buttonName = "添加"))
            mCarList.forEach {
                // A car without carNo gets an empty title instead of null.
                addContent(DesignSpinnerBean(it.carNo ?: "", "plaidCar", it.preId, "@100000@", 0f, false))
            }
            addContent(DesignTitleEditBean("保险管理费", "managenmentCost", response.managenmentCost, null, 10f, inputType = 3))
            addContent(DesignTitleEditBean("会员过户押金", "wxMoney", response.wxMoney,inputType = 3))
            addContent(DesignTitleEditBean("过户时效(天)", "wxsx", mResponse.wxsx,inputType = 6))
            addContent(DesignTitleTextBean("制单人".notModifyTitleSpan(), "userName", (response.userName?:userName).notModifyContentSpan()))
            addContent(DesignTitleEditMultiLineBean("批售包摘要(注意事项)", "remark", response.remark.getHtmlToSpanned(), null, 0f, true))
        }
        //图片上传区域
        val pageType = if(mType == 3) 102 else 101
        addContent(listOf(DesignTitleBean("图片上传", "image"),
            DesignImageUploadBean("3",R.mipmap.icon_procedure, R.string.string_plaid_image,mId, pageType, true, DocumentUtil.IMAGE_PLAID_MAP, null, true)
        ))
        // Runs after every row is added, then the list is redrawn and the content state shown.
        getDesignImageUploadEmpty(1)
        notifyDataChanged(-1)
        showStatusContent()
    }

    private fun holdSuccess(){
        // Other screens are told through the "receiptsChange" event before this one closes.
        postEventBus("","receiptsChange")
        showMessage("暂存成功")
        dissLoadingDialog()
        killMyself()
    }

    private fun holdError(message:String){
        showMessage(message)
        dissLoadingDialog()
    }

    private fun submitSuccess(){
        // Mode 2 reports the change as an edit; other modes report a save.
        showMessage(if(mType==2){"修改成功"}else{"保存成功"})
        postEventBus("","receiptsChange")
        dissLoadingDialog()
        killMyself()
    }

    private fun submitError(message:String){
        showMessage(message)
        dissLoadingDialog()
    }

    /**
     * Fetches the detail for mId; the result reaches the ReceiptsPlaidTenderResponse observer and
     * then showDetail.
     */
    override fun onLoadData() {
        vm.getDetail(mId)
    }

    override fun getTitleText(): String = "标书制作"

    override fun bottomActionSetting(): ReceiptsEditBottomConfig {
        return if(mType==3){
            ReceiptsEditBottomConfig()
        }else{
            ReceiptsEditBottomConfig(3)
        }
    }

    /**
     * The right button submits with field checks, and the left button holds without checks.
     */
    override fun onClickRightBtn() {
        saveTender(false)
    }

    override fun onClickLeftBtn() {
        saveTender(true)
    }

    /**
     * In mode 1 no stored package exists yet, so image upload is blocked until the package has
     * been held.
     */
    override fun onDocumentClickImp(operationCode: Int, position: Int) {
        val item = contentList[position]
        if(item is DesignImageUploadBean){
            if(mType == 1){
                show("暂存标书后才可上传图片")
            }else {
                launchActivity(ImageUploadActivity.newInstance(
                    this, item.carType, item.preId, item.editType, item.titleId, item.isCanSort, ImageTypeIntent(item.imageTypes)
                ))
            }
        }
    }

    /**
     * A car row opens that car's detail by its value; the count header opens the chooser with the
     * current list, whose result returns through addCar.
     */
    override fun onViewClick(position: Int) {
        val item = contentList[position]
        if(item is DesignBaseBean){
            when(item.key){
                "plaidCar"->{
                    launchActivity(AccidentCarDetailActivity.newInstance(this,item.valueContent?:""))
                }
                "plaidCarCount"->{
                    launchActivity(PlaidToChooseCarListActivity.newInstance(this,"3",mCarList))
                }
            }
        }
    }

    /**
     * Long press on a car row asks for confirmation, then drops the car from mCarList and from the
     * rows and updates the count title.
     */
    override fun onViewLongClick(position: Int) {
        val item = contentList[position]
        if(item is DesignBaseBean){
            when(item.key){
                "plaidCar"->{
                    ZXDialogUtil.showYesNoDialog(this,"提示信息","是否要删除 ${item.title?:""} 这辆车"){ dialog, _ ->
                        var pos = -1
                        var index = 0
                        mCarList.forEach {
                            if(it.preId == item.value){
                                pos = index
                            }
                            index ++
                        }
                        if(pos!=-1) {
                            mCarList.removeAt(pos)
                        }
                        removeContentAt(position)
                        // The header is looked up after the removal because removeContentAt shifts
                        // the positions of later rows.
                        val headerPos = getItemIndex("carList")
                        if(headerPos in 0 until contentList.size){
                            (contentList[headerPos] as DesignTitleBean).title = "批售车辆(${mCarList.size})"
                        }
                        notifyDataChanged(-1)
                        dialog.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Replaces all car rows with the chooser's list; it does not append to them.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "receiptsPlaidCarList")
    fun addCar(event: ReceiptsPlaidCarListEvent) {
        // Taken before the car rows are removed; they sit after the header, so the removal does
        // not move it. With the header at 2 and three chosen cars, the new rows go to 3, 4 and 5.
        var index = getItemIndex("plaidCarCount")
        mAddCar.clear()
        mCarList.clear()
        removeItemsByKeys("plaidCar")
        event.mCarList.forEach {
            mAddCar.add(DesignSpinnerBean(
                it.carNo ?: "", "plaidCar", it.preId ?: "",
                "@100000@", 1f, false
            ))
        }
        // If the header is missing, no rows are inserted and mCarList stays empty even though the
        // event carried cars.
        if(index in 0 until contentList.size){
            (contentList[index] as DesignTitleBean).title = "批售车辆(${event.mCarList.size})"
            mCarList.addAll(event.mCarList)
            index++
            addContent(index, mAddCar)
        }
        notifyDataChanged(-1)
    }

    private fun saveTender(isHold:Boolean){
        var carIds:String? = null
        var brandNo:String? = null
        var managenmentCost:String? = null
        var wxMoney:String? = null
        var wxsx: String? = null
        var remark:String? = null
        val memberId: String? = LoginResponse.getUserId()
        var userName:String? = LoginResponse.getUserName()
        // For single fields the last row with the key wins; car rows are joined in list order, so
        // values a and b give "a,b," before the trailing comma is cut.
        getContentList().forEach {
            if(it is DesignBaseBean){
                when(it.key?:""){
                    "brandNo"->{
                        brandNo = it.valueContent
                    }
                    "plaidCar"->{
                        carIds = if(carIds.isNullOrEmpty()){
                            "${it.valueContent},"
                        }else{
                            "$carIds${it.valueContent},"
                        }
                    }
                    "managenmentCost"->{
                        managenmentCost = it.valueContent
                    }
                    "wxMoney"->{
                        wxMoney = it.valueContent
                    }
                    "wxsx"->{
                        wxsx = it.valueContent
                    }
                    "remark"->{
                        remark = it.valueContentToHtml
                    }
                }
            }
        }
        // Removes the trailing comma; null or empty stays as it is.
        carIds = if(carIds.isNullOrEmpty()) { carIds } else { carIds!!.substring(0, carIds!!.length - 1) }
        // The loaded response object is reused as the request body; carList is cleared in favour
        // of the joined carIds, and carType is always "3".
        mResponse.brandNo = brandNo
        mResponse.carIds = carIds
        mResponse.carList = null
        mResponse.carType = "3"
        mResponse.managenmentCost = managenmentCost
        mResponse.memberId = memberId
        mResponse.userName = userName
        mResponse.remark = remark
        mResponse.wtId = ""
        mResponse.wtName = ""
        mResponse.wxMoney = wxMoney
        mResponse.wxsx = wxsx
        // A hold sends whatever was entered; a submit checks the fields in order and shows only
        // the first missing or invalid one.
        if(isHold){
            vm.holdTender(mResponse, 1)
        }else{
            if(brandNo.isNullOrEmpty()){
                show("请输入批售包名称")
            }else if(carIds.isNullOrEmpty()){
                show("请添加批售包车辆")
            }else if(mResponse.managenmentCost.isNullOrEmpty()){
                show("请输入保险管理费")
            }else if(mResponse.managenmentCost!!.transitionMoney()<0){
                show("请输入有效的保险管理费")
            }else if(wxMoney.isNullOrEmpty()){
                show("请输入会员过户押金")
            }else if(wxsx.isNullOrEmpty()){
                show("请输入过户时效")
            }else if(remark.isNullOrEmpty()){
                show("请输入注意事项")
            }else{
                vm.submitTender(mResponse, 2)
            }
        }
    }

}
