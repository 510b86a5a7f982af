/*
 * Shows a vehicle intake receipt on top of DesignReceiptsDocumentActivity as an editable new
 * receipt, an editable saved receipt or a read-only detail, chosen by the "actionType" extra.
 * initData copies the intent extras into fields before handing over to the base class. onLoadData
 * then either builds a response prefilled from the dispatching and warehouse beans or asks the
 * view model for the saved receipt, whose result returns through an observer registered in
 * addSubscriptions. showContent stores the response in mResponse and fills contentList with rows
 * keyed by field name. onViewClick opens pickers that write into those rows, and onClickRightBtn
 * gathers the rows by key into a TreasuryIntoRequest for vm.save.
 */
package com.melleria.interior.mvvm.warehouseManager.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.show
import com.melleria.interior.mode.bean.recycle.VehicleDispatchingIntentBean
import com.melleria.interior.mode.bean.recycle.WarehouseBean
import com.melleria.interior.mode.bean.requst.TreasuryIntoRequest
import com.melleria.interior.mode.bean.response.TreasuryIntoResponse
import com.melleria.interior.mode.bean.response.VehicleDispatchingResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonDateTimeDialog
import com.melleria.interior.mvvm.common.dialog.CommonInsuranceDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.common.dialog.CommonWarehouseDialog
import com.melleria.interior.mvvm.warehouseManager.viewmodel.TreasuryIntoViewModel
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.TreasuryReceipts
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXTimeUtil

class TreasuryIntoActivity: DesignReceiptsDocumentActivity<TreasuryIntoViewModel>() {

    /**
     * Assigned in onLoadData for type 1 and in showContent for every load; onClickRightBtn and
     * showVehicleDispatching read it, so as a lateinit they throw if they run before any content
     * has been shown.
     */
    private lateinit var mResponse: TreasuryIntoResponse

    /**
     * Read only in onLoadData for type 1, where it prefills car number, dispatch id, pre id and
     * brand.
     */
    private var mVehicleDispatchingIntentBean: VehicleDispatchingIntentBean? = null
    /**
     * Also read only for type 1; note the crossing mapping there, where the bean's id becomes
     * orgId and its orgId becomes wdId.
     */
    private var mWarehouseBean: WarehouseBean? = null
    /**
     * Sent to vm.getDetail for types other than 1 and copied into request.id on every save, so a
     * new receipt sends whatever id the intent carried.
     */
    private var mId: String? = ""
    /**
     * Applied to a new receipt only when it is non-empty.
     */
    private var mCarCode: String? = ""
    // 1: new receipt, 2: edit a loaded receipt, other: read-only detail
    private var mType: Int = 1

    /**
     * Created once and reused; each click on the warehouse row replaces mItemsBack, so the
     * callback always targets the bean captured by the latest click.
     */
    private val mWarehouseDialog = CommonWarehouseDialog.newInstance()

    /**
     * Reused the same way; mItemsBack is reassigned on each click of the "comId" row.
     */
    private val mInsuranceDialog = CommonInsuranceDialog.getInstance()

    /**
     * The "actionType" key is written as a literal rather than a constant, both in newInstance and
     * in initData, so the two spellings must stay identical.
     */
    companion object {
        const val INTENT_ID = "id"
        const val INTENT_WAREHOUSE = "warehouseBean"
        const val INTENT_CAR_CODE = "carCode"
        const val INTENT_VEHICLE_DISPATCHING = "vehicleDispatching"
        // Defaults to type 1, a new receipt. Pass the receipt id together with type 2 to edit, or
        // with any other value to view. The type is given as status or as actionType.
        fun newInstance(
            mActivity: FragmentActivity,
            mId: String? = "",
            code: String? = "",
            warehouseBean: WarehouseBean? = null,
            vehicleDispatchingIntentBean: VehicleDispatchingIntentBean? = null,
            status: Int = 1,
            actionType: Int = status,
        ): Intent {
            // status is never put into the intent; it only supplies the default for actionType.
            // For example newInstance(act, id, status = 2) stores actionType 2, while status = 2
            // with actionType = 3 stores 3.
            val intent = Intent(mActivity, TreasuryIntoActivity::class.java)
            with(intent) {
                putExtra(INTENT_ID, mId)
                putExtra(INTENT_CAR_CODE, code)
                putExtra(INTENT_WAREHOUSE, warehouseBean)
                putExtra("actionType", actionType)
                putExtra(INTENT_VEHICLE_DISPATCHING, vehicleDispatchingIntentBean)
            }
            return intent
        }
    }

