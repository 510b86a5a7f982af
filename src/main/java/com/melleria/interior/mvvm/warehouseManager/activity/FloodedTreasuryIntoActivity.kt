/*
 * Shows a warehouse inbound receipt as a list of rows in new, edit or detail mode, and submits the
 * edited values. newInstance puts the receipt id and mode into the intent, and initData reads them
 * back. onLoadData then either shows a blank response or asks the view model for the saved
 * receipt, which comes back through the TreasuryIntoResponse observer into showContent.
 * showContent builds editable or read-only rows. onViewClick opens a picker for the tapped row and
 * writes the choice back into it, and onClickRightBtn gathers the rows into a TreasuryIntoRequest
 * for vm.saveData. The string keys such as "carNo" and "orgId" are what tie rows, click branches
 * and request fields together, so a key renamed in one place must change in all three.
 */
package com.melleria.interior.mvvm.warehouseManager.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.mode.bean.requst.TreasuryIntoRequest
import com.melleria.interior.mode.bean.response.TreasuryIntoResponse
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
import com.melleria.interior.mvvm.warehouseManager.viewmodel.FloodedTreasuryIntoViewModel
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.TreasuryReceipts
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXTimeUtil

/**
 *      page:  入库单
 */
class FloodedTreasuryIntoActivity : DesignReceiptsDocumentActivity<FloodedTreasuryIntoViewModel>() {

    companion object {
        private const val INTENT_RECEIPT_ID = "receiptId"
        /**
         * Both defaults open the page for an empty id in detail mode (3). "actionType" is written
         * here as a literal and read back in initData with the same default of 3.
         */
        fun newInstance(activity: FragmentActivity, id: String? = "", status: Int = 3): Intent {
            val intent = Intent(activity, FloodedTreasuryIntoActivity::class.java)
            intent.putExtra(INTENT_RECEIPT_ID, id)
            intent.putExtra("actionType", status)
            return intent
        }
    }

    /**
     * This is set only in initData. It decides whether onLoadData fetches anything and which row
     * set showContent builds.
     */
    private var mType = 3//1:新增 2:编辑 3:详情
    /**
     * This stays empty in new mode, and onClickRightBtn sends it unchanged as the request id.
     */
    private var mId = ""

    /**
     * Both dialogs are created once per activity, while the other pickers are created on every
     * click. Their callbacks are reassigned on each click so that a result always lands in the row
     * that was tapped last.
     */
    private var mWarehouseDialog = CommonWarehouseDialog.newInstance()
    private var mInsuranceDialog = CommonInsuranceDialog.getInstance()

    override fun getViewModel(): FloodedTreasuryIntoViewModel = FloodedTreasuryIntoViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        // The mode and id are assigned before super.initData is entered, so both are already in
        // place for anything that call sets off.
        mType = intent.getIntExtra("actionType", 3)
        mId = intent.getStringExtra(INTENT_RECEIPT_ID) ?: ""
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // If the response carries null data, an empty response is used instead, so the rows are
        // still built with blank values rather than the page staying empty.
        observe(TreasuryIntoResponse::class.java, success = {
            showContent(it.data ?: TreasuryIntoResponse())
        }, fail = {
            showStatusError(it.msg)
        })