    override fun getViewModel(): TreasuryIntoViewModel {
        return TreasuryIntoViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        mId = intent.getStringExtra(INTENT_ID)
        mCarCode = intent.getStringExtra(INTENT_CAR_CODE)
        // The typed getParcelableExtra overload exists from API 33; older devices fall back to the
        // untyped one.
        mWarehouseBean = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getParcelableExtra(INTENT_WAREHOUSE, WarehouseBean::class.java)
        } else {
            intent?.getParcelableExtra(INTENT_WAREHOUSE)
        }
        mVehicleDispatchingIntentBean = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getParcelableExtra(INTENT_VEHICLE_DISPATCHING, VehicleDispatchingIntentBean::class.java)
        } else {
            intent?.getParcelableExtra(INTENT_VEHICLE_DISPATCHING)
        }
        // A missing extra falls back to 1, so an intent without it opens a new receipt.
        mType = intent.getIntExtra("actionType", 1)
        // The fields are filled before delegating, so they are already set if the base class goes
        // on to load data.
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // A response with null data is shown as an empty receipt instead of being treated as an
        // error.
        observe(TreasuryIntoResponse::class.java, success = {
            showContent(it.data ?: TreasuryIntoResponse())
        }, fail = {
            showStatusError(it.msg)
        })

        // Result of the car-number lookup; failures are ignored and null data changes nothing, so
        // the rows keep what was typed.
        observe(VehicleDispatchingResponse::class.java, success = {
            it.data?.let { showVehicleDispatching(it) }
        }, fail = {
        })

        // Save result. Success and failure both dismiss the dialog. Only success closes the screen
        // and posts "receiptsChange", so listeners refresh only after a real save.
        observe(String::class.java, loading = {
            showLoadingDialog("提交中")
        }, success = {
            show("提交成功")
            postEventBus("", "receiptsChange")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.let { it1 -> show(it1) }
            dissLoadingDialog()
        })
    }

    /**
     * Type 1 builds its response locally with no request; every other type loads the saved receipt
     * by id.
     */
    override fun onLoadData() {
        if (mType == 1) {
            mResponse = TreasuryIntoResponse()
            mVehicleDispatchingIntentBean?.let {
                mResponse.carNo = it.carNo
                mResponse.sendCarId = it.id
                mResponse.preId = it.preId
                mResponse.brandNo = it.brandNo
            }
            mWarehouseBean?.let {
                mResponse.orgId = it.id
                mResponse.storageName = it.name
                mResponse.wdId = it.orgId
                mResponse.orgName = it.orgName
            }
            // With an empty code the fresh response keeps its own carCode.
            if (!mCarCode.isNullOrEmpty()) mResponse.carCode = mCarCode
            showContent(mResponse)
        } else vm.getDetail(mId ?: "")
    }

    override fun getTitleText(): String = "入库"

    override fun getImagesType(): MutableMap<String, Int> = DocumentUtil.IMAGE_TREASURY_INTO_MAP

    /**
     * Dispatches on the row's key; rows that are not DesignBaseBean, or whose key has no case
     * here, do nothing on click.
     */
    override fun onViewClick(position: Int) {
        val item = contentList[position]
        if (item is DesignBaseBean) {
            val bean = item
            when (bean.key) {
                "orgId" -> {
                    // An empty selection clears the spinner and the linked "orgName" text row.
                    // Otherwise the first item's id and name go into the spinner and its orgName
                    // and orgId into that row's value and tag. The text row is touched only when
                    // getItemIndex returns an index inside contentList.
                    mWarehouseDialog.mItemsBack = {
                        bean as DesignSpinnerBean
                        val index = getItemIndex("orgName")
                        if (it.isEmpty()) {
                            bean.value = ""
                            bean.valueText = ""
                            if (index in contentList.indices) {
                                (contentList[index] as DesignTitleTextBean).let { text ->
                                    text.value = ""
                                    text.tag = ""
                                }
                                notifyDataChanged(index)
                            }
                        } else {
                            bean.value = it[0].id
                            bean.valueText = it[0].name
                            if (index in contentList.indices) {
                                (contentList[index] as DesignTitleTextBean).let { text ->
                                    text.value = it[0].orgName
                                    text.tag = it[0].orgId
                                }
                                notifyDataChanged(index)
                            }
                        }
                        notifyDataChanged(position)

                    }
                    mWarehouseDialog.show(supportFragmentManager, "warehouseDialog")
                }
                "inType" -> {
                    // The chosen option's id is stored as value and its name as valueText, so
                    // saving sends the id while the row displays the name.
                    val dialog = CommonSingleSelectDialog.newInstance("请选择入库方式", TreasuryReceipts.INTO_TYPE_TEXT)
                    dialog.mSelectBack = {
                        item as DesignSpinnerBean
                        item.value = it.id
                        item.valueText = it.name
                        notifyDataChanged(position)
                    }
                    dialog.show(supportFragmentManager, "inTypeDialog")
                }
                "keyNum" -> {
                    // Same pattern as the intake type, using the key count options.
                    val dialog = CommonSingleSelectDialog.newInstance("请选择钥匙数量", TreasuryReceipts.KEY_NUM_TEXT)
                    dialog.mSelectBack = {
                        item as DesignSpinnerBean
                        item.value = it.id
                        item.valueText = it.name
                        notifyDataChanged(position)
                    }
                    dialog.show(supportFragmentManager, "keyNumDialog")
                }
                "comId" -> {
                    // Clearing the selection is allowed and empties both value and displayed text.
                    mInsuranceDialog.mItemsBack = {
                        item as DesignSpinnerBean
                        if (it.isEmpty()) {
                            item.value = ""
                            item.valueText = ""
                        } else {
                            item.value = it[0].id
                            item.valueText = it[0].name
                        }
                        notifyDataChanged(position)
                    }
                    mInsuranceDialog.show(supportFragmentManager, "insuranceDialog")
                }
                "inoutTime" -> {
                    // The upper bound is the current moment, so a future intake time cannot be
                    // picked; the chosen string fills both value and displayed text.
                    val endTime = ZXTimeUtil.millis2String(System.currentTimeMillis())
                    val dialog = CommonDateTimeDialog.getInstance("请选择入库时间", "2015-01-01 00:00:00", endTime)
                    dialog.mCallBack = { time ->
                        item as DesignSpinnerBean
                        item.value = time
                        item.valueText = time
                        notifyDataChanged(position)
                    }
                    dialog.show(supportFragmentManager, "inoutTimeDialog")
                }
                "carNo" -> {
                    // Looks up by whatever is currently typed; the answer arrives through the
                    // VehicleDispatchingResponse observer and is applied by
                    // showVehicleDispatching.
                    vm.getByCarNo(bean.valueContent ?: "")
                }
            }
        }
    }
    /**
     * Rows supply most request fields, but preId and sendCarId come from mResponse, which is how a
     * sendCarId set by the car lookup reaches the save.
     */
    override fun onClickRightBtn() {
        if(!isCanSubmit()) return
        val request = TreasuryIntoRequest()
        request.id = mId
        request.preId = mResponse.preId
        request.sendCarId = mResponse.sendCarId
        // Collects already uploaded pictures; new files go into request.files instead.
        val pictureList = ArrayList<String>()
        contentList.forEach { item ->
            if (item is DesignBaseBean) {
                val bean = item
                when (item.key) {
                    "image" ->{
                        if (item is DesignImageBean) {
                            // type 2: already uploaded picture, type 1: new file to upload
                            if(item.type == 2)
                                // For example two kept pictures "a" and "b" plus one new file give
                                // picth "a,b" and one entry in files.
                                pictureList.add(item.imagePath ?: "")
                            else if(item.type == 1) request.files.add(item.valueContent ?: "")
                        }
                    }
                    "carNo" -> request.carNo = bean.valueContent
                    "brandNo" -> request.brandNo = bean.valueContent
                    "vin" -> request.vin = bean.valueContent
                    "comId" -> request.comId = bean.valueContent
                    "orgCode" -> request.orgCode = bean.valueContent
                    "orgId" -> request.orgId = bean.valueContent
                    "trailerCarNo" -> request.trailerCarNo = bean.valueContent
                    "inType" -> request.inType = bean.valueContent
                    "keyNum" -> request.keyNum = bean.valueContent
                    "inoutTime" -> request.inoutTime = bean.valueContent
                }
            }
        }
        // With no kept pictures this yields an empty string.
        request.picth = pictureList.joinToString(",")
        vm.save(request)
    }

    /**
     * Only sendCarId is stored on mResponse; every other value goes straight into the matching
     * rows, and a key with no row in contentList is simply not reached.
     */
    private fun showVehicleDispatching(response: VehicleDispatchingResponse){
        mResponse.sendCarId = response.car?.id
        contentList.forEach { item ->
            if(item is DesignBaseBean){
                when(item.key){
                    "carNo" -> item.value = response.car?.carNo
                    "vin" -> item.value = response.car?.vin
                    "brandNo" -> item.value = response.car?.brandNo
                    "comId" -> {
                        // The "comId" row is cast to a spinner so both the id and the display name
                        // can be set.
                        item as DesignSpinnerBean
                        item.value = response.car?.comId
                        item.valueText = response.car?.comName
                    }
                    "trailerTele" -> item.value = response.car?.trailerTele
                    "trailerCarNo" -> item.value = response.car?.trailerCarNo
                    "carTele" -> item.value = response.car?.carTele
                }
            }
        }
        // The same -1 argument is passed in showContent after the whole list is rebuilt.
        notifyDataChanged(-1)
    }
    /**
     * Types 1 and 2 share the editable layout; any other type gets the read-only one.
     */
    private fun showContent(response: TreasuryIntoResponse) {
        mResponse = response
        when(mType){
            1, 2 -> showEdit(response)
            else -> showDetail(response)
        }
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * Row keys here match the keys read by onViewClick and onClickRightBtn, so renaming one means
     * renaming it in all three places.
     */
    private fun showEdit(response: TreasuryIntoResponse) {
        addContent(
            //车牌号
            DesignTitleEditBean("车牌号", "carNo", response.carNo),
            //车型号
            DesignTitleEditBean("车型号", "brandNo", response.brandNo, isMust = false),
            //车架号
            DesignTitleEditBean("车架号", "vin", response.vin, isMust = false, inputType = 9),
            //车钥匙数量
            DesignSpinnerBean("车钥匙数量", "keyNum", response.keyNum, response.keyNumText, isMust = true),
            // 委托方
            DesignSpinnerBean("委托方", "comId", response.comId, response.comName, isMust = true),
            // 入库方式
            DesignSpinnerBean("入库方式", "inType", response.inType, response.intoTypeText),
            // 入库时间
            DesignSpinnerBean("入库时间", "inoutTime", response.inoutTime, response.inoutTime),
            //仓库名称
            DesignSpinnerBean("仓库名称", "orgId", response.orgId, response.storageName),
            //库位编号
            DesignTitleEditBean("库位编号", "orgCode", response.orgCode, isMust = false),
            //拖车车牌号
            DesignTitleEditBean("拖车车牌号", "trailerCarNo", response.trailerCarNo, isMust = false),

            DesignTitleBean("入库照片", "image", 10f)

        )

        // For example picth "a,b,c" adds three kept-image rows, then the add tile, then an
        // empty-image row given 4, the picture count plus one.
        if (!response.picth.isNullOrEmpty()) {
            val pictureList = response.picth?.split(",")
            pictureList?.forEach {
                addContent(DesignImageBean("image", it, type = 2, systemType = "100401"))
            }
            addContent(getDesignImageAdd("image", "100401"))
            addContent(getEmptyImage("image", "100401", (pictureList?.size ?: 0) + 1))
        } else {
            addContent(getDesignImageAdd("image", "100401"))
            addContent(getEmptyImage("image", "100401", 1))
        }
        // Editable layouts get bottom action config 2, which leads to onClickRightBtn.
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    /**
     * Values shown here are display texts such as keyNumText and comName, not ids; the warehouse
     * row uses key "storageName", so clicking it matches no case in onViewClick.
     */
    private fun showDetail(response: TreasuryIntoResponse){
        addContent(
            //车牌号
            DesignTitleTextBean(notModifyTitleSpan("车牌号"), "carNo", response.carNo),
            //车辆型号
            DesignTitleTextBean(notModifyTitleSpan("车辆型号"), "brandNo", response.brandNo),
            //车架号
            DesignTitleTextBean(notModifyTitleSpan("车架号"), "vin", response.vin),
            //车钥匙数量
            DesignTitleTextBean(notModifyTitleSpan("车钥匙数量"), "keyNum", response.keyNumText),
            // 委托方
            DesignTitleTextBean(notModifyTitleSpan("委托方"), "comId", response.comName),
            // 入库方式
            DesignTitleTextBean(notModifyTitleSpan("入库方式"), "inType", response.intoTypeText),
            // 入库时间
            DesignTitleTextBean(notModifyTitleSpan("入库时间"), "inoutTime", response.inoutTime),
            //仓库名称
            DesignTitleTextBean(notModifyTitleSpan("仓库名称"), "storageName", response.storageName),
            //库位编号
            DesignTitleTextBean(notModifyTitleSpan("库位编号"), "orgCode", response.orgCode),
            //拖车车牌号
            DesignTitleTextBean(notModifyTitleSpan("拖车车牌号"), "trailerCarNo", response.trailerCarNo),

            DesignTitleBean(notModifyTitleSpan("入库照片"), "image", 10f)

        )
        // No add tile is placed in detail mode, and the empty-image row gets the plain picture
        // count; with no pictures only the section title is shown.
        if (!response.picth.isNullOrEmpty()) {
            response.picth?.split(",")?.forEach {
                addContent(DesignImageBean("image", it, type = 2, systemType = "100401", isEdit = false))
            }
            addContent(getEmptyImage("image", "100401", response.picth?.split(",")?.size ?: 0))
        }
    }
}