        // Success and error both dismiss the loading dialog. Only success closes the page, so a
        // failed submit keeps the screen and what was entered.
        observe(String::class.java, success = {
            "提交成功".show()
            postEventBus("", "receiptsChange")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.show()
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("提交中")
        })
    }

    override fun onLoadData() {
        // New mode makes no request and reaches the same showContent path with a blank response,
        // which gives an empty form.
        if (mType == 1) {
            showContent(TreasuryIntoResponse())
        } else {
            vm.getIntoDetail(mId)
        }
    }

    override fun getTitleText(): String = "入库"

    override fun getImagesType(): MutableMap<String, Int> = DocumentUtil.IMAGE_TREASURY_INTO_MAP

    override fun onViewClick(position: Int) {
        // The position indexes contentList directly. Rows that are not DesignBaseBean, such as
        // plain layout items, ignore clicks.
        val item: DisplayableItem = contentList[position]
        if (item !is DesignBaseBean) return
        when(item.key) {
            "inType" -> {//入库方式
                // The chosen item's id goes into value, which is what gets submitted, and its name
                // goes into valueText, which is what is shown. Only the tapped row is redrawn.
                val inTypeDialog = CommonSingleSelectDialog.newInstance("请选择入库方式", TreasuryReceipts.INTO_TYPE_TEXT)
                inTypeDialog.mSelectBack = {
                    (item as DesignSpinnerBean).value = it.id
                    item.valueText = it.name
                    notifyDataChanged(position)
                }
                inTypeDialog.show(supportFragmentManager, "inTypeDialog")
            }
            "keyNum"-> {//钥匙数量
                val keyNumDialog = CommonSingleSelectDialog.newInstance("请选择钥匙数量", TreasuryReceipts.KEY_NUM_TEXT)
                keyNumDialog.mSelectBack = {
                    (item as DesignSpinnerBean).value = it.id
                    item.valueText = it.name
                    notifyDataChanged(position)
                }
                keyNumDialog.show(supportFragmentManager, "keyNumDialog")
            }
            "comId"-> {//委托方
                mInsuranceDialog.mItemsBack = {
                    (item as DesignSpinnerBean).apply {
                        // An empty selection clears both the value and the text, so deselecting in
                        // the dialog also blanks the row.
                        if (it.isEmpty()) {
                            this.value = ""
                            this.valueText = ""
                        } else {
                            this.value = it[0].id
                            this.valueText = it[0].name
                        }
                    }
                    notifyDataChanged(position)
                }
                mInsuranceDialog.show(supportFragmentManager, "insuranceDialog")
            }
            "orgId" -> {//仓库名称
                mWarehouseDialog.mItemsBack = {
                    (item as DesignSpinnerBean).run {
                        // This follows the same rule as the client picker: an empty result clears
                        // the row, and otherwise only the first selected item is kept.
                        if (it.isEmpty()) {
                            this.value = ""
                            this.valueText = ""
                        } else {
                            this.value = it[0].id
                            this.valueText = it[0].name
                        }
                    }
                    notifyDataChanged(position)
                }
                mWarehouseDialog.show(supportFragmentManager, "warehouseDialog")
            }
            "inoutTime" -> {//入库时间
                val nowTime = ZXTimeUtil.millis2String(System.currentTimeMillis())
                // The selectable range runs from a fixed start time up to the moment the row was
                // tapped, formatted by ZXTimeUtil.
                val inoutTimeDialog = CommonDateTimeDialog.getInstance("请选择入库时间", "2015-01-01 00:00:00", nowTime)
                inoutTimeDialog.mCallBack = {
                    (item as DesignSpinnerBean).apply {
                        // The picked time string serves as both the submitted value and the
                        // displayed text, with no conversion.
                        this.value = it
                        this.valueText = it
                        notifyDataChanged(position)
                    }
                }
                inoutTimeDialog.show(supportFragmentManager, "inoutTimeDialog")
            }
        }
    }

    override fun onClickRightBtn() {
        // When isCanSubmit fails, nothing is built or sent and the screen stays as it is.
        if (!isCanSubmit()) return
        val treasuryIntoRequest = TreasuryIntoRequest()
        treasuryIntoRequest.id = mId
        val images = mutableListOf<String>()
        // Each row is matched by its key, so the order of rows in the list does not affect the
        // request. Keys without a branch, such as the "image" title row's data, add nothing.
        contentList.forEach {
            if (it !is DesignBaseBean) return@forEach
            when(it.key) {
                "keyNum" -> treasuryIntoRequest.keyNum = it.valueContent           //钥匙数量
                "vin" -> treasuryIntoRequest.vin = it.valueContent                 //车架号
                "carNo" -> treasuryIntoRequest.carNo = it.valueContent             //车牌号
                "trailerCarNo" -> treasuryIntoRequest.trailerCarNo = it.valueContent//拖车车牌
                "brandNo" -> treasuryIntoRequest.brandNo = it.valueContent         //车辆型号
                "orgCode" -> treasuryIntoRequest.orgCode = it.valueContent         //库位编码
                "comId" -> treasuryIntoRequest.comId = it.valueContent             //委托方
                "orgId" -> treasuryIntoRequest.orgId = it.valueContent             //仓库id
                "inoutTime" -> treasuryIntoRequest.inoutTime = it.valueContent     //入库时间
                "inType" -> treasuryIntoRequest.inType = it.valueContent           //入库方式
                "image" -> {//提交图片
                    if (it is DesignImageBean) {
                        // A type 2 row holds an already uploaded picture path, and a type 1 row
                        // holds a new file in valueContent. Rows of any other type are skipped.
                        // With two type 2 rows "a" and "b", picth becomes "a,b".
                        if (it.type == 2) {
                            images.add(it.imagePath ?: "")
                        } else if (it.type == 1) {
                            treasuryIntoRequest.files.add(it.valueContent ?: "")
                        }
                    }
                }
            }
        }
        // With no type 2 rows, picth is sent as an empty string.
        treasuryIntoRequest.picth = images.joinToString(",")
        vm.saveData(treasuryIntoRequest)
    }

    private fun showContent(treasuryIntoResponse: TreasuryIntoResponse) {
        // Modes 1 and 2 build editable rows. Any other value, including 3, builds read-only rows.
        if (mType == 1 || mType == 2) {
            showEdit(treasuryIntoResponse)
        } else {
            showDetail(treasuryIntoResponse)
        }
        // Rows are appended first, then the whole list is refreshed once, and only then is the
        // status switched to content.
        notifyDataChanged()
        showStatusContent()
    }

    private fun showEdit(treasuryIntoResponse: TreasuryIntoResponse) {
        addContent(
            DesignTitleEditBean("车牌号", "carNo", treasuryIntoResponse.carNo),
            DesignTitleEditBean("车型号", "brandNo", treasuryIntoResponse.brandNo, isMust = false),
            DesignTitleEditBean("车架号", "vin", treasuryIntoResponse.vin, isMust = false, inputType = 9),
            DesignSpinnerBean("车钥匙数量", "keyNum", treasuryIntoResponse.keyNum, treasuryIntoResponse.keyNumText, isMust = true),
            DesignSpinnerBean("委托方", "comId", treasuryIntoResponse.comId, treasuryIntoResponse.comName, isMust = true),
            DesignSpinnerBean("入库方式", "inType", treasuryIntoResponse.inType, treasuryIntoResponse.intoTypeText),
            DesignSpinnerBean("入库时间", "inoutTime", treasuryIntoResponse.inoutTime, treasuryIntoResponse.inoutTime),
            DesignSpinnerBean("仓库名称", "orgId", treasuryIntoResponse.orgId, treasuryIntoResponse.storageName),
            DesignTitleEditBean("库位编号", "orgCode", treasuryIntoResponse.orgCode, isMust = false),
            DesignTitleEditBean("拖车车牌号", "trailerCarNo", treasuryIntoResponse.trailerCarNo, isMust = false),
            DesignTitleBean("入库照片", "image", marginTop = 10f)
        )
        // Pictures come as one comma-separated string, the same format onClickRightBtn writes back
        // into picth.
        val pitch = treasuryIntoResponse.picth
        if (pitch.isNullOrEmpty()) {
            // When there are no saved pictures, the add button comes first and empty slots start
            // at index 1.
            addContent(getDesignImageAdd("image", "100401"), *getEmptyImage("image", "100401", 1).toTypedArray())
        } else {
            val picList = pitch.split(",")
            for (phoneUrl in picList) {
                addContent(DesignImageBean("image", phoneUrl, type = 2, systemType = "100401"))
            }
            // Existing pictures are listed first, followed by the add button. The empty slots are
            // then counted from the number of pictures plus one, so "a,b" gives two picture rows
            // and then getEmptyImage with 3.
            addContent(getDesignImageAdd("image", "100401"), *getEmptyImage("image", "100401", picList.size + 1).toTypedArray())
        }
        // The bottom action bar is configured only for the edit modes. showDetail sets none here.
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    /**
     * Detail rows show the display texts, such as keyNumText and comName, instead of ids. The
     * warehouse row uses the key "storageName" rather than "orgId", so the orgId branch in
     * onViewClick does not match it.
     */
    private fun showDetail(treasuryIntoResponse: TreasuryIntoResponse) {
        addContent(
            DesignTitleTextBean("车牌号".notModifyTitleSpan(), "carNo", treasuryIntoResponse.carNo),
            DesignTitleTextBean("车辆型号".notModifyTitleSpan(), "brandNo", treasuryIntoResponse.brandNo),
            DesignTitleTextBean("车架号".notModifyTitleSpan(), "vin", treasuryIntoResponse.vin),
            DesignTitleTextBean("车钥匙数量".notModifyTitleSpan(), "keyNum", treasuryIntoResponse.keyNumText),
            DesignTitleTextBean("委托方".notModifyTitleSpan(), "comId", treasuryIntoResponse.comName),
            DesignTitleTextBean("入库方式".notModifyTitleSpan(), "inType", treasuryIntoResponse.intoTypeText),
            DesignTitleTextBean("入库时间".notModifyTitleSpan(), "inoutTime", treasuryIntoResponse.inoutTime),
            DesignTitleTextBean("仓库名称".notModifyTitleSpan(), "storageName", treasuryIntoResponse.storageName),
            DesignTitleTextBean("库位编号".notModifyTitleSpan(), "orgCode", treasuryIntoResponse.orgCode),
            DesignTitleTextBean("拖车车牌号".notModifyTitleSpan(), "trailerCarNo", treasuryIntoResponse.trailerCarNo),
            DesignTitleBean("入库照片".notModifyTitleSpan(), "image", marginTop = 10f)
        )
        val pitch = treasuryIntoResponse.picth
        // With no saved pictures, detail mode shows only the photo title, with no slots.
        if (!pitch.isNullOrEmpty()) {
            val picList = pitch.split(",")
            for (phoneUrl in picList) {
                // isEdit = false marks these picture rows as read-only, unlike the ones built in
                // showEdit.
                addContent(DesignImageBean("image", phoneUrl, type = 2, systemType = "100401", isEdit = false))
            }
            // Unlike in edit mode, no add button is added here, and the empty slots are counted
            // from the number of pictures itself rather than that number plus one.
            addContent(getEmptyImage("image", "100401", picList.size))
        }
    }
}
